/*
 * Adapter for the majors under one university in the scheme preview; each row shows the major
 * name, an admission probability, and the plan count, minimum score and ranking. Clicking a name
 * reports the major to rvListener, and a long press shows a dialog. Touching the drag handle asks
 * onStartDragListener to start a drag. When the drag helper calls onItemMove, the two majors are
 * swapped in the shared list and the list is reported to rvListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ShowDialogUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @dw 个人方案总体预览页的子内容适配器
 */
public class SchemePerviewChildRvAdapter_ai extends RecyclerView.Adapter<SchemePerviewChildRvAdapter_ai.ViewHolder> implements DragRvItemTouchHelper.onMoveAndSwipedListener {
    Context context;
    /**
     * setDatas stores the caller's list reference, so the swaps in onItemMove change the caller's
     * list directly.
     */
    List<SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean> datas = new ArrayList<>();
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;

    /**
     * Must be set through setRvListener before any click or move, because both call it directly.
     */
    OnSchemePerviewChildRvListener rvListener;

    public SchemePerviewChildRvAdapter_ai(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    public void setDatas(List<SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean> datas) {
        // Replaces the whole list and redraws every row.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_perview_drag_maor, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean itemBean = datas.get(position);
        holder.majorNameTv.setText(itemBean.getSpecialityName());
        String rate;
        if (TextUtils.isEmpty(itemBean.getSpecialityRate()) || itemBean.getSpecialityRate().equals("0")) {
            rate = "概率　/";
        } else {
            rate = String.format("概率 %s%%", itemBean.getSpecialityRate());
        }

        holder.gailvTv.setText(rate);

        holder.majorNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and it reaches the listener's
                // SchoolPosition parameter.
                rvListener.OnMajorItemShow(position, itemBean);
            }
        });

        holder.majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ShowDialogUtil.showMajor(context, itemBean.getSpecialityName());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // The three figures need getSchemeAiSpecialityScoreInfo() to be non-null; each value
        // passes through StringUtils.IsNullStringToXiegang before it is shown.
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(itemBean.getSchemeAiSpecialityScoreInfo().getPlanNum()));
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(itemBean.getSchemeAiSpecialityScoreInfo().getMinScore()));
        holder.weiciTv.setText(StringUtils.IsNullStringToXiegang(itemBean.getSchemeAiSpecialityScoreInfo().getMinRanking()));

        // Touching the handle can start the drag through the listener passed in the constructor;
        // returning false lets the view still handle the event.
        holder.dragMajorImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEventCompat.isFromSource(event, 0)) {
                    onStartDragListener.startDrag(holder);
                } else if (MotionEventCompat.isFromSource(event, 1)) {
                    notifyDataSetChanged();
                }

                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setDatas(null), counts as zero rows.
        return datas == null ? 0 : datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView gailvTv;
        private TextView majorNameTv;
        private AppCompatTextView projectNumTv;
        private AppCompatTextView minTidangScoreTv;
        private AppCompatTextView weiciTv;
        private AppCompatImageView dragMajorImg;
        private View lastLine;

        public ViewHolder(View itemView) {
            super(itemView);
            gailvTv = (TextView) itemView.findViewById(R.id.gailv_tv);
            majorNameTv = (TextView) itemView.findViewById(R.id.major_name_tv);
            projectNumTv = (AppCompatTextView) itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = (AppCompatTextView) itemView.findViewById(R.id.min_tidang_score_tv);
            weiciTv = (AppCompatTextView) itemView.findViewById(R.id.weici_tv);
            dragMajorImg = (AppCompatImageView) itemView.findViewById(R.id.drag_major_img);
            lastLine = itemView.findViewById(R.id.last_line);
        }
    }

    public void setRvListener(OnSchemePerviewChildRvListener<SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    public interface OnSchemePerviewChildRvListener<T> {
        void OnMajorItemShow(int SchoolPosition, T majorBean);

        void OnItemTOClick(int fromPosition, int toPosition, List<T> datas);

    }

    /**
     * 拖拽交换位置
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries and animates the move; for example, [A, B, C] moved from 0 to 1
        // becomes [B, A, C]. The listener then gets the same list instance, already in its new
        // order.
        Collections.swap(datas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}

/*
 * Binds a list of speciality beans into draggable rows, each showing the name, a rate label, plan
 * count, minimum score and minimum ranking. A tap on the name goes to rvListener.OnMajorItemShow,
 * and a long press opens a dialog with the name through ShowDialogUtil. Touching a row's handle
 * asks onStartDragListener to start a drag, and moves come back through onItemMove, which swaps
 * entries in datas and passes the reordered list to rvListener. Both listeners are used directly,
 * so setRvListener and the constructor's drag listener must be set before taps, long presses or
 * moves arrive.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen;

import android.content.Context;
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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ShowDialogUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemePerviewChildRvAdapter_gufen extends RecyclerView.Adapter<SchemePerviewChildRvAdapter_gufen.ViewHolder> implements DragRvItemTouchHelper.onMoveAndSwipedListener {

    /**
     * Starts as an empty list so getItemCount works before setDatas; setDatas replaces it with the
     * caller's list.
     */
    List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.
            SchemeEstimateSpecialityInfoListBean> datas = new ArrayList<>();

    Context context;
    OnSchemePerviewChildRvListener rvListener;
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;

    public SchemePerviewChildRvAdapter_gufen(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;


    }

    /**
     * Keeps the caller's list reference rather than a copy, so the swaps done in onItemMove
     * reorder that same list; passing null shows zero rows because getItemCount checks for it.
     */
    public void setDatas(List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();

    }

    public List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean> getDatas() {
        return datas;
    }

    @Override
    public SchemePerviewChildRvAdapter_gufen.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchemePerviewChildRvAdapter_gufen.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_perview_drag_maor, parent, false));
    }

    @Override
    public void onBindViewHolder(final SchemePerviewChildRvAdapter_gufen.ViewHolder holder, final int position) {

        final Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean data =
                datas.get(position);

        holder.majorNameTv.setText(data.getSpecialityName());
        holder.gailvTv.setText("概率" + StringUtils.IsNullGLStringToXiegang(data.getSpecialityRate()));

        holder.majorNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time together with the bean.
                rvListener.OnMajorItemShow(position, data);
            }
        });

        holder.majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ShowDialogUtil.showMajor(context, data.getSpecialityName());

                // Returning false leaves the long press unconsumed, so the view may also deliver
                // the click listener above after it.
                return false;
            }
        });
        // getSchemeEstimateSpecialityScoreInfo must be non-null for every bean, since these three
        // lines call into it without a check.
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeEstimateSpecialityScoreInfo().getPlanNum()));
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeEstimateSpecialityScoreInfo().getMinScore()));
        holder.weiciTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeEstimateSpecialityScoreInfo().getMinRanking()));

        holder.dragMajorImg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Source check 0 starts a drag of this row through the listener, and source check
                // 1 rebinds every row instead; returning false lets the touch event carry on to
                // the view.
                if (MotionEventCompat.isFromSource(ev, 0)) {
                    onStartDragListener.startDrag(holder);
                } else if (MotionEventCompat.isFromSource(ev, 1)) {
                    notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setRvListener(OnSchemePerviewChildRvListener<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }


    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place and animates the move, then hands the whole reordered
        // list to rvListener, whose listener in the outer adapter stores the list back on the
        // school bean. For a move from 1 to 2, items [A,B,C] become [A,C,B].
        Collections.swap(datas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        return true;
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
            gailvTv = itemView.findViewById(R.id.gailv_tv);
            majorNameTv = itemView.findViewById(R.id.major_name_tv);
            projectNumTv = itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
            weiciTv = itemView.findViewById(R.id.weici_tv);
            dragMajorImg = itemView.findViewById(R.id.drag_major_img);
            lastLine = itemView.findViewById(R.id.last_line);
        }
    }

    /**
     * Callbacks from the row list: OnMajorItemShow fires on a name tap and OnItemTOClick after
     * each move with the full list.
     */
    public interface OnSchemePerviewChildRvListener<T> {

        public void OnMajorItemShow(int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean bean);

        public void OnItemOpenClick(int pos, T bean);

        public void OnItemTOClick(int from, int to, List<T> data);
    }
}

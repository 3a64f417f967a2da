/*
 * Lists the majors under one school of a scheme and lets them be reordered by dragging. Each row
 * shows the major's name, its rate, and its plan count, minimum score and minimum ranking. A touch
 * on a row's drag handle asks onStartDragListener to begin a drag. The touch helper then calls
 * onItemMove, which swaps the two entries in the shared list and reports the whole list through
 * rvListener. A tap on a major name goes to rvListener and a long press shows a major dialog, so
 * rvListener must be set through setRvListener before rows are tapped or moved.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ShowDialogUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemePerviewChildRvAdapter_zhonggao extends RecyclerView.Adapter<SchemePerviewChildRvAdapter_zhonggao.ViewHolder> implements DragRvItemTouchHelper.onMoveAndSwipedListener {

    Context context;
    /**
     * Starts empty. setDatas stores the caller's list reference, so the swaps in onItemMove change
     * the caller's list directly; a null list gives zero rows.
     */
    List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean> datas = new ArrayList<>();
    OnSchemePerviewChildRvListener rvListener;
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;

    public SchemePerviewChildRvAdapter_zhonggao(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    public void setDatas(List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean> schemeFinalSpecialityInfoList) {
        this.datas = schemeFinalSpecialityInfoList;
        notifyDataSetChanged();
    }

    public List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_perview_drag_maor, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean data = datas.get(position);
        holder.majorNameTv.setText(data.getSpecialityName());
        holder.gailvTv.setText(TextUtils.isEmpty(data.getSpecialityRate()) || data.getSpecialityRate().equals("0") ? "概率　/" : String.format("概率 %s%%", data.getSpecialityRate()));
        //点击查看专业
        holder.majorNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this row had when it was bound, together with its entry.
                rvListener.OnMajorItemShow(position, data);
            }
        });
        holder.majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ShowDialogUtil.showMajor(context, data.getSpecialityName());
                // Returns false, so the long press is not consumed.
                return false;
            }
        });

        // The three score fields use IsNullStringToXiegang for display, and each entry must carry
        // a score-info object.
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeFinalSpecialityScoreInfo().getPlanNum()));
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeFinalSpecialityScoreInfo().getMinScore()));
        holder.weiciTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeFinalSpecialityScoreInfo().getMinRanking()));

        holder.dragMajorImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checks the event source against 0 and 1: the first case starts a drag through
                // the listener, and the second rebinds every row. The touch is never consumed.
                if (MotionEventCompat.isFromSource(event, 0)) {
                    onStartDragListener.startDrag(holder);
                } else if (MotionEventCompat.isFromSource(event, 1)) {
                    SchemePerviewChildRvAdapter_zhonggao.this.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //交换数据
        Collections.swap(datas, fromPosition, toPosition);
        // The list is swapped before the move is announced, so the views match the data. The whole
        // reordered list is then handed to the listener.
        notifyItemMoved(fromPosition, toPosition);
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Holds the row's views, looked up once when the row is created.
     */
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
     * Rebinds every row, so rows bound earlier also use the new listener.
     */
    public void setRvListener(OnSchemePerviewChildRvListener<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean> onSchemePerviewChildRvListener) {
        this.rvListener = onSchemePerviewChildRvListener;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for taps on a major name and for reorders, where T is the row item type.
     */
    public interface OnSchemePerviewChildRvListener<T> {
        void OnMajorItemShow(int position, T t);

        void OnItemTOClick(int fromPosition, int toPosition, List<T> datas);
    }
}

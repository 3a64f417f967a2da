/*
 * Adapter for the majors listed under one school entry, where each row shows the major name,
 * admission probability, plan count, minimum score and ranking, plus a drag handle. Touching the
 * handle asks onStartDragListener to start a drag. onItemMove, the move hook of
 * DragRvItemTouchHelper's listener interface, swaps two entries in datas and reports the whole
 * list to rvListener. Taps on a name also go to rvListener, while long presses open a dialog for
 * that major. The list passed to setDatas is kept by reference, so swaps reorder the caller's list
 * too.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ShowDialogUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemePerviewChildRvAdapter_zizhu extends RecyclerView.Adapter<SchemePerviewChildRvAdapter_zizhu.ViewHolder> implements DragRvItemTouchHelper.onMoveAndSwipedListener{
    /**
     * Starts empty so the count is 0 before any data; setDatas may later replace it with null,
     * which getItemCount also treats as 0.
     */
    List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean> datas = new ArrayList<>();
    Context context;
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;

    public SchemePerviewChildRvAdapter_zizhu(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row.
     */
    public void setDatas(List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_perview_drag_maor, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean data = datas.get(position);
        holder.majorNameTv.setText(data.getSpecialityName());
        // A missing rate or a rate of "0" shows the label with a slash; otherwise the rate is
        // printed with a percent sign, e.g. "72" becomes 概率 72%, since %% is the escaped percent
        // in the format.
        holder.gailvTv.setText(TextUtils.isEmpty(data.getSpecialityRate())||data.getSpecialityRate().equals("0")?"概率　/": String.format("概率 %s%%",data.getSpecialityRate()));
        holder.majorNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and data are captured at bind time, and rvListener must already be set
                // through setRvListener because it is called without a null check.
                rvListener.OnMajorItemShow(position,data);
            }
        });
        holder.majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                ShowDialogUtil.showMajor(context, data.getSpecialityName());
                return false;
            }
        });
        // getSchemeSelfSpecialityScoreInfo() is used without a check, so each major must carry
        // score info; each of the three values goes through StringUtils.IsNullStringToXiegang
        // before display.
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeSelfSpecialityScoreInfo().getPlanNum()));
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeSelfSpecialityScoreInfo().getMinScore()));
        holder.weiciTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeSelfSpecialityScoreInfo().getMinRanking()));
        holder.dragMajorImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // isFromSource tests that all given source bits are set, so a mask of 0 matches
                // every event and any touch on the handle starts a drag; returning false lets the
                // event carry on.
                if (MotionEventCompat.isFromSource(event, 0)) {
                    onStartDragListener.startDrag(holder);
                } else {
                    MotionEventCompat.isFromSource(event, 1);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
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
            gailvTv = itemView.findViewById(R.id.gailv_tv);
            majorNameTv = itemView.findViewById(R.id.major_name_tv);
            projectNumTv = itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
            weiciTv = itemView.findViewById(R.id.weici_tv);
            dragMajorImg = itemView.findViewById(R.id.drag_major_img);
            lastLine = itemView.findViewById(R.id.last_line);
        }
    }

    OnSchemePerviewChildRvListener rvListener;

    public interface OnSchemePerviewChildRvListener<T> {

        void OnMajorItemShow(int posi, T majorInfo);

        void OnItemTOClick(int fromPosi, int toPosi, List<T> datas);
    }

    /**
     * The listener is typed to the major bean, so both callbacks receive
     * SchemeSelfSpecialityInfoListBean items.
     */
    public void setRvListener(OnSchemePerviewChildRvListener<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    /**
     * Collections.swap exchanges only the two positions: moving 0 to 1 in [A, B, C] gives [B, A,
     * C].
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        /**
         * 列表item重排
         */
        Collections.swap(datas, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);
        // The live datas list is passed on, so the listener sees the order after this swap;
        // returning true accepts the move.
        rvListener.OnItemTOClick(fromPosition,toPosition,datas);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}

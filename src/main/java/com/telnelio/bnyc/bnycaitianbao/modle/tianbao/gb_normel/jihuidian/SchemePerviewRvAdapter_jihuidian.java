/*
 * Shows a draggable list of opportunity entries, each row with its 1-based position, opportunity
 * type, university name and profession name. Touching a row's drag handle asks the start-drag
 * listener given to the constructor to begin a drag. During the drag, onItemMove swaps entries in
 * the backing list, reports the new order to the row listener and animates the move. getDatas
 * returns the live list, so a caller reads the order left by the drags.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for reordering scheme entries by dragging. It is the move listener, so row moves go
 * straight to the backing list; as a drag starter it hands the drag on to the one it was given.
 */
public class SchemePerviewRvAdapter_jihuidian extends RecyclerView.Adapter<SchemePerviewRvAdapter_jihuidian.ViewHolder>
        implements DragRvItemTouchHelper.onMoveAndSwipedListener, DragRvItemTouchHelper.onStartDragListener {
    Context context;
    int openPos = -1;
    /**
     * Replaced by reference in setDatas, not copied, so swaps made while dragging change the
     * caller's list too. It can become null through setDatas, and getItemCount then reports 0
     * rows.
     */
    List<Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean> datas = new ArrayList<>();
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;
    OnSchemePerviewRvListener rvListener;

    /**
     * Resets openPos to -1 and rebinds every row, so each row's number and click listener refer to
     * the new list.
     */
    public void setDatas(List<Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean> datas) {
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    public SchemePerviewRvAdapter_jihuidian(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_preview_jihuidian, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data = datas.get(position);

        // The number is position + 1, so row 0 reads "1". It is written only at bind time, and
        // notifyItemMoved moves rows without rebinding them.
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.tabTv.setText(data.getBaseUniversityOpportunity().getOpportunityType());
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.majorTv.setText(data.getProfessionName());

        holder.dragSchoolImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // isFromSource tests the event's source bits against the mask. With a mask of 0
                // the test holds for any event, so every touch event on the handle, starting with
                // the first down, calls startDrag.
                if (MotionEventCompat.isFromSource(event, 0)) {
                    onStartDragListener.startDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the view's other touch handling
                // still receives it.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Forwards to the listener from the constructor, so this adapter can be handed wherever a
     * start-drag listener is expected.
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        onStartDragListener.startDrag(viewHolder);
    }

    /**
     * Collections.swap exchanges only the two entries, which matches notifyItemMoved when the
     * positions are neighbours. For example, [A, B, C] with onItemMove(0, 1) becomes [B, A, C].
     * The listener runs after the swap, so the list it receives already has the new order;
     * returning true accepts the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(datas, fromPosition, toPosition);
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Swipes are not acted on; the list and rows stay as they are.
     */
    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Set this before any drag or tap, because onItemMove and the university-name click call
     * rvListener directly.
     */
    public void setRvListener(OnSchemePerviewRvListener<String> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    public List<Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean> getDatas() {
        return datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView schemeNumTv;
        private AppCompatTextView tabTv;
        private AppCompatImageView dragSchoolImg;
        private AppCompatTextView schoolNameTv;
        private AppCompatTextView majorTv;

        public ViewHolder(View itemView) {
            super(itemView);
            schemeNumTv = itemView.findViewById(R.id.scheme_num_tv);
            tabTv = itemView.findViewById(R.id.tab_tv);
            dragSchoolImg = itemView.findViewById(R.id.drag_school_img);
            schoolNameTv = itemView.findViewById(R.id.school_name_tv);
            majorTv = itemView.findViewById(R.id.major_tv);
        }
    }

    public interface OnSchemePerviewRvListener<T> {
        void OnItemTOClick(int fromPos, int toPos, List<Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean> list);

        void OnSchoolItemShow(int pos,
                              Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean bean);
    }
}

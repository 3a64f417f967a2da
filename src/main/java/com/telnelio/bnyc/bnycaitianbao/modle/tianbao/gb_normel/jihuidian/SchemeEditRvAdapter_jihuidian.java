/*
 * Shows a scheme's school entries in a RecyclerView, one row per entry, with its order number,
 * opportunity type tag, school name and major, plus a remove icon. setDatas stores the caller's
 * list by reference, so the hosting screen and this adapter hold the same list object. A remove
 * tap is passed to the registered listener, which changes that list and calls setDatas again to
 * redraw.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Response;
import com.telnelio.bnyc.bnycaitianbao.view.MarqueeText;

import java.util.ArrayList;
import java.util.List;

/**
 * 机会点--方案--编辑--rv
 */
public class SchemeEditRvAdapter_jihuidian extends RecyclerView.Adapter<SchemeEditRvAdapter_jihuidian.ViewHolder> {

    Context context;
    /**
     * Starts as an empty list so item counting and binding work before the first setDatas call
     * replaces it with the caller's list.
     */
    List<Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean> datas = new ArrayList<>();
    /**
     * -1 stands for no row open, and each new list resets it to that value.
     */
    int openPos = -1;
    /**
     * The click lambda reads this field when the icon is tapped, not when the row is bound, so it
     * only has to be set before the first tap.
     */
    OnSchemeEditRvListener editRvListener;
    public SchemeEditRvAdapter_jihuidian(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list without copying it and redraws every row, which also renumbers the rows
     * after an entry has been removed upstream.
     */
    public void setDatas(List<Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean> datas) {
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    @Override
    public SchemeEditRvAdapter_jihuidian.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_jihuidian,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchemeEditRvAdapter_jihuidian.ViewHolder holder, int position) {
        Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data = datas.get(position);
        // Numbers start at 1, so position 0 shows "1".
        holder.schemeNumTv.setText(String.valueOf((position + 1)));
        // The tag text is the opportunity type of the entry's nested university opportunity.
        holder.tabTv.setText(data.getBaseUniversityOpportunity().getOpportunityType());
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.majorTv.setText(data.getProfessionName());

        // The lambda holds the position and entry from bind time. These stay correct because the
        // host calls setDatas after each removal, and that rebinds all rows.
        holder.removeSchoolImg.setOnClickListener(view -> {
            editRvListener.OnRemoveClick(position,data);
        });


    }

    /**
     * Redraws all rows so that rows bound before this call also pick up the listener.
     */
    public void setEditRvListener(OnSchemeEditRvListener editRvListener) {
        this.editRvListener = editRvListener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDatas gives zero rows instead of an exception here.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView schemeNumTv;
        private AppCompatTextView tabTv;
        private AppCompatImageView removeSchoolImg;
        private MarqueeText schoolNameTv;
        private AppCompatTextView majorTv;

        public ViewHolder(View itemView) {
            super(itemView);
            schemeNumTv = itemView.findViewById(R.id.scheme_num_tv);
            tabTv = itemView.findViewById(R.id.tab_tv);
            removeSchoolImg = itemView.findViewById(R.id.remove_school_img);
            schoolNameTv = itemView.findViewById(R.id.school_name_tv);
            majorTv = itemView.findViewById(R.id.major_tv);

        }

    }

    /**
     * Lets the hosting screen react to row actions; this adapter fires OnRemoveClick from each
     * row's remove icon.
     */
    public interface OnSchemeEditRvListener {
        void OnRemoveClick(int position, Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data);

        void OnSchoolItemShow(int position,Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data);
    }
}

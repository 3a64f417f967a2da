/*
 * Adapter behind the recommended-schools list. Each row shows the university's logo loaded with
 * Glide, its name, a line joining type, nature and province, and a row of tag chips built from a
 * comma-separated tag string. The collected-school layout's cancel button is hidden. A tap hands
 * the row's position and entry to the OnCollectSchoolRvItemListener set by the activity.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tuijian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_021Response;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

class TuijianSchoolRvAdapter extends RecyclerView.Adapter<TuijianSchoolRvAdapter.ViewHolder> {

    Context context;
    List<Service_021Response.BodyBean.BaseUniversityGradeDetailInfosBean> datas=new ArrayList<>();

    public TuijianSchoolRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_school, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Service_021Response.BodyBean.BaseUniversityGradeDetailInfosBean data = datas.get(position);

        holder.schoolNameTv.setText(data.getBaseUniversityInfo().getUniversityName());

        // String.format joins three fields with slashes: type A, nature B and province C give
        // A/B/C. A null field prints as null.
        holder.schoolShuxingTv.setText(String.format("%s/%s/%s",data.getBaseUniversityInfo().getUniversityType(),data.getBaseUniversityInfo().getSchoolNature(),data.getBaseUniversityInfo().getProvinceName()));

        Glide.with(context).load(data.getBaseUniversityInfo().getUniversityLogo()).into(holder.schoolImg);

        // A tag string such as x,y,z becomes three chips. split drops trailing empty pieces, so
        // x,y, gives two chips, but a leading comma yields one empty chip.
        if(data.getBaseUniversityInfo().getUniversityTag()!=null&&!data.getBaseUniversityInfo().getUniversityTag().equals("")){
            final String[] typeArray=data.getBaseUniversityInfo().getUniversityTag().split(",");
            holder.schoolTypeLl.setVisibility(View.VISIBLE);
            // Holders are reused, so chips left from the row previously bound here are removed
            // first; without this they would pile up.
            holder.schoolTypeLl.removeAllViews();
            for (String tag : typeArray) {
                // Inflating with a null parent drops the layout_ attributes on item_type's root,
                // so addView gives each chip the LinearLayout default parameters.
                View typeView = LayoutInflater.from(context).inflate(R.layout.item_type,null);
                AppCompatTextView typeTv=typeView.findViewById(R.id.type_tv);
                typeTv.setText(tag);
                holder.schoolTypeLl.addView(typeView);
            }
        }else {
            // INVISIBLE rather than GONE keeps the chip row's space, so rows with and without tags
            // keep the same layout.
            holder.schoolTypeLl.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvItemListener.onSchoolItemClick(position,data);
            }
        });

        holder.cancelBtn.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // A null list from setDatas counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the caller's list itself, not a copy, and rebinds every row.
     */
    public void setDatas(List<Service_021Response.BodyBean.BaseUniversityGradeDetailInfosBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView schoolImg;
        private AppCompatTextView schoolNameTv;
        private LinearLayout schoolTypeLl;
        private AppCompatTextView schoolShuxingTv;
        private AppCompatButton cancelBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            schoolImg=itemView.findViewById(R.id.school_img);
            schoolNameTv=itemView.findViewById(R.id.school_name_tv);
            schoolTypeLl=itemView.findViewById(R.id.school_type_ll);
            schoolShuxingTv=itemView.findViewById(R.id.school_type_tv);
            cancelBtn=itemView.findViewById(R.id.cancel_btn);
        }
    }


    OnCollectSchoolRvItemListener rvItemListener;
    public void setRvItemListener(OnCollectSchoolRvItemListener rvItemListener) {
        this.rvItemListener = rvItemListener;
        notifyDataSetChanged();
    }

    public interface OnCollectSchoolRvItemListener {
        void onSchoolItemClick(int position, Service_021Response.BodyBean.BaseUniversityGradeDetailInfosBean bean);
    }
}

/*
 * Shows the user's collected schools as RecyclerView rows built from item_collect_school, one row
 * per Service_207Response list entry. Each row shows the university name, its type and its logo,
 * which Glide loads. It also adds one item_type tag view for each comma-separated part of the
 * university tag. Row taps and cancel-button taps go, with position and entry, to the listener
 * given to setRvItemListener. setDatas swaps in a new list and redraws all rows.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.adapter;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_207Response;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CollectSchoolRvAdapter extends RecyclerView.Adapter<CollectSchoolRvAdapter.ViewHolder> {
    /**
     * Starts empty so no rows show before setDatas; a null list set later counts as zero rows in
     * getItemCount.
     */
    List<Service_207Response.BodyBean.PageBeanX.ListBean> datas = new ArrayList<>();
    Context context;

    public CollectSchoolRvAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<Service_207Response.BodyBean.PageBeanX.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_school, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectSchoolRvAdapter.ViewHolder holder, int position) {
        Service_207Response.BodyBean.PageBeanX.ListBean data = datas.get(position);

        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolShuxingTv.setText(data.getUniversityType());
        // Loads the logo on every bind, so it replaces any logo left from the row this holder
        // showed before.
        Glide.with(context).load(data.getUniversityLogo()).into(holder.schoolImg);

        // A null or empty tag hides the strip with INVISIBLE, which keeps its space so the row
        // height does not change.
        if (data.getUniversityTag() == null || data.getUniversityTag().equals("")) {
            holder.schoolTypeLl.setVisibility(View.INVISIBLE);
        } else {
            // For example, "A,B" gives two tags, A and B. Java's split drops trailing empty parts,
            // so "A,B," also gives two tags, while "A,,B" gives an empty middle tag.
            String[] types = data.getUniversityTag().split(",");
            holder.schoolTypeLl.setVisibility(View.VISIBLE);
            // Clears tags left from the row this recycled holder showed before, so they do not
            // pile up.
            holder.schoolTypeLl.removeAllViews();
            for (int i = 0; i < types.length; i++) {
                View views = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView textView = views.findViewById(R.id.type_tv);
                textView.setText(types[i]);
                holder.schoolTypeLl.addView(views);
            }
        }

        // Set again on every bind so the callback gets this row's position and entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvItemListener.onSchoolItemClick(position, data);
            }
        });

        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvItemListener.onSchoolItemCancel(position, data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnCollectSchoolRvItemListener {
        void onSchoolItemClick(int position, Service_207Response.BodyBean.PageBeanX.ListBean data);

        void onSchoolItemCancel(int position, Service_207Response.BodyBean.PageBeanX.ListBean data);
    }

    OnCollectSchoolRvItemListener rvItemListener;

    public void setRvItemListener(OnCollectSchoolRvItemListener rvItemListener) {
        this.rvItemListener = rvItemListener;
        // Rebinds all rows after the listener changes; clicks read this field at tap time.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView schoolImg;
        private AppCompatTextView schoolNameTv, schoolShuxingTv;
        private LinearLayout schoolTypeLl;
        private AppCompatButton cancelBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            schoolImg = itemView.findViewById(R.id.school_img);
            schoolNameTv = itemView.findViewById(R.id.school_name_tv);
            schoolTypeLl = itemView.findViewById(R.id.school_type_ll);
            schoolShuxingTv = itemView.findViewById(R.id.school_type_tv);
            cancelBtn = itemView.findViewById(R.id.cancel_btn);
        }
    }

}

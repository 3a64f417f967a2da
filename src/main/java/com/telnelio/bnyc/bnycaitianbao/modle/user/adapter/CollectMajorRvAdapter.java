/*
 * Shows the user's collected majors as RecyclerView rows built from item_collect_major, one row
 * per Service_207Response list entry. Each row shows the speciality name and, when the profession
 * type is non-empty, one tag view inflated from item_type. Row taps and cancel-button taps go,
 * with the row position and its entry, to the listener given to setRvItemListener. setDatas swaps
 * in a new list and redraws every row.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_207Response;

import java.util.ArrayList;
import java.util.List;

public class CollectMajorRvAdapter extends RecyclerView.Adapter<CollectMajorRvAdapter.ViewHolder> {
    /**
     * Starts empty so no rows show before setDatas is called; setDatas stores the caller's list
     * itself, and a null list counts as zero rows in getItemCount.
     */
    List<Service_207Response.BodyBean.PageBeanX.ListBean> datas = new ArrayList<>();
    Context context;

    public CollectMajorRvAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<Service_207Response.BodyBean.PageBeanX.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_major, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectMajorRvAdapter.ViewHolder holder, int position) {
        Service_207Response.BodyBean.PageBeanX.ListBean data = datas.get(position);

        holder.majorNameTv.setText(data.getSpecialityName());

        // A null or empty type hides the tag strip; INVISIBLE keeps the strip's space, so the row
        // height does not change.
        if (data.getProfessionType() == null || data.getProfessionType().equals("")) {
            holder.majorTypeLl.setVisibility(View.INVISIBLE);
        } else {
            holder.majorTypeLl.setVisibility(View.VISIBLE);
            // A recycled holder still has the tags from the row it showed before, so clearing
            // first stops tags from piling up on each rebind.
            holder.majorTypeLl.removeAllViews();
            // Runs once, so the strip holds one tag with the whole profession type text.
            for (int i = 0; i < 1; i++) {
                View views = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView textView = views.findViewById(R.id.type_tv);
                textView.setText(data.getProfessionType());
                holder.majorTypeLl.addView(views);
            }
        }

        // Set again on every bind so the callback gets this row's position and entry, not those of
        // an earlier row bound to the same holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvItemListener.onMajorItemClick(position, data);
            }
        });

        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvItemListener.onMajorItemCancel(position, data);
            }
        });

    }

    public interface OnCollectMajorRvItemListener {
        void onMajorItemClick(int position, Service_207Response.BodyBean.PageBeanX.ListBean data);

        void onMajorItemCancel(int position, Service_207Response.BodyBean.PageBeanX.ListBean data);
    }

    OnCollectMajorRvItemListener rvItemListener;

    public void setRvItemListener(OnCollectMajorRvItemListener rvItemListener) {
        this.rvItemListener = rvItemListener;
        // Rebinds all rows; the click callbacks read this field at tap time.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView majorNameTv;
        private LinearLayout majorTypeLl;
        private AppCompatButton cancelBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            majorNameTv = itemView.findViewById(R.id.major_name_tv);
            majorTypeLl = itemView.findViewById(R.id.major_type_ll);
            cancelBtn = itemView.findViewById(R.id.cancel_btn);
        }
    }

}

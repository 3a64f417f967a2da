/*
 * Adapter behind the recommended-majors list. It reuses the collected-major row layout but hides
 * that layout's type row and cancel button, so each row shows only the major's name. A tap hands
 * the row's position and data to the OnCollectMajorRvItemListener set by the activity.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tuijian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_022Response;
import com.telnelio.bnyc.bnycaitianbao.view.MarqueeText;

import java.util.ArrayList;
import java.util.List;

class TuijianMajorRvAdapter extends RecyclerView.Adapter<TuijianMajorRvAdapter.ViewHolder> {

    Context context;
    /**
     * Starts empty, so no rows show until setDatas is called. setDatas may replace it with null,
     * which getItemCount reports as 0.
     */
    List<Service_022Response.BodyBean.BasicSpecialityinfosBean> datas=new ArrayList<>();

    public TuijianMajorRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_major, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Service_022Response.BodyBean.BasicSpecialityinfosBean data = datas.get(position);

        holder.majorNameTv.setText(data.getSpecialityName());

        // Hidden with GONE, so the row takes no space for it.
        holder.majorTypeLl.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound. rvItemListener must
                // already be set, as the activity does before any data arrives.
                rvItemListener.onMajorItemClick(position,data);
            }
        });

        holder.cancelBtn.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setDatas(List<Service_022Response.BodyBean.BasicSpecialityinfosBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private MarqueeText majorNameTv;
        private LinearLayout majorTypeLl;
        private AppCompatButton cancelBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            majorNameTv=itemView.findViewById(R.id.major_name_tv);
            majorTypeLl=itemView.findViewById(R.id.major_type_ll);
            cancelBtn=itemView.findViewById(R.id.cancel_btn);
        }
    }


    TuijianMajorRvAdapter.OnCollectMajorRvItemListener rvItemListener;
    public void setRvItemListener(TuijianMajorRvAdapter.OnCollectMajorRvItemListener rvItemListener) {
        this.rvItemListener = rvItemListener;
        notifyDataSetChanged();
    }

    public interface OnCollectMajorRvItemListener {
        void onMajorItemClick(int position, Service_022Response.BodyBean.BasicSpecialityinfosBean bean);
    }
}

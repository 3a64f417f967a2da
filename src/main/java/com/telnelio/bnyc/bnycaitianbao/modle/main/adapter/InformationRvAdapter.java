/*
 * Shows a list of information items as rows built from item_information, each with a title, its
 * creation time and a rounded image loaded by Glide. setDatas swaps in a new list and setHasType
 * turns category labels in front of titles on or off. Both setters redraw every row. A tap on a
 * row calls the registered listener with the row position and its item. That listener has to be
 * set before rows can be tapped, because the click handler calls it directly.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_201Response;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class InformationRvAdapter extends RecyclerView.Adapter<InformationRvAdapter.ViewHolder> {

    Context context;
    /**
     * Starts out empty so the adapter can bind before any data arrives. setDatas then keeps a
     * reference to the caller's list rather than copying it, and getItemCount reports zero if a
     * null list is passed in.
     */
    List<Service_201Response.BodyBean.PageBeanX.ListBean> datas = new ArrayList<>();
    OnRvItemClickListener onRvItemClickListener;
    /**
     * False by default, so titles show without a category label until setHasType(true) is called.
     */
    boolean hasType = false;

    public InformationRvAdapter(Context context) {
        this.context = context;
    }

    public void setHasType(boolean hasType) {
        this.hasType = hasType;
        notifyDataSetChanged();
    }

    public void setDatas(List<Service_201Response.BodyBean.PageBeanX.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InformationRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_information, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InformationRvAdapter.ViewHolder holder, int position) {
        Service_201Response.BodyBean.PageBeanX.ListBean msg = datas.get(position);
        String type = "";
        if (hasType) {
            // Type codes "1" to "4" each map to a bracketed label, and any other code leaves type
            // empty. For example, type "2" with title T shows "[新闻推荐]T".
            switch (msg.getType()) {
                case "1":
                    type = "[政策通知]";
                    break;
                case "2":
                    type = "[新闻推荐]";
                    break;
                case "3":
                    type = "[高报知识]";
                    break;
                case "4":
                    type = "[学习技巧]";
                    break;
            }
        }
        holder.gaokaoMsgTitleTv.setText(String.format("%s%s", type, msg.getTitle()));
        holder.gaokaoMsgTimeTv.setText(msg.getCreateTime());
        // The 5dp corner radius is converted to pixels for this context, and img_default is shown
        // while the image loads and if loading fails.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 5), 0))
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default);
        Glide.with(context).asBitmap().load(msg.getCareerPath()).apply(options).into(holder.gaokaoMsgImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position and the item that were bound to this row, both captured when
                // onBindViewHolder ran.
                onRvItemClickListener.onItemClick(position, msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
        notifyDataSetChanged();
    }

    public interface OnRvItemClickListener {
        void onItemClick(int position, Service_201Response.BodyBean.PageBeanX.ListBean dataBean);
    }

    /**
     * Looks up the title, time and image views once for each inflated row, so binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private androidx.appcompat.widget.AppCompatImageView gaokaoMsgImg;
        private android.widget.TextView gaokaoMsgTitleTv;
        private android.widget.TextView gaokaoMsgTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            gaokaoMsgTitleTv = (TextView) itemView.findViewById(R.id.gaokao_msg_title_tv);
            gaokaoMsgTimeTv = (TextView) itemView.findViewById(R.id.gaokao_msg_time_tv);
            gaokaoMsgImg = (AppCompatImageView) itemView.findViewById(R.id.gaokao_msg_img);
        }
    }
}

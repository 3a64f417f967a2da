/*
 * Shows course items as rows built from item_video_rv. Each row has a title, the teacher's name, a
 * price with its decimal part drawn smaller, a browse count and a rounded cover image. addDatas
 * appends a page of items and setDatas replaces the whole list, and both redraw every row. A tap
 * calls the registered listener with the row position and the item at that position. The listener
 * has to be set before rows can be tapped.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseBasisBean;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VideoRvAdapter extends RecyclerView.Adapter<VideoRvAdapter.ViewHolder> {
    Context context;
    /**
     * Starts out empty so addDatas can append right away. After setDatas this field holds the
     * caller's own list, so a later addDatas appends into that same list.
     */
    List<CourseBasisBean.DataBean.ListBean> datas = new ArrayList<>();
    OnRvItemClickListener onRvItemClickListener;

    public VideoRvAdapter(Context context) {
        this.context = context;
    }
    /**
     * Appends after the existing items rather than replacing them, then rebinds all rows.
     */
    public void addDatas(List<CourseBasisBean.DataBean.ListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setDatas(List<CourseBasisBean.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoRvAdapter.ViewHolder holder, int position) {
        CourseBasisBean.DataBean.ListBean courseBasisBean = datas.get(position);
        holder.titleTv.setText(courseBasisBean.getTitle());
        // Puts the 老师 prefix in front of the teacher's name.
        holder.msgTv.setText(String.format("老师%s", courseBasisBean.getTeacher_name()));
        String price = StringUtil.getMoneyInFloat(courseBasisBean.getPrice());
        // Only a price containing a decimal point gets styled. Otherwise the formatted text is
        // shown as is.
        if (price.contains(".")) {
            SpannableString spannableString = new SpannableString(price);
            // The span covers the decimal point through the end at 80% size, so "12.50" shows
            // ".50" smaller than "12".
            spannableString.setSpan(new RelativeSizeSpan(0.8f), price.indexOf("."), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.moneyTv.setText(spannableString);
        } else {
            holder.moneyTv.setText(price);
        }
        // The browse count is shown in the goumairenshu view.
        holder.goumairenshuTv.setText(String.valueOf(courseBasisBean.getBrowse_num()));
        // Uses the same 5dp rounded corners and default image as the information list.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 5), 0))
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default);
        Glide.with(context).load(courseBasisBean.getCourse_cover()).apply(options).into(holder.videoImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the current list at click time, using the position
                // captured when the row was bound.
                onRvItemClickListener.onItemClick(position, datas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setDatas counts as zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
        notifyDataSetChanged();
    }

    public interface OnRvItemClickListener {
        void onItemClick(int position, CourseBasisBean.DataBean.ListBean dataBean);
    }

    /**
     * Looks up the five row views once for each inflated row, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private androidx.appcompat.widget.AppCompatImageView videoImg;
        private android.widget.TextView titleTv;
        private android.widget.TextView msgTv;
        private android.widget.TextView moneyTv;
        private android.widget.TextView goumairenshuTv;

        public ViewHolder(View itemView) {
            super(itemView);
            videoImg = (AppCompatImageView) itemView.findViewById(R.id.video_img);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            msgTv = (TextView) itemView.findViewById(R.id.msg_tv);
            moneyTv = (TextView) itemView.findViewById(R.id.money_tv);
            goumairenshuTv = (TextView) itemView.findViewById(R.id.goumairenshu_tv);
        }
    }
}

/*
 * Shows the user's learning cards as ListView rows, each with the card name and the same bundled
 * card picture. MineLearningCardActivity supplies the list through setShopBeans and registers
 * itself as the OnItemLearningCardListener. getView attaches that listener to each row, so a tap
 * hands back the row position and card bean.
 */
package com.telnelio.bnyc.bnycaitianbao.video.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppUserCardBean;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

class LearningCardLvAdapter extends BaseAdapter {

    List<AppUserCardBean.DataBean> shopBeans;
    OnItemLearningCardListener onItemLearningCardListener;

    Context context;

    public LearningCardLvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and triggers a redraw. Each refresh swaps in the whole list,
     * and a null list shows no rows.
     */
    public void setShopBeans(List<AppUserCardBean.DataBean> shopBeans) {
        this.shopBeans = shopBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shopBeans == null ? 0 : shopBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return shopBeans == null ? null : shopBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions; no stable id is taken from the card data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A ViewHolder is created and stored in the view's tag only for freshly inflated rows;
        // recycled rows reuse it and have their contents overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_learning_card_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppUserCardBean.DataBean dataBean = shopBeans.get(position);
        holder.titleTv.setText(dataBean.getName());

        // Every row shows the same local resource, loaded with both Glide's memory cache and disk
        // cache turned off and with rounded corners sized from 10 dp through UiUtil.dip2Px.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0));
        Glide.with(context).load(R.mipmap.learn_card).apply(options).into(holder.vipShowImg);

        // The listener is set again on each bind so a recycled row reports its current position
        // and card bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLearningCardListener.OnItemClick(position, dataBean);
            }
        });

        return convertView;
    }

    public void setOnItemLearningCardListener(OnItemLearningCardListener onItemLearningCardListener) {
        this.onItemLearningCardListener = onItemLearningCardListener;
    }

    public interface OnItemLearningCardListener {
        void OnItemClick(int position, AppUserCardBean.DataBean dataBean);
    }

    class ViewHolder {
        private ImageView vipShowImg;
        private TextView titleTv;
        private View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            titleTv = itemView.findViewById(R.id.title_tv);
            vipShowImg = itemView.findViewById(R.id.vip_show_img);
        }
    }
}

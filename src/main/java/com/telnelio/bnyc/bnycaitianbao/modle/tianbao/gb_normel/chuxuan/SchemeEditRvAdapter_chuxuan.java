/*
 * Displays the schools of a scheme as numbered cards in a RecyclerView and passes taps on the
 * name, the more link and the remove icon to a listener set by the host. The list given to
 * setDatas is kept by reference and returned by getDatas, so the caller and the adapter share the
 * same list object. Each bind loads the logo through Glide, rebuilds the tag row, colours the
 * probability badge and fills the score fields from the item's score info. setEditRvListener must
 * be called before any tap, because the click handlers call the listener directly.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Response;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.MarqueeText;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SchemeEditRvAdapter_chuxuan extends RecyclerView.Adapter<SchemeEditRvAdapter_chuxuan.ViewHolder> {

    Context context;
    /**
     * Starts empty, but setDatas may replace it with null, which getItemCount treats as zero
     * items.
     */
    List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    OnSchemeEditRvListener editRvListener;

    public SchemeEditRvAdapter_chuxuan(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list without copying it, resets openPos and redraws every row.
     */
    public void setDatas(List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    int openPos = -1; //选中的专业的位置


    public List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_chuxuan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position);
        // Logos skip both the memory and disk caches, so each bind fetches the image again. The
        // default school image covers loading, failure and a null URL. The fit-center transform
        // runs first and the 10dp rounded-corner transform second.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)//不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new FitCenter(), new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))
                .error(R.mipmap.img_school_default)
                .fallback(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);
        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        // Numbering is 1-based from the adapter position, so the first row shows 1.
        holder.schemeNumTv.setText(String.valueOf(position + 1));
//        tab标签
        if (data.getUniversityUnique() == null || data.getUniversityUnique().equals("")) {
            // INVISIBLE rather than GONE keeps the tag row's space in the layout when an item has
            // no tags.
            holder.tabLl.setVisibility(View.INVISIBLE);
        } else {
            holder.tabLl.setVisibility(View.VISIBLE);
            // Tags are separated by the full-width comma, so a value such as A，B produces two tag
            // views.
            String[] split = data.getUniversityUnique().split("，");
            // A recycled holder still holds the previous item's tags, so they are cleared before
            // new ones are added.
            holder.tabLl.removeAllViews();
            for (String val : split) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView typeTv = inflate.findViewById(R.id.type_tv);
                typeTv.setText(val);
                holder.tabLl.addView(inflate);
            }
        }
//        类型标签
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));
//            概率
        if (data.getUniversityRate() != null && !data.getUniversityRate().equals("")) {
            // A rate of 50 or more gets the green background and anything lower gets orange. For
            // example, "50" is green and "49" is orange. A null or empty rate also gets orange.
            if (Integer.valueOf(data.getUniversityRate()) >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        } else {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getUniversityRate())));
//        名称
        holder.schoolNameTv.setText(data.getUniversityName());
        // The name and the more link both raise OnSchoolItemShow with the position and item
        // captured when the row was bound.
        holder.schoolNameTv.setOnClickListener(v -> {
            editRvListener.OnSchoolItemShow(position, data);
        });
        holder.moreTv.setOnClickListener(v -> {
            editRvListener.OnSchoolItemShow(position, data);
        });
//        分数
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        // Every score field reads getSchemeUniversityScoreInfo, so each item must carry a non-null
        // score-info object.
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        // Unlike the other score fields, the year is set as-is without passing through the
        // StringUtils helper.
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());

//        点击删除志愿
        holder.removeSchoolImg.setOnClickListener(v -> {
            // Removal is left to the listener; the adapter does not change datas here.
            editRvListener.OnRemoveClick(position, data);
        });
    }

    /**
     * Stores the listener that the row click handlers read at tap time, then redraws all rows.
     */
    public void setEditRvListener(OnSchemeEditRvListener editRvListener) {
        this.editRvListener = editRvListener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up each view of item_scheme_edit_chuxuan once per holder, so binding only has to set
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private androidx.appcompat.widget.AppCompatTextView schemeNumTv;
        private androidx.appcompat.widget.AppCompatImageView removeSchoolImg;
        private androidx.appcompat.widget.AppCompatImageView schoolBadgeImg;
        private MarqueeText schoolNameTv;
        private TextView fucongtiaojiTv;
        private LinearLayout tabLl;
        private TextView schoolTypeTv;
        private androidx.appcompat.widget.AppCompatTextView probabilityTv;
        private androidx.appcompat.widget.AppCompatTextView yearTv;
        private androidx.appcompat.widget.AppCompatTextView projectNumTv;
        private androidx.appcompat.widget.AppCompatTextView minTidangScoreTv;
        private androidx.appcompat.widget.AppCompatTextView minRankTv;
        private androidx.appcompat.widget.AppCompatTextView minFenchaTv;
        private LinearLayout majorLl;
        private TextView moreTv;

        public ViewHolder(View v) {
            super(v);
            schemeNumTv = (AppCompatTextView) v.findViewById(R.id.scheme_num_tv);
            removeSchoolImg = (AppCompatImageView) v.findViewById(R.id.remove_school_img);
            schoolBadgeImg = (AppCompatImageView) v.findViewById(R.id.school_badge_img);
            schoolNameTv = (MarqueeText) v.findViewById(R.id.school_name_tv);
            fucongtiaojiTv = (TextView) v.findViewById(R.id.fucongtiaoji_tv);
            tabLl = (LinearLayout) v.findViewById(R.id.tab_ll);
            schoolTypeTv = (TextView) v.findViewById(R.id.school_type_tv);
            probabilityTv = (AppCompatTextView) v.findViewById(R.id.probability_tv);
            yearTv = (AppCompatTextView) v.findViewById(R.id.year_tv);
            projectNumTv = (AppCompatTextView) v.findViewById(R.id.project_num_tv);
            minTidangScoreTv = (AppCompatTextView) v.findViewById(R.id.min_tidang_score_tv);
            minRankTv = (AppCompatTextView) v.findViewById(R.id.min_rank_tv);
            minFenchaTv = (AppCompatTextView) v.findViewById(R.id.min_fencha_tv);
            majorLl = (LinearLayout) v.findViewById(R.id.major_ll);
            moreTv = (TextView) v.findViewById(R.id.more_tv);
        }
    }

    /**
     * The adapter raises OnRemoveClick from the remove icon and OnSchoolItemShow from the name or
     * more link. Both pass the position and item captured at bind time.
     */
    public interface OnSchemeEditRvListener {
        void OnOpenOnoff(int pos);

        void OnRemoveClick(int pos, Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        void OnSchoolItemShow(int pos, Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);
    }
}

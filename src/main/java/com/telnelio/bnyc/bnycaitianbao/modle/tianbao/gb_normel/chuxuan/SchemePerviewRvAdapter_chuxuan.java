/*
 * Renders a scheme's list of universities as cards and lets the user reorder them by dragging. The
 * host passes the list in through setDatas, and onBindViewHolder fills each card with logo, tags,
 * probability badge and score figures. Touching a card's drag handle goes to the
 * onStartDragListener given in the constructor. The drag helper then calls onItemMove, which swaps
 * entries in the same list the host passed in and reports the new order to the listener set by
 * setRvListener. That listener must be set before any name click or move, since both call it
 * directly.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.MarqueeText;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemePerviewRvAdapter_chuxuan extends RecyclerView.Adapter<SchemePerviewRvAdapter_chuxuan.ViewHolder>
        implements DragRvItemTouchHelper.onMoveAndSwipedListener, DragRvItemTouchHelper.onStartDragListener {
    /**
     * Starts empty so getItemCount works before setDatas; setDatas may replace it with null, which
     * getItemCount counts as zero.
     */
    List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    OnSchemePerviewRvListener rvListener;
    int openPos = -1;
    Context context;

    DragRvItemTouchHelper.onStartDragListener onStartDragListener;

    public SchemePerviewRvAdapter_chuxuan(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    public void setDatas(List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        // The caller's list is kept by reference, so the swaps in onItemMove reorder the caller's
        // own list too.
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_preview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position);
        // Both caches are off, so the logo is fetched again on every bind. The default school
        // image shows while loading, on failure and when the logo is null. FitCenter runs before
        // the corner rounding, with a 10 dp radius converted to pixels.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new FitCenter(), new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))
                .error(R.mipmap.img_school_default)
                .fallback(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);
        Glide.with(context)
                .load(data.getLogo())
                .apply(options)
                .into(holder.schoolBadgeImg);
        // Shows the 1-based rank, e.g. position 0 displays 1.
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        // A null or empty tag string hides the tag row but keeps its space in the layout.
        if (data.getUniversityUnique() == null || data.getUniversityUnique().equals("")){
            holder.tabLl.setVisibility(View.INVISIBLE);
        }else{
            holder.tabLl.setVisibility(View.VISIBLE);
            // Tags are split on the full-width comma, so a value like "A，B" gives two tag views,
            // while an ASCII comma would not split it.
            String[] ts = data.getUniversityUnique().split("，");
            // Holders are recycled, so old tag views are cleared first; without this a reused card
            // would keep the previous school's tags.
            holder.tabLl.removeAllViews();
            for (String t : ts){
                View viewx = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView tv = viewx.findViewById(R.id.type_tv);
                tv.setText(t);
                holder.tabLl.addView(viewx);
            }
        }
        holder.schoolTypeTv.setText(String.format("%s/%s/%s",
                data.getUniversityType(),
                data.getSchoolNature(),
                data.getProvinceName()));
        // A rate of 50 or more gives a green badge, and a rate below 50 or a missing one gives an
        // orange badge; for example "75" is green and "30" orange.
        if (data.getUniversityRate() == null || data.getUniversityRate().equals("")){
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }else{
            if (Integer.valueOf(data.getUniversityRate()) >= 50){
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            }else{
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getUniversityRate())));
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(view -> rvListener.OnSchoolItemShow(position, data));
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());

        // The major list toggle is always hidden in this adapter.
        holder.majorListOnoff.setVisibility(View.GONE);

        holder.dragSchoolImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // With a mask of 0 the source test passes for every event, so any touch on the
                // handle starts a drag. Returning false leaves the event to other handlers.
                if (MotionEventCompat.isFromSource(motionEvent, 0)) {
                    onStartDragListener.startDrag(holder);
                }
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        onStartDragListener.startDrag(viewHolder);
    }

    public void setRvListener(OnSchemePerviewRvListener<String> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list in its current dragged order.
     */
    public List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getDatas() {
        return datas;
    }

    /**
     * Holds the views of one card, looked up once at creation so binding does no searching.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView schemeNumTv;
        private AppCompatImageView dragSchoolImg;
        private AppCompatImageView schoolBadgeImg;
        private MarqueeText schoolNameTv;
        private TextView fucongtiaojiTv;
        private LinearLayout tabLl;
        private TextView schoolTypeTv;
        private AppCompatTextView probabilityTv;
        private AppCompatTextView yearTv;
        private AppCompatTextView projectNumTv;
        private AppCompatTextView minTidangScoreTv;
        private AppCompatTextView minRankTv;
        private AppCompatTextView minFenchaTv;
        private AppCompatImageView majorListOnoff;
        private RecyclerView majorLl;

        public ViewHolder(View v) {
            super(v);
            schemeNumTv = v.findViewById(R.id.scheme_num_tv);
            dragSchoolImg = v.findViewById(R.id.drag_school_img);
            schoolBadgeImg = v.findViewById(R.id.school_badge_img);
            schoolNameTv = v.findViewById(R.id.school_name_tv);
            fucongtiaojiTv = v.findViewById(R.id.fucongtiaoji_tv);
            tabLl = v.findViewById(R.id.tab_ll);
            schoolTypeTv = v.findViewById(R.id.school_type_tv);
            probabilityTv = v.findViewById(R.id.probability_tv);
            yearTv = v.findViewById(R.id.year_tv);
            projectNumTv = v.findViewById(R.id.project_num_tv);
            minTidangScoreTv = v.findViewById(R.id.min_tidang_score_tv);
            minRankTv = v.findViewById(R.id.min_rank_tv);
            minFenchaTv = v.findViewById(R.id.min_fencha_tv);
            majorListOnoff = v.findViewById(R.id.major_list_onoff);
            majorLl = v.findViewById(R.id.major_ll);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The list is swapped before the listener is told, so it receives the order after the
        // move; e.g. moving 1 to 2 turns [A, B, C] into [A, C, B]. Returning true accepts the
        // move.
        Collections.swap(datas, fromPosition, toPosition);
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }


    /**
     * Callbacks the host implements: OnItemTOClick carries the reordered list after each move, and
     * OnSchoolItemShow carries the tapped entry.
     */
    public interface OnSchemePerviewRvListener<T> {
        void OnItemOpenClick(int pos, T t);

        void OnItemTOClick(int fromPosition, int toPosition, List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas);

        void OnSchoolItemShow(int pos, Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean t);
    }
}

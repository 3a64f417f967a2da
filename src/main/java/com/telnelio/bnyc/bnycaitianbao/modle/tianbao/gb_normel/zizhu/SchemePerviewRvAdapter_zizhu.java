/*
 * Shows the schools of a scheme as numbered, expandable RecyclerView rows that can be reordered by
 * dragging, and reports clicks and moves to an OnSchemePerviewRvListener. At most one row, tracked
 * by openPos, is expanded at a time. The expanded row builds a nested speciality list with its own
 * ItemTouchHelper. This adapter is passed to that child adapter as its drag starter, so speciality
 * drags go through startDrag to that helper. Outer row drags go to the listener given to the
 * constructor, and the outer list's moves arrive through onItemMove. setRvListener must be called
 * before any click or move, because the handlers call rvListener without a null check.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu;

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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Response;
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

public class SchemePerviewRvAdapter_zizhu extends RecyclerView.Adapter<SchemePerviewRvAdapter_zizhu.ViewHolder>
        implements DragRvItemTouchHelper.onMoveAndSwipedListener, DragRvItemTouchHelper.onStartDragListener {
    Context context;
    List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    /**
     * Supplied by the host and used only by the outer rows' drag handles, not by the nested
     * speciality lists.
     */
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;

    OnSchemePerviewRvListener rvListener;
    /**
     * Index of the single expanded row, or -1 when every row is collapsed.
     */
    int openPos = -1;
    /**
     * Touch helper of the expanded row's speciality list; it stays null until some row has been
     * expanded and bound.
     */
    private ItemTouchHelper rvTouchHelper;

    public SchemePerviewRvAdapter_zizhu(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * The list is kept by reference, so the swaps in onItemMove reorder the caller's list too;
     * openPos is reset because the old index may point at a different school in the new data.
     */
    public void setDatas(List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    public List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(SchemePerviewRvAdapter_zizhu.ViewHolder holder, int position) {
        Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position);

        // Both memory and disk caching are off, so the logo is fetched again on every bind; the
        // default school image shows while loading, on a load error and when the logo URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new FitCenter(), new RoundedCornersTransformation(UiUtil.dip2Px(context,10f),0))
                .error(R.mipmap.img_school_default)
                .fallback(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);
        Glide.with(context).load(data.getLogo()).apply(requestOptions).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        // Shows the 1-based rank, so position 0 displays "1".
        holder.schemeNumTv.setText(position + 1 + "");
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });

        // getSchemeUniversityScoreInfo() is dereferenced without a check here and on the next four
        // lines, so every bean needs score info.
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        // The year is shown raw, without the StringUtils helper used for the four values above.
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());
        // A rate of 50 or more gives a green badge, and anything lower, null or empty gives
        // orange; for example "72" gives green and "30" gives orange. Integer.valueOf throws
        // NumberFormatException for a non-integer string such as "50.5".
        if (data.getUniversityRate() != null && !data.getUniversityRate().equals("")) {
            if (Integer.valueOf(data.getUniversityRate()) >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        } else {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getUniversityRate())));
        // String.format prints "null" for any missing part, for example "null/public/Beijing".
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));

        // Only the expanded row gets a child adapter, and a new adapter and helper are built on
        // each bind of that row.
        if (position == openPos) {
            List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean>
                    schemeSpecialityInfoList = data.getSchemeSelfSpecialityInfoList();

            SchemePerviewChildRvAdapter_zizhu schemePerviewChildRvAdapter = new SchemePerviewChildRvAdapter_zizhu(context, this);
            DragRvItemTouchHelper helper = new DragRvItemTouchHelper(schemePerviewChildRvAdapter);
            // The previous helper is detached first, so it stops handling touches on the list view
            // it was attached to before being replaced.
            if (rvTouchHelper != null) {
                rvTouchHelper.attachToRecyclerView(null);
            }
            rvTouchHelper = new ItemTouchHelper(helper);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Nested scrolling is turned off so the speciality list scrolls with the outer list
            // instead of on its own.
            holder.majorLl.setNestedScrollingEnabled(false);
            holder.majorLl.setLayoutManager(linearLayoutManager);
            holder.majorLl.setAdapter(schemePerviewChildRvAdapter);
            rvTouchHelper.attachToRecyclerView(holder.majorLl);
            schemePerviewChildRvAdapter.setDatas(schemeSpecialityInfoList);
            schemePerviewChildRvAdapter.setRvListener(new SchemePerviewChildRvAdapter_zizhu.OnSchemePerviewChildRvListener<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean>() {
                @Override
                public void OnMajorItemShow(int positionM, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean schemeSpecialityInfoList) {
                    // Adds the school's position, captured at bind time, so the listener knows
                    // which school the speciality belongs to.
                    rvListener.OnMajorItemShow(position, positionM, schemeSpecialityInfoList);
                }

                @Override
                public void OnItemTOClick(int fromPosition, int toPosition, List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean> datas) {
                    // Stores the reordered specialities back on the school bean, so the next
                    // bind rebuilds the child list in the new order rather than the old one.
                    data.setSchemeSelfSpecialityInfoList(datas);
                }
            });

            holder.majorListOnoff.setImageResource(R.mipmap.info_close);
            holder.majorLl.setVisibility(View.VISIBLE);
        } else {
            holder.majorListOnoff.setImageResource(R.mipmap.info_open);
            holder.majorLl.setVisibility(View.GONE);
        }
        holder.dragSchoolImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A source mask of 0 matches every event, so any touch on the handle starts dragging
                if (MotionEventCompat.isFromSource(event, 0)) {
                    // Hands the whole school row to the host's drag listener; false leaves the
                    // event unconsumed.
                    onStartDragListener.startDrag(holder);
                    return false;
                } else if (MotionEventCompat.isFromSource(event, 1)) {
                    return false;
                }
                return false;
            }
        });
        // Tapping the open row's toggle collapses it, and tapping another row's toggle moves
        // openPos there; the full refresh rebinds the old open row as collapsed and the new one as
        // expanded.
        holder.majorListOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == openPos) {
                    openPos = -1;
                } else {
                    openPos = position;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data gives an empty list instead of a NullPointerException.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Called by the nested speciality adapter; it drags within the expanded row's list, so it
     * fails while rvTouchHelper is still null.
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        rvTouchHelper.startDrag(viewHolder);
    }

    /**
     * Swipe-dismiss is ignored, so the data is left unchanged.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Sets the listener used by the click, drag and move handlers; notifyDataSetChanged rebinds
     * every row.
     */
    public void setRvListener(OnSchemePerviewRvListener<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // openPos moves with the expanded school. Example: from=3, to=2 with openPos=2 matches
        // toPosition, so openPos becomes 3, where that school now is.
        Collections.swap(datas, fromPosition, toPosition);
        if (openPos == fromPosition) {
            openPos = toPosition;
        } else if (openPos == toPosition) {
            openPos = fromPosition;
        }
        notifyItemMoved(fromPosition, toPosition);
        // Passes the whole list after the swap, not just the two moved items.
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        return true;
    }

    /**
     * T only types the list passed to OnItemTOClick; the other two callbacks use concrete bean
     * types.
     */
    public interface OnSchemePerviewRvListener<T> {
        void OnSchoolItemShow(int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean schemeUniversityInfoBean);

        void OnMajorItemShow(int parentPosition, int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean schemeSpecialityInfoList);

        void OnItemTOClick(int fromPosition, int toPosition, List<T> datas);
    }

    /**
     * Holds the views of one school row, including the nested RecyclerView majorLl that lists
     * specialities when the row is expanded.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView dragSchoolImg;
        private AppCompatTextView schemeNumTv;
        private AppCompatImageView schoolBadgeImg;
        private MarqueeText schoolNameTv;
        private TextView fucongtiaojiTv;
        private TextView schoolTypeTv;
        private LinearLayout tabLl;
        private AppCompatTextView probabilityTv;
        private AppCompatTextView yearTv;
        private AppCompatTextView projectNumTv;
        private AppCompatTextView minTidangScoreTv;
        private AppCompatTextView minRankTv;
        private AppCompatTextView minFenchaTv;
        private AppCompatImageView majorListOnoff;
        private RecyclerView majorLl;

        public ViewHolder(View itemView) {
            super(itemView);
            schemeNumTv = itemView.findViewById(R.id.scheme_num_tv);
            dragSchoolImg = itemView.findViewById(R.id.drag_school_img);
            schoolBadgeImg = itemView.findViewById(R.id.school_badge_img);
            schoolNameTv = itemView.findViewById(R.id.school_name_tv);
            fucongtiaojiTv = itemView.findViewById(R.id.fucongtiaoji_tv);
            tabLl = itemView.findViewById(R.id.tab_ll);
            schoolTypeTv = itemView.findViewById(R.id.school_type_tv);
            probabilityTv = itemView.findViewById(R.id.probability_tv);
            yearTv = itemView.findViewById(R.id.year_tv);
            projectNumTv = itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
            minRankTv = itemView.findViewById(R.id.min_rank_tv);
            minFenchaTv = itemView.findViewById(R.id.min_fencha_tv);
            majorListOnoff = itemView.findViewById(R.id.major_list_onoff);
            majorLl = itemView.findViewById(R.id.major_ll);
        }
    }
}

/*
 * Shows a list of school beans as rows with a Glide-loaded logo, a 1-based index, score lines, a
 * colored rate badge, tag chips and a collapsible majors list. openPos marks the single expanded
 * row, or -1 for none; the row's toggle sets or clears it and rebinds all rows. Binding the
 * expanded row builds a new child adapter and a new ItemTouchHelper in rvTouchHelper, detaching
 * the old one, and gives the child this adapter as drag listener so its handles drag through
 * startDrag. onItemMove swaps schools, keeps openPos on the same bean and reports the list to
 * rvListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.MarqueeText;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemePerviewRvAdapter_gufen extends RecyclerView.Adapter<SchemePerviewRvAdapter_gufen.ViewHolder>
        implements DragRvItemTouchHelper.onMoveAndSwipedListener, DragRvItemTouchHelper.onStartDragListener {
    /**
     * Index of the one row whose majors list is expanded; -1 means none, and since it is a single
     * int at most one row is expanded at a time.
     */
    int openPos = -1;
    List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean>
            datas = new ArrayList<>();

    Context context;
    OnSchemePerviewRvListener rvListener;
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;
    /**
     * Drag helper attached to the expanded row's inner list; it is replaced each time that row is
     * bound, and startDrag uses it.
     */
    private ItemTouchHelper rvTouchHelper;

    public SchemePerviewRvAdapter_gufen(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Resets openPos because an index from the previous list would expand an unrelated school in
     * the new one.
     */
    public void setDatas(List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    public List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getDatas() {
        return datas;
    }

    @Override
    public SchemePerviewRvAdapter_gufen.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SchemePerviewRvAdapter_gufen.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(final SchemePerviewRvAdapter_gufen.ViewHolder holder, final int position) {

        final Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position);

        // Rounds the logo corners by 10 dp converted to pixels, and shows the default school image
        // while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10.0F), 0))
                .error(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);

        Glide.with(context)
                .load(data.getLogo())
                .apply(options)
                .into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        // Shows a 1-based index, so position 0 displays 1; after moves the numbers change only
        // when rows are rebound.
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());
        // A rate of at least 50 gets the green background, while anything lower, or a null or
        // empty rate, gets the orange one; for example 50 is green and 49 is orange. The rate must
        // parse as an integer, since Integer.valueOf throws on text such as 65.5.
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
        // Splits the unique-feature text on the full-width comma and inflates one chip per part,
        // so "A，B" gives two chips; removeAllViews first clears chips left from a recycled row.
        // Empty or null text hides the strip with INVISIBLE, which keeps its space in the layout.
        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            String[] tags = data.getUniversityUnique().split("，");
            holder.tabLl.removeAllViews();
            for (int i = 0; i < tags.length; i++) {
                View tabView = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView typeTv = tabView.findViewById(R.id.type_tv);
                typeTv.setText(tags[i]);
                holder.tabLl.addView(tabView);
            }
        } else {
            holder.tabLl.setVisibility(View.INVISIBLE);

        }

        // Joins type, nature and province with slashes; a null part shows as the text null through
        // String.format.
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));

        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });

        // Only the expanded row builds its majors list, and every bind of it creates a new child
        // adapter and drag helper.
        if (position == openPos) {
            List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean> lis = data.getSchemeEstimateSpecialityInfoList();
            // Passing this makes the child's drag handles call startDrag here, which routes to
            // rvTouchHelper.
            SchemePerviewChildRvAdapter_gufen rvAdapter = new SchemePerviewChildRvAdapter_gufen(context, this);
            DragRvItemTouchHelper childRvTouchHelperCallback = new DragRvItemTouchHelper(rvAdapter);
            // Detaches the previous helper from whatever inner list it was on, so only the
            // expanded list responds to drags.
            if (rvTouchHelper != null) {
                rvTouchHelper.attachToRecyclerView(null);
            }
            rvTouchHelper = new ItemTouchHelper(childRvTouchHelperCallback);
            LinearLayoutManager mgr = new LinearLayoutManager(context);
            // Keeps the inner list out of nested scrolling so scroll gestures go to the outer
            // list.
            holder.majorLl.setNestedScrollingEnabled(false);
            holder.majorLl.setLayoutManager(mgr);
            holder.majorLl.setAdapter(rvAdapter);
            rvTouchHelper.attachToRecyclerView(holder.majorLl);
            // Data is set after the helper is attached; setDatas keeps this bean's own list, so
            // child swaps reorder it in place.
            rvAdapter.setDatas(lis);
            rvAdapter.setRvListener(new SchemePerviewChildRvAdapter_gufen.OnSchemePerviewChildRvListener<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean>() {
                @Override
                public void OnMajorItemShow(int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean bean) {
                    // Adds the school's bind-time position to the major's position before
                    // reporting upward.
                    rvListener.OnMajorItemShow(position, pos, bean);
                }

                @Override
                public void OnItemOpenClick(int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean bean) {
                }

                @Override
                public void OnItemTOClick(int from, int to, List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean> data1) {

                    // Stores the reordered majors back on the school bean. The child adapter
                    // shows the move itself, so the outer rows are not rebound mid-drag.
                    data.setSchemeEstimateSpecialityInfoList(data1);
                }
            });
            // The toggle shows info_close while expanded and info_open while collapsed, and the
            // inner list is GONE when collapsed so it takes no space.
            holder.majorListOnoff.setImageResource(R.mipmap.info_close);
            holder.majorLl.setVisibility(View.VISIBLE);
        } else {
            holder.majorListOnoff.setImageResource(R.mipmap.info_open);
            holder.majorLl.setVisibility(View.GONE);

        }

        holder.dragSchoolImg.

                setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent ev) {
                        // Same pattern as the child rows, but the drag starts through the
                        // constructor's listener, not this adapter's startDrag, so outer drags use
                        // the helper owned by whoever created this adapter.
                        if (MotionEventCompat.isFromSource(ev, 0)) {
                            onStartDragListener.startDrag(holder);
                        } else if (MotionEventCompat.isFromSource(ev, 1)) {
                            notifyDataSetChanged();
                        }
                        return false;
                    }
                });

        holder.majorListOnoff.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the expanded row collapses it, and tapping another row moves the
                        // expansion there; with openPos 2, tapping row 4 sets it to 4 and row 2
                        // collapses on the full rebind below.
                        if (position == openPos) {
                            openPos = -1;
                        } else {
                            openPos = position;

                        }

                        // The full rebind is what rebuilds the newly expanded row's child list and
                        // collapses the old one.
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag on the helper attached to the expanded row's inner list; that helper is
        // set only once some row has been bound expanded.
        rvTouchHelper.startDrag(viewHolder);
    }

    public void setRvListener(OnSchemePerviewRvListener<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(datas, fromPosition, toPosition);
        // Keeps openPos on the same school as it moves: with openPos 3, a move from 3 to 4 sets it
        // to 4, and a move from 4 to 3 pushes it to 4.
        if (openPos == fromPosition) {
            openPos = toPosition;
        } else if (openPos == toPosition) {
            openPos = fromPosition;
        }
        notifyItemMoved(fromPosition, toPosition);
        // Reports each single swap with the whole reordered list.
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        return true;
    }

    /**
     * Looks up every view of the row layout once per holder; majorLl is the inner RecyclerView
     * that holds the majors.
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

    /**
     * Callbacks the outer list raises: school name taps, each move with the full list, and major
     * taps carrying both the school and the major position.
     */
    public interface OnSchemePerviewRvListener<T> {

        void OnSchoolItemShow(int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean);


        void OnItemOpenClick(int pos, T bean);

        void OnItemTOClick(int from, int to, List<T> data);

        void OnMajorItemShow(int schoolPos, int majorpos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean bean);
    }
}

/*
 * Binds school entries into draggable rows that show a logo, a rank number, score figures, an
 * admission-rate badge, feature tags and a collapsible nested list of majors. Only one row is
 * expanded at a time, and openPos tracks which one. Binding the open row builds a fresh child
 * adapter and ItemTouchHelper for its nested list, after detaching the previous helper. Dragging a
 * row's handle asks the caller's onStartDragListener to start the drag. onItemMove then swaps the
 * backing list, keeps openPos on the same school and reports the move to rvListener. setRvListener
 * must be called before any click or move, because those paths call rvListener directly.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Response;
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

/**
 * Serves as both the move listener and the drag-start listener. The drag-start side is handed to
 * each child adapter, so drag requests for majors arrive at startDrag below.
 */
public class SchemePerviewRvAdapter_zhonggao extends RecyclerView.Adapter<SchemePerviewRvAdapter_zhonggao.ViewHolder> implements DragRvItemTouchHelper.onMoveAndSwipedListener, DragRvItemTouchHelper.onStartDragListener {
    Context context;
    /**
     * Supplied by the caller and used only for dragging outer school rows. This adapter's own
     * startDrag serves the nested major list instead.
     */
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;
    /**
     * Adapter position of the expanded row, or -1 when none is open. For example, with rows 0 to
     * 4, tapping the toggle on row 2 sets it to 2, and tapping row 2 again sets it back to -1.
     */
    int openPos = -1;
    List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    /**
     * Helper attached to the open row's nested list, replaced each time that row is bound. It
     * stays null until some row has been bound open, and startDrag relies on it being set.
     */
    private ItemTouchHelper rvTouchHelper;

    /**
     * Keeps the caller's list by reference, so the swaps in onItemMove reorder that same list.
     * openPos is reset because the old index may now point at a different school.
     */
    public void setDatas(List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including any order changes made by dragging.
     */
    public List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getDatas() {
        return datas;
    }

    public SchemePerviewRvAdapter_zhonggao(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;

        this.onStartDragListener = onStartDragListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position and data are captured as finals by the listeners below, so each listener acts
        // on the values from this bind.
        final Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position);
        // No memory or disk caching, so the logo is fetched again on every bind. The image is
        // fitted, then given 10dp rounded corners, and the default badge covers loading, errors
        // and a null logo.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new FitCenter(), new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))//圆角
                .error(R.mipmap.img_school_default)
                .fallback(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);
        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        // The shown number is one-based: position 0 displays "1".
        holder.schemeNumTv.setText((position + 1) + "");
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });//学校简介
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));//最低分
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));//位次
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));//分差
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));//计划数
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());//分数年份
        // The badge is green when the rate parses to 50 or more, and orange when it is lower, null
        // or empty. For example, "72" gives green and "49" gives orange. A non-numeric string
        // makes Integer.valueOf throw NumberFormatException.
        if (data.getUniversityRate() != null && !data.getUniversityRate().equals(""))
            if (Integer.valueOf(data.getUniversityRate()) >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        else {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }

        holder.probabilityTv.setText("概率 " + StringUtils.IsNullGLStringToXiegang(data.getUniversityRate()) + "");//几率
        holder.fucongtiaojiTv.setVisibility(View.VISIBLE);

        // Only the exact value "0" shows "no"; null and every other value show "yes".
        if (data.getProfessionalAdjustment() != null && data.getProfessionalAdjustment().equals("0")) {
            holder.fucongtiaojiTv.setText("服从调剂:否");// 是否服从调剂
        } else {
            holder.fucongtiaojiTv.setText("服从调剂:是");// 是否服从调剂
        }
        // Tags are split on the full-width comma, so "985，211" yields two tag views.
        // removeAllViews runs first because holders are recycled, and without it tags from an
        // earlier binding would pile up.
        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            String[] arrays = data.getUniversityUnique().split("，");
            holder.tabLl.removeAllViews();
            for (String a : arrays) {
                View vvv = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView appCompatTextView = (AppCompatTextView) vvv.findViewById(R.id.type_tv);
                appCompatTextView.setText(a);// 特色标签
                holder.tabLl.addView(vvv);
            }
        } else {
            // INVISIBLE rather than GONE keeps the tag row's space in the layout.
            holder.tabLl.setVisibility(View.INVISIBLE);
        }
        // String concatenation turns any null field into the text "null" between the slashes.
        holder.schoolTypeTv.setText(data.getUniversityType() + "" + "/" + data.getSchoolNature() + "" + "/" + data.getProvinceName() + "");

        // The nested major list is built only for the open row; every other row hides it.
        if (position == openPos) {
            List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean> lis = data.getSchemeFinalSpecialityInfoList();
            // Passing this adapter as the child's drag-start listener routes major drags to
            // startDrag, and from there to rvTouchHelper.
            final SchemePerviewChildRvAdapter_zhonggao childRvAdapter = new SchemePerviewChildRvAdapter_zhonggao(context, SchemePerviewRvAdapter_zhonggao.this);
            DragRvItemTouchHelper rvItemTouchHelper = new DragRvItemTouchHelper(childRvAdapter);
            // Detaching the old helper first means only the newest nested list responds to drag
            // gestures.
            if (rvTouchHelper != null) {
                rvTouchHelper.attachToRecyclerView(null);
            }
            rvTouchHelper = new ItemTouchHelper(rvItemTouchHelper);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Disabling nested scrolling lets the inner list scroll together with the outer one
            // instead of on its own.
            holder.majorLl.setNestedScrollingEnabled(false);
            holder.majorLl.setLayoutManager(linearLayoutManager);
            holder.majorLl.setAdapter(childRvAdapter);
            rvTouchHelper.attachToRecyclerView(holder.majorLl);
            childRvAdapter.setDatas(lis);
            childRvAdapter.setRvListener(new SchemePerviewChildRvAdapter_zhonggao.OnSchemePerviewChildRvListener<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean>() {

                @Override
                public void OnMajorItemShow(int majorPos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean bean) {

                    // Forwards the outer school position together with the position of the major
                    // inside that school.
                    rvListener.OnMajorItemShow(position, majorPos, bean);
                }

                @Override
                public void OnItemTOClick(int formPos, int toPos, List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean> res) {
                    // Writes the child list's new order back into the school bean. The child
                    // adapter shows the move itself, so the outer rows are not rebound mid-drag.
                    data.setSchemeFinalSpecialityInfoList(res);
                }
            });
            // The toggle icon shows the close state while the row is expanded and the open state
            // while collapsed.
            holder.majorListOnoff.setImageResource(R.mipmap.info_close);
            holder.majorLl.setVisibility(View.VISIBLE);
        } else {
            holder.majorListOnoff.setImageResource(R.mipmap.info_open);
            holder.majorLl.setVisibility(View.GONE);
        }

        // The listener returns false, so the touch is not consumed and the view still gets it. An
        // event matching the first source check starts an outer drag through the caller's
        // listener, and one matching the second triggers a full refresh.
        holder.dragSchoolImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.isFromSource(event, 0)) {
                    onStartDragListener.startDrag(holder);
                } else if (MotionEventCompat.isFromSource(event, 1)) {
                    notifyDataSetChanged();

                }
                return false;
            }
        });

        // Tapping the open row collapses it; tapping any other row opens that row instead, which
        // closes the previous one because only one openPos exists. A full refresh is used because
        // two rows may change.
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
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Swipe dismissal is ignored; the list is left unchanged.
     */
    @Override
    public void onItemDismiss(int pos) {

    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the current child adapter for major drags, using the helper created at the
        // last open-row bind.
        rvTouchHelper.startDrag(viewHolder);
    }


    /**
     * Raw-typed listener set through setRvListener; the click, major and move paths all call it.
     */
    OnSchemePerviewRvListener rvListener;

    public void setRvListener(OnSchemePerviewRvListener<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    /**
     * Swaps the two schools and moves openPos so it stays on the expanded school. For example,
     * with openPos 2, a move from 2 to 3 sets it to 3, and a move from 3 to 2 sets it to 3.
     * Returning true accepts the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        Collections.swap(datas, fromPosition, toPosition);
        if (openPos == fromPosition) {
            openPos = toPosition;
        } else if (openPos == toPosition) {
            openPos = fromPosition;
        }
        // Animates the row move without rebinding the rows.
        notifyItemMoved(fromPosition, toPosition);
        // Reports the move with the list already swapped.
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);

        return true;
    }

    /**
     * Looks up each row's views once at inflation; the casts must match the view types in
     * item_scheme_preview.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView schemeNumTv; //志愿编号
        private AppCompatImageView dragSchoolImg;//综合拖拽
        private AppCompatImageView schoolBadgeImg;//学校的校标
        private MarqueeText schoolNameTv;//学校的名字
        private TextView fucongtiaojiTv;//是否服从调剂
        private LinearLayout tabLl;//学校的标签
        private TextView schoolTypeTv;//学校类型tv（类型/性质/省份）
        private AppCompatTextView probabilityTv;//学校录取几率
        private AppCompatTextView yearTv;//学校的分数年份
        private AppCompatTextView projectNumTv;//计划数
        private AppCompatTextView minTidangScoreTv;//最低投档分
        private AppCompatTextView minRankTv;//最低位次
        private AppCompatTextView minFenchaTv;//最低分差
        private AppCompatImageView majorListOnoff;//展开/关闭专业列表
        private RecyclerView majorLl;//学校专业列表

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            schemeNumTv = (AppCompatTextView) itemView.findViewById(R.id.scheme_num_tv);
            dragSchoolImg = (AppCompatImageView) itemView.findViewById(R.id.drag_school_img);
            schoolBadgeImg = (AppCompatImageView) itemView.findViewById(R.id.school_badge_img);
            schoolNameTv = (MarqueeText) itemView.findViewById(R.id.school_name_tv);
            fucongtiaojiTv = (TextView) itemView.findViewById(R.id.fucongtiaoji_tv);
            tabLl = (LinearLayout) itemView.findViewById(R.id.tab_ll);
            schoolTypeTv = (TextView) itemView.findViewById(R.id.school_type_tv);
            probabilityTv = (AppCompatTextView) itemView.findViewById(R.id.probability_tv);
            yearTv = (AppCompatTextView) itemView.findViewById(R.id.year_tv);
            projectNumTv = (AppCompatTextView) itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = (AppCompatTextView) itemView.findViewById(R.id.min_tidang_score_tv);
            minRankTv = (AppCompatTextView) itemView.findViewById(R.id.min_rank_tv);
            minFenchaTv = (AppCompatTextView) itemView.findViewById(R.id.min_fencha_tv);
            majorListOnoff = (AppCompatImageView) itemView.findViewById(R.id.major_list_onoff);
            majorLl = (RecyclerView) itemView.findViewById(R.id.major_ll);
        }
    }

    /**
     * T is the element type of the list passed to OnItemTOClick; setRvListener fixes it to the
     * school bean.
     */
    public interface OnSchemePerviewRvListener<T> {
        //        点击学校简介
        void OnSchoolItemShow(int pos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean);

        //        点击专业简介
        void OnMajorItemShow(int schoolPos, int pos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean bean);

        /**
         * Reports a row move, not a click: onItemMove calls it with both positions and the
         * reordered list.
         */
        void OnItemTOClick(int formPos, int toPos, List<T> res);
    }


}

/*
 * Backs a RecyclerView that previews the universities in an AI-generated scheme. Each row shows a
 * 1-based rank, badge, name, score figures and a colour-coded probability. At most one row at a
 * time, tracked by openPos, can be expanded to show a nested list of its majors. That nested list
 * can be reordered by drag through an ItemTouchHelper that this adapter creates and owns. The
 * adapter also receives outer row moves: it swaps entries in datas, keeps the expanded row
 * following its school, and reports the new order to rvListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response;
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

/**
 * Besides handling outer moves, it is also the start-drag listener handed to each child major
 * adapter, and it forwards those drags to the helper attached to the currently open row.
 */
public class SchemePerviewRvAdapter_ai extends RecyclerView.Adapter<SchemePerviewRvAdapter_ai.ViewHolder> implements DragRvItemTouchHelper.onMoveAndSwipedListener, DragRvItemTouchHelper.onStartDragListener {

    Context context;
    List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    OnSchemePerviewRvListener rvListener;
    private ItemTouchHelper rvTouchHelper;
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;
    /**
     * Index of the single expanded row, or -1 when every row is collapsed; read on each bind to
     * decide which row builds a major list.
     */
    int openPos = -1;

    public SchemePerviewRvAdapter_ai(Context context, DragRvItemTouchHelper.onStartDragListener onStartDragListener) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Any open row is collapsed on replacement, because the old index may no longer point at the
     * same school.
     */
    public void setDatas(List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        this.datas = datas;
        openPos = -1;
        notifyDataSetChanged();
    }

    public List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The same default badge serves as placeholder and error image, and logos are clipped to
        // 10dp rounded corners.
        int errorImgRes = R.mipmap.img_school_default;
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))
                .error(errorImgRes)
                .placeholder(errorImgRes);
        final Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position);
        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        // The shown number is position + 1, so the first row reads "1".
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });
        // Empty score fields go through StringUtils before display, whereas the year below is set
        // as received.
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());
        // A non-empty rate must be an integer string, because Integer.valueOf throws
        // NumberFormatException otherwise. For example, "50" gives the green background, "49"
        // gives orange, and a null or empty rate also gives orange.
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
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));
        if (position == openPos) {
            //打开状态
            //全部专业
            List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean> allList = data.getSchemeAiSpecialityInfoList();
            //增加拖动排序适配器
            SchemePerviewChildRvAdapter_ai adapter = new SchemePerviewChildRvAdapter_ai(context, this);
            DragRvItemTouchHelper touchHelper = new DragRvItemTouchHelper(adapter);
            // The previous helper is detached before a new one is made, so only the open row's
            // major list stays draggable. Each rebind of the open row replaces the helper.
            if (rvTouchHelper != null) {
                rvTouchHelper.attachToRecyclerView(null);
            }
            rvTouchHelper = new ItemTouchHelper(touchHelper);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            holder.majorLl.setNestedScrollingEnabled(false);
            holder.majorLl.setLayoutManager(manager);
            holder.majorLl.setAdapter(adapter);
            rvTouchHelper.attachToRecyclerView(holder.majorLl);
            // The list is supplied after the layout manager, adapter and helper are in place.
            adapter.setDatas(allList);
            adapter.setRvListener(new SchemePerviewChildRvAdapter_ai.OnSchemePerviewChildRvListener<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean>() {
                @Override
                public void OnMajorItemShow(int cPosition, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean data) {
                    // Both the school's row position and the major's index inside the child list
                    // are reported outward.
                    rvListener.OnMajorItemShow(position, cPosition, data);
                }

                @Override
                public void OnItemTOClick(int fromPosition, int toPosition, List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean> datas) {
                    // Writes the reordered majors back onto the school bean so the new order
                    // survives rebinding. The child adapter shows the move itself, so the outer
                    // rows are not rebound mid-drag.
                    data.setSchemeAiSpecialityInfoList(datas);
                }
            });
            holder.majorListOnoff.setImageResource(R.mipmap.info_close);
            holder.majorLl.setVisibility(View.VISIBLE);
        } else {
            //关闭状态
            holder.majorListOnoff.setImageResource(R.mipmap.info_open);
            holder.majorLl.setVisibility(View.GONE);
        }
        holder.dragSchoolImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.isFromSource(event, 0)) {
                    // The outer drag handle goes to the listener supplied in the constructor
                    // rather than rvTouchHelper, which serves only the nested major list.
                    onStartDragListener.startDrag(holder);
                } else if (MotionEventCompat.isFromSource(event, 1)) {
                    notifyDataSetChanged();
                }
                return false;
            }
        });
        holder.majorListOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a toggle: tapping the open row collapses it, and tapping another row
                // moves the open state there. A full refresh follows because two rows change at
                // once.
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
        // A null list is treated as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        // rvTouchHelper exists only after an open row has been bound, and it drags items within
        // that row's major list.
        rvTouchHelper.startDrag(holder);
    }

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

        public ViewHolder(@NonNull View itemView) {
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
     * rvListener is called in click and move handlers without a null check, so it must be set
     * before the user touches any row.
     */
    public void setRvListener(OnSchemePerviewRvListener<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    public interface OnSchemePerviewRvListener<T> {
        void OnSchoolItemShow(int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        void OnMajorItemShow(int position, int cPosition, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean data);

        void OnItemTOClick(int fromPosition, int toPosition, List<T> datas);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //交换两个索引位置上的对象，处理UI上的交换
        Collections.swap(datas, fromPosition, toPosition);
        // openPos follows the school that moved. With open=2, a move 2→3 gives 3. With open=3, a
        // move 2→3 swaps the open school into slot 2, giving 2.
        if (openPos == fromPosition) {
            openPos = toPosition;
        } else if (openPos == toPosition) {
            openPos = fromPosition;
        }
        // notifyItemMoved animates the single step without rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
        // The whole list is reported after every single-step swap, so a long drag produces several
        // callbacks.
        rvListener.OnItemTOClick(fromPosition, toPosition, datas);
        return true;
    }

    /**
     * Swipes have no effect; only moves change the list.
     */
    @Override
    public void onItemDismiss(int position) {
    }
}

/*
 * Binds each scheme entry (logo, university, tags, major, scores, admission rate) into a row and
 * supports reordering by drag. The owner supplies the list through setDatas, which keeps that list
 * object itself; onItemMove swaps entries in that same list and passes it on through
 * OnSchemePerviewRvListener.OnItemTOClick. Taps on the school name or the more text go to
 * OnSchoolItemShow. A touch on the drag image asks the onStartDragListener given to the
 * constructor to start a drag. setRvListener must be called before rows are tapped or moved,
 * because those paths call rvListener without a null check.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao;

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
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ShowDialogUtil;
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
 * Also serves as DragRvItemTouchHelper's move-and-swipe listener: moves reorder the list, and
 * swipes are ignored.
 */
public class SchemePerviewRvAdapter_new extends RecyclerView.Adapter<SchemePerviewRvAdapter_new.ViewHolder> implements DragRvItemTouchHelper.onMoveAndSwipedListener , DragRvItemTouchHelper.onStartDragListener{
    Context context;
    /**
     * Starts as an empty list, so getItemCount and getDatas work before setDatas. setDatas may
     * replace it with null, which getItemCount treats as zero rows.
     */
    List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> datas = new ArrayList();
    DragRvItemTouchHelper.onStartDragListener onStartDragListener;
    OnSchemePerviewRvListener rvListener;
    private ItemTouchHelper rvTouchHelper;
    int openPos = -1;
    public SchemePerviewRvAdapter_new(Context context , DragRvItemTouchHelper.onStartDragListener listener) {
        this.context = context;
        this.onStartDragListener = listener;
    }

    /**
     * Stores the given list, resets openPos to -1, and redraws every row.
     */
    public void setDatas(List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> datas) {
        this.datas = datas;
        openPos = -1 ;
        notifyDataSetChanged();
    }

    public List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> getDatas(){
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_preview_new, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listeners below use the entry bound at this time.
        final Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean data = datas.get(position);
        // Corners are rounded with a 10dp radius converted to pixels. The default school image is
        // used as both placeholder and error image, so a missing or failed logo still fills the
        // slot.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))
                .error(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);
        Glide.with(context).load(data.getLogo()).apply(requestOptions).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);//修改序号可见
        // The row number is 1-based from the adapter position, so position 0 shows "1"; this
        // matches the orderNum that the activity's getUpDate assigns.
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.schoolNameTv.setText(data.getUniversityName());

        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });

        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvListener.OnSchoolItemShow(position, data);
            }
        });
        // Each score value goes through IsNullStringToXiegang to display missing values.
        // getSchemeNewPlanSpecialityScoreInfo must return non-null, because it is dereferenced
        // three times.
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getMinRanking()));
        holder.kemuTv.setText(StringUtils.IsNullStringToXiegang(data.getSubject()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getPlanNum()));

        // Tags come from universityUnique split on the full-width comma "，", so "A，B" gives two
        // tag views. A null or empty value hides the tag strip with INVISIBLE, which keeps its
        // space in the row layout.
        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            //设置标签
            String[] tabs = data.getUniversityUnique().split("，");
            //先清空再加入
            holder.tabLl.removeAllViews();
            for (String info : tabs) {
                // Inflated with a null parent, so layout params on the item_type root are not
                // applied before addView.
                View view = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                ((AppCompatTextView) view.findViewById(R.id.type_tv)).setText(info);
                holder.tabLl.addView(view);
            }
        } else {
            holder.tabLl.setVisibility(View.INVISIBLE);
        }

       // Shows type, nature and province joined by slashes in that order.
       holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));
       holder.majorNameTv.setText(data.getSpecialityName());
        /**
         * 长按显示全文
         */
       holder.majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
           @Override
           public boolean onLongClick(View v) {
               ShowDialogUtil.showMajor(context,data.getSpecialityName());
               // Returning false leaves the long press unconsumed after the full-name dialog is
               // shown.
               return false;
           }
       });

       // The rate goes through IsNullGLStringToXiegang and is then shown after the 概率 prefix.
       holder.gailvTv.setText(String.format("概率 %s",StringUtils.IsNullGLStringToXiegang( data.getSpecialityRate())));

        holder.dragSchoolImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(MotionEventCompat.isFromSource(event, 0)){
                    onStartDragListener.startDrag(holder);
                }else if(MotionEventCompat.isFromSource(event, 1)){
                    notifyDataSetChanged();
                }
                // Returning false lets the touch event continue to the view's other handlers.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return datas == null ? 0 : datas.size();
    }

    //实现拖拽排序
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        rvTouchHelper.startDrag(viewHolder);
    }

    //设置监听
    public void setRvListener(OnSchemePerviewRvListener<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    /**
     * 交换拖拽项位置并通知监听
     */
    @Override
    public boolean onItemMove(int sourcePosition, int targetPosition) {
        // Only the two given positions are exchanged; moving from 2 to 1 turns [A,B,C] into
        // [A,C,B]. notifyItemMoved animates the move without rebinding, so the row numbers set in
        // onBindViewHolder keep their old text until the next full refresh.
        Collections.swap(datas, sourcePosition, targetPosition);
        notifyItemMoved(sourcePosition, targetPosition);
        // Passes the same list object that was just changed, so the owner sees the new order right
        // away.
        rvListener.OnItemTOClick(sourcePosition , targetPosition ,datas);
        return true;
    }

    /**
     * Swipe dismissals leave the list unchanged.
     */
    @Override
    public void onItemDismiss(int position) {
    }


    /**
     * Looks up each row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView schemeNumTv;    //序号
        private AppCompatImageView dragSchoolImg;    //拖动图片
        private AppCompatImageView schoolBadgeImg;   //院校logo
        private MarqueeText schoolNameTv;    //院校名称
        private LinearLayout tabLl; //属性说明
        private TextView schoolTypeTv;   //院校类型/属性/所在地
        private TextView moreTv; //院校简介
        private TextView majorNameTv;    //专业名称
        private TextView gailvTv;    //录取概率
        private AppCompatTextView projectNumTv;    //计划数
        private AppCompatTextView minTidangScoreTv;    //最低提档分
        private AppCompatTextView minRankTv;        //最低排名
        private AppCompatTextView kemuTv;        //科目
        public ViewHolder(View itemView) {
            super(itemView);
            schemeNumTv = itemView.findViewById(R.id.scheme_num_tv);
            dragSchoolImg = itemView.findViewById(R.id.drag_school_img);
            schoolBadgeImg = itemView.findViewById(R.id.school_badge_img);
            schoolNameTv = itemView.findViewById(R.id.school_name_tv);
            tabLl = itemView.findViewById(R.id.tab_ll);
            schoolTypeTv = itemView.findViewById(R.id.school_type_tv);
            moreTv = itemView.findViewById(R.id.more_tv);
            majorNameTv = itemView.findViewById(R.id.major_name_tv);
            gailvTv = itemView.findViewById(R.id.gailv_tv);
            projectNumTv = itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
            minRankTv = itemView.findViewById(R.id.min_rank_tv);
            kemuTv = itemView.findViewById(R.id.kemu_tv);
        }
    }

    /**
     * T only types the list passed to OnItemTOClick; the activity binds it to the scheme entry
     * bean.
     */
    public interface OnSchemePerviewRvListener<T> {
        //专业信息
        void OnMajorItemShow(int pos, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean bean);
        //学校信息
        void OnSchoolItemShow(int pos, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean bean);
        //位置移动
        void OnItemTOClick(int oldPos, int newPos, List<T> datas);
    }


}

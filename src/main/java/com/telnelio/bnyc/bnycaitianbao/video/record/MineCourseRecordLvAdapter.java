/*
 * Backs the play-history ListView. setListBeans swaps in the record list and refreshes. getView
 * inflates or recycles item_mine_course rows through a ViewHolder kept in the view's tag, and
 * fills each row with a title, a last-watched time and a rounded cover image loaded by Glide. A
 * click on a row goes to the one listener registered through setOnItemMineCourseRecordListener,
 * with the row's position and record. Until a list is set, getCount reports 0, so getView is not
 * asked for rows.
 */
package com.telnelio.bnyc.bnycaitianbao.video.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMyLearningBean;
import com.telnelio.bnyc.bnycaitianbao.utils.DateUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MineCourseRecordLvAdapter extends BaseAdapter {

    Context context;
    List<AppMyLearningBean.DataBean.ListBean> listBeans;
    OnItemMineCourseRecordListener onItemMineCourseRecordListener;


    public MineCourseRecordLvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * on the next redraw; notifyDataSetChanged makes the ListView rebind its visible rows.
     */
    public void setListBeans(List<AppMyLearningBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeans == null ? null : listBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they change whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        // A null view means no recycled row is available; a new row is inflated once and its
        // ViewHolder stored in the tag so later binds skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_course, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final AppMyLearningBean.DataBean.ListBean listBean = listBeans.get(position);
        viewHolder.titleTv.setText(listBean.getTitle());
        viewHolder.authorTv.setText("上次观看:\t" + DateUtil.generateTime(listBean.getReTrme()));
        // These fields are set on every bind because a recycled row may carry values from another
        // position; for history rows the time field stays blank and the status label hidden.
        viewHolder.courseTimeTv.setText("");
        viewHolder.statesTv.setVisibility(View.GONE);
        // Corners are rounded with a 6dp radius converted to pixels for this screen; the default
        // image covers both loading and failure.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 6), 0))
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default);
        Glide.with(context)
                .load(listBean.getCourse_cover())
                .apply(requestOptions)
                .into(viewHolder.courseShowImg);
        // The listener is replaced on every bind so a recycled row reports its current position
        // and record, not the ones it last showed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemMineCourseRecordListener.onItemClick(position, listBean);
            }
        });
        return view;
    }

    public void setOnItemMineCourseRecordListener(OnItemMineCourseRecordListener onItemMineCourseRecordListener) {
        this.onItemMineCourseRecordListener = onItemMineCourseRecordListener;
    }

    private class ViewHolder {
        private ImageView courseShowImg;
        private TextView titleTv;
        private TextView authorTv;
        private TextView courseTimeTv;
        private TextView statesTv;
        private View itemView;

        ViewHolder(View view) {
            this.itemView = view;
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            courseShowImg = (ImageView) view.findViewById(R.id.course_show_img);
            authorTv = (TextView) view.findViewById(R.id.author_tv);
            courseTimeTv = (TextView) view.findViewById(R.id.course_time_tv);
            statesTv = (TextView) view.findViewById(R.id.states_tv);
        }
    }

    public interface OnItemMineCourseRecordListener {
        void onItemClick(int position, AppMyLearningBean.DataBean.ListBean listBean);
    }
}

/*
 * Backs one `ListView` with either of two course lists: the `appMyCourse` items or the service-023
 * video list. The `type` flag records which list is active. Each setter switches `type`, swaps in
 * its own list, empties the other and refreshes the view, so the count, items and row binding all
 * read the same list. Rows reuse a `ViewHolder` stored in the view tag. Taps are forwarded to an
 * `OnItemMineCourseListener`, with a different callback for each list kind.
 */
package com.telnelio.bnyc.bnycaitianbao.video.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_023Response;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMyCourseBean;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MineCourseLvAdapter extends BaseAdapter {

    Context context;
    static final int qita = 0;
    static final int mine = 1;
    /**
     * Starts as `qita`, so before any setter runs, `getCount` reads the null `listBeans` and
     * returns 0.
     */
    int type = 0;
    List<AppMyCourseBean.DataBean.ListBean> listBeans;
    List<Service_023Response.BodyBean.BaseSchoolVideoListsBean> mineCourseList;
    OnItemMineCourseListener onItemMineCourseListener;

    public MineCourseLvAdapter(Context context) {
        this.context = context;
    }

    public void setListBeans(List<AppMyCourseBean.DataBean.ListBean> listBeans) {
        type = qita;
        this.listBeans = listBeans;
        // The other list is replaced with an empty one rather than null, so only the list just set
        // is ever shown.
        mineCourseList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setMineCourseList(List<Service_023Response.BodyBean.BaseSchoolVideoListsBean> mineCourseList) {
        type = mine;
        this.mineCourseList = mineCourseList;
        listBeans = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * A null active list counts as 0 rows, which covers the state before any data arrives.
     */
    @Override
    public int getCount() {
        if (type == qita) {
            return listBeans != null ? listBeans.size() : 0;
        } else {
            return mineCourseList != null ? mineCourseList.size() : 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (type == qita) {
            return listBeans != null ? listBeans.get(position) : null;
        } else {
            return mineCourseList != null ? mineCourseList.get(position) : null;
        }
    }

    /**
     * The row position is used as the id, so ids are not stable across refreshes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view = null;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder saved
        // in the tag is reused, which avoids repeated `findViewById` lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_course, parent, false);
            view = new ViewHolder(convertView);
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }
        if (type == qita) {
            final AppMyCourseBean.DataBean.ListBean resultsBean = listBeans.get(position);
            view.titleTv.setText(resultsBean.getTitle());
            view.authorTv.setText("主讲:" + resultsBean.getTeacher_name());
            // Recycled rows can come from either branch, so each branch sets the visibility of
            // `courseTimeTv` and `statesTv` explicitly instead of relying on the previous state.
            view.courseTimeTv.setVisibility(View.VISIBLE);
            // Shows completed over total chapters. For example, 3 completed out of 10 displays as
            // "课时:3/10".
            view.courseTimeTv.setText("课时:" + resultsBean.getFor_chapter_count() + "/" + resultsBean.getChapter_count());
            // Corner rounding is computed from 10dp through `dip2Px`. The same default image
            // serves as both the placeholder and the error image.
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10.0F), 0))
                    .error(R.mipmap.img_default).placeholder(R.mipmap.img_default);
            Glide.with(context).load(resultsBean.getCourse_cover()).apply(options).into(view.courseShowImg);

            view.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `position` and `resultsBean` are final, so the listener receives this row's
                    // values even after the view is rebound.
                    onItemMineCourseListener.onItemClick(position, resultsBean);
                }
            });
            view.statesTv.setVisibility(View.VISIBLE);
            // Rows whose `states` is not 3 get the "已下架" label. State-3 rows clear the text,
            // because a recycled view may still hold the label.
            if (resultsBean.getStates() != 3) {
                view.statesTv.setText("已下架");
            } else {
                view.statesTv.setText("");
            }
        } else {
            final Service_023Response.BodyBean.BaseSchoolVideoListsBean resultsBean = mineCourseList.get(position);
            view.titleTv.setText(resultsBean.getCourseName());
            view.authorTv.setText("主讲:" + resultsBean.getTeacherName());
            view.courseTimeTv.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10.0F), 0))
                    .error(R.mipmap.img_default).placeholder(R.mipmap.img_default);
            Glide.with(context).load(resultsBean.getCourseCoverUrl()).apply(options).into(view.courseShowImg);
            view.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemMineCourseListener.onItemClick2(position, resultsBean);
                }
            });

            // Rows in this mode have no state label, which matches the activity checking
            // `getState` only when the row is tapped.
            view.statesTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private View itemView;
        private TextView titleTv;
        private ImageView courseShowImg;
        private TextView authorTv;
        private TextView courseTimeTv;
        private TextView statesTv;

        ViewHolder(View view) {
            itemView = view;
            titleTv = view.findViewById(R.id.title_tv);
            courseShowImg = view.findViewById(R.id.course_show_img);
            authorTv = view.findViewById(R.id.author_tv);
            courseTimeTv = view.findViewById(R.id.course_time_tv);
            statesTv = view.findViewById(R.id.states_tv);
        }

    }

    public void setOnItemMineCourseListener(OnItemMineCourseListener onItemMineCourseListener) {
        this.onItemMineCourseListener = onItemMineCourseListener;
    }

    /**
     * Two callbacks, one per list type. `onItemClick` is fired in `qita` mode and `onItemClick2`
     * in `mine` mode.
     */
    public interface OnItemMineCourseListener {
        void onItemClick(int position, AppMyCourseBean.DataBean.ListBean resultsBean);

        void onItemClick2(int position, Service_023Response.BodyBean.BaseSchoolVideoListsBean resultsBean);
    }

}

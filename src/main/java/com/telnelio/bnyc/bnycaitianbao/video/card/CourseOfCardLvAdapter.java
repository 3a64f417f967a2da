/*
 * Binds a card's course list to ListView rows, each showing a rounded cover image and a title. The
 * activity pushes a new list with setCourseListBeans, which triggers a redraw. It also registers
 * one OnItemCourseOfCardListener, which getView wires to every row so a tap reports the row
 * position and its course bean.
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
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppGetShopBean;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

class CourseOfCardLvAdapter extends BaseAdapter {

    List<AppGetShopBean.DataBean.CourseListBean> courseListBeans;
    Context context;
    OnItemCourseOfCardListener onItemCourseOfCardListener;

    /**
     * Keeps the given list reference rather than a copy, then asks the ListView to redraw; passing
     * null shows no rows because getCount then reports zero.
     */
    public void setCourseListBeans(List<AppGetShopBean.DataBean.CourseListBean> courseListBeans) {
        this.courseListBeans = courseListBeans;
        notifyDataSetChanged();
    }

    public CourseOfCardLvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be attached before any data arrives.
        return courseListBeans == null ? 0 : courseListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return courseListBeans == null ? null : courseListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change if the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new row is inflated and its ViewHolder stored in the tag only when
        // no old view is offered; otherwise the stored holder is reused and its contents
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_course, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppGetShopBean.DataBean.CourseListBean courseListBean = courseListBeans.get(position);
        // Glide loads the cover URL with rounded corners sized from 10 dp through UiUtil.dip2Px,
        // and shows the default image while loading and when the load fails.
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0)).error(R.mipmap.img_default).placeholder(R.mipmap.img_default);
        Glide.with(context).load(courseListBean.getCourse_cover()).apply(options).into(holder.courseShowImg);
        holder.titleTv.setText(courseListBean.getTitle());

        // The listener is replaced on every bind so a recycled row reports its current position
        // and bean, not the ones it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemCourseOfCardListener.onItemClick(position, courseListBean);
            }
        });

        return convertView;
    }

    public void setOnItemCourseOfCardListener(OnItemCourseOfCardListener onItemCourseOfCardListener) {
        this.onItemCourseOfCardListener = onItemCourseOfCardListener;
    }

    public interface OnItemCourseOfCardListener {
        void onItemClick(int position, AppGetShopBean.DataBean.CourseListBean courseListBean);
    }

    class ViewHolder {
        private ImageView courseShowImg;
        private TextView authorTv;
        private TextView courseTimeTv;
        private TextView titleTv;
        private View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            titleTv = itemView.findViewById(R.id.title_tv);
            courseShowImg = itemView.findViewById(R.id.course_show_img);
            authorTv = itemView.findViewById(R.id.author_tv);
            courseTimeTv = itemView.findViewById(R.id.course_time_tv);
        }
    }
}

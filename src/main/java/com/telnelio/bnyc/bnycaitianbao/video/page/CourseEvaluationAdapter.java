/*
 * Feeds a list of course comments to a ListView. Each row shows the avatar through Glide, the user
 * name, the formatted creation time, the comment text and the grade as a rating. setListBeans
 * replaces the data and addListBeans appends to it; both trigger a redraw.
 */
package com.telnelio.bnyc.bnycaitianbao.video.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.GetAllCommentByTypeBean;
import com.telnelio.bnyc.bnycaitianbao.utils.DateUtil;
import com.bumptech.glide.Glide;

import java.util.List;

class CourseEvaluationAdapter extends BaseAdapter {
    Context context;
    /**
     * Null until setListBeans is called; getCount reports 0 in that case.
     */
    List<GetAllCommentByTypeBean.DataBean.ListBean> listBeans;

    public CourseEvaluationAdapter(Context context) {
        this.context = context;

    }

    /**
     * Stores the caller's list itself, so later appends change that same list object.
     */
    public void setListBeans(List<GetAllCommentByTypeBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Precondition: setListBeans must already have stored a non-null, modifiable list.
     */
    public void addListBeans(List<GetAllCommentByTypeBean.DataBean.ListBean> listBeans) {
        this.listBeans .addAll( listBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans == null ? null : listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when items are inserted or replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a row only when no recycled view is offered; the holder is kept in the view tag
        // so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_evaluation, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetAllCommentByTypeBean.DataBean.ListBean listBean = listBeans.get(position);

        // Glide cancels the earlier request on a recycled image view, so an old avatar does not
        // load over the new one.
        Glide.with(context).load(listBean.getAvatar()).into(holder.avatarImg);
        holder.nameTv.setText(listBean.getUser_name());
        holder.timeTv.setText(DateUtil.dataToStr2(listBean.getCreated_at()));
        holder.evaluationTv.setText(listBean.getContent());
        holder.evaluationRatingbar.setRating(listBean.getGrade());
        return convertView;
    }

    class ViewHolder {
        private ImageView avatarImg;
        private RatingBar evaluationRatingbar;
        private TextView nameTv;
        private TextView timeTv;
        private TextView evaluationTv;

        ViewHolder(View convertView) {
            avatarImg = convertView.findViewById(R.id.avatar_img);
            evaluationRatingbar = convertView.findViewById(R.id.evaluation_ratingbar);
            nameTv = convertView.findViewById(R.id.name_tv);
            timeTv = convertView.findViewById(R.id.time_tv);
            evaluationTv = convertView.findViewById(R.id.evaluation_tv);
        }
    }

}

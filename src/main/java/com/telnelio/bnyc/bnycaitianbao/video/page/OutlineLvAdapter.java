/*
 * Shows the same two-level course outline in a plain ListView and does the expanding by hand.
 * openPos holds the one group that is currently open. Tapping a group header toggles that group
 * and calls notifyDataSetChanged, so the visible rows are drawn again. For the open group, getView
 * rebuilds its child rows inside childLl on every bind, with a line view above and below them.
 * Each child row is wired to the listener given to setOnItemOutlineListener.
 */
package com.telnelio.bnyc.bnycaitianbao.video.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoInfoBean;

import java.util.List;

/**
 * Description:二级课程目录 ListView实现
 */
class OutlineLvAdapter extends BaseAdapter {
    /**
     * The outline groups. When this is null the count is 0 and getItem returns null.
     */
    List<VideoInfoBean.DataBean.ListBean> listBeans;
    Context context;

    public OutlineLvAdapter(List<VideoInfoBean.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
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
        return i;
    }

    /**
     * -1 means that no group is open. Only one group can be open at a time, because opening
     * another group overwrites this value.
     */
    int openPos = -1;

    @Override
    public View getView(final int postion, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            //初始化父View
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_outline, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VideoInfoBean.DataBean.ListBean bean = listBeans.get(postion);
        // The header listener is set again on every bind, so a recycled view toggles its current
        // position and not an old one.
        holder.fatherLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with openPos 2, tapping row 2 sets it to -1 and collapses that
                // group. Tapping row 4 instead sets it to 4, which opens 4 and closes 2.
                if (openPos == postion)
                    openPos = -1;
                else
                    openPos = postion;
                // Redraws the visible rows, so the old open group collapses and the new one fills
                // in its children during the same pass.
                notifyDataSetChanged();
            }
        });
        // A recycled view may still hold the child rows of another group. Without this clearing,
        // rows would stack up, or would show under a closed group.
        holder.childLl.removeAllViews();
        if (postion == openPos) {
            holder.arrowImg.setImageResource(R.mipmap.img_red_down);
            // A group with null or empty children still gets the down arrow but adds no rows and
            // no lines.
            if (bean.getChild() != null && bean.getChild().size() > 0) {

                //子标签最上方
                View childLayout = LayoutInflater.from(context).inflate(R.layout.item_child_line, parent, false);
                holder.childLl.addView(childLayout);
                //遍历子标签
                for (int j = 0; j < bean.getChild().size(); j++) {
                    // The loop variable changes on each pass, so the anonymous listeners need this
                    // fixed copy of the index.
                    final int finalJ = j;
                    final VideoInfoBean.DataBean.ListBean.ChildBean childBean = bean.getChild().get(j);
                    // Child rows are inflated fresh on every bind of the open group and are not
                    // recycled.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_child_outline, parent, false);
                    AppCompatTextView titleTv = view.findViewById(R.id.course_title_tv);
                    AppCompatImageView downloadImg = view.findViewById(R.id.course_download_img);
                    titleTv.setText(childBean.getPeriods_title() + (childBean.getIs_free() == 1 ? "-免费" : ""));
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reports the outer row position as the group position and the loop
                            // index as the child position.
                            onItemOutlineListener.onChildItemClick(postion, finalJ, childBean);
                        }
                    });
                    downloadImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemOutlineListener.onChildItemDownloadClick(postion, finalJ, childBean);
                        }
                    });
                    holder.childLl.addView(view);
                }

                //子标签最下方
                View childFooter = LayoutInflater.from(context).inflate(R.layout.item_child_line, parent, false);
                holder.childLl.addView(childFooter);

            }
        } else {
            holder.arrowImg.setImageResource(R.mipmap.img_red_right);
        }
        holder.titleTv.setText(bean.getTitle());
        return convertView;
    }

    class ViewHolder {
        private ImageView arrowImg;
        private TextView titleTv;
        private LinearLayout childLl;
        /**
         * fatherLl is the header that can be tapped, and childLl is the container that receives
         * the child rows.
         */
        private LinearLayout fatherLl;

        ViewHolder(View convertView) {
            this.arrowImg = convertView.findViewById(R.id.arrow_img);
            this.titleTv = convertView.findViewById(R.id.course_title_tv);
            this.childLl = convertView.findViewById(R.id.child_ll);
            this.fatherLl = convertView.findViewById(R.id.father_ll);
        }
    }


    OnItemOutlineListener onItemOutlineListener;

    public void setOnItemOutlineListener(OnItemOutlineListener onItemOutlineListener) {
        this.onItemOutlineListener = onItemOutlineListener;
    }

    interface OnItemOutlineListener {
        void onChildItemClick(int groupPosition, int childPosition, VideoInfoBean.DataBean.ListBean.ChildBean childBean);

        void onChildItemDownloadClick(int groupPosition, int childPosition, VideoInfoBean.DataBean.ListBean.ChildBean childBean);
    }
}

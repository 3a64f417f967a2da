/*
 * Feeds a two-level course outline into an ExpandableListView. Each group is a ListBean row
 * showing its title and an arrow, and each child is a ChildBean row showing its period title.
 * Group and child rows reuse their inflated views through holder objects stored in the view tag. A
 * tap on a child row, or on its download icon, is passed to the listener given to
 * setOnItemOutlineListener, together with both positions and the child bean. That listener is read
 * when the tap happens, so it must be set before rows can be tapped.
 */
package com.telnelio.bnyc.bnycaitianbao.video.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoInfoBean;

import java.util.List;

/**
 * Description:二级课程目录 ExpandedList实现
 */
class OutlineExAdapter extends BaseExpandableListAdapter {
    /**
     * The outline groups, kept as passed in. When this is null, every count is 0 and
     * getGroup/getChild return null.
     */
    List<VideoInfoBean.DataBean.ListBean> listBeans;
    Context context;

    public OutlineExAdapter(List<VideoInfoBean.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group whose child list is null counts as having no children, so expanding it shows
        // nothing. For example, a group with three children returns 3, and one with getChild()
        // null returns 0.
        return listBeans == null || listBeans.get(i).getChild() == null ? 0 : listBeans.get(i).getChild().size();
    }

    @Override
    public Object getGroup(int i) {
        return listBeans == null ? null : listBeans.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Returns null when the outline or the group's child list is null, matching the zero count
        // given by getChildrenCount.
        return listBeans == null || listBeans.get(i).getChild() == null ? null : listBeans.get(i).getChild().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group IDs are their positions. hasStableIds returns false, so the list does not rely on
        // these IDs across data changes.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // A child ID is its index inside its group, so two groups can share the same child ID.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // A view is inflated only when no recycled view is offered. The holder stored in the tag
        // spares a recycled view the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_outline, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow is set on every bind because a recycled view still shows the icon left by
        // whichever group used it before.
        if (isExpanded) {//修改图标
            holder.arrowImg.setImageResource(R.mipmap.down);
        } else {
            holder.arrowImg.setImageResource(R.mipmap.right);
        }

        final VideoInfoBean.DataBean.ListBean bean = listBeans.get(groupPosition);
        holder.titleTv.setText(bean.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_outline, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The list only asks for children that getChildrenCount reported, so getChild() is
        // non-null here.
        final VideoInfoBean.DataBean.ListBean.ChildBean childBean = listBeans.get(groupPosition).getChild().get(childPosition);
        // The "-免费" suffix is added only when is_free is exactly 1. For example, a title "第1节"
        // with is_free 1 shows "第1节-免费", while any other value leaves the title unchanged.
        holder.titleTv.setText(childBean.getPeriods_title() + (childBean.getIs_free() == 1 ? "-免费" : ""));

        // Both click listeners are replaced on every bind, so a recycled row reports its current
        // positions and bean rather than those of the row it showed before.
        holder.childItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemOutlineListener.onChildItemClick(groupPosition, childPosition, childBean);
            }
        });
        holder.courseDownloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemOutlineListener.onChildItemDownloadClick(groupPosition, childPosition, childBean);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning false means the list does not dispatch its own child-click events. Child taps
        // reach the code only through the row listeners set in getChildView.
        return false;
    }

    class GroupViewHolder {
        private ImageView arrowImg;
        private TextView titleTv;

        GroupViewHolder(View convertView) {
            this.arrowImg = convertView.findViewById(R.id.arrow_img);
            this.titleTv = convertView.findViewById(R.id.course_title_tv);
        }
    }

    class ChildViewHolder {
        private View childItemView;
        private AppCompatTextView titleTv;
        private AppCompatImageView courseDownloadTv;

        ChildViewHolder(View convertView) {
            // The whole child row is the click target for opening the item, and the download icon
            // inside it has a separate target.
            this.childItemView = convertView;
            this.titleTv = convertView.findViewById(R.id.course_title_tv);
            this.courseDownloadTv = convertView.findViewById(R.id.course_download_img);
        }
    }

    /**
     * Receives the child and download taps from both click listeners in getChildView.
     */
    OnItemOutlineListener onItemOutlineListener;

    public void setOnItemOutlineListener(OnItemOutlineListener onItemOutlineListener) {
        this.onItemOutlineListener = onItemOutlineListener;
    }

    /**
     * Callbacks get the group position, the child position and the ChildBean that was bound when
     * the row was drawn.
     */
    interface OnItemOutlineListener {
        void onChildItemClick(int groupPosition, int childPosition, VideoInfoBean.DataBean.ListBean.ChildBean childBean);

        void onChildItemDownloadClick(int groupPosition, int childPosition, VideoInfoBean.DataBean.ListBean.ChildBean childBean);
    }
}

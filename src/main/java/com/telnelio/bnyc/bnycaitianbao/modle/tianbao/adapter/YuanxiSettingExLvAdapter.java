/*
 * Backs an ExpandableListView with YuanxiSettingExListBean groups, each holding child beans from
 * getChildBeans. The count methods treat a null list, null group or null child list as zero, while
 * getGroup and getChild index straight into the data. Group rows are inflated once and reused
 * through a holder stored in the view tag. Ids are plain positions.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.YuanxiSettingExListBean;

import java.util.ArrayList;
import java.util.List;

public class YuanxiSettingExLvAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced by reference in setListBeans. It may be null, which the count methods treat as
     * empty.
     */
    List<YuanxiSettingExListBean> listBeans = new ArrayList<>();
    Context context;

    public YuanxiSettingExLvAdapter(Context context) {
        this.context = context;
    }

    /**
     * The refresh makes the list view ask for new counts and views.
     */
    public void setListBeans(List<YuanxiSettingExListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    /**
     * A group whose getChildBeans is null reports 0 children and so cannot be expanded into rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (listBeans == null) {
            return 0;
        }
        if (listBeans.get(groupPosition) == null) {
            return 0;
        }
        if (listBeans.get(groupPosition).getChildBeans() == null) {
            return 0;
        }
        return listBeans.get(groupPosition).getChildBeans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listBeans.get(groupPosition);
    }

    /**
     * Has no null guards, so it expects to be asked only for indices below getChildrenCount, which
     * is above zero only when the group and its child list are non-null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listBeans.get(groupPosition).getChildBeans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are unique only within a group, because the group position is not part of them.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * False because ids are positions, and these shift whenever setListBeans replaces the data.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A new row is inflated only when there is no view to reuse, and a reused view gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yuanxi_setting_ex_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Children cannot be selected, so taps on them do not fire child-click selection.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private class ChildViewHolder {
        private ChildViewHolder(View item) {
        }
    }

    private class GroupViewHolder {
        private GroupViewHolder(View item) {
        }
    }

}

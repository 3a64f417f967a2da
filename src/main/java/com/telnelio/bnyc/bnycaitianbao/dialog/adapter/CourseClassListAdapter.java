/*
 * Lists course categories in a ListView, one TextView row per AppBean showing its title.
 * setListBean replaces the data and refreshes the list. Each row's click listener captures the
 * position and bean bound at that moment, so a tap reports the item shown.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseTypeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类列表：每行显示分类名称，点击回调 OnItemClick(位置, 分类)。
 */
public class CourseClassListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null: setListBean swaps null for an empty list, so getCount returns 0.
     */
    private List<CourseTypeListBean.DataBean.AppBean> listBean = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CourseClassListAdapter(Context context) {
        this.context = context;
    }

    public void setListBean(List<CourseTypeListBean.DataBean.AppBean> listBean) {
        // Keeps the given list itself rather than a copy, so later changes to it are not drawn
        // until the adapter is notified again.
        this.listBean = listBean == null ? new ArrayList<CourseTypeListBean.DataBean.AppBean>() : listBean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public CourseTypeListBean.DataBean.AppBean getItem(int position) {
        return listBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_list_tv, parent, false);
        }
        // A recycled row gets a new click listener here, which replaces the one tied to its
        // previous position.
        final CourseTypeListBean.DataBean.AppBean appBean = listBean.get(position);
        ((TextView) convertView.findViewById(R.id.tv)).setText(appBean.getTitle());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is read at click time, so setting it after the rows have
                    // appeared still works.
                    onItemClickListener.OnItemClick(position, appBean);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, CourseTypeListBean.DataBean.AppBean appBean);
    }
}

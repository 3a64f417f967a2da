/*
 * Offers five fixed sort options as ListView rows, each a TextView, and a click reports the row's
 * index and label.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;

import java.util.Arrays;
import java.util.List;

/**
 * 课程排序列表：固定的五种排序，第一行是默认的综合排序；点击回调 OnItemClick(位置, 排序名)。
 */
public class CourseTypeAdapter extends BaseAdapter {

    /**
     * The position passed to OnItemClick indexes this list: 0 综合排序, 1 最新, 2 最热, 3 price ascending,
     * 4 price descending. Reordering the list changes what each index means.
     */
    private static final List<String> TYPES = Arrays.asList("综合排序", "最新", "最热", "价格从低到高", "价格从高到低");

    private final Context context;
    private OnItemClickListener onItemClickListener;

    public CourseTypeAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return TYPES.size();
    }

    /**
     * Returns String rather than Object, a covariant override that BaseAdapter's getItem allows.
     */
    @Override
    public String getItem(int position) {
        return TYPES.get(position);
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
        ((TextView) convertView.findViewById(R.id.tv)).setText(TYPES.get(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the label from TYPES at click time, so tapping the fourth row gives
                    // (3, 价格从低到高).
                    onItemClickListener.OnItemClick(position, TYPES.get(position));
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position, String string);
    }
}

/*
 * Backs a dialog's list of strings and keeps one piece of state, the highlighted row. setDatas and
 * setDatasNoSelect both go through setList, which swaps in the new list, turns highlighting on or
 * off, clears the old highlight and redraws. getView binds each row and picks its colour. A click
 * on a row moves the highlight when highlighting is on, then reports the row's position and text
 * to the listener.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗里的文字列表。setDatas 时点中的一行标红，setDatasNoSelect 时不标；
 * 点击一行回调 OnItemStringListener(位置, 文字)。
 */
public class CustomListDialogAdapter extends BaseAdapter {

    private final Context context;
    private List<String> datas = new ArrayList<>();
    private boolean isSelect;
    /**
     * -1 means no row is highlighted. setList resets it for every new list so an index from the
     * previous list cannot highlight a row in the new one.
     */
    private int selectPosition = -1;
    private OnItemStringListener onItemStringListener;

    public CustomListDialogAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> datas) {
        setList(datas, true);
    }

    public void setDatasNoSelect(List<String> datas) {
        setList(datas, false);
    }

    private void setList(List<String> datas, boolean isSelect) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
        // list is kept by reference, not copied.
        this.datas = datas == null ? new ArrayList<String>() : datas;
        this.isSelect = isSelect;
        selectPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnItemStringListener(OnItemStringListener onItemStringListener) {
        this.onItemStringListener = onItemStringListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no ids of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_list_tv, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv);
        final String str = datas.get(position);
        tv.setText(str);
        // A row is red only when highlighting is on and it is the clicked row; every other row is
        // set to black. Setting black explicitly also resets a recycled view that was last drawn
        // red.
        tv.setTextColor(context.getResources().getColor(isSelect && position == selectPosition
                ? R.color.colorRed_FB5A64 : R.color.colorTextBlack));
        // The listener is attached again on every bind because convertView is recycled. It must
        // capture the position and text of the row being bound now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect) {
                    selectPosition = position;
                    // The redraw turns the previously red row black and the new one red.
                    notifyDataSetChanged();
                }
                if (onItemStringListener != null) {
                    onItemStringListener.onItemString(position, str);
                }
            }
        });
        return convertView;
    }

    public interface OnItemStringListener {
        void onItemString(int position, String str);
    }
}

/*
 * Lists the entries of a comma-separated sort string, one item_sort_list row each, for a
 * ListView-style widget. setSortString splits the string, while setSortList takes a ready list.
 * Both refresh the view.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ZZZSCPSortListAdapter extends BaseAdapter {
    Context context;

    List<String> sortList =new ArrayList<String>();

    public ZZZSCPSortListAdapter(Context context) {
        this.context = context;
    }

    public void setSortString(String sortString) {
        if(sortString!=null&&!sortString.equals("")){
            // Arrays.asList gives a fixed-size list backed by the split array, e.g. "A,C" gives
            // ["A","C"]. Null or empty input gives an empty list.
            sortList =Arrays.asList(sortString.split(","));
        }else{
            sortList = new ArrayList<String>();
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference; a null list is shown as zero rows.
     */
    public void setSortList(List<String> sortList) {
        this.sortList = sortList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sortList == null?0:sortList.size();
    }

    @Override
    public Object getItem(int i) {
        return sortList == null?null:sortList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only once per
        // inflated row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sort_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv.setText(sortList.get(i));
        return view;
    }

    class ViewHolder {
        TextView tv;

        ViewHolder(View view) {
            tv = view.findViewById(R.id.tv);
        }
    }
}

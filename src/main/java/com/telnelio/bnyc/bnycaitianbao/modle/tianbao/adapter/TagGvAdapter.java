/*
 * Backs a grid of string tags whose selection lives in a map from position to tag text. setDatas
 * and reset seed that map with "不限" under key 0. getView paints each cell red or gray by whether
 * its text is among the map's values, and each cell's click handler edits the map and redraws the
 * grid. In TYPE_SINGLE mode a click replaces the whole selection. In TYPE_MULTIPLE mode tags pile
 * up, and "不限" is dropped once another tag is chosen.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TagGvAdapter extends BaseAdapter {
    private List<String> datas = new ArrayList<>();
    /**
     * Keyed by list position and valued by tag text; highlighting matches on the value, so cells
     * with equal text light up together.
     */
    private HashMap<Integer, String> selectedDatas = new HashMap<>();
    private Context context;
    public static Integer TYPE_SINGLE =1;
    public static Integer TYPE_MULTIPLE =2;
    /**
     * Only TYPE_SINGLE is tested in the click handler, so any other value gives multiple
     * selection.
     */
    public Integer type = TYPE_SINGLE;


    public TagGvAdapter(Context context, Integer type) {
        this.context = context;
        this.type = type;
    }
    /**
     * Keeps the caller's list reference and restores the selection to just "不限" at key 0.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        selectedDatas = new HashMap<>();
        selectedDatas.put(0,"不限");
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's map itself, so later clicks in multiple mode change that same map until
     * a click swaps in a new one.
     */
    public void setSelectedDatas(HashMap<Integer, String> selectedDatas) {
        this.selectedDatas = selectedDatas;
        this.notifyDataSetChanged();
    }

    public void reset(){
        selectedDatas = new HashMap<>();
        selectedDatas.put(0,"不限");
        notifyDataSetChanged();
    }

    public List<String> getDatas() {
        return datas;
    }

    /**
     * Returns the live map; clicks that start a new selection replace it, so a reference held from
     * earlier can go stale.
     */
    public HashMap<Integer, String> getSelectedDatas() {
        return selectedDatas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tag_gv, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textTv.setText(datas.get(i));
        // Selection is tested by text, not by position.
        if(selectedDatas.containsValue(datas.get(i))) {
            holder.textTv.setBackgroundResource(R.drawable.round_radius_21_lr_red_li);
            holder.textTv.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            holder.textTv.setBackgroundResource(R.drawable.round_radius_21_lr_gray);
            holder.textTv.setTextColor(context.getResources().getColor(R.color.colorTextGray_999999));
        }

        // A new listener is attached on every bind, so the captured position i always matches the
        // row this recycled view now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedDatas.containsValue(datas.get(i))) {//如果选中的里面已经有了 就进行删除
                    // Removal is by key i; if that empties the map, "不限" at key 0 is put back so
                    // the selection is never left empty.
                    selectedDatas.remove(i);

                    if(selectedDatas.size() <= 0 ){
                        selectedDatas.put(0,"不限");
                    }

                }else if (datas.get(i).equals("不限")|| type.equals(TYPE_SINGLE)){//不限 只能选中一个
                    // A fresh map holds only the clicked tag, e.g. clicking position 3 in single
                    // mode leaves {3=that tag}.
                    selectedDatas = new HashMap<>();
                    selectedDatas.put(i, datas.get(i));

                }else{//选中了其他
                    if(selectedDatas.containsValue("不限")){
                        // "不限" never stays beside other tags in multiple mode, so key 0 is dropped
                        // before the new tag is added.
                        selectedDatas.remove(0);
                    }
                    selectedDatas.put(i, datas.get(i));

                }
                // Redraws every cell, since one click can change several highlights.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Caches the text view once per inflated cell and keeps the root view so the whole cell takes
     * clicks.
     */
    class ViewHolder {
        private AppCompatTextView textTv;
        private View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            textTv = (AppCompatTextView) itemView.findViewById(R.id.text_tv);
        }
    }
}

/*
 * Runs the same tag-grid selection for CnRegion items, matched by region name. setDatas copies the
 * given regions into a new list behind a made-up "不限" region at position 0, and that region also
 * seeds the selection map under key 0. getView asks hasDataForSelected whether to style a cell red
 * or gray, and each click updates the map by position and redraws the grid. TYPE_SINGLE replaces
 * the selection on every click. TYPE_MULTIPLE adds regions and first clears a lone "不限".
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.CnRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TagGvAdapter_area extends BaseAdapter {
    private List<CnRegion> datas = new ArrayList<>();
    private HashMap<Integer, CnRegion> selectedDatas = new HashMap<>();
    private Context context;
    public static Integer TYPE_SINGLE =1;
    public static Integer TYPE_MULTIPLE =2;
    public Integer type = TYPE_SINGLE;


    public TagGvAdapter_area(Context context, Integer type) {
        this.context = context;
        this.type = type;
    }
    /**
     * The prepended "不限" shifts every caller region up by one, e.g. the caller's first region
     * lands at position 1, so selection keys index this list, not the caller's.
     */
    public void setDatas(List<CnRegion> datas) {
        this.datas = new ArrayList<>();
        selectedDatas = new HashMap<>();
        CnRegion defaultData = new CnRegion("不限");
        selectedDatas.put(0,defaultData);
        this.datas.add(defaultData);
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Makes a new "不限" region instead of reusing the list's; matching is by name, so position 0
     * still highlights.
     */
    public void reset(){
        selectedDatas = new HashMap<>();
        CnRegion reset = new CnRegion("不限");
        selectedDatas.put(0,reset);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's map itself, so clicks in multiple mode change that same map.
     */
    public void setSelectedDatas(HashMap<Integer, CnRegion> selectedDatas) {
        this.selectedDatas = selectedDatas;
        this.notifyDataSetChanged();
    }

    public HashMap<Integer, CnRegion> getSelectedDatas() {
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

        // data and i are captured by the listener below, so each rebind ties the click to the row
        // now shown.
        CnRegion data = datas.get(i);
        holder.textTv.setText(data.getRegionName());
        if(hasDataForSelected(data)) {
            holder.textTv.setBackgroundResource(R.drawable.round_radius_21_lr_red_li);
            holder.textTv.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            holder.textTv.setBackgroundResource(R.drawable.round_radius_21_lr_gray);
            holder.textTv.setTextColor(context.getResources().getColor(R.color.colorTextGray_999999));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasDataForSelected(data)) {//如果选中的里面已经有了 就进行删除
                    // Removal is by position i; if the map empties, a new "不限" at key 0 is put
                    // back so something stays selected.
                    selectedDatas.remove(i);

                    if(selectedDatas.size() <= 0 ){
                        CnRegion defaultData = new CnRegion("不限");
                        selectedDatas.put(0,defaultData);
                    }

                }else if (data.getRegionName().equals("不限")|| type.equals(TYPE_SINGLE)){//不限 只能选中一个
                    // Single mode, or a click on "不限", leaves a fresh map holding only the clicked
                    // region.
                    selectedDatas = new HashMap<>();
                    selectedDatas.put(i, data);

                }else{//选中了其他

                    // Clears only a map that holds exactly one "不限" region at key 0, e.g. {0=不限}
                    // plus a click on position 2 gives {2=that region}.
                    if(selectedDatas.size() == 1 && selectedDatas.get(0)!=null && selectedDatas.get(0).getRegionName().equals("不限")){
                        selectedDatas = new HashMap<>();
                    }
                    selectedDatas.put(i, data);

                }
                // Redraws all cells, since one click can change several highlights.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Scans every selected entry and compares region names with equals, so regions sharing a name
     * share highlight state; the cost grows with the size of the selection.
     */
    private boolean hasDataForSelected(CnRegion data) {
        Iterator iter = selectedDatas.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            CnRegion selData = (CnRegion) entry.getValue();
            if(selData.getRegionName().equals(data.getRegionName())){
                return true;
            }
        }

        return false;

    }

    /**
     * Holds the text view looked up once per inflated cell, plus the root view that getView gives
     * the click listener.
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

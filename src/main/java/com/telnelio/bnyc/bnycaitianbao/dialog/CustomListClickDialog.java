/*
 * Shows a tap-to-pick list with a cancel button, backed either by region objects or by plain
 * strings. Each constructor sets one of regionList or stringList. onCreate turns regions into
 * their names for setListTextNoSelect and maps a tapped position back to its region, while strings
 * are passed through and the tapped text is returned.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.CnRegion;
import com.telnelio.bnyc.bnycaitianbao.dialog.adapter.CustomListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点选一项的列表Dialog：CustomListDialog（标题 + 列表）加上布局中的取消按钮。
 * 列表是字符串（Type_String，点击回调 setOnStringClickListener）或地区（点击回调 setOnBeanClickListener）。
 * 标题、按钮和列表在 onCreate 中写入，所以各 setter 要在 show() 之前调用；点选和取消都不自行关闭弹窗。
 */
public class CustomListClickDialog extends CustomListDialog {

    public static final int Type_String = 1;

    private List<String> stringList;
    private List<CnRegion> regionList;
    private String titleStr;
    private String cancelStr;
    private onNoOnclickListener noOnclickListener;
    private OnClickListener<String> onStringClickListener;
    private OnClickListener<CnRegion> onBeanClickListener;

    /**
     * 地区列表，显示各地区的名称。
     */
    public CustomListClickDialog(Context context, List<CnRegion> regionList) {
        super(context);
        // Leaves stringList null; onCreate takes the region path whenever regionList is non-null.
        this.regionList = regionList;
    }

    /**
     * 字符串列表；type 为 Type_String。
     */
    public CustomListClickDialog(Context context, List<String> stringList, int type) {
        super(context);
        this.stringList = stringList;
    }

    public void setTitle(String title) {
        this.titleStr = title;
    }

    /**
     * null keeps the layout's cancel text. The listener is read at click time.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            cancelStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setOnStringClickListener(OnClickListener<String> onStringClickListener) {
        this.onStringClickListener = onStringClickListener;
    }

    public void setOnBeanClickListener(OnClickListener<CnRegion> onBeanClickListener) {
        this.onBeanClickListener = onBeanClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleStr != null) {
            setTitleText(titleStr);
        }
        Button no = findViewById(R.id.no);
        no.setVisibility(View.VISIBLE);
        if (cancelStr != null) {
            no.setText(cancelStr);
        }
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

        // Names are built in the same order as regionList, so a row's index is also the index of
        // its region.
        if (regionList != null) {
            List<String> names = new ArrayList<>();
            for (CnRegion region : regionList) {
                names.add(region.getRegionName());
            }
            setListTextNoSelect(names, new CustomListDialogAdapter.OnItemStringListener() {
                @Override
                public void onItemString(int position, String str) {
                    if (onBeanClickListener != null) {
                        // Tapping row 2 returns regionList.get(2), not its name.
                        onBeanClickListener.onClick(regionList.get(position));
                    }
                }
            });
        } else {
            setListTextNoSelect(stringList, new CustomListDialogAdapter.OnItemStringListener() {
                @Override
                public void onItemString(int position, String str) {
                    // The string path hands back the tapped text itself rather than its position.
                    if (onStringClickListener != null) {
                        onStringClickListener.onClick(str);
                    }
                }
            });
        }
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * Generic, so one callback type serves both String rows and CnRegion rows.
     */
    public interface OnClickListener<T> {
        void onClick(T t);
    }
}

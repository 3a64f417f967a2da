/*
 * Shows a multi-choice list of dictionary items inside the CustomListDialog frame. The constructor
 * seeds checkedItems by matching item names against checkNames. CheckAdapter draws one CheckBox
 * per item and adds the item to that shared list or removes it on each tap. Pressing yes walks
 * items in order and passes on those found in checkedItems. Title, button texts and listeners are
 * stored first and applied in onCreate, so they must be set before show().
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_128Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选的列表Dialog：CustomListDialog（标题 + 列表）的列表换成复选框，并显示布局中的取消、确定按钮。
 * 名称在 checkNames 中的项一开始就勾上；确定时按列表顺序回调勾选的项。两个按钮都不自行关闭弹窗。
 */
public class CustomListCheckBoxDialog extends CustomListDialog {

    /**
     * Never null: a null argument becomes an empty list, so the dialog shows no rows instead of
     * failing.
     */
    private final List<Service_128Response.BodyBean.DictionaryItemsBean> items;
    /**
     * Shared by the checkbox taps and the yes handler. Membership is tested with equals, and the
     * tap order does not matter because the result is rebuilt from items.
     */
    private final List<Service_128Response.BodyBean.DictionaryItemsBean> checkedItems = new ArrayList<>();
    private String titleStr;
    private String confirmStr, cancelStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public CustomListCheckBoxDialog(Context context, List<Service_128Response.BodyBean.DictionaryItemsBean> items, List<String> checkNames) {
        super(context);
        this.items = items == null ? new ArrayList<Service_128Response.BodyBean.DictionaryItemsBean>() : items;
        for (Service_128Response.BodyBean.DictionaryItemsBean item : this.items) {
            // Matches by name, so every item whose name appears in checkNames starts checked, and
            // a null checkNames checks none. For example, names [A, B, C] with checkNames [B]
            // start with only B ticked.
            if (checkNames != null && checkNames.contains(item.getName())) {
                checkedItems.add(item);
            }
        }
    }

    /**
     * Applied only in onCreate, which runs once per dialog, so calling this after the first show()
     * does not change the visible title.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        // null keeps the button text from the layout; the same holds for the cancel text below.
        if (str != null) {
            confirmStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            cancelStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleStr != null) {
            setTitleText(titleStr);
        }
        Button yes = findViewById(R.id.yes);
        Button no = findViewById(R.id.no);
        yes.setVisibility(View.VISIBLE);
        no.setVisibility(View.VISIBLE);
        if (confirmStr != null) {
            yes.setText(confirmStr);
        }
        if (cancelStr != null) {
            no.setText(cancelStr);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // 按列表顺序返回勾选的项
                    List<Service_128Response.BodyBean.DictionaryItemsBean> result = new ArrayList<>();
                    for (Service_128Response.BodyBean.DictionaryItemsBean item : items) {
                        // For example, with items [A, B, C], if the user ticks C and then A,
                        // checkedItems is [C, A] but the result is [A, C].
                        if (checkedItems.contains(item)) {
                            result.add(item);
                        }
                    }
                    yesOnclickListener.onYesClick(result);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        ListView contextLv = findViewById(R.id.context_lv);
        contextLv.setAdapter(new CheckAdapter());
    }

    private class CheckAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_list_check, parent, false);
            }
            // Rows are recycled, so the text, tick state and listener are reset for the current
            // item each time. Without setChecked here, a reused row would show the previous item's
            // tick.
            final Service_128Response.BodyBean.DictionaryItemsBean item = items.get(position);
            CheckBox checkCb = convertView.findViewById(R.id.check_cb);
            checkCb.setText(item.getName());
            checkCb.setChecked(checkedItems.contains(item));
            checkCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a CheckBox's click listener runs it has already toggled, so isChecked
                    // being true means the box was just ticked.
                    if (((CheckBox) v).isChecked()) {
                        checkedItems.add(item);
                    } else {
                        // remove(Object) drops the first entry equal to the item.
                        checkedItems.remove(item);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Receives a new list on each press, in items order, and an empty list when nothing is ticked.
     */
    public interface onYesOnclickListener {
        void onYesClick(List<Service_128Response.BodyBean.DictionaryItemsBean> checkItems);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}

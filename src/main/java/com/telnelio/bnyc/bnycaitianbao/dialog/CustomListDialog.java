/*
 * Shows a dialog with a title and a ListView whose adapter the caller chooses after creation:
 * plain strings with or without a selected state, or course-type entries. onCreate turns off
 * cancelling, so the back key cannot close it and the caller must dismiss it, typically from an
 * item listener. Views are looked up in onCreate, so the setters need the dialog shown first. Each
 * list setter builds a fresh adapter, gives it the data, attaches it and then registers the click
 * listener, replacing any list shown before.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseTypeListBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.adapter.CourseClassListAdapter;
import com.telnelio.bnyc.bnycaitianbao.dialog.adapter.CustomListDialogAdapter;

import java.util.List;

/**
 * 字符串显示的自定义的Dialog
 */

public class CustomListDialog extends Dialog {

    private TextView titleTv;
    private ListView contextLv;
    private CustomListDialogAdapter mAdapter;
    private CourseClassListAdapter courseClassListAdapter;
    private String str;
    /**
     * Kept because the adapters are built later, in the setters, and need a context.
     */
    private Context context;

    public CustomListDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否可以取消弹窗
        setCancelable(false);
        setContentView(R.layout.dialog_custom_list_lv);
        titleTv = findViewById(R.id.course_title_tv);
        contextLv = findViewById(R.id.context_lv);
    }

    public void setTitleText(String title){
        // titleTv stays null until onCreate has run, so calling this earlier throws.
        titleTv.setText(title);
    }

    public void setListText(List<String> stringList, CustomListDialogAdapter.OnItemStringListener listener){
        mAdapter = new CustomListDialogAdapter(context);
        mAdapter.setDatas(stringList);
        // Attaching the new adapter discards the previous one, including any course-type adapter
        // set earlier.
        contextLv.setAdapter(mAdapter);
        mAdapter.setOnItemStringListener(listener);
    }

    /**
     * Same as setListText except the adapter receives its data through setDatasNoSelect.
     */
    public void setListTextNoSelect(List<String> stringList, CustomListDialogAdapter.OnItemStringListener listener){
        mAdapter = new CustomListDialogAdapter(context);
        mAdapter.setDatasNoSelect(stringList);
        contextLv.setAdapter(mAdapter);
        mAdapter.setOnItemStringListener(listener);
    }

    public void setCourseClassList(List<CourseTypeListBean.DataBean.AppBean> stringList, CourseClassListAdapter.OnItemClickListener listener){
        courseClassListAdapter = new CourseClassListAdapter(context);
        courseClassListAdapter.setListBean(stringList);
        contextLv.setAdapter(courseClassListAdapter);
        courseClassListAdapter.setOnItemClickListener(listener);
    }

}

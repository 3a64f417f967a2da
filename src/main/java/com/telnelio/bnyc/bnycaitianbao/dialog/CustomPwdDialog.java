/*
 * Asks for a password in a dialog with a title, a confirm and a cancel button, and one inflated
 * input row. Callers set the title, button labels and listeners before showing it. onCreate then
 * finds the views, applies the stored texts, adds the input row and wires the buttons. On confirm,
 * the typed text is collected into a map keyed by the entries of the constructor's list, matched
 * to the input rows by position, and passed to the yes listener. Neither button closes the dialog
 * by itself.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 带编辑框的自定义的Dialog
 */

public class CustomPwdDialog extends Dialog {

    private Button yes,no;//确定、取消按钮
    private TextView titleTv;//消息标题文本
    private String titleStr;//从外界设置的title文本
    private String ConfirmStr, cancleStr;
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    /**
     * Supplies the map keys: row i is stored under element i, so the list needs at least as many
     * entries as there are input rows.
     */
    private List<String> ctitleList = new ArrayList<>();
    private LinearLayout editListLl;

    public CustomPwdDialog(Context context, List<String> clist) {
        super(context, R.style.MyDialog);
        // Replaces the empty default list; a null or empty list would fail in getEditMap.
        ctitleList =clist;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null label keeps the layout's button text.
        if(str != null){
            cancleStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if(str != null){
            ConfirmStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_edit_pwd_cancel);
        //触摸其他地方是否关闭弹窗
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        //确定按钮被点击了的监听器
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open; the listener must dismiss it, for example after checking
                // the password.
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick(getEditMap());
            }
        });

        //取消按钮被点击了的监听器
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also leaves the dialog open, so the listener decides whether to dismiss it.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     *  按顺序获取各输入框的内容
     *
     * @return Map
     */
    private HashMap<String, String> getEditMap() {
        HashMap<String, String> editMap = new HashMap<>();
        // With the single row added in initData this loop runs once, so only ctitleList.get(0) is
        // used; a list ["pwd"] yields {"pwd"=typed text}.
        for (int i = 0; i < editListLl.getChildCount(); i++) {
            View v = editListLl.getChildAt(i);
            EditText edit = v.findViewById(R.id.edit_ed);
            // A HashMap keeps one value per key, so duplicate titles would leave only the later
            // row's text.
            editMap.put(ctitleList.get(i) ,edit.getText().toString());
        }
        return editMap;
    }

    private void initData() {
        //如果用户设置了title和按钮文本
        if(titleStr != null){
            titleTv.setText(titleStr);
        }

        if(ConfirmStr != null){
            yes.setText(ConfirmStr);
        }

        if(cancleStr != null){
            no.setText(cancleStr);
        }

        // Clearing first leaves the container with exactly the one row added below, whatever the
        // layout declared.
        editListLl.removeAllViews();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_edit_pwd, null);
        EditText editEd = v.findViewById(R.id.edit_ed);
        editEd.setHint("请输入密码查看结果");
        editListLl.addView(v);
    }

    private void initView() {
        yes = findViewById(R.id.yes);//确定按钮
        no = findViewById(R.id.no);//取消按钮
        titleTv = findViewById(R.id.title);//消息标题控件
        editListLl = findViewById(R.id.edit_list_ll);
    }

    /**
     * 设置title内容
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public interface onYesOnclickListener {
        void onYesClick(HashMap<String, String> map);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

}

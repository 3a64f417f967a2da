/*
 * Displays a title, a message and one confirm button. The setters store the texts and the listener
 * and return the dialog so calls can be chained. The stored values reach the views only once, in
 * onCreate through initView, initData and initEvent in that order, so they must be set before the
 * first show; later calls change the fields but not the screen. A confirm tap runs the listener,
 * if one is set, and then closes the dialog.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;

/**
 * 消息提示的自定义的Dialog
 */

public class CustomMessageDialog extends Dialog {

    /**
     * Refers to the same object as this; the chained setters return it.
     */
    private CustomMessageDialog customMessageDialog = this;

    private Button confirm;
    private TextView titleTv, messageTv;
    private String titleStr;
    private String messageStr;
    private String confirmStr;
    private onConfirmOnclickListener onConfirmOnclickListener;

    public CustomMessageDialog(Context context){
        super(context, R.style.MyDialog);
    }

    public CustomMessageDialog setConfirmOnclickListener(String str, onConfirmOnclickListener yesOnclickListener){
        // A null label keeps any label stored earlier, or the layout's own text if none was.
        if(str != null) {
            confirmStr = str;
        }
        onConfirmOnclickListener = yesOnclickListener;
        return customMessageDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_message);
        //触摸其他地方是否关闭弹窗
        setCanceledOnTouchOutside(false);
        // Views must be found before initData writes to them and before initEvent wires the
        // button.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmOnclickListener != null) {
                    onConfirmOnclickListener.onYesClick();
                }
                // Runs even with no listener, so the button always closes the dialog.
                dismiss();
            }
        });
    }

    private void initData() {
        // Null fields leave the layout's default texts in place.
        if(titleStr != null){
            titleTv.setText(titleStr);
        }
        if(messageStr != null){
            messageTv.setText(messageStr);
        }
        if(confirmStr != null){
            confirm.setText(confirmStr);
        }
    }

    private void initView() {
        confirm = findViewById(R.id.confirm);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
    }

    /**
     * 设置title内容
     */
    public CustomMessageDialog setTitle(String title) {
        this.titleStr = title;
        return customMessageDialog;
    }

    /**
     * 设置message内容
     */
    public CustomMessageDialog setMessage(String message) {
        this.messageStr = message;
        return customMessageDialog;
    }

    public interface onConfirmOnclickListener {
        public void onYesClick();
    }

}

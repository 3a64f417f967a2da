/*
 * Adds a cancel button to CustomDetailsDialog by making the layout's no button visible in onCreate
 * and wiring it to the stored listener.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telnelio.bnyc.bnycaitianbao.R;

/**
 * 确定/取消两个按钮的Dialog：在 CustomDetailsDialog（标题、内容、确定）之外显示布局中的取消按钮。
 * 确定按钮先回调监听再关闭；取消按钮只回调监听，由监听决定是否关闭。
 */
public class CustomYesOrNoDialog extends CustomDetailsDialog {

    private Button no;
    private String cancelStr;
    /**
     * Read when the button is clicked, not in onCreate, so it can still be replaced after show().
     */
    private onNoOnclickListener noOnclickListener;

    public CustomYesOrNoDialog(Context context) {
        super(context);
    }

    /**
     * 文字只在 onCreate 中写入按钮，所以要在第一次 show() 之前调用；null 保留布局文字。
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            cancelStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up only after super.onCreate has set the layout that contains R.id.no.
        no = findViewById(R.id.no);
        no.setVisibility(View.VISIBLE);
        if (cancelStr != null) {
            no.setText(cancelStr);
        }
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping cancel does nothing and the dialog stays open.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}

/*
 * Renames CustomMessageDialog's confirm hook: setYesOnclickListener forwards its text and listener
 * to setConfirmOnclickListener and returns this for chaining.
 */
package com.telnelio.bnyc.bnycaitianbao.dialog;

import android.content.Context;

/**
 * 详情展示的Dialog：标题、内容和一个确定按钮，即 CustomMessageDialog，
 * 只是确定按钮的监听以 setYesOnclickListener / onYesOnclickListener 命名。
 */
public class CustomDetailsDialog extends CustomMessageDialog {

    public CustomDetailsDialog(Context context) {
        super(context);
    }

    /**
     * 确定按钮的文字（null 保留布局文字）和监听；点击时先回调监听，再关闭弹窗。
     */
    public CustomDetailsDialog setYesOnclickListener(String str, onYesOnclickListener yesOnclickListener) {
        setConfirmOnclickListener(str, yesOnclickListener);
        return this;
    }

    /**
     * Adds nothing to the parent listener type, so any onYesOnclickListener can go where
     * onConfirmOnclickListener is expected.
     */
    public interface onYesOnclickListener extends onConfirmOnclickListener {
    }
}

/*
 * Closes whatever loading dialog is current by delegating to CustomProgressDialog; it keeps no
 * state.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;

/**
 * 加载框工具。
 */
public class LoadingUtils {

    /**
     * 隐藏当前的加载框，即 CustomProgressDialog.hideLoading。
     */
    public static void hide() {
        CustomProgressDialog.hideLoading();
    }
}

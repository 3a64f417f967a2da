/*
 * Adjusts a view's width in pixels while keeping its other layout settings.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 控件工具。
 */
public class WidgetUtil {

    /**
     * 把控件宽度设为 width 像素；还没有 LayoutParams 时高度取 wrap_content。
     */
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        // Setting the params back, even when they were edited in place, makes the view request a
        // new layout.
        view.setLayoutParams(params);
    }
}

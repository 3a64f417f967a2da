/*
 * Converts dp to pixels by display density.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.content.Context;

/**
 * 界面尺寸工具。
 */
public class UiUtil {

    /**
     * dp 转 px（四舍五入）。
     */
    public static int dip2Px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the value: 3 dp at density 1.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}

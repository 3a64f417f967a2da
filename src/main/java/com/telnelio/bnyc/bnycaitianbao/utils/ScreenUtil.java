/*
 * Forwards dp-to-pixel conversion to UiUtil, so both round the same way.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具。
 */
public class ScreenUtil {

    /**
     * dp 转 px，同 UiUtil.dip2Px。
     */
    public static int dip2px(Context context, float dpValue) {
        return UiUtil.dip2Px(context, dpValue);
    }
}

/*
 * Formats cent amounts and tests numeric text, keeping no state.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import java.util.Locale;

/**
 * 字符串工具（金额、数字）。
 */
public class StringUtil {

    /**
     * 以分为单位的金额转元：整元不带小数（1200 → "12"），否则两位小数（1250 → "12.50"）。
     */
    public static String getMoneyInFloat(int cents) {
        if (cents % 100 == 0) {
            return String.valueOf(cents / 100);
        }
        // Negative amounts follow the same split: -1200 gives "-12" and -1250 gives "-12.50".
        return String.format(Locale.CHINA, "%.2f", cents / 100.0);
    }

    /**
     * 是否为数字（整数或小数，可带负号）；null 返回 false。
     */
    public static boolean isNumer(String str) {
        // Exponents, a leading plus and bare dots like "5." or ".5" don't match.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }
}

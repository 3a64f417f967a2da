/*
 * Turns possibly missing text into display text, with a slash for empty values. The two slash
 * methods share isNull, which counts whitespace-only text as empty.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

/**
 * 字符串显示工具：没有值的位置显示斜杠 "/"。
 */
public class StringUtils {

    private static final String XIEGANG = "/";

    /**
     * null 或空白显示 "/"，否则原样。
     */
    public static String IsNullStringToXiegang(String str) {
        return isNull(str) ? XIEGANG : str;
    }

    /**
     * 概率：null 或空白显示 "/"，否则加上百分号，如 "85" → "85%"。
     */
    public static String IsNullGLStringToXiegang(String str) {
        return isNull(str) ? XIEGANG : str + "%";
    }

    /**
     * 时间：null 显示 ""，否则原样。
     */
    public static String getNoNullTime(String time) {
        // Unlike the two slash methods, blank text passes through unchanged here.
        return time == null ? "" : time;
    }

    private static boolean isNull(String str) {
        return str == null || str.trim().isEmpty();
    }
}

/*
 * Converts the main server's date-time text to epoch milliseconds and back. parseAllDate uses
 * strToDateLong for non-numeric input, and formatters are created per call.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具（主服务器的时间文字 "yyyy-MM-dd HH:mm:ss"）。
 */
public class TimeUtils {

    private static final String ALL_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前年份，如 "2024"。
     */
    public static String getCurrentYearNumDate() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"（或只有日期 "yyyy-MM-dd"）转毫秒；null、空或解析不了时返回 0。
     */
    public static long strToDateLong(String strDate) {
        if (strDate == null || strDate.trim().isEmpty()) {
            return 0;
        }
        try {
            // parse(String) ignores trailing text after a match; date-only text fails here for
            // lack of a time and falls through to the date pattern.
            return new SimpleDateFormat(ALL_DATE, Locale.CHINA).parse(strDate.trim()).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(strDate.trim()).getTime();
            } catch (ParseException e1) {
                return 0;
            }
        }
    }

    /**
     * 完整的日期时间 "yyyy-MM-dd HH:mm:ss"：毫秒时间戳的文字会被格式化，其它日期文字统一成这个格式；
     * null 返回 ""，解析不了时原样返回。
     */
    public static String parseAllDate(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(ALL_DATE, Locale.CHINA);
        // Digits-only text is read as epoch milliseconds; a digit string too long for a long
        // throws NumberFormatException.
        if (time.matches("\\d+")) {
            return format.format(new Date(Long.parseLong(time)));
        }
        long millis = strToDateLong(time);
        // A zero result means failure, so the input text comes back unchanged.
        return millis == 0 ? time : format.format(new Date(millis));
    }
}

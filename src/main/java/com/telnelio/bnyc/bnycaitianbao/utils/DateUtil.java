/*
 * Turns server times into display text: epoch seconds become a full date-time, full date-time text
 * is cut to its date part, and playback milliseconds become a clock string. Each call creates its
 * own SimpleDateFormat.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示工具（视频课程服务器的时间）。
 */
public class DateUtil {

    /**
     * 秒级时间戳转 "yyyy-MM-dd HH:mm:ss"。
     */
    public static String timestampToString(int seconds) {
        // The long literal widens the product, so counts above about 2.1 million seconds don't
        // overflow int.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 的日期文字只取日期 "yyyy-MM-dd"；解析不了时原样返回（null 返回 ""）。
     */
    public static String dataToStr2(String date) {
        if (date == null) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 播放位置（毫秒）转 "mm:ss"，满一小时为 "HH:mm:ss"。
     */
    public static String generateTime(long time) {
        // Sub-second parts are dropped and hours are not wrapped: 3725000 ms gives 01:02:05, and
        // 125000 ms gives 02:05.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}

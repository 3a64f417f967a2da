/*
 * Holds one piece of shared state, the time of the last accepted click, used by the throttle. It
 * also maps the stored subject type to its label.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

/**
 * 通用工具。
 */
public class CommonUtil {

    /** 两次点击的最小间隔（毫秒） */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the throttle is shared by every caller: a click accepted on one button blocks
     * clicks on any other button for a second. It starts at 0, so the first click always passes.
     */
    private static long lastClickTime;

    /**
     * 距上一次被接受的点击不到 1 秒时返回 true（点得太快，应忽略）；否则记下本次时间并返回 false。
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Rejected clicks do not move the window. Example: a click is accepted at 10 000 ms, and
        // another at 10 600 ms is rejected because 600 < 1000. A click at 11 000 ms is then
        // accepted.
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    /**
     * 当前用户的科类：subjectType "1" 为文科，"2" 为理科，其它为新高考。
     */
    public static String getSubject() {
        String subjectType = SharePreferenceUtil.getUserInfo().getSubjectType();
        // The constant is on the left, so a null subjectType is safe to compare and falls through
        // to the last branch.
        if ("1".equals(subjectType)) {
            return "文科";
        } else if ("2".equals(subjectType)) {
            return "理科";
        } else {
            return "新高考";
        }
    }
}

/*
 * Static wrappers over JPushInterface. initPush sets debug logging and then initializes the SDK.
 * setAlias binds an alias under a caller-chosen sequence number, and deleteAlias removes it.
 * appPushAlias is the sequence number MainActivity passes when deleting.
 */
package com.telnelio.bnyc.bnycaitianbao.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class PushHelper {
    /**
     * Sequence number that tags alias operations so their results can be matched to the request.
     */
    public static final int appPushAlias = 2437;

    /**
     * 初始化Push推送服务
     */
    public static void initPush(boolean isShowPushLog, Context ct) {
        JPushInterface.setDebugMode(isShowPushLog);
        JPushInterface.init(ct);
    }

    /**
     * 设置唯一标识
     */
    public static void setAlias(Context ct, int sequence, String uniqueID) {
        Log.d("PushHelper", "setAlias: " + uniqueID);
        JPushInterface.setAlias(ct, sequence, uniqueID);
    }

    public static void deleteAlias(Context ct, int sequence) {
        JPushInterface.deleteAlias(ct, sequence);
    }
}

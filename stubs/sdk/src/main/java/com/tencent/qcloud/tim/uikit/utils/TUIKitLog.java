// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.utils.TUIKitLog (not served by any registry).
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/** TUIKit's log, written to android.util.Log. */
public class TUIKitLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

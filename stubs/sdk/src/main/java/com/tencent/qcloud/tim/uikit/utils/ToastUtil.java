// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.utils.ToastUtil (not served by any registry).
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /** Shows a long toast on the main thread, through TUIKit's application context. */
    public static void toastLongMessage(final String message) {
        final Context context = TUIKit.getAppContext();
        if (context == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}

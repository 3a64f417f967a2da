// Stand-in for the Tencent X5 web view SDK's com.tencent.smtt.sdk.QbSdk (not served by any registry).
// There is no X5 core here: the web views run on the system android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        /** Called when the core is ready. */
        void onCoreInitFinished();

        /** @param isX5Core true when the X5 core loaded, false when the system web view is used */
        void onViewInitFinished(boolean isX5Core);
    }

    /** Reports at once that the core is ready and that the system web view is the one in use. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}

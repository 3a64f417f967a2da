// Stand-in for Tencent IM TUIKit's entry class com.tencent.qcloud.tim.uikit.TUIKit (not served by any registry).
// init keeps the application context; login signs in through the IM stand-in (com.tencent.imsdk.TIMManager) and
// answers at once.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {

    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    /**
     * Called once from the Application: keeps its context. The stand-in's sign-in service needs neither the IM app
     * id nor the settings.
     */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
    }

    /** The application context; null until the kit is initialised. */
    public static Context getAppContext() {
        return sAppContext;
    }

    /** Signs userid in with its user signature; the callback is called at once. */
    public static void login(final String userid, String usersig, final IUIKitCallBack callback) {
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    /** Registers a listener for IM events (such as a forced sign-out); a listener is kept once. */
    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }
}

// Stand-in for Tencent IM TUIKit's entry class com.tencent.qcloud.tim.uikit.TUIKit (not served by any registry).
// Static members only, so later stand-ins (init, login, chat) can be added beside these.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {

    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    /** The application context; null until the kit is initialised. */
    public static Context getAppContext() {
        return sAppContext;
    }

    /** Registers a listener for IM events (such as a forced sign-out); a listener is kept once. */
    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }
}

// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.base.IMEventListener (not served by any registry).
package com.tencent.qcloud.tim.uikit.base;

/** IM events that TUIKit reports to the listeners added with TUIKit.addIMEventListener. */
public abstract class IMEventListener {

    /** The account has signed in on another device, so this one was signed out. */
    public void onForceOffline() {
    }
}

/*
 * Application class that stores the application Context in a static field, then initializes the
 * TUIKit messaging SDK and the push helper, passing it whether the app is debuggable.
 */
package com.telnelio.bnyc.bnycaitianbao.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.telnelio.bnyc.bnycaitianbao.im.signature.GenerateTestUserSig;
import com.telnelio.bnyc.bnycaitianbao.jpush.PushHelper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * 应用入口：保存全局 Context，初始化即时通讯（TUIKit）与推送（JPush）。
 */
public class MyApp extends Application {

    /**
     * Null until onCreate runs, so getContext returns null before that.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 即时通讯：登录（TUIKit.login）与 TUIKit.getAppContext() 都要先初始化
        TUIKit.init(this, GenerateTestUserSig.SDKAPPID, TUIKitConfigs.getConfigs());
        // 推送：登录后以学生 id 设置别名，调试包打印推送日志
        PushHelper.initPush((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, this);
    }
}

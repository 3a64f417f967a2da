package com.telnelio.bnyc.bnycaitianbao.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口：保存全局 Context。
 */
public class MyApp extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}

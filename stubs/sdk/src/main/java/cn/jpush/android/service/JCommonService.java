// Stand-in for the JPush Android client's cn.jpush.android.service.JCommonService (JPush push service; not served
// by any registry): the service that the app subclasses and registers so that the push core can run in it.
// The stand-in has no push connection, so the service does nothing and binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

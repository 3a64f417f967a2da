// Stand-in for the Baijiayun download manager's service com.baijiayun.download.DownloadService (the Baijiayun SDK is not
// served): the service that owns the download manager.
package com.baijiayun.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

    public static DownloadManager getDownloadManager(Context context) {
        return DownloadManager.getInstance(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the Baijiayun player SDK's entry class com.baijiahulian.BJVideoPlayerSDK (the Baijiayun SDK is not
// served): releaseDownloadClient stops the download manager's running tasks.
package com.baijiahulian;

import com.baijiayun.download.DownloadManager;

public class BJVideoPlayerSDK {

    private static final BJVideoPlayerSDK INSTANCE = new BJVideoPlayerSDK();

    public static BJVideoPlayerSDK getInstance() {
        return INSTANCE;
    }

    /** Pauses every running download (the downloads keep their state and can be started again). */
    public void releaseDownloadClient() {
        DownloadManager.releaseAll();
    }
}

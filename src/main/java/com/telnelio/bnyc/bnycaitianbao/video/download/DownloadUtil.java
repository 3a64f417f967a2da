/*
 * Builds a DownloadManager from the library's DownloadService, separate from DownloadManagerUtil's
 * static one, with its own target folder; init must run before the manager is used.
 */
package com.telnelio.bnyc.bnycaitianbao.video.download;

import android.content.Context;
import android.os.Environment;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadService;

public class DownloadUtil {
    private DownloadManager manager;
    private Context context;

    public DownloadUtil(Context context) {
        this.context = context;
    }

    public void init() {
        manager = DownloadService.getDownloadManager(context);
        manager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bb_video_downloaded/");
        manager.loadDownloadInfo(32975272L, 1);
    }
}

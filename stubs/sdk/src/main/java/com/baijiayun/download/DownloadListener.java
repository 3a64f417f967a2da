// Stand-in for the Baijiayun download manager's com.baijiayun.download.DownloadListener (the Baijiayun SDK is not
// served): a task's state changes, called on the main thread.
package com.baijiayun.download;

import com.baijiahulian.common.networkv2.HttpException;

public interface DownloadListener {

    void onProgress(DownloadTask task);

    void onError(DownloadTask task, HttpException e);

    void onPaused(DownloadTask task);

    void onStarted(DownloadTask task);

    void onFinish(DownloadTask task);

    void onDeleted(long taskId);
}

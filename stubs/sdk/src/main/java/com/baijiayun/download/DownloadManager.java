// Stand-in for the Baijiayun download manager com.baijiayun.download.DownloadManager (the Baijiayun SDK is not served;
// it downloads from Baijiayun's cloud). One manager per process keeps its tasks in memory. newDownloadTask hands back
// an RxJava 1 Observable of the task for a video id + token (an existing task for that video is handed back again;
// a missing id or token is an error). Tasks move New -> Downloading -> Finish on the main looper's clock (see
// DownloadTask), can be paused, started again and deleted.
package com.baijiayun.download;

import android.content.Context;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.constant.VideoDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DownloadManager {

    private static DownloadManager instance;

    private final List<DownloadTask> tasks = new ArrayList<>();
    private final File defaultFolder;
    private String targetFolder;
    private long nextSessionId = 1;

    private DownloadManager(Context context) {
        defaultFolder = new File(context.getFilesDir(), "bj_download");
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return instance;
    }

    /** Pauses every running task (BJVideoPlayerSDK.releaseDownloadClient). */
    public static synchronized void releaseAll() {
        if (instance != null) {
            for (DownloadTask task : instance.tasks) {
                task.pause();
            }
        }
    }

    public void setTargetFolder(String folder) {
        targetFolder = folder;
    }

    /** The tasks are kept in memory for the whole process, so there is nothing to read back here. */
    public void loadDownloadInfo(int type) {
    }

    public void loadDownloadInfo(long partnerId, int type) {
    }

    public List<DownloadTask> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    public DownloadTask getTaskByVideoId(long videoId) {
        for (DownloadTask task : tasks) {
            if (task.getVideoId() == videoId) {
                return task;
            }
        }
        return null;
    }

    /** Stops the task, deletes its file and forgets it. */
    public void deleteTask(DownloadTask task) {
        if (task == null || !tasks.remove(task)) {
            return;
        }
        task.cancel();
        task.deleteFiles();
        task.deleted();
    }

    public Observable<DownloadTask> newDownloadTask(final String videoName, final int videoId, final String token,
                                                    final List<VideoDefinition> definitions, final int encryptType,
                                                    final String extraInfo) {
        return Observable.defer(() -> {
            if (videoId <= 0 || token == null || token.isEmpty()) {
                return Observable.error(new HttpException(400, "视频不存在"));
            }
            DownloadTask task = getTaskByVideoId(videoId);
            if (task == null) {
                File folder = targetFolder == null ? defaultFolder : new File(targetFolder);
                DownloadModel model = new DownloadModel();
                model.sessionId = nextSessionId++;
                model.videoName = videoName;
                model.coverUrl = extraInfo;
                task = new DownloadTask(model, videoId, definitions == null || definitions.isEmpty() ? VideoDefinition.SD
                        : definitions.get(0), new File(folder, videoId + "_" + model.sessionId + ".mp4"));
                tasks.add(task);
            }
            return Observable.just(task);
        });
    }
}

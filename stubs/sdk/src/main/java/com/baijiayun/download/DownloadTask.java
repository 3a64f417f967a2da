// Stand-in for the Baijiayun download task com.baijiayun.download.DownloadTask (the Baijiayun SDK is not served; it
// downloads from Baijiayun's cloud). Downloading takes a chunk every half second of the main looper's clock: 4 MB in
// 1 MB chunks, then the task is Finish and its file is written to the target folder. pause/start, restart (from 0),
// cancel and deleteFiles move it through its states; the listener hears each change on the main thread.
package com.baijiayun.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.constant.DownloadType;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.download.constant.VideoDefinition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadTask {

    static final long TOTAL_LENGTH = 4L << 20;
    static final long CHUNK = 1L << 20;
    static final long TICK_MS = 500;
    /** Length of the video, in seconds. */
    static final long VIDEO_DURATION = 600;

    private final DownloadModel model;
    private final int videoId;
    private final VideoDefinition definition;
    private final File file;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private TaskStatus status = TaskStatus.New;
    private DownloadListener listener;
    private long speed;

    DownloadTask(DownloadModel model, int videoId, VideoDefinition definition, File file) {
        this.model = model;
        this.videoId = videoId;
        this.definition = definition;
        this.file = file;
        model.totalLength = TOTAL_LENGTH;
    }

    int getVideoId() {
        return videoId;
    }

    public void start() {
        if (status == TaskStatus.Downloading || status == TaskStatus.Finish) {
            return;
        }
        status = TaskStatus.Downloading;
        if (listener != null) {
            listener.onStarted(this);
        }
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (status != TaskStatus.Downloading) {
            return;
        }
        stop();
        if (listener != null) {
            listener.onPaused(this);
        }
    }

    /** Downloads again from the start. */
    public void restart() {
        handler.removeCallbacks(tick);
        deleteFiles();
        status = TaskStatus.New;
        start();
    }

    /** Stops the download, keeping what was downloaded. */
    public void cancel() {
        if (status == TaskStatus.Downloading) {
            stop();
        }
    }

    /** Deletes the downloaded file; an unfinished task starts over from 0. */
    public void deleteFiles() {
        file.delete();
        model.downloadLength = 0;
        if (status == TaskStatus.Finish) {
            status = TaskStatus.New;
        }
    }

    void deleted() {
        if (listener != null) {
            listener.onDeleted(model.sessionId);
        }
    }

    public DownloadModel getDownloadInfo() {
        return model;
    }

    public DownloadModel getVideoDownloadInfo() {
        return model;
    }

    /** Bytes per second while downloading. */
    public long getSpeed() {
        return speed;
    }

    public long getTotalLength() {
        return model.totalLength;
    }

    public long getDownloadedLength() {
        return model.downloadLength;
    }

    public DownloadType getDownloadType() {
        return DownloadType.Video;
    }

    public String getFileName() {
        return model.videoName;
    }

    public long getVideoDuration() {
        return VIDEO_DURATION;
    }

    public TaskStatus getTaskStatus() {
        return status;
    }

    /** The downloaded file (it exists once the task is Finish). */
    public String getVideoFilePath() {
        return file.getAbsolutePath();
    }

    /** Percent downloaded. */
    public int getProgress() {
        return (int) (model.downloadLength * 100 / model.totalLength);
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    private void stop() {
        handler.removeCallbacks(tick);
        status = TaskStatus.Pause;
        speed = 0;
    }

    private void tick() {
        model.downloadLength = Math.min(model.totalLength, model.downloadLength + CHUNK);
        speed = CHUNK * 1000 / TICK_MS;
        if (model.downloadLength < model.totalLength) {
            if (listener != null) {
                listener.onProgress(this);
            }
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        speed = 0;
        try {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("video " + videoId + " " + definition).getBytes("UTF-8"));
            }
        } catch (IOException e) {
            status = TaskStatus.Error;
            if (listener != null) {
                listener.onError(this, new HttpException(500, "文件写入失败"));
            }
            return;
        }
        status = TaskStatus.Finish;
        if (listener != null) {
            listener.onFinish(this);
        }
    }
}

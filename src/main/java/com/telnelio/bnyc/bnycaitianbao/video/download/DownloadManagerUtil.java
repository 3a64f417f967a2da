/*
 * Wraps a Baijiayun DownloadManager so the app can queue and control offline video downloads.
 * getInstance starts CustomDownloadService and, through init, keeps the manager that service
 * supplies in a static field, points it at disk_path and loads saved download info; later calls
 * reuse the cached wrapper. The static getDownloadInfo overloads start new downloads: once storage
 * permission is granted, they ask the server for a chapter's video id and token, then create and
 * start a task. The instance methods act on an existing task, found by video id through the shared
 * manager.
 */
package com.telnelio.bnyc.bnycaitianbao.video.download;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoDetailBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoInfoBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.StringCallBack;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions.PermissionsManager;
import com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions.PermissionsResultAction;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.DownloadType;
import com.baijiayun.download.constant.VideoDefinition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * manager and instance are static, so every caller shares one download manager once init has run.
 */
public class DownloadManagerUtil {
    private Context context;
    private static DownloadManager manager;
    private static DownloadManagerUtil instance;

    /**
     * Built once at class load from the external storage root; isFolderExists creates it on demand
     * before it becomes the target folder.
     */
    public static String disk_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/video_downloaded/";
    /**
     * Passed as-is to every newDownloadTask call here; it is a public mutable list, so changes
     * made elsewhere affect tasks created later.
     */
    public static List<VideoDefinition> definitionList = new ArrayList<>(Arrays.asList(VideoDefinition._720P, VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P));


    public static DownloadManagerUtil getInstance(Context context) {
        // A non-null manager shows that init has run, and instance was set in that same call, so
        // the cached wrapper is returned.
        if (manager != null) {
            return instance;
        } else {
            context.startService(new Intent(context, CustomDownloadService.class));
            // init starts the service again, stores the manager statically and makes this new
            // object the cached instance.
            return new DownloadManagerUtil().init(context);
        }
    }

    public DownloadManager getManager() {
        return manager;
    }

    public DownloadManagerUtil init(Context context) {
        context.startService(new Intent(context, CustomDownloadService.class));
        // The manager comes from the service class and goes into the static field, replacing any
        // manager held before.
        manager = CustomDownloadService.getDownloadManager(context);
        // The target folder changes only when disk_path exists or mkdirs succeeds; otherwise the
        // manager's folder is left as it was.
        if (isFolderExists(disk_path)) {
            manager.setTargetFolder(disk_path);

        }
        manager.loadDownloadInfo(1);
        instance = this;
        return instance;
    }

    /**
     * Both storage permissions are requested before any network call in getDownloadInfo, and the
     * downloads are written under external storage.
     */
    static final String[] pers = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Nothing runs until storage permission is granted. On most outcomes stringCallBack receives
     * the same text the toast shows, parse errors included. A network failure never calls it.
     */
    public static void getDownloadInfo(Activity context, int id, VideoInfoBean.DataBean.ListBean.ChildBean childBean, final StringCallBack stringCallBack) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context, pers, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // Shown before the request and dismissed in both onResponse and onFailure.
                final CustomProgressDialog loading = new CustomProgressDialog(context);
                loading.show();
                // The numeric id goes out as a string together with the stored mobile number.
                ReaderApi.getInstanceVideo().getAppRoomCode(id + "", SharePreferenceUtil.getMobile()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                // string() consumes the body, so it is read only once, straight
                                // into the parser; a malformed body throws JSONException and takes
                                // the failure path.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // Expected shape is code plus data.chapter_info holding video_id
                                // and token. For example, code 200 with video_id 5 creates a task
                                // for video 5, while any other code shows msg instead. A missing
                                // key also lands in the JSONException branch.
                                if (jsonObject.getInt("code") == 200) {
                                    int videoId = jsonObject.getJSONObject("data").getJSONObject("chapter_info").getInt("video_id");
                                    String token = jsonObject.getJSONObject("data").getJSONObject("chapter_info").getString("token");
                                    // Uses DownloadManager.getInstance rather than the static
                                    // manager field, so the folder and saved info are applied
                                    // again on this instance on every request.
                                    DownloadManager manager = DownloadManager.getInstance(context);
                                    if (isFolderExists(disk_path)) {
                                        manager.setTargetFolder(disk_path);
                                    }
                                    manager.loadDownloadInfo(1);

                                    // The task is named after the chapter title, and both handlers
                                    // are moved to the main thread before they show toasts.
                                    manager.newDownloadTask(childBean.getChapter_title(), videoId, token, definitionList, 0, "")
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<DownloadTask>() {
                                                @Override
                                                public void call(DownloadTask downloadTask) {
                                                    // Starting the emitted task begins the download; the
                                                    // callback then gets the same text as the toast.
                                                    downloadTask.start();
                                                    ToastUtil.show("已开始下载,请去离线中心查看");
                                                    stringCallBack.callBack("已开始下载,请去离线中心查看");
                                                }
                                            }, new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    ToastUtil.show("下载失败");
                                                    stringCallBack.callBack("下载失败");
                                                }
                                            });
                                } else {
                                    // The server's msg is shown and passed on unchanged, so the
                                    // caller sees the server's own reason.
                                    ToastUtil.show(jsonObject.getString("msg"));
                                    stringCallBack.callBack(jsonObject.getString("msg"));
                                }
                            } else {
                                ToastUtil.show("下载失败");
                                stringCallBack.callBack("下载失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show("下载失败");
                            stringCallBack.callBack("下载失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.show("下载失败");
                            stringCallBack.callBack("下载失败");
                        }
                        // Reached after every handled branch, both catches included; the dialog
                        // does not wait for the task subscription to report back.
                        loading.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The dialog still closes here, so the screen is not left behind the
                        // progress dialog.
                        ToastUtil.showNetError();
                        loading.dismiss();
                    }
                });
            }

            // Denial is ignored: no toast, no request and no callback.
            @Override
            public void onDenied(String permission) {

            }
        });
    }



    /**
     * Same flow as the overload above, but without a callback. Parse errors are logged and show
     * a failure toast.
     */
    public static void getDownloadInfo(Activity context, String id, VideoDetailBean.DataBean.ExpendParentBean.ExpendChildBean childBean) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context, pers, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                final CustomProgressDialog loading = new CustomProgressDialog(context);
                loading.show();
                // id is already a String here, so appending "" leaves it unchanged.
                ReaderApi.getInstanceVideo().getAppRoomCode(id + "", SharePreferenceUtil.getMobile()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                if (jsonObject.getInt("code") == 200) {
                                    int videoId = jsonObject.getJSONObject("data").getJSONObject("chapter_info").getInt("video_id");
                                    String token = jsonObject.getJSONObject("data").getJSONObject("chapter_info").getString("token");

                                    if (jsonObject.getInt("code") == 200) {
                                        DownloadManager manager = DownloadManager.getInstance(context);
                                        if (isFolderExists(disk_path)) {
                                            manager.setTargetFolder(disk_path);
                                        }
                                        manager.loadDownloadInfo(1);

                                        manager.newDownloadTask(childBean.getChapter_title(), videoId, token, definitionList, 0, "")
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Action1<DownloadTask>() {
                                                    @Override
                                                    public void call(DownloadTask downloadTask) {
                                                        // Only a toast reports the start, because this
                                                        // overload has no callback.
                                                        downloadTask.start();
                                                        ToastUtil.show("已开始下载,请去离线中心查看");
                                                    }
                                                }, new Action1<Throwable>() {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        ToastUtil.show("下载失败");
                                                    }
                                                });
                                    } else {
                                        ToastUtil.show("下载失败");
                                    }

                                } else {
                                    ToastUtil.show(jsonObject.getString("msg"));
                                }
                            } else {
                                ToastUtil.show("下载失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show("下载失败");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.show("下载失败");
                        }
                        // As in the first overload, the dialog closes after parsing, not after the
                        // download task is created.
                        loading.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastUtil.showNetError();
                        loading.dismiss();
                    }
                });
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    /**
     * Each task method below looks the task up by video id on every call through the static
     * manager, so init must have run first.
     */
    public void start(long videoId) {
        manager.getTaskByVideoId(videoId).start();
    }

    public void pause(long videoId) {
        manager.getTaskByVideoId(videoId).pause();
    }

    public void restart(long videoId) {
        manager.getTaskByVideoId(videoId).restart();
    }

    public void cancel(long videoId) {
        manager.getTaskByVideoId(videoId).cancel();
    }

    public void deleteFiles(long videoId) {
        manager.getTaskByVideoId(videoId).deleteFiles();
    }

    public DownloadModel getDownloadInfo(long videoId) {
        return manager.getTaskByVideoId(videoId).getDownloadInfo();
    }

    /**
     * Reads a second model from the same task, next to the one getDownloadInfo returns.
     */
    public DownloadModel getVideoDownloadInfo(long videoId) {
        return manager.getTaskByVideoId(videoId).getVideoDownloadInfo();
    }

    public long getSpeed(long videoId) {
        return manager.getTaskByVideoId(videoId).getSpeed();
    }

    public long getTotalLength(long videoId) {
        return manager.getTaskByVideoId(videoId).getTotalLength();
    }

    public long getDownloadedLength(long videoId) {
        // Read together with getTotalLength from the same looked-up task.
        return manager.getTaskByVideoId(videoId).getDownloadedLength();
    }

    public DownloadType getDownloadType(long videoId) {
        return manager.getTaskByVideoId(videoId).getDownloadType();
    }

    public String getFileName(long videoId) {
        return manager.getTaskByVideoId(videoId).getFileName();
    }

    public long getVideoDuration(long videoId) {
        return manager.getTaskByVideoId(videoId).getVideoDuration();
    }

    /**
     * Returns true if the path already exists; otherwise returns the result of mkdirs, which also
     * creates missing parent folders.
     */
    public static boolean isFolderExists(String strFolder) {
        File file = new File(strFolder);

        // A path that exists as a plain file also returns true, because exists() is true and
        // mkdirs is skipped.
        if (!file.exists() && !file.isDirectory()) {
            return file.mkdirs();
        }
        return true;
    }
}

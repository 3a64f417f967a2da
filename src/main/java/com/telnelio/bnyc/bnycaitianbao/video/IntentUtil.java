/*
 * Static helpers that open video, live and playback screens or place an order, each first showing
 * a progress dialog and then making one network request. gotoVideo, gotoLive and gotoBackPlay send
 * the same room-code request for a chapter id and the user's stored mobile number, then read
 * different fields of data.chapter_info from the JSON reply; appDownOrder uses an Rx stream
 * instead. In the three room-code methods every reply and failure path dismisses that call's
 * dialog, and errors end in a toast rather than reaching the caller; appDownOrder passes errors to
 * its callback.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telnelio.bnyc.bnycaitianbao.bean.video.DownOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoInfoBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;

public class IntentUtil {
    /**
     * Receives appDownOrder's result or error after the stream switches to the main thread.
     */
    public interface NetCallBack<T> {
        void onNext(T t);

        void onError(Throwable e);
    }

    /**
     * Gets the room id and token that gotoBackPlay read from chapter_info.
     */
    public interface BackplayCallback {
        void OnCallback(long roomId, String token);
    }

    /**
     * Gets the student_code that gotoLive read from chapter_info.
     */
    public interface GotoLiveCallback {
        void OnCallback(String studentCode);
    }
    /**
     * Gets the fully built VideoActivity intent from gotoVideo, so the caller decides how to start
     * it.
     */
    public interface GotoVideoCallback {
        void OnCallback(Intent intent);
    }


    /**
     * This field is shared by all request methods, and each new call replaces it. Each response
     * handler dismisses the dialog its own call showed.
     */
    private static CustomProgressDialog loading;

    /**
     * 观看视频
     */
    public static void gotoVideo(int id, VideoInfoBean.DataBean.ListBean.ChildBean item, Context context, boolean isBackIntent,GotoVideoCallback itemClick1) {
        // The handlers below use the final local, not the field; reading loading there would see
        // whichever dialog the newest call created.
        loading = new CustomProgressDialog(context);
        loading.show();
        final CustomProgressDialog dialog = loading;
        ReaderApi.getInstanceVideo().getAppRoomCode("" + id, SharePreferenceUtil.getMobile()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, bad JSON or a missing key throws into the catch below, which
                    // shows the generic message.
                    JSONObject object = new JSONObject(response.body().string());
                    int code = object.getInt("code");
                    if (code == 200) {
                        int videoId = object.getJSONObject("data").getJSONObject("chapter_info").getInt("video_id");
                        String videoToken = object.getJSONObject("data").getJSONObject("chapter_info").getString("token");
                        // Both checks must pass; for example a video_id of 0 shows the server's
                        // msg instead of opening the player.
                        if (videoId > 0 && videoToken != null) {
                            Intent intent = new Intent(context, VideoActivity.class);
                            // These extra keys must match what VideoActivity.initData reads.
                            intent.putExtra("Chapter_Id", id + "");
                            intent.putExtra("Video_id", videoId);
                            intent.putExtra("Video_token", videoToken);
                            intent.putExtra("Video_title", item.getChapter_title());
                            // Three outcomes: no callback and not a back intent starts the
                            // activity; a non-null callback receives the intent; a back intent
                            // with no callback builds the intent and does nothing more with it.
                            if (itemClick1 == null && !isBackIntent) {
                                context.startActivity(intent);
                            } else if (itemClick1 != null) {
                                itemClick1.OnCallback(intent);
                            }
                        } else {
                            ToastUtil.show(object.getString("msg"));
                        }
                    } else {
                        ToastUtil.show("此视频暂时无法观看");
                        Log.d("video_try1", "xxxx");
                    }
                } catch (Exception e) {
                    ToastUtil.show("此视频暂时无法观看");
                    Log.d("video_try2", e.getMessage());
                }
                // Reached after success and after every caught error, so the dialog closes on each
                // reply path.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure: no JSON is read, a network-error toast is shown and the
                // dialog still closes.
                ToastUtil.showNetError();
                dialog.dismiss();
            }
        });
    }

    /**
     * 观看本地视频
     */
    public static void jumpLocalVideo(Context context, String chapterId, String fileCache, String title) {
        // Opens the player on a saved file with no request; is_Local makes VideoActivity play
        // Video_path and skip position reports.
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("Chapter_Id", chapterId);
        intent.putExtra("Video_path", fileCache);
        intent.putExtra("Video_title", title);
        intent.putExtra("is_Local", true);
        context.startActivity(intent);
    }

    /**
     * 观看直播
     */
    public static void gotoLive(int id, Context context, GotoLiveCallback itemClick) {
        loading = new CustomProgressDialog(context);
        loading.show();
        final CustomProgressDialog dialog = loading;
        ReaderApi.getInstanceVideo().getAppRoomCode("" + id, SharePreferenceUtil.getMobile()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    int code = object.getInt("code");
                    if (code == 200) {
                        // student_code is passed on unchecked; itemClick must be non-null, since a
                        // null one throws inside the try and ends in the generic message.
                        String code1 = object.getJSONObject("data").getJSONObject("chapter_info").getString("student_code");
                        itemClick.OnCallback(code1);
                    } else {
                        // Any non-200 code shows the server's own msg, unlike gotoVideo's fixed
                        // text.
                        ToastUtil.show(object.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtil.show("此视频暂时无法观看");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showNetError();
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests an order for the stored mobile number with the fixed value "4" and the two given
     * strings; network work runs on the io scheduler and results are observed on the main thread.
     */
    public static void appDownOrder(@Field("shop_id") String v, @Field("order_type") String t, NetCallBack<DownOrderBean> callback, Context context) {
        loading = new CustomProgressDialog(context);
        loading.show();
        final CustomProgressDialog dialog = loading;
        ReaderApi.getInstanceVideo().appDownOrder(SharePreferenceUtil.getMobile(), "4", v, t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DownOrderBean bean) {
                        // callback must be non-null; it runs before the dialog closes.
                        callback.onNext(bean);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void gotoBackPlay(int id, Context context,BackplayCallback callback) {
        loading = new CustomProgressDialog(context);
        loading.show();
        final CustomProgressDialog dialog = loading;
        ReaderApi.getInstanceVideo().getAppRoomCode("" + id, SharePreferenceUtil.getMobile()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    int code = object.getInt("code");
                    if (code == 200) {
                        // This local id is the room id from the reply, not the chapter id passed
                        // in, which it hides inside this method.
                        long id = object.getJSONObject("data").getJSONObject("chapter_info").getLong("room_id");
                        String type = object.getJSONObject("data").getJSONObject("chapter_info").getString("token");
                        // A room id of 0 or less shows the server's msg instead of calling back.
                        if (id > 0 && type != null) {
                            callback.OnCallback(id,type);
                        } else {
                            ToastUtil.show(object.getString("msg"));
                        }
                    } else {
                        ToastUtil.show("此视频暂时无法观看");
                    }
                } catch (Exception e) {
                    ToastUtil.show("此视频暂时无法观看");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showNetError();
                dialog.dismiss();
            }
        });
    }
}

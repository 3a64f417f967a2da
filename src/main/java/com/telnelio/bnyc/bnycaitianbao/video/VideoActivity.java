/*
 * Plays a chapter video either from a local file or online by video id and token, and reports the
 * current play position to the server for online videos only. initData reads the intent extras
 * written by IntentUtil, configures the player controls and starts playback; sendRecord sends the
 * position on back, on the player's pause, error and completion events, and on a repeating handler
 * task. onResume restarts that task, onPause stops it, and onDestroy stops it and releases the
 * player.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppPlayBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ContentUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoActivity extends BaseActivity implements OnPlayerViewListener {
    private ImageView titleBackImg;
    private TextView titleTitleTv;
    private Button titleRightBtn;
    private BJPlayerView playerView;
    /**
     * id and token are used only for online playback, and videoPath only when isLocal is true.
     */
    private int id;
    private String token;
    private String title;
    private String videoPath;
    private boolean isLocal;
    private String chapterId;


    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        playerView = (BJPlayerView) bindView(R.id.video_player);
    }

    @Override
    protected void initData() {
        chapterId = getIntent().getStringExtra("Chapter_Id");
        // Missing extras give 0 and false, so an absent is_Local means online playback.
        id = getIntent().getIntExtra("Video_id", 0);
        token = getIntent().getStringExtra("Video_token");
        title = getIntent().getStringExtra("Video_title");
        videoPath = getIntent().getStringExtra("Video_path");
        isLocal = getIntent().getBooleanExtra("is_Local", false);
        BJTopViewPresenter topPresenter = new BJTopViewPresenter(playerView.getTopView());
        topPresenter.setTitle(title);
        topPresenter.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position before finishing; the request is asynchronous and its result
                // is not awaited.
                sendRecord(null);
                finish();
            }
        });
        playerView.setTopPresenter(topPresenter);
        BJBottomViewPresenter bottomPresenter = new BJBottomViewPresenter(playerView.getBottomView());
        playerView.setBottomPresenter(bottomPresenter);
        BJCenterViewPresenter centerPresenter = new BJCenterViewPresenter(playerView.getCenterView());
        playerView.setCenterPresenter(centerPresenter);
        // The partner id is set before a path or video id is given, and playVideo comes only after
        // the listener and memory play are set.
        playerView.initPartner(ContentUtil.getPartnerId());
        if (isLocal) {
            playerView.setVideoPath(videoPath);
        } else {
            playerView.setVideoId(id, token);
        }
        playerView.setOnPlayerViewListener(this);
        playerView.setMemoryPlayEnable(true);
        playerView.playVideo();
        // Starts the periodic position reports. onResume removes this post and posts the task
        // afresh, so one chain runs.
        mHanlder.post(task);
    }

    @Override
    public void onBackPressed() {
        sendRecord(null);
        finish();
    }

    /**
     * Returns at once for local playback; otherwise posts the chapter id and current position on
     * the io scheduler and handles the reply on the main thread. callback runs only on code 200,
     * every caller here passes null, and errors are ignored.
     */
    private void sendRecord(Callback callback) {
        if (isLocal) return;
        ReaderApi.getInstanceVideo().appPlay(SharePreferenceUtil.getMobile(), "" + chapterId, "" + playerView.getCurrentPosition())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppPlayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppPlayBean bean) {
                        if (bean.getCode() == 200) {
                            if (callback != null) {
                                callback.back();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onVideoInfoInitialized(BJPlayerView playerView, HttpException exception) {

    }

    @Override
    public String getVideoTokenWhenInvalid() {
        return null;
    }

    @Override
    public void onVideoPrepared(BJPlayerView playerView) {

    }

    @Override
    public void onUpdatePosition(BJPlayerView playerView, int position) {

    }

    @Override
    public void onPlay(BJPlayerView playerView) {

    }

    @Override
    public void onPause(BJPlayerView playerView) {
        // This is the player's pause event, separate from the activity's onPause below.
        sendRecord(null);
    }

    @Override
    public void onSeekComplete(BJPlayerView playerView, int seekPosition) {

    }

    @Override
    public void onError(BJPlayerView playerView, int errorType) {
        sendRecord(null);
    }

    @Override
    public void onPlayCompleted(BJPlayerView playerView, VideoItem item, SectionItem sectionItem) {
        sendRecord(null);
    }

    @Override
    public void onCaton(BJPlayerView playerView) {

    }

    @Override
    public void onSpeedUp(BJPlayerView playerView, float speedUp) {

    }

    @Override
    public void onVideoDefinition(BJPlayerView playerView, int position) {

    }

    /**
     * Optional hook for sendRecord, called only after the server accepts a report.
     */
    interface Callback {
        void back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
            // Removing first leaves exactly one pending task, so repeated resumes never stack
            // timers.
            mHanlder.removeCallbacks(task);
            mHanlder.post(task);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
            // Stops reports while the screen is hidden; the next onResume posts the task at once,
            // sending a report straight away.
            mHanlder.removeCallbacks(task);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
            // Removes the pending task so it cannot fire after the player has been destroyed.
            mHanlder.removeCallbacks(task);
        }
    }

    /**
     * Handler bound to the thread that creates the activity; handleMessage only calls super, so
     * the message 1 sent by task has no effect.
     */
    private Handler mHanlder = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    // Reports the play position once a minute while the screen is active
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            sendRecord(null);
            mHanlder.sendEmptyMessage(1);
            // Each run reposts itself: a post at time 0 sends a report at once, then at 60000 ms,
            // 120000 ms and so on until it is removed.
            mHanlder.postDelayed(this, 60000);
        }
    };

}

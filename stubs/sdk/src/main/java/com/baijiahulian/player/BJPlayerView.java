// Stand-in for the Baijiayun on-demand player view com.baijiahulian.player.BJPlayerView (the Baijiayun SDK is not
// served; it renders through native code). It decodes nothing: a video given by id + token (or by a path) "plays"
// on the main looper's clock, 10 minutes long, reporting prepared / play / pause / completion to its listener, and
// getCurrentPosition() is the time played in ms. With memory play on, a video resumes where it was left.
package com.baijiahulian.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BJPlayerView extends FrameLayout {

    /** Length of every video. */
    public static final long DURATION_MS = 10 * 60 * 1000L;
    /** Error type: no video id / token or no such file. */
    static final int ERROR_NO_VIDEO = -1;
    /** Remembered positions (memory play), by video. */
    private static final Map<String, Long> MEMORY = new HashMap<>();

    private final LinearLayout topView;
    private final FrameLayout centerView;
    private final LinearLayout bottomView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;

    private OnPlayerViewListener listener;
    private BJTopViewPresenter topPresenter;
    private BJBottomViewPresenter bottomPresenter;
    private BJCenterViewPresenter centerPresenter;
    private long partnerId;
    private int videoId;
    private String token;
    private String path;
    private boolean memoryPlay;
    private boolean prepared;
    private boolean playing;
    private boolean pausedByHost;
    private long position;
    private long playingSince;

    public BJPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topView = new LinearLayout(context);
        topView.setOrientation(LinearLayout.HORIZONTAL);
        ImageView back = new ImageView(context);
        back.setTag(BJTopViewPresenter.TAG_BACK);
        back.setImageResource(android.R.drawable.ic_media_previous);
        TextView title = new TextView(context);
        title.setTag(BJTopViewPresenter.TAG_TITLE);
        title.setTextColor(0xffffffff);
        topView.addView(back);
        topView.addView(title);
        centerView = new FrameLayout(context);
        bottomView = new LinearLayout(context);
        addView(centerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(topView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(bottomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getTopView() {
        return topView;
    }

    public View getBottomView() {
        return bottomView;
    }

    public View getCenterView() {
        return centerView;
    }

    public void setTopPresenter(BJTopViewPresenter presenter) {
        topPresenter = presenter;
    }

    public void setBottomPresenter(BJBottomViewPresenter presenter) {
        bottomPresenter = presenter;
    }

    public void setCenterPresenter(BJCenterViewPresenter presenter) {
        centerPresenter = presenter;
    }

    public void initPartner(long partnerId) {
        this.partnerId = partnerId;
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public void setVideoId(int videoId, String token) {
        this.videoId = videoId;
        this.token = token;
    }

    public void setOnPlayerViewListener(OnPlayerViewListener listener) {
        this.listener = listener;
    }

    public void setMemoryPlayEnable(boolean enable) {
        memoryPlay = enable;
    }

    /** Loads the video (on the main looper) and starts it once prepared. */
    public void playVideo() {
        handler.post(this::prepare);
    }

    /** Position played in ms. */
    public int getCurrentPosition() {
        // The position comes from the main looper's uptime clock since play started, not from
        // decoded frames, so it advances with no picture drawn, unlike the real player, which
        // reports the position of the video it decodes.
        long p = playing ? position + SystemClock.uptimeMillis() - playingSince : position;
        return (int) Math.min(p, DURATION_MS);
    }

    public void onResume() {
        if (pausedByHost) {
            pausedByHost = false;
            play();
        }
    }

    public void onPause() {
        if (playing) {
            pause();
            pausedByHost = true;
            if (listener != null) {
                listener.onPause(this);
            }
        }
    }

    public void onDestroy() {
        if (playing) {
            pause();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private String key() {
        return path != null && !path.isEmpty() ? path : "id:" + videoId;
    }

    private void prepare() {
        boolean byPath = path != null && !path.isEmpty();
        boolean found = byPath ? !path.startsWith("/") || new File(path).isFile()
                : partnerId > 0 && videoId > 0 && token != null && !token.isEmpty();
        if (!found) {
            if (listener != null) {
                listener.onVideoInfoInitialized(this, new HttpException(404, "视频不存在"));
                listener.onError(this, ERROR_NO_VIDEO);
            }
            return;
        }
        prepared = true;
        Long remembered = MEMORY.get(key());
        position = memoryPlay && remembered != null ? remembered : 0;
        if (listener != null) {
            listener.onVideoInfoInitialized(this, null);
            listener.onVideoPrepared(this);
        }
        play();
    }

    private void play() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        // Completion is only a timer set for the rest of the fixed ten minutes, e.g. 600000 -
        // 240000 = 360000 ms after resuming at four minutes, whereas the real player completes
        // when the video's own stream ends.
        handler.postDelayed(completion, DURATION_MS - position);
        if (listener != null) {
            listener.onPlay(this);
        }
    }

    private void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(completion);
        MEMORY.put(key(), position);
    }

    private void complete() {
        position = DURATION_MS;
        playing = false;
        MEMORY.remove(key());
        if (listener != null) {
            VideoItem item = new VideoItem();
            item.videoId = videoId;
            item.duration = DURATION_MS;
            listener.onPlayCompleted(this, item, new SectionItem());
        }
    }
}

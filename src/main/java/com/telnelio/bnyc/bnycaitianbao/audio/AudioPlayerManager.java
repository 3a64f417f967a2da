/*
 * Keeps one process-wide ExoPlayer behind a lazily built singleton and drives it through a fixed
 * lifecycle: newPlayer, or the first playWithCompletionListener, builds it; the play, pause, stop
 * and speed calls act on it; release frees it and drops the listener. The chosen speed is stored
 * in this object, not in the player, so it carries over to every new player. At most one listener
 * is attached at a time, and each play call swaps it.
 */
package com.telnelio.bnyc.bnycaitianbao.audio;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * 音频播放（ExoPlayer）：全应用共用一个播放器，一次只播一段音频（如港澳台测评的听力题）。
 * 须在主线程调用。
 */
public class AudioPlayerManager {

    /**
     * 倍速档位：switchSpeed 的参数为下标，0 为原速，5 为 0.75 倍速。
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 0.75f};

    /**
     * Created once, on the first getInstance call; the Context passed to later calls is ignored.
     */
    private static AudioPlayerManager instance;

    private final Context context;
    private SimpleExoPlayer player;
    private Player.EventListener listener;
    private float speed = SPEEDS[0];

    private AudioPlayerManager(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayerManager(context);
        }
        return instance;
    }

    /**
     * 新建播放器，原有的播放器先释放。
     */
    public void newPlayer() {
        release();
        player = new SimpleExoPlayer.Builder(context).build();
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /**
     * 切换倍速
     *
     * @param index 倍速档位（见 SPEEDS），超出范围时为原速
     */
    public void switchSpeed(int index) {
        // Index 2 gives 1.5f and index 5 gives 0.75f; -1 or 6 both fall back to 1.0f.
        speed = index >= 0 && index < SPEEDS.length ? SPEEDS[index] : SPEEDS[0];
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    /**
     * 播放网络音频，播放状态（如播放结束 Player.STATE_ENDED）回调给 listener；此前的 listener 不再回调。
     */
    public void playWithCompletionListener(String url, Player.EventListener listener) {
        if (player == null) {
            // Builds the player on first use, with the stored speed already applied.
            newPlayer();
        }
        // The old listener is detached before the new one is stored, so only the current caller
        // gets state callbacks; a null listener means none.
        if (this.listener != null) {
            player.removeListener(this.listener);
        }
        this.listener = listener;
        if (listener != null) {
            player.addListener(listener);
        }
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * 播放中则暂停，暂停中则继续
     */
    public void playOrPause() {
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    /**
     * 停止播放
     *
     * @param reset 是否同时清除已设置的音频
     */
    public void stop(boolean reset) {
        if (player != null) {
            player.stop(reset);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * 释放播放器（页面关闭时调用）
     */
    public void release() {
        if (player != null) {
            if (listener != null) {
                player.removeListener(listener);
            }
            player.release();
            player = null;
        }
        listener = null;
    }
}

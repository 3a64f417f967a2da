// Stand-in for the Baijiayun playback room com.baijia.player.playback.PBRoom (the Baijiayun SDK is not served).
// enterRoom answers on the main looper: a room id > 0 with a token is entered (launch steps, then success),
// anything else fails with an LPError. Once entered, the bound BJPlayerView plays the replay and its events go to
// the room's OnPlayerListener. quitRoom stops it.
package com.baijia.player.playback;

import android.os.Handler;
import android.os.Looper;

import com.baijia.player.playback.mocklive.OnPlayerListener;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

public class PBRoom implements LiveRoom {

    private static final int LAUNCH_STEPS = 2;

    private final long roomId;
    private final String token;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BJPlayerView playerView;
    private OnPlayerListener playerListener;
    private boolean entered;

    PBRoom(long roomId, String token) {
        this.roomId = roomId;
        this.token = token;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    public void enterRoom(final LPLaunchListener listener) {
        handler.post(() -> {
            // Only the room id and whether a token was given are checked here, and no request goes
            // to Baijiayun's servers, so any positive id with a non-empty token is entered. The
            // SDK instead looks the replay up on its service first, so it can also fail for
            // replays that do not exist there.
            if (roomId <= 0 || token == null || token.isEmpty()) {
                listener.onLaunchError(new LPError(404, "回放不存在"));
                return;
            }
            for (int step = 1; step <= LAUNCH_STEPS; step++) {
                listener.onLaunchSteps(step, LAUNCH_STEPS);
            }
            entered = true;
            listener.onLaunchSuccess(PBRoom.this);
            startPlayer();
        });
    }

    public void bindPlayerView(BJPlayerView playerView) {
        this.playerView = playerView;
        startPlayer();
    }

    public void setOnPlayerListener(OnPlayerListener listener) {
        this.playerListener = listener;
    }

    public void quitRoom() {
        handler.removeCallbacksAndMessages(null);
        if (playerView != null) {
            playerView.onDestroy();
        }
        entered = false;
    }

    private void startPlayer() {
        if (!entered || playerView == null) {
            return;
        }
        playerView.setVideoPath("bjcloud://playback/" + roomId + "?token=" + token);
        playerView.setOnPlayerViewListener(new Forward());
        playerView.playVideo();
    }

    /** Hands the player's events to the room's listener. */
    private final class Forward implements OnPlayerViewListener {
        @Override
        public void onVideoInfoInitialized(BJPlayerView v, HttpException e) {
            if (playerListener != null) {
                playerListener.onVideoInfoInitialized(v, e == null ? BJPlayerView.DURATION_MS : 0, e);
            }
        }

        @Override
        public String getVideoTokenWhenInvalid() {
            return token;
        }

        @Override
        public void onVideoPrepared(BJPlayerView v) {
            if (playerListener != null) {
                playerListener.onVideoPrepared(v);
            }
        }

        @Override
        public void onUpdatePosition(BJPlayerView v, int position) {
            if (playerListener != null) {
                playerListener.onUpdatePosition(v, position);
            }
        }

        @Override
        public void onPlay(BJPlayerView v) {
            if (playerListener != null) {
                playerListener.onPlay(v);
            }
        }

        @Override
        public void onPause(BJPlayerView v) {
            if (playerListener != null) {
                playerListener.onPause(v);
            }
        }

        @Override
        public void onSeekComplete(BJPlayerView v, int seekPosition) {
            if (playerListener != null) {
                playerListener.onSeekComplete(v, seekPosition);
            }
        }

        @Override
        public void onError(BJPlayerView v, int errorType) {
            if (playerListener != null) {
                playerListener.onError(v, errorType);
            }
        }

        @Override
        public void onPlayCompleted(BJPlayerView v, VideoItem item, SectionItem sectionItem) {
            if (playerListener != null) {
                playerListener.onPlayCompleted(v, item, sectionItem);
            }
        }

        @Override
        public void onCaton(BJPlayerView v) {
        }

        @Override
        public void onSpeedUp(BJPlayerView v, float speedUp) {
            if (playerListener != null) {
                playerListener.onSpeedUp(v, speedUp);
            }
        }

        @Override
        public void onVideoDefinition(BJPlayerView v, int position) {
            if (playerListener != null) {
                playerListener.onVideoDefinition(v, position);
            }
        }
    }
}

// Stand-in for the Baijiayun playback SDK's com.baijia.player.playback.mocklive.OnPlayerListener (the Baijiayun SDK is
// not served): the player events of a playback room.
package com.baijia.player.playback.mocklive;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

public interface OnPlayerListener {

    void onError(BJPlayerView playerView, int errorType);

    void onVideoInfoInitialized(BJPlayerView playerView, long duration, HttpException exception);

    void onVideoPrepared(BJPlayerView playerView);

    void onUpdatePosition(BJPlayerView playerView, int position);

    void onPlay(BJPlayerView playerView);

    void onPause(BJPlayerView playerView);

    void onSeekComplete(BJPlayerView playerView, int seekPosition);

    void onPlayCompleted(BJPlayerView playerView, VideoItem data, SectionItem item);

    void onVideoDefinition(BJPlayerView playerView, int position);

    void onSpeedUp(BJPlayerView playerView, float speedUp);
}

// Stand-in for the Baijiayun player's com.baijiahulian.player.OnPlayerViewListener (the Baijiayun SDK is not served).
package com.baijiahulian.player;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

public interface OnPlayerViewListener {

    void onVideoInfoInitialized(BJPlayerView playerView, HttpException exception);

    String getVideoTokenWhenInvalid();

    void onVideoPrepared(BJPlayerView playerView);

    void onUpdatePosition(BJPlayerView playerView, int position);

    void onPlay(BJPlayerView playerView);

    void onPause(BJPlayerView playerView);

    void onSeekComplete(BJPlayerView playerView, int seekPosition);

    void onError(BJPlayerView playerView, int errorType);

    void onPlayCompleted(BJPlayerView playerView, VideoItem item, SectionItem sectionItem);

    void onCaton(BJPlayerView playerView);

    void onSpeedUp(BJPlayerView playerView, float speedUp);

    void onVideoDefinition(BJPlayerView playerView, int position);
}

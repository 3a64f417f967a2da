// Stand-in for the Baijiayun player's com.baijiahulian.player.bean.VideoItem (the Baijiayun SDK is not served):
// the video that OnPlayerViewListener.onPlayCompleted reports.
package com.baijiahulian.player.bean;

public class VideoItem {

    public long videoId;
    /** Length in ms. */
    public long duration;
}

// Stand-in for the Baijiayun live core's com.baijiahulian.livecore.context.LiveRoom (the Baijiayun SDK is not served):
// a room that was entered (the playback room PBRoom is one).
package com.baijiahulian.livecore.context;

public interface LiveRoom {

    long getRoomId();
}

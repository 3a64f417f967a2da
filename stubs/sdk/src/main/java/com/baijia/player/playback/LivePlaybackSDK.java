// Stand-in for the Baijiayun playback SDK's com.baijia.player.playback.LivePlaybackSDK (the Baijiayun SDK is not
// served): makes the room that replays a recorded live class.
package com.baijia.player.playback;

import android.content.Context;

public class LivePlaybackSDK {

    public static PBRoom newPlayBackRoom(Context context, long roomId, String token) {
        return new PBRoom(roomId, token);
    }
}

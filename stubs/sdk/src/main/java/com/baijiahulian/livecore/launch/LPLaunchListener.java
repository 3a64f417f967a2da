// Stand-in for the Baijiayun live core's com.baijiahulian.livecore.launch.LPLaunchListener (the Baijiayun SDK is not
// served): the steps and the outcome of entering a room.
package com.baijiahulian.livecore.launch;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;

public interface LPLaunchListener {

    void onLaunchSteps(int stepIndex, int totalSteps);

    void onLaunchError(LPError error);

    void onLaunchSuccess(LiveRoom liveRoom);
}

// Stand-in for the Baijiayun live core's courseware view com.baijiahulian.livecore.ppt.LPPPTFragment (the Baijiayun SDK
// is not served): a fragment that shows the slides of the room it is given.
package com.baijiahulian.livecore.ppt;

import androidx.fragment.app.Fragment;

import com.baijiahulian.livecore.context.LiveRoom;

public class LPPPTFragment extends Fragment {

    private LiveRoom liveRoom;

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }
}

// Stand-in for the Baijiayun player's com.baijiahulian.player.playerview.BJCenterViewPresenter (the Baijiayun SDK is
// not served): the area over the video; it holds the view it drives.
package com.baijiahulian.player.playerview;

import android.view.View;

public class BJCenterViewPresenter {

    private final View centerView;

    public BJCenterViewPresenter(View centerView) {
        this.centerView = centerView;
    }
}

// Stand-in for the Baijiayun player's com.baijiahulian.player.playerview.BJBottomViewPresenter (the Baijiayun SDK is
// not served): the control bar under the video; it holds the view it drives.
package com.baijiahulian.player.playerview;

import android.view.View;

public class BJBottomViewPresenter {

    private final View bottomView;

    public BJBottomViewPresenter(View bottomView) {
        this.bottomView = bottomView;
    }
}

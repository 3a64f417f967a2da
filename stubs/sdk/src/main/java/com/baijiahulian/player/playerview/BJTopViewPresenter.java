// Stand-in for the Baijiayun player's com.baijiahulian.player.playerview.BJTopViewPresenter (the Baijiayun SDK is not
// served): shows the title in the player's top bar and wires its back button.
package com.baijiahulian.player.playerview;

import android.view.View;
import android.widget.TextView;

public class BJTopViewPresenter {

    /** Tags of the top bar's back button and title (set by BJPlayerView). */
    public static final String TAG_BACK = "bj_top_back";
    public static final String TAG_TITLE = "bj_top_title";

    private final View topView;

    public BJTopViewPresenter(View topView) {
        this.topView = topView;
    }

    public void setTitle(String title) {
        ((TextView) topView.findViewWithTag(TAG_TITLE)).setText(title);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        topView.findViewWithTag(TAG_BACK).setOnClickListener(listener);
    }
}

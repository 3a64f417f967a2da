// Stand-in for the Baijiayun live SDK's own live-room screen (com.baijiahulian.live.ui.activity.LiveRoomActivity; the
// Baijiayun SDK is not served): shows which room code was entered and under which name.
package com.baijiahulian.live.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiveRoomActivity extends Activity {

    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("直播间 " + getIntent().getStringExtra(EXTRA_CODE) + " " + getIntent().getStringExtra(EXTRA_NAME));
        setContentView(view);
    }
}

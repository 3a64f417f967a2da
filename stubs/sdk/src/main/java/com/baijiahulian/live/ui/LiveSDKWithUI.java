// Stand-in for the Baijiayun live SDK with UI, com.baijiahulian.live.ui.LiveSDKWithUI (the Baijiayun SDK is not
// served). enterRoom opens the SDK's live-room screen (LiveRoomActivity, a plain stand-in) for a student code;
// an empty code is refused through the listener, as the SDK does.
package com.baijiahulian.live.ui;

import android.content.Context;
import android.content.Intent;

import com.baijiahulian.live.ui.activity.LiveRoomActivity;

public class LiveSDKWithUI {

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }

    public static void enterRoom(Context context, String code, String name, LiveSDKEnterRoomListener listener) {
        if (code == null || code.trim().isEmpty()) {
            if (listener != null) {
                listener.onError("参加码不能为空");
            }
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(LiveRoomActivity.EXTRA_CODE, code);
        intent.putExtra(LiveRoomActivity.EXTRA_NAME, name);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Handles JPush callbacks: arriving notifications are only logged, and opened notifications launch
 * LoginRegisterActivity. Notification messages are turned into Bundles under the same keys that
 * the intent-based path in onMultiActionClicked reads. That lets receivingNotification and
 * openNotification serve both routes unchanged. openNotification starts the activity only when the
 * extras string parses as JSON. The NotificationManager field is fetched lazily on the first
 * onMultiActionClicked call and cached for later calls.
 */
package com.telnelio.bnyc.bnycaitianbao.jpush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;

import org.json.JSONObject;

public class MyJPushMsgReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMsgReceiver";
    private NotificationManager nm;

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.d(TAG, "接受到推送下来的通知");
        receivingNotification(context, toBundle(message));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.d(TAG, "用户点击打开了通知");
        openNotification(context, toBundle(message));
    }

    /**
     * Any field that is null on the message is stored as a null string. A null or non-JSON extras
     * value then lands in openNotification's catch block, and nothing is opened.
     */
    private Bundle toBundle(NotificationMessage message) {
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
        bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
        bundle.putString("cn.jpush.android.EXTRA", message.notificationExtras);
        return bundle;
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        // If the title key is absent, "ss" is logged in its place.
        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle.getString("cn.jpush.android.TITLE", "ss"));

        // The branches dispatch on the intent action string. Only the NOTIFICATION_RECEIVED and
        // NOTIFICATION_OPENED branches do more than log.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush 用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Only writes the three fields to the log; nothing is displayed or stored.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        Log.d(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Log.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        Log.d(TAG, "extras : " + bundle.getString("cn.jpush.android.EXTRA"));
    }

    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            // The parse acts as a gate. Any exception, including one from malformed or null
            // extras, returns early without starting an activity.
            JSONObject extrasJson = new JSONObject(extras);
            extrasJson.optString("myKey");
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        Intent mIntent = new Intent(context, LoginRegisterActivity.class);
        // The whole bundle is forwarded, so the launched activity receives title, alert and extras
        // under the same keys.
        mIntent.putExtras(bundle);
        // A receiver's context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
}

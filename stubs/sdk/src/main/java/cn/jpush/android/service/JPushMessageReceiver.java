// Stand-in for the JPush Android client's cn.jpush.android.service.JPushMessageReceiver (JPush push service; not
// served by any registry): the receiver that the app subclasses to get JPush's callbacks. The stand-in push
// service sends no events, so nothing calls them.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** Result of setAlias / deleteAlias. */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    /** A notification arrived and is shown. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** The user tapped a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /** A notification's action button was tapped. */
    public void onMultiActionClicked(Context context, Intent intent) {
    }
}

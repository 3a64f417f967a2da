// Stand-in for the JPush Android client's cn.jpush.android.api.NotificationMessage (JPush push service; not served
// by any registry): a notification handed to JPushMessageReceiver.onNotifyMessageArrived and onNotifyMessageOpened.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** The notification's extras, as JSON text. */
    public String notificationExtras;
}

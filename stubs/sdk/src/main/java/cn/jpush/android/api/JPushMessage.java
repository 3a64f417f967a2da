// Stand-in for the JPush Android client's cn.jpush.android.api.JPushMessage (JPush push service; not served by
// any registry): the result of an alias or tag operation handed to JPushMessageReceiver.onAliasOperatorResult.
package cn.jpush.android.api;

public class JPushMessage {
}

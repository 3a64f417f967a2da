// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMConversation (the SDK is served only as Android-native code).
package com.tencent.imsdk;

/** A conversation with one peer (TIMManager.getConversation). */
public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Marks the conversation read up to msg; nothing is ever unread here, so it answers success at once. */
    public void setReadMessage(TIMMessage msg, TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}

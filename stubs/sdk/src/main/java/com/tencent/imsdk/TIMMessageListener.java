// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMMessageListener (the SDK is served only as Android-native code).
package com.tencent.imsdk;

import java.util.List;

/** Told of messages that arrive; returning true stops the later listeners from being told. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}

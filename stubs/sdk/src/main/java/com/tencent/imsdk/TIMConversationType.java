// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMConversationType (the SDK is served only as Android-native code).
package com.tencent.imsdk;

/** Kinds of conversation: one-to-one (C2C), group, system. */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}

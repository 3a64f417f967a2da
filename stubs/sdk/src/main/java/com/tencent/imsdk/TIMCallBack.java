// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMCallBack (the SDK is served only as Android-native code).
package com.tencent.imsdk;

/** Result of an IM call that returns no value. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

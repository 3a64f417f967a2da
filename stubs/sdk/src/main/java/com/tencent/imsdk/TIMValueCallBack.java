// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMValueCallBack (the SDK is served only as Android-native code).
package com.tencent.imsdk;

/** Result of an IM call that returns a value. */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}

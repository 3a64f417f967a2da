// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMElem (the SDK is served only as Android-native code).
package com.tencent.imsdk;

/** One element (part) of an IM message; see TIMCustomElem. */
public class TIMElem {
}

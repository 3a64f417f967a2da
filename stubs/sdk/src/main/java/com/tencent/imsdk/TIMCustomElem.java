// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMCustomElem (the SDK is served only as Android-native code).
package com.tencent.imsdk;

/** A message element whose content is the app's own bytes (the app sends JSON). */
public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }
}

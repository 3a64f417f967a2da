// Stand-in for the Tencent TAI oral evaluation SDK (com.tencent.taisdk, speech recording on the device scored by
// Tencent's cloud service; neither can be had here). Members that the app calls only.
package com.tencent.taisdk;

public class TAIError {

    /** 0 for success, anything else an error. */
    public int code;

    TAIError(int code) {
        this.code = code;
    }
}

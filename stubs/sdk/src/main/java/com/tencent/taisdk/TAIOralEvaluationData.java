// Stand-in for the Tencent TAI oral evaluation SDK (com.tencent.taisdk, speech recording on the device scored by
// Tencent's cloud service; neither can be had here). Members that the app calls only.
// A piece of recorded audio; the app reads none of its members.
package com.tencent.taisdk;

public class TAIOralEvaluationData {
}

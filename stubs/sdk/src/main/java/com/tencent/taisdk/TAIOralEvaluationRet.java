// Stand-in for the Tencent TAI oral evaluation SDK (com.tencent.taisdk, speech recording on the device scored by
// Tencent's cloud service; neither can be had here). Members that the app calls only.
// An evaluation result; the app only turns it into JSON. The stand-in never produces one.
package com.tencent.taisdk;

public class TAIOralEvaluationRet {
}

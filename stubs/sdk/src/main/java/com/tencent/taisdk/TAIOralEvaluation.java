// Stand-in for the Tencent TAI oral evaluation SDK (com.tencent.taisdk, speech recording on the device scored by
// Tencent's cloud service; neither can be had here). Members that the app calls only.
// With no recorder and no evaluation service, every start or stop answers with an error (TAIError.code != 0)
// and nothing is recorded, so the app's own error path runs.
package com.tencent.taisdk;

public class TAIOralEvaluation {

    /** The code of every answer: there is no recording device and no evaluation service. */
    static final int ERROR_NO_SERVICE = 1;

    private TAIOralEvaluationListener listener;
    private TAIRecorderParam recorderParam;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void setRecorderParam(TAIRecorderParam recorderParam) {
        this.recorderParam = recorderParam;
    }

    /** Never recording: starting always fails. */
    public boolean isRecording() {
        return false;
    }

    /** Answers the callback with an error at once; no recording starts and no evaluation data follows. */
    public void startRecordAndEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationCallback callback) {
        if (callback != null) {
            callback.onResult(new TAIError(ERROR_NO_SERVICE));
        }
    }

    /** Answers the callback with an error: nothing is being recorded. */
    public void stopRecordAndEvaluation(TAIOralEvaluationCallback callback) {
        if (callback != null) {
            callback.onResult(new TAIError(ERROR_NO_SERVICE));
        }
    }
}

// Stand-in for the Alipay client SDK's com.alipay.sdk.app.PayTask (billing: Alipay payment; the SDK is not served
// and a real payment can't be made here). It never pays: payV2 answers at once with resultStatus "4000"
// (订单支付失败), so the app's own "not paid" path runs; "9000" (paid) is never answered.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the order string orderInfo: here never paid. Keys as the SDK's: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}

/*
 * Runs the code check for test types 0, 1 and 2, and picks between resuming the test and showing
 * its result. The constructor sets sum from type and immediately calls checkCPCode. The chain then
 * goes to checkCodeContinue, then getNum for the completed-item count, then gotoContinue. That
 * last step opens either the result web page or the next item, and then tells the optional
 * callback which one was chosen.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp;

import android.app.Activity;
import android.text.TextUtils;

import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostCPBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class StringCodeUtil012 {

    /**
     * Returns this so it can be chained onto the constructor. The callback is read only in
     * gotoContinue and checkStringCode, and is null-checked there.
     */
    public StringCodeUtil012 setCallback012(SrtingCodeCallback callback012) {
        this.callback012 = callback012;
        return this;
    }

    StringCodeUtil012 codeUtil012;
    SrtingCodeCallback callback012;

    /**
     * gotoCP fires after the test screen is opened and gotoR after the result page is opened.
     */
    public interface SrtingCodeCallback {
        void gotoCP();

        void gotoR();
    }

    Activity context;
    private int type;
    private int sum;
    private String stringCode;

    public StringCodeUtil012(Activity context, int type, String stringCode) {
        this.context = context;
        this.type = type;
        this.stringCode = stringCode;
        getSum();
        checkCPCode();
    }

    /**
     * Same counts as CPLoginActivity. An unrecognised type leaves sum at 0, so gotoContinue would
     * treat any count as finished.
     */
    private void getSum() {

        if (type == 0) {
            sum = 8;
        } else if (type == 2) {
            sum = 10;
        } else if (type == 1) {
            sum = 12;
        }
    }

    private void gotoCp(int count) {
        // count is the one-based item to resume at.
        CommonViewHandlerUtils.gotoCP(context, type, stringCode, count);
    }

    /**
     * 结果页
     */
    private void gotoResult() {
        // Both stay empty when type is outside 0–2.
        String x5Url = "";
        String title = "";
        if (1 == type) {
            x5Url = ReaderApi.getXYResult(stringCode);
            title = "学业测评结果";
        } else if (2 == type) {
            x5Url = ReaderApi.getZYResult(stringCode);
            title = "职业规划(志愿报)测评结果";
        } else if (type == 0) {
            x5Url = ReaderApi.getHRPResult(stringCode);
            title = "HRP人才测评结果";
        }
        CommonViewHandlerUtils.gotoCPWeb(context, title, x5Url, type);
    }

    /**
     * 验证串码
     */
    private void checkCPCode() {
        // A null response shows the network-error toast and stops the chain.
        HttpUtils.postHttp(ReaderApi.getInstance2().checkCpCode(type, stringCode), context, new HttpUtils.HttpCallBack<CPGetNumBean>() {

            @Override
            public void success(CPGetNumBean bean) {
                if (bean != null) {
                    String number = bean.getD();
                    checkCodeContinue(number);
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

    private void checkCodeContinue(String number) {
        // Empty, or any value other than "-1", "-2" or "-3", is treated as usable and moves on to
        // fetching the count.
        if (TextUtils.isEmpty(number)) {
            getNum();
        } else {
            if (number.equals("-1")) {
                ToastUtil.show("登录失败请检查串码是否有效");
            } else if (number.equals("-2")) {
                ToastUtil.show("串码不存在或使用了无效串码");
            } else if (number.equals("-3")) {
                ToastUtil.show("该串码已经被停止使用");
            } else {
                getNum();
            }
        }
    }

    private void getNum() {
        HttpUtils.postHttp(ReaderApi.getInstance2().getCpNum(type, stringCode), context, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean bean) {
                if (bean != null) {
                    String number = bean.getD();
                    // An empty d counts as zero completed items. A non-numeric d makes
                    // Integer.valueOf throw NumberFormatException.
                    int num = TextUtils.isEmpty(number) ? 0 : Integer.valueOf(number);
                    gotoContinue(num);
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

    private void gotoContinue(int num) {
        // Example with type 2 (sum 10): num 10 opens the result; num 4 opens item 5.
        if (num >= sum) {
            gotoResult();
            if (callback012 != null) {
                callback012.gotoR();
            }
        } else {
            gotoCp(num + 1);
            if (callback012 != null) {
                callback012.gotoCP();
            }
        }
    }

    /**
     * 验证串码中
     */
    private void checkStringCode(String stringCode, CallBack<String> callBack) {
        // Sends the code through GetTestPassword. Any d other than "1" opens the result page.
        // callBack receives "" only when the request fails.
        PostCPBean mcc = new PostCPBean();
        mcc.setStringCode(stringCode);
        HttpUtils.postHttp(ReaderApi.getInstance2().GetTestPassword(mcc), context, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean bean) {
                if (!bean.getD().equals("1")) {
                    gotoResult();
                    if (callback012 != null) {
                        callback012.gotoR();
                    }
                }
            }

            @Override
            public void error(Throwable throwable) {
                callBack.callBack("");
            }
        }, true);
    }
}

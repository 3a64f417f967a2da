/*
 * Runs the code check for test types 3, 4 and 5, then opens either the matching test screen or the
 * result web page. The constructor, and gotoCP345 again later, calls a different check per type.
 * Type 5 makes two requests in sequence (code check, then page check), and the page check's data
 * gives the progress count. Types 3 and 4 make one request, and progress comes from that
 * response's data. gotoContinue compares the count with a fixed total per type and notifies the
 * optional callback.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp;

import android.app.Activity;

import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.ZHSZMsgBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class StringCodeUtil345 {
    StringCodeUtil345 codeUtil345;
    SrtingCodeCallback callback345;

    /**
     * Returns this for chaining. callback345 is null-checked wherever it is used.
     */
    public StringCodeUtil345 setCallback345(SrtingCodeCallback callback) {
        this.callback345 = callback;
        return this;
    }

    /**
     * Repeats the constructor's dispatch, so a second check can be run on the same instance.
     */
    public void gotoCP345() {
        if (5 == type) {
            checkZHSZCPCode();
        } else {
            checkCPCode();
        }
    }

    public interface SrtingCodeCallback {
        void gotoCP();

        void gotoR();
    }

    Activity context;
    private int type;
    private int sum;
    private String stringCode;

    public StringCodeUtil345(Activity context, int type, String stringCode) {
        this.context = context;
        this.type = type;
        this.stringCode = stringCode;
        getSum();
        if (5 == type) {
            checkZHSZCPCode();
        } else {
            checkCPCode();
        }
    }

    private void getSum() {

        if (3 == type) {
        }
    }

    private void gotoCp(int count) {
        // Type 3 and type 5 open their own screens; every other type, which here means 4, opens
        // the GAT screen.
        if (3 == type) {
            CommonViewHandlerUtils.gotoZZZSCP(context, stringCode, count);
        } else if (5 == type) {
            CommonViewHandlerUtils.gotoZHSZCP(context, stringCode, count);
        } else {
            CommonViewHandlerUtils.gotoGATCP(context, stringCode, count);
        }
    }

    private void gotoResult() {
        String x5Url = "";
        String title = "";
        if (3 == type) {
            x5Url = ReaderApi.getZZZSResult(stringCode);
            title = "自主招生测评结果";
        } else if (4 == type) {
            x5Url = ReaderApi.getGANGAOTAIResult(stringCode);
            title = "港澳台升学规划测评";
        } else if (5 == type) {
            x5Url = ReaderApi.getZHSZResult(stringCode);
            title = "综合素质能力测评系统";

        }
        CommonViewHandlerUtils.gotoCPWeb(context, title, x5Url);
    }

    /**
     * 验证串码
     */
    private void checkCPCode() {
        // Type 3 uses the ZZZS service. Any other type reaching here (type 4) uses the GANGAOTAI
        // service with the same method name.
        HttpUtils.postHttp(3 == type ? ReaderApi.getInstanceZZZS().checkZZZSCpCode(stringCode) : ReaderApi.getInstanceGANGAOTAI().checkZZZSCpCode(stringCode), context, new HttpUtils.HttpCallBack<MsgBean>() {

            @Override
            public void success(MsgBean bean) {
                if (bean != null) {
                    checkCodeContinue(bean);
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

    private void checkZHSZCPCode() {
        // The first response is kept and combined with the page request's data, so progress is
        // known only after both requests succeed.
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZcheckStringCodeOne(stringCode), context, new HttpUtils.HttpCallBack<ZHSZMsgBean>() {
            @Override
            public void success(ZHSZMsgBean value) {
                if (value != null) {
                    checkZHSZCPPage(new CallBack<String>() {
                        @Override
                        public void callBack(String data) {
                            checkZHSZCodeContinue(value, data);
                        }
                    });
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

    private void checkZHSZCPPage(CallBack<String> okCall) {
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZcheckQuestionPage(stringCode), context, new HttpUtils.HttpCallBack<ZHSZMsgBean>() {
            @Override
            public void success(ZHSZMsgBean bean) {
                if (bean != null) {
                    // String.valueOf turns numeric data such as 3.0 into "3.0";
                    // checkZHSZCodeContinue parses it back through Float to get 3.
                    okCall.callBack(String.valueOf(bean.getData()));
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

    private void checkZHSZCodeContinue(ZHSZMsgBean bean, String data) {
        // Code "200" means success; any other code shows the server message. Progress is taken
        // from the page data argument, and bean.getData only has to be non-null.
        if (!bean.getCode().equals("200")) {
            ToastUtil.show(bean.getMsg());
        } else {
            if (bean.getData() != null) {
                // Example: data "4.0" gives 4, which is compared with the type 5 total of 11.
                gotoContinueOrRegister(11, Float.valueOf(String.valueOf(data)).intValue());
            }
        }
    }

    private void checkCodeContinue(MsgBean bean) {
        int code = bean.getCode();
        // Code 0 shows the message and code 1 continues. Any other code does nothing.
        if (code == 0) {
            ToastUtil.show(bean.getMesg());
        } else if (code == 1) {
            if (bean.getData() != null) {
                // Parsed through Float and then truncated, so "7.0" becomes 7.
                int num = (int) Float.valueOf(bean.getData().toString()).floatValue();
                if (3 == type) {
                    // Totals per type are 13 for type 3, 16 for type 4 and 11 for type 5.
                    gotoContinueOrRegister(13, num);
                } else if (4 == type) {
                    gotoContinueOrRegister(16, num);
                } else if (5 == type) {
                    gotoContinueOrRegister(11, num);

                }
            }
        }
    }

    private void gotoContinueOrRegister(int sum, int num) {
        gotoContinue(num, sum);
    }

    private void gotoContinue(int num, int qnum) {
        // Same as num >= qnum. Example with type 4: 16 opens the result, while 15 opens item 15,
        // since num is passed without adding one.
        if (num > qnum - 1) {
            gotoResult();
            if (callback345 != null) {
                callback345.gotoR();
            }
        } else {
            gotoCp(num);
            if (callback345 != null) {
                callback345.gotoCP();
            }
        }
    }

}

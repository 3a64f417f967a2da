/*
 * Entry screen where the user types a test code for one of three questionnaire kinds, chosen by
 * the Intent extra "type" (3, 4 or 5). Submitting runs a chain of server checks. checkZHSZCPCode
 * for kind 5, or checkCPCode for any other kind, validates the code against that kind's service.
 * checkCPCode2 then sends kind and code to a shared interface and, on head status 1, hands over to
 * StringCodeUtil345, whose two callbacks both finish this screen. type is read in initViews and
 * stringCode on each accepted submit; the request and navigation methods read both.
 * gotoContinueOrRegister, gotoContinue, gotoCp and gotoResult map a resumed page number to the
 * questionnaire or the result page.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_136Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_136Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.ZHSZMsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.StringCodeUtil345;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class ZZZSCPLoginActivity extends BaseActivity {

    private String stringCode;
    /**
     * Page totals per kind; checkBtn refuses a submit while the total for kind 3 or 4 is -1.
     */
    private int sum_zzzs = 12;
    private int sum_gangaotai = 15;
    private int sum_zhsz = 10;
    /**
     * -1 until read from the Intent. Any value other than 3, 4 or 5 falls to default branches,
     * such as the GANGAOTAI service in checkCPCode and the GAT screen in gotoCp.
     */
    private int type = -1;
    private AppCompatImageView backImg;
    private AppCompatTextView titleTv;
    private AppCompatEditText inputCodeEd;
    private AppCompatTextView submitCodeTv;

    @Override
    protected int setLayout() {
        return R.layout.activity_test_stringcode;
    }

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", -1);
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (AppCompatTextView) findViewById(R.id.title_tv);
        inputCodeEd = (AppCompatEditText) findViewById(R.id.input_code_ed);
        submitCodeTv = (AppCompatTextView) findViewById(R.id.submit_code_tv);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submitCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtil.isFastClick()) return;
                // stringCode is only replaced after checkBtn passes, so a rejected submit leaves
                // the earlier value in place.
                if (checkBtn()) {
                    stringCode = inputCodeEd.getText().toString().trim();
                } else {
                    return;
                }
                if (5 == type) {
                    checkZHSZCPCode();
                } else {
                    checkCPCode();
                }
            }
        });
    }

    /**
     * Sends the kind as a string with the current code. Only head status 1 calls toCallBack,
     * passing the body flag, which both shown callers ignore. Another status shows the server's
     * error message; a network error does nothing.
     */
    private void checkCPCode2(String type, CallBack<String> toCallBack) {
        Service_136Request request = new Service_136Request();
        Service_136Request.BodyBean bodyBean = new Service_136Request.BodyBean();
        bodyBean.setType(type);
        bodyBean.setCode(stringCode);
        request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface136(request), this, new HttpUtils.HttpCallBack<Service_136Response>() {
            @Override
            public void success(Service_136Response data) {
                if (data.getHead().getStatus() == 1) {
                    toCallBack.callBack(data.getBody().getFlag());
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable t) {

            }
        }, true);

    }

    private boolean checkBtn() {
        // Checks run in order. For kinds 3 and 4 a -1 total refreshes the title and rejects the
        // submit before the code is checked; a code that is empty after trimming is then rejected
        // with a toast.
        if (3 == type && sum_zzzs == -1) {
            getSum();
            ToastUtil.show("页面数据异常");
            return false;
        }
        if (4 == type && sum_gangaotai == -1) {
            getSum();
            ToastUtil.show("页面数据异常");
            return false;
        }
        if (TextUtils.isEmpty(inputCodeEd.getText().toString().trim())) {
            ToastUtil.show("请填写串码");
            return false;
        }
        return true;
    }

    /**
     * 设置界面数据
     */
    @Override
    protected void initData() {
        getSum();
    }

    /**
     * Sets only the title; any kind other than 3, 4 or 5 leaves the layout's title unchanged.
     */
    private void getSum() {
        if (3 == type) {
            titleTv.setText("自主招生测评系统");
        } else if (4 == type) {
            titleTv.setText("港澳台升学规划测评");
        } else if (5 == type) {
            titleTv.setText("综合素质能力测评系统");
        }
    }

    /**
     * Kind 4, like any kind other than 3 and 5, opens the GAT questionnaire.
     */
    private void gotoCp(int page) {
        if (3 == type) {
            CommonViewHandlerUtils.gotoZZZSCP(this, stringCode, page);
        } else if (5 == type) {
            CommonViewHandlerUtils.gotoZHSZCP(this, stringCode, page);
        } else {
            CommonViewHandlerUtils.gotoGATCP(this, stringCode, page);
        }
    }

    /**
     * Any kind other than 3, 4 or 5 passes the blank title and url defaults to the web page.
     */
    private void gotoResult() {
        String title = "";
        String url = "";
        if (3 == type) {
            title = "自主招生测评结果";
            url = ReaderApi.getZZZSResult(stringCode);
        } else if (4 == type) {
            title = "港澳台升学规划测评";
            url = ReaderApi.getGANGAOTAIResult(stringCode);
        } else if (5 == type) {
            title = "综合素质能力测评系统";
            url = ReaderApi.getZHSZResult(stringCode);
        }
        CommonViewHandlerUtils.gotoCPWeb(this, title, url);
    }


    /**
     * 检测串码
     */
    private void checkCPCode() {
        // Kind 3 checks the code on the ZZZS service; every other kind uses the GANGAOTAI instance
        // with the same checkZZZSCpCode call.
        HttpUtils.postHttp(3 == type ? ReaderApi.getInstanceZZZS().checkZZZSCpCode(stringCode) : ReaderApi.getInstanceGANGAOTAI().checkZZZSCpCode(stringCode), this, new HttpUtils.HttpCallBack<MsgBean>() {
            @Override
            public void success(MsgBean data) {
                // Code 1 continues the chain, code 0 shows the server's message, and a null body
                // or any other code shows the network error toast.
                if (data != null && data.getCode() == 1) {
                    checkCPCode2(String.valueOf(type), new CallBack<String>() {
                        @Override
                        public void callBack(String flag) {
                            new StringCodeUtil345(ZZZSCPLoginActivity.this, type, stringCode).setCallback345(new StringCodeUtil345.SrtingCodeCallback() {
                                @Override
                                public void gotoCP() {
                                    finish();
                                }

                                @Override
                                public void gotoR() {
                                    finish();
                                }
                            });
                        }
                    });
                } else if (data != null && data.getCode() == 0) {
                    ToastUtil.show(data.getMesg());
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable t) {

            }
        }, true);
    }

    private void checkZHSZCPCode() {
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZcheckStringCodeOne(stringCode), this, new HttpUtils.HttpCallBack<ZHSZMsgBean>() {
            @Override
            public void success(ZHSZMsgBean data) {
                if (data != null) {
                    // The code is compared as a string, and "1", "0" and "200" all count as valid;
                    // any other code shows the server's msg.
                    if (data.getCode().equals("1") || data.getCode().equals("0") || data.getCode().equals("200")) {
                        checkCPCode2(String.valueOf(type), new CallBack<String>() {
                            @Override
                            public void callBack(String flag) {
                                new StringCodeUtil345(ZZZSCPLoginActivity.this, type, stringCode).setCallback345(new StringCodeUtil345.SrtingCodeCallback() {
                                    @Override
                                    public void gotoCP() {
                                        finish();
                                    }

                                    @Override
                                    public void gotoR() {
                                        finish();
                                    }
                                });
                            }
                        });
                    } else {
                        ToastUtil.show(data.getMsg());
                    }
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable t) {

            }
        }, true);
    }

    /**
     * String.valueOf turns a null data field into the text "null" before it reaches the callback.
     */
    private void checkZHSZCPPage(CallBack<String> toCallBack) {
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZcheckQuestionPage(stringCode), this, new HttpUtils.HttpCallBack<ZHSZMsgBean>() {
            @Override
            public void success(ZHSZMsgBean data) {
                if (data != null) {
                    toCallBack.callBack(String.valueOf(data.getData()));
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable t) {

            }
        }, true);
    }

    /**
     * Only code "200" goes on. The null check is on data.getData(), but the page is parsed from
     * datas; with an 11-page total, a page of 11 opens the result.
     */
    private void checkZHSZCodeContinue(ZHSZMsgBean data, String datas) {
        if (data.getCode().equals("200")) {
            if (data.getData() != null) {
                int page = Float.valueOf(String.valueOf(datas)).intValue();
                gotoContinueOrRegister(11, page);
            }
        } else {
            ToastUtil.show(data.getMsg());
        }
    }


    /**
     * @tip 页面检测条件
     */
    private void checkCodeContinue(MsgBean data) {
        int code = data.getCode();
        if (code == 0) {
            ToastUtil.show(data.getMesg());
        } else if (code == 1) {
            if (data.getData() != null) {
                int page = Float.valueOf((data.getData().toString())).intValue();
                if (3 == type) {
                    gotoContinueOrRegister(13, page);
                } else if (4 == type) {
                    gotoContinueOrRegister(16, page);
                } else if (5 == type) {
                    gotoContinueOrRegister(11, page);
                }
            }
        }
    }

    /**
     * @param count 总页数
     * @param page  检测的页面
     */
    private void gotoContinueOrRegister(int count, int page) {
        // Pages outside 1..count do nothing, so page 0 or a page above count leaves the user on
        // this screen.
        if (1 <= page && count >= page) {
            gotoContinue(page, count);
        }
    }

    private void gotoContinue(int page, int sum) {
        // Within the bound from gotoContinueOrRegister, this holds only when page equals the total
        // passed as sum.
        if (page > sum - 1) { //去查看结果
            gotoResult();
        } else {//进入测评
            gotoCp(page);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

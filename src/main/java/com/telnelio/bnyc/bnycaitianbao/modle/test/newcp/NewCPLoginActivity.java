/*
 * Lets the user enter a test code for one of three assessment kinds, checks it with the server,
 * and then either resumes the test or opens its results. The kind arrives as the integer extra
 * "type". getSum maps it to a title, a part count in sum and, for kinds 1 and 2, the request
 * string typeStr. Submitting starts a chain of asynchronous calls: checkCPCode validates the code,
 * getStudentInfo fetches student data, getNum reads how many parts are done, and gotoContinue
 * picks the next screen. Each step starts only from the success branch of the one before, so any
 * failure stops the chain at that step.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.newcp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_136Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_136Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.System2InfoBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 新测评 code页面
 */
public class NewCPLoginActivity extends BaseActivity {

    //页面  0：HRP人才测评系统     1：学业测评系统     2：职业（志愿）测评系统
    private int type = -1;
    /**
     * Number of parts in the chosen assessment: 8, 12 or 10 for types 0, 1 and 2. It stays -1
     * until getSum recognises the type, and checkBtn treats -1 as invalid page data.
     */
    private int sum = -1;
    /**
     * Type value sent to the code check and passed on to getStudentInfo; getSum sets it only for
     * types 1 and 2, so type 0 keeps the initial value.
     */
    private String typeStr = "";
    /**
     * Trimmed code captured at submit time and reused by checkCPCode, getNum and gotoCp, so every
     * step of the chain works with the same code even if the field is edited meanwhile.
     */
    private String stringCode;

    private AppCompatImageView backImg;
    private AppCompatEditText inputCodeEd;
    private AppCompatTextView submitCodeTv;
    private AppCompatTextView titleTv;



    @Override
    protected void initViewBefore() {
        // -1 marks a missing extra; the toast warns, but the page still opens and checkBtn later
        // refuses every submission.
        type = getIntent().getIntExtra("type", -1);
        if (-1 == type) {
            ToastUtil.show("页面数据异常");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_test_stringcode;
    }

    @Override
    protected void initViews() {
        backImg=(AppCompatImageView)findViewById(R.id.back_img);
        inputCodeEd=(AppCompatEditText)findViewById(R.id.input_code_ed);
        submitCodeTv=(AppCompatTextView)findViewById(R.id.submit_code_tv);
        titleTv=(AppCompatTextView)findViewById(R.id.title_tv);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submitCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick debounces repeated taps, so one press cannot start the request chain
                // twice.
                if (!CommonUtil.isFastClick()) {
                    if (checkBtn()) {
                        stringCode = inputCodeEd.getText().toString().trim();
                        checkCPCode();
                    }
                }

            }
        });
    }

    /**
     * Returns true only when type and sum are known and the code field is non-blank after
     * trimming. When either is still -1 it reruns getSum before refusing, so a later tap can pass
     * once the type maps to a part count.
     */
    private boolean checkBtn() {
        if (-1 == sum || -1 == type) {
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

    @Override
    protected void initData() {
        // Resolves sum, title and typeStr from type; a type outside 0, 1 and 2 leaves all three
        // unchanged.
        getSum();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getSum() {
        if (0 == type) {
            sum = 8;
            titleTv.setText("HRP人才测评系统");
        } else if (2 == type) {
            sum = 10;
            titleTv.setText("职业规划(志愿报)测评系统");
            typeStr="2";
        } else if (1 == type) {
            sum = 12;
            titleTv.setText("学业测评系统");
            typeStr="1";
        }
    }

    /**
     * Sends typeStr and the code to service 136. A head status of 1 accepts the code and continues
     * to getStudentInfo, while any other status shows the server's error message. Transport errors
     * end the chain with no message.
     */
    private void checkCPCode() {
        Service_136Request requestBean = new Service_136Request();
        Service_136Request.BodyBean bodyBean = new Service_136Request.BodyBean();
        bodyBean.setType(typeStr);
        bodyBean.setCode(stringCode);
        requestBean.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface136(requestBean), this, new HttpUtils.HttpCallBack<Service_136Response>() {
            @Override
            public void success(Service_136Response beanR) {
                if (beanR.getHead().getStatus() == 1) {
                    // getStudentInfo sends the stored account from SharePreferenceUtil, so only
                    // the second typeStr, used as the password, reaches the request.
                    getStudentInfo(typeStr, typeStr, new CallBack<System2InfoBean>() {
                        @Override
                        public void callBack(System2InfoBean v) {
                            getNum();
                        }
                    });

                } else {
                    ToastUtil.show(beanR.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, true);


    }

    private void getNum() {
        // Asks the second API how many parts of this code's test are already completed, keyed by
        // the integer type and the code.
        HttpUtils.postHttp(ReaderApi.getInstance2().getCpNum(type, stringCode), this, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean bean) {
                if (bean != null) {
                    // The count comes back as text. An empty value counts as 0, and a non-numeric
                    // value makes Integer.valueOf throw NumberFormatException.
                    int num = TextUtils.isEmpty(bean.getD()) ? 0 : Integer.valueOf(bean.getD());
                    gotoContinue(num);
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, true);
    }

    /**
     * Compares completed parts with sum. For type 1 (sum 12), num 5 opens part 6 through gotoCp,
     * while num 12 or more goes to the results.
     */
    private void gotoContinue(int num) {
        if (num >= sum) {
            //已完成
            gotoResult(type);
        } else {
            gotoCp(num + 1, type, stringCode);
        }
    }

    /**
     * @param type 0：HRP人才测评系统     1：学业测评系统     2：职业（志愿）测评系统
     */
    private void gotoCp(int count, int type, String stringCode) {
        CommonViewHandlerUtils.gotoNewCP(this, type, stringCode, count);
        // Finishing removes the code page from the back stack, so Back from the test does not
        // return here.
        finish();
    }

    /**
     * @param type 0：HRP人才测评系统     1：学业测评系统     2：职业（志愿）测评系统
     */
    private void gotoResult(int type) {
        // Any type other than 1, including 0, is sent on as "2".
        if (1 == type) {
            //学业
            getStudentInfo_213("1", "1");
        } else {
            //职业
            getStudentInfo_213("2", "2");
        }
    }

    /**
     * Posts service 213 with an empty body. On status 1 it opens NewCPResultActivity with type as
     * a String extra, which that page parses back with Integer.valueOf, and with the student's
     * system code as "StringCode". It then finishes this page.
     */
    private void getStudentInfo_213(String type, String acount) {
        Service_213Request requestBean = new Service_213Request();
        Service_213Request.BodyBean bodyBean=new Service_213Request.BodyBean();
        requestBean.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface213(requestBean), this, new HttpUtils.HttpCallBack<Service_213Response>() {
            @Override
            public void success(Service_213Response beanR) {
                if (beanR.getHead().getStatus() == 1) {
                    Intent intent = new Intent(NewCPLoginActivity.this, NewCPResultActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("StringCode",beanR.getBody().getStudent().getSysStringCode());
                    startActivity(intent);
                    NewCPLoginActivity.this.finish();
                } else {
                    ToastUtil.show(beanR.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, false);
    }

    /**
     * Fetches student info on an IO thread and delivers it on the main thread, so callBack and the
     * network call it starts run from the UI thread. Only success codes 1 and 3 invoke callBack;
     * other codes end silently, and a network error shows the standard network toast.
     */
    private void getStudentInfo(String account, String password, CallBack<System2InfoBean> callBack) {
        ReaderApi.getInstance2().GetStudentInfo_system(SharePreferenceUtil.getAccount(), password, ReaderApi.IP_CP_getStudentInfo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<System2InfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(System2InfoBean bean) {
                        if (bean.getSuccess() == 1 || bean.getSuccess() == 3) {
                            if (callBack != null) {
                                callBack.callBack(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showNetError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

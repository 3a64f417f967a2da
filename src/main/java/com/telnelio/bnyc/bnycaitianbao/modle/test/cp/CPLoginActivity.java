/*
 * Screen where the user enters a test code (串码) for one of three test systems chosen by the
 * integer "type" intent extra. getSum maps type to a total item count and a title. Tapping submit
 * starts a chain of calls: checkCPCodeIsOk checks the code, checkCPCode sends request 136 with
 * type and code, and getStudentInfo fetches the account's info. It then builds a
 * StringCodeUtil012, which handles navigation and finishes this screen through its callbacks. The
 * fields type, sum and stringCode are shared by these steps.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp;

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
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.System2InfoBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CPLoginActivity extends BaseActivity {


    /**
     * Set to the trimmed input only after checkBtn passes; both checkCPCodeIsOk and checkCPCode
     * read this field rather than taking the code as a parameter.
     */
    private String stringCode;

    /**
     * Read from the intent with a default of -1, meaning the extra was absent. Only 0, 1 and 2 are
     * recognised by getSum.
     */
    private int type = -1;

    /**
     * Stays -1 until getSum recognises the type; checkBtn uses -1 as a "not ready" flag that
     * blocks submission.
     */
    private int sum = -1;
    private AppCompatTextView submitCodeTv;
    private AppCompatImageView backImg;
    private AppCompatTextView titleTv;
    private AppCompatEditText inputCodeEd;

    @Override
    protected void initViewBefore() {
        // A missing extra only shows a toast; the screen keeps running, and submission stays
        // blocked by checkBtn.
        type = getIntent().getIntExtra("type", -1);
        if (-1 == type) {
            ToastUtil.show("页面数据异常");
        }
    }

    @Override
    protected void initViews() {

        // getSum writes to titleTv, so these lookups must already have run when it is called.
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (AppCompatTextView) findViewById(R.id.title_tv);
        inputCodeEd = (AppCompatEditText) findViewById(R.id.input_code_ed);
        submitCodeTv = (AppCompatTextView) findViewById(R.id.submit_code_tv);
        //返回
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //提交
        submitCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated rapid taps are dropped before any validation or network work starts.
                if (CommonUtil.isFastClick()) return;
                if (checkBtn()) {
                    // Must be assigned before checkCPCodeIsOk, because that request reads
                    // stringCode from the field.
                    stringCode = inputCodeEd.getText().toString().trim();
                    // The second request runs only when the first reports the code usable; the
                    // string passed to the callback is ignored.
                    checkCPCodeIsOk(new CallBack<String>() {
                        @Override
                        public void callBack(String ok) {
                            checkCPCode();
                        }
                    });
                }
            }
        });


    }


    /**
     * If type is known but sum is still -1, getSum is retried but false is still returned. For
     * example, with type 1 the first tap sets sum to 12 and the title, and the user must tap
     * again. If type is -1, getSum changes nothing.
     */
    private boolean checkBtn() {

        if (sum == -1 || -1 == type) {
            getSum();
            ToastUtil.show("页面数据异常");
            return false;
        }


        // Blank or whitespace-only input is rejected with a prompt.
        if (TextUtils.isEmpty(inputCodeEd.getText().toString().trim())) {
            ToastUtil.show("请填写串码");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        getSum();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_test_stringcode;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 根据类型设置测评总数与标题
     */
    private void getSum() {

        // Mapping: 0 gives 8 items, 2 gives 10, and 1 gives 12. Any other type leaves both sum and
        // the title unchanged.
        if (type == 0) {
            sum = 8;
            titleTv.setText("HRP人才测评系统");
        } else if (type == 2) {
            sum = 10;
            titleTv.setText("职业规划(志愿报)测评系统");

        } else if (type == 1) {
            sum = 12;
            titleTv.setText("学业测评系统");

        }
    }

    /**
     * 验证串码中
     */

    private void checkCPCode() {
        // Type is sent as its decimal string; for example, type 2 becomes "2".
        Service_136Request request = new Service_136Request();
        Service_136Request.BodyBean body = new Service_136Request.BodyBean();
        body.setType(String.valueOf(type));
        body.setCode(stringCode);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface136(request), this, new HttpUtils.HttpCallBack<Service_136Response>() {
            @Override
            public void success(Service_136Response bean) {
                // Head status 1 means the server accepted the code. Any other status shows the
                // server's error message.
                if (bean.getHead().getStatus() == 1) {
                    getStudentInfo(String.valueOf(type), String.valueOf(type), new CallBack<System2InfoBean>() {
                        @Override
                        public void callBack(System2InfoBean infoBean) {
                            // getStudentInfo forwards results whose success is 1 or 3. Only 1
                            // continues here; 3 falls through to the message toast.
                            if (infoBean.getSuccess()==1){
                                // StringCodeUtil012 starts its own requests from its constructor,
                                // so creating it is enough. If the returned code is null or empty,
                                // nothing further happens and no toast is shown.
                                if (infoBean.getData().getStringCode() != null && !infoBean.getData().getStringCode().equals("")){
                                    StringCodeUtil012 stringCodeUtil012 = new StringCodeUtil012(CPLoginActivity.this, type, stringCode);
                                    stringCodeUtil012.setCallback012(new StringCodeUtil012.SrtingCodeCallback() {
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
                            }else {
                                ToastUtil.show(infoBean.getMsg());
                            }
                        }
                    });

                } else {
                    ToastUtil.show(bean.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    private void getStudentInfo(String type, String real_type, CallBack<System2InfoBean> infoBeanCallBack) {
        // The account comes from SharePreferenceUtil. Work runs on the io scheduler and results
        // are delivered on the main thread, because the handlers show toasts and start screens.
        ReaderApi.getInstance2().GetStudentInfo_system(SharePreferenceUtil.getAccount(), real_type, ReaderApi.IP_CP_getStudentInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<System2InfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(System2InfoBean equipVideoBeans) {
                        // Any success value other than 1 or 3 is dropped without a message. A
                        // failed request shows the network-error toast instead.
                        if (equipVideoBeans.getSuccess() == 1 || equipVideoBeans.getSuccess() == 3) {
                            if (infoBeanCallBack != null) {
                                infoBeanCallBack.callBack(equipVideoBeans);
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

    /**
     * 检测串码是否有效
     */
    private void checkCPCodeIsOk(CallBack<String> stringCallBack) {
        HttpUtils.postHttp(ReaderApi.getInstance2().checkCpCode(type, stringCode), this, new HttpUtils.HttpCallBack<CPGetNumBean>() {

            @Override
            public void success(CPGetNumBean bean) {
                // Field d is read as a status. Empty, or any value other than "-1", "-2" or "-3",
                // counts as usable; for example, "5" proceeds. A null bean shows the network-error
                // toast.
                if (bean != null) {
                    String number = bean.getD();
                    if (TextUtils.isEmpty(number)) {
                        stringCallBack.callBack("1");
                        return;
                    } else {
                        if (number.equals("-1")) {
                            ToastUtil.show("登录失败请检查串码是否有效");
                        } else if (number.equals("-2")) {
                            ToastUtil.show("串码不存在或使用了无效串码");
                        } else if (number.equals("-3")) {
                            ToastUtil.show("该串码已经被停止使用");
                        } else {
                            stringCallBack.callBack("1");

                        }
                    }
                } else {
                    ToastUtil.showNetError();
                }

            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

}

/*
 * Runs the screen for resetting or changing a password by phone number. The PASSWORD_TYPE extra
 * selects only the title; both modes share the same flow. The send-code link posts request 002
 * with type "2" and starts a 60 countdown on success. The done button validates the inputs, shows
 * the loading dialog, verifies the code through checkCode and request 003, then posts request 102.
 * A success stores the new phone and password with SharePreferenceUtil and closes the activity.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.login_register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_002Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_002Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_003Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_003Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_102Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_102Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CodeTimerUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class ForgetPwdActivity extends BaseActivity {

    private EditText phoneEd;
    private EditText codeEd;
    private TextView sendCodeTv;
    private EditText passwordEd;
    private Button doneBtn;
    private AppCompatImageView backImg;
    private TextView titleTv;
    /**
     * 0 selects the forgot-password title and any other value the change-password title; the value
     * has no other effect.
     */
    private int type=0;
    private EditText repasswordEd;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        phoneEd = (EditText) findViewById(R.id.phone_ed);
        codeEd = (EditText) findViewById(R.id.code_ed);
        sendCodeTv = (TextView) findViewById(R.id.send_code_tv);
        passwordEd = (EditText) findViewById(R.id.password_ed);
        repasswordEd = (EditText) findViewById(R.id.repassword_ed);
        doneBtn = (Button) findViewById(R.id.done_btn);
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
    }

    @Override
    public void initData() {
        // A missing extra yields 0, so an Intent without PASSWORD_TYPE opens in forgot-password
        // mode.
        type=getIntent().getIntExtra("PASSWORD_TYPE",0);
        if(type==0){
            titleTv.setText("忘记密码");
        }else{
            titleTv.setText("修改密码");
        }
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwdActivity.this.finish();
            }
        });
        sendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonUtil.isFastClick()){
                    sendCode();
                }
            }
        });
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affirmEditPwd();
            }
        });
    }
    private void  affirmEditPwd () {
        // Invalid input returns before the loading dialog is shown or any request is made.
        if (registerCheck()) {
            getLoading().dismiss();
            return;
        }
        // The dialog stays up through checkCode and the update request; it is closed on a failed
        // verification, on a network error, or once request 102 answers.
        getLoading().show();
        checkCode(new CallBack() {
            @Override
            public void callBack(Object object) {
                // The callback reads the fields as they are when verification succeeds and sends
                // them without running registerCheck again.
                Service_102Request request=new Service_102Request();
                Service_102Request.RequestBody bodyBean=new Service_102Request.RequestBody();
                bodyBean.setMobileNo(phoneEd.getText().toString().trim());
                bodyBean.setPassword(passwordEd.getText().toString().trim());
                bodyBean.setCode(codeEd.getText().toString().trim());
                request.setBody(bodyBean);
                HttpUtils.postHttp(ReaderApi.getInstance().newInterface102(request), ForgetPwdActivity.this, new HttpUtils.HttpCallBack<Service_102Response>() {
                    @Override
                    public void success(Service_102Response response) {
                        if(response.getHead().getStatus()==1){
                            // Saves the values from the request body, so the stored credentials
                            // match exactly what the server accepted.
                            SharePreferenceUtil.saveAccountAndPwd(bodyBean.getMobileNo(),bodyBean.getPassword());
                            ToastUtil.show("密码修改成功!");
                            ForgetPwdActivity.this.finish();
                        }else{
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                        // Dismissing after finish is still needed, because the dialog would
                        // otherwise stay attached while the activity is being torn down.
                        getLoading().dismiss();
                    }

                    @Override
                    public void error(Throwable t) {
                        getLoading().dismiss();
                    }
                },false);

            }
        });
    }
    /**
     * Checks the fields before showing the dialog, so an empty phone or code returns with nothing
     * showing. On status 1 only callBack runs and the dialog is left for the caller's request to
     * dismiss.
     */
    private void checkCode(final CallBack callBack){
        if(TextUtils.isEmpty(phoneEd.getText().toString().trim())){
            ToastUtil.show("手机号不能为空");
            return;
        }
        if(TextUtils.isEmpty(codeEd.getText().toString().trim())){
            ToastUtil.show("验证码不能为空");
            return;
        }
        getLoading().show();
        Service_003Request request=new Service_003Request();
        Service_003Request.RequestBody body=new Service_003Request.RequestBody();
        body.setCode(codeEd.getText().toString().trim());
        body.setMobile(phoneEd.getText().toString().trim());
        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface003(request), this, new HttpUtils.HttpCallBack<Service_003Response>() {
            @Override
            public void success(Service_003Response response) {
                if(response.getHead().getStatus()==1){
                    if(callBack!=null) {
                        callBack.callBack(null);
                    }
                }else{
                    ToastUtil.show(response.getHead().getErrorMessage());
                    getLoading().dismiss();
                }
            }

            @Override
            public void error(Throwable t) {
                getLoading().dismiss();
            }
        },false);

    }
    private void sendCode () {
        if(TextUtils.isEmpty(phoneEd.getText().toString().trim())){
            ToastUtil.show("手机号不能为空");
            return;
        }
        Service_002Request request=new Service_002Request();
        Service_002Request.RequestBody body=new Service_002Request.RequestBody();
        body.setMobile(phoneEd.getText().toString().trim());
        // Type "2" requests a password-recovery SMS instead of RegisterFragment's registration
        // type "1".
        body.setType("2");// 短信类型 1：注册 2：找回密码
        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface002(request), this, new HttpUtils.HttpCallBack<Service_002Response>() {
            @Override
            public void success(Service_002Response response) {
                ToastUtil.show(response.getHead().getErrorMessage());
                if(response.getHead().getStatus()==1){
                    // The countdown starts only when the server accepted the send.
                    CodeTimerUtil.getInstance(sendCodeTv).setTime(60).start();
                }
            }

            @Override
            public void error(Throwable t) {

            }
        },true);
    }
    /**
     * Returns true on the first invalid field, after its toast. It keeps RegisterFragment's phone,
     * code and password rules, drops the user-name check and adds the repeat-password match.
     */
    private  boolean registerCheck () {
        if (phoneEd.getText().toString().trim().equals("")) {
            ToastUtil.show("手机号不可为空!");
            return true;
        }
        if (codeEd.getText().toString().trim().equals("")) {
            ToastUtil.show("验证码不可为空!");
            return true;
        }
        if (passwordEd.getText().toString().trim().equals("")) {
            ToastUtil.show("密码不可为空!");
            return true;
        }
        if (passwordEd.getText().toString().trim().length() < 6 || passwordEd.getText().toString().trim().length() > 20) {
            ToastUtil.show("密码长度不可小于6位\n大于20位");
            return true;
        }
        // This comparison uses the untrimmed text, unlike the other checks, so "abc123 " against
        // "abc123" counts as a mismatch.
        if (!passwordEd.getText().toString().equals(repasswordEd.getText().toString())) {
            ToastUtil.show("重复密码与新设密码不符");
            return true;
        }
        return false;
    }
}

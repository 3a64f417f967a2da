/*
 * Runs the registration screen, where the user enters a phone number, an SMS code, a user name and
 * a password, inside LoginRegisterActivity's fragment container. The send-code link posts request
 * 002 with type "1" and starts a 60 countdown on the link after a success status. The register
 * button validates the fields, then register calls checkCode, which verifies the code with request
 * 003 and only on status 1 calls back to post the account through request 004. The loading dialog
 * shown in checkCode stays up across both requests and is dismissed by whichever step ends the
 * chain.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.fragment;

import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_002Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_002Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_003Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_003Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_004Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_004Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.user.YonghuXieyiActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CodeTimerUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

//注册

public class RegisterFragment extends BaseFragment {

    private Button registerBtn;
    private Button hasAccountLoginBtn;
    private EditText usernameEd,phoneEd,codeEd;
    private TextView sendCodeTv;
    private EditText passwordEd;
    private AppCompatCheckBox passwordSeeCb;
    private TextView yonghuxieyiTv;
    private String code="";

    @Override
    protected int setLayout() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(View v) {
        // initData dereferences these widgets, so they must be looked up here first, against the
        // layout returned by setLayout.
        registerBtn = (Button) findViewById(R.id.register_btn);
        hasAccountLoginBtn = (Button) findViewById(R.id.has_account_login_btn);
        usernameEd = (EditText) findViewById(R.id.username_ed);
        phoneEd = (EditText) findViewById(R.id.phone_ed);
        codeEd = (EditText) findViewById(R.id.code_ed);
        sendCodeTv = (TextView) findViewById(R.id.send_code_tv);
        passwordEd = (EditText) findViewById(R.id.password_ed);
        registerBtn = (Button) findViewById(R.id.register_btn);
        hasAccountLoginBtn = (Button) findViewById(R.id.has_account_login_btn);
        passwordSeeCb = (AppCompatCheckBox) findViewById(R.id.password_see_cb);
        yonghuxieyiTv = (TextView) findViewById(R.id.yonghuxieyi_tv);
    }

    @Override
    protected void initData() {
        sendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is posted only when CommonUtil.isFastClick reports false, so a rapid
                // second tap posts nothing.
                if(!CommonUtil.isFastClick()){
                    sendCode();
                }
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // registerCheck returns true on the first invalid field, after showing its toast,
                // so the click stops here without any network call.
                if (registerCheck()) {
                    return;
                }
                register();
            }
        });

        passwordSeeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching between the visible-password and password variations toggles masking
                // without touching the text.
                if (isChecked) {
                    passwordEd.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordEd.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Resetting the input type can move the cursor, so it is put back after the last
                // character, for example at index 6 for "abc123".
                passwordEd.setSelection(passwordEd.getText().toString().length());
            }
        });
        SpannableString spannableString = new SpannableString("点击注册即为同意本APP的《用户协议及隐私政策》");
        // Index 13 is the opening bracket 《, so the span colours the bracketed agreement title
        // through the end of the string red and leaves the leading sentence in the default colour.
        spannableString.setSpan(new ForegroundColorSpan
                (getResources().getColor(R.color.colorRed_FF647D)), 13, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yonghuxieyiTv.setText(spannableString);
        yonghuxieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), YonghuXieyiActivity.class));
            }
        });
        //跳转到登录
        hasAccountLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be LoginRegisterActivity, whose container
                // gets a fresh login fragment.
                LoginRegisterActivity.LoginJumpFragment(LoginRegisterActivity.LOGIN, (LoginRegisterActivity) getActivity());
            }
        });

    }

    /**
     * The code is verified before the account is sent, so request 004 is built only after request
     * 003 returns status 1.
     */
    private void register () {
        //先校验验证码
        checkCode(new CallBack() {
            @Override
            public void callBack(Object object) {
                // The fields are read again when the callback runs, since the user can edit them
                // while the verification request is in flight.
                if (registerCheck()) {
                    return;
                }
                Service_004Request request=new Service_004Request();
                Service_004Request.RequestBody body=new Service_004Request.RequestBody();
                // All four values are trimmed, matching the trimmed values checked by
                // registerCheck.
                body.setCode(codeEd.getText().toString().trim());
                body.setMobileNo(phoneEd.getText().toString().trim());
                body.setStudentName(usernameEd.getText().toString().trim());
                body.setPassword(passwordEd.getText().toString().trim());
                request.setBody(body);

                HttpUtils.postHttp(ReaderApi.getInstance().newInterface004(request), getActivity(), new HttpUtils.HttpCallBack<Service_004Response>() {
                    @Override
                    public void success(Service_004Response response) {
                        // Status 1 marks success for every request here; any other status shows
                        // the server's error message and keeps the user on this screen.
                        if(response.getHead().getStatus()==1){
                            ToastUtil.show("注册成功!");
                            LoginRegisterActivity.LoginJumpFragment(LoginRegisterActivity.LOGIN, (LoginRegisterActivity) getActivity());
                        }else{
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                        // Closes the dialog opened in checkCode on both outcomes, because
                        // checkCode leaves it showing when it hands over to this callback.
                        getLoading().dismiss();
                    }

                    @Override
                    public void error(Throwable t) {
                        getLoading().dismiss();
                    }
                },true);
            }
        });
    }



    /**
     * Shows the loading dialog, checks that phone and code are non-empty, then posts request 003
     * with both trimmed. On status 1 it only calls callBack and leaves the dialog up for the next
     * request; on another status or a network error it dismisses the dialog itself.
     */
    private void checkCode(final CallBack callBack){
        getLoading().show();
        if(TextUtils.isEmpty(phoneEd.getText().toString().trim())){
            ToastUtil.show("手机号不能为空");
            return;
        }
        if(TextUtils.isEmpty(codeEd.getText().toString().trim())){
            ToastUtil.show("验证码不能为空");
            return;
        }
        Service_003Request request=new Service_003Request();
        Service_003Request.RequestBody body=new Service_003Request.RequestBody();
        body.setCode(codeEd.getText().toString().trim());
        body.setMobile(phoneEd.getText().toString().trim());
        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface003(request), getActivity(), new HttpUtils.HttpCallBack<Service_003Response>() {
            @Override
            public void success(Service_003Response response) {
                if(response.getHead().getStatus()==1){
                    if(callBack!=null) {
                        // The callbacks in this class ignore their argument, so null is passed.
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
        },true);

    }

    /**
     * Type "1" asks the server for a registration SMS, as opposed to type "2" used by
     * ForgetPwdActivity.
     */
    private void sendCode () {
        if(TextUtils.isEmpty(phoneEd.getText().toString().trim())){
            ToastUtil.show("手机号不能为空");
            return;
        }
        Service_002Request request=new Service_002Request();
        Service_002Request.RequestBody body=new Service_002Request.RequestBody();
        body.setMobile(phoneEd.getText().toString().trim());
        body.setType("1");// 短信类型 1：注册 2：找回密码
        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface002(request), getActivity(), new HttpUtils.HttpCallBack<Service_002Response>() {
            @Override
            public void success(Service_002Response response) {
                // The head's message is shown on both outcomes, so the server supplies both the
                // success and the failure text.
                ToastUtil.show(response.getHead().getErrorMessage());
                if(response.getHead().getStatus()==1){
                    // The countdown starts only after a status of 1, so a rejected request leaves
                    // the link unchanged.
                    CodeTimerUtil.getInstance(sendCodeTv).setTime(60).start();
                }
            }

            @Override
            public void error(Throwable t) {

            }
        },true);
    }

    @Override
    protected void initWhenUserIsVisble() {

    }

    private   void gotoNotices () {
        startActivity(new Intent(getActivity(), NoticesForRegistrationActivity.class));
    }

    /**
     * Returns true when input is invalid, the inverse of a usual isValid. Checks run in this
     * order: phone, code, password, password length, user name. Only the first failure's toast is
     * shown.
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
        // Length is measured after trimming, so "  abc12 " counts as 5 characters and is rejected,
        // while 6 to 20 characters pass.
        if (passwordEd.getText().toString().trim().length() < 6 || passwordEd.getText().toString().trim().length() > 20) {
            ToastUtil.show("密码长度不可小于6位\n大于20位");
            return true;
        }
        if (usernameEd.getText().toString().trim().equals("")) {
            ToastUtil.show("用户名不可为空!");
            return true;
        }
        return false;
    }
}

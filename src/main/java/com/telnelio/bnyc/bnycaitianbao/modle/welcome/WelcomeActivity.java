/*
 * Shows a splash screen, then after 2 seconds routes the user. A first launch goes to the guide, a
 * stored login is replayed against the server, and otherwise the login/register screen opens. A
 * successful replay saves the returned token and user, registers a push alias and signs in to
 * TUIKit IM. Only after IM answers does it open either the profile-completion screen or the main
 * screen. A failed status or a network error falls back to the login screen.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.welcome;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.im.signature.GenerateTestUserSig;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.jpush.PushHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.main.MainActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.CompleteInformationActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * 类的介绍:启动页
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Created during activity construction on the main thread, so the delayed Runnable also runs
     * on the main thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first-launch flag is checked before the login flag, so the guide is shown
                // first even when login data is stored.
                if (SharePreferenceUtil.isAppFrist()) {
                    startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                    finish();
                } else {
                    if (SharePreferenceUtil.isLogin()) {
                        // Replays stored credentials. If either stored value is empty, login shows
                        // a toast and returns without starting another screen.
                        login(SharePreferenceUtil.getAccount(), SharePreferenceUtil.getPassword());
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, LoginRegisterActivity.class));
                        finish();
                    }
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 2-second Runnable so it cannot start activities once this activity is
        // being destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void login(final String phone, final String password) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号!");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码!");
            return;
        }
        Service_001Request request = new Service_001Request();
        Service_001Request.RequestBody requestBody = new Service_001Request.RequestBody();
        requestBody.setLoginName(phone);
        requestBody.setPassword(password);
        request.setBody(requestBody);

        // Both callbacks end by starting the next screen and finishing this activity. On success,
        // that happens only after the IM callback arrives.
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface001(request), this, new HttpUtils.HttpCallBack<Service_001Response>() {
            @Override
            public void success(final Service_001Response value) {
                // Status 1 marks a successful login. Any other status opens the login screen and
                // toasts the server's error message.
                if (value.getHead().getStatus() == 1) {
                    // Login info and credentials are saved before getUserInfo is read to supply
                    // the student ID for the push alias.
                    SharePreferenceUtil.saveLoginInfo(value.getBody().getTokenId(), value.getBody());
                    SharePreferenceUtil.saveAccountAndPwd(phone,password);
                    PushHelper.setAlias(WelcomeActivity.this, 2437, SharePreferenceUtil.getUserInfo().getStudentId());
                    // The next screen is chosen inside the IM callback, so navigation waits until
                    // IM login has answered, whether it succeeded or failed.
                    loginIM(phone, new CallBack<String>() {
                        @Override
                        public void callBack(String result) {

                            // A null or empty school province name sends the user to
                            // CompleteInformationActivity; any other value opens MainActivity.
                            if (value.getBody().getUser().getSchoolProvinceName() == null
                                    || value.getBody().getUser().getSchoolProvinceName().equals("")) {//未完善信息
                                Intent intent = new Intent(WelcomeActivity.this, CompleteInformationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            finish();
                        }
                    });
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginRegisterActivity.class));
                    finish();
                    Toast.makeText(WelcomeActivity.this, value.getHead().getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(Throwable e) {
                startActivity(new Intent(WelcomeActivity.this, LoginRegisterActivity.class));
                finish();
            }
        }, false);

    }
    private void loginIM(final String phone, final CallBack<String> callBack) {
        // The phone number serves as the IM user ID, and its signature is generated locally from
        // that same number.
        TUIKit.login(phone, GenerateTestUserSig.genTestUserSig(phone), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.i("IM_LOGIN", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                // IM errors are only logged. The callback receives an empty string on both paths,
                // so an IM failure does not stop the app from continuing to the next screen.
                callBack.callBack("");

            }

            @Override
            public void onSuccess(Object data) {
                callBack.callBack("");
            }
        });
    }
}

/*
 * Handles sign-in on the login screen. It asks for any missing storage, camera, audio and
 * phone-state permissions, checks that the phone and password are not empty, and posts them as a
 * 001 request. A status of 1 stores the login info and credentials, sets a push alias on a
 * background thread, and then logs the same phone number into TUIKit chat. Whether that chat login
 * succeeds or fails, its callback opens MainActivity when the user has a school province name and
 * CompleteInformationActivity otherwise, then dismisses the loading dialog and finishes the host
 * activity. The other controls open password recovery, switch the host to the register fragment,
 * and toggle password visibility.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.im.signature.GenerateTestUserSig;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.jpush.PushHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.main.MainActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.CompleteInformationActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.ForgetPwdActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;

public class LoginFragment extends BaseFragment {
    /**
     * Request code that links the requestPermissions call in checkPermission to the matching
     * branch in onRequestPermissionsResult.
     */
    private static final int REQ_PERMISSION_CODE = 0x100;
    private EditText usernameEd;
    private EditText passwordEd;
    private Button loginBtn;
    private Button registerBtn;
    private AppCompatCheckBox passwordSeeCb;
    private AppCompatTextView forgetPwdTv;

    @Override
    protected int setLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {
        usernameEd = (EditText) findViewById(R.id.username_ed);
        passwordEd = (EditText) findViewById(R.id.password_ed);
        loginBtn = (Button) findViewById(R.id.login_btn);
        registerBtn = (Button) findViewById(R.id.register_btn);
        passwordSeeCb = (AppCompatCheckBox) findViewById(R.id.password_see_cb);
        forgetPwdTv = (AppCompatTextView) findViewById(R.id.forget_pwd_tv);
    }

    @Override
    protected void initWhenUserIsVisble() {

    }

    @Override
    protected void initData() {
        // Permissions are requested as soon as the fragment's data is set up, before any login
        // attempt.
        checkPermission(getActivity());
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login runs only when CommonUtil.isFastClick returns false. Both fields are read
                // at click time and are not trimmed.
                if (!CommonUtil.isFastClick())
                    login(usernameEd.getText().toString(), passwordEd.getText().toString());
            }
        });
        forgetPwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyApp.getContext(), ForgetPwdActivity.class);
                startActivity(intent);
            }
        });
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host to swap in the register fragment. The cast requires the host to be
                // a LoginRegisterActivity and throws ClassCastException otherwise.
                LoginRegisterActivity.LoginJumpFragment(LoginRegisterActivity.REGISTER, (LoginRegisterActivity) getActivity());
            }
        });
        passwordSeeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    passwordEd.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    passwordEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the password text after the input type
                // changes.
                passwordEd.setSelection(passwordEd.getText().toString().length());
            }
        });
    }

    private void login(final String phone, final String password) {
        // The empty phone is checked first, so with both fields empty only the phone prompt shows
        // and nothing is posted.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号!");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码!");
        } else {
            final Service_001Request service_001Request = new Service_001Request();
            Service_001Request.RequestBody requestBody = new Service_001Request.RequestBody();
            requestBody.setLoginName(phone);
            requestBody.setPassword(password);
            service_001Request.setBody(requestBody);
            // The loading dialog shown here is dismissed on every later path: a transport error, a
            // non-1 status, or after the chat login callback navigates.
            getLoading().show();
            HttpUtils.postHttp(ReaderApi.getInstance().newInterface001(service_001Request), getActivity(),
                    new HttpUtils.HttpCallBack<Service_001Response>() {
                        @Override
                        public void success(final Service_001Response value) {
                            if (value.getHead().getStatus() == 1) {
                                // Login info is saved before the alias thread starts, because that
                                // thread reads the student id back through
                                // SharePreferenceUtil.getUserInfo.
                                SharePreferenceUtil.saveLoginInfo(value.getBody().getTokenId(), value.getBody());
                                SharePreferenceUtil.saveAccountAndPwd(phone,password);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs off the main thread with a fixed number and the
                                        // student id. Its result is not awaited, so navigation can
                                        // happen before it finishes.
                                        PushHelper.setAlias(MyApp.getContext(), 2437, SharePreferenceUtil.getUserInfo().getStudentId());
                                    }
                                }).start();

                                // The phone number doubles as the chat user id, and navigation
                                // waits for this call to report back either way.
                                loginIM(phone, new CallBack<String>() {
                                    @Override
                                    public void callBack(String data) {
                                        // The province name in the login response decides the
                                        // target: a non-null, non-empty name goes to MainActivity,
                                        // and anything else sends the user to complete their
                                        // information first.
                                        if (value.getBody().getUser().getSchoolProvinceName() != null && !value.getBody().getUser().getSchoolProvinceName().equals("")) {
                                            Intent intent = new Intent(getActivity(), MainActivity.class);
                                            // Android requires FLAG_ACTIVITY_NEW_TASK when an
                                            // activity is started from a context that is not an
                                            // Activity.
                                            if ( !(context instanceof Activity))
                                                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) ;
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), CompleteInformationActivity.class);
                                            if ( !(context instanceof Activity))
                                                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) ;
                                            startActivity(intent);
                                        }
                                        getLoading().dismiss();
                                        // Finishing the host removes the login screen from the
                                        // back stack once the next screen is started.
                                        getActivity().finish();

                                    }
                                });
                            } else {
                                ToastUtil.showLight_Bottom(value.getHead().getErrorMessage());
                                getLoading().dismiss();
                            }

                        }

                        @Override
                        public void error(Throwable throwable) {
                            getLoading().dismiss();
                        }
                    }, false);
        }
    }

    private void loginIM(String userId, final CallBack<String> callBack) {
        // The signature is generated by GenerateTestUserSig for the same id that is passed to
        // TUIKit.login.
        TUIKit.login(userId, GenerateTestUserSig.genTestUserSig(userId), new IUIKitCallBack() {

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.i("IM_LOGIN", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                // Errors are only logged. Both branches pass an empty string, so the caller cannot
                // tell a failed chat login from a successful one.
                callBack.callBack("");
            }

            @Override
            public void onSuccess(Object data) {
                callBack.callBack("");

            }
        });
    }

    private void checkPermission(Activity context) {
        // Runs only on API 23 (M) and above, where these permissions are granted at runtime. Every
        // check goes through TUIKit.getAppContext.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> lackedPermissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                lackedPermissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                lackedPermissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Only the missing permissions are requested, all in one batch. When every permission
            // is already granted, nothing is requested and no result callback arrives.
            if (lackedPermissions.size() != 0) {
                String[] requestPermissions = new String[lackedPermissions.size()];
                lackedPermissions.toArray(requestPermissions);
                // Calling the fragment's own requestPermissions delivers the result to this
                // fragment's onRequestPermissionsResult.
                requestPermissions(requestPermissions, REQ_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_CODE: {
                // The inner break leaves the loop at the first denial, so at most one toast shows.
                // An empty results array, such as from an interrupted request, shows none.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show("未全部授权，部分功能可能无法使用！");
                        break;
                    }
                }
                break;
            }
            default:
                // Results for any other request code are passed on to the base fragment.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}

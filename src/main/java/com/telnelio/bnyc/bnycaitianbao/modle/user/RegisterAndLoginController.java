/*
 * Static helpers for account registration and code sending, each taking the calling fragment for
 * UI feedback.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class RegisterAndLoginController {

    public static void registerAccount(BaseFragment fragment, String phone, String code, String password, CallBack<String> callBack) {

    }

    public static void sendCode(BaseFragment fragment, String phone, CallBack<String> callBack) {
        // phone must be non-null. Input that is blank after trimming stops here with a toast,
        // before the fragment's loading indicator is shown.
        if (phone.trim().equals("")) {
            ToastUtil.show("手机号不能为空");
            return;
        }
        fragment.getLoading().show();
    }
}

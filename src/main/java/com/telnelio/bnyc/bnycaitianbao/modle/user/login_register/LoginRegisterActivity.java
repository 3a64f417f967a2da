/*
 * Hosts the login and registration screens as fragments in the fragment_fl container and opens on
 * the login fragment. The static LoginJumpFragment method lets the fragments switch the container
 * between the two screens.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.login_register;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.fragment.LoginFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.user.fragment.RegisterFragment;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

//登录注册父页面，用于跳转登录Fragment页面或注册Fragment页面

public class LoginRegisterActivity extends BaseActivity {

    private FrameLayout fragmentFl;
    /**
     * These are boxed Integers compared with equals, and any value other than REGISTER, including
     * null, leads to the login fragment.
     */
    public static Integer REGISTER = 0, LOGIN = 1;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void initViews() {
        fragmentFl = (FrameLayout) findViewById(R.id.fragment_fl);
    }

    @Override
    public void initData() {
        // The first-launch flag is written on the first visit, so later calls to isAppFrist see it
        // as stored.
        if(SharePreferenceUtil.isAppFrist()){
            SharePreferenceUtil.saveAppFrist();
        }

        //跳转登录
        LoginJumpFragment(LOGIN, this);

    }


    //跳转至注册登录Fragment页面
    public static void LoginJumpFragment (Integer toFragment, AppCompatActivity appCompatActivity) {
        FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // replace removes whichever fragment is in the container and adds a new instance, so text
        // typed on the screen being left is discarded.
        beginTransaction.replace(R.id.fragment_fl, toFragment.equals(REGISTER) ? new RegisterFragment() : new LoginFragment());
        beginTransaction.commit();
    }


    @Override
    protected void onDestroy() {
        // The loading dialog is closed before teardown so that a request still in flight does not
        // leave it attached to a destroyed window.
        getLoading().dismiss();
        super.onDestroy();
    }
}

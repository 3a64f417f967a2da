/*
 * Gives activities a fixed startup order in onCreate: pre-layout and orientation hooks, the
 * subclass layout, a progress dialog, an optional transparent status bar with content underneath,
 * then the subclass view and data hooks. A static listener toasts when the account is forced
 * offline and is registered on every create.
 */
package com.telnelio.bnyc.bnycaitianbao.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {

    private boolean isOpen = true;  //是否让内容延伸到透明状态栏下
    protected abstract void initViews();
    protected abstract void initData();
    protected abstract int setLayout();
    public  boolean isScreen=false;//屏幕旋转
    private boolean isStatusBarLight=false;
    /**
     * Static, so every activity passes this same instance to addIMEventListener on each onCreate.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的帐号已在其它终端登录");

        }
    };

    /**
     * Before onCreate assigns loading, each call builds a new unstored dialog, so early callers
     * get different instances.
     */
    public CustomProgressDialog getLoading() {
        if (loading != null) {
            return loading;
        } else {
            return new CustomProgressDialog(this);
        }
    }

    private CustomProgressDialog loading;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Takes effect only if called before the isOpen check in onCreate, such as from
     * setLayoutBefore.
     */
    protected void setStatusBarLights(){
        isOpen=true;
        isStatusBarLight=true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both hooks run before setContentView, letting subclasses set window features or isOpen
        // first.
        setLayoutBefore();
        setRequestedOrientationBefore();
        setContentView(setLayout());
        loading = new CustomProgressDialog(this);
        if (isOpen) {
            Window window = getWindow();
            //内容布局延伸到状态栏下
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initViewBefore();
        initViews();
        initData();
        TUIKit.addIMEventListener(mIMEventListener);
    }

    protected abstract void initViewBefore();
    protected void setLayoutBefore() {}//在setContentView之前调用

    protected void setIsOpenTopTitle(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Subclasses overriding this without calling super leave isScreen false.
     */
    protected void setRequestedOrientationBefore() {
        isScreen=true;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V bindView(int id) {
        return (V)findViewById(id);
    }
}

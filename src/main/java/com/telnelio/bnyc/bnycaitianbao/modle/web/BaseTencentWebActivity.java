/*
 * Hosts a web page in an X5WebView. The URL arrives as the CONTENTWEB_URL intent extra, the page's
 * own title is copied into the header, and back navigation walks the web history before closing
 * the screen. initData relies on initViews having already found the views. It wires the back
 * image, starts X5 initialization, clears cache and history, requests hardware acceleration and
 * then loads the URL. Both the back image and the hardware back key go through onBackClick, and
 * the web view is destroyed with the activity.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.web;

import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.view.X5WebView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 类的介绍:腾讯X5的WebView实现
 */
public class BaseTencentWebActivity extends BaseActivity {
    /**
     * 获取 webUrl
     */
    public static String CONTENTWEB_URL = "CONTENTWEB_URL";
    private AppCompatImageView backImg;
    private TextView titleTv;
    X5WebView webView;
    String url = "";
    private String title = "";

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_base_tencen_web;
    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        webView = (X5WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        url = getIntent().getStringExtra(CONTENTWEB_URL);
        Log.d("http_url",url);
        // The X5 callbacks only log, and loadUrl below is called right after this without waiting
        // for them.
        initQbsdk();
        webView = (X5WebView) findViewById(R.id.web_view);
        // Cache and history are cleared before the first load, so canGoBack in onBackClick only
        // reflects pages visited in this screen.
        webView.clearCache(true);
        webView.clearHistory();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initHardwareAccelerate();
        webView.loadUrl(url);
        // Each title the page reports overwrites the header text, so the header follows in-page
        // navigation.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title2) {
                super.onReceivedTitle(view, title2);
                titleTv.setText(title2);
            }
        });

    }

    /**
     * 腾讯X5初始化
     */
    private void initQbsdk() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("http_bnyc_x5","腾讯X5内核初始化回调 onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d("app","腾讯X5内核初始化回调 onCoreInitFinished");
            }
        });
    }

    /**
     * 开启硬件加速
     */
    private void initHardwareAccelerate() {
        try {
            // The flag is only requested on API 11 and above. Any exception is ignored, so the
            // page still loads without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews has assigned webView.
        if(webView !=   null){
            webView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here because onBackClick always returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回逻辑处理
     *
     * @return
     */
    private boolean onBackClick() {
        // Certain pages close the screen even when history exists: URLs containing newExamination,
        // onekeyReport or schoolContrast, and URLs containing testProbability but not
        // testProbabilityResult. For example, a URL ending in testProbabilityResult goes back one
        // page, while one ending in testProbability finishes.
        if (webView.canGoBack()) {//如果有上一个页面
            if(webView.getUrl().contains("newExamination")||webView.getUrl().contains("onekeyReport")||webView.getUrl().contains("schoolContrast")
                    ||(webView.getUrl().contains("testProbability")&&!webView.getUrl().contains("testProbabilityResult"))
            ){
                webView.clearCache(false);
                finish();
            }else{
                webView.goBack();//返回上一页面
            }
        } else {//如果没有上个页面的话，就finish当前activity
            webView.clearCache(false);
            finish();
        }
        // Returning true tells onKeyDown that the back key was handled, so the default back
        // behaviour never runs.
        return true;
    }
}

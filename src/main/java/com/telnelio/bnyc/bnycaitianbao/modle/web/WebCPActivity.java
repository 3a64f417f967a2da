/*
 * Shows a web page in the platform WebView, taking the title and URL from the web_title and
 * web_url intent extras. Before the first load, setting() configures JavaScript, zoom, layout,
 * no-cache loading and file access. The client then reloads every link inside the same view.
 * onPageFinished may dismiss a progress dialog. onDestroy wipes cookies and web storage through
 * process-wide managers before destroying the view, so the next visit starts with no stored
 * session data.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;

/**
 * 类的介绍:WebView展示页面
 */
public class WebCPActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatImageView backImg;
    private ImageView msg_iv;
    private TextView titleTv;
    private WebView contentWeb;
    private CustomProgressDialog customProgressDialog;
    private String url;
    private String title;
    private int type = 0;

    @Override
    protected void initViewBefore() {
        // Defaults to 0 when the launching intent carries no type extra.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cp_web;
    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        contentWeb = (WebView) findViewById(R.id.content_web);
        titleTv = (TextView) findViewById(R.id.title_tv);
        // Back image clicks reach onClick below, which only finishes the activity without walking
        // the web history.
        backImg.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        contentWeb = (WebView) findViewById(R.id.content_web);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMsg();
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");
        titleTv.setText(title);
        // Settings are applied before loadUrl so the first page already loads with JavaScript, DOM
        // storage and no caching.
        setting();
        contentWeb.loadUrl(url);
        contentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is dismissed when the finished URL is null or lacks the substring
                // STR=123. A URL containing it leaves the dialog as it is. The dialog null checks
                // skip dismissal when no dialog exists.
                if (url != null) {
                    Log.d("mylog", url + "");
                    if(!url.contains("STR=123")){
                        if (customProgressDialog != null) {
                            customProgressDialog.dismiss();
                        }
                    }
                } else
                {
                    Log.d("mylog", "url==null");
                    if (customProgressDialog != null) {
                        customProgressDialog.dismiss();
                    }
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every requested URL is loaded into this same view, and returning true skips the
                // default handling of the navigation.
                contentWeb.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            finish();
        }
    }

    /**
     * 设置参数
     */
    private void setting(){
        contentWeb.getSettings().setJavaScriptEnabled(true);//对JavaScript的支持
        contentWeb.getSettings().setSupportZoom(true);//支持缩放
        contentWeb.getSettings().setBuiltInZoomControls(true);//显示放大缩小按钮
        contentWeb.getSettings().setUseWideViewPort(true);//手机自适应FLAG
        //设置WebView单列显示
        contentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕
        //设置页面加载一开始就缩小到最小(配合手机自适应来设置)
        contentWeb.getSettings().setLoadWithOverviewMode(true);
        //支持打开新窗口
        contentWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contentWeb.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE sends every request to the network instead of reading the HTTP cache.
        contentWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置支持文件流
        contentWeb.getSettings().setAllowFileAccess(true);
        contentWeb.getSettings().setAllowFileAccessFromFileURLs(false);
        contentWeb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed content mode exists only from API 21. ALWAYS_ALLOW lets HTTPS pages load
            // HTTP resources.
            contentWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance is created first because the pre-Lollipop branch calls
        // CookieSyncManager.getInstance, which needs an existing instance.
        CookieSyncManager.createInstance(MyApp.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These calls act on the app-wide CookieManager, so every web view in the process
            // loses its cookies. On Lollipop and later, flush persists the removal; older versions
            // use sync instead.
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // The clients are detached and JavaScript is disabled before destroy, so the view drops
        // its references to this activity's anonymous clients.
        contentWeb.setWebChromeClient(null);
        contentWeb.setWebViewClient(null);
        contentWeb.getSettings().setJavaScriptEnabled(false);
        contentWeb.clearCache(false);
        // Clears web storage such as DOM storage for all origins, not just the loaded page.
        WebStorage.getInstance().deleteAllData();
        contentWeb.destroy();
    }

    private void getMsg() {
    }
}

package com.telnelio.bnyc.bnycaitianbao.video.pay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.video.order.OrderSubmitActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:内置浏览器 用来显示多个界面
 */
public class PayWebActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleTitleTv;
    private TextView titleRightTv;
    private ImageView titleBackTv;
    private WebView contentWeb;
    private CustomProgressDialog loadingDialog;
    private boolean isPay;
    private String title;
    /**
     * Sent as the Referer header with the initial page load.
     */
    private String referer = "http://test.example";
    private Map extraHeaders;
    /**
     * Stays true until the first onResume, so that resume, which is the initial display, is told
     * apart from a return to this screen.
     */
    private boolean isFrist = true;
    private Button payDoneBtn;
    private Button payErrorBtn;
    private ImageView paySucessImg;
    private String url = "";

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pay_over;
    }

    @Override
    protected void initViews() {
        titleBackTv = findViewById(R.id.title_back_img);
        titleRightTv = findViewById(R.id.title_right_tv);
        // The WebView is created in code rather than looked up from the layout.
        contentWeb = new WebView(this);//在组件内创建 WebView
        titleTitleTv = findViewById(R.id.title_title_tv);
        titleBackTv.setOnClickListener(this);
        payDoneBtn = findViewById(R.id.pay_done_btn);
        payErrorBtn = findViewById(R.id.pay_error_btn);
        payDoneBtn.setOnClickListener(this);
        payErrorBtn.setOnClickListener(this);
        paySucessImg = findViewById(R.id.pay_sucess_img);
    }

    @Override
    protected void initData() {
        // In this class the dialog is dismissed when a weixin pay link is intercepted.
        getLoading().show();
        //获取网址和标题
        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");
        isPay = getIntent().getBooleanExtra("web_isPay", false);
        titleTitleTv.setText(title);
        // Settings such as JavaScript are applied before loadUrl, so they take effect for the
        // first page.
        setting();
        // The client is set before loading, so a redirect from the first page to a weixin pay link
        // is already intercepted.
        contentWeb.setWebViewClient(new MyWebviewClient());
        Map<String, String> extraHeaders = new HashMap();
        extraHeaders.put("Referer", referer);
        contentWeb.loadUrl(url, extraHeaders);
        // The result image and done button stay hidden until the user comes back to this screen,
        // as handled in onResume.
        paySucessImg.setVisibility(View.GONE);
        payDoneBtn.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.pay_done_btn:     //点击之后finish了三个activity：这个、支付子界面、订单子界面
                // Each getInstance returns the registered screen, or a new object when none is
                // registered, so finish is never called on null.
                OrderSubmitActivity.getInstance().finish();
                PaySubmitActivity.getInstance().finish();
                finish();
                break;
            case R.id.pay_error_btn:
                finish();
                break;
        }
    }

    private class MyWebviewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // 微信支付链接交给外部应用打开
            if (url.startsWith("weixin://wap/pay?")) {
                getLoading().dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // If no installed app handles the link, startActivity throws
                // ActivityNotFoundException, which is caught here.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling means that a page with a certificate error is not loaded.
            sslErrorHandler.cancel();
        }
    }

    private void setting() {
        videoSetting();
    }

    //播放视频系列
    private void videoSetting() {
        WebSettings set = contentWeb.getSettings();

        set.setJavaScriptEnabled(true);  //设置js可用
        set.setDefaultTextEncodingName("UTF-8");//设置默认的文字编码
        set.setPluginState(WebSettings.PluginState.ON);//观看视频插件支持
        set.setUseWideViewPort(true); //自适应
        set.setAllowFileAccess(true);//允许访问文件
        set.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        set.setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);//禁用缓存
        // 设置可以支持缩放
        set.setBuiltInZoomControls(true);//设置是否支持缩放
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //允许混合内容（https页面加载http资源）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            set.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //自适应屏幕
        set.setUseWideViewPort(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first call only clears the flag, because it is the screen's initial display.
        if (isFrist) {
            isFrist = false;
        } else {
            // Any later resume, such as coming back from the payment app, switches to the result
            // view. It does not check the payment status, so the user picks done or error.
            titleTitleTv.setText("支付结果");
            paySucessImg.setVisibility(View.VISIBLE);
            payDoneBtn.setVisibility(View.VISIBLE);
            payErrorBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (contentWeb != null) {
            // The WebView is destroyed before super.onDestroy to release its resources.
            contentWeb.destroy();
        }
        super.onDestroy();
    }
}

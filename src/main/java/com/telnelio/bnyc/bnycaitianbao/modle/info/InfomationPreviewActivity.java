/*
 * Shows one information item. The title from the intent goes in a header TextView, and the HTML
 * content is rendered in a WebView after HtmlFormat.getNewContent reformats it. When the page
 * finishes loading, injected script reports the body height back through the "App" bridge into
 * resize. resize then resets the WebView height on the UI thread. The back image finishes the
 * activity, and onDestroy destroys the WebView first.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.info;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;

public class InfomationPreviewActivity extends BaseActivity {

    private AppCompatImageView backImg;
    private TextView titleTv;
    private WebView infoWeb;
    private CustomProgressDialog loading;
    private String content;
    private String title;

    @Override
    protected int setLayout() {
        return R.layout.activity_infomation_preview;
    }

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected void initViews() {
        infoWeb = (WebView) bindView(R.id.info_web);
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        infoWeb = (WebView) findViewById(R.id.info_web);
    }

    @Override
    protected void initData() {
        content = getIntent().getStringExtra("HOME_INFO_IMG");
        title = getIntent().getStringExtra("HOME_INFO_TITLE");
        titleTv.setText(title);
        backImg.setOnClickListener(this::onClick);

        infoWeb.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page script as window.App; this
        // depends on JavaScript being enabled on the previous line.
        infoWeb.addJavascriptInterface(this, "App");
        infoWeb.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "UTF-8", null);
        infoWeb.setWebViewClient(new WebViewClient() {

            //页面加载完调用
            @Override
            public void onPageFinished(WebView view, String url) {
                //获取webview的高度
                infoWeb.loadUrl("javascript:window.App.resize($(document.body).height())");
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true makes the WebView ignore link navigation, so the rendered content
                // stays in place.
                return true;
            }
        });
    }

    @JavascriptInterface
    public void resize(final float height) {
        // JavascriptInterface methods are invoked on a WebView background thread, so the layout
        // change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(infoWeb.getLayoutParams());
                // The cast applies to the product before integer division. Example: height 600 at
                // density 3.0 gives (int)1800.0 = 1800, and 1800 / 2 = 900 px.
                layoutParams.height = (int) (height * getResources().getDisplayMetrics().density) / 2;
                infoWeb.setLayoutParams(layoutParams);
            }
        });
    }

    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy tears the activity down.
        infoWeb.destroy();
        super.onDestroy();
    }
}

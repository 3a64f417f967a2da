/*
 * Shows the user's test result in a WebView, or a 暂无方案 placeholder, for one of two test kinds held
 * in the type field (2 or 1). Choosing a kind runs a chain: service 134 fetches a code for that
 * kind, the code is saved to preferences and sent to getCpNum for an answered count, and if the
 * count reaches the kind's total, service 213 runs and on success the kind's result URL is loaded.
 * An empty code, a null count, a short count or a network error switches to the placeholder. Later
 * steps compare their kind with the current type, so replies that arrive after a tab switch are
 * ignored.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的测试界面
 */
public class MineTestActivity extends BaseActivity {

    private AppCompatImageView backImg;
    private CommonTabLayout vpTablayout;
    //1学业2职业
    private int type = 2;
    private ArrayList<CustomTabEntity> courseTitles;
    private WebView xueyeWebView;
    private View errorLayout;
    private TextView noDataTv;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mine_test;
    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        vpTablayout = (CommonTabLayout) findViewById(R.id.vp_tablayout);
        xueyeWebView = (WebView) findViewById(R.id.xueye_web_view);
        // errorLayout is an included layout, and noDataTv is looked up inside it.
        errorLayout = findViewById(R.id.no_data_layout);
        noDataTv = errorLayout.findViewById(R.id.no_data_text_tv);
    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // WebView settings are applied before the first load; initZhiye then checks the initial
        // type 2, and the tab listener handles later switches.
        setting();
        initZhiye();
        initTabDatas();
    }

    private void initTabDatas() {
        getTabDatas();
        vpTablayout.setTabData(courseTitles);
        vpTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The raw position is written first, but each case overwrites it: position 0 sets
                // type 2 and position 1 sets type 1, so with these two tabs type ends up as 2 or
                // 1.
                type = position;
                stringCode = "";
                switch (position) {
                    case 0:
                        type = 2;
                        initXueye();
                        break;
                    case 1:
                        type = 1;
                        initZhiye();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * initXueye and initZhiye both start the check for whatever type currently holds, so the
     * caller must set type first.
     */
    private void initXueye() {
        checkIsCPCode(type);
    }

    private void initZhiye() {
        checkIsCPCode(type);
    }

    /**
     * Titles are ordered 职业 then 学业, so position 0 maps to type 2 and position 1 to type 1 in
     * onTabSelect; both icons are 0.
     */
    private void getTabDatas() {
        courseTitles = new ArrayList<>();
        final List<String> courseTitleStrs = new ArrayList<>();
        courseTitleStrs.add("职业");
        courseTitleStrs.add("学业");

        for (int i = 0; i < courseTitleStrs.size(); i++) {
            final int finalI = i;
            courseTitles.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return courseTitleStrs.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

    }

    /**
     * Holds the last code received from service 134 and is reset on every tab switch.
     */
    String stringCode = "";

    /**
     * i is the kind (1 or 2). It is sent as the body type, used as the preference key for the
     * saved code and passed on to getNum.
     */
    private void checkIsCPCode(int i) {
        Service_134Request request = new Service_134Request();
        Service_134Request.BodyBean body = new Service_134Request.BodyBean();
        body.setType(String.valueOf(i));
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface134(request), this, new HttpUtils.HttpCallBack<Service_134Response>() {
            @Override
            public void success(Service_134Response object) {
                if (object.getHead().getStatus() == 1) {
                    stringCode = object.getBody().getCode();
                    // A null or empty code means there is no result for this kind yet, so the
                    // placeholder is shown and no further call is made. A non-1 status only toasts
                    // and leaves the current view as it is.
                    if (stringCode == null || stringCode.equals("")) {
                        noData();
                    } else {
                        SharePreferenceUtil.saveStringCode(String.valueOf(i), stringCode);
                        getNum(stringCode, i);
                    }
                } else {
                    ToastUtil.show(object.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {
                noData();
            }
        }, true);
    }

    private void getNum(String stringCode, int type) {
        // Uses the second ReaderApi instance. The kind and code come in as parameters rather than
        // fields, so they stay those of the request that started the chain.
        HttpUtils.postHttp(ReaderApi.getInstance2().getCpNum(type, stringCode), this, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean bean) {
                if (bean != null) {
                    // The answered count arrives as a string, and null or empty counts as 0; for
                    // example, "" gives 0 and "12" gives 12.
                    int YiCeShiNum = TextUtils.isEmpty(bean.getD()) ? 0 : Integer.valueOf(bean.getD());
                    gotoContinue(YiCeShiNum, type, stringCode);
                } else {
                    ToastUtil.showNetError();
                    noData();
                }
            }

            @Override
            public void error(Throwable ex) {
                noData();
            }
        }, true);
    }


    /**
     * Drops the result if the user switched kinds after the request began, for example a kind-2
     * count arriving after type became 1. Kind 2 needs at least 10 answered and kind 1 at least
     * 12, so a count of 11 passes for kind 2 but not for kind 1.
     */
    private void gotoContinue(int yiCeShiNum, int type, String stringCode) {
        if (type != MineTestActivity.this.type) {
            return;
        }
        int zongTiNum = 0;
        if (type == 2) {
            zongTiNum = 10;
        } else if (type == 1) {
            zongTiNum = 12;
        }
        if (yiCeShiNum >= zongTiNum) {
            getStudentInfo();
        } else {
            noData();
        }

    }

    /**
     * Hides the WebView and shows the placeholder with the text 暂无方案; haveData reverses both
     * visibilities.
     */
    private void noData() {
        xueyeWebView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        noDataTv.setText("暂无方案");
    }

    private void haveData() {
        xueyeWebView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Picks the URL from the current type field: 1 uses getNewXYResult and 2 uses getNewZYResult.
     * Any other value leaves url as the empty string.
     */
    private void startResultActivity() {
        String url = "";
        switch (type) {
            case 1:
                url = ReaderApi.getNewXYResult();
                break;
            case 2:
                url = ReaderApi.getNewZYResult();
                break;
        }
        haveData();
        xueyeWebView.loadUrl(url);

    }

    private void getStudentInfo() {
        Service_213Request request = new Service_213Request();
        // The 213 request carries an empty body, and only the returned status decides whether the
        // result page is shown.
        request.setBody(new Service_213Request.BodyBean());
        // The kind is captured before the call so that the success callback can skip a reply that
        // no longer matches type.
        final int requestType = type;
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface213(request), MineTestActivity.this, new HttpUtils.HttpCallBack<Service_213Response>() {
            @Override
            public void success(Service_213Response object) {
                if (requestType != type) {
                    return;
                }
                if (object.getHead().getStatus() == 1) {
                    startResultActivity();

                } else {
                    ToastUtil.show(object.getHead().getErrorMessage());
                    noData();
                }
            }

            @Override
            public void error(Throwable ex) {
                noData();
            }
        }, false);
    }

    private void setting() {
        xueyeWebView.getSettings().setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        xueyeWebView.getSettings().setSupportZoom(true);     //支持缩放
        xueyeWebView.getSettings().setBuiltInZoomControls(true);  //设置出现缩放工具
        xueyeWebView.getSettings().setUseWideViewPort(true);     //使用宽视口
        xueyeWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        xueyeWebView.getSettings().setLoadWithOverviewMode(true);
        xueyeWebView.getSettings().setDomStorageEnabled(true);
        xueyeWebView.getSettings().setDefaultTextEncodingName("utf-8");

        xueyeWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Before API 26 the URL is loaded into this same WebView and reported as handled.
                // From API 26, returning false lets the WebView load the URL itself, which also
                // keeps navigation in this view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    webView.loadUrl(s);
                    return true;
                } else {
                    return false;
                }
            }

            // On API 24 and later the WebView calls this overload, which always loads the
            // request's URL into the same view.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }
}

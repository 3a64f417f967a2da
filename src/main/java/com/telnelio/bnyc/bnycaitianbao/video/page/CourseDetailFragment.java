/*
 * Renders an HTML string passed under "Course_detail" in a WebView with JavaScript and DOM storage
 * turned on. After each page finishes loading, it injects a script that shrinks oversized images
 * to the view width. Links tapped inside the content load in the same WebView rather than in an
 * outside browser.
 */
package com.telnelio.bnyc.bnycaitianbao.video.page;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;

public class CourseDetailFragment extends BaseFragment {


    private WebView courseDetailWeb;

    private String detail;

    @Override
    protected int setLayout() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected void initView(View view) {
        courseDetailWeb=bindView(R.id.course_detail_web);
    }

    @Override
    protected void initData() {
        detail=getArguments().getString("Course_detail");
        courseDetailWeb.getSettings().setJavaScriptEnabled(true);
        // 不使用缓存，只从网络获取数据
        courseDetailWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Uses the JVM "http.agent" system property as the user agent instead of the WebView
        // default.
        courseDetailWeb.getSettings().setUserAgentString(System.getProperty("http.agent"));
        // 支持内容重新布局
        courseDetailWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启 DOM storage API 功能
        courseDetailWeb.getSettings().setDomStorageEnabled(true);
        // 开启应用缓存
        courseDetailWeb.getSettings().setAppCacheEnabled(true);

        courseDetailWeb.setWebViewClient(getWebClient());
        // The HTML is loaded as-is with UTF-8 encoding and no base URL.
        courseDetailWeb.loadDataWithBaseURL(null,detail,"text/html","UTF-8",null);
    }

    private WebViewClient getWebClient(){
       return new WebViewClient(){

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after every page finish, including pages reached by tapping links, so those
                // images are resized too.
                imgReset();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                //跳转网页
                courseDetailWeb.loadUrl(s);
                // Returning true tells the WebView the app has handled the URL; the loadUrl call
                // above does the actual navigation.
                return true;
            }
        };
    }
    // 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
    private void imgReset(){
        // A "javascript:" URL runs the script in the current page. For example, a 1200px-wide
        // image in a 400px view is drawn 400px wide, and height auto keeps its aspect ratio.
        // Images narrower than the view keep their size.
        courseDetailWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    @Override
    protected void initWhenUserIsVisble() {

    }

}

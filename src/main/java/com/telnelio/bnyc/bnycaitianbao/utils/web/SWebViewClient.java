/*
 * Forwards page lifecycle events from the web view to a BrowerSupport and intercepts tel: links,
 * which are handed to loadAppurl instead of being loaded as pages. Start events are skipped when
 * no support was given, while finish and commit events are passed straight to it.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.web;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SWebViewClient extends WebViewClient {
    private BrowerSupport Support;

    public SWebViewClient(BrowerSupport mSupport) {
        this.Support = mSupport;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //处理自己的逻辑
        if(url.startsWith("tel:")){
            if (Support != null) {
                Support.loadAppurl(view,url);
            }
            return true;
        }else {
            //继续交给浏览器处理
            return false;
        }
    }

    /**
     * The request-based overload defers to the base class, so the tel: check lives only in the
     * string overload above.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (Support != null) {
            Support.onPageStarted(webView,s,bitmap);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        Support.onPageFinished(webView, s);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String s) {
        Support.onPageCommitVisible(webView, s);
    }
}

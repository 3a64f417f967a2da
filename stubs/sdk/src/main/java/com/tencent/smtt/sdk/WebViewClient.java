// Stand-in for the Tencent X5 web view SDK's com.tencent.smtt.sdk.WebViewClient
// (not served by any registry; com.tencent.smtt.sdk.WebView calls it from android.webkit's callbacks).
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

public class WebViewClient {

    /** Return true to keep the url from loading in the view; false lets the view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /** By default the request is decided by its url, through shouldOverrideUrlLoading(WebView, String). */
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onPageCommitVisible(WebView view, String url) {
    }
}

// Stand-in for the Tencent X5 web view SDK's com.tencent.smtt.sdk.WebChromeClient
// (not served by any registry; com.tencent.smtt.sdk.WebView calls it from android.webkit's callbacks).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}

/*
 * Passes progress and title updates from the web view's chrome callbacks to a BrowerSupport, and
 * does nothing for them when none was given.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.web;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class SWebChromeClient extends WebChromeClient {
    private BrowerSupport mSupport;

    /**
     * support may be null; it is kept for the life of this client and never replaced.
     */
    public SWebChromeClient(BrowerSupport support) {
        mSupport = support;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mSupport != null) {
            mSupport.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mSupport != null) {
            mSupport.onReceivedTitle(view, title);
        }
    }
}

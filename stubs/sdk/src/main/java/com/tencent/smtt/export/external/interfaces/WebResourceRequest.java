// Stand-in for the Tencent X5 web view SDK's com.tencent.smtt.export.external.interfaces.WebResourceRequest
// (not served by any registry; built on android.webkit).
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** A request that the page makes; handed to WebViewClient.shouldOverrideUrlLoading. */
public interface WebResourceRequest {
    Uri getUrl();
}

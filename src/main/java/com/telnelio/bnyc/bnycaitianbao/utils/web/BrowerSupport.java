/*
 * Callback contract that the web clients here forward page events to: loading progress, title,
 * page start, visible commit and finish, plus tel: links sent to loadAppurl.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.web;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

public interface BrowerSupport {
    void onProgressChanged(WebView view, int newProgress);//更新进度
    void onReceivedTitle(WebView view, String title);//更新网页标题
    void loadAppurl(WebView view, String url);//跳转应用
    void onPageStarted(WebView view, String url, Bitmap favicon);//开始
    void onPageCommitVisible(WebView view, String url); // 完成
    void onPageFinished(WebView view, String url);
}

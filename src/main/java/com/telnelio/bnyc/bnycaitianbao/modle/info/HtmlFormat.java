/*
 * Wraps an HTML fragment in a full page with a UTF-8 charset, a device-width non-zoomable
 * viewport, and CSS that makes images full width and wraps long words. A null fragment gives an
 * empty body.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.info;

/**
 * 把资讯正文（HTML 片段）包成适合 WebView 显示的整页：按屏宽显示，图片不超出屏幕。
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        // The fragment is inserted as raw markup, not escaped, so its tags render.
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>"
                + (htmltext == null ? "" : htmltext)
                + "</body></html>";
    }
}

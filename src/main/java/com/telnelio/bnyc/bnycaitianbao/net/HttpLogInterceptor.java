/*
 * Logs every call in two steps: the method, URL and (when small enough) request body before the
 * call goes on down the chain, then the status code and up to 64 KB of the response body after it
 * returns.
 */
package com.telnelio.bnyc.bnycaitianbao.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络日志：打印每个请求的地址、请求体与返回内容。
 */
public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "http_bnyc";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // Bodies of 64 KB or more are not read and are logged as empty. contentLength returns -1
        // when the length is unknown, and -1 also passes this check.
        if (request.body() != null && request.body().contentLength() < 64 * 1024) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Log.d(TAG, request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        // peekBody copies at most 64 KB without consuming the response, so whoever receives it can
        // still read the full body.
        ResponseBody peek = response.peekBody(64 * 1024);
        Log.d(TAG, response.code() + " " + peek.string());
        return response;
    }
}

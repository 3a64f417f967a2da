/*
 * Holds one lazily created Retrofit client for the API. It uses 50-second timeouts, a
 * HttpLogInterceptor network interceptor, Gson conversion and RxJava2 call adapters. getIP picks
 * the base URL from a request type, and ServerAddress.of turns it into the final value;
 * getInstance always uses type 0.
 */
package com.telnelio.bnyc.bnycaitianbao.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewReaderApi {

    /**
     * 50000 ms, so connect, write and read each time out after 50 seconds.
     */
    private static final int DEFAULT_TIME_OUT = 50000;

    private static NewReaderApi instance;
    private Retrofit retrofit;

    private NewReaderApi(int intRequestType) {

        //添加拦截器到OKhttpClient
        HttpLogInterceptor logging = new HttpLogInterceptor();
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
        okhttp.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        okhttp.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        okhttp.readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
        okhttp.addNetworkInterceptor(logging);


        retrofit = new Retrofit.Builder()
                .baseUrl(getIP(intRequestType))
                .client(okhttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


    }

    public static NewReaderApi getInstance() {

        // The first call creates the instance with type 0; later calls return that same instance,
        // so the base URL never changes afterwards.
        if (instance == null) {
            instance = new NewReaderApi(0);
        }
        return instance;
    }

    private String getIP(int intRequestType) {
        String newIp = "";
        // Types 0 and 1 and any unknown value share one address, and only type 2 selects a
        // different one.
        switch (intRequestType) {
            case 0:
                newIp = "http://203.0.113.10:8087/";
                break;
            case 1:
                newIp = "http://203.0.113.10:8087/";
                break;
            case 2:
                newIp = "http://app-server.example";
                break;
            default:
                newIp = "http://203.0.113.10:8087/";
                break;
        }
        return ServerAddress.of(newIp);
    }
}

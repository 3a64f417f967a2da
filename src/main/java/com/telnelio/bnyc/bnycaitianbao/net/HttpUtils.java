/*
 * Runs the app's network calls and turns their results into callbacks on the Android main thread.
 * postHttp subscribes a request Observable on the IO scheduler, observes it on the main thread and
 * hands each item or error to an HttpCallBack. postCallHttp does the same for a Retrofit Call and
 * passes on the raw body text. Either one can show a CustomProgressDialog first and hides it when
 * a result arrives. The helpers below build numbered request beans, send them through
 * ReaderApi.getInstance() with postHttp, and reduce each response to a short string code for a
 * CallBack<String>. isNetworkAvalible decides which failure toast is shown, and getNetType reports
 * Wi-Fi or mobile data.
 */
package com.telnelio.bnyc.bnycaitianbao.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_141Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_141Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_142Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_142Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_147Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_147Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_301Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_301Response;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {

    /**
     * With postHttp, both methods run on the main thread because of observeOn, so implementations
     * may update views directly.
     */
    public interface HttpCallBack<T> {
        public void success(T result);

        public void error(Throwable throwable);
    }

    /**
     * The callback is the raw HttpCallBack type, so success receives each emitted T without a
     * compile-time type check. When showLoading is false no dialog is shown, but hideLoading is
     * still called on every result.
     */
    public static <T> void postHttp(
            final Observable<T> observable,
            final Context context,
            final HttpCallBack callBack,
            boolean showLoading
    ) {
        // The dialog receives the observable as well as the context; postCallHttp shows its dialog
        // with the context only.
        if (showLoading)
            CustomProgressDialog.getInstance(context, observable).showLoading();
        // The request runs on an IO thread so it never blocks the UI, and results come back on the
        // main thread because the dialog, the toasts and the callers all touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {

                    // The Disposable is not kept, so nothing here can cancel the subscription once
                    // it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T o) {
                        // The dialog is hidden before success runs, so a callback that opens new
                        // UI does not sit behind the spinner; each item emitted produces one
                        // success call.
                        CustomProgressDialog.hideLoading();
                        callBack.success(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // Log.d is never given a null message.
                        Log.d("http_bnyc_error", String.valueOf(e.getMessage()));
                        CustomProgressDialog.hideLoading();
                        callBack.error(e);
                        // The caller's error callback runs first. The user sees a toast only when
                        // no network is connected; a server-side failure while connected is only
                        // logged.
                        if (isNetworkAvalible(context)) {
                            Log.d("http_bnyc_error", "服务器异常");
                        } else {
                            ToastUtil.show("网络已断开,请检查您的网络!");
                        }
                    }

                    // Nothing happens on completion, so an observable that completes without
                    // emitting calls neither success nor error.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 基于call的网络请求（@Url的接口）
     */
    public static void postCallHttp(
            final Call<ResponseBody> call,
            final Context context,
            final HttpCallBack callBack,
            boolean showLoading
    ) {
        // If the dialog was not shown, hideLoading in both callbacks below still runs.
        if (showLoading)
            CustomProgressDialog.getInstance(context).showLoading();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CustomProgressDialog.hideLoading();
                // Retrofit leaves body() null for non-2xx responses, so the HTTP status code
                // becomes the exception message; for example, a 404 reaches error as an
                // IOException with message "404".
                if (response.body() == null) {
                    callBack.error(new IOException(String.valueOf(response.code())));
                    return;
                }
                try {
                    // string() reads the whole body into memory and can throw IOException while
                    // reading, so success always receives a String, never the ResponseBody.
                    callBack.success(response.body().string());
                } catch (IOException e) {
                    ToastUtil.show("服务器异常!");
                    callBack.error(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike postHttp, a toast is always shown after the error callback, with a
                // different message for the server case and the disconnected case.
                CustomProgressDialog.hideLoading();
                callBack.error(t);
                if (isNetworkAvalible(context)) {
                    ToastUtil.show("服务器异常!");
                } else {
                    ToastUtil.show("网络已断开,请检查您的网络!");
                }
            }
        });
    }

    /**
     * 检查网络状态
     */
    public static boolean isNetworkAvalible(Context context) {
        // 获得网络状态管理器
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager the device is treated as offline.
        if (connectivityManager == null) {
            return false;
        } else {
            // 建立网络数组
            NetworkInfo[] net_info = connectivityManager.getAllNetworkInfo();
            if (net_info != null) {
                // Returns true as soon as any network reports CONNECTED; a null or empty array
                // falls through to false.
                for (int i = 0; i < net_info.length; i++) {
                    // 判断获得的网络状态是否是处于连接状态
                    if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取网络类型
     * 当前为WIFI时返回0；否则移动数据开启时返回1，未开启返回0
     */
    public static int getNetType(Context context) {
        // Wi-Fi is checked first. An active Wi-Fi network gives 0, and otherwise the mobile-data
        // switch gives 1 when on and 0 when off. So 0 means either Wi-Fi or no mobile data, for
        // example no active network with data off.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        } else {
            // Passing null makes getMobileDataState look up and call the no-argument form of the
            // method.
            return getMobileDataState(context, null) ? 1 : 0;
        }
    }

    /**
     * 判断移动网络是否开启
     */
    public static boolean getMobileDataState(Context context, Object[] arrayOfObject) {
        // getMobileDataEnabled is looked up by name through reflection, so any failure (method not
        // found, access refused, invocation error) is caught and reported as false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Class localClass = connectivityManager.getClass();
            Class<?>[] arrayOfClass = null;
            // With a null array, arrayOfClass stays null, which getMethod treats as no parameters.
            if (arrayOfObject != null) {
                arrayOfClass = new Class[]{arrayOfObject.getClass()};
            }

            Method localMethod = localClass.getMethod("getMobileDataEnabled", arrayOfClass);
            // The result is unboxed to boolean; a null return would throw, be caught, and give
            // false.
            return (Boolean) localMethod.invoke(connectivityManager, arrayOfObject);
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 测试用到的方法
     */
    public static Observable<? extends Object> text() {
        // Builds a new logging OkHttp client and Retrofit instance on every call, separate from
        // the shared API singletons.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("RetrofitLog", "retrofitBack = " + message);
            }
        });
        // BODY level logs the headers and full bodies of each request and response to the
        // RetrofitLog tag.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
        // Connect, write and read each time out after 10 seconds.
        okhttp.connectTimeout(10000, TimeUnit.MILLISECONDS);
        okhttp.writeTimeout(10000, TimeUnit.MILLISECONDS);
        okhttp.readTimeout(10000, TimeUnit.MILLISECONDS);
        // As a network interceptor, it sees each exchange as sent on the wire, including headers
        // OkHttp adds itself.
        okhttp.addNetworkInterceptor(logging);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://postman-echo.com/")
                .client(okhttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        RetrofitService mRieService = retrofit.create(RetrofitService.class);

        // Retrofit's RxJava observable is cold, so no request is sent until the caller subscribes.
        return mRieService.test();
    }

    /**
     * 网络请求获取单个院校相关信息
     * 获取baseUniversityInfoId
     * 通过callBack获取
     * 院校名称（去掉带括号的，带括号不是院校本身的名字）
     */
    public static void getUniversityId(String universityName, Context context, final CallBack<String> succeedCallBack,
                                       final CallBack<String> errorCallBack) {
        // Keeps only the text before the first ASCII "(" and then before the first full-width "（";
        // for example "ABC(xyz)" and "ABC（xyz）" both become "ABC". A name that starts with a
        // bracket becomes an empty string.
        String[] universityNames = universityName.split("\\(");
        String[] twoUniversityNames = universityNames[0].split("（");
        String universityNameNew = twoUniversityNames[0];
        Service_141Request newInterface = new Service_141Request();
        Service_141Request.BodyBean bodyBean = new Service_141Request.BodyBean();
        bodyBean.setUniversityInfoName(universityNameNew);
        newInterface.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface141(newInterface),
                context,
                new HttpUtils.HttpCallBack<Service_141Response>() {
                    @Override
                    public void success(Service_141Response result) {
                        // A missing info object or a null or empty id counts as "no such
                        // university": the user gets a toast and errorCallBack receives "".
                        // Otherwise succeedCallBack receives the id.
                        if (result.getBody().getBaseUniversityInfo() == null ||
                                result.getBody().getBaseUniversityInfo().getBaseUniversityInfoId() == null ||
                                result.getBody().getBaseUniversityInfo().getBaseUniversityInfoId().equals("")) {
                            ToastUtil.show("暂无此院校详情信息");
                            errorCallBack.callBack("");
                        } else {
                            succeedCallBack.callBack(result.getBody().getBaseUniversityInfo().getBaseUniversityInfoId());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {

                        // Transport errors also reach errorCallBack with ""; any toast for them
                        // comes from postHttp.
                        errorCallBack.callBack("");
                    }
                }, true);
    }

    /**
     * 网络请求获取单个专业相关信息
     * 获取baseProfesssionInfoId
     * 通过callBack获取
     * 专业名称（去掉带括号的，带括号不是专业本身的名字）
     */
    public static void getSpecialityId(String specialityName, Context context, final CallBack<String> succeedCallBack,
            final CallBack<String> errorCallBack) {
        // Strips bracketed suffixes the same way getUniversityId does, for example "XYZ（abc）"
        // becomes "XYZ".
        String[] specialityNames = specialityName.split("\\(");
        String[] twoSpecialityNames = specialityNames[0].split("（");
        String specialityNameNew = twoSpecialityNames[0];
        Service_142Request newInterface = new Service_142Request();
        Service_142Request.BodyBean bodyBean = new Service_142Request.BodyBean();
        bodyBean.setSpecialityName(specialityNameNew);
        newInterface.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface142(newInterface),
                context,
                new HttpUtils.HttpCallBack<Service_142Response>() {
                    @Override
                    public void success(Service_142Response result) {
                        // Treats a null info object or a null or empty id as "not found";
                        // otherwise the id goes to succeedCallBack.
                        if (result.getBody().getBaseProfesssionInfo() == null ||
                                result.getBody().getBaseProfesssionInfo().getId() == null ||
                                result.getBody().getBaseProfesssionInfo().getId().equals("")) {
                            ToastUtil.show("暂无此专业详情信息");
                            errorCallBack.callBack("");
                        } else {

                            succeedCallBack.callBack(result.getBody().getBaseProfesssionInfo().getId());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {

                        // A network failure sends "" to errorCallBack, the same value as a
                        // not-found result.
                        errorCallBack.callBack("");
                    }
                }, true);
    }

    /**
     * 添加（同意）或者拒绝方案
     */

    public static void schemeTYOrJJ(String id, String studentOpinion, Context context, final CallBack<String> callBack) {
        Service_147Request newInterface = new Service_147Request();
        Service_147Request.BodyBean bodyBean = new Service_147Request.BodyBean();
        bodyBean.setSchemeId(id);
        bodyBean.setStudentOpinion(studentOpinion);
        newInterface.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface147(newInterface),
                context,
                new HttpUtils.HttpCallBack<Service_147Response>() {
                    @Override
                    public void success(Service_147Response result) {
                        // Passes the server's head status on as text, for example 1 becomes "1". A
                        // transport error gives "", so callers can tell it apart from any status.
                        callBack.callBack(String.valueOf(result.getHead().getStatus()));
                    }

                    @Override
                    public void error(Throwable throwable) {

                        callBack.callBack("");
                    }
                }, true);
    }

    /**
     * 请求接口，获取用户信息
     */

    public static void getUserInfo(final CallBack<String> callBack, final Context context) {
        Service_213Request newInterface = new Service_213Request();
        Service_213Request.BodyBean bodyBean = new Service_213Request.BodyBean();
        newInterface.setBody(bodyBean);
        postHttp(ReaderApi.getInstance().newInterface213(newInterface), context,

                new HttpUtils.HttpCallBack<Service_213Response>() {
                    @Override
                    public void success(Service_213Response result) {
                        // Status 1 stores the returned student in preferences and reports "1". Any
                        // other status reports "0" and shows the server's error message. The call
                        // runs without a loading dialog.
                        if (result.getHead().getStatus() == 1) {
                            result.getBody().getStudent();
                            SharePreferenceUtil.saveLoginInfo(result.getBody().getStudent());
                            callBack.callBack("1");
                        }else{
                            callBack.callBack("0");
                            ToastUtil.show(result.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        callBack.callBack("0");
                    }
                }, false);
    }

    /**
     * Logs in again with the account and password stored in preferences. On status 1 it saves the
     * returned token and body, then reports "1"; otherwise, or on a transport error, it reports
     * "0" and shows no message.
     */
    public static void getNewUserInfo(final CallBack<String> callBack, final Context context) {
        Service_001Request newInterface = new Service_001Request();
        Service_001Request.RequestBody bodyBean = new Service_001Request.RequestBody();
        bodyBean.setLoginName(SharePreferenceUtil.getAccount());
        bodyBean.setPassword(SharePreferenceUtil.getPassword());
        newInterface.setBody(bodyBean);
        postHttp(ReaderApi.getInstance().newInterface001(newInterface), context,

                new HttpUtils.HttpCallBack<Service_001Response>() {
                    @Override
                    public void success(Service_001Response result) {
                        if (result.getHead().getStatus() == 1) {
                            SharePreferenceUtil.saveLoginInfo(result.getBody().getTokenId(),result.getBody());
                            callBack.callBack("1");
                        }else{
                            callBack.callBack("0");
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        callBack.callBack("0");
                    }
                }, false);
    }

    /**
     * 保存并发送方案
     */

    public static void sendScheme(Context mContext, String schemeId, int isFinal, final CallBack<String> callBack) {
        Service_301Request newInterface = new Service_301Request();
        Service_301Request.BodyBean bodyBean = new Service_301Request.BodyBean();
        bodyBean.setId(schemeId);
        // The int is sent as text in the type field, for example 1 becomes "1".
        bodyBean.setType(String.valueOf(isFinal));
        newInterface.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface301(newInterface), mContext,
                new HttpUtils.HttpCallBack<Service_301Response>() {
                    @Override
                    public void success(Service_301Response result) {
                        // Status 1 gives "1"; any other status gives "0" plus a toast with the
                        // server's error message. A transport error also gives "0".
                        if (result.getHead().getStatus() == 1) {
                            callBack.callBack("1");
                        }else{
                            callBack.callBack("0");
                            ToastUtil.show(result.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        callBack.callBack("0");
                    }
                }, true);
    }

    /**
     * 获取当前学生是否是会员或者有没有服务
     */
    public static void getIsVip(final Context mContext, final CallBack<String> callBack, final boolean isGaobao) {
        //获取用于判断是否是vip
        Service_134Request newInterface = new Service_134Request();
        // The request body is empty, so the server decides from the request alone.
        Service_134Request.BodyBean bodyBean = new Service_134Request.BodyBean();
        newInterface.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface134(newInterface), mContext,
                new HttpUtils.HttpCallBack<Service_134Response>() {
                    @Override
                    public void success(Service_134Response result) {
                        // Results: "1" if XgbService is non-empty; otherwise "2" only when
                        // isGaobao is true and isVip equals "1"; every other case, including a
                        // status other than 1, gives "0".
                        if (result.getHead().getStatus() == 1){
                            if (result.getBody().getSysStudentInfo().getXgbService()!=null &&
                                    !result.getBody().getSysStudentInfo().getXgbService().equals("")){
                                callBack.callBack("1");
                            }else{
                                if (isGaobao){
                                    if (result.getBody().getSysStudentInfo().getIsVip().equals("1")){
                                        callBack.callBack("2");
                                    }else{
                                        callBack.callBack("0");
                                    }
                                }else{
                                    callBack.callBack("0");
                                }

                            }
                        }else{
                            callBack.callBack("0");
                        }

                    }

                    // On a transport error the callback is never called, so callers get no result
                    // at all.
                    @Override
                    public void error(Throwable throwable) {

                    }
                },true );
    }


}

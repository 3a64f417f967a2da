/*
 * Stores and reads the logged-in user's data in one private SharedPreferences file named by
 * Constants.PACKAGENAME, fetched afresh from the application context on each call. Login responses
 * are serialized with Gson into JSON strings, alongside plain keys for the token, province id,
 * account, password, mobile number and head image. The getters parse or return these values with
 * defaults. The save methods write with apply and then read the user back through getUserInfo to
 * derive the head image URL. clearUserInfo wipes every key in the file at once.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnelio.bnyc.bnycaitianbao.base.Constants;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.google.gson.Gson;

/**
 * 用户信息存储类
 */
public class SharePreferenceUtil {

    /**
     * 保存用户信息
     */
    public static void saveLoginInfo(Service_001Response.ResponseBody.UserBean bean) {
        // The whole bean is stored as JSON under USER_INFO, and provinceId is also kept under its
        // own key so getProvinceId can read it without parsing.
        Gson gson = new Gson();
        String jsonString = gson.toJson(bean);
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("USER_INFO", jsonString);
        editor.putString("provinceId", bean.getSchoolProvinceId());
        // apply updates the in-memory preferences at once, so the getUserInfo calls below already
        // see the bean just written.
        editor.apply();


        if (getUserInfo().getAvatar() != null) {
            if(getUserInfo().getAvatar() != null){
                String avatar = getUserInfo().getAvatar();
                // The stored avatar value is turned into a full URL by ReaderApi and kept under
                // USER_HEADIMG.
                saveHeadImg(ReaderApi.getInstance().getImgUrl(avatar == null ? "" : avatar));
            }
        }
    }

    /**
     * 保存登录接口-token信息
     */
    public static void saveLoginInfo(String token, Service_001Response.ResponseBody responseBody) {
        // Works like the bean variant, but also stores the second JSON object under USER_VIP_INFO
        // and the token under tokenId; the province id is taken from the user inside the response.
        Gson gson = new Gson();
        String jsonString = gson.toJson(responseBody.getUser());
        String jsonStringVIP = gson.toJson(responseBody.getWangxiaoJsonObject());
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("USER_INFO", jsonString);
        editor.putString("USER_VIP_INFO", jsonStringVIP);
        editor.putString("tokenId", token);
        editor.putString("provinceId", responseBody.getUser().getSchoolProvinceId());
        editor.apply();


        if (getUserInfo().getAvatar() != null) {
            if(getUserInfo().getAvatar() != null){
                String avatar = getUserInfo().getAvatar();
                saveHeadImg(ReaderApi.getInstance().getImgUrl(avatar == null ? "" : avatar));
            }
        }


    }

    /**
     * Returns an empty string when no login has stored a token, or after clearUserInfo.
     */
    public static String getTokenId() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("tokenId", "");
    }

    /**
     * 获取用户信息
     */
    public static Service_001Response.ResponseBody.UserBean getUserInfo() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        String infoString = sp.getString("USER_INFO", "");
        Gson gson = new Gson();
        // Gson returns null for the empty default, so callers receive null when no user has been
        // saved.
        Service_001Response.ResponseBody.UserBean userInfo = gson.fromJson(infoString,
                Service_001Response.ResponseBody.UserBean.class);
        return userInfo;
    }


    /**
     * Reads the object saved by the token variant of saveLoginInfo; the bean variant never writes
     * this key.
     */
    public static Service_001Response.ResponseBody.WangxiaoJsonObjectBean getUserWXVIPInfo() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        String infoString = sp.getString("USER_VIP_INFO", "");
        Gson gson = new Gson();
        Service_001Response.ResponseBody.WangxiaoJsonObjectBean userInfo = gson.fromJson(infoString,
                Service_001Response.ResponseBody.WangxiaoJsonObjectBean.class);
        return userInfo;
    }

    /**
     * 标记app已不是第一次启动
     */
    public static void saveAppFrist() {
        // Clears the first-launch flag. isAppFrist reports true until this runs, and again after
        // clearUserInfo.
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFrist", false);
        editor.apply();
    }

    public static boolean isAppFrist() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean("isFrist", true);

    }

    public static int getWx_vip_course_discount() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        // Returns 10 when the key has never been written.
        return sp.getInt("wx_vip_course_discount",10);
    }


    /**
     * 判断是否登录
     */
    public static boolean isLogin() {
        // Logged in means that both a saved account and a saved password are non-empty; the token
        // is not consulted, so the result depends on saveAccountAndPwd having run.
        if (getAccount() != null && !getAccount().equals("") && getPassword()!=null && !getPassword().equals("")) {
            return true;
        } else {//没登录
            return false;
        }

    }

    /**
     * No method in this class writes the wx_ keys, currentPersonState or userName, so these
     * getters return their defaults unless the keys are written elsewhere.
     */
    public static String getWx_user_name() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("wx_user_name", "");
    }
    public static String getWx_user_nickname() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("wx_user_nickname", "");
    }
    public static String getWx_real_name() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("wx_real_name", "");
    }



    public static String getStudentName(){
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        String info = sp.getString("USER_INFO","");
        Service_001Response.ResponseBody.UserBean userBean = null;
        if(info!= null){
            // Parses USER_INFO directly, like getUserInfo, and reads the student name from the
            // resulting bean.
            userBean = new Gson().fromJson(info, Service_001Response.ResponseBody.UserBean.class);
        }
        return userBean.getStudentName();
    }

    /**
     * 获取省份id
     */
    public static String getProvinceId() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("provinceId", "");
    }
    /**
     * 获取当前身份
     */
    public static int getState() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getInt("currentPersonState", 0);
    }
    /**
     * 保存账号和密码
     */
    public static void saveAccountAndPwd(String username, String password) {
        // The account doubles as the mobile number: setMobile applies it through its own editor
        // before this editor's account and password are applied.
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("USER_ACCOUNT", username);
        SharePreferenceUtil.setMobile(username);
        editor.putString("USER_PWD", password);
        editor.apply();
    }

    /**
     * 获得用户账号
     */
    public static String getAccount() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("USER_ACCOUNT", "");
    }

    /**
     * 获取密码
     */
    public static String getPassword() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("USER_PWD", "");
    }

    /**
     * 获得用户名
     */
    public static String getUserName() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("userName", "");
    }


    /**
     * 保存用户的 手机号
     */
    public static void setMobile(String phone) {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("gb_mobileNo", phone);
        editor.apply();
    }

    /**
     * @return 用户手机号
     */
    public static String getMobile() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        return sp.getString("gb_mobileNo", "");
    }

    public static void clearUserInfo() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the file, not only the user data, so the token, first-launch flag
        // and saved codes all reset.
        editor.clear();

        editor.apply();
    }


    public static void saveHeadImg(String headImgUrl) {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites any previous URL; both saveLoginInfo variants also call this.
        editor.putString("USER_HEADIMG", headImgUrl);
        editor.apply();
    }

    public static String getHeadImg() {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        String headImg = sp.getString("USER_HEADIMG", "");
        return headImg;
    }

    public static void saveStringCode(String phone, String strCode) {
        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Codes are keyed per phone, e.g. phone "123" uses the key USER_CP_STRINGCODE123, so
        // several numbers can hold codes side by side.
        editor.putString("USER_CP_STRINGCODE" + phone, strCode);
        editor.apply();
    }

    /**
     * 获取注册验证码
     */
    public static String getStringCode(String phone) {

        SharedPreferences sp = MyApp.getContext().getSharedPreferences(Constants.PACKAGENAME,
                Context.MODE_PRIVATE);
        // Returns an empty string when no code was saved for this phone.
        return sp.getString("USER_CP_STRINGCODE" + phone, "");
    }
}

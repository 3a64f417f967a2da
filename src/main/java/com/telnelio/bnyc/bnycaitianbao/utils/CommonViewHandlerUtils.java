/*
 * Builds an explicit Intent for each test screen and starts it from the given activity. The answer
 * pages get the extras "stringCode" and "num"; CPActivity and NewCPActivity also get "type". The
 * result page gets "web_title", "web_url" and "type". The key strings are repeated literally in
 * each method, so a rename must be made in every place they are read and written.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.app.Activity;
import android.content.Intent;

import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.CPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.gangaotai.GANGAOTAICPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zhsz.ZHSZCPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.ZZZSCPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.WebCPActivity;

/**
 * 测评页面跳转：答题页（串码 stringCode、要打开的页码 num）与结果网页（标题 web_title、地址 web_url）。
 */
public class CommonViewHandlerUtils {

    /**
     * HRP / 学业 / 职业测评答题页
     *
     * @param type 0 HRP，1 学业，2 职业
     */
    public static void gotoCP(Activity activity, int type, String stringCode, int num) {
        Intent intent = new Intent(activity, CPActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("stringCode", stringCode);
        intent.putExtra("num", num);
        // Started with startActivity, so no result comes back to the caller.
        activity.startActivity(intent);
    }

    /**
     * 新测评（VIP 学业规划 / 职业规划）答题页
     */
    public static void gotoNewCP(Activity activity, int type, String stringCode, int num) {
        Intent intent = new Intent(activity, NewCPActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("stringCode", stringCode);
        intent.putExtra("num", num);
        activity.startActivity(intent);
    }

    /**
     * 自主招生测评答题页
     */
    public static void gotoZZZSCP(Activity activity, String stringCode, int num) {
        // Goes through the private overload, which puts no "type" extra.
        gotoCP(activity, ZZZSCPActivity.class, stringCode, num);
    }

    /**
     * 综合素质能力测评答题页
     */
    public static void gotoZHSZCP(Activity activity, String stringCode, int num) {
        gotoCP(activity, ZHSZCPActivity.class, stringCode, num);
    }

    /**
     * 港澳台升学规划测评答题页
     */
    public static void gotoGATCP(Activity activity, String stringCode, int num) {
        gotoCP(activity, GANGAOTAICPActivity.class, stringCode, num);
    }

    /**
     * Shares the name gotoCP with the public method; the Class parameter selects this overload. It
     * puts only "stringCode" and "num".
     */
    private static void gotoCP(Activity activity, Class<? extends Activity> page, String stringCode, int num) {
        Intent intent = new Intent(activity, page);
        intent.putExtra("stringCode", stringCode);
        intent.putExtra("num", num);
        activity.startActivity(intent);
    }

    /**
     * 测评结果网页
     */
    public static void gotoCPWeb(Activity activity, String title, String url) {
        // Uses type 0, the same value the four-argument version documents for HRP.
        gotoCPWeb(activity, title, url, 0);
    }

    /**
     * 测评结果网页
     *
     * @param type 测评类型（0 HRP，1 学业，2 职业）
     */
    public static void gotoCPWeb(Activity activity, String title, String url, int type) {
        Intent intent = new Intent(activity, WebCPActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}

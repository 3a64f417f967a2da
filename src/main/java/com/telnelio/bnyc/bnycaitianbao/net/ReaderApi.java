/*
 * Builds Retrofit clients that send HTTP requests to several backend base URLs, and assembles
 * browser URLs for web and H5 pages that show test results and application features. An integer
 * code passed to the private constructor picks the base URL through getIP. Each code has one
 * lazily created static instance with its own OkHttpClient and RetrofitService proxy, and all of
 * these proxies share the same interface, so a call goes to the base URL of whichever instance it
 * is made on. Most instance methods hand their arguments straight to that proxy. The
 * newInterfaceNNN wrappers first attach a freshly built RequestHead that carries a three-digit
 * interface code and, for most codes, the stored token. The static URL builders read the token or
 * mobile number from SharePreferenceUtil each time they are called, so a value saved after login
 * shows up in the next URL built.
 */
package com.telnelio.bnyc.bnycaitianbao.net;

import android.util.Log;

import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.RequestHead;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_002Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_002Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_003Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_003Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_004Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_004Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_011Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_011Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_018Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_018Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_019Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_019Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_020Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_020Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_021Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_021Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_022Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_022Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_023Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_023Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_024Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_024Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_100Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_100Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_101Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_101Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_102Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_102Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_113Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_113Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_115Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_115Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_119Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_119Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_120Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_120Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_121Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_121Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_122Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_122Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_123Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_123Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_128Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_128Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_129Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_129Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_136Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_136Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_139Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_139Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_140Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_140Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_141Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_141Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_142Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_142Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_144Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_144Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_146Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_146Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_147Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_147Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_150Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_150Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_158Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_158Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_201Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_201Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_207Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_207Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_208Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_208Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_209Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_209Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_210Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_210Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_211Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_211Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_218Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_218Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_221Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_221Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_301Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_301Response;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppBannerBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppCancelOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppExchangeBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppGetShopBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppIsVipBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMyCourseBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMyLearningBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppPlayBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppUserCardBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppVipBuyBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppVipListBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseBasisBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseTypeListBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.DownOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.GetAllCommentByTypeBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.HomeTabVideoBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.HomeVideoBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.InformationBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.InformationInfoBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.InformationTypeBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.OrderDetailsBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.UploadFileBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.WxPayBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.AnswerInfoBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpUpAnswerBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MessageBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostCPBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostHrpAnswerBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostStuInfoBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostZHSZNexPageBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostZZZSCPBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostZZZSNexPageBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.QuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.System2InfoBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.ZHSZMsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.ZHSZcheckQuestionPageBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.gangaotai.GANGAOTAICPQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zhsz.ZHSZCPQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.ZZZSCPQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * One class does two jobs: static methods return page URLs as strings, and instances obtained from
 * the getInstance family wrap a RetrofitService proxy bound to one base URL.
 */
public class ReaderApi {
    /**
     * IP地址
     * 0 正式 1 测试123 2 测试49  3 本地
     */
    private static final int IP_TYPE = 0;
    /**
     * Worked out once when the class loads, from IP_TYPE. Since IP_TYPE is 0, this flag is true.
     */
    private static final boolean is正式 = IP_TYPE == 0;
    private static final boolean is123 = IP_TYPE == 0;
    public static final String JAVA_IP = ServerAddress.of("203.0.113.10:8081");

    /**
     * Codes 0 to 3 are the ones getIP maps by name. getIP also takes the literal codes 4 and 5,
     * which have no named constant here.
     */
    private static final int IP_正式 = 0;
    private static final int IP_测试123 = 1;
    private static final int IP_测试49 = 2;
    private static final int IP_测试本地 = 3;

    public static final String HttpNum_Video = ServerAddress.of("http://video.example");

    /**
     * Prefix for the numbered H5 page builders below. Each builder appends a page file name
     * directly to it, so it ends with a slash.
     */
    private static final String HttpNum_H5 = ServerAddress.of("http://203.0.113.10/h5/html/");

    private static final String ip_net_h5 = ServerAddress.of("203.0.113.10");

    /**
     * Host and port that getImgUrl uses to build download links.
     */
    private static final String ip_net_duankou = ServerAddress.of("203.0.113.10:8087");

    private static final String ip_net = ServerAddress.of("203.0.113.10");

    /**
     * Created once in the constructor. Every wrapper method on this instance delegates to it, so
     * all calls share this instance's base URL, timeouts and logging interceptor.
     */
    private RetrofitService service;

    /**
     * Base URL for code 0 (getInstance), and also the value getIP returns for any code it does not
     * recognise. Retrofit resolves relative paths such as "dispatcher" against it, which is why it
     * ends with a slash.
     */
    public static final String IP = ServerAddress.of("http://203.0.113.10:8087/");

    /**
     * Has two roles: it is the base URL for code 2 (getInstance2), and it is the prefix for the
     * web result pages under PCXT, EVLT and HRP.
     */
    public static final String MainHttp_web = ServerAddress.of("http://203.0.113.20:8084/");

    /**
     * Goes into the IP query parameter of getNewXYResult and getNewZYResult exactly as it is, as a
     * host and port with no scheme.
     */
    public static final String IP_CP_getStudentInfo = ServerAddress.of("203.0.113.10:8087");

    public static final String HttpNum_cp = ServerAddress.of("http://203.0.113.20:8084/");
    public static final String HttpNum_zs = ServerAddress.of("203.0.113.20:8084");

    /**
     * Base URL for code 4 (getInstanceGANGAOTAI) and prefix for getGANGAOTAIResult.
     */
    public static final String HttpNum_GANGAOTAI = ServerAddress.of("http://203.0.113.30:8881/");

    /**
     * Base URL for code 5 (getInstanceZHSZ) and prefix for getZHSZResult.
     */
    public static final String HttpNum_ZHSZ = ServerAddress.of("http://203.0.113.30:8880/");

    /**
     * Base URL for code 3 (getInstanceZZZS) and prefix for getZZZSResult.
     */
    public static final String HttpNum_ZZZS = ServerAddress.of("http://203.0.113.10:9999/");

    public static final String IP_CP_JAVA = ServerAddress.of("203.0.113.40:8668");

    public String getImgUrl(String path) {
        return "http://" + ip_net_duankou + "//Download?path=" + path;
    }

    /**
     * The query comes after "#/", so it belongs to the URL fragment. The page's client-side router
     * reads studentId there, and the browser never sends it to the server. studentId is not
     * encoded.
     */
    public static String getNewXYResult_baogao(String studentId) {
        return "http://" + ip_net_h5 + "/#/planningReport?studentId=" + studentId;
    }

    /**
     * Same fragment-route layout as the planning report, but for the occupation report, keyed by
     * schemeNo instead of studentId.
     */
    public static String getNewZYResult_baogao(String schemeNo) {
        return "http://" + ip_net_h5 + "/#/occupationReport?schemeNo=" + schemeNo;
    }

    /**
     * 新学业测评结果
     **/
    public static String getNewXYResult() {
        // Identifies the student by the mobile number saved in preferences instead of a
        // stringCode. SystemType=1 selects the PCXT question page. ObtainedType=java matches the
        // "java" value that GetStudentInfo_system sends. If no mobile is stored, whatever
        // SharePreferenceUtil.getMobile returns is concatenated as it is.
        return MainHttp_web + "PCXT/Pages/P_Question_0.aspx?SystemType=1&mobileNo=" + SharePreferenceUtil.getMobile() + "&IP=" + IP_CP_getStudentInfo + "&ObtainedType=java" + "&STR=123";
    }

    /**
     * 新职业测评结果
     **/
    public static String getNewZYResult() {
        // Same as getNewXYResult except for SystemType=2 and the EVLT page path.
        return MainHttp_web + "EVLT/Pages/Question_0.aspx?SystemType=2&mobileNo=" + SharePreferenceUtil.getMobile() + "&IP=" + IP_CP_getStudentInfo + "&ObtainedType=java" + "&STR=123";
    }

    /**
     * 学业测评结果
     **/
    public static String getXYResult(String stringCode) {
        // Older form of the study result page: it is keyed by a test stringCode instead of mobile
        // and IP, and keeps the fixed STR=123 parameter.
        return MainHttp_web + "PCXT/Pages/P_Question_0.aspx?stringCode=" + stringCode + "&STR=123";
    }

    /**
     * 职业测评结果
     **/
    public static String getZYResult(String stringCode) {
        // Occupation counterpart of getXYResult: same parameters, EVLT page path.
        return MainHttp_web + "EVLT/Pages/Question_0.aspx?stringCode=" + stringCode + "&STR=123";
    }

    /**
     * HRP 测试 查看结果
     **/
    public static String getHRPResult(String stringCode) {
        // HRP result page on the same MainHttp_web host, keyed by stringCode.
        return MainHttp_web + "HRP/Pages/TestQuestionsPage_0.aspx?stringCode=" + stringCode + "&STR=123";
    }

    /**
     * 高中生涯规划系统 查看结果
     **/
    public static String getZZZSResult(String stringCode) {
        // Points to a different server (HttpNum_ZZZS) and, unlike the MainHttp_web pages, adds no
        // STR parameter.
        return HttpNum_ZZZS + "question/endNew?stringCode=" + stringCode;
    }

    /**
     * 港澳台大学生大学适应性测评系统 查看结果
     **/
    public static String getGANGAOTAIResult(String stringCode) {
        // Built on the GANGAOTAI base URL, with stringCode as the only parameter.
        return HttpNum_GANGAOTAI + "InterpretationReport/index?stringCode=" + stringCode;
    }

    /**
     * 高中评价系统 查看结果
     **/
    public static String getZHSZResult(String stringCode) {
        // Built on the ZHSZ base URL. Its path endNew matches the ZZZS result page, but it sits
        // under appEvaluate.
        return HttpNum_ZHSZ + "appEvaluate/endNew?stringCode=" + stringCode;
    }

    //1.	AI填报志愿主页面
    public static String getMainSearch() {
        // Each numbered H5 builder follows this pattern: page name, then tokenId read from
        // preferences at call time, then an empty uuid. Because the token is read on every call, a
        // URL built before login carries the old or empty token and has to be rebuilt after login.
        return HttpNum_H5 + "homeSearch.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //2.	一键生成志愿
    public static String getMainYijiangtianbao() {
        // Same token pattern, for the one-key generation page.
        return HttpNum_H5 + "onekeyReport.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //3.	智能填报
    public static String getMainZhinengtianbao() {
        return HttpNum_H5 + "smartReport.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //4.	高级智能填报
    public static String getMainGaojiZhinengtianbao() {
        return HttpNum_H5 + "advancedSmartReport.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //5.	测算录取概率
    public static String getMainCegailv() {
        // Same token pattern. The page is expected to compute the admission probability, since no
        // score or school is passed here.
        return HttpNum_H5 + "testProbability.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //6.	批次线查询
    public static String getMainPicixianhchaxun() {
        return HttpNum_H5 + "batchLine.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //7.	成绩查询
    public static String getMainChengjiChaxun() {
        return HttpNum_H5 + "scoreQuery.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //8.	院校查询
    public static String getMainYuanxiaoChaxun() {
        return HttpNum_H5 + "universitySearch.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //9.	专业查询
    public static String getMainZhuanyeChaxun() {
        return HttpNum_H5 + "specialitySearch.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //10.	院校排行
    public static String getMainYuanxiaoPaihang() {
        return HttpNum_H5 + "universityRanking.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //11.	院校对比详情
    public static String getMainYuanxiaoDuibiXiangqing() {
        return HttpNum_H5 + "schoolContrastDetails.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //12.	院校详情
    public static String getYuanxiaoXiangqing(String universityId) {
        // universityId goes before tokenId and is not encoded. An id containing '&' would split
        // into extra parameters.
        return HttpNum_H5 + "universityDetail.html?universityId=" + universityId + "&tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //13.	专业详情
    public static String getZhuanyeXiangqing(String specialityId) {
        // Same layout as the university detail page, keyed by specialityId.
        return HttpNum_H5 + "specialityDetail.html?specialityId=" + specialityId + "&tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //14.	院校对比
    public static String getMainYuanxiaoDuibi() {
        return HttpNum_H5 + "schoolContrast.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //15.	省份选择
    public static String getMainXingaokao() {
        return HttpNum_H5 + "selectRegion.html?tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }

    //16.	AI填报志愿：id是志愿ID,用于回显
    public static String getAItianbao(String id) {
        // id is the saved application's id, sent so the preview page can show it again. It
        // precedes the token exactly as the detail pages do.
        return HttpNum_H5 + "seeVolunteerPreview.html?id=" + id + "&tokenId=" + SharePreferenceUtil.getTokenId() + "&uuid=";
    }


    /**
     * The first call builds the client for code 0 (base URL IP). Later calls return the same
     * object, so its base URL and client stay fixed for the life of the process.
     */
    public static ReaderApi getInstance() {
        if (instance == null)
            instance = new ReaderApi(IP_正式);
        return instance;
    }

    /**
     * Cached client for code 1, which getIP maps to HttpNum_Video.
     */
    public static ReaderApi getInstanceVideo() {
        if (instanceVideo == null)
            instanceVideo = new ReaderApi(IP_测试123);
        return instanceVideo;
    }

    /**
     * Six cached clients, one per base-URL code. Each one owns a separate OkHttpClient and
     * RetrofitService proxy.
     */
    private static ReaderApi instance, instance2, instanceVideo, instanceZZZS, instanceGANGAOTAI, instanceZHSZ;

    /**
     * Cached client for code 2, which getIP maps to MainHttp_web.
     */
    public static ReaderApi getInstance2() {
        if (instance2 == null)
            instance2 = new ReaderApi(IP_测试49);
        return instance2;
    }

    /**
     * Cached client for code 3, which getIP maps to HttpNum_ZZZS.
     */
    public static ReaderApi getInstanceZZZS() {
        if (instanceZZZS == null)
            instanceZZZS = new ReaderApi(IP_测试本地);
        return instanceZZZS;
    }

    /**
     * Passes the literal 4, which getIP maps to HttpNum_GANGAOTAI.
     */
    public static ReaderApi getInstanceGANGAOTAI() {
        if (instanceGANGAOTAI == null)
            instanceGANGAOTAI = new ReaderApi(4);
        return instanceGANGAOTAI;
    }

    /**
     * Passes the literal 5, which getIP maps to HttpNum_ZHSZ.
     */
    public static ReaderApi getInstanceZHSZ() {
        if (instanceZHSZ == null)
            instanceZHSZ = new ReaderApi(5);
        return instanceZHSZ;
    }

    /**
     * 50 * 1000 = 50000 ms, or 50 seconds. It is applied separately to connect, write and read, so
     * one slow request can take longer than 50 seconds in total.
     */
    private static final int DEFAULT_TIME_OUT = 50 * 1000;

    /**
     * Sets up the OkHttp client first, then Retrofit, so every proxy call goes through this
     * client's timeouts and interceptor. The Gson converter turns request beans into JSON and JSON
     * into response beans. The RxJava2 adapter lets RetrofitService methods return Observable,
     * while methods typed Call still work without an adapter.
     */
    private ReaderApi(int ipType) {
        HttpLogInterceptor httpLoggingInterceptor = new HttpLogInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);//连接时间
        builder.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);//写的时间
        builder.readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);//读的时间
        // As a network interceptor it runs once for each real network request, redirects included,
        // and sees the headers OkHttp actually sends.
        builder.addNetworkInterceptor(httpLoggingInterceptor);
        // Retrofit rejects a base URL whose path does not end in '/' by throwing
        // IllegalArgumentException here, which would fail the first getInstance call for that
        // code.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getIP(ipType))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The proxy is built from RetrofitService's annotations. Path, query and body handling are
        // decided there, not by the annotations on the wrappers in this class.
        service = retrofit.create(RetrofitService.class);
    }

    /**
     * Maps a constructor code to a base URL. Example: getIP(2) returns MainHttp_web, getIP(4)
     * returns HttpNum_GANGAOTAI, and any other value, such as 7, falls through to IP.
     */
    private String getIP(int ipType) {
        switch (ipType) {
            case IP_正式:
                return IP;
            case IP_测试123:
                return HttpNum_Video;
            case IP_测试49:
                return MainHttp_web;
            case IP_测试本地:
                return HttpNum_ZZZS;
            case 4:
                return HttpNum_GANGAOTAI;
            case 5:
                return HttpNum_ZHSZ;
        }
        // Reached only for codes outside 0 to 5, which then use the same base URL as getInstance.
        return IP;
    }

    /**
     * Every newInterfaceNNN wrapper sends to the single "dispatcher" endpoint, and the server is
     * expected to pick the operation from the head's interface code. A new RequestHead is built on
     * each call and replaces any head the caller set. The uuid is always the empty string. This
     * code and the other few early codes send no token.
     */
    @POST("dispatcher")
    public Observable<Service_001Response> newInterface001(@Body Service_001Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("001");
        requestHead.setUuid("");
        request.setHead(requestHead);
        // The mutated request object is handed on as it is. Reusing it for another interface call
        // overwrites its head again.
        return service.newInterface001(request);
    }

    /**
     * No tokenId is set, the same as for 001.
     */
    @POST("dispatcher")
    public Observable<Service_002Response> newInterface002(@Body Service_002Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("002");
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface002(request);
    }

    @POST("dispatcher")
    public Observable<Service_003Response> newInterface003(@Body Service_003Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("003");
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface003(request);
    }

    @POST("dispatcher")
    public Observable<Service_004Response> newInterface004(@Body Service_004Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("004");
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface004(request);
    }

    /**
     * From this code on, most wrappers also put the token stored in preferences into the head. It
     * is read at call time, so a request made before login carries whatever value getTokenId
     * returns then.
     */
    @POST("dispatcher")
    public Observable<Service_011Response> newInterface011(@Body Service_011Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("011");
        // Token taken from SharePreferenceUtil for each call. It is not cached in this class.
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface011(request);
    }

    @POST("dispatcher")
    public Observable<Service_018Response> newInterface018(@Body Service_018Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("018");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface018(request);
    }

    @POST("dispatcher")
    public Observable<Service_019Response> newInterface019(@Body Service_019Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("019");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface019(request);
    }

    @POST("dispatcher")
    public Observable<Service_020Response> newInterface020(@Body Service_020Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("020");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface020(request);
    }

    @POST("dispatcher")
    public Observable<Service_021Response> newInterface021(@Body Service_021Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("021");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface021(request);
    }

    @POST("dispatcher")
    public Observable<Service_022Response> newInterface022(@Body Service_022Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("022");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface022(request);
    }

    @POST("dispatcher")
    public Observable<Service_023Response> newInterface023(@Body Service_023Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("023");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface023(request);
    }

    @POST("dispatcher")
    public Observable<Service_024Response> newInterface024(@Body Service_024Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("024");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface024(request);
    }

    @POST("dispatcher")
    public Observable<Service_100Response> newInterface100(@Body Service_100Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("100");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface100(request);
    }

    @POST("dispatcher")
    public Observable<Service_101Response> newInterface101(@Body Service_101Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("101");
        requestHead.setUuid("");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        request.setHead(requestHead);
        return service.newInterface101(request);
    }

    @POST("dispatcher")
    public Observable<Service_102Response> newInterface102(@Body Service_102Request request) {
        // Like 001 to 004, this code sends no tokenId in the head.
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("102");
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface102(request);
    }

    @POST("dispatcher")
    public Observable<Service_113Response> newInterface113(@Body Service_113Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("113");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface113(request);
    }

    @POST("dispatcher")
    public Observable<Service_114Response> newInterface114(@Body Service_114Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("114");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface114(request);
    }

    @POST("dispatcher")
    public Observable<Service_115Response> newInterface115(@Body Service_115Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("115");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface115(request);
    }

    @POST("dispatcher")
    public Observable<Service_116Response> newInterface116(@Body Service_116Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("116");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface116(request);
    }

    @POST("dispatcher")
    public Observable<Service_117Response> newInterface117(@Body Service_117Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("117");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface117(request);
    }

    @POST("dispatcher")
    public Observable<Service_118Response> newInterface118(@Body Service_118Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("118");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface118(request);
    }

    @POST("dispatcher")
    public Observable<Service_119Response> newInterface119(@Body Service_119Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("119");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface119(request);
    }

    @POST("dispatcher")
    public Observable<Service_120Response> newInterface120(@Body Service_120Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("120");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface120(request);
    }

    @POST("dispatcher")
    public Observable<Service_121Response> newInterface121(@Body Service_121Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("121");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface121(request);
    }

    @POST("dispatcher")
    public Observable<Service_122Response> newInterface122(@Body Service_122Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("122");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface122(request);
    }

    /**
     * Paged call: the page size is fixed at 10 and pageNum is copied into the head unchanged.
     * Whether paging starts at 0 or 1 is set by the server.
     */
    @POST("dispatcher")
    public Observable<Service_123Response> newInterface123(@Body Service_123Request request, int pageNum) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("123");
        // Set before the page number. Changing this constant changes how many rows each page
        // returns, for this code only.
        requestHead.setPageSize(10);
        requestHead.setPageNo(pageNum);
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface123(request);
    }

    @POST("dispatcher")
    public Observable<Service_128Response> newInterface128(@Body Service_128Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("128");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface128(request);
    }

    /**
     * Paged like 123, with 10 rows per page and the caller-supplied page number.
     */
    @POST("dispatcher")
    public Observable<Service_129Response> newInterface129(@Body Service_129Request request, int pageNum) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("129");
        requestHead.setPageSize(10);
        requestHead.setPageNo(pageNum);
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface129(request);
    }

    @POST("dispatcher")
    public Observable<Service_132Response> newInterface132(@Body Service_132Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("132");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface132(request);
    }

    @POST("dispatcher")
    public Observable<Service_133Response> newInterface133(@Body Service_133Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("133");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface133(request);
    }

    @POST("dispatcher")
    public Observable<Service_134Response> newInterface134(@Body Service_134Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("134");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface134(request);
    }

    @POST("dispatcher")
    public Observable<Service_136Response> newInterface136(@Body Service_136Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("136");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface136(request);
    }

    @POST("dispatcher")
    public Observable<Service_139Response> newInterface139(@Body Service_139Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("139");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface139(request);
    }

    @POST("dispatcher")
    public Observable<Service_140Response> newInterface140(@Body Service_140Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("140");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface140(request);
    }

    @POST("dispatcher")
    public Observable<Service_141Response> newInterface141(@Body Service_141Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("141");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface141(request);
    }

    @POST("dispatcher")
    public Observable<Service_142Response> newInterface142(@Body Service_142Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("142");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface142(request);
    }

    /**
     * Paged like 123, with 10 rows per page.
     */
    @POST("dispatcher")
    public Observable<Service_144Response> newInterface144(@Body Service_144Request request, int pageNum) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("144");
        requestHead.setPageSize(10);
        requestHead.setPageNo(pageNum);
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface144(request);
    }

    @POST("dispatcher")
    public Observable<Service_145Response> newInterface145(@Body Service_145Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("145");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface145(request);
    }

    @POST("dispatcher")
    public Observable<Service_146Response> newInterface146(@Body Service_146Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("146");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface146(request);
    }

    @POST("dispatcher")
    public Observable<Service_147Response> newInterface147(@Body Service_147Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("147");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface147(request);
    }

    @POST("dispatcher")
    public Observable<Service_150Response> newInterface150(@Body Service_150Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("150");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface150(request);
    }

    @POST("dispatcher")
    public Observable<Service_151Response> newInterface151(@Body Service_151Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("151");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface151(request);
    }

    @POST("dispatcher")
    public Observable<Service_158Response> newInterface158(@Body Service_158Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("158");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface158(request);
    }

    /**
     * Paged with 10 rows per page. Here the page number is set before the size, which has the same
     * effect.
     */
    @POST("dispatcher")
    public Observable<Service_201Response> newInterface201(@Body Service_201Request request, int pageNum) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("201");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setPageNo(pageNum);
        requestHead.setPageSize(10);
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface201(request);
    }

    /**
     * Paged like 201, with 10 rows per page and the caller's pageNum.
     */
    @POST("dispatcher")
    public Observable<Service_206Response> newInterface206(@Body Service_206Request request, int pageNum) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("206");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setPageNo(pageNum);
        requestHead.setPageSize(10);
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface206(request);
    }

    /**
     * Paged like 201, with 10 rows per page and the caller's pageNum.
     */
    @POST("dispatcher")
    public Observable<Service_207Response> newInterface207(@Body Service_207Request request, int pageNum) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("207");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setPageNo(pageNum);
        requestHead.setPageSize(10);
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface207(request);
    }

    @POST("dispatcher")
    public Observable<Service_208Response> newInterface208(@Body Service_208Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("208");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface208(request);
    }

    @POST("dispatcher")
    public Observable<Service_209Response> newInterface209(@Body Service_209Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("209");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface209(request);
    }

    @POST("dispatcher")
    public Observable<Service_210Response> newInterface210(@Body Service_210Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("210");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface210(request);
    }

    /**
     * Paged with 100 rows per page, ten times the size the other paged codes use.
     */
    @POST("dispatcher")
    public Observable<Service_211Response> newInterface211(@Body Service_211Request request, int pageNum) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("211");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setPageSize(100);
        requestHead.setPageNo(pageNum);
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface211(request);
    }

    @POST("dispatcher")
    public Observable<Service_213Response> newInterface213(@Body Service_213Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("213");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface213(request);
    }

    @POST("dispatcher")
    public Observable<Service_218Response> newInterface218(@Body Service_218Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("218");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface218(request);
    }

    @POST("dispatcher")
    public Observable<Service_219Response> newInterface219(@Body Service_219Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("219");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface219(request);
    }

    @POST("dispatcher")
    public Observable<Service_221Response> newInterface221(@Body Service_221Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("221");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface221(request);
    }

    /**
     * The last dispatcher wrapper. It follows the token-bearing pattern without paging.
     */
    @POST("dispatcher")
    public Observable<Service_301Response> newInterface301(@Body Service_301Request request) {
        RequestHead requestHead = new RequestHead();
        requestHead.setInterfaceCode("301");
        requestHead.setTokenId(SharePreferenceUtil.getTokenId());
        requestHead.setUuid("");
        request.setHead(requestHead);
        return service.newInterface301(request);
    }


    /**
     * The video and course methods from here on add no head and no token. They pass their
     * arguments straight to the proxy, which sends them to this instance's base URL.
     */
    public Observable<HomeVideoBean> appCourseIndex() {
        return service.appCourseIndex();
    }

    public Observable<HomeTabVideoBean> appMainCourseIndex(String course_classify_id) {
        return service.appMainCourseIndex(course_classify_id);
    }

    /**
     * Returns a raw Call instead of an Observable. The caller must execute or enqueue it, parse
     * and close the ResponseBody, and may run the Call only once.
     */
    public Call<ResponseBody> appCourseInfo(String course_id, String mobile) {
        return service.appCourseInfo(course_id, mobile);
    }

    /**
     * page is passed as a String, so the caller formats the number.
     */
    public Observable<GetAllCommentByTypeBean> getAllCommentByType(String course_id, String type, String page) {
        return service.getAllCommentByType(course_id, type, page);
    }

    /**
     * Adds the constant "app" as a ninth argument, so callers cannot choose the client type.
     */
    public Observable<CourseBasisBean> courseBasis(String keyword, String minPrice, String maxPrice,
                                                   String category_1, String category_2, String category_3, String sort, String page) {
        return service.courseBasis(keyword, minPrice, maxPrice, category_1, category_2, category_3, sort, page, "app");
    }

    /**
     * Sends the same "app" constant as courseBasis.
     */
    public Observable<CourseTypeListBean> courseClassify() {
        return service.courseClassify("app");
    }

    /**
     * Observable form. appIsvip_call below sends the same mobile argument but leaves parsing to
     * the caller.
     */
    public Observable<AppIsVipBean> appIsvip(@Field("mobile") String mobile) {
        return service.appIsvip(mobile);
    }

    public Call<ResponseBody> appIsvip_call(@Field("mobile") String mobile) {
        return service.appIsvip_call(mobile);
    }

    /**
     * Both mobile and user_id are forwarded. This method does no check that they belong to the
     * same account.
     */
    public Observable<AppVipBuyBean> appVipBuy(@Field("mobile") String mobile, @Field("user_id") String user_id) {
        return service.appVipBuy(mobile, user_id);
    }

    public Observable<AppVipListBean> appVipList() {
        return service.appVipList();
    }

    /**
     * All four values are forwarded unchanged, in the order the proxy method declares them.
     */
    public Observable<AppOrderBean> appOrder(String user_id, String card_id, String mobile, String order_type) {
        return service.appOrder(user_id, card_id, mobile, order_type);
    }

    public Observable<OrderDetailsBean> orderdetails(@Field("order_id") String order_id) {
        return service.orderdetails(order_id);
    }

    /**
     * The local name type is forwarded into the proxy's tag_type position. The Call variant below
     * takes the same four arguments in the same order.
     */
    public Observable<DownOrderBean> appDownOrder(@Field("user_mobile") String user_mobile, @Field("tag_type") String type,
                                                  @Field("shop_id") String shop_id, @Field("order_type") String order_type) {
        return service.appDownOrder(user_mobile, type, shop_id, order_type);
    }

    public Call<ResponseBody> appDownOrder_call(@Field("user_mobile") String user_mobile, @Field("tag_type") String type,
                                                @Field("shop_id") String shop_id, @Field("order_type") String order_type) {
        return service.appDownOrder_call(user_mobile, type, shop_id, order_type);
    }

    /**
     * Forwards the tag type and the order number of an order created earlier.
     */
    public Observable<WxPayBean> pay_wxpay(@Field("tag_type") String tag_type, @Field("order_number") String order_number) {
        return service.pay_wxpay(tag_type, order_number);
    }

    public Observable<AppCancelOrderBean> appCancelOrder(@Field("mobile") String mobile, @Field("order_id") String order_id) {
        return service.appCancelOrder(mobile, order_id);
    }

    /**
     * type is forwarded first, then mobile. How each one is placed in the URL depends on
     * RetrofitService's annotations.
     */
    public Observable<AppMyCourseBean> appMyCourse(@Path("type") String type, String mobile) {
        return service.appMyCourse(type, mobile);
    }

    public Observable<AppMyLearningBean> appMyLearning(@Query("mobile") String mobile) {
        return service.appMyLearning(mobile);
    }

    public Observable<AppUserCardBean> appUserCard(@Query("mobile") String mobile) {
        return service.appUserCard(mobile);
    }

    /**
     * Forwards five card-exchange values in a fixed order. Swapping card_number and password at a
     * call site would still compile, because all of them are Strings.
     */
    public Observable<AppExchangeBean> appExchange(@Field("mobile") String mobile, @Field("card_number") String card_number,
                                                   @Field("password") String password, @Field("tag_type") String tag_type,
                                                   @Field("address_id") String address_id) {
        return service.appExchange(mobile, card_number, password, tag_type, address_id);
    }

    public Observable<AppGetShopBean> appGetShop(@Path("study_id") String study_id) {
        return service.appGetShop(study_id);
    }

    public Observable<InformationTypeBean> informationType() {
        return service.informationType();
    }

    /**
     * page is a String, as in getAllCommentByType.
     */
    public Observable<InformationBean> information(@Field("classify_id") String classify_id, @Field("page") String page) {
        return service.information(classify_id, page);
    }

    public Observable<AppBannerBean> appBanner() {
        return service.appBanner();
    }

    public Observable<InformationInfoBean> informationInfo(@Field("information_id") String information_id) {
        return service.informationInfo(information_id);
    }

    /**
     * Raw Call form, so the caller reads the room code from the response body.
     */
    public Call<ResponseBody> getAppRoomCode(@Path("video_id") String video_id, @Query("mobile") String mobile) {
        return service.getAppRoomCode(video_id, mobile);
    }

    /**
     * recTime is forwarded as a String. Its unit and format are whatever the caller puts in.
     */
    public Observable<AppPlayBean> appPlay(@Field("userName") String userName, @Field("videoId") String videoId, @Field("recTime") String recTime) {
        return service.appPlay(userName, videoId, recTime);
    }

    /**
     * Sends exactly one part, named "file". The map is built fresh on each call, so earlier
     * uploads leave nothing behind in it.
     */
    public Observable<UploadFileBean> uploadFile(File file) {
        Map<String, RequestBody> params = new HashMap<>();

        addMultiPart(params, "file", file);

        return service.uploadFileWithRequestBody(params);
    }

    /**
     * Adds a text part for a String value and a file part for a File value. A null or any other
     * type fails both instanceof tests and is dropped without an error, so the upload goes out
     * without that part.
     */
    private void addMultiPart(Map<String, RequestBody> params, String key, Object value) {
        if (value instanceof String) {
            // The charset is part of the media type, so the text is encoded as UTF-8.
            params.put(key, RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), (String) value));
        } else if (value instanceof File) {
            // OkHttp reads the file when the request body is written, not now. The file must still
            // exist and be readable when the upload actually runs.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), (File) value);
            // The key carries a closing quote and a filename clause. When a part-map writer builds
            // form-data; name="key", the result is name="file"; filename="a.jpg" for key "file"
            // and file a.jpg, which gives the server a file name.
            params.put(key + "\"" + "; filename=\"" + ((File) value).getName(), requestBody);
        }
    }

    /**
     * Raw Call. The grade and type strings are forwarded as given, with no check on their range.
     */
    public Call<ResponseBody> storeComment(@Field("mobile") String mobile, @Field("course_id") String course_id,
                                           @Field("content") String content, @Field("grade") String grade,
                                           @Field("type") String type) {
        return service.storeComment(mobile, course_id, content, grade, type);
    }

    /**
     * Returns the raw body so the caller can stream the downloaded bytes. The caller also owns
     * closing it.
     */
    public Call<ResponseBody> downLoadFile(String url) {
        return service.downloadFile(url);
    }


    /**
     * 新数据对接
     */
    public Observable<System2InfoBean> GetStudentInfo_system(String stringCode, String identityNo, String studentNo) {
        // Writes the three identifiers to logcat, separated by '/', before the request is sent.
        Log.d("ReaderApi", stringCode + "/" + identityNo + "/" + studentNo);
        // The mobile number comes from preferences, not from the caller. The fixed "java" matches
        // ObtainedType=java in the web result URLs.
        return service.GetStudentInfo_system(stringCode, SharePreferenceUtil.getMobile(), identityNo, studentNo, "java");
    }

    /**
     * 新数据对接
     */
    public Observable<CPGetNumBean> getCpNum(int testSystem, String bigStringCode) {
        // Builds a PostCPBean with stringCode and the system type as a decimal string, then picks
        // an endpoint by testSystem.
        PostCPBean ba = new PostCPBean();
        ba.setStringCode(bigStringCode);
        ba.setSystemType(String.valueOf(testSystem));

        // 1 selects the study count, 2 the occupation count, and every other value, including 0 or
        // 3, falls through to the HRP count. Example: testSystem 2 sets systemType "2" and calls
        // getZhiYeNum.
        if (1 == testSystem) {
            return service.getXueYeNum(ba);
        } else if (2 == testSystem) {
            return service.getZhiYeNum(ba);
        }
        return service.getHrpNum(ba);
    }

    public Observable<CPGetNumBean> checkCpCode(int testSystem, String bigStringCode) {
        // Uses the same bean type as getCpNum but fills different fields, bigStringCode and
        // testSystem. The two methods are therefore not interchangeable, even though they take the
        // same arguments.
        PostCPBean ba = new PostCPBean();
        ba.setBigStringCode(bigStringCode);
        ba.setTestSystem(String.valueOf(testSystem));
        return service.checkCpCode(ba);
    }

    /**
     * 题目读取
     */
    public Observable<AnswerInfoBean> AnswerInfo(int questionnaireType) {
        // questionnaireType is passed as an int. The other question methods pass it as a String.
        return service.AnswerInfo(questionnaireType);
    }

    /**
     * 主观题目题目读取
     */
    public Observable<QuestionBean> S_SubjectEvaluationAnswer(String stringCode, String position, String questionnaireType) {
        return service.S_SubjectEvaluationAnswer(stringCode, position, questionnaireType);
    }

    /**
     * 主观题
     */
    public Observable<MessageBean> AnswerEntry(String stringCode, int repeatNum/*重复测试次数*/,
                                               String position,/*分页*/
                                               String answerInfo) {
        // repeatNum goes through as an int, and position is the page of answers being sent.
        return service.AnswerEntry(stringCode, repeatNum, position, answerInfo);
    }

    /**
     * 生职查询题目
     */
    public Observable<HrpQuestionBean> appGetTestingHrpInfo(String stringCode, String answerNumber) {
        return service.appGetTestingHrpInfo(stringCode, answerNumber);
    }

    /**
     * Wraps the answers in a PostHrpAnswerBean. The value named parsenum ends up in the stringCode
     * field, and repeatNum is always "0", so a retest is never marked as a repeat from here.
     */
    public Observable<HrpUpAnswerBean> UpdAnswerInfo(String stage,
                                                     String tvanswer,/*答案*/
                                                     String parsenum,/*编号*/
                                                     String qtype) {
        PostHrpAnswerBean ba = new PostHrpAnswerBean();
        ba.setQuestionnaireType(qtype);
        ba.setRepeatNum("0");
        ba.setTestStage(stage);
        ba.setAnswerInfo(tvanswer);
        ba.setStringCode(parsenum);
        return service.UpdAnswerInfo(ba);
    }

    public Observable<HrpUpAnswerBean> CreateImage(String fileNm, String parsenum) {
        // Uses a fixed testStage of "8", whereas UpdAnswerInfo takes the stage from its caller.
        // fileNm is stored in the schoolName field and userName is read from the saved student
        // name. repeatNum is "0", as in UpdAnswerInfo.
        PostHrpAnswerBean ba = new PostHrpAnswerBean();
        ba.setRepeatNum("0");
        ba.setTestStage("8");
        ba.setStringCode(parsenum);
        ba.setUserName(SharePreferenceUtil.getStudentName());
        ba.setSchoolName(fileNm);
        return service.CreateImage(ba);
    }

    /**
     * 高中生涯规划
     */

    public Observable<MsgBean> checkZZZSCpCode(String cpCodeStr) {
        // The code string is forwarded as it is. Checking it is left to the server reached by this
        // instance.
        return service.checkZZZSCpCode(cpCodeStr);
    }

    /**
     * The caller builds the PostCPBean itself, unlike getCpNum and checkCpCode, which build theirs
     * from plain arguments.
     */
    public Observable<CPGetNumBean> registerCP(PostCPBean passwordParam) {
        return service.registerCP(passwordParam);
    }

    public Observable<MsgBean> registerZZZSCP(PostZZZSCPBean zzzscpBean) {
        return service.registerZZZSCP(zzzscpBean);
    }


    /**
     * testNumber and stage are forwarded unchanged to fetch one stage's question list.
     */
    public Observable<ZZZSCPQuestionBean> selectQuestionList(String testNumber, String stage) {
        return service.selectQuestionList(testNumber, stage);
    }

    /**
     * 上传答案，并跳转下一个页面
     */

    public Observable<MsgBean> nextPage(PostZZZSNexPageBean postZZZSNexPageBean) {
        // The caller's bean carries both the answers and the page to move to. This method adds
        // nothing to it.
        return service.nextPage(postZZZSNexPageBean);
    }

    @POST("hmtEvaluate/savePageAnswer")
    public Observable<MsgBean> savePageAnswer(@Field("position") String position,
                                              @Field("stringCode") String stringCode,
                                              @Field("answerArr") String answerArr,
                                              @Field("complete") String complete,
                                              @Field("voice") String voice
    ) {

        // The five strings are forwarded in the same order they are received: position,
        // stringCode, answerArr, complete, voice.
        return service.savePageAnswer(position, stringCode, answerArr, complete, voice);
    }

    /*
     * 港澳台大学生大学适应性测评系统
     * */
    @POST("hmtEvaluate/selectHmtQuestionList")
    public Observable<GANGAOTAICPQuestionBean> selectHmtQuestionList(@Field("stringCode") String stringCode,
                                                                     @Field("position") String position) {
        // Fetches one page of questions, chosen by stringCode and position.
        return service.selectHmtQuestionList(stringCode, position);
    }


/*
     * 高中评价系统
     * */

    /**
     * 第一次进入  根据编码验证编码
     */
    @POST("appEvaluate/checkStringCodeOne")
    public Observable<ZHSZMsgBean> ZHSZcheckStringCodeOne(@Field("stringCode") String stringCodeOne) {
        // Only stringCode is set on the new PostCPBean. Every other field keeps its default value
        // when the bean is serialized.
        PostCPBean ba = new PostCPBean();
        ba.setStringCode(stringCodeOne);
        return service.ZHSZcheckStringCodeOne(ba);
    }

    /**
     * 输入个人信息
     */
    @POST("appEvaluate/saveStuInfo")
    public Observable<ZHSZMsgBean> ZHSZsaveStuInfo(PostStuInfoBean studentInformationBeanList) {
        // The student information bean is sent exactly as the caller built it.
        return service.ZHSZsaveStuInfo(studentInformationBeanList);
    }

    /**
     * 选择测试系统  跳转页面
     */
    @POST("appEvaluate/checkQuestionPage")
    public Observable<ZHSZcheckQuestionPageBean> ZHSZcheckQuestionPage(@Field("stringCode") String stringCode) {
        // Builds the same stringCode-only bean as ZHSZcheckStringCodeOne, but the response type
        // describes which question page to open.
        PostCPBean ba = new PostCPBean();
        ba.setStringCode(stringCode);
        return service.ZHSZcheckQuestionPage(ba);
    }

    /*
    学业/职业 选择题
     */
    @POST("appEvaluate/selectQuestionList1")
    public Observable<ZHSZMsgBean> ZHSZselectQuestionList1(@Field("stringCode") String stringCode) {
        // Sends the stringCode-only bean, and the reply is parsed as a ZHSZMsgBean rather than a
        // question list.
        PostCPBean ba = new PostCPBean();
        ba.setStringCode(stringCode);
        return service.ZHSZselectQuestionList1(ba);

    }

    /*
     * 职业 选择题
     * */
    @POST("appEvaluate/selectQuestionList")
    public Observable<ZHSZCPQuestionBean> ZHSZselectQuestionList(@Field("stringCode") String stringCode,
                                                                 @Field("position") String position) {
        // Sets position in addition to stringCode, so the server can return the question page at
        // that position.
        PostCPBean ba = new PostCPBean();
        ba.setStringCode(stringCode);
        ba.setPosition(position);
        return service.ZHSZselectQuestionList(ba);
    }

    /*
       保存本页答案
    */
    @POST("appEvaluate/savePageAnswer")
    public Observable<ZHSZMsgBean> ZHSZsavePageAnswer(PostZHSZNexPageBean zhszCreatAnswerArraysBean) {
        // Forwards the caller-built answer bean unchanged.
        return service.ZHSZsavePageAnswer(zhszCreatAnswerArraysBean);
    }


    /**
     * 获取测试密码，并跳转结果页面
     */
    @POST("EVLT/Pages/Question_0.aspx/GetTestPassword")
    public Observable<CPGetNumBean> GetTestPassword(@Body PostCPBean body) {
        // Sends the caller's PostCPBean unchanged. The reply is parsed into the same CPGetNumBean
        // type that getCpNum uses.
        return service.GetTestPassword(body);
    }
}

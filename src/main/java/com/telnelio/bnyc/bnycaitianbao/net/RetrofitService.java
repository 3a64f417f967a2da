/*
 * Declares the app's HTTP endpoints for Retrofit, which builds a working implementation of the
 * interface at runtime from the annotations. Relative paths are resolved against the base URL of
 * the Retrofit instance that creates it. A large block of numbered methods all post a typed
 * request object to one shared "dispatcher" path. The remaining methods call individual endpoints
 * with form fields, JSON-style bodies, path placeholders, query parameters or multipart parts.
 * Most methods return an RxJava Observable that sends its request only when subscribed; a few
 * return a raw Call<ResponseBody> that the caller executes and whose body it must read and close.
 */
package com.telnelio.bnyc.bnycaitianbao.net;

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
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {
    /**
     * Every newInterfaceNNN method posts to the same relative path "dispatcher", so their HTTP
     * request lines are identical and the only difference on the wire is the serialized request
     * object. That object is converted by whatever converter is registered on the Retrofit
     * instance, and the reply is parsed into the matching ServiceNNNResponse class. A reply that
     * does not fit that class shows up as an error on the Observable or as unset fields, depending
     * on that converter.
     */
    @POST("dispatcher")
    Observable<Service_001Response> newInterface001(@Body Service_001Request request);

    /**
     * Each method's parameter type is tied to its number, so passing, for example, a
     * Service_001Request here fails to compile. That typing is what keeps each request paired with
     * its response class. Adding another dispatcher call means adding a new Request/Response pair
     * and one more method in this same shape.
     */
    @POST("dispatcher")
    Observable<Service_002Response> newInterface002(@Body Service_002Request request);

    @POST("dispatcher")
    Observable<Service_003Response> newInterface003(@Body Service_003Request request);

    @POST("dispatcher")
    Observable<Service_004Response> newInterface004(@Body Service_004Request request);

    @POST("dispatcher")
    Observable<Service_011Response> newInterface011(@Body Service_011Request request);

    @POST("dispatcher")
    Observable<Service_018Response> newInterface018(@Body Service_018Request request);

    @POST("dispatcher")
    Observable<Service_019Response> newInterface019(@Body Service_019Request request);

    @POST("dispatcher")
    Observable<Service_020Response> newInterface020(@Body Service_020Request request);

    @POST("dispatcher")
    Observable<Service_021Response> newInterface021(@Body Service_021Request request);

    @POST("dispatcher")
    Observable<Service_022Response> newInterface022(@Body Service_022Request request);

    @POST("dispatcher")
    Observable<Service_023Response> newInterface023(@Body Service_023Request request);

    @POST("dispatcher")
    Observable<Service_024Response> newInterface024(@Body Service_024Request request);

    /**
     * Like its neighbours, this Observable starts a fresh POST for every subscriber. Resubscribing
     * after a failure, for instance through a retry operator, sends the request body again rather
     * than replaying the earlier reply.
     */
    @POST("dispatcher")
    Observable<Service_100Response> newInterface100(@Body Service_100Request request);

    @POST("dispatcher")
    Observable<Service_101Response> newInterface101(@Body Service_101Request request);

    @POST("dispatcher")
    Observable<Service_102Response> newInterface102(@Body Service_102Request request);

    @POST("dispatcher")
    Observable<Service_113Response> newInterface113(@Body Service_113Request request);

    @POST("dispatcher")
    Observable<Service_114Response> newInterface114(@Body Service_114Request request);

    @POST("dispatcher")
    Observable<Service_115Response> newInterface115(@Body Service_115Request request);

    @POST("dispatcher")
    Observable<Service_116Response> newInterface116(@Body Service_116Request request);

    @POST("dispatcher")
    Observable<Service_117Response> newInterface117(@Body Service_117Request request);

    @POST("dispatcher")
    Observable<Service_118Response> newInterface118(@Body Service_118Request request);

    @POST("dispatcher")
    Observable<Service_119Response> newInterface119(@Body Service_119Request request);

    @POST("dispatcher")
    Observable<Service_120Response> newInterface120(@Body Service_120Request request);

    @POST("dispatcher")
    Observable<Service_121Response> newInterface121(@Body Service_121Request request);

    @POST("dispatcher")
    Observable<Service_122Response> newInterface122(@Body Service_122Request request);

    @POST("dispatcher")
    Observable<Service_123Response> newInterface123(@Body Service_123Request request);

    @POST("dispatcher")
    Observable<Service_128Response> newInterface128(@Body Service_128Request request);

    @POST("dispatcher")
    Observable<Service_129Response> newInterface129(@Body Service_129Request request);

    @POST("dispatcher")
    Observable<Service_132Response> newInterface132(@Body Service_132Request request);

    @POST("dispatcher")
    Observable<Service_133Response> newInterface133(@Body Service_133Request request);

    @POST("dispatcher")
    Observable<Service_134Response> newInterface134(@Body Service_134Request request);

    @POST("dispatcher")
    Observable<Service_136Response> newInterface136(@Body Service_136Request request);

    @POST("dispatcher")
    Observable<Service_139Response> newInterface139(@Body Service_139Request request);

    @POST("dispatcher")
    Observable<Service_140Response> newInterface140(@Body Service_140Request request);

    @POST("dispatcher")
    Observable<Service_141Response> newInterface141(@Body Service_141Request request);

    @POST("dispatcher")
    Observable<Service_142Response> newInterface142(@Body Service_142Request request);

    @POST("dispatcher")
    Observable<Service_144Response> newInterface144(@Body Service_144Request request);

    @POST("dispatcher")
    Observable<Service_145Response> newInterface145(@Body Service_145Request request);

    @POST("dispatcher")
    Observable<Service_146Response> newInterface146(@Body Service_146Request request);

    @POST("dispatcher")
    Observable<Service_147Response> newInterface147(@Body Service_147Request request);

    @POST("dispatcher")
    Observable<Service_150Response> newInterface150(@Body Service_150Request request);

    @POST("dispatcher")
    Observable<Service_151Response> newInterface151(@Body Service_151Request request);

    @POST("dispatcher")
    Observable<Service_158Response> newInterface158(@Body Service_158Request request);

    /**
     * The gaps in the numbering, such as from 158 to 201 here, come only from which request
     * classes are declared. The interface itself does not require the numbers to be contiguous or
     * ordered.
     */
    @POST("dispatcher")
    Observable<Service_201Response> newInterface201(@Body Service_201Request request);

    @POST("dispatcher")
    Observable<Service_206Response> newInterface206(@Body Service_206Request request);

    @POST("dispatcher")
    Observable<Service_207Response> newInterface207(@Body Service_207Request request);

    @POST("dispatcher")
    Observable<Service_208Response> newInterface208(@Body Service_208Request request);

    @POST("dispatcher")
    Observable<Service_209Response> newInterface209(@Body Service_209Request request);

    @POST("dispatcher")
    Observable<Service_210Response> newInterface210(@Body Service_210Request request);

    @POST("dispatcher")
    Observable<Service_211Response> newInterface211(@Body Service_211Request request);

    @POST("dispatcher")
    Observable<Service_213Response> newInterface213(@Body Service_213Request request);

    @POST("dispatcher")
    Observable<Service_218Response> newInterface218(@Body Service_218Request request);

    @POST("dispatcher")
    Observable<Service_219Response> newInterface219(@Body Service_219Request request);

    @POST("dispatcher")
    Observable<Service_221Response> newInterface221(@Body Service_221Request request);

    /**
     * This is the end of the dispatcher block. Every method from here on targets its own relative
     * path instead of the shared "dispatcher" one.
     */
    @POST("dispatcher")
    Observable<Service_301Response> newInterface301(@Body Service_301Request request);

    /**
     * The form-encoded call sends stringCode as a key=value pair in the request body. If
     * stringCode is null, Retrofit leaves the field out entirely rather than sending an empty
     * value. The reply is parsed into the generic MsgBean, which several of the save and insert
     * calls below also use.
     */
    @FormUrlEncoded
    @POST("api/login/getStringCode")
    Observable<MsgBean> checkZZZSCpCode(
            @Field("stringCode") String stringCode);

    //特殊人群-查询题
    //入参：stringCode:学号;page:当前页
    @FormUrlEncoded
    @POST("api/question/selectQuestionList")
    Observable<ZZZSCPQuestionBean> selectQuestionList(
            @Field("page") String page,
            @Field("stringCode") String stringCode);

    /**
     * Unlike the form-encoded calls around it, this one sends the whole PostZZZSNexPageBean object
     * through the converter as the request body. The server therefore receives a serialized
     * object, not stringCode/page form fields.
     */
    @POST("api/question/nextPage")
    Observable<MsgBean> nextPage(@Body PostZZZSNexPageBean bean);

    //特殊人群CP用户注册
    @POST("api/login/saveStuInfo")
    Observable<MsgBean> registerZZZSCP(@Body PostZZZSCPBean bean);

    //港澳台cp查题
    @FormUrlEncoded
    @POST("hmtEvaluate/selectHmtQuestionList")
    Observable<GANGAOTAICPQuestionBean> selectHmtQuestionList(
            @Field("stringCode") String stringCode,
            @Field("position") String position);

    //港澳台cp保存答案
    @FormUrlEncoded
    @POST("hmtEvaluate/savePageAnswer")
    Observable<MsgBean> savePageAnswer(
            @Field("position") String position,
            @Field("stringCode") String stringCode,
            @Field("answerArr") String answerArr,
            @Field("complete") String complete,
            @Field("voice") String voice);

    //cp题目答案插入
    @FormUrlEncoded
    @POST("api/login/insertAnswer")
    Observable<MsgBean> insertAnswer(@Field("stringCode") String stringCode);

    //大学生职业评测
    @POST("EVLT/Pages/Question_0.aspx/GetTestStageInfo")
    Observable<CPGetNumBean> getZhiYeNum(
            @Body PostCPBean bean);

    //学业评测
    @POST("PCXT/Pages/P_Question_0.aspx/GetTestStageInfo")
    Observable<CPGetNumBean> getXueYeNum(
            @Body PostCPBean bean);


    /**
     * PostCPBean and CPGetNumBean are shared by getZhiYeNum, getXueYeNum, this method, registerCP,
     * checkCpCode and getHrpNum. Adding or renaming a field in either class changes the body sent,
     * or the parsing done, for all of these endpoints at once.
     */
    @POST("EVLT/Pages/Question_0.aspx/GetTestPassword")
    Observable<CPGetNumBean> GetTestPassword(
            @Body PostCPBean bean);

    //CP用户注册
    @POST("Login/StudentBaseInfo.aspx/UpdStudentInfo")
    Observable<CPGetNumBean> registerCP(@Body PostCPBean bean);

    //CP用户登录
    @POST("Login/Login_new.aspx/btnLogin_Click")
    Observable<CPGetNumBean> checkCpCode(@Body PostCPBean bean);

    //大学生职业测评
    ///////////////////////////////////////////////////////////
    @FormUrlEncoded
    @POST("Manage/webapi/EvaluationResult.ashx?action=GetStudentInfo")
    Observable<System2InfoBean> GetStudentInfo_system(@Field("UserId") String userId,
                                                      @Field("mobileNo") String mobileNo,
                                                      @Field("SystemType") String SystemType,
                                                      @Field("IPS") String IPS,
                                                      @Field("ObtainedType") String ObtainedType);

    /**
     * A static query string in the relative path is kept as written, and the form fields go in the
     * body in parameter order. For example, TestStage "1", Type "2" and StringCode "abc" produce a
     * POST to ...EvaluationAnswer.ashx?action=S_SubjectEvaluationAnswer with the body
     * TestStage=1&Type=2&StringCode=abc.
     */
    @FormUrlEncoded
    @POST("Manage/webapi/EvaluationAnswer.ashx?action=S_SubjectEvaluationAnswer")
    Observable<QuestionBean> S_SubjectEvaluationAnswer(
            @Field("TestStage") String TestStage,
            @Field("Type") String Type,
            @Field("StringCode") String StringCode);

    //职业锚题目答案插入
    @FormUrlEncoded
    @POST("Manage/webapi/EvaluationAnswer.ashx?action=AnswerEntry")
    Observable<MessageBean> AnswerEntry(@Field("StringCode") String stringCode,
                                        @Field("Type") int Type,
                                        @Field("TestStage") String TestStage,
                                        @Field("Answer") String Answer);

    /**
     * An int field is converted with String.valueOf, so a Type of 3 is sent as Type=3. Because a
     * primitive int cannot be null, this field is always present in the body, whereas the String
     * fields elsewhere are dropped when null.
     */
    @FormUrlEncoded
    @POST("Manage/webapi/EvaluationAnswer.ashx?action=AnswerInfo")
    Observable<AnswerInfoBean> AnswerInfo(@Field("Type") int Type);

//    人格测评题目的获取
    @FormUrlEncoded
    @POST("Manage/webapi/EvaluationAnswer.ashx?action=appGetTestingInfo")
    Observable<HrpQuestionBean> appGetTestingHrpInfo(
            @Field("TestStage") String testStage,
            @Field("QuestionnaireType") String QuestionnaireType);

    //更新人格测评题目答案
    @POST("HRP/Pages/TestQuestionsPage.aspx/UpdAnswerInfo")
    Observable<HrpUpAnswerBean> UpdAnswerInfo(@Body PostHrpAnswerBean bean);

    //人格测评结果获取
    @POST("HRP/Pages/TestQuestionsPage.aspx/CreateImage")
    Observable<HrpUpAnswerBean> CreateImage(@Body PostHrpAnswerBean bean);

    // 人格测评各个阶段作答数量
    @POST("HRP/Pages/TestQuestionsPage.aspx/GetTestStageInfo")
    Observable<CPGetNumBean> getHrpNum(
            @Body PostCPBean bean);


//    二级系统公共的接口
// 学生信息保存
    @POST("appEvaluate/saveStuInfo")
    Observable<ZHSZMsgBean> ZHSZsaveStuInfo(@Body PostStuInfoBean bean);

    /**
     * This call posts the same PostCPBean type used by checkStringCodeOne, checkQuestionPage and
     * selectQuestionList1. The reply, however, is parsed into ZHSZCPQuestionBean rather than the
     * ZHSZMsgBean those calls use.
     */
    @POST("appEvaluate/selectQuestionList")
    Observable<ZHSZCPQuestionBean> ZHSZselectQuestionList(@Body PostCPBean bean);

    /**
     * Of the appEvaluate calls here, this is the only one that sends a PostZHSZNexPageBean body.
     * Its reply is parsed as a ZHSZMsgBean.
     */
    @POST("appEvaluate/savePageAnswer")
    Observable<ZHSZMsgBean> ZHSZsavePageAnswer(@Body PostZHSZNexPageBean bean);

    /**
     * The request body is the same PostCPBean shape as in the calls around it, so the server
     * distinguishes them only by path. The reply is parsed into a ZHSZMsgBean.
     */
    @POST("appEvaluate/checkStringCodeOne")
    Observable<ZHSZMsgBean> ZHSZcheckStringCodeOne(@Body PostCPBean bean);

    /**
     * The reply type, ZHSZcheckQuestionPageBean, is used by no other method in this interface. A
     * change to that class therefore affects only this call.
     */
    @POST("appEvaluate/checkQuestionPage")
    Observable<ZHSZcheckQuestionPageBean> ZHSZcheckQuestionPage(@Body PostCPBean bean);

    /**
     * The path differs from selectQuestionList only by the trailing "1". This call sends the same
     * PostCPBean body but parses the reply as a ZHSZMsgBean, not as a question bean.
     */
    @POST("appEvaluate/selectQuestionList1")
    Observable<ZHSZMsgBean> ZHSZselectQuestionList1(@Body PostCPBean bean);

    //////////////////////////////////////////////////////////////////////////////////////


    //测试
    @POST("status/200")
    Observable<JsonObject> test();


    //上传文件
    @Multipart
    @POST("gangAoTai/uploadFile")
    Observable<UploadFileBean> uploadFileWithRequestBody(@PartMap Map<String, RequestBody> params);

    //视频课
    @POST("api/app/appCourseIndex")
    Observable<HomeVideoBean> appCourseIndex();

    /**
     * Same endpoint and form field as appIsvip below, but this variant returns the raw response
     * body without conversion. The caller must read and close that ResponseBody, and may execute
     * the Call only once.
     */
    @POST("api/app/appIsvip")
    @FormUrlEncoded
    Call<ResponseBody> appIsvip_call(@Field("mobile") String mobile);
    /**
     * This variant sends the identical request and lets the converter map the reply into an
     * AppIsVipBean. With the usual RxJava call adapter, a non-2xx HTTP status reaches the
     * subscriber through onError instead of as a bean.
     */
    @POST("api/app/appIsvip")
    @FormUrlEncoded
    Observable<AppIsVipBean> appIsvip(
            @Field("mobile") String mobile);

    @POST("api/app/appVipList")
    Observable<AppVipListBean> appVipList();

    //首页数据
    @GET("api/index")
    Observable<HomeTabVideoBean> appMainCourseIndex(@Query("type") String type
    );

    /**
     * This GET has no parameters, so every call requests exactly the base URL plus
     * "api/app/appBanner".
     */
    @GET("api/app/appBanner")
    Observable<AppBannerBean> appBanner();

    //    学习卡商品信息
    @GET("api/app/appGetShop/study_id={study_id}")
    Observable<AppGetShopBean> appGetShop(@Path("study_id") String study_id);

    //    学习卡兑换
    @POST("api/studyCard/appExchange")
    @FormUrlEncoded
    Observable<AppExchangeBean> appExchange(
            @Field("mobile") String mobile,
            @Field("card_number") String card_number,
            @Field("password") String password,
            @Field("tag_type") String tag_type,
            @Field("address_id") String address_id);

    //课程筛选条件获取
    @GET("api/app/courseClassify")
    Observable<CourseTypeListBean> courseClassify(@Query("from") String from);

    //视频播放
    @POST("api/app/appPlay")
    @FormUrlEncoded
    Observable<AppPlayBean> appPlay(@Field("userName") String userName,
                                    @Field("videoId") String videoId,
                                    @Field("recTime") String recTime);

    //获取学习卡信息
    @GET("api/app/studyCard/appUserCard")
    Observable<AppUserCardBean> appUserCard(@Query("mobile") String mobile);

    //获取已购课程
    @GET("api/app/appMyCourse/type={type}")
    Observable<AppMyCourseBean> appMyCourse(@Path("type") String type, @Query("mobile") String mobile);

    //     课程基本信息获取
    @POST("api/app/courseBasis")
    @FormUrlEncoded
    Observable<CourseBasisBean> courseBasis(
            @Field("page") String page,
            @Field("classify_id1") String classify_id,
            @Field("is_free") String is_free,
            @Field("course_type") String course_type,
            @Field("title") String title,
            @Field("is_hot") String is_hot,
            @Field("is_new") String is_new,
            @Field("is_price") String is_price,
            @Field("from") String from);

    //         查看评论类型
    @POST("api/app/getAllCommentByType")
    @FormUrlEncoded
    Observable<GetAllCommentByTypeBean> getAllCommentByType(
            @Field("course_id") String course_id,
            @Field("type") String type,
            @Field("page") String page
    );

    //          存储评论
    @POST("api/app/appComment")
    @FormUrlEncoded
    Call<ResponseBody> storeComment(
            @Field("mobile") String mobile,
            @Field("course_id") String course_id,
            @Field("content") String content,
            @Field("grade") String grade,
            @Field("type") String type
    );

    //下单
    @POST("api/app/appDownOrder")
    @FormUrlEncoded
    Observable<DownOrderBean> appDownOrder(
            @Field("user_mobile") String user_mobile,
            @Field("tag_type") String tag_type,
            @Field("shop_id") String shop_id,
            @Field("order_type") String order_type
    );

    /**
     * Same path and fields as appDownOrder, but this variant returns the raw body. Each execute()
     * or enqueue() on a fresh Call, and each subscription to appDownOrder, sends another POST to
     * this endpoint. Retrying therefore repeats the request on the server.
     */
    @POST("api/app/appDownOrder")
    @FormUrlEncoded
    Call<ResponseBody> appDownOrder_call(
            @Field("user_mobile") String user_mobile,
            @Field("tag_type") String tag_type,
            @Field("shop_id") String shop_id,
            @Field("order_type") String order_type
    );


    //    我的学习
    @GET("api/app/appMyLearning")
    Observable<AppMyLearningBean> appMyLearning(@Query("mobile") String mobile);

    //   微信支付
    @POST("api/order/wxpay")
    @FormUrlEncoded
    Observable<WxPayBean> pay_wxpay(
            @Field("tag_type") String tag_type,
            @Field("order_number") String order_number);

    //    取消订单
    @POST("api/order/appCancelOrder")
    @FormUrlEncoded
    Observable<AppCancelOrderBean> appCancelOrder(
            @Field("mobile") String mobile,
            @Field("order_id") String order_id);

    //    vip购买
    @POST("api/app/appVipBuy")
    @FormUrlEncoded
    Observable<AppVipBuyBean> appVipBuy(
            @Field("mobile") String mobile,
            @Field("user_id") String user_id);

    //订单列表
    @POST("api/appOrder")
    @FormUrlEncoded
    Observable<AppOrderBean> appOrder(
            @Field("mobile") String mobile,
            @Field("pay_states") String pay_states,
            @Field("shop_name") String shop_name,
            @Field("order_number") String order_number);

    //    资讯分类
    @GET("api/app/informationType")
    Observable<InformationTypeBean> informationType();

    //获取资讯
    @POST("api/app/information")
    @FormUrlEncoded
    Observable<InformationBean> information(
            @Field("classify_id") String classify_id,
            @Field("page") String page
    );

    //获取资讯详情
    @POST("api/app/informationInfo")
    @FormUrlEncoded
    Observable<InformationInfoBean> informationInfo(
            @Field("information_id") String information_id);

    //获取房间码
    @GET("api/app/getAppRoomCode/chapter_id={video_id}")
    Call<ResponseBody> getAppRoomCode(@Path("video_id") String video_id,
                                      @Query("mobile") String mobile);

    //课程详情
    @GET("api/app/appCourseInfo/course_id={course_id}")
    Call<ResponseBody> appCourseInfo(@Path("course_id") String course_id,
                                     @Query("mobile") String mobile);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    //订单详情
    @POST("api/order/orderdetails")
    @FormUrlEncoded
    Observable<OrderDetailsBean> orderdetails(@Field("order_id") String order_id);
}

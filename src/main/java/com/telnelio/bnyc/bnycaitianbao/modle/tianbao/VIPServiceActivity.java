/*
 * Shows a VIP service menu with six cards. Two cards start or resume an assessment, and four open
 * plan-filling stages that unlock as a stage code from the server advances. Each time the activity
 * resumes, service 132 is queried for the province's service configuration. Only after that
 * returns a non-empty service type is service 134 queried for the student's stage code, which
 * vipStatusSwith turns into enabled cards and icons. The configuration bean and the stage code are
 * kept in fields, and onClick reads them when it builds intents. For the assessment cards, service
 * 134 is asked for a saved code, progress is fetched, and the user goes to login, the next
 * question or the result page.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.StringCallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPResultActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.TianbaoListAcitivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class VIPServiceActivity extends BaseActivity implements View.OnClickListener {

    private AppCompatImageView backImg;
    private CardView vipZhiyeguihuaCv;
    private CardView vipXueyeguihuaCv;
    private CardView vipJihuidianCv;
    private CardView vipChubufanganCv;
    private CardView vipGufentianbaoCv;
    private CardView vipZhonggaofanganCv;
    private TextView msgTv;
    private AppCompatImageView vipJihuidianImg;
    private AppCompatImageView vipChubufanganImg;
    private AppCompatImageView vipGufentianbaoImg;
    private AppCompatImageView vipZhonggaofanganImg;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.avtivity_vip_service;
    }

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        vipZhiyeguihuaCv = findViewById(R.id.vip_zhiyeguihua_cv);
        vipXueyeguihuaCv = findViewById(R.id.vip_xueyeguihua_cv);
        vipJihuidianCv = findViewById(R.id.vip_jihuidian_cv);
        vipChubufanganCv = findViewById(R.id.vip_chubufangan_cv);
        vipGufentianbaoCv = findViewById(R.id.vip_gufentianbao_cv);
        vipZhonggaofanganCv = findViewById(R.id.vip_zhonggaofangan_cv);
        msgTv = findViewById(R.id.msg_tv);
        vipJihuidianImg = findViewById(R.id.vip_jihuidian_img);
        vipChubufanganImg = findViewById(R.id.vip_chubufangan_img);
        vipGufentianbaoImg = findViewById(R.id.vip_gufentianbao_img);
        vipZhonggaofanganImg = findViewById(R.id.vip_zhonggaofangan_img);
    }

    /**
     * The back image closes the activity, and the six cards share this activity's onClick, which
     * dispatches on the view id.
     */
    @Override
    protected void initData() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vipZhiyeguihuaCv.setOnClickListener(this);
        vipXueyeguihuaCv.setOnClickListener(this);
        vipJihuidianCv.setOnClickListener(this);
        vipChubufanganCv.setOnClickListener(this);
        vipGufentianbaoCv.setOnClickListener(this);
        vipZhonggaofanganCv.setOnClickListener(this);

    }

    /**
     * Holds the stage code from service 134, such as "0" or "3" to "6". It is assigned only when
     * the response holds a non-empty value, so it stays null until the first successful reply.
     */
    private String xgbService;

    @Override
    public void onClick(View v) {
        // The first two cases run the assessment flow. The other four open plan lists and depend
        // on the clickable state set by vipStatusSwith.
        switch (v.getId()) {
            case R.id.vip_zhiyeguihua_cv:
                vipZhiyeguihua();
                break;
            case R.id.vip_xueyeguihua_cv:
                vipXueye();
                break;
            case R.id.vip_jihuidian_cv:
                if (v.isClickable()){
                    // isOver is true when the stage is "0" or numerically above 3. For example "4"
                    // gives 4 > 3, so true, while "3" gives false. Integer.valueOf throws on a
                    // non-numeric code.
                    startActivity(new Intent(VIPServiceActivity.this, TianbaoListAcitivity_jihuidian.class).putExtra("isOver",xgbService.equals("0")?true:Integer.valueOf(xgbService)>3?true:false));
                }else {
                    ToastUtil.show("该功能尚未开启");
                }
                break;
            case R.id.vip_chubufangan_cv:
                if (v.isClickable()){
                    // This uses the same rule with threshold 4, so stage "5" gives true and "4"
                    // gives false. TIANBAO_TYPE "1" selects this list variant.
                    startActivity(new Intent(VIPServiceActivity.this, TianbaoListAcitivity.class).putExtra("TIANBAO_TYPE", "1").putExtra("isOver", xgbService.equals("0")?true:Integer.valueOf(xgbService)>4?true:false));
                }else {
                    ToastUtil.show("该功能尚未开启");
                }
                break;
            case R.id.vip_gufentianbao_cv:
                if (v.isClickable()){
                    // Type "2" passes the estimate-plan university and speciality counts and the
                    // date range from the bean stored by service 132. isOver needs stage "0" or a
                    // value above 5.
                    startActivity(new Intent(VIPServiceActivity.this, TianbaoListAcitivity.class).putExtra("TIANBAO_TYPE", "2")
                            .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForEstimatePlan())
                            .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForEstimatePlan())
                            .putExtra("beginDate", serviceConditionBean.getBeginDate())
                            .putExtra("endDate", serviceConditionBean.getEndDate())
                            .putExtra("isOver",xgbService.equals("0")?true:Integer.valueOf(xgbService)>5?true:false));
                }else {
                    ToastUtil.show("该功能尚未开启");
                }
                break;
            case R.id.vip_zhonggaofangan_cv:
                if (v.isClickable()){
                    // Type "3" uses the final-plan counts instead. isOver needs stage "0" or a
                    // value above 6, so stage "6" itself gives false while this card is marked in
                    // progress.
                    startActivity(new Intent(VIPServiceActivity.this, TianbaoListAcitivity.class).putExtra("TIANBAO_TYPE", "3")
                            .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForFinalPlan())
                            .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForFinalPlan())
                            .putExtra("beginDate", serviceConditionBean.getBeginDate())
                            .putExtra("endDate", serviceConditionBean.getEndDate())
                            .putExtra("isOver",xgbService.equals("0")?true:Integer.valueOf(xgbService)>6?true:false));
                }else {
                    ToastUtil.show("该功能尚未开启");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The two requests run in sequence. The stage lookup starts only inside the 132 callback,
        // so serviceConditionBean is set before any plan card can be enabled. Repeating on every
        // resume picks up stage changes made on other screens.
        getVipServireInfo(new StringCallBack() {
            @Override
            public void callBack(String stringValue) {
                getVipServireInfo();
            }
        });

    }

    /**
     * Types 1 and 2 are the values gotoContinue maps to 12 and 10 questions.
     */
    private void vipXueye() {
        checkIsCPCode(1);
    }


    private void vipZhiyeguihua() {
        checkIsCPCode(2);
    }

    /**
     * Holds the service configuration from service 132, with the plan counts and date range passed
     * to the type "2" and "3" lists. It is replaced only when the service type is non-empty.
     */
    private Service_132Response.BodyBean.ConfigServiceConditionBean serviceConditionBean;

    /**
     * Service 134 with an empty body returns student info whose xgbService drives the card states.
     * A non-1 status shows the server message, and an empty code leaves all four cards disabled.
     */
    private void getVipServireInfo() {

        // 请求结果返回前先禁用按钮
        vipJihuidianCv.setClickable(false);
        vipChubufanganCv.setClickable(false);
        vipGufentianbaoCv.setClickable(false);
        vipZhonggaofanganCv.setClickable(false);

        final Service_134Request service_134Request = new Service_134Request();
        Service_134Request.BodyBean service_134RequestBody = new Service_134Request.BodyBean();
        service_134Request.setBody(service_134RequestBody);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface134(service_134Request),
                this, new HttpUtils.HttpCallBack<Service_134Response>() {
                    @Override
                    public void success(Service_134Response data) {
                        if (data.getHead().getStatus() == 1) {
                            // 1: 请求接口成功
                            if (data.getBody().getSysStudentInfo().getXgbService() != null && !data.getBody().getSysStudentInfo().getXgbService().equals("")) {
                                // 有数据
                                xgbService = data.getBody().getSysStudentInfo().getXgbService();

                                Log.d("vipStatusSwith", "vipStatusSwith: " + xgbService);

                                vipStatusSwith(data.getBody().getSysStudentInfo().getXgbService());
                            }
                        } else {
                            // 请求接口失败
                            ToastUtil.show(data.getHead().getErrorMessage());

                        }
                    }

                    @Override
                    public void error(Throwable ex) {
                        ToastUtil.showNetError();
                    }
                }, false);
    }


    /**
     * Every call first resets all four cards to disabled with their base icons, so each case below
     * only sets what differs. A code that is not listed, such as "7", leaves everything in this
     * reset state.
     */
    private void vipStatusSwith(String xgbService) {
        Log.d("vipStatusSwith", "vipStatusSwith: " + xgbService);
        vipJihuidianCv.setClickable(false);
        vipChubufanganCv.setClickable(false);
        vipGufentianbaoCv.setClickable(false);
        vipZhonggaofanganCv.setClickable(false);
        vipJihuidianImg.setImageResource(R.mipmap.service_btn_jihuidian);
        vipChubufanganImg.setImageResource(R.mipmap.service_btn_chuxuan);
        vipGufentianbaoImg.setImageResource(R.mipmap.service_btn_gufen);
        vipZhonggaofanganImg.setImageResource(R.mipmap.service_btn_zhonggao);

        // "1"、"2": 全部未开启; "3"~"6": 逐步开启; "0": 全部完成
        switch (xgbService) {
            case "1":
            case "2":
                vipJihuidianCv.setClickable(false);
                vipChubufanganCv.setClickable(false);
                vipGufentianbaoCv.setClickable(false);
                vipZhonggaofanganCv.setClickable(false);

                vipJihuidianImg.setImageResource(R.mipmap.service_btn_jihuidian);
                vipChubufanganImg.setImageResource(R.mipmap.service_btn_chuxuan);
                vipGufentianbaoImg.setImageResource(R.mipmap.service_btn_gufen);
                vipZhonggaofanganImg.setImageResource(R.mipmap.service_btn_zhonggao);
                break;
            // Each later stage opens one more card. It marks earlier cards with the done (_ed)
            // icon and the newest one with the in-progress (_ing) icon. For example "5" opens
            // three cards and shows gufen as in progress.
            case "3":
                vipJihuidianCv.setClickable(true);
                vipChubufanganCv.setClickable(false);
                vipGufentianbaoCv.setClickable(false);
                vipZhonggaofanganCv.setClickable(false);

                vipJihuidianImg.setImageResource(R.mipmap.service_btn_jihuidian_ing);
                break;
            case "4":
                vipJihuidianCv.setClickable(true);
                vipChubufanganCv.setClickable(true);
                vipGufentianbaoCv.setClickable(false);
                vipZhonggaofanganCv.setClickable(false);

                vipJihuidianImg.setImageResource(R.mipmap.service_btn_jihuidian_ed);
                vipChubufanganImg.setImageResource(R.mipmap.service_btn_chuxuan_ing);
                break;
            case "5":
                vipJihuidianCv.setClickable(true);
                vipChubufanganCv.setClickable(true);
                vipGufentianbaoCv.setClickable(true);
                vipZhonggaofanganCv.setClickable(false);

                vipJihuidianImg.setImageResource(R.mipmap.service_btn_jihuidian_ed);
                vipChubufanganImg.setImageResource(R.mipmap.service_btn_chuxuan_ed);
                vipGufentianbaoImg.setImageResource(R.mipmap.service_btn_gufen_ing);
                break;
            case "6":
                vipJihuidianCv.setClickable(true);
                vipChubufanganCv.setClickable(true);
                vipGufentianbaoCv.setClickable(true);
                vipZhonggaofanganCv.setClickable(true);

                vipJihuidianImg.setImageResource(R.mipmap.service_btn_jihuidian_ed);
                vipChubufanganImg.setImageResource(R.mipmap.service_btn_chuxuan_ed);
                vipGufentianbaoImg.setImageResource(R.mipmap.service_btn_gufen_ed);
                vipZhonggaofanganImg.setImageResource(R.mipmap.service_btn_zhonggao_ing);
                break;
            // Stage "0" opens all four cards and marks each one done, which matches the isOver
            // rule in onClick that treats "0" as finished.
            case "0":
                vipJihuidianCv.setClickable(true);
                vipChubufanganCv.setClickable(true);
                vipGufentianbaoCv.setClickable(true);
                vipZhonggaofanganCv.setClickable(true);

                vipJihuidianImg.setImageResource(R.mipmap.service_btn_jihuidian_ed);
                vipChubufanganImg.setImageResource(R.mipmap.service_btn_chuxuan_ed);
                vipGufentianbaoImg.setImageResource(R.mipmap.service_btn_gufen_ed);
                vipZhonggaofanganImg.setImageResource(R.mipmap.service_btn_zhonggao_ed);
                break;
        }
    }

    /**
     * The callback fires only when the status is 1 and the service type is non-empty, and the
     * caller ignores its string argument. A failed status shows the server message, an empty type
     * asks the user to contact the service teacher, and a network error shows nothing.
     */
    private void getVipServireInfo(final StringCallBack callBack) {
        final Service_132Request service_132Request = new Service_132Request();
        Service_132Request.BodyBean body = new Service_132Request.BodyBean();
        body.setProvinceId(SharePreferenceUtil.getProvinceId());
        service_132Request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface132(service_132Request), this, new HttpUtils.HttpCallBack<Service_132Response>() {
            @Override
            public void success(Service_132Response data) {
                if (data.getHead().getStatus() == 1) {
                    // 1: 请求接口成功
                    if (data.getBody().getConfigServiceCondition().getServiceType() != null && !data.getBody().getConfigServiceCondition().getServiceType().equals("")) {
                        // Only this branch stores the bean. After an empty type, the previous bean
                        // from an earlier resume is kept, or it stays null.
                        serviceConditionBean = data.getBody().getConfigServiceCondition();
                        if (callBack != null) {
                            callBack.callBack("");
                        }
                    } else {
                        // 没有结果
                        ToastUtil.show("请联系服务老师开通功能");
                    }
                } else {
                    // 接口请求失败
                    ToastUtil.show(data.getHead().getErrorMessage());
                }

            }

            @Override
            public void error(Throwable ex) {

            }
        }, false);
    }


    /**
     * Service 134 with a type returns the saved assessment code for that type. When there is a
     * code, it is cached in SharePreferenceUtil with the type string as the key and progress is
     * fetched. When there is none, the login screen for that type opens.
     */
    private void checkIsCPCode(int type) {
        final Service_134Request service_134Request = new Service_134Request();
        Service_134Request.BodyBean body = new Service_134Request.BodyBean();
        body.setType(String.valueOf(type));
        service_134Request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface134(service_134Request),
                this, new HttpUtils.HttpCallBack<Service_134Response>() {
                    @Override
                    public void success(Service_134Response data) {
                        if (data.getHead().getStatus() == 1) {
                            // 1: 接口请求成功
                            String code = data.getBody().getCode();
                            if (code != null && !code.equals("")) {
                                // 有登录
                                SharePreferenceUtil.saveStringCode(String.valueOf(type), code);
                                getNum(code, type);
                            } else {
                                // 没有登录过
                                checkCPCode(type);
                            }
                        } else {
                            // 接口请求失败
                            ToastUtil.show(data.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable ex) {
                        ToastUtil.showNetError();
                    }
                }, true);

    }

    /**
     * The request body is empty and stringCode is never read. On status 1 the result screen opens
     * with type as a string extra, such as "1".
     */
    private void getStudentInfo(final String type, String stringCode) {
        final Service_213Request service_213Request = new Service_213Request();
        Service_213Request.BodyBean bodyBean = new Service_213Request.BodyBean();
        service_213Request.setBody(bodyBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface213(service_213Request),
                this, new HttpUtils.HttpCallBack<Service_213Response>() {
                    @Override
                    public void success(Service_213Response data) {
                        if (data.getHead().getStatus() == 1) {
                            // 1: 请求接口成功
                            // 去测试结果
                            Intent intent = new Intent(VIPServiceActivity.this, NewCPResultActivity.class);
                            intent.putExtra("type", type);
                            startActivity(intent);

                        } else {
                            // 请求接口失败
                            ToastUtil.show(data.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable ex) {

                    }
                }, false);


    }

    /**
     * 获取进度
     */
    private void getNum(final String stringCode, final int type) {

        // getCpNum on the second API instance returns progress in D. An empty D counts as 0
        // answered, and D "7" gives num 7. A null response shows the network-error toast, while a
        // transport error shows nothing.
        HttpUtils.postHttp(ReaderApi.getInstance2().getCpNum(type, stringCode), this, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean data) {
                if (data != null) {
                    int num = 0;

                    if (TextUtils.isEmpty(data.getD())) {
                        num = 0;
                    } else {
                        num = Integer.valueOf(data.getD());
                    }

                    gotoContinue(num, type, stringCode);

                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }

    /**
     * Type 2 has 10 questions and type 1 has 12. Any other type leaves rankingSum at 0, so every
     * num goes to the result. For example type 1 with num 5 resumes at question 6, while num 12 or
     * more opens the result.
     */
    private void gotoContinue(int num, int type, String stringCode) {
        int rankingSum = 0;

        if (type == 2) {
            rankingSum = 10;
        } else if (type == 1) {
            rankingSum = 12;
        }

        if (num >= rankingSum) {
            // 已经到达最后一道题目
            gotoResult(type);
        } else {
            // 继续下一题
            gotoCp(num + 1, type, stringCode);
        }
    }


    /**
     * 跳到测评结果页面
     */
    private void gotoResult(int rankingType) {
        // Only 1 maps to "1". Any other type, including 2, uses "2".
        if (rankingType == 1) {
            getStudentInfo("1", "1");
        } else {
            getStudentInfo("2", "2");
        }
    }


    /**
     * The type goes in as an int extra here, while getStudentInfo passes it to the result screen
     * as a string.
     */
    private void checkCPCode(int type) {
        startActivity(new Intent(this, NewCPLoginActivity.class).putExtra("type", type));
    }

    /**
     * Delegates with the 1-based next question number, for example 6 after 5 questions are
     * answered.
     */
    private void gotoCp(int num, int type, String stringCode) {
        CommonViewHandlerUtils.gotoNewCP(VIPServiceActivity.this, type, stringCode, num);
    }

}

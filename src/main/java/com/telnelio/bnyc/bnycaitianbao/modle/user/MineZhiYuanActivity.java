/*
 * Shows the student's saved schemes in a tabbed list and routes each row action to an edit,
 * preview, delete, send or accept/reject flow. Startup is a chain. initData sets up the list and
 * asks the 132 service for the province's service configuration. Only when that call succeeds does
 * the 134 status call run; it builds the tabs, derives xgbService and isOver, and loads the AI
 * list through 206. The fields type, isOver, xgbService and serviceConditionBean are shared state:
 * tab selection and getDatas write them, and the row handlers read them when choosing a screen or
 * extras. Each mutating action refetches the list for a type code afterwards.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_115Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_139Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_139Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_140Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_140Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter.TianbaoListRvAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemeEditActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemePerviewActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai.SchemeEditActivity_ai;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai.SchemePerviewActivity_ai;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemeEditActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemePerviewActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemeEditActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemePerviewActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.SchemeEditActivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.SchemePerviewActivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao.SchemeEditActivity_zhonggao;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao.SchemePerviewActivity_zhonggao;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.SchemeEditActivity_zizhu;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.SchemePerviewActivity_zizhu;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in initData as the adapter's row listener, so the On... callbacks below run against
 * whichever tab type is current when the row is tapped.
 */
public class MineZhiYuanActivity extends BaseActivity implements TianbaoListRvAdapter.OnGuFenTianbaoRvListener {
    private AppCompatImageView backImg;
    private RecyclerView rv;
    private TianbaoListRvAdapter rvAdapter;
    private LinearLayoutManager rvManager;

    private ArrayList<CustomTabEntity> tianbaoTitles;

    private CommonTabLayout vpTablayout;


    /**
     * Type codes sent as the 206 request's type and handed to the adapter. The unified editor and
     * preview receive the same numbers as NEW_SERVICE_TYPE strings, except JIHUIDIAN, which always
     * uses its own screens.
     */
    private static final int AI = 4;
    private static final int CHUXUAN = 1;
    private static final int GUFEN = 2;
    private static final int ZHONGGAO = 3;
    private static final int JIHUIDIAN = 5;
    private static final int ZIZHU = 6;

    /**
     * Code of the tab whose list is shown. It starts at AI to match the first tab, and getDatas
     * overwrites it on every fetch, so stale-response checks and row handlers compare against it.
     */
    private int type = AI;
    /**
     * Whether the current tab's schemes count as finished. It is passed to the adapter and to most
     * preview screens, and stays false until the 134 status call answers.
     */
    private boolean isOver = false;
    /**
     * Service stage text from the 134 response, with null normalised to an empty string. The
     * isOver rules read it both as text and, when non-empty, as an integer.
     */
    private String xgbService = "";

    private AppCompatButton doneBtn;
    private AppCompatTextView shareBtn;
    private View noDataLayout;
    private TextView noDataTextTv;


    /**
     * Intent extra key. When the caller sets it true, the list runs in selection mode and a
     * confirm button returns the chosen rows; when absent, it defaults to false.
     */
    public static final String TYPE_IS_SELECTLIST = "TYPE_IS_SELECTLIST";
    public static final boolean TYPE_IS_SELECTLIST_F = false;
    public static final boolean TYPE_IS_SELECTLIST_T = true;

    private boolean isSelectList = TYPE_IS_SELECTLIST_F;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_zhiyuan;
    }

    @Override
    protected void initViews() {
        // The empty-state text view is looked up inside noDataLayout, so that included layout must
        // carry the no_data_text_tv id.
        backImg = findViewById(R.id.back_img);
        rv = findViewById(R.id.rv);
        doneBtn = findViewById(R.id.done_btn);
        shareBtn = findViewById(R.id.share_btn);
        vpTablayout = findViewById(R.id.vp_tablayout);
        noDataLayout = findViewById(R.id.no_data_layout);
        noDataTextTv = noDataLayout.findViewById(R.id.no_data_text_tv);
    }


    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initData() {

        // A missing extra falls back to TYPE_IS_SELECTLIST_F, which gives the plain browsing list.
        isSelectList = getIntent().getBooleanExtra(TYPE_IS_SELECTLIST, TYPE_IS_SELECTLIST_F);


        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //服务内容
        getVipServireInfo(new CallBack() {
            @Override
            public void callBack(Object o) {
                // Runs only after the 132 call succeeded with a non-empty service type. The 134
                // status call and the tab setup therefore always follow a stored
                // serviceConditionBean.
                getVipServireInfo();
            }
        });

        rvAdapter = new TianbaoListRvAdapter(MineZhiYuanActivity.this);
        // In selection mode the adapter is switched to selecting rows, and the confirm view
        // becomes visible with its handler attached.
        if (isSelectList) {
            rvAdapter.setIsSelectList(isSelectList);
            shareBtn.setVisibility(View.VISIBLE);
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns result code 1589 with the adapter's selected rows under
                    // TYPE_SENDSCHEME_BACK_DATA, so the calling screen must check for that code.
                    setResult(1589, new Intent().putExtra("TYPE_SENDSCHEME_BACK_DATA", rvAdapter.getSelectedData()));
                    finish();
                }
            });
        }
        rvManager = new LinearLayoutManager(MineZhiYuanActivity.this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);

    }


    /*智师服务*/
    private void getVipServireInfo(CallBack callBack) {
        // The 132 request body carries only the province id read from shared preferences.
        Service_132Request servierce = new Service_132Request();
        Service_132Request.BodyBean body = new Service_132Request.BodyBean();
        body.setProvinceId(SharePreferenceUtil.getProvinceId());
        servierce.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface132(servierce), this, new HttpUtils.HttpCallBack<Service_132Response>() {

            @Override
            public void success(Service_132Response data) {
                // Status 1 is treated as success; any other status shows the server's error
                // message and stops the chain.
                if (data.getHead().getStatus() == 1) {
                    //判断服务类型是否为空
                    if (data.getBody().getConfigServiceCondition().getServiceType() == null || data.getBody().getConfigServiceCondition().getServiceType().equals("")) {
                        // With no service type, serviceConditionBean stays unset and the callback
                        // never fires. The tabs are not built, and later row actions on types
                        // other than CHUXUAN and JIHUIDIAN are refused by lacksServiceCondition.
                        ToastUtil.show("请联系服务老师开通功能");
                        return;
                    }
                    // Stored for the edit and preview launches, which read the plan counts and
                    // begin and end dates from it.
                    serviceConditionBean = data.getBody().getConfigServiceCondition();
                    if (callBack != null) {
                        callBack.callBack(null);
                    }
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            // Network errors are ignored: no toast and no retry, so the chain simply stops here.
            @Override
            public void error(Throwable ex) {

            }
        }, false);
    }

    /*学生服务状态接口*/
    private void getVipServireInfo() {
        // The 134 request is sent with an empty body.
        Service_134Request servierce = new Service_134Request();
        Service_134Request.BodyBean body = new Service_134Request.BodyBean();
        servierce.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface134(servierce), this, new HttpUtils.HttpCallBack<Service_134Response>() {

            @Override
            public void success(Service_134Response data) {
                if (data.getHead().getStatus() == 1) {

                    // The tab bar is made visible only here, after both the 132 and 134 calls
                    // succeeded.
                    vpTablayout.setVisibility(View.VISIBLE);
                    initTabDatas();
                    xgbService = data.getBody().getSysStudentInfo().getXgbService() == null ? "" : data.getBody().getSysStudentInfo().getXgbService();

                    // Evaluates to false only when xgbService is "4". For "4", the not-"0" test
                    // and the equals-"4" test are both true, giving false. For "0", the first test
                    // fails, giving true. For "" or "2", the second test fails, giving true. This
                    // value is used for the first AI load.
                    isOver = !xgbService.equals("0") && xgbService.equals("4") ? false : true;
                    // Loads the AI list first, matching the first tab the layout shows.
                    getDatas(AI);
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, false);
    }


    /*初始化顶部的tab*/
    private void initTabDatas() {
        // Rebuilds the title list before handing it to the tab layout, so tab positions match
        // tianbaoTitles indices.
        getTabDatas();
        vpTablayout.setTabData(tianbaoTitles);
        vpTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Maps the tab's title back to a fixed index, so the switch works whether two tabs
                // or six are shown. Without VIP, positions 0 and 1 map to 0 and 1. An unmatched
                // title leaves -1, and nothing happens.
                int index = -1;
                switch (tianbaoTitles.get(i).getTabTitle()) {
                    case "AI":
                        index = 0;
                        break;
                    case "自主":
                        index = 1;
                        break;
                    case "机会点":
                        index = 2;
                        break;
                    case "初选":
                        index = 3;
                        break;
                    case "估分":
                        index = 4;
                        break;
                    case "终稿":
                        index = 5;
                        break;
                }
                switch (index) {
                    case 0:
                        type = AI;
                        // Clears the rows before fetching, so the previous tab's schemes aren't
                        // shown while loading. The AI and ZIZHU cases keep whatever isOver already
                        // held.
                        rvAdapter.setDatas(isOver, type, new ArrayList<>());
                        getDatas(AI);
                        break;
                    case 1:
                        type = ZIZHU;
                        rvAdapter.setDatas(isOver, type, new ArrayList<>());
                        getDatas(ZIZHU);
                        break;
                    case 2:
                        type = JIHUIDIAN;
                        //XGBService ==0或者 >3的时候是已完成
                        isOver = (xgbService.equals("0") || (!xgbService.isEmpty() && Integer.valueOf(xgbService) > 3)) ? true : false;
                        rvAdapter.setDatas(isOver, type, new ArrayList<>());
                        getDatas(JIHUIDIAN);
                        break;
                    case 3:
                        type = CHUXUAN;
                        //XGBService ==0或者 >4的时候是已完成
                        isOver = (xgbService.equals("0") || (!xgbService.isEmpty() && Integer.valueOf(xgbService) > 4)) ? true : false;
                        rvAdapter.setDatas(isOver, type, new ArrayList<>());
                        getDatas(CHUXUAN);
                        break;
                    case 4:
                        type = GUFEN;
                        //XGBService ==0或者 >5的时候是已完成
                        isOver = (xgbService.equals("0") || (!xgbService.isEmpty() && Integer.valueOf(xgbService) > 5)) ? true : false;
                        rvAdapter.setDatas(isOver, type, new ArrayList<>());
                        getDatas(GUFEN);
                        break;
                    case 5:
                        type = ZHONGGAO;
                        //XGBService ==0或者 >6的时候是已完成
                        isOver = (xgbService.equals("0") || (!xgbService.isEmpty() && Integer.valueOf(xgbService) > 6)) ? true : false;
                        rvAdapter.setDatas(isOver, type, new ArrayList<>());
                        getDatas(ZHONGGAO);
                        break;
                }

            }

            // Reselecting the current tab does nothing, so it doesn't reload the list.
            @Override
            public void onTabReselect(int i) {

            }
        });
    }


    /*获取顶部tab的数据*/
    private void getTabDatas() {
        // A fresh list each call, so calling it again replaces the titles rather than appending to
        // them.
        tianbaoTitles = new ArrayList<>();
        List<String> courseTitleStrs = new ArrayList<>();
        courseTitleStrs.add("AI");
        courseTitleStrs.add("自主");

        // Only an isVip value of "1" adds the four teacher-driven tabs. Every other value leaves
        // just AI and 自主.
        if (SharePreferenceUtil.getUserInfo().getIsVip().equals("1")) {
            courseTitleStrs.add("机会点");
            courseTitleStrs.add("初选");
            courseTitleStrs.add("估分");
            courseTitleStrs.add("终稿");
        }


        for (int i = 0; i < courseTitleStrs.size(); i++) {
            // The loop index is copied into an effectively final local, so the anonymous tab entry
            // can capture it and return its own title.
            int finalI = i;
            tianbaoTitles.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return courseTitleStrs.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Returning 0 for both icon ids gives text-only tabs.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
    }


    /*获取新建的*/
    /*206接口获取新建方案*/
    private void getDatas(int type) {
        // Records the requested type before sending, so the response check below can tell whether
        // the user moved to another tab meanwhile.
        this.type = type;
        Service_206Request request = new Service_206Request();
        Service_206Request.BodyBean body = new Service_206Request.BodyBean();
        body.setType(String.valueOf(type));
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface206(request, 1), this, new HttpUtils.HttpCallBack<Service_206Response>() {

            @Override
            public void success(Service_206Response data) {
                // Drops stale replies. For example, tapping 初选 (type 1) and then AI (type 4) sets
                // the field to 4, so when the type-1 reply arrives later it is ignored instead of
                // overwriting the AI rows.
                if (type != MineZhiYuanActivity.this.type) {
                    return;
                }
                if (data.getHead().getStatus() == 1) {
                    // An empty page calls setNoData without updating the adapter. The list is
                    // hidden rather than emptied, and the tab switch has already cleared it.
                    if (data.getBody().getPage().getList().size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        rvAdapter.setDatas(isOver, type, data.getBody().getPage().getList());
                    } else {
                        setNoData();
                    }

                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, false);
    }


    /*
     *   type       志愿类型（初选：1，估分：2，终稿：3,AI :4，机会点:5 ，自主:6）
     * */

    /*获取专业服务总条数*/

    private Service_132Response.BodyBean.ConfigServiceConditionBean serviceConditionBean;


    /*空布局*/
    private void setNoData() {
        // The empty-state wording depends on the field type. CHUXUAN, JIHUIDIAN and any unknown
        // code show the wait-for-teacher text; the other four show the create-one text.
        rv.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        switch (type) {
            case CHUXUAN:
                noDataTextTv.setText("暂无方案，请等待老师生成～");
                break;
            case GUFEN:
                noDataTextTv.setText("暂无方案，快去新建吧～");
                break;
            case ZHONGGAO:
                noDataTextTv.setText("暂无方案，快去新建吧～");
                break;
            case AI:
                noDataTextTv.setText("暂无方案，快去新建吧～");
                break;
            case JIHUIDIAN:
                noDataTextTv.setText("暂无方案，请等待老师生成～");
                break;
            case ZIZHU:
                noDataTextTv.setText("暂无方案，快去新建吧～");
                break;
            default:
                noDataTextTv.setText("暂无方案，请等待老师生成～");
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the current tab each time the screen returns to the foreground, so changes
        // made in the edit or preview screens show up.
        getDatas(type);
    }


    @Override
    public void On206ItemEditClick(int position, Service_206Response.BodyBean.PageBeanX.ListBean it) {

        // Stops before any launch that would read the service configuration when that
        // configuration was never loaded.
        if (lacksServiceCondition()) {
            return;
        }
        // Subject types "1" and "2" use the per-type screens. Any other subject type uses the
        // unified _new screens, with the type passed as NEW_SERVICE_TYPE.
        if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("1") || SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")) {
            ItemEdit206Click(it);
        } else {
            ItemEdit206Click_new(it);
        }

    }

    /**
     * serviceConditionBean is null until the 132 call succeeds. CHUXUAN and JIHUIDIAN are exempt
     * because their branches in all four launch methods read nothing from it.
     */
    private boolean lacksServiceCondition() {
        if (serviceConditionBean == null && type != CHUXUAN && type != JIHUIDIAN) {
            ToastUtil.show("请联系服务老师开通功能");
            return true;
        }
        return false;
    }

    /*按服务edit*/
    private void ItemEdit206Click_new(Service_206Response.BodyBean.PageBeanX.ListBean it) {
        // The NEW_SERVICE_TYPE text equals the type constant. GUFEN passes the estimate-plan
        // counts, while AI, ZHONGGAO and ZIZHU pass the final-plan counts.
        switch (type) {
            case AI:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForFinalPlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForFinalPlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("NEW_SERVICE_TYPE", "4"));
                break;
            // CHUXUAN opens the editor with only the id and service type: no counts and no dates.
            case CHUXUAN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_EDIT_ID", it.getId())
                        .putExtra("NEW_SERVICE_TYPE", "1"));
                break;
            case GUFEN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForEstimatePlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForEstimatePlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("NEW_SERVICE_TYPE", "2")
                        .putExtra("endDate", serviceConditionBean.getEndDate()));

                break;
            case ZHONGGAO:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForFinalPlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForFinalPlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("NEW_SERVICE_TYPE", "3")
                        .putExtra("endDate", serviceConditionBean.getEndDate()));
                break;
            case JIHUIDIAN:

                // JIHUIDIAN uses its dedicated editor on both routes, keyed by JIHUIDIAN_SCHEMEID.
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_jihuidian.class)
                        .putExtra("JIHUIDIAN_SCHEMEID", it.getId())
                );
                break;
            case ZIZHU:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForFinalPlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForFinalPlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("NEW_SERVICE_TYPE", "6")
                        .putExtra("endDate", serviceConditionBean.getEndDate()));
                break;
        }
    }

    /*按名称edit*/

    private void ItemEdit206Click(Service_206Response.BodyBean.PageBeanX.ListBean it) {
        // Each type has its own editor with its own extra-key prefix. The count and date extras
        // follow the same estimate-versus-final split as the unified route.
        switch (type) {
            case CHUXUAN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_chuxuan.class)
                        .putExtra("CHUXUAN_SCHEMEID", it.getId())
                );
                break;
            case GUFEN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_gufen.class)
                        .putExtra("GUFEN_EDIT_FORM_TYPE", 0)
                        .putExtra("GUFEN_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForEstimatePlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForEstimatePlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate()));

                break;
            case ZHONGGAO:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_zhonggao.class)
                        .putExtra("ZHONGGAO_EDIT_FORM_TYPE", 0)
                        .putExtra("ZHONGGAO_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForFinalPlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForFinalPlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate()));
                break;
            case AI:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_ai.class)
                        .putExtra("AI_EDIT_FORM_TYPE", 0)
                        .putExtra("AI_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForFinalPlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForFinalPlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate()));
                break;
            case JIHUIDIAN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_jihuidian.class)
                        .putExtra("JIHUIDIAN_SCHEMEID", it.getId())
                );
                break;
            case ZIZHU:
                // The ZIZHU editor is always told isOver false, whatever the field holds.
                startActivity(new Intent(MineZhiYuanActivity.this, SchemeEditActivity_zizhu.class)
                        .putExtra("ZIZHU_EDIT_FORM_TYPE", 0)
                        .putExtra("ZIZHU_EDIT_ID", it.getId())
                        .putExtra("universityCountForPlan", serviceConditionBean.getUniversityCountForFinalPlan())
                        .putExtra("specialityCountForPlan", serviceConditionBean.getSpecialityCountForFinalPlan())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("isOver", false)
                        .putExtra("endDate", serviceConditionBean.getEndDate()));
                break;
        }
    }

    @Override
    public void On206ItemPreviewClick(int position, Service_206Response.BodyBean.PageBeanX.ListBean it) {
        if (lacksServiceCondition()) {
            return;
        }
        if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("1") || SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")) {
            ItemPreview206Click(it);
        } else {
            ItemPreview206Click_new(it);
        }

    }

    /*按服务preview*/
    private void ItemPreview206Click_new(Service_206Response.BodyBean.PageBeanX.ListBean it) {
        // On this route AI always passes isOver false. CHUXUAN, GUFEN, ZHONGGAO, JIHUIDIAN and
        // ZIZHU pass the isOver field computed for the tab.
        switch (type) {
            case AI:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", false)
                        .putExtra("NEW_SERVICE_TYPE", "4"));
                break;
            case CHUXUAN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_PERVIEW_ID", it.getId())
                        .putExtra("isOver", isOver)
                        .putExtra("NEW_SERVICE_TYPE", "1")
                );
                break;
            case GUFEN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", isOver)
                        .putExtra("NEW_SERVICE_TYPE", "2")
                );
                break;
            case ZHONGGAO:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", isOver)
                        .putExtra("NEW_SERVICE_TYPE", "3")
                );
                break;
            case JIHUIDIAN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_jihuidian.class)
                        .putExtra("JIHUIDIAN_SCHEMEID", it.getId())
                        .putExtra("isOver", isOver)
                );
                break;
            case ZIZHU:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE", 0)
                        .putExtra("NEW_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", isOver)
                        .putExtra("NEW_SERVICE_TYPE", "6")
                );
                break;
        }
    }

    /*按名称preview*/
    private void ItemPreview206Click(Service_206Response.BodyBean.PageBeanX.ListBean it) {

        // On the per-type route, AI and ZIZHU hard-code isOver false, while CHUXUAN, GUFEN,
        // ZHONGGAO and JIHUIDIAN pass the field.
        switch (type) {
            case CHUXUAN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_chuxuan.class)
                        .putExtra("CHUXUAN_PERVIEW_ID", it.getId())
                        .putExtra("isOver", isOver)
                );
                break;
            case GUFEN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_gufen.class)
                        .putExtra("GUFEN_EDIT_FORM_TYPE", 0)
                        .putExtra("GUFEN_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", isOver)
                );
                break;
            case ZHONGGAO:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_zhonggao.class)
                        .putExtra("ZHONGGAO_EDIT_FORM_TYPE", 0)
                        .putExtra("ZHONGGAO_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", isOver)
                );
                break;
            case AI:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_ai.class)
                        .putExtra("AI_EDIT_FORM_TYPE", 0)
                        .putExtra("AI_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", false)
                );
                break;
            case JIHUIDIAN:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_jihuidian.class)
                        .putExtra("JIHUIDIAN_SCHEMEID", it.getId())
                        .putExtra("isOver", isOver)
                );
                break;
            case ZIZHU:
                startActivity(new Intent(MineZhiYuanActivity.this, SchemePerviewActivity_zizhu.class)
                        .putExtra("ZIZHU_EDIT_FORM_TYPE", 0)
                        .putExtra("ZIZHU_PERVIEW_ID", it.getId())
                        .putExtra("beginDate", serviceConditionBean.getBeginDate())
                        .putExtra("endDate", serviceConditionBean.getEndDate())
                        .putExtra("isOver", false)
                );
                break;
        }
    }


    /*删除方案*/
    @Override
    public void On206ItemRemoveCLick(int position, Service_206Response.BodyBean.PageBeanX.ListBean it) {

        // Machine-generated JIHUIDIAN entries are deleted through 140, using the id as
        // opportunityId. All other types go through 139, using the id as schemeId.
        if (type == JIHUIDIAN) {
            remove140Scheme(it.getId());
        } else {
            remove139Scheme(it.getId());
        }
    }

    @Override
    public void On115ItemRemoveCLick(int position, Service_115Response.BodyBean.SchemeBean it) {

        // Rows of the 115 scheme type follow the same delete routing, chosen by the current tab
        // type.
        if (type == JIHUIDIAN) {
            remove140Scheme(it.getId());
        } else {
            remove139Scheme(it.getId());
        }
    }

    /*发送方案*/
    @Override
    public void OnSendScheme(int position, String it, int type) {

        // The parameter type shadows the field. It selects send mode 1 for JIHUIDIAN and 2
        // otherwise, and after a "1" reply the reload uses the parameter, which getDatas then
        // writes into the field.
        HttpUtils.sendScheme(MineZhiYuanActivity.this, it, type == JIHUIDIAN ? 1 : 2, new CallBack<String>() {
            @Override
            public void callBack(String o) {
                if (o.equals("1")) {
                    getDatas(type);
                }
            }
        });
    }

    @Override
    public void OnJuJueClick(int position, String it) {
        // Rejection sends "0"; OnTongYiClick sends "1" for agreement.
        tyOrJJ(it, "0");
    }

    @Override
    public void OnTongYiClick(int position, String it) {
        tyOrJJ(it, "1");
    }


    /*同意或拒绝*/
    private void tyOrJJ(String it, String tongyi) {
        HttpUtils.schemeTYOrJJ(it, tongyi, MineZhiYuanActivity.this, new CallBack<String>() {
            @Override
            public void callBack(String o) {
                // The outcome only changes the toast. The list is reloaded for the current type
                // whether the call succeeded or not.
                if (o.equals("1")) {
                    ToastUtil.show("操作成功");
                } else {
                    ToastUtil.show("操作失败");
                }
                getDatas(type);
            }
        });
    }

    /*删除方案（非机会点类型）*/
    private void remove139Scheme(String id) {
        // The 139 delete request body carries only the scheme id.
        Service_139Request removeScheme = new Service_139Request();
        Service_139Request.BodyBean body = new Service_139Request.BodyBean();
        body.setSchemeId(id);
        removeScheme.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface139(removeScheme), this, new HttpUtils.HttpCallBack<Service_139Response>() {

            @Override
            public void success(Service_139Response data) {
                if (data.getHead().getStatus() == 1) {
                    ToastUtil.show("删除成功");
                    // After a successful delete, the current tab is refetched so the removed row
                    // disappears.
                    getDatas(type);
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }

    /*删除机会点*/
    private void remove140Scheme(String id) {
        // The 140 delete request body carries only the opportunity id.
        Service_140Request removeScheme = new Service_140Request();
        Service_140Request.BodyBean body = new Service_140Request.BodyBean();
        body.setOpportunityId(id);
        removeScheme.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface140(removeScheme), this, new HttpUtils.HttpCallBack<Service_140Response>() {

            @Override
            public void success(Service_140Response data) {
                if (data.getHead().getStatus() == 1) {
                    ToastUtil.show("删除成功");
                    // After a successful delete, the current tab is refetched; a non-success
                    // status shows the server's message and leaves the list unchanged.
                    getDatas(type);
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }
}

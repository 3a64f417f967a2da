/*
 * Screen for building or editing a scheme of chosen universities and majors. It shows a paged
 * university list from the newInterface123 request, filtered by drawer tag choices and a batch,
 * while the adapter keeps the items the user picks. When HttpUtils.getUserInfo calls back,
 * initData sets up one of three modes from the intent: it loads a scheme by id (newInterface117),
 * takes a parcelled scheme, or starts an empty one with a batch taken from newInterface150. Drawer
 * choices stay in the grid adapters until Done copies them into the saved maps and the
 * comma-joined strings that getDatas sends. Expanding a university fetches its majors
 * (newInterface133). Preview and Save both pass the scheme through getUpDate first.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.CnRegion;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_101Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_101Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_122Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_122Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_123Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_123Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_150Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_150Response;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter.TagGvAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter.TagGvAdapter_area;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ClassToClass;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the list adapter's callbacks (expand, item taps, scroll) through
 * SchemeEditRvAdapter_zhonggao.OnSchemeEditRvListener, registered in initData.
 */
public class SchemeEditActivity_zhonggao extends BaseActivity implements SchemeEditRvAdapter_zhonggao.OnSchemeEditRvListener {
    /**
     * Intent extra holding a Parcelable SchemeBean, read only in ZHONGGAO_EDIT_FORM_EDIT mode.
     */
    public static final String ZHONGGAO_EDIT_FORM_DATA = "ZHONGGAO_EDIT_DATA";
    /**
     * Form types read from ZHONGGAO_EDIT_FORM_TYPE: LIST (0) loads the scheme by the id in
     * ZHONGGAO_EDIT_FORM_ID, EDIT (1) uses the parcelled scheme, and NEW (2) is used when the
     * extra is absent.
     */
    public static final int ZHONGGAO_EDIT_FORM_EDIT = 1;
    public static final String ZHONGGAO_EDIT_FORM_ID = "ZHONGGAO_EDIT_ID";
    public static final int ZHONGGAO_EDIT_FORM_LIST = 0;
    public static final int ZHONGGAO_EDIT_FORM_NEW = 2;
    public static final String ZHONGGAO_EDIT_FORM_TYPE = "ZHONGGAO_EDIT_FORM_TYPE";
    private AppCompatTextView shaixuanTv, studentInfoTv, piciTv;
    private RecyclerView rv;
    private AppCompatButton previewBtn, saveBtn;
    private AppCompatImageView backImg, piciImg;
    private LinearLayout piciLayout;
    private NoScrollGridView areaGv,
            propertiesGv,
            characteristicGv,
            typeGv;
    private AppCompatButton resetBtn, doneBtn;
    private SchemeEditRvAdapter_zhonggao rvAdapter;
    private ScrollView drawerLl;
    private DrawerLayout drawerLayout;
    private SmartRefreshLayout refreshView;
    private TextView msgTv, titleTv;
    /**
     * Filter strings rebuilt by the Done button and sent by getDatas. Each is empty when only "不限"
     * is chosen, otherwise the chosen labels are joined by commas.
     */
    private StringBuffer provinceName = new StringBuffer(""),// 地区
            universityTag_ts = new StringBuffer(""),//高校属性
            schoolNature_xz = new StringBuffer(""),//性质
            universityType_lx = new StringBuffer("");// 类型

    /**
     * Batch sent with major requests in getZhuanyeList, while piciStr is sent with the university
     * list and shown in piciTv. Both are set together except in EDIT mode, where only piciStr is
     * set.
     */
    private String batchNum = "";
    /**
     * 1-based page for getDatas: raised before a load-more, reset to 1 before any fresh query, and
     * lowered again if a load-more request fails.
     */
    private int page = 1;
    private int form_type = ZHONGGAO_EDIT_FORM_LIST;
    //传递的方案id
    public String schemeId = "";
    /**
     * Limits read from the intent (default 0) and handed only to the list adapter's constructor.
     */
    private int specialityCountForPlan = 0;
    private int universityCountForPlan = 0;
    /**
     * Bounds of the window checked in initData to decide whether msgTv is shown.
     */
    private String beginDate = "";
    private String endDate = "";
    private String piciStr = "";

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        universityCountForPlan = getIntent().getIntExtra("universityCountForPlan", 0);
        specialityCountForPlan = getIntent().getIntExtra("specialityCountForPlan", 0);
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        previewBtn = findViewById(R.id.preview_btn);
        saveBtn = findViewById(R.id.save_btn);
        backImg = findViewById(R.id.back_img);
        studentInfoTv = findViewById(R.id.student_info_tv);
        shaixuanTv = findViewById(R.id.shaixuan_tv);
        rv = findViewById(R.id.rv);
        // previewBtn and saveBtn are looked up a second time here, which yields the same views as
        // above.
        previewBtn = findViewById(R.id.preview_btn);
        saveBtn = findViewById(R.id.save_btn);
        areaGv = findViewById(R.id.area_gv);
        propertiesGv = findViewById(R.id.properties_gv);
        characteristicGv = findViewById(R.id.characteristic_gv);
        typeGv = findViewById(R.id.type_gv);
        resetBtn = findViewById(R.id.reset_btn);
        doneBtn = findViewById(R.id.done_btn);
        drawerLl = findViewById(R.id.drawer_ll);
        drawerLayout = findViewById(R.id.drawer_layout);
        refreshView = findViewById(R.id.refresh_view);
        msgTv = findViewById(R.id.msg_tv);
        piciTv = findViewById(R.id.pici_tv);
        piciImg = findViewById(R.id.pici_img);
        piciLayout = findViewById(R.id.pici_layout);
        titleTv = findViewById(R.id.title_tv);
    }

    @Override
    protected void initData() {
        // msgTv is hidden only while the current time lies strictly between beginDate and endDate,
        // parsed by TimeUtils.strToDateLong; at either bound or outside the window it is shown.
        if (TimeUtils.strToDateLong(beginDate) < System.currentTimeMillis() &&
                System.currentTimeMillis() < TimeUtils.strToDateLong(endDate)) {
            msgTv.setVisibility(View.GONE);
        } else {
            msgTv.setVisibility(View.VISIBLE);
        }

        // With no type extra the screen opens in NEW mode.
        form_type = getIntent().getIntExtra(ZHONGGAO_EDIT_FORM_TYPE, ZHONGGAO_EDIT_FORM_NEW);

        studentInfoTv.setText(CommonUtil.getSubject() + "\t\t\t" + SharePreferenceUtil.getUserInfo().getGaokaoScore());
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Before toggling the drawer, the grids are re-seeded with the last selections confirmed
        // by Done. Choices changed but not confirmed since then are therefore dropped on the next
        // open.
        shaixuanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gvAdapter_area.setSelectedDatas(selectedDatas_area);
                gvAdapter_leixing.setSelectedDatas(selectedDatas_lx);
                gvAdapter_xingzhi.setSelectedDatas(selectedDatas_xz);
                gvAdapter_tese.setSelectedDatas(selectedDatas_ts);

                if (drawerLayout.isDrawerOpen(drawerLl)) {
                    drawerLayout.closeDrawer(drawerLl);
                } else {
                    drawerLayout.openDrawer(drawerLl);
                }
            }
        });
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshView.setEnableLoadMore(true);
                getDatas();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least one university in the adapter's selected list; otherwise
                // only a toast is shown.
                if (rvAdapter.getSelectedList() != null && rvAdapter.getSelectedList().size() > 0) {
                    saveScheme();
                } else {
                    ToastUtil.show("请去添加院校及专业");
                }
            }
        });
        // The batch picker is made clickable only in NEW mode (see the getUserInfo callback).
        // Picking a batch sets both piciStr and batchNum and reloads the list from page 1.
        piciLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPiciData(new CallBack<Service_150Response.BodyBean>() {
                    @Override
                    public void callBack(Service_150Response.BodyBean batchNum) {
                        editListDialog("批次", batchNum.getBatchNum(), new CallBack<String>() {
                            @Override
                            public void callBack(String s) {
                                piciStr = s;
                                SchemeEditActivity_zhonggao.this.batchNum = piciStr;
                                piciTv.setText(String.format("批次: %s", piciStr));
                                page = 1;
                                refreshView.setEnableLoadMore(true);
                                getDatas();
                            }
                        });
                    }
                });

            }
        });
        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // schemeBean is still null before the mode setup or the 117 response has run, and
                // preview is skipped then.
                if (schemeBean == null) {
                    return;
                }
                // Sends the scheme after getUpDate has copied in the adapter's current selection
                // and order numbers. Any edited scheme returned from the preview screen is handled
                // in onActivityResult under ZHONGGAO_PERVIEW_EDIT_CODE.
                startActivityForResult(new Intent(SchemeEditActivity_zhonggao.this, SchemePerviewActivity_zhonggao.class)
                                .putExtra("ZHONGGAO_PERVIEW_DATA", getUpDate(schemeBean)).putExtra("AI_PERVIEW_FORM_TYPE", 1),
                        ZHONGGAO_PERVIEW_EDIT_CODE);
            }
        });

        // Locked closed, so swipe gestures cannot open the drawer; the filter text's openDrawer
        // call is the only way in.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvAdapter = new SchemeEditRvAdapter_zhonggao(this, universityCountForPlan, specialityCountForPlan);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setEditRvListener(this);
        // The mode-specific setup waits for the getUserInfo callback, so schemeBean stays null
        // until it runs. Until then the preview button does nothing.
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String s) {
                // LIST mode fetches the scheme by id and fixes the batch to that scheme's, so the
                // batch picker is disabled and its arrow hidden.
                if (form_type == ZHONGGAO_EDIT_FORM_LIST) {
                    titleTv.setText("编辑");
                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    getSelectedNetDatas();
                } else if (form_type == ZHONGGAO_EDIT_FORM_EDIT) {
                    titleTv.setText("编辑");

                    // EDIT mode expects the parcelled scheme to have at least one university,
                    // because the batch shown is taken from entry 0.
                    schemeBean = getIntent().getParcelableExtra(ZHONGGAO_EDIT_FORM_DATA);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());

                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    piciStr = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum();
                    piciTv.setText(String.format("批次: %s", piciStr));
                    getDatas();
                } else {
                    // NEW mode starts an empty scheme with founder "0", serviceStep "3" and an
                    // empty university list, so getUpDate can fill it later.
                    titleTv.setText("新建");
                    schemeBean = new Service_117Response.BodyBean.SchemeBean();
                    schemeBean.setFounder("0");
                    schemeBean.setServiceStep("3");
                    schemeBean.setSchemeUniversityInfo(new ArrayList<>());

                    piciLayout.setClickable(true);
                    piciImg.setVisibility(View.VISIBLE);
                    //默认选中本科批次
                    getPiciData(new CallBack<Service_150Response.BodyBean>() {
                        @Override
                        public void callBack(Service_150Response.BodyBean bodyBean) {
                            if (null != bodyBean.getBatchNum()) {
                                for (int i = 0; i < bodyBean.getBatchNum().size(); i++) {
                                    if (bodyBean.getBatchNum().get(i).contains("本科")) {
                                        piciStr = bodyBean.getBatchNum().get(i);
                                        batchNum = piciStr;
                                        piciTv.setText(String.format("批次: %s", bodyBean.getBatchNum().get(i)));
                                    }
                                }
                            }
                            getDatas();
                        }
                    });
                }
            }
        }, this);
        // Runs right away rather than in the getUserInfo callback, so the drawer grids and the
        // region request start before the mode setup finishes.
        initDrawerDatas();
    }

    /**
     * Calls pici exactly once per request. It passes the response body on status 1, and an empty
     * BodyBean on any other status (with a toast) or on error. Callers may therefore get a body
     * whose batch list is null.
     */
    private void getPiciData(final CallBack<Service_150Response.BodyBean> pici) {
        Service_150Request request = new Service_150Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface150(request), this,
                new HttpUtils.HttpCallBack<Service_150Response>() {
                    @Override
                    public void success(Service_150Response response) {
                        if (response.getHead().getStatus() == 1) {
                            pici.callBack(response.getBody());
                        } else {
                            pici.callBack(new Service_150Response.BodyBean());
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg) {
                        pici.callBack(new Service_150Response.BodyBean());
                    }
                }, true);
    }

    /**
     * Confirmed drawer selections, re-applied to the grids each time the drawer opens and replaced
     * by the adapters' maps on Done. Key 0 holds "不限", the first entry of every tag list.
     */
    private HashMap<Integer, CnRegion> selectedDatas_area = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_lx = new LinkedHashMap<>(),
            selectedDatas_xz = new LinkedHashMap<>(),
            selectedDatas_ts = new LinkedHashMap<>();

    /**
     * Resets all four selections to "不限" at key 0, so the first drawer opening shows that option
     * chosen in every group.
     */
    private void initMapData() {
        selectedDatas_area = new LinkedHashMap<>();
        selectedDatas_lx = new LinkedHashMap<>();
        selectedDatas_xz = new LinkedHashMap<>();
        selectedDatas_ts = new LinkedHashMap<>();
        CnRegion cnRegion = new CnRegion("不限");
        selectedDatas_area.put(0, cnRegion);
        selectedDatas_lx.put(0, "不限");
        selectedDatas_xz.put(0, "不限");
        selectedDatas_ts.put(0, "不限");
    }

    private TagGvAdapter_area gvAdapter_area;
    private TagGvAdapter gvAdapter_leixing,
            gvAdapter_xingzhi,
            gvAdapter_tese;

    /**
     * Builds the four tag grids. Nature allows a single choice, while region, feature and type
     * allow several. Region tags arrive later from shengfenDialog; the other three use the fixed
     * lists below.
     */
    private void initDrawerDatas() {

        initMapData();
        //地区
        gvAdapter_area = new TagGvAdapter_area(this, TagGvAdapter.TYPE_MULTIPLE);
        areaGv.setAdapter(gvAdapter_area);

        //性质
        gvAdapter_xingzhi = new TagGvAdapter(this, TagGvAdapter.TYPE_SINGLE);
        propertiesGv.setAdapter(gvAdapter_xingzhi);
        //特色
        gvAdapter_tese = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        characteristicGv.setAdapter(gvAdapter_tese);

        gvAdapter_leixing = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        typeGv.setAdapter(gvAdapter_leixing);

        shengfenDialog();

        List<String> shichang = new ArrayList() {
            {
                add("不限");
                add("公办");
                add("民办");
            }
        };

        List<String> teshu = new ArrayList() {
            {
                add("不限");
                add("双一流");
                add("985");
                add("211");
            }
        };

        List<String> lixing = new ArrayList() {
            {
                add("不限");
                add("综合类");
                add("理工类");
                add("财经类");
                add("体育类");
                add("政法类");
                add("师范类");
                add("艺术类");
                add("语言类");
                add("其他");
            }
        };
        gvAdapter_xingzhi.setDatas(shichang);
        gvAdapter_tese.setDatas(teshu);
        gvAdapter_leixing.setDatas(lixing);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the grids' current picks so the next drawer opening restores them, then
                // turns each map into a filter string.
                selectedDatas_area = gvAdapter_area.getSelectedDatas();
                selectedDatas_lx = gvAdapter_leixing.getSelectedDatas();
                selectedDatas_xz = gvAdapter_xingzhi.getSelectedDatas();
                selectedDatas_ts = gvAdapter_tese.getSelectedDatas();

                //地区
                provinceName = new StringBuffer("");
                for (Map.Entry<Integer, CnRegion> data : gvAdapter_area.getSelectedDatas().entrySet()) {
                    provinceName.append(provinceName.toString().equals("") ? "" : ",").append(data.getValue().getRegionName().equals("不限") ? "" : data.getValue().getRegionName());
                }

                //性质
                schoolNature_xz = new StringBuffer("");
                for (Map.Entry<Integer, String> data : gvAdapter_xingzhi.getSelectedDatas().entrySet()) {
                    schoolNature_xz.append(schoolNature_xz.toString().equals("") ? "" : ",").append(data.getValue().equals("不限") ? "" : data.getValue());
                }

                //特色
                universityTag_ts = new StringBuffer("");
                for (Map.Entry<Integer, String> data : gvAdapter_tese.getSelectedDatas().entrySet()) {
                    universityTag_ts.append(universityTag_ts.toString().equals("") ? "" : ",").append(data.getValue().equals("不限") ? "" : data.getValue());
                }

                //类型
                universityType_lx = new StringBuffer("");
                for (Map.Entry<Integer, String> data : gvAdapter_leixing.getSelectedDatas().entrySet()) {
                    universityType_lx.append(universityType_lx.toString().equals("") ? "" : ",").append(data.getValue().equals("不限") ? "" : data.getValue());
                }
                // Any filter change restarts paging at page 1 with load-more enabled before
                // reloading, then closes the drawer.
                page = 1;
                refreshView.setEnableLoadMore(true);
                getDatas();
                drawerLayout.closeDrawer(drawerLl);
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the grids. The saved maps and filter strings keep their values until
                // Done is pressed, and reopening the drawer without Done restores the saved picks.
                gvAdapter_area.reset();
                gvAdapter_xingzhi.reset();
                gvAdapter_tese.reset();
                gvAdapter_leixing.reset();
            }
        });
    }

    /**
     * Request code tying the preview launch in initData to the result handled in onActivityResult.
     */
    private static final int ZHONGGAO_PERVIEW_EDIT_CODE = 1324;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scheme returned under "EDITBACK_RETURN" replaces schemeBean and the adapter's
        // selection, so edits made in the preview screen carry over. Without that extra nothing
        // changes.
        if (resultCode == RESULT_OK && requestCode == ZHONGGAO_PERVIEW_EDIT_CODE) {
            if (data.getParcelableExtra("EDITBACK_RETURN") != null) {
                this.schemeBean = data.getParcelableExtra("EDITBACK_RETURN");
                rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
            }
        }
    }

    /**
     * Requests the region list with FId 1 and level "1" and fills the region grid on status 1.
     * Request errors leave the grid empty without a message.
     */
    private void shengfenDialog() {
        Service_101Request requestService = new Service_101Request();

        Service_101Request.RequestBody body = new Service_101Request.RequestBody();
        body.setFId(1L);
        body.setLevel("1");
        requestService.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface101(requestService), this,
                new HttpUtils.HttpCallBack<Service_101Response>() {
                    @Override
                    public void success(Service_101Response response) {
                        if (response.getHead().getStatus() == 1) {
                            gvAdapter_area.setDatas(response.getBody().getCnRegionList());
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg) {
                    }
                }, false);
    }

    /**
     * Fetches the majors of one university for the current batchNum and hands them to the adapter
     * through setZhuanyeList. The adapter decides which row shows them.
     */
    private void getZhuanyeList(String yuanxiaoName) {
        Service_133Request request = new Service_133Request();
        Service_133Request.BodyBean body = new Service_133Request.BodyBean();
        body.setUniversityName(yuanxiaoName);
        body.setBatchNum(batchNum);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface133(request), SchemeEditActivity_zhonggao.this,
                new HttpUtils.HttpCallBack<Service_133Response>() {
                    @Override
                    public void success(Service_133Response response) {
                        if (response.getHead().getStatus() == 1) {
                            rvAdapter.setZhuanyeList(response.getBody().getBasicSpecialityinfos());
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg) {

                    }
                }, true);
    }

    /**
     * Saves the scheme after getUpDate has synced it with the adapter. Only status 1 closes the
     * screen; other statuses show the server message, and request errors leave the screen as it
     * is.
     */
    private void saveScheme() {
        Service_122Request request = new Service_122Request();
        Service_122Request.BodyBean bodyBean = new Service_122Request.BodyBean();
        bodyBean.setScheme(getUpDate(schemeBean));
        request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface122(request), SchemeEditActivity_zhonggao.this,
                new HttpUtils.HttpCallBack<Service_122Response>() {
                    @Override
                    public void success(Service_122Response response) {
                        if (response.getHead().getStatus() == 1) {
                            ToastUtil.show("保存成功");
                            finish();
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg) {

                    }
                }, true);
    }

    /**
     * Mutates and returns the same bean. If the bean or its university list is null, it comes back
     * untouched; otherwise the list is replaced by the adapter's selection and renumbered from 1.
     * For example, three universities get orderNum "1","2","3", and each university's majors are
     * numbered from "1" on their own. Each university needs a non-null major list.
     */
    private Service_117Response.BodyBean.SchemeBean getUpDate(Service_117Response.BodyBean.SchemeBean schemeBean2) {
        if (null == schemeBean2 || null == schemeBean2.getSchemeUniversityInfo()) {
            return schemeBean2;
        }
        schemeBean2.setSchemeUniversityInfo(rvAdapter.getSelectedList());
        for (int i = 0; i < schemeBean2.getSchemeUniversityInfo().size(); i++) {
            schemeBean2.getSchemeUniversityInfo().get(i).setOrderNum(String.valueOf(i + 1));
            for (int j = 0; j < schemeBean2.getSchemeUniversityInfo().get(i).getSchemeFinalSpecialityInfoList().size(); j++) {
                schemeBean2.getSchemeUniversityInfo().get(i).getSchemeFinalSpecialityInfoList().get(j).setOrderNum(String.valueOf(j + 1));
            }
        }
        return schemeBean2;
    }

    /**
     * Scheme being edited, shared by preview, save and onActivityResult. It is set by the mode
     * setup, the 117 response or a preview result.
     */
    Service_117Response.BodyBean.SchemeBean schemeBean;

    private void getSelectedNetDatas() {
        // The scheme id comes from ZHONGGAO_EDIT_FORM_ID. The batch is taken from the first
        // university, falling back to "" when it is null, and is stored in both batchNum and
        // piciStr before the first list load.
        schemeId = getIntent().getStringExtra(ZHONGGAO_EDIT_FORM_ID);
        Service_117Request service_117Request = new Service_117Request();
        Service_117Request.BodyBean bodyBean = new Service_117Request.BodyBean();
        bodyBean.setSchemeId(schemeId);
        service_117Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface117(service_117Request), this,
                new HttpUtils.HttpCallBack<Service_117Response>() {
                    @Override
                    public void success(Service_117Response response) {
                        if (response.getHead().getStatus() == 1) {
                            schemeBean = response.getBody().getScheme();
                            batchNum = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() != null ?
                                    schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() : "";
                            piciStr = batchNum;
                            piciTv.setText(batchNum);
                            rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                            getDatas();
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable errorMsg) {
                    }
                }, true);
    }

    /**
     * Sends the current drawer strings, piciStr and page. On status 1, page 1 replaces the list
     * and later pages are appended; on error the page number is rolled back. The refresh
     * indicators are stopped on every outcome.
     */
    private void getDatas() {
        Service_123Request request = new Service_123Request();
        Service_123Request.BodyBean bodyBean = new Service_123Request.BodyBean();
        bodyBean.setProvinceName(provinceName.toString());
        bodyBean.setSchoolNature(schoolNature_xz.toString());
        bodyBean.setBatchNum(piciStr);
        bodyBean.setUniversityTag(universityTag_ts.toString());
        bodyBean.setUniversityType(universityType_lx.toString());

        request.setBody(bodyBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface123(request, page), SchemeEditActivity_zhonggao.this,
                new HttpUtils.HttpCallBack<Service_123Response>() {
                    @Override
                    public void success(Service_123Response response) {
                        if (response.getHead().getStatus() == 1) {
                            // The header line is rewritten with the server's result count followed
                            // by the user's score.
                            studentInfoTv.setText(String.format("搜索到%s所院校\t\t\t%s",
                                    response.getBody().getNum(),
                                    SharePreferenceUtil.getUserInfo().getGaokaoScore()));
                            // The last page is detected from the first item's page info. An
                            // empty or missing list also counts as the last page. When it is
                            // found, load-more is turned off but the items are still shown.
                            if (response.getBody().getBaseUniversityGradeDetailInfos() == null
                                    || (response.getBody().getBaseUniversityGradeDetailInfos().size() == 0) ||
                                    response.getBody().getBaseUniversityGradeDetailInfos().get(0).getPage().isLastPage()) {
                                refreshView.setEnableLoadMore(false);
                                if (page > 1) {
                                    ToastUtil.show("到达最后一页了~");
                                }
                            }
                            // Page 1 replaces the list and later pages are appended. Both go
                            // through ClassToClass.ZhongGaoBeanToUpdata to become the adapter's
                            // bean type.
                            if (page == 1) {
                                rvAdapter.setDatas(ClassToClass.ZhongGaoBeanToUpdata(response.getBody().getBaseUniversityGradeDetailInfos()));
                            } else {
                                rvAdapter.addDatas(ClassToClass.ZhongGaoBeanToUpdata(
                                        response.getBody().getBaseUniversityGradeDetailInfos()));
                            }
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                        stopRefresh();
                    }

                    @Override
                    public void error(Throwable errorMsg) {
                        if (page > 1) {
                            page--;
                        }
                        stopRefresh();
                    }
                }, true);
    }

    /**
     * Both indicators are finished because the same handler serves pull-to-refresh and load-more.
     */
    private void stopRefresh() {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
    }

    @Override
    public void OnSelectedOpenOnoff(boolean open, int position, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean selectedBean) {
        getZhuanyeList(selectedBean.getUniversityName());
        rv.scrollToPosition(position);
    }

    //院校item展示
    @Override
    public void OnSchoolItemShow(int pisiton, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean universityBean) {
        // Looks up the university's id by name, then opens its detail page in ContentWebActivity.
        // A failed lookup does nothing.
        HttpUtils.getUniversityId(universityBean.getUniversityName(), SchemeEditActivity_zhonggao.this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemeEditActivity_zhonggao.this,
                        ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {

            }
        });
    }

    //专业item跳转
    @Override
    public void OnMajorItemShow(int fPisiton, int sPosition, Service_133Response.BodyBean.BasicSpecialityinfosBean specialityBean) {
        // Same flow as OnSchoolItemShow, but for a major: resolves the id by name, then opens its
        // detail page. A failed lookup does nothing.
        HttpUtils.getSpecialityId(specialityBean.getSpecialityName(), SchemeEditActivity_zhonggao.this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemeEditActivity_zhonggao.this,
                        ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {

            }
        });

    }

    /**
     * 备选院校open
     *
     * @param open
     * @param postion
     * @param nextBean
     */
    @Override
    public void OnOpenOnoff(boolean open, int postion, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean nextBean) {
        // Same as OnSelectedOpenOnoff, but for a candidate university in the main list.
        getZhuanyeList(nextBean.getUniversityName());
        rv.scrollToPosition(postion);
    }

    /**
     * Shows a list dialog. Choosing an item passes it to callBack and then dismisses the dialog,
     * while cancel only dismisses it, so callBack runs only on a choice.
     */
    private void editListDialog(String title, List<String> contentList, CallBack<String> callBack) {

        CustomListClickDialog dialog = new CustomListClickDialog(SchemeEditActivity_zhonggao.this, contentList, CustomListClickDialog.Type_String);
        dialog.setTitle(title);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String string) {
                callBack.callBack(string);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void OnScroll(int position) {
        // Lets the adapter ask for a row to be brought into view, for example after it expands or
        // collapses.
        rv.scrollToPosition(position);
    }

    /**
     * Taps on these rows have no effect on this screen.
     */
    @Override
    public void OnFItemClick(int postion, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean schemeUniversityInfoBean) {

    }

    @Override
    public void OnSelectedFItemClick(int postion, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean selectedBean) {

    }

    @Override
    protected int setLayout() {
        // Layout resource for this screen; it must contain every view id looked up in initViews.
        return R.layout.activity_scheme_edit;
    }
}

/*
 * Lets the user build or edit a scheme of chosen universities and majors. It pages through a
 * filtered university list from service 123 and loads a university's majors from service 133 when
 * its row is expanded. The result is saved through service 208, or shown in
 * SchemePerviewActivity_ai first. The intent sets one of three modes: list (scheme fetched by id
 * through 219), edit (scheme passed as a parcel) or new (blank scheme whose default batch comes
 * from service 150). The page counter, the batch strings, the four filter strings and schemeBean
 * are shared by the click handlers and getDatas. schemeBean stays null until the mode branch fills
 * it, and save and preview do nothing until then.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_123Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_123Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_150Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_150Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_208Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_208Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response;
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
 * Implements the row adapter's listener, so expanding, opening and scrolling events from
 * SchemeEditRvAdapter_ai come back to the handlers at the end of this class.
 */
public class SchemeEditActivity_ai extends BaseActivity implements SchemeEditRvAdapter_ai.OnSchemeEditRvListener {

    private RecyclerView rv;
    private AppCompatButton previewBtn;
    private AppCompatButton saveBtn;
    private AppCompatImageView backImg;
    private AppCompatTextView studentInfoTv;
    private AppCompatTextView shaixuanTv;
    private NoScrollGridView areaGv;
    private NoScrollGridView propertiesGv;
    private NoScrollGridView characteristicGv;
    private NoScrollGridView typeGv;
    private AppCompatButton resetBtn;
    private AppCompatButton doneBtn;
    private ScrollView drawerLl;
    private DrawerLayout drawerLayout;
    private SmartRefreshLayout refreshView;
    private TextView msgTv;
    private AppCompatTextView piciTv;
    private AppCompatImageView piciImg;
    private LinearLayout piciLayout;
    private TextView titleTv;

    private TagGvAdapter_area gvAdapter_area;
    private TagGvAdapter gvAdapter_leixing;
    private TagGvAdapter gvAdapter_tese;
    private TagGvAdapter gvAdapter_xingzhi;

    private SchemeEditRvAdapter_ai rvAdapter;

    /**
     * The four filters are sent to service 123 as comma-joined strings, where an empty string
     * means no filter. Only the Done handler rebuilds them, from the drawer selections.
     */
    private StringBuffer provinceName = new StringBuffer("");//省份
    private StringBuffer universityTag_ts = new StringBuffer("");//特色
    private StringBuffer schoolNature_xz = new StringBuffer("");//学校性质
    private StringBuffer universityType_lx = new StringBuffer("");//院校类型

    /**
     * batchNum goes to the major request (133) and piciStr goes to the university request (123).
     * The batch picker, the list-mode load and the new-mode default set both to the same value.
     */
    private String batchNum = "";
    /**
     * The 1-based page sent to service 123. Refresh, filter Done and a batch choice reset it to 1.
     * Load-more increments it, and a failed request takes it back down.
     */
    private int page = 1;

    /**
     * Passed unchanged to the adapter constructor. Both are 0 when the intent carries no such
     * extra.
     */
    private int universityCountForPlan = 0;
    private int specialityCountForPlan = 0;
    private String beginDate = "";
    private String endDate = "";

    public static final String AI_EDIT_FORM_ID = "AI_EDIT_ID";
    public static final String AI_EDIT_FORM_DATA = "AI_EDIT_DATA";

    /**
     * Entry modes read from AI_EDIT_FORM_TYPE. initData falls back to AI_EDIT_FORM_NEW when the
     * extra is absent, so this field's initial value is always overwritten.
     */
    public static final int AI_EDIT_FORM_LIST = 0;
    public static final int AI_EDIT_FORM_EDIT = 1;
    public static final int AI_EDIT_FORM_NEW = 2;

    public static final String AI_EDIT_FORM_TYPE = "AI_EDIT_FORM_TYPE";
    private int form_type = AI_EDIT_FORM_LIST;
    /**
     * The scheme being built. It is filled by the mode branch, replaced by a preview result, and
     * renumbered by getUpDate before each save or preview.
     */
    Service_219Response.BodyBean.SchemeBean schemeBean;

    public String schemeId = "";
    private String piciStr = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_edit;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        // Intent extras are read before the views are looked up. The two dates are null when the
        // extras are missing.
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
        msgTv.setVisibility(View.GONE);
        // A missing mode extra means a new scheme.
        form_type = getIntent().getIntExtra(AI_EDIT_FORM_TYPE, AI_EDIT_FORM_NEW);
        // The header shows subject and score until the first university response replaces it with
        // the result count.
        studentInfoTv.setText(String.format("%s\t\t\t%s", CommonUtil.getSubject(), SharePreferenceUtil.getUserInfo().getGaokaoScore()));
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Hands each grid adapter the selection map last stored by Done (or the initial 不限
        // entries) before toggling the drawer.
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

        // Load-more requests the next page. Refresh starts again at page 1 and re-enables
        // load-more, because reaching the last page switches it off.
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

        // Saving needs a scheme and at least one selected university; otherwise a toast asks the
        // user to add some.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean == null) {
                    return;
                }
                if (rvAdapter.getSelectedList() != null && rvAdapter.getSelectedList().size() > 0) {
                    saveScheme();
                } else {
                    ToastUtil.show("请去添加院校及专业");
                }
            }
        });

        // The batch picker is clickable only in new mode. It fetches the batch list and shows it
        // in a dialog. The chosen batch sets both batch fields, updates the label and reloads the
        // list from page 1.
        piciLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getPiciData(new CallBack<Service_150Response.BodyBean>() {
                    @Override
                    public void callBack(Service_150Response.BodyBean bean) {
                        editListDialog("批次", bean.getBatchNum(), new CallBack<String>() {
                            @Override
                            public void callBack(String s) {
                                piciStr = s;
                                batchNum = piciStr;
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

        // The preview gets the scheme already renumbered by getUpDate. Request code 1324 is the
        // one onActivityResult checks for a returned scheme.
        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean == null) {
                    return;
                }
                startActivityForResult(new Intent(SchemeEditActivity_ai.this, SchemePerviewActivity_ai.class).putExtra("AI_PERVIEW_DATA", getUpDate(schemeBean)).putExtra("AI_PERVIEW_FORM_TYPE", SchemePerviewActivity_ai.AI_PERVIEW_FORM_EDIT), 1324);
            }
        });

        // The drawer is locked closed so it can't be swiped open. Only the filter text opens and
        // closes it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // The adapter is attached before the user-info request, so whichever mode branch runs
        // later can fill it.
        rvAdapter = new SchemeEditRvAdapter_ai(this, universityCountForPlan, specialityCountForPlan);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setEditRvListener(this);
        // The mode branch runs only after the user-info request calls back, and its string result
        // is ignored. The drawer setup below does not wait for it.
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String s) {


                // List mode: the batch can't be changed, and the scheme is fetched by its id
                // before the list loads.
                if (form_type == AI_EDIT_FORM_LIST) {//列表点进来
                    titleTv.setText("编辑");
                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    getSelectedNetDatas();
                } else if (form_type == AI_EDIT_FORM_EDIT) {//编辑
                    titleTv.setText("编辑");
                    schemeBean = getIntent().getParcelableExtra(AI_EDIT_FORM_DATA);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    piciStr = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum();

                    piciTv.setText(String.format("批次: %s", piciStr));
                    getDatas();
                } else {//新建
                    titleTv.setText("新建");
                    schemeBean = new Service_219Response.BodyBean.SchemeBean();
                    schemeBean.setFounder("0");
                    schemeBean.setServiceStep("4");
                    piciLayout.setClickable(true);
                    piciImg.setVisibility(View.VISIBLE);
                    getPiciData(new CallBack<Service_150Response.BodyBean>() {
                        @Override
                        public void callBack(Service_150Response.BodyBean bean) {
                            if (bean.getBatchNum() != null) {
                                // Keeps the last batch name that contains 本科. For
                                // ["本科一批","专科","本科二批"] it picks "本科二批". If none matches, piciStr
                                // stays empty and the list loads with no batch.
                                for (int i = 0; i < bean.getBatchNum().size(); i++) {
                                    if (bean.getBatchNum().get(i).contains("本科")) {
                                        piciStr = bean.getBatchNum().get(i);
                                        batchNum = piciStr;
                                        piciTv.setText(String.format("批次: %s", bean.getBatchNum().get(i)));
                                    }

                                }
                            }
                            getDatas();
                        }
                    });
                }
            }
        }, this);


        initDrawerDatas();
    }

    /**
     * Always calls back: with the response body when status is 1, and with an empty BodyBean on an
     * error status or a network failure. Callers therefore always continue, but getBatchNum may
     * then be null.
     */
    private void getPiciData(CallBack<Service_150Response.BodyBean> callBack) {
        Service_150Request request = new Service_150Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface150(request), this, new HttpUtils.HttpCallBack<Service_150Response>() {
            @Override
            public void success(Service_150Response response) {

                if (response.getHead().getStatus() == 1) {

                    callBack.callBack(response.getBody());

                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                    callBack.callBack(new Service_150Response.BodyBean());
                }
            }

            @Override
            public void error(Throwable e) {
                callBack.callBack(new Service_150Response.BodyBean());
            }
        }, false);
    }

    /**
     * Drawer selections keyed by grid position. Key 0 is the 不限 entry. LinkedHashMap keeps
     * insertion order, which decides the order of the comma-joined filter strings.
     */
    private HashMap<Integer, CnRegion> selectedDatas_area = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_lx = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_xz = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_ts = new LinkedHashMap<>();

    /**
     * 初始化筛选map
     */
    private void initMapData() {
        // Replaces all four maps with fresh ones, each holding only key 0 → 不限.
        selectedDatas_area = new LinkedHashMap<>();
        selectedDatas_lx = new LinkedHashMap<>();
        selectedDatas_xz = new LinkedHashMap<>();
        selectedDatas_ts = new LinkedHashMap<>();


        CnRegion region = new CnRegion("不限");
        selectedDatas_area.put(0, region);
        selectedDatas_lx.put(0, "不限");
        selectedDatas_xz.put(0, "不限");
        selectedDatas_ts.put(0, "不限");

    }

    /**
     * Sets up the filter drawer. Nature allows a single choice and the other three grids allow
     * several. Areas load asynchronously from service 101, while the other three lists are fixed,
     * with 不限 at index 0 to match the seeded key 0.
     */
    private void initDrawerDatas() {
        initMapData();

        gvAdapter_area = new TagGvAdapter_area(this, TagGvAdapter.TYPE_MULTIPLE);
        areaGv.setAdapter(gvAdapter_area);
        gvAdapter_xingzhi = new TagGvAdapter(this, TagGvAdapter.TYPE_SINGLE);
        propertiesGv.setAdapter(gvAdapter_xingzhi);
        gvAdapter_tese = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        characteristicGv.setAdapter(gvAdapter_tese);
        gvAdapter_leixing = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        typeGv.setAdapter(gvAdapter_leixing);


        shengfenDialog();

        List<String> list1 = new ArrayList<>();
        list1.add("不限");
        list1.add("公办");
        list1.add("民办");

        List<String> list2 = new ArrayList<>();
        list2.add("不限");
        list2.add("双一流");
        list2.add("985");
        list2.add("211");

        List<String> list3 = new ArrayList<>();
        list3.add("不限");
        list3.add("综合类");
        list3.add("理工类");
        list3.add("财经类");
        list3.add("体育类");
        list3.add("政法类");
        list3.add("师范类");
        list3.add("艺术类");
        list3.add("语言类");
        list3.add("其他");

        gvAdapter_xingzhi.setDatas(list1);
        gvAdapter_tese.setDatas(list2);
        gvAdapter_leixing.setDatas(list3);

        // Done stores the adapters' selection maps and rebuilds the four filter strings. The 不限
        // entry adds nothing, and a comma is added only once the buffer is non-empty. For example,
        // {0:不限} gives "" and {2:"985", 3:"211"} gives "985,211". The list then reloads from page
        // 1 and the drawer closes.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedDatas_area = gvAdapter_area.getSelectedDatas();
                selectedDatas_lx = gvAdapter_leixing.getSelectedDatas();
                selectedDatas_xz = gvAdapter_xingzhi.getSelectedDatas();
                selectedDatas_ts = gvAdapter_tese.getSelectedDatas();

                provinceName = new StringBuffer("");
                for (Map.Entry<Integer, CnRegion> entry : gvAdapter_area.getSelectedDatas().entrySet()) {
                    provinceName.append(provinceName.toString().equals("") ? "" : ",").append(entry.getValue().getRegionName().equals("不限") ? "" : entry.getValue().getRegionName());
                }

                schoolNature_xz = new StringBuffer("");

                for (Map.Entry<Integer, String> entry : gvAdapter_xingzhi.getSelectedDatas().entrySet()) {
                    schoolNature_xz.append(schoolNature_xz.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }

                universityTag_ts = new StringBuffer("");

                for (Map.Entry<Integer, String> entry : gvAdapter_tese.getSelectedDatas().entrySet()) {
                    universityTag_ts.append(universityTag_ts.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }

                universityType_lx = new StringBuffer("");

                for (Map.Entry<Integer, String> entry : gvAdapter_leixing.getSelectedDatas().entrySet()) {
                    universityType_lx.append(universityType_lx.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }

                page = 1;
                refreshView.setEnableLoadMore(true);
                getDatas();
                drawerLayout.closeDrawer(drawerLl);

            }
        });

        // Reset clears only the grids. The stored maps and filter strings stay as they were until
        // Done is pressed.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gvAdapter_area.reset();
                gvAdapter_xingzhi.reset();
                gvAdapter_tese.reset();
                gvAdapter_leixing.reset();

            }
        });

    }

    /**
     * Only a RESULT_OK for request 1324 is handled. A returned scheme replaces the current one and
     * refreshes the selected list; a missing one leaves everything unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1324) {
                if (data.getParcelableExtra("EDITBACK_RETURN") != null) {
                    schemeBean = data.getParcelableExtra("EDITBACK_RETURN");
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                }

            }
        }
    }


    /**
     * Loads the region list into the area grid. A failed status shows its message, and a network
     * error is ignored, leaving the grid empty.
     */
    private void shengfenDialog() {
        Service_101Request request = new Service_101Request();
        Service_101Request.RequestBody body = new Service_101Request.RequestBody();
        body.setFId(1L);
        body.setLevel("1");
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface101(request), this, new HttpUtils.HttpCallBack<Service_101Response>() {
            @Override
            public void success(Service_101Response response) {

                if (response.getHead().getStatus() == 1) {

                    gvAdapter_area.setDatas(response.getBody().getCnRegionList());

                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, false);
    }

    /**
     * Fetches a university's majors for the current batchNum and passes them to the adapter. The
     * adapter decides which row shows them. Network errors are ignored.
     */
    private void getZhuanyeList(String universityName) {
        Service_133Request request = new Service_133Request();
        Service_133Request.BodyBean body = new Service_133Request.BodyBean();
        body.setUniversityName(universityName);
        body.setBatchNum(batchNum);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface133(request), this, new HttpUtils.HttpCallBack<Service_133Response>() {
            @Override
            public void success(Service_133Response response) {

                if (response.getHead().getStatus() == 1) {
                    rvAdapter.setZhuanyeList(response.getBody().getBasicSpecialityinfos());
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    /**
     * Renumbers the scheme and posts it. Success closes the screen. A failed status shows the
     * server message and stays open, and a network error does nothing.
     */
    private void saveScheme() {
        Service_208Request request = new Service_208Request();
        Service_208Request.BodyBean body = new Service_208Request.BodyBean();

        body.setScheme(getUpDate(schemeBean));

        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface208(request), this, new HttpUtils.HttpCallBack<Service_208Response>() {
            @Override
            public void success(Service_208Response response) {

                if (response.getHead().getStatus() == 1) {

                    ToastUtil.show("保存成功");
                    finish();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }


    /**
     * 用已选列表更新方案，并重新编排院校及专业的序号
     */
    private Service_219Response.BodyBean.SchemeBean getUpDate(Service_219Response.BodyBean.SchemeBean schemeBean) {
        // Mutates and returns the same bean. The selected list replaces its universities before
        // numbering.
        schemeBean.setSchemeUniversityInfo(rvAdapter.getSelectedList());

        // Order numbers are 1-based strings and restart for each university. With three
        // universities, the second having two majors, the universities get "1","2","3" and those
        // majors get "1","2".
        for (int i = 0; i < schemeBean.getSchemeUniversityInfo().size(); i++) {
            schemeBean.getSchemeUniversityInfo().get(i).setOrderNum(String.valueOf(i + 1));
            for (int j = 0; j < schemeBean.getSchemeUniversityInfo().get(i).getSchemeAiSpecialityInfoList().size(); j++) {
                schemeBean.getSchemeUniversityInfo().get(i).getSchemeAiSpecialityInfoList().get(j).setOrderNum(String.valueOf(j + 1));
            }
        }

        return schemeBean;
    }

    /**
     * List mode: loads the stored scheme by the id from the intent. The batch comes from its first
     * university, so at least one is assumed, and a null batch becomes "". This label shows the
     * batch without the "批次:" prefix. The university list loads only after this succeeds.
     */
    private void getSelectedNetDatas() {
        schemeId = getIntent().getStringExtra(AI_EDIT_FORM_ID);
        Service_219Request request = new Service_219Request();
        Service_219Request.BodyBean body = new Service_219Request.BodyBean();
        body.setSchemeId(schemeId);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface219(request), this, new HttpUtils.HttpCallBack<Service_219Response>() {
            @Override
            public void success(Service_219Response response) {

                if (response.getHead().getStatus() == 1) {

                    schemeBean = response.getBody().getScheme();
                    batchNum = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() != null ? schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() : "";
                    piciStr = batchNum;
                    piciTv.setText(batchNum);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                    getDatas();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }


    /**
     * Requests the current page of universities, using the four filter strings and piciStr. The
     * page number is passed separately to newInterface123.
     */
    private void getDatas() {
        Service_123Request request = new Service_123Request();
        Service_123Request.BodyBean body = new Service_123Request.BodyBean();

        body.setProvinceName(provinceName.toString());
        body.setSchoolNature(schoolNature_xz.toString());
        body.setBatchNum(piciStr);
        body.setUniversityTag(universityTag_ts.toString());
        body.setUniversityType(universityType_lx.toString());

        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface123(request, page), this, new HttpUtils.HttpCallBack<Service_123Response>() {
            @Override
            public void success(Service_123Response response) {

                if (response.getHead().getStatus() == 1) {

                    studentInfoTv.setText(String.format("搜索到%s所院校\t\t\t%s", response.getBody().getNum(), SharePreferenceUtil.getUserInfo().getGaokaoScore()));
                    // Page 1 replaces the list and any later page appends to it. The last page is
                    // detected from the first item's page info, and then load-more is switched
                    // off. An empty or missing list also counts as the last page.
                    if (response.getBody().getBaseUniversityGradeDetailInfos() == null || response.getBody().getBaseUniversityGradeDetailInfos().size() == 0 || response.getBody().getBaseUniversityGradeDetailInfos().get(0).getPage().isLastPage()) {
                        refreshView.setEnableLoadMore(false);
                        if (page > 1) {
                            ToastUtil.show("到达最后一页了~");
                        }
                    }
                    // Page 1 replaces the list and later pages append to it, after converting with
                    // ClassToClass.AIBeanToUpdata.
                    if (page == 1) {
                        rvAdapter.setDatas(ClassToClass.AIBeanToUpdata(response.getBody().getBaseUniversityGradeDetailInfos()));

                    } else {
                        rvAdapter.addDatas(ClassToClass.AIBeanToUpdata(response.getBody().getBaseUniversityGradeDetailInfos()));

                    }
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }


                stopRefresh();
            }

            @Override
            public void error(Throwable e) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Page 1 is never reduced.
                if (page > 1) {
                    page--;
                }
                stopRefresh();
            }
        }, false);
    }


    /**
     * Stops both indicators, because the same request serves pull-to-refresh and load-more.
     */
    private void stopRefresh() {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
    }


    /**
     * 已选中的一级item展开时，加载专业列表并滚动到该项
     */
    @Override
    public void OnSelectedOpenOnoff(boolean ifOpenOnoff, int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean presentDatas) {
        // The open flag isn't checked, so majors are requested whenever the row is toggled.
        getZhuanyeList(presentDatas.getUniversityName());
        rv.scrollToPosition(position);
    }

    @Override
    public void OnSelectedFItemClick(int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean presentDatas) {

    }

    /**
     * 打开专业详情页
     */
    @Override
    public void OnMajorItemShow(int position, int childpostion, Service_133Response.BodyBean.BasicSpecialityinfosBean presentDatas) {
        // The major's id is looked up by name first, and the detail page URL is built from that
        // id. The failure callback does nothing.
        HttpUtils.getSpecialityId(presentDatas.getSpecialityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemeEditActivity_ai.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {

            }
        });
    }

    /**
     * 打开院校详情页
     */
    @Override
    public void OnSchoolItemShow(int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean presentDatas) {
        // Same as the major detail: the university's id is looked up by name, then the web page
        // opens with a URL built from it. Failures are silent.
        HttpUtils.getUniversityId(presentDatas.getUniversityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemeEditActivity_ai.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {

            }
        });
    }


    @Override
    public void OnScroll(int position) {
        // The adapter asks for this scroll, since only the activity holds the RecyclerView.
        rv.scrollToPosition(position);
    }

    /**
     * 一级item展开时，加载专业列表并滚动到该项
     */
    @Override
    public void OnOpenOnoff(boolean ifOpen, int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean presentDatas) {
        // Same as the selected-row handler: majors load on every toggle, whatever ifOpen is, and
        // the list scrolls to the row.
        getZhuanyeList(presentDatas.getUniversityName());
        rv.scrollToPosition(position);
    }

    @Override
    public void OnFItemClick(int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean presentDatas) {

    }


    /**
     * Shows the strings as a titled list. Picking one passes it to the callback and then
     * dismisses. Cancel only dismisses, and the callback is not called.
     */
    private void editListDialog(String content, List<String> contents, CallBack<String> callback) {

        CustomListClickDialog dialog = new CustomListClickDialog(SchemeEditActivity_ai.this, contents, CustomListClickDialog.Type_String);
        dialog.setTitle(content);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String item) {
                callback.callBack(item);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}

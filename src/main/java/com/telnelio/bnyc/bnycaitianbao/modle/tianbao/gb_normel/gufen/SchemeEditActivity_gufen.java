/*
 * Runs the screen for building and editing an estimated-score application scheme: a paged,
 * filterable list of universities the student can add to a scheme, then preview or save. initData
 * picks one of three start modes from the intent (load by id, take a passed scheme, or build an
 * empty one), and each mode settles the admission batch before calling getDatas. The drawer
 * filters, the batch picker, pull-to-refresh and load-more all reset or advance the shared page
 * counter and call getDatas again. getUpDate copies the adapter's selected universities into
 * schemeBean and numbers them before a preview or a save.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_121Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_121Response;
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
 * Implements the adapter's listener so that row expansion, scroll requests and detail taps inside
 * the list come back here, where they become network calls or navigation.
 */
public class SchemeEditActivity_gufen extends BaseActivity implements SchemeEditRvAdapter_gufen.OnSchemeEditRvListener {

    /**
     * Intent extra keys. The form type picks the start mode, the id is used only by the list mode
     * and the data extra is used only by the edit mode.
     */
    public static final String GUFEN_EDIT_FORM_TYPE = "GUFEN_EDIT_FORM_TYPE";
    public static final String GUFEN_EDIT_FORM_ID = "GUFEN_EDIT_ID";
    public static final String GUFEN_EDIT_FORM_DATA = "GUFEN_EDIT_DATA";
    /**
     * Values for the GUFEN_EDIT_FORM_TYPE extra. initData falls back to GUFEN_EDIT_FORM_NEW when
     * the extra is missing.
     */
    public static final int GUFEN_EDIT_FORM_LIST = 0;
    public static final int GUFEN_EDIT_FORM_EDIT = 1;
    public static final int GUFEN_EDIT_FORM_NEW = 2;
    private AppCompatButton previewBtn;
    private AppCompatButton saveBtn;
    private RecyclerView rv;
    private AppCompatImageView backImg;
    private AppCompatTextView studentInfoTv;
    /**
     * Comma-joined filter values that getDatas sends with every query. Only the drawer's done
     * button rebuilds them, so until it is pressed they stay empty and the query is not narrowed.
     */
    private StringBuffer universityTag_ts = new StringBuffer("");
    private StringBuffer schoolNature_xz = new StringBuffer("");
    private StringBuffer universityType_lx = new StringBuffer("");
    private StringBuffer provinceName = new StringBuffer("");
    private AppCompatTextView shaixuanTv;
    private NoScrollGridView areaGv, propertiesGv, characteristicGv, typeGv;
    private AppCompatButton resetBtn, doneBtn;
    private ScrollView drawerLl;
    private DrawerLayout drawerLayout;
    private SchemeEditRvAdapter_gufen rvAdapter;
    private TagGvAdapter_area gvAdapter_area;
    private TagGvAdapter gvAdapter_xingzhi, gvAdapter_tese, gvAdapter_leixing;
    private String universityTag = "";
    private String schoolNature = "";
    private String universityType = "";
    private SmartRefreshLayout refreshView;
    /**
     * Two batch fields are kept: getZhuanyeList sends batchNum and getDatas sends piciStr. The
     * batch picker, the NEW mode and the LIST mode set both; the EDIT mode sets only piciStr.
     */
    private String batchNum = "";
    /**
     * One-based page for the university query. Refresh, a filter change and a batch change reset
     * it to 1, and load-more increments it.
     */
    private int page = 1;
    private TextView msgTv;
    private AppCompatTextView piciTv;
    private AppCompatImageView piciImg;
    private LinearLayout piciLayout;
    private TextView titleTv;

    public String schemeId="";
    /**
     * Limits read from the intent and passed to the adapter's constructor. getIntExtra yields 0
     * when an extra is absent.
     */
    private int specialityCountForPlan;//专业数上限,页面属性
    private int universityCountForPlan ;//院校数上限，页面属性
    /**
     * Date strings that initData compares with the current time to decide whether msgTv is shown.
     */
    private String beginDate="";//开始时间
    private String endDate="";//结束时间
    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {return R.layout.activity_scheme_edit;}

    @Override
    protected void initViews() {
        // These extras must be read here, because initData builds the adapter from the two counts.
        universityCountForPlan = getIntent().getIntExtra("universityCountForPlan",0);
        specialityCountForPlan = getIntent().getIntExtra("specialityCountForPlan",0);
        beginDate=getIntent().getStringExtra("beginDate");
        endDate=getIntent().getStringExtra("endDate");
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

    private String piciStr = "";
    /**
     * Filter selections that the done button has committed, keyed by position in each grid.
     * Opening the drawer hands them back to the grids, so choices made there without pressing done
     * are not kept.
     */
    private HashMap<Integer, CnRegion> selectedDatas_area = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_lx = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_xz = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_ts = new LinkedHashMap<>();

    @Override
    protected void initData() {

        // The message stays hidden only while the current time lies strictly between the begin and
        // end dates. At or outside either bound it is shown.
        if (TimeUtils.strToDateLong(beginDate) < System.currentTimeMillis() && System.currentTimeMillis() < TimeUtils.strToDateLong(endDate)) {
            msgTv.setVisibility(View.GONE);
        } else {
            msgTv.setVisibility(View.VISIBLE);
        }

        // form_type must be set before the getUserInfo callback further down, because that
        // callback branches on it.
        form_type = getIntent().getIntExtra(GUFEN_EDIT_FORM_TYPE, GUFEN_EDIT_FORM_NEW);
        // Shows the subject and the score at first. getDatas later replaces this text with the
        // result count plus the score.
        studentInfoTv.setText(String.format("%s\t\t\t%s", CommonUtil.getSubject(), SharePreferenceUtil.getUserInfo().getGaokaoScore()));
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shaixuanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pushes the committed selections back into the four grids before the drawer
                // opens. A later done then starts from the last applied filters and not from
                // whatever was left unsubmitted.
                gvAdapter_area.setSelectedDatas(selectedDatas_area);
                gvAdapter_leixing.setSelectedDatas(selectedDatas_lx);
                gvAdapter_xingzhi.setSelectedDatas(selectedDatas_xz);
                gvAdapter_tese.setSelectedDatas(selectedDatas_ts);

                // The drawer is locked closed, so this toggle and the done button are the only
                // ways it opens or closes.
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
                // If the request fails, the error branch in getDatas rolls this increment back, so
                // the next load-more asks for the same page again.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more may have been turned off when the last page was reached. A fresh first
                // page has to turn it back on.
                page = 1;
                refreshView.setEnableLoadMore(true);
                getDatas();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Saving is refused while the adapter holds no selected university, and a toast
                // asks the user to add some first.
                if (rvAdapter.getSelectedList() != null && rvAdapter.getSelectedList().size()>0) {
                    saveScheme();
                }else{
                    ToastUtil.show("请去添加院校及专业");
                }


            }
        });

        // The picker only reacts while piciLayout is clickable, which initData allows only in the
        // NEW mode.
        piciLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The batch list is fetched fresh on every tap. getPiciData hands over an empty
                // body on failure, so the dialog may then show no choices.
                getPiciData(new CallBack<Service_150Response.BodyBean>() {
                    @Override
                    public void callBack(Service_150Response.BodyBean bean) {
                        // A picked batch updates both batch fields and the label, then reloads
                        // from page 1 with load-more enabled.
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


        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the LIST mode schemeBean arrives only after the 116 request returns, so a tap
                // before that does nothing.
                if (schemeBean == null) {
                    return;
                }
                // getUpDate writes the current selections into schemeBean before it is sent. The
                // preview result returns through onActivityResult with request code 1324.
                startActivityForResult(new Intent(SchemeEditActivity_gufen.this, SchemePerviewActivity_gufen.class)
                                .putExtra("GUFEN_PERVIEW_DATA", getUpDate(schemeBean))
                                .putExtra("GUFEN_PERVIEW_FORM_TYPE", GUFEN_EDIT_FORM_EDIT)
                        , 1324);
            }
        });

        // Swiping cannot open the drawer. Programmatic openDrawer and closeDrawer calls still
        // work, and the filter toggle relies on them.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The adapter gets the university and major limits, and this activity registers as its
        // listener for expansion and detail callbacks.
        rvAdapter = new SchemeEditRvAdapter_gufen(this,universityCountForPlan,specialityCountForPlan);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setEditRvListener(this);

        // The mode-specific loading waits for getUserInfo to call back. initDrawerDatas below does
        // not wait and runs right away.
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String s) {
                // LIST mode: the batch is fixed and comes from the scheme fetched by id, so the
                // picker is turned off.
                if (form_type == GUFEN_EDIT_FORM_LIST) {
                    titleTv.setText("编辑");
                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    getSelectedNetDatas();
                } else if (form_type == GUFEN_EDIT_FORM_EDIT) {
                    titleTv.setText("编辑");
                    // EDIT mode: the scheme comes from the intent, and piciStr is taken from its
                    // first university. This needs the Parcelable extra and at least one
                    // university entry to be present.
                    schemeBean = getIntent().getParcelableExtra(GUFEN_EDIT_FORM_DATA);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    piciStr = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum();
                    piciTv.setText(String.format("批次: %s", piciStr));
                    getDatas();
                } else {
                    titleTv.setText("新建");
                    //初始化空方案
                    schemeBean = new Service_116Response.BodyBean.SchemeBean();
                    schemeBean.setFounder("0");
                    schemeBean.setServiceStep("2");
                    schemeBean.setSchemeUniversityInfo(new ArrayList<>());
                    piciLayout.setClickable(true);
                    piciImg.setVisibility(View.VISIBLE);
                    getPiciData(new CallBack<Service_150Response.BodyBean>() {
                        @Override
                        public void callBack(Service_150Response.BodyBean bean) {
                            // The batch list can be null when getPiciData fell back to an empty
                            // body. In that case piciStr keeps its initial value and getDatas
                            // still runs.
                            if (bean.getBatchNum() != null) {
                                for (int i = 0; i < bean.getBatchNum().size(); i++) {
                                    // The loop does not break, so the last batch whose name
                                    // contains the matched text wins. With batches X, Y-match,
                                    // Z-match, piciStr ends as Z-match.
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
        },this);

        // Creates the filter grids and starts the region request. This does not depend on the
        // user-info callback above.
        initDrawerDatas();
    }

    /**
     * Requests the list of admission batches (service 150). The callback is invoked on success, on
     * a non-success status and on a network error, so callers always get a body, though possibly
     * an empty one.
     */
    private void getPiciData(CallBack<Service_150Response.BodyBean> callBack) {
        Service_150Request request = new Service_150Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface150(request), this, new HttpUtils.HttpCallBack<Service_150Response>() {

            @Override
            public void success(Service_150Response searchResult) {
                // A status of 1 counts as success everywhere in this activity. Any other status
                // shows the server's error message.
                if (searchResult.getHead().getStatus() == 1) {
                    callBack.callBack(searchResult.getBody());
                } else {
                    callBack.callBack(new Service_150Response.BodyBean());
                    ToastUtil.show(searchResult.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
                callBack.callBack(new Service_150Response.BodyBean());
            }
        }, false);

    }

    /**
     * Gives each filter map a single entry, key 0 mapped to the 不限 option. Index 0 of each local
     * option list built in initDrawerDatas holds the same label.
     */
    private void initMapData() {
        selectedDatas_area = new LinkedHashMap<>();
        selectedDatas_lx = new LinkedHashMap<>();
        selectedDatas_xz = new LinkedHashMap<>();
        selectedDatas_ts = new LinkedHashMap<>();
        selectedDatas_area.put(0, new CnRegion("不限"));
        selectedDatas_lx.put(0, "不限");
        selectedDatas_xz.put(0, "不限");
        selectedDatas_ts.put(0, "不限");
    }

    /**
     * Builds the four filter grids: region and type allow several choices, school nature allows
     * one. It also wires the done and reset buttons that turn selections into query strings.
     */
    private void initDrawerDatas() {

        initMapData();

        // The region grid starts with no data. shengfenDialog fills it once the region request
        // succeeds.
        gvAdapter_area = new TagGvAdapter_area(this, TagGvAdapter.TYPE_MULTIPLE);
        areaGv.setAdapter(gvAdapter_area);
        gvAdapter_xingzhi = new TagGvAdapter(this, TagGvAdapter.TYPE_SINGLE);
        propertiesGv.setAdapter(gvAdapter_xingzhi);
        gvAdapter_tese = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        characteristicGv.setAdapter(gvAdapter_tese);
        gvAdapter_leixing = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        typeGv.setAdapter(gvAdapter_leixing);

        shengfenDialog();

        // Fixed option lists. The first entry is the no-filter choice, and the done handler turns
        // it into an empty string.
        List<String> xingzhiList = new ArrayList<>();
        xingzhiList.add("不限");
        xingzhiList.add("公办");
        xingzhiList.add("民办");

        List<String> teseList = new ArrayList<>();
        teseList.add("不限");
        teseList.add("双一流");
        teseList.add("985");
        teseList.add("211");

        List<String> leixingList = new ArrayList<>();
        leixingList.add("不限");
        leixingList.add("综合类");
        leixingList.add("理工类");
        leixingList.add("财经类");
        leixingList.add("体育类");
        leixingList.add("政法类");
        leixingList.add("师范类");
        leixingList.add("艺术类");
        leixingList.add("语言类");
        leixingList.add("其他");

        gvAdapter_xingzhi.setDatas(xingzhiList);
        gvAdapter_tese.setDatas(teseList);
        gvAdapter_leixing.setDatas(leixingList);

        // Done commits the grid selections, rebuilds the four comma-joined filter strings, reloads
        // from page 1 and closes the drawer.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedDatas_area = gvAdapter_area.getSelectedDatas();
                selectedDatas_lx = gvAdapter_leixing.getSelectedDatas();
                selectedDatas_xz = gvAdapter_xingzhi.getSelectedDatas();
                selectedDatas_ts = gvAdapter_tese.getSelectedDatas();

                provinceName = new StringBuffer("");
                for (Map.Entry<Integer, CnRegion> entry : gvAdapter_area.getSelectedDatas().entrySet()) {
                    // A comma is added only once the buffer already holds text, and the 不限 entry
                    // adds nothing. For example, entries (不限, A, B) give "" then "A" then "A,B",
                    // and (不限) alone gives "", which means no region filter.
                    provinceName.append(provinceName.toString().equals("") ? "" : ",");
                    provinceName.append(entry.getValue().getRegionName().equals("不限") ? "" : entry.getValue().getRegionName());
                }

                schoolNature_xz = new StringBuffer("");
                for (Map.Entry<Integer, String> entry : gvAdapter_xingzhi.getSelectedDatas().entrySet()) {
                    schoolNature_xz.append(schoolNature_xz.toString().equals("") ? "" : ",");
                    schoolNature_xz.append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }
                universityTag_ts = new StringBuffer("");
                for (Map.Entry<Integer, String> entry : gvAdapter_tese.getSelectedDatas().entrySet()) {
                    universityTag_ts.append(universityTag_ts.toString().equals("") ? "" : ",");
                    universityTag_ts.append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }
                universityType_lx = new StringBuffer("");
                for (Map.Entry<Integer, String> entry : gvAdapter_leixing.getSelectedDatas().entrySet()) {
                    universityType_lx.append(universityType_lx.toString().equals("") ? "" : ",");
                    universityType_lx.append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }

                // Any filter change restarts paging. Load-more is turned back on because an
                // earlier query may have hit the last page.
                page = 1;
                refreshView.setEnableLoadMore(true);
                getDatas();
                drawerLayout.closeDrawer(drawerLl);

            }
        });

        // Reset clears only the grids. The committed maps and filter strings stay as they were
        // until done is pressed.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gvAdapter_area.reset();
                gvAdapter_xingzhi.reset();
                gvAdapter_tese.reset();
                gvAdapter_leixing.reset();
            }
        });
    }

    private int form_type;
    Service_116Response.BodyBean.SchemeBean schemeBean;

    /**
     * Takes back the scheme the preview screen may have changed. The list's selections are
     * replaced with it only when the EDITBACK_RETURN extra is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1324:
                    if (data.getParcelableExtra("EDITBACK_RETURN") != null) {
                        schemeBean = data.getParcelableExtra("EDITBACK_RETURN");
                        rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                    }
                    break;
            }
        }
    }

    /**
     * Loads the region list (service 101) into the area grid. On a failed status only a toast
     * appears, and on a network error nothing happens, so the grid stays empty.
     */
    private void shengfenDialog() {
        Service_101Request inputParam = new Service_101Request();
        Service_101Request.RequestBody body = new Service_101Request.RequestBody();
        body.setFId(1L);
        body.setLevel("1");
        inputParam.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface101(inputParam), this, new HttpUtils.HttpCallBack<Service_101Response>() {

            @Override
            public void success(Service_101Response searchResult) {
                if (searchResult.getHead().getStatus() == 1) {

                    gvAdapter_area.setDatas(searchResult.getBody().getCnRegionList());

                } else {
                    ToastUtil.show(searchResult.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, false);

    }

    /**
     * Fetches the majors (service 133) for one university within the current batchNum and hands
     * them to the adapter to show under the expanded row. Errors are silently dropped.
     */
    private void getZhuanyeList(String universityName) {
        Service_133Request request = new Service_133Request();
        Service_133Request.BodyBean body = new Service_133Request.BodyBean();
        body.setUniversityName(universityName);
        body.setBatchNum(batchNum);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface133(request), this, new HttpUtils.HttpCallBack<Service_133Response>() {

            @Override
            public void success(Service_133Response searchResult) {
                if (searchResult.getHead().getStatus() == 1) {
                    rvAdapter.setZhuanyeList(searchResult.getBody().getBasicSpecialityinfos());
                } else {
                    ToastUtil.show(searchResult.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }

        }, true);//init133s专业列表
    }

    /**
     * Sends the whole scheme to service 121 and closes the screen only when the status is 1. A
     * failed status shows a toast and keeps the screen open.
     */
    private void saveScheme() {
        Service_121Request inputParam = new Service_121Request();
        Service_121Request.BodyBean bodys = new Service_121Request.BodyBean();
        bodys.setScheme(getUpDate(schemeBean));
        inputParam.setBody(bodys);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface121(inputParam), this, new HttpUtils.HttpCallBack<Service_121Response>() {

            @Override
            public void success(Service_121Response searchResult) {
                if (searchResult.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    finish();
                } else {
                    ToastUtil.show(searchResult.getHead().getErrorMessage());
                }

            }

            @Override
            public void error(Throwable e) {
            }
        }, true);//init121保存方案
    }

    /**
     * Mutates the scheme it is given and returns the same object. It returns the object unchanged
     * when the scheme or its university list is null, so selections are only written into a scheme
     * that already has a list.
     */
    private Service_116Response.BodyBean.SchemeBean getUpDate(Service_116Response.BodyBean.SchemeBean schemeBean) {
        if (schemeBean != null && schemeBean.getSchemeUniversityInfo() != null) {
            // The adapter's current selection replaces the stored list, so removals and reordering
            // in the list are applied here.
            schemeBean.setSchemeUniversityInfo(rvAdapter.getSelectedList());
            // Order numbers are one-based and follow list position: three universities become "1",
            // "2" and "3", and each university's majors are numbered from "1" again.
            for (int i = 0; i < schemeBean.getSchemeUniversityInfo().size(); i++) {
                Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean = schemeBean.getSchemeUniversityInfo().get(i);
                bean.setOrderNum(String.valueOf(i + 1));
                for (int j = 0; j < schemeBean.getSchemeUniversityInfo().get(i).getSchemeEstimateSpecialityInfoList().size(); j++) {
                    Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean bean2 = schemeBean.getSchemeUniversityInfo().get(i).getSchemeEstimateSpecialityInfoList().get(j);
                    bean2.setOrderNum(String.valueOf(j + 1));
                }
            }
        }
        return schemeBean;
    }

    /**
     * LIST mode: loads the saved scheme by the id from the intent. The batch is set from it before
     * the first getDatas, because getDatas filters by piciStr.
     */
    private void getSelectedNetDatas() {
        schemeId = getIntent().getStringExtra(GUFEN_EDIT_FORM_ID);
        Service_116Request inputParams = new Service_116Request();
        Service_116Request.BodyBean bodys = new Service_116Request.BodyBean();
        bodys.setSchemeId(schemeId);
        inputParams.setBody(bodys);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface116(inputParams), this, new HttpUtils.HttpCallBack<Service_116Response>() {

            @Override
            public void success(Service_116Response searchResult) {
                if (searchResult.getHead().getStatus() == 1) {
                    schemeBean = searchResult.getBody().getScheme();
                    // Takes the batch from the first university, using "" if it is null. This
                    // still requires the list to have at least one entry.
                    batchNum = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() != null ? schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() : "";
                    piciStr = batchNum;
                    piciTv.setText(batchNum);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                    getDatas();
                } else {
                    ToastUtil.show(searchResult.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, true);
    }

    /**
     * Queries one page of universities (service 123) using the committed filter strings, piciStr
     * and the current page. Page 1 replaces the adapter's list and later pages are appended.
     */
    private void getDatas() {
        Service_123Request inputParams = new Service_123Request();
        Service_123Request.BodyBean body = new Service_123Request.BodyBean();
        body.setProvinceName(provinceName.toString());
        body.setSchoolNature(schoolNature_xz.toString());
        body.setBatchNum(piciStr);
        body.setUniversityTag(universityTag_ts.toString());
        body.setUniversityType(universityType_lx.toString());
        inputParams.setBody(body);
        // The page number travels as a separate argument to the interface call, not inside the
        // request body.
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface123(inputParams, page), this, new HttpUtils.HttpCallBack<Service_123Response>() {

            @Override
            public void success(Service_123Response searchResult) {
                // On success the header shows the total count the server reports, not the number
                // of rows loaded so far.
                if (searchResult.getHead().getStatus() == 1) {
                    studentInfoTv.setText(String.format("搜索到%s所院校\t\t\t%s", searchResult.getBody().getNum(), SharePreferenceUtil.getUserInfo().getGaokaoScore()));
                    // The last page is detected from the first item's page info. An empty or
                    // missing list also counts as the last page.
                    if (searchResult.getBody().getBaseUniversityGradeDetailInfos() == null || searchResult.getBody().getBaseUniversityGradeDetailInfos().size() == 0 || searchResult.getBody().getBaseUniversityGradeDetailInfos().get(0).getPage().isLastPage()) {
                        refreshView.setEnableLoadMore(false);
                        if (page > 1) {
                            ToastUtil.show("到达最后一页了~");
                        }
                    }
                    // The response is converted into scheme row beans before it reaches the
                    // adapter, so list rows and selected rows share one type.
                    if (page == 1) {
                        rvAdapter.setDatas(ClassToClass.GufenBeanToUpdata(searchResult.getBody().getBaseUniversityGradeDetailInfos()));
                    } else {
                        rvAdapter.addDatas(ClassToClass.GufenBeanToUpdata(searchResult.getBody().getBaseUniversityGradeDetailInfos()));
                    }
                } else {
                    ToastUtil.show(searchResult.getHead().getErrorMessage());
                }
                stopRefresh();
            }

            @Override
            public void error(Throwable e) {
                // A failed load-more goes back to the previous page number. Page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                stopRefresh();
            }
        }, true);
    }

    /**
     * Called on both the success and the error path, so the refresh and load-more indicators
     * always end, whichever gesture started them.
     */
    private void stopRefresh() {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
    }

    /**
     * Plain row taps need no handling here.
     */
    @Override
    public void OnFItemClick(int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {

    }

    @Override
    public void OnSelectedFItemClick(int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {

    }

    /**
     * isOpen is not consulted: each toggle of a selected row requests its majors and scrolls the
     * list to that row.
     */
    @Override
    public void OnSelectedOpenOnoff(boolean isOpen, int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {
        getZhuanyeList(bean.getUniversityName());
        rv.scrollToPosition(position);
    }

    /**
     * Same as the selected-row case: majors are loaded by university name and the list scrolls to
     * the row.
     */
    @Override
    public void OnOpenOnoff(boolean isOpen, int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {
        getZhuanyeList(bean.getUniversityName());
        rv.scrollToPosition(position);
    }

    @Override
    public void OnScroll(int position) {
        rv.scrollToPosition(position);

    }

    /**
     * Looks up the university id by name, then opens its detail page in the web screen. If the
     * lookup fails, its message is shown as a toast.
     */
    @Override
    public void OnSchoolItemShow(int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {
        HttpUtils.getUniversityId(bean.getUniversityName(), SchemeEditActivity_gufen.this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemeEditActivity_gufen.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                ToastUtil.show(s);
            }
        });

    }

    /**
     * Works like the university case but for a major. A failed lookup has an empty callback, so
     * the user gets no feedback.
     */
    @Override
    public void OnMajorItemShow(int groupPosition, int position, Service_133Response.BodyBean.BasicSpecialityinfosBean bean) {

        HttpUtils.getSpecialityId(bean.getSpecialityName(), SchemeEditActivity_gufen.this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemeEditActivity_gufen.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {

            }
        });
    }

    /**
     * Shows a string list dialog. Picking an item forwards it to the callback and then dismisses
     * the dialog; cancel only dismisses it.
     */
    private void editListDialog(String title, List<String> datas, CallBack<String> callBack) {
        final CustomListClickDialog dialog = new CustomListClickDialog(this, datas, CustomListClickDialog.Type_String);
        dialog.setTitle(title);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {

                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String s) {
                callBack.callBack(s);
                dialog.dismiss();

            }
        });
        dialog.show();
    }


}

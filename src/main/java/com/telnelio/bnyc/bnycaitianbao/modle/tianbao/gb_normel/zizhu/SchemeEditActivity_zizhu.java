/*
 * Builds or edits a scheme of chosen universities and their majors. It pages a filtered university
 * list from the 123 service into the adapter, loads one university's majors from the 133 service
 * when a row is expanded, and saves through the 218 service. The intent's form type chooses the
 * start: LIST fetches a stored scheme by id through 151, EDIT reads a parcelled scheme, and any
 * other value (NEW by default) builds an empty scheme and picks a batch from 150. The drawer
 * filters live in four selection maps and four comma-joined buffers that getDatas reads, and page
 * and piciStr are shared by refresh, load-more, the batch picker and the drawer.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_218Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_218Response;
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
import java.util.Set;

/**
 * Acts as the adapter's row listener, so expanding a row, opening a detail page or scrolling is
 * routed back here to fetch majors, open a web page or move the list.
 */
public class SchemeEditActivity_zizhu extends BaseActivity implements SchemeEditRvAdapter_zizhu.OnSchemeEditRvListener {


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
    private AppCompatButton doneBtn;
    private AppCompatButton resetBtn;
    private ScrollView drawerLl;
    private DrawerLayout drawerLayout;
    private SchemeEditRvAdapter_zizhu rvAdapter;
    private SmartRefreshLayout refreshView;
    private TagGvAdapter_area gvAdapter_area;
    private TagGvAdapter gvAdapter_xingzhi;
    private TagGvAdapter gvAdapter_tese;
    private TagGvAdapter gvAdapter_leixing;
    private TextView msgTv;
    /**
     * These four buffers are the comma-joined filter values sent to the 123 list request; an empty
     * buffer means that filter is not applied. They are rebuilt only when Done is pressed in the
     * drawer.
     */
    private StringBuffer provinceName = new StringBuffer("");
    private StringBuffer universityTag_ts = new StringBuffer("");
    private StringBuffer schoolNature_xz = new StringBuffer("");
    private StringBuffer universityType_lx = new StringBuffer("");
    /**
     * Batch sent with the 133 major lookup; piciStr is the copy sent with the 123 list request,
     * and the start paths and the picker set both.
     */
    private String batchNum = "";
    /**
     * One-based list page: load-more adds one, refresh, Done and a batch change reset it to 1, and
     * a failed request steps it back.
     */
    private int page = 1;
    /**
     * Decides which start path the user-info callback in initData takes; it is overwritten from
     * the intent before use.
     */
    private int form_type = ZIZHU_EDIT_FORM_LIST;
    public static final int ZIZHU_EDIT_FORM_LIST = 0;
    public static final int ZIZHU_EDIT_FORM_EDIT = 1;
    public static final int ZIZHU_EDIT_FORM_NEW = 2;
    /**
     * Intent extra keys read in initData and getSelectedNetDatas.
     */
    public static final String ZIZHU_EDIT_FORM_TYPE = "ZIZHU_EDIT_FORM_TYPE";
    public static final String ZIZHU_EDIT_FORM_ID = "ZIZHU_EDIT_ID";
    public static final String ZIZHU_EDIT_FORM_DATA = "ZIZHU_EDIT_DATA";
    public String schemeId = "";
    /**
     * Quotas handed to the adapter's constructor in initData; both default to 0 when the intent
     * lacks them.
     */
    private int specialityCountForPlan = 0;
    private int universityCountForPlan = 0;
    private AppCompatTextView piciTv;
    private AppCompatImageView piciImg;
    private LinearLayout piciLayout;
    private String beginDate = "";
    private String endDate = "";
    private TextView titleTv;

    @Override
    protected void initViewBefore() { }

    @Override
    protected void initViews() {
        // initData builds the adapter from these two counts, so they have to be read before it
        // runs.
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
    protected int setLayout() {
        return R.layout.activity_scheme_edit;
    }

    @Override
    protected void initData() {

        msgTv.setVisibility(View.GONE);
        // A missing form type falls back to NEW, so a bare launch creates an empty scheme.
        form_type = getIntent().getIntExtra(ZIZHU_EDIT_FORM_TYPE, ZIZHU_EDIT_FORM_NEW);
        // This header is a placeholder; the first successful list response replaces it with the
        // result count and the score.
        studentInfoTv.setText(CommonUtil.getSubject() + "\t\t\t" + SharePreferenceUtil.getUserInfo().getGaokaoScore());
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Before toggling the drawer, each grid is given the maps saved at the last Done (or the
        // 不限 defaults from initMapData), so it opens showing the applied filters.
        shaixuanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gvAdapter_area.setSelectedDatas(selectedDatas_area);
                gvAdapter_leixing.setSelectedDatas(selectedDatas_lx);
                gvAdapter_xingzhi.setSelectedDatas(selectedDatas_xz);
                gvAdapter_tese.setSelectedDatas(selectedDatas_ts);
                if (drawerLayout.isDrawerOpen(drawerLl)){
                    drawerLayout.closeDrawer(drawerLl);
                }else {
                    drawerLayout.openDrawer(drawerLl);

                }
            }
        });
        // Refresh has to switch load-more back on, because getDatas turns it off once the last
        // page arrives.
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
            public void onClick(View v) {
                // Saving needs at least one selected university; otherwise only a toast is shown
                // and nothing is sent.
                if (rvAdapter.getSelectedList() == null || rvAdapter.getSelectedList().size() <= 0) {
                    ToastUtil.show("请去添加院校及专业");
                    return;
                }
                saveScheme();
            }
        });
        // The batch row is clickable only in the NEW path. A pick sets both batch fields and
        // reloads from page 1, so the list matches the new batch.
        piciLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPiciData(new CallBack<Service_150Response.BodyBean>() {
                    @Override
                    public void callBack(Service_150Response.BodyBean o) {
                        // getPiciData always calls back, with an empty body on failure, so the
                        // list handed to the dialog can be null.
                        editListDialog("批次", o.getBatchNum(), new CallBack<String>() {
                            @Override
                            public void callBack(String o) {
                                piciStr = o;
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
                // In the LIST path schemeBean stays null until the 151 fetch succeeds, so preview
                // does nothing before then.
                if (schemeBean == null) {
                    return;
                }
                // The preview gets a renumbered copy through getUpDate; request code 1324 is
                // matched in onActivityResult to take back the edited scheme.
                startActivityForResult(new Intent(SchemeEditActivity_zizhu.this, SchemePerviewActivity_zizhu.class)
                        .putExtra("ZIZHU_PERVIEW_DATA", getUpDate(schemeBean))
                        .putExtra("ZIZHU_PERVIEW_FORM_TYPE", SchemePerviewActivity_zizhu.ZIZHU_PERVIEW_FORM_EDIT), 1324);
            }
        });
        // Locking the drawer closed stops it from being swiped open; the filter text can still
        // open it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The adapter must exist before the user-info callback below, because every start path
        // fills it.
        rvAdapter = new SchemeEditRvAdapter_zizhu(SchemeEditActivity_zizhu.this, universityCountForPlan, specialityCountForPlan);
        LinearLayoutManager manager = new LinearLayoutManager(SchemeEditActivity_zizhu.this);
        rv.setLayoutManager(manager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setEditRvListener(this);
        // All three start paths wait for this user-info callback; initDrawerDatas below runs at
        // once without waiting.
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String o) {
                // LIST: the batch is fixed by the stored scheme, so the picker is disabled and its
                // arrow hidden.
                if (form_type == ZIZHU_EDIT_FORM_LIST) {
                    titleTv.setText("编辑");
                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    getSelectedNetDatas();

                } else if (form_type == ZIZHU_EDIT_FORM_EDIT) {
                    titleTv.setText("编辑");
                    // EDIT needs a scheme whose university list has at least one entry, because
                    // the batch is read from index 0.
                    schemeBean = getIntent().getParcelableExtra(ZIZHU_EDIT_FORM_DATA);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                    piciLayout.setClickable(false);
                    piciImg.setVisibility(View.GONE);
                    piciStr = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum();
                    piciTv.setText(String.format("批次: %s", piciStr));
                    getDatas();
                } else {
                    titleTv.setText("新建");
                    // NEW starts from an empty university list with founder "0" and step "6"
                    // preset, and the batch picker is enabled.
                    schemeBean = new Service_151Response.BodyBean.SchemeBean();
                    schemeBean.setFounder("0");
                    schemeBean.setServiceStep("6");
                    schemeBean.setSchemeUniversityInfo(new ArrayList<>());
                    piciLayout.setClickable(true);
                    piciImg.setVisibility(View.VISIBLE);
                    getPiciData(new CallBack<Service_150Response.BodyBean>() {
                        @Override
                        public void callBack(Service_150Response.BodyBean bodyBean) {

                            // The loop keeps overwriting, so the last batch name containing 本科
                            // wins. For example, ["本科一批", "本科二批", "专科"] selects "本科二批". With no
                            // match, or a null list, piciStr stays "" and the list still loads.
                            if (bodyBean.getBatchNum() != null) {
                                for (int i = 0; i < bodyBean.getBatchNum().size(); i++) {
                                    if (bodyBean.getBatchNum().get(i).contains("本科")) {
                                        piciStr = bodyBean.getBatchNum().get(i);
                                        batchNum = piciStr;
                                        piciTv.setText(String.format("批次: %s",bodyBean.getBatchNum().get(i)));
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
     * Always calls back exactly once: with the response body on status 1, or with a new empty body
     * on a bad status or a network error, so callers never get null but may get a null batch list.
     */
    private void getPiciData(CallBack<Service_150Response.BodyBean> callBack) {
        Service_150Request request = new Service_150Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface150(request), this, new HttpUtils.HttpCallBack<Service_150Response>() {
            @Override
            public void success(Service_150Response data) {
                if (data.getHead().getStatus() == 1) {
                    callBack.callBack(data.getBody());
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                    callBack.callBack(new Service_150Response.BodyBean());
                }
            }

            @Override
            public void error(Throwable e) {
                callBack.callBack(new Service_150Response.BodyBean());
            }
        }, true);
    }

    /**
     * Each map is keyed by grid position. The LinkedHashMap keeps insertion order, so the joined
     * strings built at Done follow that order.
     */
    private HashMap<Integer, CnRegion> selectedDatas_area = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_lx = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_xz = new LinkedHashMap<>();
    private HashMap<Integer, String> selectedDatas_ts = new LinkedHashMap<>();

    /**
     * Puts the 不限 entry at position 0 in each map, which matches index 0 of every grid's data, so
     * each filter starts as unrestricted.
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

    private void initDrawerDatas() {
        initMapData();
        // The property grid is single-choice and the other three allow multiple picks. The area
        // grid's data arrives later from shengfenDialog.
        gvAdapter_area = new TagGvAdapter_area(this, TagGvAdapter.TYPE_MULTIPLE);
        areaGv.setAdapter(gvAdapter_area);
        gvAdapter_xingzhi = new TagGvAdapter(this, TagGvAdapter.TYPE_SINGLE);
        propertiesGv.setAdapter(gvAdapter_xingzhi);
        gvAdapter_tese = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        characteristicGv.setAdapter(gvAdapter_tese);
        gvAdapter_leixing = new TagGvAdapter(this, TagGvAdapter.TYPE_MULTIPLE);
        typeGv.setAdapter(gvAdapter_leixing);
        shengfenDialog();

        // Index 0 of each list is 不限 so that grid position 0 lines up with the default map
        // entries.
        List<String> xz = new ArrayList<>();
        xz.add("不限");
        xz.add("公办");
        xz.add("民办");

        List<String> ts = new ArrayList<>();
        ts.add("不限");
        ts.add("双一流");
        ts.add("985");
        ts.add("211");


        List<String> lx = new ArrayList<>();
        lx.add("不限");
        lx.add("综合类");
        lx.add("理工类");
        lx.add("财经类");
        lx.add("体育类");
        lx.add("政法类");
        lx.add("师范类");
        lx.add("艺术类");
        lx.add("语言类");
        lx.add("其他");

        gvAdapter_xingzhi.setDatas(xz);
        gvAdapter_tese.setDatas(ts);
        gvAdapter_leixing.setDatas(lx);

        // Done saves the grid selections into the maps that the next drawer opening restores, then
        // rebuilds the four filter strings from them.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDatas_area = gvAdapter_area.getSelectedDatas();
                selectedDatas_lx = gvAdapter_leixing.getSelectedDatas();
                selectedDatas_xz = gvAdapter_xingzhi.getSelectedDatas();
                selectedDatas_ts = gvAdapter_tese.getSelectedDatas();

                provinceName = new StringBuffer("");
                Set<Map.Entry<Integer, CnRegion>> set = gvAdapter_area.getSelectedDatas().entrySet();
                for (Map.Entry<Integer, CnRegion> entry : set) {
                    // A comma goes in only when the buffer is already non-empty, and 不限 adds "".
                    // For example, {0: 不限} gives "", and {2: A, 5: B} gives "A,B". The three loops
                    // below follow the same rule.
                    provinceName.append(provinceName.toString().equals("") ? "" : ",").append(entry.getValue().getRegionName().equals("不限") ? "" : entry.getValue().getRegionName());
                }
                schoolNature_xz = new StringBuffer("");
                Set<Map.Entry<Integer, String>> set_xz = gvAdapter_xingzhi.getSelectedDatas().entrySet();
                for (Map.Entry<Integer, String> entry : set_xz) {
                    schoolNature_xz.append(schoolNature_xz.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }
                universityTag_ts = new StringBuffer("");
                Set<Map.Entry<Integer, String>> set_ts = gvAdapter_tese.getSelectedDatas().entrySet();
                for (Map.Entry<Integer, String> entry : set_ts) {
                    universityTag_ts.append(universityTag_ts.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }
                universityType_lx = new StringBuffer("");
                Set<Map.Entry<Integer, String>> set_lx = gvAdapter_leixing.getSelectedDatas().entrySet();
                for (Map.Entry<Integer, String> entry : set_lx) {
                    universityType_lx.append(universityType_lx.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }
                // A changed filter restarts paging from page 1 and re-enables load-more before the
                // drawer closes.
                page = 1;
                refreshView.setEnableLoadMore(true);
                getDatas();
                drawerLayout.closeDrawer(drawerLl);
            }
        });
        // Reset only clears the grids; the filters already applied stay in force until Done is
        // pressed.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the preview started with 1324 is handled. The edited
        // scheme under EDITBACK_RETURN replaces schemeBean and the adapter's selection.
        if (resultCode == RESULT_OK && requestCode == 1324) {
            if (data.getParcelableExtra("EDITBACK_RETURN") != null) {
                schemeBean = data.getParcelableExtra("EDITBACK_RETURN");
                rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
            }
        }
    }

    /**
     * Loads the region names for the area grid. A bad status shows a toast, a network error is
     * ignored, and in both cases the area grid stays empty.
     */
    private void shengfenDialog() {

        Service_101Request request = new Service_101Request();
        Service_101Request.RequestBody body = new Service_101Request.RequestBody();
        // Fixed request parameters sent as they are to the 101 service.
        body.setFId(1L);
        body.setLevel("1");
        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface101(request), this, new HttpUtils.HttpCallBack<Service_101Response>() {
            @Override
            public void success(Service_101Response data) {
                if (data.getHead().getStatus() == 1) {
                    gvAdapter_area.setDatas(data.getBody().getCnRegionList());
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) { }
        }, false);
    }

    /**
     * Fetches the majors of one university for the current batchNum and gives them to the adapter,
     * which decides where they appear. Failures only show a toast or are ignored.
     */
    private void getZhuanyeList(String universityName) {
        Service_133Request request = new Service_133Request();
        Service_133Request.BodyBean bodyBean = new Service_133Request.BodyBean();
        bodyBean.setUniversityName(universityName);
        bodyBean.setBatchNum(batchNum);
        request.setBody(bodyBean);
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
            public void error(Throwable e) { }
        }, true);
    }

    /**
     * Sends the scheme after getUpDate has replaced its list with the adapter's selection and
     * renumbered it. The activity closes only on status 1, and network errors are ignored.
     */
    private void saveScheme() {
        Service_218Request request = new Service_218Request();
        Service_218Request.BodyBean bodyBean = new Service_218Request.BodyBean();
        bodyBean.setScheme(getUpDate(schemeBean));
        request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface218(request), this, new HttpUtils.HttpCallBack<Service_218Response>() {
            @Override
            public void success(Service_218Response response) {
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    finish();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) { }
        }, true);
    }

    // Takes the selected schools and numbers them and their majors in list order
    private Service_151Response.BodyBean.SchemeBean getUpDate(Service_151Response.BodyBean.SchemeBean bodyBean) {
        // A null bean or null university list is returned unchanged, without the adapter's
        // selection.
        if (bodyBean == null || bodyBean.getSchemeUniversityInfo() == null) {
            return bodyBean;
        } else {
            // The bean is changed in place and returned. For example, two universities, the second
            // with three majors, get orderNum "1" and "2", and those majors get "1", "2" and "3".
            bodyBean.setSchemeUniversityInfo(rvAdapter.getSelectedList());
            for (int i = 0; i < bodyBean.getSchemeUniversityInfo().size(); i++) {
                bodyBean.getSchemeUniversityInfo().get(i).setOrderNum(String.valueOf(i + 1));
                for (int j = 0; j < bodyBean.getSchemeUniversityInfo().get(i).getSchemeSelfSpecialityInfoList().size(); j++) {
                    bodyBean.getSchemeUniversityInfo().get(i).getSchemeSelfSpecialityInfoList().get(j).setOrderNum(String.valueOf(j + 1));
                }
            }
        }
        return bodyBean;
    }

    /**
     * The scheme being edited. It is set directly in the EDIT and NEW paths, after the 151 fetch
     * in the LIST path, and from the preview result.
     */
    Service_151Response.BodyBean.SchemeBean schemeBean;

    /**
     * LIST path: loads the stored scheme by its id, takes the batch from the first university (or
     * "" when that is null), fills the selection and then starts the list. A non-empty university
     * list is required.
     */
    private void getSelectedNetDatas() {
        schemeId = getIntent().getStringExtra(ZIZHU_EDIT_FORM_ID);
        Service_151Request request = new Service_151Request();
        Service_151Request.BodyBean bodyBean = new Service_151Request.BodyBean();
        bodyBean.setSchemeId(schemeId);
        request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface151(request), this, new HttpUtils.HttpCallBack<Service_151Response>() {
            @Override
            public void success(Service_151Response data) {
                if (data.getHead().getStatus() == 1) {
                    schemeBean = data.getBody().getScheme();
                    batchNum = schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() != null ? schemeBean.getSchemeUniversityInfo().get(0).getBatchNum() : "";
                    piciStr = batchNum;
                    piciTv.setText(batchNum);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeUniversityInfo());
                    getDatas();
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) { }
        }, true);
    }

    /**
     * Builds the 123 list request from the filter buffers and piciStr. The page number goes to the
     * API call itself, not into the body.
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

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface123(request, page), this, new HttpUtils.HttpCallBack<Service_123Response>() {
            @Override
            public void success(Service_123Response data) {
                if (data.getHead().getStatus() == 1) {
                    // Replaces the header placeholder with the total count from the server plus
                    // the stored score.
                    studentInfoTv.setText(String.format("搜索到%s所院校\t\t\t%s",
                            data.getBody().getNum(),
                            SharePreferenceUtil.getUserInfo().getGaokaoScore()
                    ));

                    // Page 1 replaces the list and later pages append. Only the first item's page
                    // info is checked to detect the last page. An empty or missing list also
                    // counts as the last page.
                    if (data.getBody().getBaseUniversityGradeDetailInfos() == null || data.getBody().getBaseUniversityGradeDetailInfos().size() == 0 || data.getBody().getBaseUniversityGradeDetailInfos().get(0).getPage().isLastPage()) {
                        // Load-more is switched off at the last page. The toast appears only past
                        // page 1, so a short first page shows no message.
                        refreshView.setEnableLoadMore(false);
                        if (page > 1) {
                            ToastUtil.show("到达最后一页了~");
                        }
                    }
                    // ClassToClass converts the response items into the adapter's row type before
                    // they replace or extend the list.
                    if (page == 1) {
                        rvAdapter.setDatas(ClassToClass.ZiZhuBeanToUpdata(data.getBody().getBaseUniversityGradeDetailInfos()));
                    } else {
                        rvAdapter.addDatas(ClassToClass.ZiZhuBeanToUpdata(data.getBody().getBaseUniversityGradeDetailInfos()));
                    }
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
                stopRefresh();
            }

            @Override
            public void error(Throwable e) {
                // Stepping back after a failed load-more lets the next pull retry the same page;
                // page 1 is never stepped below 1.
                if (page > 1) {
                    page--;
                }
                // Both the success and error paths stop the indicators, so a failed request does
                // not leave a spinner running.
                stopRefresh();
            }
        }, true);
    }

    /**
     * Finishes both the load-more and the refresh indicators, because either one may have started
     * the request.
     */
    private void stopRefresh() {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
    }

    /**
     * Loads the majors for a selected row and scrolls to it; the fetch runs whether open is true
     * or false.
     */
    @Override
    public void OnSelectedOpenOnoff(boolean open, int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {
        getZhuanyeList(bean.getUniversityName());
        rv.scrollToPosition(position);
    }

    @Override
    public void OnSelectedFItemClick(int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) { }

    @Override
    public void OnFItemClick(int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) { }

    /**
     * Looks up the university's id by its name and opens its detail page in ContentWebActivity;
     * the failure callback does nothing.
     */
    @Override
    public void OnSchoolItemShow(int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {
        HttpUtils.getUniversityId(bean.getUniversityName(), SchemeEditActivity_zizhu.this, new CallBack<String>() {
            @Override
            public void callBack(String o) {
                startActivity(new Intent(SchemeEditActivity_zizhu.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(o))
                );
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String o) { }
        });
    }

    /**
     * Looks up the major's id by its name and opens its detail page in the same way; a failed
     * lookup does nothing.
     */
    @Override
    public void OnMajorItemShow(int groupPosition, int childPosition, Service_133Response.BodyBean.BasicSpecialityinfosBean bean) {
        HttpUtils.getSpecialityId(bean.getSpecialityName(), SchemeEditActivity_zizhu.this, new CallBack<String>() {
            @Override
            public void callBack(String o) {
                startActivity(new Intent(SchemeEditActivity_zizhu.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(o))
                );
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String o) { }
        });
    }

    /**
     * Loads the majors for a list row and scrolls to it; open is ignored, the same as in
     * OnSelectedOpenOnoff.
     */
    @Override
    public void OnOpenOnoff(boolean open, int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {
        getZhuanyeList(bean.getUniversityName());
        rv.scrollToPosition(position);
    }

    /**
     * Shows a string list dialog with a cancel button. A tap passes the chosen item to callBack
     * and then dismisses the dialog, while cancel only dismisses it.
     */
    private void editListDialog(String title, List<String> datas, CallBack<String> callBack) {
        CustomListClickDialog dialog = new CustomListClickDialog(SchemeEditActivity_zizhu.this, datas, CustomListClickDialog.Type_String);
        dialog.setTitle(title);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String item) {
                callBack.callBack(item);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Batch sent with the 123 list request and shown on the batch row. It is set in each start
     * path and by the picker.
     */
    private String piciStr = "";

    /**
     * Lets the adapter ask the activity to scroll the list to a given row.
     */
    @Override
    public void OnScroll(int position) {
        rv.scrollToPosition(position);
    }
}

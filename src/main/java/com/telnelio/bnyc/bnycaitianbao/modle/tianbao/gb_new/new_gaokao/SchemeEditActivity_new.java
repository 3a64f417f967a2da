/*
 * Runs a screen where the user builds or edits a scheme: a page-by-page list of universities and
 * specialities is fetched with drawer filters, entries are picked in SchemeEditRvAdapter_new,
 * previewed in SchemePerviewActivity_new and saved through the 146 request. The NEW_EDIT_FORM_TYPE
 * extra picks how schemeBean is obtained: LIST fetches it by id through the 145 request, EDIT
 * takes it from the Intent, and NEW creates an empty bean. That choice runs only inside the
 * HttpUtils.getUserInfo callback, while the drawer grids are set up straight away. The drawer
 * selections live in five maps and are turned into comma-joined strings on Done. Each list request
 * sends those strings with the shared page counter.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_128Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_128Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_144Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_144Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_146Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_146Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter.TagGvAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter.TagGvAdapter_area;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ClassToClass;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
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
 * Implements the adapter's listener so that taps on list rows arrive at OnSchoolItemShow,
 * OnFItemClick and OnMajorItemShow; the adapter is given this instance in initData.
 */
public class SchemeEditActivity_new extends BaseActivity implements SchemeEditRvAdapter_new.OnSchemeEditRvListener{

    /**
     * Keys read from the starting Intent: the type key picks the mode, DATA holds a parcelable
     * scheme in EDIT mode, ID holds the scheme id in LIST mode, and the service type becomes the
     * service step of a newly created scheme.
     */
    public static final String NEW_EDIT_FORM_TYPE="NEW_EDIT_FORM_TYPE";
    public static final String NEW_EDIT_FORM_DATA="NEW_EDIT_DATA";
    public static final String NEW_EDIT_FORM_ID ="NEW_EDIT_ID";
    public static final String NEW_SERVICE_TYPE ="NEW_SERVICE_TYPE";

    /**
     * Values for NEW_EDIT_FORM_TYPE; initData falls back to NEW_EDIT_FORM_NEW when the extra is
     * absent, so the LIST value that form_type starts with is always replaced.
     */
    public static final int NEW_EDIT_FORM_LIST=0;
    public static final int NEW_EDIT_FORM_EDIT=1;
    public static final int NEW_EDIT_FORM_NEW=2;

    private AppCompatButton previewBtn;
    private AppCompatButton saveBtn;
    private AppCompatImageView backImg;
    private AppCompatTextView studentInfoTv;
    private AppCompatTextView shaixuanTv;
    private RecyclerView rv;
    private SchemeEditRvAdapter_new rvAdapter;
    private NoScrollGridView areaGv;
    private NoScrollGridView propertiesGv;
    private NoScrollGridView characteristicGv;
    private NoScrollGridView typeGv;
    private NoScrollGridView kemuGv;
    private AppCompatButton resetBtn;
    private AppCompatButton doneBtn;
    private ScrollView drawerLl;
    private DrawerLayout drawerLayout;
    private SmartRefreshLayout refreshView;
    private TagGvAdapter_area gvAdapter_area;
    private TagGvAdapter gvAdapter_xingzhi;
    private TagGvAdapter gvAdapter_tese;
    private TagGvAdapter gvAdapter_leixing;
    private TagGvAdapter gvAdapter_kemu;
    private TextView titleTv;
    private LinearLayout piciLayout;
    private TextView msgTv;
    private AppCompatTextView piciTv;
    private AppCompatImageView piciImg;
    /**
     * Dictionary items from kemuDialog, used on Done to turn chosen subject names into their
     * values; it stays null until that response arrives with status 1.
     */
    private List<Service_128Response.BodyBean.DictionaryItemsBean> kemulist;

    /**
     * Comma-joined filter strings built on Done and sent unchanged by getDatas; an empty string
     * sends that filter empty, which is also what choosing only "不限" produces.
     */
    private StringBuffer provinceName=new StringBuffer("");
    private StringBuffer universityTag_ts=new StringBuffer("");
    private StringBuffer schoolNature_xz=new StringBuffer("");
    private StringBuffer universityType_lx=new StringBuffer("");
    private String batchNum="";

    /**
     * One-based page of the list request: load-more raises it, refresh and Done reset it to 1, and
     * a network error on a later page steps it back so the next load-more asks for the same page
     * again.
     */
    private int page=1;
    private int form_type=NEW_EDIT_FORM_LIST;

    /**
     * Filled only in LIST mode by getSelectedNetDatas; saveScheme sends it as the scheme id and
     * preview passes it on, so in EDIT and NEW mode it is sent as "".
     */
    public String schemeId="";
    /**
     * Limits from the Intent that are handed only to the adapter's constructor.
     */
    private int specialityCountForPlan=0;
    private int universityCountForPlan=0;
    /**
     * Date strings from the Intent that initData compares with the current time to decide whether
     * msgTv is shown.
     */
    private String beginDate="";
    private String endDate="";
    private String piciStr="";
    private String service_type="";

    private StringBuilder subjectTypeStr=new StringBuilder("");
    /**
     * Last confirmed drawer selections keyed by grid position, with LinkedHashMap instances so
     * joining follows insertion order; opening the drawer pushes them into the adapters and Done
     * reads them back.
     */
    private HashMap<Integer, CnRegion> selectedDatas_area =new LinkedHashMap<>();
    private HashMap<Integer,String> selectedDatas_subject =new LinkedHashMap<>();
    private HashMap<Integer,String> selectedDatas_lx=new LinkedHashMap<>();
    private HashMap<Integer,String> selectedDatas_xz=new LinkedHashMap<>();
    private HashMap<Integer,String> selectedDatas_ts=new LinkedHashMap<>();
    /**
     * Built on Done from the dictionary values of the chosen subjects, next to subjectTypeStr,
     * which holds their names.
     */
    private StringBuilder subjectType;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_edit_new;
    }

    @Override
    protected void initViews() {
        // These extras must be read here because initData uses the dates and the counts right
        // away.
        universityCountForPlan = getIntent().getIntExtra("universityCountForPlan",0);
        specialityCountForPlan = getIntent().getIntExtra("specialityCountForPlan",0);
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        service_type = getIntent().getStringExtra(NEW_SERVICE_TYPE);

        previewBtn=(AppCompatButton)findViewById(R.id.preview_btn);
        saveBtn=(AppCompatButton)findViewById(R.id.save_btn);

        backImg=(AppCompatImageView)findViewById(R.id.back_img);
        studentInfoTv=(AppCompatTextView)findViewById(R.id.student_info_tv);
        shaixuanTv=(AppCompatTextView)findViewById(R.id.shaixuan_tv);
        rv = (RecyclerView)findViewById(R.id.rv);
        previewBtn=(AppCompatButton)findViewById(R.id.preview_btn);
        saveBtn=(AppCompatButton)findViewById(R.id.save_btn);
        areaGv=(NoScrollGridView)findViewById(R.id.area_gv);
        propertiesGv=(NoScrollGridView)findViewById(R.id.properties_gv);
        characteristicGv=(NoScrollGridView)findViewById(R.id.characteristic_gv);
        typeGv=(NoScrollGridView)findViewById(R.id.type_gv);
        resetBtn=(AppCompatButton)findViewById(R.id.reset_btn);
        doneBtn=(AppCompatButton)findViewById(R.id.done_btn);
        drawerLl=findViewById(R.id.drawer_ll);
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        refreshView=(SmartRefreshLayout)findViewById(R.id.refresh_view);
        msgTv=(TextView)findViewById(R.id.msg_tv);
        piciTv=(AppCompatTextView)findViewById(R.id.pici_tv);
        piciImg=(AppCompatImageView)findViewById(R.id.pici_img);
        piciLayout=(LinearLayout)findViewById(R.id.pici_layout);
        kemuGv=(NoScrollGridView)findViewById(R.id.kemu_gv);
        titleTv=(TextView)findViewById(R.id.title_tv);
    }

    @Override
    protected void initData() {
        // msgTv is hidden only while now lies strictly between begin and end, so at exactly the
        // begin or end instant it is still shown.
        if (TimeUtils.strToDateLong(beginDate)<System.currentTimeMillis()&& System.currentTimeMillis()<TimeUtils.strToDateLong(endDate)){
            msgTv.setVisibility(View.GONE);
        }else {
            msgTv.setVisibility(View.VISIBLE);
        }

        form_type = getIntent().getIntExtra(NEW_EDIT_FORM_TYPE,NEW_EDIT_FORM_NEW);


        //截取科目类别显示
        String[] ss_nan = SharePreferenceUtil.getUserInfo().getSubjectTypeName().split("/");
        // Shortens the user's subject type name to the first character of each "/"-separated part;
        // for example "ab/cd/ef" becomes "a/c/e", while a first part of "不限" shows just "不限".
        StringBuilder sb = new StringBuilder("");
        if (ss_nan[0].equals("不限")){
            sb = new StringBuilder("不限");
        }else {
            for (int i = 0; i < ss_nan.length;i++){
                if (i == 0){
                    sb.append(ss_nan[i].charAt(0));
                }else {
                    sb.append("/").append(ss_nan[i].charAt(0));
                }
            }
        }

        // The shortened subject label and the score are separated by three tab characters.
        studentInfoTv.setText(String.format("%s\t\t\t%s", sb.toString(), SharePreferenceUtil.getUserInfo().getGaokaoScore()));
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each adapter gets the maps last stored by Done or initMapData before the drawer is
        // toggled, so grid changes left behind when the drawer was closed without Done are
        // replaced by the confirmed selection.
        shaixuanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gvAdapter_area.setSelectedDatas(selectedDatas_area);
                gvAdapter_kemu.setSelectedDatas(selectedDatas_subject);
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

        // Load-more asks for the next page. Refresh returns to page 1 and turns load-more back on,
        // because reaching the last page switches it off in getDatas.
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                refreshView.setEnableLoadMore(true);
                getDatas();
            }
        });

        // Does nothing until schemeBean exists, which in LIST mode means until the 145 response
        // arrives; an empty selection only shows a prompt and sends nothing.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean == null){
                    return;
                }
                if (rvAdapter.getSelectedList() != null && rvAdapter.getSelectedList().size()> 0){
                    saveScheme();
                }else {
                    ToastUtil.show("请去添加院校及专业");

                }
            }
        });

        // getUpDate writes the current selection and its order into schemeBean before it is sent;
        // request code 1324 is the one that onActivityResult matches to take back the edited
        // scheme.
        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (schemeBean == null){
                    return;
                }
                startActivityForResult(new Intent(SchemeEditActivity_new.this,SchemePerviewActivity_new.class).putExtra("NEW_PERVIEW_DATA",
                        getUpDate(schemeBean)).putExtra("NEW_PERVIEW_FORM_TYPE",SchemePerviewActivity_new.NEW_PERVIEW_FORM_EDIT).putExtra("NEW_PERVIEW_ID",schemeId),1324);
            }
        });

        // Locked closed, so the user can't swipe the drawer open; shaixuanTv still opens it
        // through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The adapter receives the two count limits read in initViews, so those extras must be
        // read first.
        rvAdapter=new SchemeEditRvAdapter_new(SchemeEditActivity_new.this,universityCountForPlan,specialityCountForPlan);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SchemeEditActivity_new.this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setEditRvListener(this);

        // The mode branch runs only after user info returns, so no list or scheme request starts
        // before that callback fires.
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String s) {
                if (form_type==NEW_EDIT_FORM_LIST){
                    titleTv.setText("编辑");
                    piciLayout.setVisibility(View.GONE);
                    // LIST mode takes no scheme from the Intent; getSelectedNetDatas fetches it by
                    // id and starts the first page only after that.
                    getSelectedNetDatas();
                }else if (form_type==NEW_EDIT_FORM_EDIT){
                    titleTv.setText("编辑");
                    // EDIT mode takes the whole scheme from the Intent and its current picks seed
                    // the adapter before the first page loads; schemeId is not set here.
                    schemeBean = getIntent().getParcelableExtra(NEW_EDIT_FORM_DATA);
                    rvAdapter.setSelectDatas(schemeBean.getSchemeNewPlanSpecialityInfos());
                    piciLayout.setVisibility(View.GONE);
                    getDatas();
                }else {
                    titleTv.setText("新建");
                    // NEW mode starts from an empty bean whose founder is "0" and whose service
                    // step comes from NEW_SERVICE_TYPE, and it has no selections yet.
                    schemeBean=new Service_145Response.BodyBean.SchemeBean();
                    schemeBean.setFounder("0");
                    schemeBean.setServiceStep(service_type);
                    piciLayout.setVisibility(View.GONE);
                    getDatas();
                }

            }
        },SchemeEditActivity_new.this);
        // Starts right after the user info request is sent, not inside its callback, so the
        // drawer's requests run alongside it.
        initDrawerDatas();
    }

    /**
     * Every map is replaced by a new one holding only position 0 mapped to "不限", the state the
     * drawer starts from.
     */
    private void initMapData(){
        selectedDatas_area = new LinkedHashMap<>();
        selectedDatas_subject =new LinkedHashMap<>();
        selectedDatas_lx =new LinkedHashMap<>();
        selectedDatas_xz =new LinkedHashMap<>();
        selectedDatas_ts =new LinkedHashMap<>();

        CnRegion region = new CnRegion("不限");
        selectedDatas_area.put(0,region);
        selectedDatas_subject.put(0,"不限");
        selectedDatas_lx.put(0,"不限");
        selectedDatas_xz.put(0,"不限");
        selectedDatas_ts.put(0,"不限");
    }

    /**
     * Only the xingzhi grid is single-choice; the other four allow several picks. The area and
     * kemu grids get their data later from the two requests started here, while the other three
     * use the fixed lists built below.
     */
    private void initDrawerDatas() {
        initMapData();
        gvAdapter_area = new TagGvAdapter_area(SchemeEditActivity_new.this, TagGvAdapter.TYPE_MULTIPLE);
        areaGv.setAdapter(gvAdapter_area);
        gvAdapter_xingzhi = new TagGvAdapter(SchemeEditActivity_new.this, TagGvAdapter.TYPE_SINGLE);
        propertiesGv.setAdapter(gvAdapter_xingzhi);
        gvAdapter_tese = new TagGvAdapter(SchemeEditActivity_new.this, TagGvAdapter.TYPE_MULTIPLE);
        characteristicGv.setAdapter(gvAdapter_tese);
        gvAdapter_leixing = new TagGvAdapter(SchemeEditActivity_new.this, TagGvAdapter.TYPE_MULTIPLE);
        typeGv.setAdapter(gvAdapter_leixing);
        gvAdapter_kemu = new TagGvAdapter(SchemeEditActivity_new.this, TagGvAdapter.TYPE_MULTIPLE);
        kemuGv.setAdapter(gvAdapter_kemu);

        kemuDialog();
        shengfenDialog();
        List<String> xingzhiList =new ArrayList<>();
        xingzhiList.add("不限");
        xingzhiList.add("公办");
        xingzhiList.add("民办");

        List<String> testeList = new ArrayList<>();
        testeList.add("不限");
        testeList.add("双一流");
        testeList.add("985");
        testeList.add("211");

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
        gvAdapter_tese.setDatas(testeList);
        gvAdapter_leixing.setDatas(leixingList);
        // On Done, each adapter's selection is stored and joined into a comma-separated string.
        // The separator is added only once the string is non-empty, and "不限" adds nothing, so
        // {0:"不限"} gives "" and {2:"985",3:"211"} gives "985,211".
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedDatas_area = gvAdapter_area.getSelectedDatas();
                selectedDatas_subject = gvAdapter_kemu.getSelectedDatas();
                selectedDatas_lx = gvAdapter_leixing.getSelectedDatas();
                selectedDatas_xz = gvAdapter_xingzhi.getSelectedDatas();
                selectedDatas_ts = gvAdapter_tese.getSelectedDatas();


                //省份赋值
                provinceName = new StringBuffer("");
                // Province uses each selected region's name.
                for (Map.Entry<Integer, CnRegion> entry : gvAdapter_area.getSelectedDatas().entrySet()) {
                    provinceName.append(provinceName.toString().equals("") ? "" : ",").append(entry.getValue().getRegionName().equals("不限") ? "" : entry.getValue().getRegionName());
                }

                // 科目类别赋值
                subjectTypeStr = new StringBuilder("");
                subjectType = new StringBuilder("");
                // Subject names go into subjectTypeStr, which is what getDatas sends.
                for (Map.Entry<Integer, String> entry : gvAdapter_kemu.getSelectedDatas().entrySet()) {
                    subjectTypeStr.append(subjectTypeStr.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());



                    //类型赋值
                    for (int i =0; kemulist != null && i < kemulist.size(); i++){
                        // The name is matched against kemulist to append that item's value to
                        // subjectType; the null check lets Done run before kemuDialog has
                        // answered, in which case subjectType stays empty.
                        if (kemulist.get(i).getName().equals(entry.getValue())){
                            subjectType.append(subjectType.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : kemulist.get(i).getValue());
                        }
                    }



                }

                //学校性质赋值
                schoolNature_xz = new StringBuffer("");
                for (Map.Entry<Integer, String> entry : gvAdapter_xingzhi.getSelectedDatas().entrySet()) {
                    schoolNature_xz.append(schoolNature_xz.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }

                //学校特色赋值
                universityTag_ts = new StringBuffer("");
                for (Map.Entry<Integer, String> entry : gvAdapter_tese.getSelectedDatas().entrySet()) {
                    universityTag_ts.append(universityTag_ts.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }

                //学校类型 lx
                universityType_lx = new StringBuffer("");
                for (Map.Entry<Integer, String> entry : gvAdapter_leixing.getSelectedDatas().entrySet()) {
                    universityType_lx.append(universityType_lx.toString().equals("") ? "" : ",").append(entry.getValue().equals("不限") ? "" : entry.getValue());
                }

                // A new filter restarts at page 1 and turns load-more back on before fetching,
                // then the drawer closes.
                page =1;
                refreshView.setEnableLoadMore(true);
                getDatas();
                drawerLayout.closeDrawer(drawerLl);
            }
        });

        // Reset clears only the grids; the stored maps and filter strings stay as they were until
        // Done is pressed.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gvAdapter_kemu.reset();
                gvAdapter_area.reset();
                gvAdapter_xingzhi.reset();
                gvAdapter_tese.reset();
                gvAdapter_leixing.reset();
            }
        });

    }

    /**
     * Asks for dictionary items of type "subject_new" and treats status 1 as success. The grid
     * list has "不限" first and then each item name, so grid position n matches kemulist item n-1.
     */
    private void kemuDialog(){
        Service_128Request request = new Service_128Request();
        Service_128Request.BodyBean bean = new Service_128Request.BodyBean();
        bean.setType("subject_new");
        request.setBody(bean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface128(request), SchemeEditActivity_new.this, new HttpUtils.HttpCallBack<Service_128Response>() {
            @Override
            public void success(Service_128Response response) {
                if (response.getHead().getStatus() == 1){
                    kemulist = new ArrayList<>();
                    kemulist = response.getBody().getDictionaryItems();

                    List<String> kemuList = new ArrayList<>();
                    kemuList.add("不限");
                    for (int i =0; i < kemulist.size(); i++){
                        kemuList.add(kemulist.get(i).getName());
                    }
                    // When the school province name contains "浙江", items whose names contain "技术"
                    // are removed from kemulist after the grid list was built. Those subjects
                    // still appear in the grid, but Done finds no value for them. j-- keeps the
                    // loop on the item that moved into the freed index.
                    if (SharePreferenceUtil.getUserInfo().getSchoolProvinceName().contains("浙江")){
                        for (int j = 0; j < kemulist.size(); j++){
                            if (kemulist.get(j).getName().contains("技术")){
                                kemulist.remove(kemulist.get(j));
                                kemulist.remove("技术");
                                j--;
                            }
                        }
                    }
                    // Clears any subject filter string set before this response, so the next
                    // getDatas sends no subject until Done runs again.
                    subjectTypeStr = new StringBuilder("");

                    gvAdapter_kemu.setDatas(kemuList);
                }else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }

            }

            // A network error leaves the kemu grid empty and shows nothing.
            @Override
            public void error(Throwable e) {

            }
        },false);
    }

    /**
     * The scheme being edited. It is null until the mode branch or the 145 response sets it, and
     * save, preview and onActivityResult all work on this one object.
     */
    Service_145Response.BodyBean.SchemeBean schemeBean ;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == 1324){
                if (data.getParcelableExtra("EDITBACK_RETURN")==null){
                    return;
                }
                schemeBean = data.getParcelableExtra("EDITBACK_RETURN");
                rvAdapter.setSelectDatas(schemeBean.getSchemeNewPlanSpecialityInfos());
            }
        }
    }

    /**
     * Fetches the region list for the area grid with an fId of 1 and a level of "1"; on failure
     * the grid stays empty.
     */
    private void shengfenDialog(){
        Service_101Request request = new Service_101Request();
        Service_101Request.RequestBody body = new Service_101Request.RequestBody();
        body.setFId(1L);
        body.setLevel("1");
        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface101(request), SchemeEditActivity_new.this, new HttpUtils.HttpCallBack<Service_101Response>() {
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
        },false);
    }


    /**
     * Sends schemeId, the service step and the founder from schemeBean. The picks, renumbered by
     * getUpDate, are converted by ClassToClass into the 146 item type. Success shows a toast and
     * closes the screen, a non-1 status shows the server message, and a network error is silent.
     */
    private void saveScheme() {
        Service_146Request request = new Service_146Request();
        Service_146Request.BodyBean bean = new Service_146Request.BodyBean();
        Service_146Request.BodyBean.SchemeBean schemeBeans1 = new Service_146Request.BodyBean.SchemeBean();
        schemeBeans1.setId(schemeId);
        schemeBeans1.setServiceStep(schemeBean.getServiceStep());
        schemeBeans1.setFounder(schemeBean.getFounder());
        schemeBeans1.setSchemeNewPlanSpecialityInfos(ClassToClass.NewGaokaoBeanToUpdata(getUpDate(schemeBean)));
        bean.setScheme(schemeBeans1);
        request.setBody(bean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface146(request), this, new HttpUtils.HttpCallBack<Service_146Response>() {
            @Override
            public void success(Service_146Response response) {
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    SchemeEditActivity_new.this.finish();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        },true);
    }

    /**
     * Changes the bean passed in and returns that same bean: its item list becomes the adapter's
     * selected list, numbered by position as one-based strings, so three picks get orderNum "1",
     * "2" and "3".
     */
    private Service_145Response.BodyBean.SchemeBean getUpDate(Service_145Response.BodyBean.SchemeBean schemeBean) {
        schemeBean.setSchemeNewPlanSpecialityInfos(rvAdapter.getSelectedList());
        for (int i = 0; i < schemeBean.getSchemeNewPlanSpecialityInfos().size(); i++) {
            schemeBean.getSchemeNewPlanSpecialityInfos().get(i).setOrderNum(String.valueOf(i + 1));
        }
        return schemeBean;
    }


    /**
     * LIST mode only: reads the id, fetches the scheme and seeds the adapter's picks, then loads
     * the first list page, so the list arrives after the selection is known.
     */
    private void getSelectedNetDatas() {
        schemeId = getIntent().getStringExtra(NEW_EDIT_FORM_ID);
        Service_145Request request = new Service_145Request();
        Service_145Request.BodyBean bean = new Service_145Request.BodyBean();
        bean.setSchemeId(schemeId);
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface145(request), SchemeEditActivity_new.this, new HttpUtils.HttpCallBack<Service_145Response>() {
            @Override
            public void success(Service_145Response response) {
                if (response.getHead().getStatus() == 1) {
                    schemeBean = response.getBody().getScheme();
                    rvAdapter.setSelectDatas(schemeBean.getSchemeNewPlanSpecialityInfos());
                    getDatas();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        },true);
    }

    /**
     * Builds the list request from the five current filter strings; the page number is passed to
     * newInterface144 apart from the body.
     */
    private void getDatas() {
        Service_144Request request = new Service_144Request();
        Service_144Request.BodyBean bean = new Service_144Request.BodyBean();

        //多选赋值
        bean.setProvinceName(provinceName.toString());
        bean.setSchoolNature(schoolNature_xz.toString());
        bean.setUniversityTag(universityTag_ts.toString());
        bean.setUniversityType(universityType_lx.toString());
        bean.setSubjectType(subjectTypeStr.toString());

        request.setBody(bean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface144(request, page), SchemeEditActivity_new.this, new HttpUtils.HttpCallBack<Service_144Response>() {
            @Override
            public void success(Service_144Response response) {
                if (response.getHead().getStatus() == 1) {
                    // Page 1 replaces the list and later pages append to it. Reaching the last
                    // page turns load-more off, and a pull-to-refresh or a filter turns it back on.
                    if (page == 1) {
                        rvAdapter.setDatas(ClassToClass.NewGaokaoBeanToUpdata_yxhq(response.getBody().getPage().getList()));
                    } else {
                        if (response.getBody().getPage().isLastPage()) {
                            refreshView.setEnableLoadMore(false);
                            ToastUtil.show("到达最后一页了~");
                        }
                        rvAdapter.addDatas(ClassToClass.NewGaokaoBeanToUpdata_yxhq(response.getBody().getPage().getList()));
                    }
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
                // Ends both indicators whichever one started the call, including for a non-1
                // status, where the list is left unchanged.
                stopRefresh();
            }

            @Override
            public void error(Throwable e) {
                // A network error also ends both indicators and steps the page back. Apart from
                // that it is silent, and the list keeps its previous data.
                if (page > 1) {
                    page--;
                }
                stopRefresh();
            }
        },true);
    }

    /**
     * Finishes both indicators because getDatas serves refresh, load-more and direct calls alike,
     * and the callback does not know which one started it.
     */
    private void stopRefresh() {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
    }

    /**
     * Looks up the university id by name and opens its detail page in ContentWebActivity. The
     * second callback is empty, so a failed lookup opens nothing.
     */
    @Override
    public void OnSchoolItemShow(int position, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean selected) {
        HttpUtils.getUniversityId(selected.getUniversityName(), SchemeEditActivity_new.this, new CallBack<String>() {
            @Override
            public void callBack(String o) {
                startActivity(new Intent(SchemeEditActivity_new.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(o)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String o) {

            }
        });
    }




    @Override
    public void OnFItemClick(int position, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean selected) {

    }

    /**
     * Works like OnSchoolItemShow for a speciality: the id is looked up by speciality name and its
     * detail page is opened, while a failed lookup does nothing.
     */
    @Override
    public void OnMajorItemShow(int position_father, int position_child, Service_133Response.BodyBean.BasicSpecialityinfosBean selected) {
        HttpUtils.getSpecialityId(selected.getSpecialityName(), SchemeEditActivity_new.this, new CallBack<String>() {
            @Override
            public void callBack(String o) {
                startActivity(new Intent(SchemeEditActivity_new.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(o)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String o) {

            }
        });
    }


}

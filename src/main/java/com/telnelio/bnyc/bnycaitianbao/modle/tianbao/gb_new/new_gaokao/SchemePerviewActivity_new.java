/*
 * Shows a new-gaokao volunteer scheme as an ordered, draggable list of university and major
 * entries, and saves the reordered list to the server. The scheme either comes in the intent (edit
 * form type) or is fetched by id through interface 145. In both cases its entry list is handed to
 * SchemePerviewRvAdapter_new, whose list order then counts as the scheme order. Drag moves swap
 * entries in the adapter and report back here. getUpDate renumbers orderNum from list position
 * before the scheme is returned to the caller through setResult or posted through interface 146.
 * schemeBean and rvAdapter are set in initData and read by the back, save and reorder paths.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_146Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_146Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ClassToClass;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.List;

/**
 * 新高考志愿预览
 */
public class SchemePerviewActivity_new extends BaseActivity implements SchemePerviewRvAdapter_new.OnSchemePerviewRvListener<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean>, DragRvItemTouchHelper.onStartDragListener{
    //传入方式 数据传入
    public static final String NEW_PERVIEW_FORM_DATA = "NEW_PERVIEW_DATA";
    /**
     * Form-type value stored under NEW_PERVIEW_FORM_TYPE meaning the caller passes the whole
     * scheme under NEW_PERVIEW_FORM_DATA, together with its id under NEW_PERVIEW_FORM_ID.
     */
    public static final int NEW_PERVIEW_FORM_EDIT = 1;

    //传入方式 id传入
    public static final String NEW_PERVIEW_FORM_ID = "NEW_PERVIEW_ID";
    /**
     * Default form type: only the id extra is passed, and the scheme is loaded over the network by
     * getNetDatas.
     */
    public static final int NEW_PERVIEW_FORM_LIST = 0;
    public static final String NEW_PERVIEW_FORM_TYPE = "NEW_PERVIEW_FORM_TYPE";


    public static final String NEW_SERVICE_TYPE = "NEW_SERVICE_TYPE";
    /**
     * Set once in initData from the intent; it decides whether the list comes from the intent or
     * from the network.
     */
    private int form_type = NEW_PERVIEW_FORM_LIST;
    /**
     * Sent as the scheme id by saveScheme; it stays empty until initData or getNetDatas reads the
     * id extra.
     */
    public String schemeId = "";
    /**
     * Null until the intent data or the 145 response supplies it; editBack does nothing while it
     * is null.
     */
    Service_145Response.BodyBean.SchemeBean schemeBean;
    SchemePerviewRvAdapter_new rvAdapter;


    private AppCompatImageView backImg; // 返回
    private AppCompatTextView studentInfoTv;//高考时的用户信息
    private RecyclerView rv;
    private AppCompatTextView selectNumTv;//已经选择几所学校
    private Button doneBtn;//完成按钮
    private boolean isOver = false;//是否已完成
    private String service_type = "";//服务类型

    /**
     * 用来布局适配器的 Manager 啊
     */
    private LinearLayoutManager rvManager;
    /**
     * 控制拖动效果啊的
     */
    private ItemTouchHelper rvTouchHelper;

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_perview;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        rv = findViewById(R.id.rv);
        studentInfoTv = findViewById(R.id.student_info_tv);
        selectNumTv = findViewById(R.id.select_num_tv);
        doneBtn= findViewById(R.id.done_btn);

    }

    @Override
    protected void initData() {
        String subject = "";
        // Subject type "1" selects 文科, "2" selects 理科, and any other value shows 新高考; the label is
        // followed by three tabs and the stored gaokao score.
        if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("1")){
            subject = "文科";
        }else  if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")){
            subject = "理科";
        }else {
            subject = "新高考";
        }
        studentInfoTv.setText(subject+"\t\t\t"+SharePreferenceUtil.getUserInfo().getGaokaoScore());
        service_type = getIntent().getStringExtra(NEW_SERVICE_TYPE);
        isOver = getIntent().getBooleanExtra("isOver", false);
        // When the caller passes isOver=true, the done button is hidden, so saveScheme cannot be
        // started from this screen.
        if(isOver){
            doneBtn.setVisibility(View.GONE);
        }else{
            doneBtn.setVisibility(View.VISIBLE);
        }
        //返回
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // editBack must run before finish, because a result set after finish is not
                // delivered to the calling activity.
                editBack();
                finish();
            }
        });
        // The activity is passed as both the context and the drag-start listener; setRvListener
        // then routes school clicks and move notifications back to this class.
        rvAdapter = new SchemePerviewRvAdapter_new(this , this);
        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);
        form_type  = getIntent().getIntExtra(NEW_PERVIEW_FORM_TYPE , NEW_PERVIEW_FORM_LIST);
        // On the edit path the list is filled at once. On the list path getNetDatas fills it
        // asynchronously, so the list stays empty and schemeBean stays null until the response
        // arrives.
        if (form_type == NEW_PERVIEW_FORM_EDIT) {
            schemeBean = getIntent().getParcelableExtra(NEW_PERVIEW_FORM_DATA);
            schemeId = getIntent().getStringExtra(NEW_PERVIEW_FORM_ID);
            rvAdapter.setDatas(schemeBean.getSchemeNewPlanSpecialityInfos());
            // The count comes from the list size; for example, three entries show "已填3所学校".
            selectNumTv.setText("已填"+schemeBean.getSchemeNewPlanSpecialityInfos().size() + "所学校");
        } else {
            getNetDatas();
        }
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused when the adapter holds no entries; a toast asks the user to
                // add schools and majors first.
                if(rvAdapter.getDatas() == null || rvAdapter.getDatas().size() <=0 ){
                    ToastUtil.show("请去添加院校及专业");
                    return;
                }
                saveScheme();
            }
        });
        // The helper is built around the adapter, which implements its move-and-swipe listener;
        // the ItemTouchHelper attached to rv performs the drags that startDrag begins.
        DragRvItemTouchHelper helper = new DragRvItemTouchHelper(rvAdapter);

        //创建ItemTouchHelper
        rvTouchHelper = new ItemTouchHelper(helper);
        //为RecyclerView设置ItemTouchHelper
        rvTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * 编辑返回
     */
    private void editBack() {
        // With nothing loaded no result is set, so the caller gets the default result.
        if (schemeBean == null) {
            return;
        }
        Intent intent = new Intent();
        // getUpDate changes schemeBean in place and returns it, so the result carries the current
        // on-screen order with orderNum renumbered.
        intent.putExtra("EDITBACK_RETURN", getUpDate(schemeBean));
        // Callers match on RESULT_OK and the extra "EDITBACK_RETURN".
        setResult(RESULT_OK, intent);
    }

    /**
     * 保存志愿
     */
    private void saveScheme() {
        // Builds the 146 request by copying id, founder and serviceStep, then converting the
        // renumbered entries with ClassToClass. The entries are renumbered first, so the server
        // receives the on-screen order.
        Service_146Request request = new Service_146Request();
        Service_146Request.BodyBean body = new Service_146Request.BodyBean();
        Service_146Request.BodyBean.SchemeBean  scheme1 = new Service_146Request.BodyBean.SchemeBean();
        scheme1.setId(schemeId);
        scheme1.setFounder(schemeBean.getFounder());
        scheme1.setServiceStep(schemeBean.getServiceStep());
        scheme1.setSchemeNewPlanSpecialityInfos(ClassToClass.NewGaokaoBeanToUpdata(getUpDate(schemeBean)));
        body.setScheme(scheme1);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface146(request), this, new HttpUtils.HttpCallBack<Service_146Response>() {
            @Override
            public void error(Throwable e) {
            }

            @Override
            public void success(Service_146Response response) {
                // Status 1 means success: toast, refresh, and close the screen. Any other status
                // shows the server's error message and keeps the screen open for another try.
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    rvAdapter.notifyDataSetChanged();
                    finish();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }
        } , true);
    }

    /**
     * 同步列表数据并更新志愿顺序
     */
    private Service_145Response.BodyBean.SchemeBean getUpDate(Service_145Response.BodyBean.SchemeBean bean) {

        // The adapter's current list becomes the bean's list. Each entry's orderNum is then set
        // 1-based from its index; for example, after the third entry is dragged to the top, that
        // entry gets "1" and the two below it get "2" and "3".
        bean.setSchemeNewPlanSpecialityInfos(rvAdapter.getDatas());
        for (int i = 0; i < bean.getSchemeNewPlanSpecialityInfos().size() ; i++) {
            bean.getSchemeNewPlanSpecialityInfos().get(i).setOrderNum(String.valueOf(i+1));
        }
        return bean;
    }

    /**
     *  根据方案id获取志愿数据
     */
    private void getNetDatas() {
        // The id is read from the intent here, so schemeId is also set on the list path that
        // saveScheme later uses.
        schemeId = getIntent().getStringExtra(NEW_PERVIEW_FORM_ID);
        Service_145Request request = new Service_145Request();
        Service_145Request.BodyBean body = new Service_145Request.BodyBean();
        body.setSchemeId(schemeId);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface145(request), this, new HttpUtils.HttpCallBack<Service_145Response>() {
            @Override
            public void error(Throwable e) {
            }

            @Override
            public void success(Service_145Response response) {
                if (response.getHead().getStatus() == 1) {
                    // Only a status of 1 replaces schemeBean and fills the adapter; otherwise the
                    // list stays as it was and the server message is shown.
                    schemeBean = response.getBody().getScheme();
                    selectNumTv.setText("已填"+schemeBean.getSchemeNewPlanSpecialityInfos().size() + "所学校");
                    rvAdapter.setDatas(schemeBean.getSchemeNewPlanSpecialityInfos());
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }
        } , true);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        // Called from the adapter when its drag handle is touched; the ItemTouchHelper then starts
        // dragging that row.
        rvTouchHelper.startDrag(holder);
    }

    /**
     * 显示专业介绍
     */
    @Override
    public void OnMajorItemShow(int pos, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean bean) {
        // The speciality id is looked up by name asynchronously; on success ContentWebActivity
        // opens the speciality detail URL built from that id, and the failure callback does
        // nothing.
        HttpUtils.getSpecialityId(bean.getSpecialityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String info) {
                startActivity(new Intent(SchemePerviewActivity_new.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(info)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String info) {
            }
        });

    }

    /**
     * 显示院校介绍
     */
    @Override
    public void OnSchoolItemShow(int pos, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean bean) {
        // Works like OnMajorItemShow but looks up the university id by name and opens the
        // university detail URL.
        HttpUtils.getUniversityId(bean.getUniversityName(), this,  new CallBack<String>() {
            @Override
            public void callBack(String info) {
                startActivity(new Intent(SchemePerviewActivity_new.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(info)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {
            }
        });
    }

    /**
     * 拖动排序
     */
    @Override
    public void OnItemTOClick(int fromPos, int toPos, List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> datas) {
        //排序后 修改数据
        schemeBean.setSchemeNewPlanSpecialityInfos(datas);
    }
}

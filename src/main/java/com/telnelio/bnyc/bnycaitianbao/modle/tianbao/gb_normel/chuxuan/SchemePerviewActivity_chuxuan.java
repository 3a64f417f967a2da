/*
 * Shows a scheme as a draggable list of schools and can post it back to the server as the saved
 * scheme. The starting intent chooses the source: in edit mode the scheme arrives as a parcelable
 * extra, and otherwise it is fetched by id through interface 118. Either way the scheme is kept in
 * schemeBean, whose school list feeds the adapter. The done button renumbers that list and posts
 * it through interface 120. Tapping a school resolves its id by name and opens its detail page in
 * ContentWebActivity, and row drags go through the ItemTouchHelper built in initData.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_120Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_120Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.List;

public class SchemePerviewActivity_chuxuan extends BaseActivity implements SchemePerviewRvAdapter_chuxuan.OnSchemePerviewRvListener<String>, DragRvItemTouchHelper.onStartDragListener {
    /**
     * Intent extra keys and the two form-type values. LIST makes initData fetch the scheme by id;
     * EDIT makes it read the scheme from CHUXUAN_PERVIEW_FORM_DATA.
     */
    public static final String CHUXUAN_PERVIEW_FORM_TYPE = "CHUXUAN_PERVIEW_FORM_TYPE";
    public static final int CHUXUAN_PERVIEW_FORM_LIST = 0;
    public static final int CHUXUAN_PERVIEW_FORM_EDIT = 1;
    public static final String CHUXUAN_PERVIEW_FORM_ID = "CHUXUAN_PERVIEW_ID";
    public static final String CHUXUAN_PERVIEW_FORM_DATA = "CHUXUAN_PERVIEW_DATA";
    private int form_type = CHUXUAN_PERVIEW_FORM_LIST;
    /**
     * Filled from the CHUXUAN_PERVIEW_FORM_ID extra, and only on the list path.
     */
    public String schemeId = "";

    private AppCompatImageView backImg;
    private androidx.appcompat.widget.AppCompatTextView studentInfoTv;

    private androidx.appcompat.widget.AppCompatTextView selectNumTv;
    private RecyclerView rv;
    SchemePerviewRvAdapter_chuxuan rvAdapter;
    private LinearLayoutManager rvManager;
    private ItemTouchHelper rvTouchHelper;
    private Button doneBtn;

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_perview;
    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        rv = (RecyclerView) findViewById(R.id.rv);
        studentInfoTv = (AppCompatTextView) findViewById(R.id.student_info_tv);
        selectNumTv = (AppCompatTextView) findViewById(R.id.select_num_tv);

        doneBtn = (Button) findViewById(R.id.done_btn);
    }

    @Override
    protected void initViewBefore() {

    }

    /**
     * The scheme being shown. It is set from the intent or the 118 response and is changed in
     * place before saving.
     */
    Service_118Response.BodyBean.SchemeBean schemeBean;
    private boolean isOver = false;

    @Override
    protected void initData() {
        studentInfoTv.setText(CommonUtil.getSubject() + "\t\t\t" + SharePreferenceUtil.getUserInfo().getGaokaoScore());
        // When the isOver extra is true the done button is hidden, so the scheme can be viewed and
        // dragged but not saved from this screen.
        isOver = getIntent().getBooleanExtra("isOver", false);
        if (isOver) {
            doneBtn.setVisibility(View.GONE);
        } else {
            doneBtn.setVisibility(View.VISIBLE);
        }
        // The adapter is attached before any data exists; rows appear later when setDatas is
        // called.
        rvAdapter = new SchemePerviewRvAdapter_chuxuan(this, this);
        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);
//        设置返回按钮点击
        backImg.setOnClickListener(v -> {
            finish();
        });
//        根据来源判断
        // 0-来自列表，1-来自编辑
        form_type = getIntent().getIntExtra(CHUXUAN_PERVIEW_FORM_TYPE, SchemePerviewActivity_chuxuan.CHUXUAN_PERVIEW_FORM_LIST);
        // Edit mode needs the parcelable extra to be present, because its school list is read
        // immediately.
        if (form_type == CHUXUAN_PERVIEW_FORM_EDIT) {
//            来自编辑界面携带数据
            schemeBean = getIntent().getParcelableExtra(CHUXUAN_PERVIEW_FORM_DATA);
            rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
            selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
        } else {
//            来自于列表
            getNetDatas();
        }
//        设置返回按钮点击
        backImg.setOnClickListener(v -> {
            finish();
        });
//        设置完成按钮点击
        doneBtn.setOnClickListener(v -> {
            // Saving is refused with a toast when the list is null or empty.
            if (rvAdapter.getDatas() == null || rvAdapter.getDatas().size() <= 0) {
                ToastUtil.show("请去添加院校及专业");
            } else {
                saveScheme();
            }
        });
//        初始化itemTouch事件
        ItemTouchHelper.Callback callback = new DragRvItemTouchHelper(rvAdapter);
        rvTouchHelper = new ItemTouchHelper(callback);
        rvTouchHelper.attachToRecyclerView(rv);
    }

    private void saveScheme() {
        Service_120Request request = new Service_120Request();
        Service_120Request.BodyBean bodyBean = new Service_120Request.BodyBean();

        schemeBean.setFounder("1");
        // Order numbers are rewritten from the current list order, starting at 1. For example,
        // three schools get "1", "2" and "3", so the server receives the order left by dragging.
        for (int i = 0; i < schemeBean.getSchemeUniversityInfo().size(); i++) {
            schemeBean.getSchemeUniversityInfo().get(i).setOrderNum(String.valueOf(i + 1));
        }
        bodyBean.setScheme(schemeBean);
        request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface120(request), this, new HttpUtils.HttpCallBack<Service_120Response>() {
            @Override
            public void success(Service_120Response response) {
                // Status 1 leads to a toast, a redraw and closing the screen. Any other status
                // shows the server's error message. A failed request shows nothing, because error
                // is empty.
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    rvAdapter.notifyDataSetChanged();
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

    private void getNetDatas() {
//        获取传过来的id
        schemeId = getIntent().getStringExtra(CHUXUAN_PERVIEW_FORM_ID);
        Service_118Request request = new Service_118Request();
        Service_118Request.BodyBean bodyBean = new Service_118Request.BodyBean();
        bodyBean.setSchemeId(schemeId);
        request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface118(request), this, new HttpUtils.HttpCallBack<Service_118Response>() {
            @Override
            public void success(Service_118Response response) {
                if (response.getHead().getStatus() == 1) {
                    // The response's scheme replaces schemeBean, so a later save posts this
                    // object.
                    schemeBean = response.getBody().getScheme();
                    selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
                    rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    @Override
    public void OnItemOpenClick(int position, String bean) {

    }

    @Override
    public void OnItemTOClick(int pos, int itemPos, List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> schemeUniversityInfo) {
        // The adapter reports the reordered list here. Storing it in schemeBean is what lets
        // saveScheme send the new order.
        schemeBean.setSchemeUniversityInfo(schemeUniversityInfo);
    }

    @Override
    public void OnSchoolItemShow(int pos, Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data) {
        // Looks the school up in two steps: its name is turned into an id, and only the success
        // callback opens the detail page. The failure callback does nothing.
        HttpUtils.getUniversityId(data.getUniversityName(), this, new CallBack<String>() {
                    @Override
                    public void callBack(String value) {
                        startActivity(new Intent(SchemePerviewActivity_chuxuan.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(value)));
                    }
                },
                new CallBack<String>() {
                    @Override
                    public void callBack(String value) {
                    }
                });
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Passes the row to the ItemTouchHelper so a drag starts when a row asks for one.
        rvTouchHelper.startDrag(viewHolder);
    }
}

/*
 * Shows one scheme's universities in a list the user can reorder by dragging, and lets them save
 * it or hand it back. initData picks the source from the intent: an edit form carries the scheme
 * as a parcelable extra, and otherwise the scheme is fetched by id through service 117. The
 * adapter's reorder callback replaces the scheme's university list. The back button and the done
 * button both renumber that list with getUpdate before passing it on: back returns it as an
 * activity result, done sends it as a service 122 request. schemeBean is the shared state and
 * stays null until one of the two sources fills it.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_122Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_122Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.List;

/**
 * 类描述：方案预览界面
 */
public class SchemePerviewActivity_zhonggao extends BaseActivity implements SchemePerviewRvAdapter_zhonggao.OnSchemePerviewRvListener<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean>, DragRvItemTouchHelper.onStartDragListener {

    //表单类型。0表示正常的AI方案单，1表示编辑的单子
    private int form_type = ZHONGGAO_PERVIEW_FORM_LIST;
    /**
     * These extra keys and form-type values are read in initData. A caller sending EDIT must put
     * the scheme under FORM_DATA, and a caller sending LIST must put the id under FORM_ID.
     */
    public static final String ZHONGGAO_PERVIEW_FORM_TYPE = "AI_PERVIEW_FORM_TYPE";
    public static final int ZHONGGAO_PERVIEW_FORM_LIST = 0;
    public static final int ZHONGGAO_PERVIEW_FORM_EDIT = 1;
    public static final String ZHONGGAO_PERVIEW_FORM_ID = "ZHONGGAO_PERVIEW_ID";
    public static final String ZHONGGAO_PERVIEW_FORM_DATA = "ZHONGGAO_PERVIEW_DATA";
    /**
     * Filled only in getNetDatas, from the FORM_ID extra.
     */
    public String schemeId = "";
    /**
     * Taken from the "isOver" extra; when true the done button is hidden, so the scheme cannot be
     * saved from this screen.
     */
    private boolean isOver = false;

    private AppCompatImageView backImg;
    private RecyclerView rv;

    SchemePerviewRvAdapter_zhonggao rvAdapter;
    private LinearLayoutManager rvManager;
    private ItemTouchHelper rvTouchHelper;
    private AppCompatTextView studentInfoTv;
    private AppCompatTextView selectNumTv;
    private Button doneBtn;
    /**
     * The scheme being shown. It is null until the edit extra or the network response sets it,
     * which is why getUpdate checks for null.
     */
    Service_117Response.BodyBean.SchemeBean schemeBean;


    @Override
    protected void initViewBefore() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_perview;
    }

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        rv = findViewById(R.id.rv);
        studentInfoTv = findViewById(R.id.student_info_tv);
        selectNumTv = findViewById(R.id.select_num_tv);
        doneBtn = findViewById(R.id.done_btn);
    }

    @Override
    protected void initData() {
        // The subject and the gaokao score are shown on one line, separated by three tabs.
        studentInfoTv.setText(CommonUtil.getSubject() + "\t\t\t" + SharePreferenceUtil.getUserInfo().getGaokaoScore());

        isOver = getIntent().getBooleanExtra("isOver", false);

        if (isOver) {
            doneBtn.setVisibility(View.GONE);
        } else {
            doneBtn.setVisibility(View.VISIBLE);
        }

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editBack sets the result before finish is called, so the caller receives the
                // renumbered scheme.
                editBack();
                finish();
            }
        });

        rvAdapter = new SchemePerviewRvAdapter_zhonggao(SchemePerviewActivity_zhonggao.this, SchemePerviewActivity_zhonggao.this);
        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        // The activity receives the adapter's item clicks and its reorder callbacks.
        rvAdapter.setRvListener(SchemePerviewActivity_zhonggao.this);

        // A missing extra falls back to LIST, which loads the scheme from the network.
        form_type = getIntent().getIntExtra(ZHONGGAO_PERVIEW_FORM_TYPE, ZHONGGAO_PERVIEW_FORM_LIST);
        if (form_type == ZHONGGAO_PERVIEW_FORM_EDIT) {
            // Edit mode needs the parcelable scheme under FORM_DATA, because its university list
            // is used straight away.
            schemeBean = getIntent().getParcelableExtra(ZHONGGAO_PERVIEW_FORM_DATA);
            rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
            selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
        } else {
            getNetDatas();
        }

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scheme is saved only when the list holds at least one school; an empty or
                // null list shows a toast instead.
                if (rvAdapter.getDatas() != null && rvAdapter.getDatas().size() > 0) {
                    saveScheme();
                } else {
                    ToastUtil.show("请去添加院校及专业");
                }
            }
        });

        // The callback wraps the adapter so that drag moves reach it, and the ItemTouchHelper
        // attached here performs drags begun through startDrag.
        DragRvItemTouchHelper callback = new DragRvItemTouchHelper(rvAdapter);
        rvTouchHelper = new ItemTouchHelper(callback);
        rvTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * Returns the renumbered scheme under "EDITBACK_RETURN" with RESULT_OK. If the scheme
     * has not loaded yet, the extra holds null.
     */
    private void editBack() {
        Intent intent = new Intent();
        intent.putExtra("EDITBACK_RETURN", getUpdate(schemeBean));
        setResult(RESULT_OK, intent);
    }

    private void saveScheme() {
        Service_122Request model_request = new Service_122Request();
        Service_122Request.BodyBean body = new Service_122Request.BodyBean();
        body.setScheme(getUpdate(schemeBean));
        model_request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface122(model_request), SchemePerviewActivity_zhonggao.this, new HttpUtils.HttpCallBack<Service_122Response>() {
            @Override
            public void success(Service_122Response model) {
                // Status 1 means the save succeeded. The screen then closes without setting a
                // result, unlike the back button.
                if (model.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    rvAdapter.notifyDataSetChanged();
                    finish();
                } else {
                    ToastUtil.show(model.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    /**
     * Rewrites each school's orderNum to its one-based position in the current list, changing the
     * beans in place and returning the same object. For example, a list holding schools A, B and C
     * gets "1", "2" and "3" in that order. A null scheme or a null list is returned unchanged.
     */
    private Service_117Response.BodyBean.SchemeBean getUpdate(Service_117Response.BodyBean.SchemeBean schemeBean) {
        if (schemeBean != null && schemeBean.getSchemeUniversityInfo() != null) {
            for (int i = 0; i < schemeBean.getSchemeUniversityInfo().size(); i++) {
                Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean schoolBean = schemeBean.getSchemeUniversityInfo().get(i);
                schoolBean.setOrderNum(String.valueOf(i + 1));
            }
        }
        return schemeBean;
    }

    private void getNetDatas() {
        // The request body carries only the scheme id taken from the intent.
        schemeId = getIntent().getStringExtra(ZHONGGAO_PERVIEW_FORM_ID);
        Service_117Request requestModel = new Service_117Request();
        Service_117Request.BodyBean body = new Service_117Request.BodyBean();
        body.setSchemeId(schemeId);
        requestModel.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface117(requestModel), this, new HttpUtils.HttpCallBack<Service_117Response>() {
            @Override
            public void success(Service_117Response model) {
                if (model.getHead().getStatus() == 1) {
                    // On success the fetched scheme replaces schemeBean, and both the count label
                    // and the adapter use its university list.
                    schemeBean = model.getBody().getScheme();
                    selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
                    rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
                } else {
                    ToastUtil.show(model.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        // Forwards a drag that starts on a row to the ItemTouchHelper created in initData.
        rvTouchHelper.startDrag(holder);
    }

    @Override
    public void OnMajorItemShow(int position, int childPosition, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean schemeFinalSpecialityInfoListBean) {
        // Resolves the speciality id from its name, then opens the major detail page in
        // ContentWebActivity; the failure callback does nothing.
        HttpUtils.getSpecialityId(schemeFinalSpecialityInfoListBean.getSpecialityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String id) {
                startActivity(new Intent(SchemePerviewActivity_zhonggao.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(id)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String callBack) {

            }
        });
    }

    @Override
    public void OnSchoolItemShow(int position, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean schemeUniversityInfoBean) {
        // Resolves the university id from its name and opens the university detail page; failures
        // are ignored.
        HttpUtils.getUniversityId(schemeUniversityInfoBean.getUniversityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String id) {
                startActivity(new Intent(SchemePerviewActivity_zhonggao.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(id)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String id) {

            }
        });
    }

    @Override
    public void OnItemTOClick(int fromPosition, int toPosition, List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        // Points schemeBean at the adapter's reordered list, so that getUpdate numbers the schools
        // in their new order.
        schemeBean.setSchemeUniversityInfo(datas);
    }


}

/*
 * Shows a scheme's school entries in order, lets the user drag them into a new order, and saves
 * that order. It opens in one of two ways: from the edit screen, with the programme passed in the
 * intent, or from a list, with only a scheme id, in which case it loads the programme from the
 * server. initData picks the source from the form type extra, fills schemeBean and the adapter,
 * and finally attaches an ItemTouchHelper that wraps the adapter in DragRvItemTouchHelper.
 * Reordered lists come back through OnItemTOClick and are written into schemeBean, and the done
 * button posts schemeBean with request 119. The boolean "isOver" extra hides the done button, so
 * no save can start from here.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_119Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_119Response;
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
 * 机会点--方案--预览
 */
public class SchemePerviewActivity_jihuidian extends BaseActivity implements SchemePerviewRvAdapter_jihuidian.OnSchemePerviewRvListener<String>, DragRvItemTouchHelper.onStartDragListener {


    /**
     * Intent extra keys shared with callers; the edit screen sends the form type and the programme
     * data.
     */
    public static final String JIHUIDIAN_PERVIEW_FORM_TYPE = "JIHUIDIAN_PERVIEW_FORM_TYPE";
    public static final String JIHUIDIAN_PERVIEW_FORM_DATA = "JIHUIDIAN_PERVIEW_DATA";
    public static final String JIHUIDIAN_PERVIEW_FORM_ID = "JIHUIDIAN_PERVIEW_ID";
    /**
     * When the form type extra is missing, LIST (0) is the default, and that leads to a network
     * load by scheme id.
     */
    public static final int JIHUIDIAN_PERVIEW_FORM_LIST = 0;
    public static final int JIHUIDIAN_PERVIEW_FORM_EDIT = 1;
    private int form_type = JIHUIDIAN_PERVIEW_FORM_LIST;// 列表的预览还是 编辑的预览


    private AppCompatImageView backImg;
    private RecyclerView rv;
    private AppCompatTextView studentInfoTv;
    private AppCompatTextView selectNumTv;
    private LinearLayoutManager rvManager;
    SchemePerviewRvAdapter_jihuidian rvAdapter;
    private Button doneBtn;
    /**
     * The programme shown and saved here. It is null until filled from the intent or from the
     * load, and every reorder replaces its entry list.
     */
    Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean schemeBean;
    public String schemeId = "";
    /**
     * Set from the intent; when it is true the done button is hidden.
     */
    private boolean isOver = false;
    /**
     * Created at the end of initData; startDrag forwards to it, so a drag can begin only after
     * initData has run.
     */
    private ItemTouchHelper rvTouchHelper;
    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        rv = findViewById(R.id.rv);
        studentInfoTv = findViewById(R.id.student_info_tv);
        selectNumTv = findViewById(R.id.select_num_tv);
        doneBtn = findViewById(R.id.done_btn);

    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_perview;
    }

    @Override
    protected void initData() {
        isOver = getIntent().getBooleanExtra("isOver",false);
        if (isOver){
        doneBtn.setVisibility(View.GONE);}else {
            doneBtn.setVisibility(View.VISIBLE);
        }

        studentInfoTv.setText(String.format("%s\t\t\t%s", CommonUtil.getSubject(), SharePreferenceUtil.getUserInfo().getGaokaoScore()));
        rvAdapter = new SchemePerviewRvAdapter_jihuidian(this,this);
        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);
        backImg.setOnClickListener((view) -> finish());
        // Read after the adapter is set up, so both branches below can fill it straight away.
        form_type = getIntent().getIntExtra(JIHUIDIAN_PERVIEW_FORM_TYPE, JIHUIDIAN_PERVIEW_FORM_LIST);
        if (form_type == JIHUIDIAN_PERVIEW_FORM_EDIT) {
            // Edit path: the programme comes as a parcelable extra and is shown without a request.
            // The count label follows its size; for example, 5 entries read "已填5所学校".
            schemeBean = getIntent().getParcelableExtra(JIHUIDIAN_PERVIEW_FORM_DATA);
            rvAdapter.setDatas(schemeBean.getBaseStudentOpportunity());
            selectNumTv.setText("已填" + schemeBean.getBaseStudentOpportunity().size() + "所学校");
        } else {
            getNetDatas();
        }


        backImg.setOnClickListener(view -> {
            finish();
        });


        doneBtn.setOnClickListener(view -> {
            saveScheme();
        });

        // The drag helper wraps the same adapter instance, so moves act on the list that was just
        // handed to it.
        DragRvItemTouchHelper rvOnItemTouchListener = new DragRvItemTouchHelper(rvAdapter);
        rvTouchHelper = new ItemTouchHelper(rvOnItemTouchListener);
        rvTouchHelper.attachToRecyclerView(rv);
    }


    /**
     * 保存方案信息。
     *
     */

    private void saveScheme() {
        // Sends schemeBean exactly as it is now, in the order left by the latest drag; unlike the
        // edit screen, this screen stays open after saving.
        Service_119Request service_112Request = new Service_119Request();
        Service_119Request.BodyBean bodyBean = new Service_119Request.BodyBean();
        bodyBean.setBaseStudentOpportunityProgramme(schemeBean);
        service_112Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface119(service_112Request),
                this, new HttpUtils.HttpCallBack<Service_119Response>() {
                    @Override
                    public void success(Service_119Response response) {
                        // Status 1 only shows a success toast; any other status shows the server's
                        // error message.
                        if (response.getHead().getStatus() == 1) {
                            ToastUtil.show("保存成功");
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                    }
                }, true);
    }


    /**
     * 根据schemeId获取方案数据
     */
    private void getNetDatas() {
        // The id is read only on this list path; the edit path never sets schemeId.
        schemeId = getIntent().getStringExtra("JIHUIDIAN_SCHEMEID");
        Service_114Request requestBean = new Service_114Request();
        Service_114Request.BodyBean bodyBean = new Service_114Request.BodyBean();
        bodyBean.setOpportunityProgrammeId(schemeId);
        requestBean.setBody(bodyBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface114(requestBean),
                this, new HttpUtils.HttpCallBack<Service_114Response>() {
                    @Override
                    public void success(Service_114Response response) {
                        // On status 1 the programme is kept, the filled-school count is updated,
                        // and its entry list goes to the adapter; otherwise only the server's
                        // message is shown.
                        if (response.getHead().getStatus() == 1) {
                            schemeBean = response.getBody().getBaseStudentOpportunityProgramme();
                            selectNumTv.setText("已填" + schemeBean.getBaseStudentOpportunity().size() + "所学校");
                            rvAdapter.setDatas(schemeBean.getBaseStudentOpportunity());
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                    }
                }, true);
    }



    /**
     * The adapter passes its whole reordered list. Storing it in schemeBean makes the next save
     * send the new order; the two positions are not used.
     */
    @Override
    public void OnItemTOClick(int position, int toPos, List<Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean> datas) {
        schemeBean.setBaseStudentOpportunity(datas);
    }

    @Override
    public void OnSchoolItemShow(int position,Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data) {
        // Looks up the university id by name, then opens a web page with the detail URL built from
        // that id; a failed lookup does nothing.
        HttpUtils.getUniversityId(data.getUniversityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemePerviewActivity_jihuidian.this,ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL,ReaderApi.getYuanxiaoXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {

            }
        });
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the row to the ItemTouchHelper, which starts dragging it and reports the moves
        // through the DragRvItemTouchHelper callback.
        rvTouchHelper.startDrag(viewHolder);
    }
}

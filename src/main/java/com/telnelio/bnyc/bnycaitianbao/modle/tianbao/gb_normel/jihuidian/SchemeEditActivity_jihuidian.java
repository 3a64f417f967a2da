/*
 * Loads a saved opportunity-point scheme, lists its school entries for editing, lets entries be
 * removed, and then saves or previews the edited scheme. initData reads the scheme id from the
 * intent and wires up the adapter. It then asks for user info, and only in that callback does it
 * call getDatas, which keeps the whole Service_114Response in datas and hands its entry list to
 * the adapter. Removals change that same list in place, so save and preview both send the edited
 * programme bean without loading it again. Both buttons do nothing until a load has succeeded and
 * filled datas.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_114Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_119Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_119Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 机会点--方案--编辑
 */
public class SchemeEditActivity_jihuidian extends BaseActivity implements SchemeEditRvAdapter_jihuidian.OnSchemeEditRvListener {

    /**
     * Programme id taken from the "JIHUIDIAN_SCHEMEID" intent extra in initData and sent as the
     * opportunity programme id in the load request.
     */
    private String schemeId = "";
    private AppCompatImageView backImg;
    private AppCompatTextView studentInfoTv;
    private RecyclerView rv;
    private SchemeEditRvAdapter_jihuidian rvAdapter;
    private SmartRefreshLayout refreshView;
    private AppCompatButton previewBtn;
    private AppCompatButton saveBtn;
    /**
     * Last successful load response, or null before one arrives; the save and preview taps test
     * this null to ignore input until data exists. Its entry list is the same object the adapter
     * shows, so removals change what gets saved.
     */
    private Service_114Response datas;

    @Override
    protected void initViews() {
        previewBtn = findViewById(R.id.preview_btn);
        saveBtn = findViewById(R.id.save_btn);
        backImg = findViewById(R.id.back_img);
        studentInfoTv = findViewById(R.id.student_info_tv);
        rv = findViewById(R.id.rv);
        previewBtn = findViewById(R.id.preview_btn);
        saveBtn = findViewById(R.id.save_btn);
        refreshView = findViewById(R.id.refresh_view);

    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_edit_chuxuan;
    }

    @Override
    protected void initData() {
        // If the caller did not put this extra, getStringExtra returns null and that null is what
        // getDatas sends as the programme id.
        schemeId = getIntent().getStringExtra("JIHUIDIAN_SCHEMEID");
        backImg.setOnClickListener((view) -> finish());
        // Both gestures are switched off, so the list only gets its data from getDatas and never
        // from pulling.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
        rvAdapter = new SchemeEditRvAdapter_jihuidian(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(rvAdapter);
        // Registering this activity routes each row's remove tap to OnRemoveClick.
        rvAdapter.setEditRvListener(this);

        // The scheme load is chained into the user-info callback, so it starts only after
        // getUserInfo reports back; until then datas stays null and the list is empty.
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String s) {
                getDatas();
            }
        }, this);
        // Subject and gaokao score are separated by three tabs and read from already stored user
        // info at this moment, not after the getUserInfo callback above.
        studentInfoTv.setText(String.format("%s\t\t\t%s", CommonUtil.getSubject(), SharePreferenceUtil.getUserInfo().getGaokaoScore()));

        saveBtn.setOnClickListener(view -> {
            saveScheme();
        });
        previewBtn.setOnClickListener(view -> {
            if (datas == null) {
                return;
            }
            // The programme bean, removals included, goes as an extra together with the edit form
            // type, so the preview screen shows it without loading it from the server.
            startActivity(new Intent(this, SchemePerviewActivity_jihuidian.class)
                    .putExtra(SchemePerviewActivity_jihuidian.JIHUIDIAN_PERVIEW_FORM_TYPE, SchemePerviewActivity_jihuidian.JIHUIDIAN_PERVIEW_FORM_EDIT)
                    .putExtra(SchemePerviewActivity_jihuidian.JIHUIDIAN_PERVIEW_FORM_DATA,
                            datas.getBody().getBaseStudentOpportunityProgramme()));

        });

    }


    /**
     * 保存方案信息。
     *
     */

    private void saveScheme() {
        // Saving before a successful load would have no programme to send, so the tap is ignored.
        if (datas == null) {
            return;
        }
        Service_119Request service_112Request = new Service_119Request();
        Service_119Request.BodyBean bodyBean = new Service_119Request.BodyBean();
        // The request wraps the current in-memory programme, so entries removed on this screen are
        // left out of what the server receives.
        bodyBean.setBaseStudentOpportunityProgramme(datas.getBody().getBaseStudentOpportunityProgramme());
        service_112Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface119(service_112Request),
                this, new HttpUtils.HttpCallBack<Service_119Response>() {
                    @Override
                    public void success(Service_119Response response) {
                        // Status 1 counts as success: a toast is shown and this screen closes. Any
                        // other status shows the server's error message and leaves the screen open
                        // for another try.
                        if (response.getHead().getStatus() == 1) {
                            ToastUtil.show("保存成功");
                            finish();
                        } else {
                            ToastUtil.show(response.getHead().getErrorMessage());
                        }
                    }

                    // A failed request leaves the screen unchanged and shows no message.
                    @Override
                    public void error(Throwable throwable) {
                    }
                }, true);
    }


    /**
     * 根据schemeId获取方案数据
     */
    private void getDatas() {
        Service_114Request requestBean = new Service_114Request();
        Service_114Request.BodyBean bodyBean = new Service_114Request.BodyBean();
        // The id read in initData selects which programme the server returns.
        bodyBean.setOpportunityProgrammeId(schemeId);
        requestBean.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface114(requestBean),
                this, new HttpUtils.HttpCallBack<Service_114Response>() {
                    @Override
                    public void success(Service_114Response response) {
                        // On status 1 the whole response is kept and its entry list is passed to
                        // the adapter, which also resets its open position. Otherwise the server
                        // message is shown and datas keeps its earlier value.
                        if (response.getHead().getStatus() == 1) {
                            datas = response;
                            rvAdapter.setDatas(response.getBody().getBaseStudentOpportunityProgramme().getBaseStudentOpportunity());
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
     * List.remove(Object) removes the first entry equal to data. The same list is then passed back
     * so every row is rebound and renumbered; for example, removing the second of five rows leaves
     * four rows numbered 1 to 4.
     */
    private void removeItem(Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data) {
        datas.getBody().getBaseStudentOpportunityProgramme().getBaseStudentOpportunity().remove(data);
        rvAdapter.setDatas(datas.getBody().getBaseStudentOpportunityProgramme().getBaseStudentOpportunity());
    }

    /**
     * The position is not used; removal goes by the entry object itself.
     */
    @Override
    public void OnRemoveClick(int position, Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data) {
        removeItem(data);
    }

    @Override
    public void OnSchoolItemShow(int position,Service_114Response.BodyBean.BaseStudentOpportunityProgrammeBean.BaseStudentOpportunityBean data) {
        // Looks up the university id by name. The first callback opens a web page whose detail URL
        // is built from that id, and the empty second callback leaves the screen as it is when the
        // lookup fails.
        HttpUtils.getUniversityId(data.getUniversityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String s) {
                startActivity(new Intent(SchemeEditActivity_jihuidian.this,ContentWebActivity.class)
                .putExtra(ContentWebActivity.CONTENTWEB_URL,ReaderApi.getYuanxiaoXiangqing(s)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String s) {
            }
        });
    }

}

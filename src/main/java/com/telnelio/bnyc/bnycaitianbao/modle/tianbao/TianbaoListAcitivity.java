/*
 * Shows the list of schemes for one filling stage, picked by the TIANBAO_TYPE extra ("1", "2" or
 * "3"), and routes each user action to the matching editor, preview or server call. initData reads
 * the stage, the two plan counts, the dates and isOver from the launching intent and keeps them in
 * fields that every later step uses. getNetDatas fetches the list through interface 115 and hands
 * it to TianbaoListRvAdapter, which calls back into the On115… and approval methods. Users whose
 * subject type is "1" or "2" go to the per-stage screens; any other subject type goes to the
 * shared _new screens with the stage passed as NEW_SERVICE_TYPE. After a delete, a send, an agree
 * or refuse, or a return to this screen, the list is fetched again.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_115Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_115Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_139Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_139Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter.TianbaoListRvAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemeEditActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemePerviewActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemeEditActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemePerviewActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemeEditActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemePerviewActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao.SchemeEditActivity_zhonggao;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao.SchemePerviewActivity_zhonggao;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

/**
 * Acts as the adapter's listener, so taps on a row's edit, preview, remove, send, agree or refuse
 * controls arrive in the overridden methods below.
 */
public class TianbaoListAcitivity extends BaseActivity implements TianbaoListRvAdapter.OnGuFenTianbaoRvListener {

    private AppCompatImageView backImg;
    private RecyclerView rv;
    private TianbaoListRvAdapter rvAdapter;
    private LinearLayoutManager rvManager;


    /**
     * Every switch in this class keys on this value. A code other than the three constants matches
     * no case, so the title stays unset, no screen opens and the no-data text is not changed.
     */
    private String type="";////1：初选方案填报 2：估分方案填报 3：终稿方案填报

    private TextView titleTv;
    private Button doneBtn;


    /**
     * Intent key under which the caller must pass one of the three stage codes below.
     */
    public static final String TIANBAO_TYPE="TIANBAO_TYPE";
    public static final String CHUXUAN_TYPE="1";
    public static final String GUFEN_TYPE="2";
    public static final String ZHONGGAO_TYPE="3";


    private View noDataLayout;
    private TextView noDataTextTv;

    private Service_132Response.BodyBean.ConfigServiceConditionBean serviceConditionBean;
    private int universityCountForPlan = 0;////用户可操作的志愿填报院校数
    private int specialityCountForPlan = 0;////用户可操作的志愿填报专业个数

    /**
     * These start as "" but initData overwrites them with getStringExtra, which returns null when
     * the extra is missing. They are forwarded unchanged to the stage 2 and 3 editors and
     * previews.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * When true, the done button stays hidden for stages 2 and 3. The value is also passed to the
     * adapter and to every preview screen.
     */
    private boolean isOver = false;


    @Override
    protected int setLayout() {
        return R.layout.avtivity_gufen_tianbao;
    }

    @Override
    protected void initViewBefore() {

    }

    /**
     * Must run before initData, because initData writes to titleTv and doneBtn and registers click
     * listeners on them.
     */
    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        rv = (RecyclerView) findViewById(R.id.rv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        doneBtn = (Button) findViewById(R.id.done_btn);

        noDataLayout = findViewById(R.id.no_data_layout);
        // The text view is looked up inside noDataLayout, so its id only has to be unique within
        // that included layout.
        noDataTextTv = (TextView) noDataLayout.findViewById(R.id.no_data_text_tv);

    }

    @Override
    protected void initData() {

        // Both counts default to 0 when the extra is absent and are passed on, unchanged, to the
        // stage 2 and 3 editors.
        universityCountForPlan=getIntent().getIntExtra("universityCountForPlan", 0);////用户可操作的志愿填报院校数
        specialityCountForPlan=getIntent().getIntExtra("specialityCountForPlan", 0);////用户可操作的志愿填报专业个数


        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");

        isOver = getIntent().getBooleanExtra("isOver", false);

        // This extra is required, because switching on a null String throws NullPointerException.
        type=getIntent().getStringExtra(TIANBAO_TYPE);
        // Stage 1 always hides the done button, so a new scheme can never be started from here for
        // that stage. Stages 2 and 3 show it only while isOver is false.
        switch (type) {
            case CHUXUAN_TYPE:
                titleTv.setText("初选方案填报");
                doneBtn.setVisibility(View.GONE);
                break;
            case GUFEN_TYPE:
                titleTv.setText("估分方案填报");

                if (isOver) {
                    doneBtn.setVisibility(View.GONE);
                } else {
                    doneBtn.setVisibility(View.VISIBLE);
                }
                break;
            case ZHONGGAO_TYPE:
                titleTv.setText("终稿方案填报");

                if (isOver) {
                    doneBtn.setVisibility(View.GONE);
                } else {
                    doneBtn.setVisibility(View.VISIBLE);
                }
                break;
        }

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rvAdapter = new TianbaoListRvAdapter(this);
        rv.setAdapter(rvAdapter);

        // The listener is attached before the first fetch, so rows are already wired to this
        // activity when the list is filled.
        rvAdapter.setRvListener(this);

        // First load of the list. onRestart repeats this call when the user comes back to this
        // screen.
        getNetDatas();

        // The done button starts a new scheme. Subject type "1" or "2" takes the per-stage path
        // and anything else takes the shared _new editor.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //普通
                if(SharePreferenceUtil.getUserInfo().getSubjectType().equals("1")||SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")){
                    ItemNewClick();

                }else{////新高考
                    ItemNewClick_new();

                }



            }
        });
    }






    /**
     * Public key that carries the scheme id to the stage 1 editor for the per-stage path.
     */
    public static final String CHUXUAN_SCHEMEID="CHUXUAN_SCHEMEID";
    /**
     * No edit id is put in the intent, so the editor is opened without an existing scheme. Only
     * stages 2 and 3 have cases here, which matches the done button being hidden for stage 1.
     */
    private void ItemNewClick_new() {
        switch (type){
            case GUFEN_TYPE:
                // NEW_SERVICE_TYPE repeats the stage code, because this single editor serves all
                // stages.
                startActivity(new Intent(this,SchemeEditActivity_new.class)
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)
                        .putExtra("NEW_SERVICE_TYPE","2")

                );


                break;
            case ZHONGGAO_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_new.class)
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)
                        .putExtra("NEW_SERVICE_TYPE","3")
                );

                break;
        }
    }

    /**
     * Same launch as ItemNewClick_new, except that the stage is implied by which editor class is
     * started, so no service type extra is sent.
     */
    private void ItemNewClick() {

        switch (type){
            case GUFEN_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_gufen.class)
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)

                );


                break;
            case ZHONGGAO_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_zhonggao.class)
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)
                );

                break;
        }




    }

    /**
     * Asks interface 115 for the schemes of the current stage, sending type as serviceStep. A head
     * status of 1 means success. For example, 0 schemes goes to setNoData, while 3 schemes shows
     * the list and hides the placeholder. Any other status shows the server's error message in a
     * toast and leaves the screen as it was.
     */
    private void getNetDatas() {
        Service_115Request request=new Service_115Request();
        Service_115Request.BodyBean body=new Service_115Request.BodyBean();
        body.setServiceStep(type);

        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface115(request), this, new HttpUtils.HttpCallBack<Service_115Response>() {
            @Override
            public void success(Service_115Response response) {
                if (response.getHead().getStatus()==1){

                    if (response.getBody().getScheme().size()<=0){
                        setNoData();
                    }else{
                        // Both views are toggled here and in setNoData, so exactly one of the list
                        // and the placeholder is visible after each successful fetch.
                        rv.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);

                        rvAdapter.setSchemeBeans(isOver,response.getBody().getScheme());

                    }
                }else{
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        },true);
    }


    /**
     * Stage 1 tells the user to wait for a teacher to generate a scheme, while stages 2 and 3
     * invite the user to create one. Then the list is hidden and the placeholder shown.
     */
    private void setNoData() {

        switch (type) {
            case CHUXUAN_TYPE:
                noDataTextTv.setText("暂无方案，请等待老师生成～");
                break;
            case GUFEN_TYPE:
                noDataTextTv.setText("暂无方案，快去新建吧～");
                break;
            case ZHONGGAO_TYPE:
                noDataTextTv.setText("暂无方案，快去新建吧～");
                break;
        }


        rv.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when this activity comes back after being stopped, for example on return from an editor
     * or preview, so changes made there show up in the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        getNetDatas();
    }

    /**
     * Edit taps are split by the stored user's subject type, the same way as the done button.
     */
    @Override
    public void On115ItemEditClick(int position, Service_115Response.BodyBean.SchemeBean schemeBean) {
        if(SharePreferenceUtil.getUserInfo().getSubjectType().equals("1")||SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")){
            ItemEditClick(schemeBean);

        }else{////新高考
            ItemEditClick_new(schemeBean);

        }

    }

    /**
     * Opens the shared editor on an existing scheme, using NEW_EDIT_FORM_TYPE 0 and NEW_EDIT_ID.
     * Stage 1 sends only the id and the service type, while stages 2 and 3 also forward the plan
     * counts and the dates.
     */
    private void ItemEditClick_new(Service_115Response.BodyBean.SchemeBean schemeBean) {
        switch (type){
            case CHUXUAN_TYPE:
                startActivity(new Intent(this, SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE",0)
                        .putExtra("NEW_EDIT_ID",schemeBean.getId())
                        .putExtra("NEW_SERVICE_TYPE","1")
                );

                break;
            case GUFEN_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE",0)
                        .putExtra("NEW_EDIT_ID",schemeBean.getId())
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)
                        .putExtra("NEW_SERVICE_TYPE","2")

                );


                break;
            case ZHONGGAO_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE",0)
                        .putExtra("NEW_EDIT_ID",schemeBean.getId())
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)
                        .putExtra("NEW_SERVICE_TYPE","3")
                        );

                break;
        }

    }

    /**
     * Each stage has its own editor with its own key names. Stage 1 passes the id under
     * CHUXUAN_SCHEMEID. Stages 2 and 3 use GUFEN_ or ZHONGGAO_ prefixed keys plus the counts and
     * dates. The keys must match what each target screen reads.
     */
    private void ItemEditClick(Service_115Response.BodyBean.SchemeBean schemeBean) {

        switch (type){
            case CHUXUAN_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_chuxuan.class)
                        .putExtra(CHUXUAN_SCHEMEID,schemeBean.getId())
                );

                break;
            case GUFEN_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_gufen.class)
                        .putExtra("GUFEN_EDIT_FORM_TYPE",0)
                        .putExtra("GUFEN_EDIT_ID",schemeBean.getId())
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)

                        );


                break;
            case ZHONGGAO_TYPE:
                startActivity(new Intent(this,SchemeEditActivity_zhonggao.class)
                        .putExtra("ZHONGGAO_EDIT_FORM_TYPE",0)
                        .putExtra("ZHONGGAO_EDIT_ID",schemeBean.getId())
                        .putExtra("universityCountForPlan",universityCountForPlan)
                        .putExtra("specialityCountForPlan",specialityCountForPlan)
                        .putExtra("beginDate",beginDate)
                        .putExtra("endDate",endDate)
                );

                break;
        }
    }

    /**
     * Preview taps follow the same subject-type split as edit taps.
     */
    @Override
    public void On115ItemPreviewClick(int position, Service_115Response.BodyBean.SchemeBean schemeBean) {
        //普通
        if(SharePreferenceUtil.getUserInfo().getSubjectType().equals("1")||SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")){
            ItemPreviewClick(schemeBean);

        }else{////新高考
            ItemPreviewClick_new(schemeBean);

        }

    }

    /**
     * Every per-stage preview receives isOver. Stages 2 and 3 also receive the dates, and each
     * uses its own stage-prefixed id key spelled with "PERVIEW".
     */
    private void ItemPreviewClick(Service_115Response.BodyBean.SchemeBean schemeBean) {
        switch (type){
            case CHUXUAN_TYPE:
                startActivity(new Intent(this,SchemePerviewActivity_chuxuan.class)
                        .putExtra("CHUXUAN_PERVIEW_ID",schemeBean.getId())
                        .putExtra("isOver", isOver)
                );

                break;
            case GUFEN_TYPE:
                startActivity(new Intent(this,SchemePerviewActivity_gufen.class)
                        .putExtra("GUFEN_EDIT_FORM_TYPE",0)
                        .putExtra("GUFEN_PERVIEW_ID",schemeBean.getId())
                        .putExtra("beginDate", beginDate)
                        .putExtra("endDate", endDate)
                        .putExtra("isOver", isOver)

                );

                break;
            case ZHONGGAO_TYPE:
                startActivity(new Intent(this,SchemePerviewActivity_zhonggao.class)
                        .putExtra("ZHONGGAO_EDIT_FORM_TYPE",0)
                        .putExtra("ZHONGGAO_PERVIEW_ID",schemeBean.getId())
                        .putExtra("beginDate", beginDate)
                        .putExtra("endDate", endDate)
                        .putExtra("isOver", isOver)
                );

                break;
        }
    }

    /**
     * All stages open the one shared preview with NEW_PERVIEW_ID and NEW_SERVICE_TYPE set to the
     * stage code. Stages 2 and 3 add the dates and the form type.
     */
    private void ItemPreviewClick_new(Service_115Response.BodyBean.SchemeBean schemeBean) {
        switch (type){
            case CHUXUAN_TYPE:
                startActivity(new Intent(this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_PERVIEW_ID",schemeBean.getId())
                        .putExtra("isOver", isOver)
                        .putExtra("NEW_SERVICE_TYPE","1")
                );

                break;
            case GUFEN_TYPE:
                startActivity(new Intent(this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE",0)
                        .putExtra("NEW_PERVIEW_ID",schemeBean.getId())
                        .putExtra("beginDate", beginDate)
                        .putExtra("endDate", endDate)
                        .putExtra("isOver", isOver)
                        .putExtra("NEW_SERVICE_TYPE","2")

                );

                break;
            case ZHONGGAO_TYPE:

                startActivity(new Intent(this, SchemePerviewActivity_new.class)
                        .putExtra("NEW_EDIT_FORM_TYPE",0)
                        .putExtra("NEW_PERVIEW_ID",schemeBean.getId())
                        .putExtra("beginDate", beginDate)
                        .putExtra("endDate", endDate)
                        .putExtra("isOver", isOver)
                        .putExtra("NEW_SERVICE_TYPE","3")

                        );


                break;
        }
    }


    /**
     * Deletes straight away with no confirmation in this class. The row position is not used.
     */
    @Override
    public void On115ItemRemoveCLick(int position, Service_115Response.BodyBean.SchemeBean schemeBean) {
        removeScheme(schemeBean.getId());
    }

    /**
     * The row status is mapped to the value sent: 5 becomes 1, and any other value becomes 2. For
     * example, status 5 sends 1 and status 3 sends 2. The list is refreshed only when the callback
     * reports "1".
     */
    @Override
    public void OnSendScheme(int position, String schemeId, int status) {
        HttpUtils.sendScheme(this, schemeId, status == 5 ? 1 : 2, new CallBack<String>() {
            @Override
            public void callBack(String info) {
                if (info.equals("1")){
                    getNetDatas();
                }
            }
        });
    }

    /**
     * Refuse sends "0" to the shared agree/refuse call.
     */
    @Override
    public void OnJuJueClick(int position, String schemeId) {
        //拒绝
        tyOrJJ(schemeId, "0");
    }


    /**
     * Agree sends "1" to the same call.
     */
    @Override
    public void OnTongYiClick(int position, String schmeeId) {
        //同意
        tyOrJJ(schmeeId, "1");
    }

    /**
     * Inside this method, type is the parameter ("0" or "1"), which hides the stage field of the
     * same name. The list is refreshed whether or not the call succeeded, after a toast reporting
     * the outcome.
     */
    private void tyOrJJ(String schemeId, String type) {

        HttpUtils.schemeTYOrJJ(schemeId, type, this, new CallBack<String>() {
            @Override
            public void callBack(String info) {
                if (info.equals("1")){
                    ToastUtil.show("操作成功");
                }else{
                    ToastUtil.show("操作失败");
                }

                getNetDatas();
            }
        });
    }

    /**
     * Deletes one scheme through interface 139. On head status 1 it shows a success toast and
     * refetches the list. Otherwise it shows the server's error message and leaves the list
     * unchanged.
     */
    private void removeScheme(String schemeId) {
        Service_139Request request=new Service_139Request();
        Service_139Request.BodyBean body=new Service_139Request.BodyBean();
        body.setSchemeId(schemeId);
        request.setBody(body);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface139(request), this, new HttpUtils.HttpCallBack<Service_139Response>() {
            @Override
            public void success(Service_139Response response) {
                if (response.getHead().getStatus()==1){
                    ToastUtil.show("删除成功");
                    getNetDatas();

                }else{
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        },true);
    }

}

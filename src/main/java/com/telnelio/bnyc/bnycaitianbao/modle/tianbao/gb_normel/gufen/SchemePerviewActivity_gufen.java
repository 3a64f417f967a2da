/*
 * Shows a university scheme in a draggable list and lets the user reorder and save it. The scheme
 * either arrives as a parcel in the intent (edit mode) or is fetched by id from service 116, and
 * in both cases ends up in schemeBean and in the adapter. Each drag move hands the reordered list
 * back through OnItemTOClick, so schemeBean stays in step. Saving through service 121 and leaving
 * by the back image both renumber the entries with getUpdate first. Drag starts from the adapter
 * go through startDrag to the ItemTouchHelper built at the end of initData.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_121Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_121Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.List;

public class SchemePerviewActivity_gufen extends BaseActivity implements SchemePerviewRvAdapter_gufen.OnSchemePerviewRvListener<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean>,
        DragRvItemTouchHelper.onStartDragListener {

    private AppCompatImageView backImg;
    private RecyclerView rv;
    private AppCompatTextView studentInfoTv;
    private AppCompatTextView selectNumTv;
    private Button doneBtn;

    /**
     * Values of the form-type extra: list mode fetches the scheme by id, and edit mode reads it
     * from the intent.
     */
    public static final int GUFEN_PERVIEW_FORM_LIST = 0;
    public static final int GUFEN_PERVIEW_FORM_EDIT = 1;

    /**
     * Intent extra keys for the mode, the scheme parcel and the scheme id.
     */
    public static final String GUFEN_PERVIEW_FORM_TYPE = "GUFEN_PERVIEW_FORM_TYPE";
    public static final String GUFEN_PERVIEW_FORM_DATA = "GUFEN_PERVIEW_DATA";
    public static final String GUFEN_PERVIEW_FORM_ID = "GUFEN_PERVIEW_ID";
    private int form_type = GUFEN_PERVIEW_FORM_LIST;
    SchemePerviewRvAdapter_gufen rvAdapter;
    private LinearLayoutManager rvManager;

    private ItemTouchHelper rvTouchHelper;
    /**
     * Filled from the intent only in list mode; it stays empty in edit mode.
     */
    public String schemeId = "";
    private boolean isOver = false;

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        rv = findViewById(R.id.rv);
        studentInfoTv = findViewById(R.id.student_info_tv);
        selectNumTv = findViewById(R.id.select_num_tv);
        doneBtn = findViewById(R.id.done_btn);
    }

    /**
     * The scheme being shown; it is null until the intent parcel or the 116 response supplies it.
     */
    Service_116Response.BodyBean.SchemeBean schemeBean;

    @Override
    protected void initData() {
        // Subject and score from stored user info, separated by three tabs.
        studentInfoTv.setText(CommonUtil.getSubject() + "\t\t\t" + SharePreferenceUtil.getUserInfo().getGaokaoScore());
        // isOver defaults to false; when true the done button is hidden, so the scheme can't be
        // saved from this screen.
        isOver = getIntent().getBooleanExtra("isOver", false);
        if (isOver)
            doneBtn.setVisibility(View.GONE);
        else
            doneBtn.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(view -> {
            // The result is set before finish so the caller receives the renumbered scheme.
            editBack();
            finish();
        });
        rvAdapter = new SchemePerviewRvAdapter_gufen(this, this);
        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);
        form_type = getIntent().getIntExtra(GUFEN_PERVIEW_FORM_TYPE, GUFEN_PERVIEW_FORM_LIST);
        if (form_type == GUFEN_PERVIEW_FORM_EDIT) {
            // Edit mode needs the scheme parcel under GUFEN_PERVIEW_FORM_DATA, and the list is
            // shown at once without a request.
            schemeBean = getIntent().getParcelableExtra(GUFEN_PERVIEW_FORM_DATA);
            rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
            selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
        } else {
            // List mode loads asynchronously, so schemeBean stays null until the response arrives.
            getNetDatas();
        }
        doneBtn.setOnClickListener(view -> {
            // Saving is allowed only when the list holds at least one school; otherwise a toast
            // asks the user to add one.
            if (rvAdapter.getDatas() != null && rvAdapter.getDatas().size() > 0) {
                saveScheme();
            } else {
                ToastUtil.show("请去添加院校及专业");
            }
        });

        // The touch helper is attached last; startDrag relies on rvTouchHelper being set, which
        // holds once initData has run.
        DragRvItemTouchHelper callback = new DragRvItemTouchHelper(rvAdapter);
        rvTouchHelper = new ItemTouchHelper(callback);
        rvTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * Returns RESULT_OK with the renumbered scheme under "EDITBACK_RETURN". The scheme is
     * null if none was loaded.
     */
    private void editBack() {
        Intent intent = new Intent();
        intent.putExtra("EDITBACK_RETURN", getUpdate(schemeBean));
        setResult(RESULT_OK, intent);
    }

    /**
     * Posts the renumbered scheme to service 121. Status 1 means saved, and the screen closes; any
     * other status shows the server's message, and a transport error is ignored.
     */
    private void saveScheme() {
        Service_121Request bean = new Service_121Request();
        Service_121Request.BodyBean body = new Service_121Request.BodyBean();
        body.setScheme(getUpdate(schemeBean));
        bean.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface121(bean), this, new HttpUtils.HttpCallBack<Service_121Response>() {
            @Override
            public void success(Service_121Response result) {
                if (result.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    rvAdapter.notifyDataSetChanged();
                    finish();
                } else {
                    ToastUtil.show(result.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable error) {

            }
        }, true);
    }

    /**
     * Rewrites each entry's order number as its 1-based index in the current list, changes the
     * bean in place and returns it. For example, [B, A, C] after a drag gives B "1", A "2" and C
     * "3". A null bean or a null list is returned untouched.
     */
    private Service_116Response.BodyBean.SchemeBean getUpdate(Service_116Response.BodyBean.SchemeBean bean) {
        if (bean != null && bean.getSchemeUniversityInfo() != null) {
            for (int i = 0; i < bean.getSchemeUniversityInfo().size(); i++) {
                bean.getSchemeUniversityInfo().get(i).setOrderNum(String.valueOf(i + 1));
            }
        }
        return bean;
    }


    @Override
    protected void initViewBefore() {
    }

    /**
     * Reads the scheme id from the intent and posts it to service 116. On status 1 the scheme is
     * stored, the count label updated and the adapter filled; any other status shows the error
     * message, and failures are ignored.
     */
    private void getNetDatas() {
        schemeId = getIntent().getStringExtra(GUFEN_PERVIEW_FORM_ID);
        Service_116Request bean = new Service_116Request();
        Service_116Request.BodyBean body = new Service_116Request.BodyBean();
        body.setSchemeId(schemeId);
        bean.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface116(bean), this, new HttpUtils.HttpCallBack<Service_116Response>() {
            @Override
            public void success(Service_116Response result) {
                if (result.getHead().getStatus() == 1) {
                    schemeBean = result.getBody().getScheme();
                    selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
                    rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
                } else {
                    ToastUtil.show(result.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable error) {

            }
        }, true);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_perview;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        rvTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void OnItemTOClick(int fromPosition, int toPosition, List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        schemeBean.setSchemeUniversityInfo(datas);
    }

    @Override
    public void OnItemOpenClick(int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {

    }

    @Override
    public void OnSchoolItemShow(int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean) {
        HttpUtils.getUniversityId(bean.getUniversityName(),
                this,
                new CallBack<String>() {
                    @Override
                    public void callBack(String universityId) {
                        startActivity(new Intent(SchemePerviewActivity_gufen.this, ContentWebActivity.class)
                                .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(universityId)));
                    }
                },
                new CallBack<String>() {
                    @Override
                    public void callBack(String s) {

                    }
                });
    }

    @Override
    public void OnMajorItemShow(int pos, int pos1, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean bean) {
        HttpUtils.getSpecialityId(bean.getSpecialityName(),
                this,
                new CallBack<String>() {
                    @Override
                    public void callBack(String zhuanyeId) {
                        startActivity(new Intent(SchemePerviewActivity_gufen.this, ContentWebActivity.class)
                                .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(zhuanyeId)));
                    }
                },
                new CallBack<String>() {
                    @Override
                    public void callBack(String s) {

                    }
                });
    }
}

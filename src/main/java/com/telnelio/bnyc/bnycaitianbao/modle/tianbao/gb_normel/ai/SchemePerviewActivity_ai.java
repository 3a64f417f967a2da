/*
 * Shows one admission scheme as a drag-sortable list of universities and their majors, with a
 * header giving the subject, score and school count. In edit mode the scheme comes from a
 * Parcelable extra; otherwise it is fetched with request 219 using a scheme id extra. The adapter
 * reports reordering through OnItemTOClick, which writes the new list back into schemeBean.
 * getUpdate then renumbers orderNum to match that order. The result is either posted with request
 * 208 by the done button or returned to the caller through setResult when going back.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_208Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_208Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response.BodyBean.SchemeBean;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean;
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
 * @dw 个人方案总体预览页
 */
public class SchemePerviewActivity_ai extends BaseActivity implements
        SchemePerviewRvAdapter_ai.OnSchemePerviewRvListener<SchemeUniversityInfoBean>, DragRvItemTouchHelper.onStartDragListener {

    private AppCompatImageView backImg;
    private RecyclerView rv;
    private AppCompatTextView studentInfoTv;
    private AppCompatTextView selectNumTv;
    private Button doneBtn;

    private LinearLayoutManager rvManager;
    SchemePerviewRvAdapter_ai rvAdapter;
    private ItemTouchHelper rvTouchHelper;


    /**
     * Chooses where the data comes from; it is overwritten from the intent in initData, and a
     * missing extra keeps LIST, which means a network fetch.
     */
    private int form_type = AI_PERVIEW_FORM_LIST;
    public static final String AI_PERVIEW_FORM_TYPE = "AI_PERVIEW_FORM_TYPE";
    public static final String AI_PERVIEW_FORM_ID = "AI_PERVIEW_ID";
    public static final String AI_PERVIEW_FORM_DATA = "AI_PERVIEW_DATA";
    public static final int AI_PERVIEW_FORM_LIST = 0;
    public static final int AI_PERVIEW_FORM_EDIT = 1;

    /**
     * Only filled in list mode, from the AI_PERVIEW_FORM_ID extra, right before request 219 is
     * sent.
     */
    public String schemeId = "";
    /**
     * Read from the "isOver" extra; when true the done button is hidden, so the scheme can only be
     * viewed and returned, not saved.
     */
    private boolean isOver = false;

    /**
     * The scheme being shown and edited; it stays null until the intent data or the 219 response
     * arrives, and editBack returns no result while it is null.
     */
    SchemeBean schemeBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_perview;
    }

    @Override
    protected void initViewBefore() {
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
    protected void initData() {
        // Header line: the subject and the user's gaokao score, separated by three tab characters.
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
                // editBack must run before finish so the result is already set when the activity
                // closes.
                editBack();
                finish();
            }
        });

        rvAdapter = new SchemePerviewRvAdapter_ai(this, this);
        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        // The activity is also passed to the constructor, as the drag-start listener, and is
        // registered here again as the item listener for clicks and reorders.
        rvAdapter.setRvListener(this);


        form_type = getIntent().getIntExtra(AI_PERVIEW_FORM_TYPE, AI_PERVIEW_FORM_LIST);

        // Edit mode shows the list the caller passed in at once; any other type value takes the
        // network path instead.
        if (form_type == AI_PERVIEW_FORM_EDIT) {
            schemeBean = (SchemeBean) getIntent().getParcelableExtra(AI_PERVIEW_FORM_DATA);
            rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());

            selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
        } else {

            getNetDatas();
        }

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs at least one university; a null or empty list only shows a toast
                // asking the user to add schools and majors.
                if (rvAdapter.getDatas() == null || rvAdapter.getDatas().size() <= 0) {
                    ToastUtil.show("请去添加院校及专业");
                } else {
                    saveScheme();
                }
            }
        });

        // The drag callback is built on the adapter; rvTouchHelper is assigned here, and startDrag
        // depends on it, so dragging works only after initData has run.
        DragRvItemTouchHelper dragRvItemTouchHelper = new DragRvItemTouchHelper(rvAdapter);
        rvTouchHelper = new ItemTouchHelper(dragRvItemTouchHelper);
        rvTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * Returns the renumbered scheme as RESULT_OK; if no scheme was loaded, no result is set and
     * the caller gets its default.
     */
    private void editBack() {
        if (schemeBean == null) {
            return;
        }
        Intent mIntent = new Intent();
        // The caller gets the renumbered scheme with RESULT_OK.
        mIntent.putExtra("EDITBACK_RETURN", getUpdate(schemeBean));
        // 设置结果，并进行传送
        setResult(RESULT_OK, mIntent);

    }

    /**
     * Renumbers the current order, then posts it with request 208; status 1 means success, which
     * shows a toast and closes the page, and any other status shows the server's error message.
     */
    private void saveScheme() {
        Service_208Request service_208Request = new Service_208Request();
        Service_208Request.BodyBean bodyBean = new Service_208Request.BodyBean();
        bodyBean.setScheme(getUpdate(schemeBean));
        service_208Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface208(service_208Request), this, new HttpUtils.HttpCallBack<Service_208Response>() {
            @Override
            public void success(Service_208Response results) {
                if (results.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    rvAdapter.notifyDataSetChanged();
                    finish();
                } else {
                    ToastUtil.show(results.getHead().getErrorMessage());
                }

            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    /**
     * 按当前顺序为院校重新编号
     */
    private SchemeBean getUpdate(SchemeBean schemeBean) {
        // Writes 1-based positions as strings onto the same objects, in list order; for example,
        // after a drag leaves C, A, B, they get "1", "2" and "3". The same SchemeBean is returned,
        // not a copy.
        for (int i = 0; i < schemeBean.getSchemeUniversityInfo().size(); i++) {
            schemeBean.getSchemeUniversityInfo().get(i).setOrderNum(String.valueOf(i + 1));
        }
        return schemeBean;
    }

    private void getNetDatas() {
        // The id comes straight from the intent; request 219 uses it to fetch the full scheme.
        schemeId = getIntent().getStringExtra(AI_PERVIEW_FORM_ID);
        Service_219Request service_219Request = new Service_219Request();
        Service_219Request.BodyBean bodyBean = new Service_219Request.BodyBean();
        bodyBean.setSchemeId(schemeId);
        service_219Request.setBody(bodyBean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface219(service_219Request), this, new HttpUtils.HttpCallBack<Service_219Response>() {
            @Override
            public void success(Service_219Response results) {
                if (results.getHead().getStatus() == 1) {
                    // On status 1 the response becomes the working scheme, and its list is handed
                    // to the adapter, so drags act on this same data.
                    schemeBean = results.getBody().getScheme();
                    selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
                    rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
                } else {
                    ToastUtil.show(results.getHead().getErrorMessage());
                }

            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    /**
     * 拖拽事件回调
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Forwards the holder from an adapter's drag handle to the ItemTouchHelper set up in
        // initData.
        rvTouchHelper.startDrag(viewHolder);
    }


    @Override
    public void OnMajorItemShow(int SchoolPosition, int majorPosition, SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean majorBean) {
        // Looks up the speciality id by the major's name, then opens its detail page in
        // ContentWebActivity; the position arguments are not used.
        HttpUtils.getSpecialityId(majorBean.getSpecialityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String specialityId) {
                startActivity(new Intent(SchemePerviewActivity_ai.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(specialityId)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String str) {

            }
        });

    }

    @Override
    public void OnSchoolItemShow(int SchoolPosition, SchemeUniversityInfoBean schoolBean) {
        // Same flow for a school: its name is resolved to a university id, which builds the school
        // detail URL.
        HttpUtils.getUniversityId(schoolBean.getUniversityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String specialityId) {
                startActivity(new Intent(SchemePerviewActivity_ai.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(specialityId)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String str) {

            }
        });
    }


    /**
     * 拖拽位置后回调
     */
    @Override
    public void OnItemTOClick(int fromPosition, int toPosition, List<SchemeUniversityInfoBean> datas) {
        // Keeps schemeBean pointing at the adapter's reordered list, so the next getUpdate numbers
        // follow what the user sees on screen.
        schemeBean.setSchemeUniversityInfo(datas);
    }

}

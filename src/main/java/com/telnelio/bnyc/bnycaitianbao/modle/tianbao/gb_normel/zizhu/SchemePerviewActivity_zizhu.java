/*
 * Shows one self-chosen scheme as a reorderable list of school entries, each with nested major
 * rows, and lets the user save the new order. The scheme comes either ready-made as a parcelable
 * extra or from the 151 service by scheme id, depending on the form-type extra; either way it
 * lands in schemeBean and in the adapter. Drag callbacks from the adapter write the reordered list
 * back into schemeBean. getUpdate then renumbers orderNum from that list, and the result goes to
 * the 218 service on Done or back to the caller on the back arrow. Tapping a school or major name
 * looks up its id by name and opens a web detail page.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_218Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_218Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.DragRvItemTouchHelper;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.List;

public class SchemePerviewActivity_zizhu extends BaseActivity implements SchemePerviewRvAdapter_zizhu.OnSchemePerviewRvListener<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean>, DragRvItemTouchHelper.onStartDragListener {
    public final static String ZIZHU_PERVIEW_FORM_TYPE = "ZIZHU_PERVIEW_FORM_TYPE";
    public final static String ZIZHU_PERVIEW_FORM_DATA = "ZIZHU_PERVIEW_DATA";
    public final static String ZIZHU_PERVIEW_FORM_ID = "ZIZHU_PERVIEW_ID";
    /**
     * Values of the ZIZHU_PERVIEW_FORM_TYPE extra: LIST loads the scheme over the network by id,
     * and EDIT takes it from the ZIZHU_PERVIEW_FORM_DATA extra.
     */
    public final static int ZIZHU_PERVIEW_FORM_LIST = 0, ZIZHU_PERVIEW_FORM_EDIT = 1;

    private AppCompatImageView backImg;
    private RecyclerView rv;
    private AppCompatTextView studentInfoTv;
    private AppCompatTextView selectNumTv;
    private Button doneBtn;
    private LinearLayoutManager rvManager;
    SchemePerviewRvAdapter_zizhu rvAdapter;
    private ItemTouchHelper rvTouchHelper;

    private int form_type = ZIZHU_PERVIEW_FORM_LIST;//区分方案起源

    Service_151Response.BodyBean.SchemeBean schemeBean;
    public String schemeId = "";
    /**
     * Set from the "isOver" extra; when true the Done button is hidden, so the 218 save cannot be
     * triggered from this screen.
     */
    private boolean isOver=false;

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
        // The header line joins the subject and the gaokao score with three tab characters.
        String studentMsg = CommonUtil.getSubject() + "\t\t\t" + SharePreferenceUtil.getUserInfo().getGaokaoScore();
        studentInfoTv.setText(studentMsg);
        isOver=getIntent().getBooleanExtra("isOver",false);
        if(isOver){
            doneBtn.setVisibility(View.GONE);
        }else{
            doneBtn.setVisibility(View.VISIBLE);
        }
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish() so the caller receives the renumbered scheme.
                editBack();
                finish();
            }
        });
        // The activity is both the adapter's item listener and its drag starter, so a drag begun
        // in a row reaches rvTouchHelper through startDrag.
        rvAdapter = new SchemePerviewRvAdapter_zizhu(this, this);
        rvManager = new LinearLayoutManager(this);
        rv.setLayoutManager(rvManager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);
        // A caller that sends no type falls back to LIST and so triggers a network load.
        form_type = getIntent().getIntExtra(ZIZHU_PERVIEW_FORM_TYPE, ZIZHU_PERVIEW_FORM_LIST);
        if (form_type == ZIZHU_PERVIEW_FORM_EDIT) {
            // In EDIT mode the extra must hold a scheme; the label then shows the entry count,
            // e.g. 3 entries give 已填3所学校.
            schemeBean = getIntent().getParcelableExtra(ZIZHU_PERVIEW_FORM_DATA);
            rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
            selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
        } else {
            // On this path schemeBean stays null until the 151 response arrives.
            getNetDatas();
        }
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused while the list is null or empty, and the user is prompted to
                // add schools and majors instead.
                if (rvAdapter.getDatas() != null && rvAdapter.getDatas().size() > 0) {
                    saveScheme();

                } else {
                    ToastUtil.show("请去添加院校及专业");
                }
            }
        });
        // The helper callback wraps the adapter, which receives the move events, and the helper is
        // attached to the same RecyclerView.
        DragRvItemTouchHelper rvTouchHelperCallback = new DragRvItemTouchHelper(rvAdapter);
        rvTouchHelper = new ItemTouchHelper(rvTouchHelperCallback);
        rvTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * 返回的同时传递数据
     */
    private void editBack(){
        Intent backIntent=new Intent();
        // getUpdate renumbers in place, so the scheme handed back carries orderNum values that
        // match the on-screen order.
        backIntent.putExtra("EDITBACK_RETURN",getUpdate(schemeBean));
        // Callers must check for RESULT_OK and read the scheme from the "EDITBACK_RETURN"
        // extra.
        setResult(RESULT_OK,backIntent);
    }

    /**
     * 保存方案
     */
    private void saveScheme() {
        Service_218Request request = new Service_218Request();
        Service_218Request.BodyBean bean = new Service_218Request.BodyBean();
        // Order numbers are refreshed just before upload so the server receives the order the user
        // dragged into.
        bean.setScheme(getUpdate(schemeBean));
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface218(request), this, new HttpUtils.HttpCallBack<Service_218Response>() {
            @Override
            public void success(Service_218Response response) {
                // Status 1 marks success and closes the screen; any other status shows the
                // server's error message and keeps the screen open.
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    rvAdapter.notifyDataSetChanged();
                    finish();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }

    /**
     * 按当前顺序更新学校序号
     */
    private Service_151Response.BodyBean.SchemeBean getUpdate(Service_151Response.BodyBean.SchemeBean bean) {
        // A null bean or a null list is returned without changes.
        if (bean != null && bean.getSchemeUniversityInfo() != null) {
            int ord = 0;
            // Numbers start at 1 and follow list order, stored as strings: for entries [C, A, B],
            // C gets "1", A gets "2" and B gets "3".
            for (Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean schoolInfo : bean.getSchemeUniversityInfo()) {
                ord++;
                schoolInfo.setOrderNum(String.valueOf(ord));
            }
        }
        // Returns the same instance it was given, now changed.
        return bean;
    }

    /**
     * 网络获取数据
     */
    private void getNetDatas() {
        // The id comes from the intent; this path runs only when the form type is not EDIT.
        schemeId = getIntent().getStringExtra(ZIZHU_PERVIEW_FORM_ID);
        Service_151Request request = new Service_151Request();
        Service_151Request.BodyBean bean = new Service_151Request.BodyBean();
        bean.setSchemeId(schemeId);
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface151(request), this, new HttpUtils.HttpCallBack<Service_151Response>() {
            @Override
            public void success(Service_151Response response) {
                if (response.getHead().getStatus() == 1) {
                    // schemeBean is replaced by the server copy, which later drag callbacks and
                    // getUpdate work on.
                    schemeBean = response.getBody().getScheme();
                    selectNumTv.setText("已填" + schemeBean.getSchemeUniversityInfo().size() + "所学校");
                    rvAdapter.setDatas(schemeBean.getSchemeUniversityInfo());
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the row to the ItemTouchHelper, which begins a manual drag of that row.
        rvTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void OnMajorItemShow(int posi, int childPosi, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean majorInfo) {
        // The major's id is first fetched by name; the web page opens only inside the first
        // callback, with the major-detail URL built from that id.
        HttpUtils.getSpecialityId(majorInfo.getSpecialityName(), this, new CallBack<String>() {
                    @Override
                    public void callBack(String str) {
                        startActivity(new Intent(SchemePerviewActivity_zizhu.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(str)));
                    }
                },
                new CallBack<String>() {
                    @Override
                    public void callBack(String str) {

                    }
                });
    }

    @Override
    public void OnSchoolItemShow(int posi, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean schoolInfo) {
        // Same flow as for majors: the university id is fetched by name, then the school-detail
        // page opens with a URL built from it.
        HttpUtils.getUniversityId(schoolInfo.getUniversityName(), this, new CallBack<String>() {
                    @Override
                    public void callBack(String str) {
                        startActivity(new Intent(SchemePerviewActivity_zizhu.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(str)));
                    }
                },
                new CallBack<String>() {
                    @Override
                    public void callBack(String str) {

                    }
                });
    }

    @Override
    public void OnItemTOClick(int fromPosi, int toPosi, List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        // The adapter reports its reordered list after each move, so schemeBean holds the
        // displayed order when getUpdate numbers it.
        schemeBean.setSchemeUniversityInfo(datas);
    }
}

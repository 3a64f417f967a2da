/*
 * Edits a preliminary university scheme. It reads the scheme id from the launching intent and,
 * once the user-info call returns, loads the scheme via interface 118. The full response is stored
 * in datas, and its university list is given to the row adapter. Removals edit that response's
 * list and rebind the adapter. Save renumbers every entry's orderNum from its current list
 * position and posts the whole scheme via interface 120, closing the screen when the status is 1.
 * Preview passes the loaded scheme to the preview activity and does nothing until a load has
 * succeeded.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_118Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_120Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_120Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The activity is the row listener for the edit adapter, handling removals, school detail taps and
 * open/close scrolling.
 */
public class SchemeEditActivity_chuxuan extends BaseActivity implements SchemeEditRvAdapter_chuxuan.OnSchemeEditRvListener {
    private AppCompatButton previewBtn;
    private AppCompatButton saveBtn;
    private AppCompatImageView backImg;
    private AppCompatTextView studentInfoTv;
    private RecyclerView rv;
    private SmartRefreshLayout refreshView;
    private AppCompatTextView piciTv;
    private AppCompatImageView piciImg;
    private LinearLayout piciLayout;
    private SchemeEditRvAdapter_chuxuan rvAdapter;
    //方案id
    private String schemeId = "";

    @Override
    protected void initViews() {
        previewBtn = (AppCompatButton) findViewById(R.id.preview_btn);
        saveBtn = (AppCompatButton) findViewById(R.id.save_btn);
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        studentInfoTv = (AppCompatTextView) findViewById(R.id.student_info_tv);
        rv = (RecyclerView) findViewById(R.id.rv);
        previewBtn = (AppCompatButton) findViewById(R.id.preview_btn);
        saveBtn = (AppCompatButton) findViewById(R.id.save_btn);
        refreshView = (SmartRefreshLayout) findViewById(R.id.refresh_view);
        piciTv = (AppCompatTextView) findViewById(R.id.pici_tv);
        piciImg = (AppCompatImageView) findViewById(R.id.pici_img);
        piciLayout = (LinearLayout) findViewById(R.id.pici_layout);
    }

    /**
     * The full 118 response is kept here. Save and remove work through this object, not through
     * the adapter.
     */
    private Service_118Response datas;

    @Override
    protected void initViewBefore() {
    }

    @Override
    protected void initData() {
        // The id is sent unchanged in the 118 request; if the extra is absent it is null.
        schemeId = getIntent().getStringExtra("CHUXUAN_SCHEMEID");
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh and load-more are both switched off, so the layout serves only as a
        // container for the list.
        refreshView.setEnableRefresh(false);
        refreshView.setEnableLoadMore(false);
        rvAdapter = new SchemeEditRvAdapter_chuxuan(SchemeEditActivity_chuxuan.this);
        LinearLayoutManager manager = new LinearLayoutManager(SchemeEditActivity_chuxuan.this);
        rv.setLayoutManager(manager);
        rv.setAdapter(rvAdapter);
        rvAdapter.setEditRvListener(this);
        // The scheme is fetched only from inside the user-info callback, which puts the 118
        // request after that step.
        HttpUtils.getUserInfo(new CallBack<String>() {
            @Override
            public void callBack(String data) {
                getDatas();
            }
        }, SchemeEditActivity_chuxuan.this);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> computeDatas = rvAdapter.getDatas();
                // The check reads the adapter's list, so an empty or not-yet-loaded scheme shows a
                // prompt instead of saving.
                if (computeDatas != null && computeDatas.size() > 0) {
                    saveScheme();
                } else {
                    ToastUtil.show("请去添加院校及专业");
                }
            }
        });
        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A preview before any successful load is ignored.
                if (datas == null) {
                    return;
                }
                startActivity(new Intent(SchemeEditActivity_chuxuan.this, SchemePerviewActivity_chuxuan.class)
                        .putExtra("CHUXUAN_PERVIEW_FORM_TYPE", SchemePerviewActivity_chuxuan.CHUXUAN_PERVIEW_FORM_EDIT)
                        .putExtra("CHUXUAN_PERVIEW_DATA", datas.getBody().getScheme()));
            }
        });
    }

    /**
     * 保存方案
     */
    private void saveScheme() {
        Service_120Request requestInfo = new Service_120Request();
        Service_120Request.BodyBean body = new Service_120Request.BodyBean();
        // The list order becomes the saved order. Three schools are numbered "1", "2" and "3", and
        // after a removal the rest are renumbered without gaps.
        List<Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> universityDatas = datas.getBody().getScheme().getSchemeUniversityInfo();
        for (int i = 0; i < universityDatas.size(); i++) {
            universityDatas.get(i).setOrderNum(String.valueOf(i + 1));
        }
        // The entire scheme object is sent, not just the order numbers.
        body.setScheme(datas.getBody().getScheme());
        requestInfo.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface120(requestInfo), SchemeEditActivity_chuxuan.this, new HttpUtils.HttpCallBack<Service_120Response>() {
            @Override
            public void success(Service_120Response response) {
                // Status 1 means the save succeeded and the editor closes; any other status shows
                // the server's message and keeps the screen open.
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    finish();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        }, true);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_scheme_edit_chuxuan;
    }

    private void getDatas() {
        Service_118Request requestInfo = new Service_118Request();
        Service_118Request.BodyBean body = new Service_118Request.BodyBean();
        body.setSchemeId(schemeId);
        requestInfo.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface118(requestInfo), SchemeEditActivity_chuxuan.this, new HttpUtils.HttpCallBack<Service_118Response>() {
            @Override
            public void success(Service_118Response response) {
                if (response.getHead().getStatus() == 1) {
                    datas = response;
                    // The adapter gets the response's own list, the same list that removeItem and
                    // saveScheme later read through datas.
                    rvAdapter.setDatas(response.getBody().getScheme().getSchemeUniversityInfo());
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
     * 删除当前元素并刷新列表
     */
    private void removeItem(Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean oijData) {
        // List.remove(Object) matches by equals and removes only the first match; the adapter is
        // then given the list again to rebind.
        datas.getBody().getScheme().getSchemeUniversityInfo().remove(oijData);
        rvAdapter.setDatas(datas.getBody().getScheme().getSchemeUniversityInfo());
    }

    @Override
    public void OnRemoveClick(int position, Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data) {
        removeItem(data);
    }

    @Override
    public void OnSchoolItemShow(int position, Service_118Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data) {
        // The university id is looked up by name before opening its detail page in the web
        // activity; the second callback does nothing.
        HttpUtils.getUniversityId(data.getUniversityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String data) {
                startActivity(new Intent(SchemeEditActivity_chuxuan.this, ContentWebActivity.class)
                        .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(data)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String data) {
            }
        });
    }

    @Override
    public void OnOpenOnoff(int position) {
        // The list scrolls to the position the adapter reports when a row's open/close control is
        // used.
        rv.scrollToPosition(position);
    }
}

/*
 * Shows the user's saved schools and majors on two tabs that share one RecyclerView. Selecting a
 * tab resets page to 1, builds a fresh adapter for that kind, attaches it and fetches the saved
 * items through service 207, with body type "1" for schools and "2" for majors. Cancelling an item
 * from either adapter sends service 011 and then refetches whichever list the type field says is
 * showing. The type and page fields are the state shared by the tab listener, the loaders and the
 * cancel callback.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_011Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_011Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_207Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_207Response;
import com.telnelio.bnyc.bnycaitianbao.modle.user.adapter.CollectMajorRvAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.user.adapter.CollectSchoolRvAdapter;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页面
 */
public class MineCollectActivity extends BaseActivity implements CollectSchoolRvAdapter.OnCollectSchoolRvItemListener, CollectMajorRvAdapter.OnCollectMajorRvItemListener {

    private AppCompatImageView backImg;

    //0学校 1专业
    private int type = 0;
    private CommonTabLayout collectTabLayout;
    private ArrayList<CustomTabEntity> courseTitles;
    private RecyclerView rv;

    /**
     * Only the current tab's adapter is attached; each tab switch replaces it with a new instance,
     * so the previous adapter's rows and listener are dropped.
     */
    private CollectSchoolRvAdapter schoolRvAdapter;
    private CollectMajorRvAdapter majorRvAdapter;
    //分页（页数）
    private int page = 1;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        collectTabLayout = (CommonTabLayout) findViewById(R.id.vp_tablayout);
        rv = (RecyclerView) findViewById(R.id.rv);
    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The school list is loaded here directly, matching the initial type of 0; the tab
        // listener registered afterwards handles any later switch.
        initSchoolRv();
        initTabDatas();

    }

    /**
     * Each call builds a new adapter and a new LinearLayoutManager, registers this activity for
     * item clicks and cancels, and then loads data.
     */
    private void initSchoolRv() {
        schoolRvAdapter = new CollectSchoolRvAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(schoolRvAdapter);
        schoolRvAdapter.setRvItemListener(this);
        setSchoolData();
    }

    private void setSchoolData() {
        // Clearing to an empty list first removes stale rows while the request runs; if the call
        // errors or returns a non-1 status, the list stays empty.
        schoolRvAdapter.setDatas(new ArrayList<>());
        Service_207Request request = new Service_207Request();
        Service_207Request.BodyBean bodyBean = new Service_207Request.BodyBean();
        bodyBean.setType("1");
        request.setBody(bodyBean);

        // On status 1 the adapter receives the list from the response's page; any other status
        // toasts the server's error message.
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface207(request, page), this, new HttpUtils.HttpCallBack<Service_207Response>() {
            @Override
            public void success(Service_207Response object) {
                if (object.getHead().getStatus() == 1) {
                    schoolRvAdapter.setDatas(object.getBody().getPage().getList());
                } else {
                    ToastUtil.show(object.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }

    private void initMajorRv() {
        majorRvAdapter = new CollectMajorRvAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(majorRvAdapter);
        majorRvAdapter.setRvItemListener(this);
        setMajorData();
    }

    private void setMajorData() {
        // Same flow as setSchoolData, differing only in body type "2" and the adapter that is
        // filled.
        majorRvAdapter.setDatas(new ArrayList<>());
        Service_207Request request = new Service_207Request();

        Service_207Request.BodyBean bodyBean = new Service_207Request.BodyBean();
        bodyBean.setType("2");
        request.setBody(bodyBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface207(request, page), this, new HttpUtils.HttpCallBack<Service_207Response>() {
            @Override
            public void success(Service_207Response object) {
                if (object.getHead().getStatus() == 1) {
                    majorRvAdapter.setDatas(object.getBody().getPage().getList());
                } else {
                    ToastUtil.show(object.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }


    private void initTabDatas() {
        // courseTitles must be built before setTabData, which would otherwise receive null.
        getTabDatas();
        collectTabLayout.setTabData(courseTitles);
        collectTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // type mirrors the tab position (0 schools, 1 majors), and cancelItem's callback
                // reads it to decide which list to reload.
                type = position;
                page = 1;
                switch (position) {
                    case 0:
                        initSchoolRv();
                        break;
                    case 1:
                        initMajorRv();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds one tab entity per title in the order schools, majors, so positions 0 and 1 match the
     * switch in onTabSelect; both icon ids are 0.
     */
    private void getTabDatas() {
        courseTitles = new ArrayList<>();
        final List<String> courseTitleStrs = new ArrayList<>();
        courseTitleStrs.add("学校");
        courseTitleStrs.add("专业");

        for (int i = 0; i < courseTitleStrs.size(); i++) {
            // The anonymous class can capture only effectively final locals, so the loop index is
            // copied.
            final int finalI = i;
            courseTitles.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return courseTitleStrs.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

    }

    @Override
    public void onSchoolItemClick(int pos, Service_207Response.BodyBean.PageBeanX.ListBean listBean) {
    }

    @Override
    public void onSchoolItemCancel(int pos, Service_207Response.BodyBean.PageBeanX.ListBean listBean) {
        // Schools are cancelled with type 1 and majors with type 2, the same codes service 207
        // uses to list them.
        cancelItem(1, listBean.getBusinessKey());
    }

    @Override
    public void onMajorItemClick(int pos, Service_207Response.BodyBean.PageBeanX.ListBean listBean) {
    }

    @Override
    public void onMajorItemCancel(int pos, Service_207Response.BodyBean.PageBeanX.ListBean listBean) {
        cancelItem(2, listBean.getBusinessKey());
    }

    /**
     * The type parameter is the service code (1 or 2) and shadows the tab field, so the callback
     * reads the field as MineCollectActivity.this.type.
     */
    private void cancelItem(int type, int businessKey) {
        Service_011Request request = new Service_011Request();
        Service_011Request.BodyBean bodyBean = new Service_011Request.BodyBean();
        bodyBean.setType(type + "");
        bodyBean.setBusinessKey(businessKey);
        bodyBean.setOperation("2");
        request.setBody(bodyBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface011(request), this, new HttpUtils.HttpCallBack<Service_011Response>() {
            @Override
            public void success(Service_011Response object) {
                if (object.getHead().getStatus() == 1) {
                    // On success the visible list is refetched in full instead of removing the row
                    // locally; for example, cancelling a major while tab 1 is shown calls
                    // setMajorData. A non-1 status leaves the list unchanged.
                    if (MineCollectActivity.this.type == 0) {
                        setSchoolData();
                    } else {
                        setMajorData();
                    }
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }
}

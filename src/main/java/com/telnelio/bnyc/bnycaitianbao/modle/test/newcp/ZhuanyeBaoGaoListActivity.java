/*
 * Lists the occupation evaluation schemes returned by service 024 and opens the occupation report
 * web page for the scheme the user picks.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.newcp;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_024Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_024Response;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

/**
 * The activity itself serves as the adapter's row-click listener.
 */
public class ZhuanyeBaoGaoListActivity extends BaseActivity implements ZhiyeBaogaoListRvAdapter.OnZYBaogaoListRvListener {

    private AppCompatImageView backImg;
    private TextView titleTv;
    private RecyclerView rv;

    private ZhiyeBaogaoListRvAdapter rvAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_zhuanye_baogao_list;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rv = (RecyclerView) findViewById(R.id.rv);
    }

    @Override
    protected void initData() {
        // The adapter is attached and given its listener before the request starts, so rows filled
        // in by setData can be tapped straight away.
        rvAdapter = new ZhiyeBaogaoListRvAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);
        titleTv.setText("职业报告");
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list loads once, when the page's data is initialised, and is not refreshed on
        // resume.
        getZYBaogaoList();
    }

    /**
     * Sends an empty 024 request. On head status 1 the returned scheme list replaces the adapter
     * data; on any other status the server's error message is shown; transport errors show
     * nothing.
     */
    private void getZYBaogaoList() {
        Service_024Request request = new Service_024Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface024(request), this, new HttpUtils.HttpCallBack<Service_024Response>() {
            @Override
            public void success(Service_024Response response) {
                if (response.getHead().getStatus() == 1) {
                    rvAdapter.setData(response.getBody().getBaseOccupationEvaluationSchemes());
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, false);
    }

    @Override
    public void OnItemClick(int position, Service_024Response.BodyBean.BaseOccupationEvaluationSchemesBean data) {
        // The report URL is built from the tapped scheme's number, and 2 is the occupation
        // assessment type, the same value NewCPResultActivity uses for that kind.
        CommonViewHandlerUtils.gotoCPWeb(this, "职业测评报告", ReaderApi.getNewZYResult_baogao(data.getSchemeNo()), 2);
    }

}

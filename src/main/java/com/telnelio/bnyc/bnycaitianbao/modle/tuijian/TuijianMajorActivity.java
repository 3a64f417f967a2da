/*
 * Screen listing the majors recommended for the user's child. initData wires the back button, sets
 * the title and builds the list. The adapter is attached with this activity as its click listener
 * before service 022 is requested, so rows appear only once a successful reply arrives. Tapping a
 * row looks up the major's id from its name and opens that major's detail page in
 * ContentWebActivity.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tuijian;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_022Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_022Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class TuijianMajorActivity extends BaseActivity implements TuijianMajorRvAdapter.OnCollectMajorRvItemListener{

    private AppCompatImageView backImg;
    private TextView titleTv;
    private RecyclerView rv;

    private TuijianMajorRvAdapter majorRvAdapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_tuijian;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        titleTv = findViewById(R.id.title_tv);
        rv = findViewById(R.id.rv);
    }

    @Override
    protected void initData() {
        // initData uses the views found in initViews, so those fields must already be set when it
        // runs.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("您孩子适合的专业");

        initMajorRv();
    }

    private void initMajorRv() {
        majorRvAdapter = new TuijianMajorRvAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(majorRvAdapter);
        majorRvAdapter.setRvItemListener(this);


        setMajorData();
    }

    /**
     * The request is sent with no fields set. A status of 1 means success, and the returned list
     * replaces the adapter's data. Any other status shows the server's error message and leaves
     * the current rows as they are.
     */
    private void setMajorData(){
        Service_022Request request=new Service_022Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface022(request), this, new HttpUtils.HttpCallBack<Service_022Response>() {
            @Override
            public void success(Service_022Response data) {
                if(data.getHead().getStatus()==1){
                    majorRvAdapter.setDatas(data.getBody().getBasicSpecialityinfos());
                }else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable err) {

            }
        },true);
    }

    /**
     * Opening a row takes two network steps. The name goes to getSpecialityId, and only the id it
     * returns is turned into the detail URL by ReaderApi.getZhuanyeXiangqing. The second callback
     * is empty, so a failed lookup opens nothing here.
     */
    @Override
    public void onMajorItemClick(int position, Service_022Response.BodyBean.BasicSpecialityinfosBean bean) {
        HttpUtils.getSpecialityId(bean.getSpecialityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String data) {
                startActivity(new Intent(TuijianMajorActivity.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getZhuanyeXiangqing(data)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String data) {

            }
        });
    }
}

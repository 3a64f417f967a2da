/*
 * Screen listing the schools recommended for the user's child, built on the same activity_tuijian
 * layout as the majors screen. The school adapter is attached with this activity as its click
 * listener. Service 021 is then requested, and on success its graded university entries fill the
 * rows. Tapping a row resolves the university's id from its name and opens its detail page in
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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_021Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_021Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class TuijianSchoolActivity extends BaseActivity implements TuijianSchoolRvAdapter.OnCollectSchoolRvItemListener{

    private AppCompatImageView backImg;
    private TextView titleTv;
    private RecyclerView rv;

    private TuijianSchoolRvAdapter schoolRvAdapter;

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
        // The back arrow just finishes the activity, returning to the screen that launched it.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("您孩子适合的学校");

        initSchoolRv();
    }

    private void initSchoolRv() {
        schoolRvAdapter = new TuijianSchoolRvAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(schoolRvAdapter);
        // The listener is set before setSchoolData starts the request, so it is in place before
        // any row can be shown.
        schoolRvAdapter.setRvItemListener(this);


        setSchoolData();
    }

    private void setSchoolData() {
        Service_021Request request=new Service_021Request();
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface021(request), this, new HttpUtils.HttpCallBack<Service_021Response>() {
            @Override
            public void success(Service_021Response data) {

                // Status 1 is success. Any other status shows the server's error message and
                // leaves the current rows unchanged. The request carries no fields.
                if(data.getHead().getStatus()==1){
                    schoolRvAdapter.setDatas(data.getBody().getBaseUniversityGradeDetailInfos());
                }else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }

            }

            @Override
            public void error(Throwable err) {
            }
        },true);
    }

    @Override
    public void onSchoolItemClick(int position, Service_021Response.BodyBean.BaseUniversityGradeDetailInfosBean bean) {
        // The name is read from the nested base university info. The returned id becomes the URL
        // through ReaderApi.getYuanxiaoXiangqing, and because the second callback is empty, a
        // failed lookup opens nothing.
        HttpUtils.getUniversityId(bean.getBaseUniversityInfo().getUniversityName(), this, new CallBack<String>() {
            @Override
            public void callBack(String data) {
                startActivity(new Intent(TuijianSchoolActivity.this, ContentWebActivity.class).putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getYuanxiaoXiangqing(data)));
            }
        }, new CallBack<String>() {
            @Override
            public void callBack(String data) {

            }
        });
    }
}

/*
 * Shows the results menu for a finished assessment. The top row opens the online result page. The
 * bottom row opens the report: a web page for type 1, or the list in ZhuanyeBaoGaoListActivity for
 * type 2. The type is the string extra set by NewCPLoginActivity and is parsed to an int once;
 * refreshUI derives the title and both click actions from it each time it runs.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.newcp;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.StringCallBack;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

/**
 * 新测评 查看结果 页面
 */
public class NewCPResultActivity extends BaseActivity implements View.OnClickListener {

    //0：HRP人才测评系统     1：学业测评系统     2：职业（志愿）测评系统
    private int type;

    private AppCompatImageView backImg;
    private TextView titleTv;
    private LinearLayout topLl;
    private LinearLayout bottomLl;

    @Override
    protected int setLayout() {
        return R.layout.activity_new_cp_result;
    }

    @Override
    protected void initViewBefore() {
        // Expects a numeric string such as "1" or "2"; a missing or non-numeric extra makes
        // Integer.valueOf throw NumberFormatException.
        type = Integer.valueOf(getIntent().getStringExtra("type"));
    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        topLl = (LinearLayout) findViewById(R.id.top_ll);
        bottomLl = (LinearLayout) findViewById(R.id.bottom_ll);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Called from initData and again from onResume. It only sets the title text and the row
     * listeners, so a repeated run just replaces them. A type other than 1 or 2 leaves the title
     * empty and the bottom row without an action.
     */
    private void refreshUI() {
        String titleStr = "";
        if (1 == type) {
            titleStr = "学业规划";
        } else if (2 == type) {
            titleStr = "职业规划";
        }
        titleTv.setText(titleStr);
        topLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startResultActivity();
            }
        });
        bottomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == type) {
                    startBG();
                } else if (2 == type) {
                    startZY();
                }
            }
        });
    }




    /**
     * Picks the result URL and title by type; for any other type both stay empty and gotoCPWeb is
     * still called with them.
     */
    private void startResultActivity() {
        String url = "";
        String title = "";
        if (1 == type) {
            url = ReaderApi.getNewXYResult();
            title = "学业测评结果";
        } else if (2 == type) {
            url = ReaderApi.getNewZYResult();
            title = "职业测评结果";
        }
        CommonViewHandlerUtils.gotoCPWeb(this, title, url);
    }

    private void startBG() {
        String url = "";
        String title = "";
        if (1 == type) {
            // The report URL is keyed by the logged-in student's id from the stored user info.
            url = ReaderApi.getNewXYResult_baogao(SharePreferenceUtil.getUserInfo().getStudentId());
            title = "学业测评报告";
        }
        CommonViewHandlerUtils.gotoCPWeb(this, title, url, type);
    }

    private void startZY() {
        Intent START=new Intent(NewCPResultActivity.this,ZhuanyeBaoGaoListActivity.class);
        startActivity(START);
    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUI();
    }

    /**
     * Posts service 213 and calls callBack with an empty string only when the student's isReport1
     * value, turned to text, equals "1"; otherwise it asks the user to wait for the teacher to
     * produce the report. A head status other than 1, and any transport error, produce no message.
     */
    private void getIsProduce(StringCallBack callBack, String stringCode) {
        Service_213Request requestBean = new Service_213Request();
        requestBean.setBody(new Service_213Request.BodyBean());
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface213(requestBean), this, new HttpUtils.HttpCallBack<Service_213Response>() {
            @Override
            public void success(Service_213Response beanR) {
                if (beanR.getHead().getStatus() == 1) {
                    if (String.valueOf(beanR.getBody().getStudent().getIsReport1()).equals("1")) {
                        callBack.callBack("");
                    } else {
                        ToastUtil.show("请等待老师生成报告");
                    }
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, true);
    }
}

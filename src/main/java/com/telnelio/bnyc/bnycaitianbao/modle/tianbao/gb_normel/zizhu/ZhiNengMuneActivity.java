/*
 * Shows a two-entry menu for one of two filling modes, chosen by the int extra ZHINENG_TYPE (0 or
 * 1), which also sets the title. The first entry opens ContentWebActivity with a URL from
 * ReaderApi. The second opens SchemeEditActivity_zizhu when the stored user's subject type is "1"
 * or "2", and SchemeEditActivity_new with NEW_SERVICE_TYPE "6" otherwise. Mode 0 asks for 2
 * universities per plan and mode 1 for 5; both ask for 10 specialities and pass empty begin and
 * end dates. initData uses the views and type set by initViews, so initViews must run first.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao.SchemeEditActivity_new;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

public class ZhiNengMuneActivity extends BaseActivity {
    /**
     * Intent extra key; callers pass 0 for the basic mode or 1 for the advanced mode.
     */
    public static final String ZHINENG_TYPE = "ZHINENG_TYPE";

    private AppCompatImageView backImg;
    private TextView titleTv;
    private LinearLayout zhinengtianbaoLl;
    private LinearLayout yijiantianbaoLl;

    /**
     * With any value other than 0 or 1, the title keeps its layout text and both menu entries do
     * nothing when tapped.
     */
    private int type = 0;

    @Override
    protected void initViews() {
        // A missing extra falls back to mode 0.
        type = getIntent().getIntExtra(ZHINENG_TYPE, 0);
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        zhinengtianbaoLl = (LinearLayout) findViewById(R.id.zhinengtianbao_ll);
        yijiantianbaoLl = (LinearLayout) findViewById(R.id.yijiantianbao_ll);
    }

    @Override
    protected void initData() {
        switch (type){
            case 0:
                titleTv.setText("智能填报");
                break;
            case 1:
                titleTv.setText("高级智能填报");
                break;
        }
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zhinengtianbaoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (type){
                    case 0:
                        // Opens the web page for the basic mode; mode 1 below opens the advanced
                        // page instead.
                        startActivity(new Intent(ZhiNengMuneActivity.this, ContentWebActivity.class)
                                .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainZhinengtianbao()));
                        break;
                    case 1:
                        startActivity(new Intent(ZhiNengMuneActivity.this, ContentWebActivity.class)
                                .putExtra(ContentWebActivity.CONTENTWEB_URL, ReaderApi.getMainGaojiZhinengtianbao()));
                        break;
                }
            }
        });
        yijiantianbaoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The user info and its subject type are dereferenced directly, so a null subject
                // type throws here instead of choosing a screen.
                if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("1") || SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")) {
                    switch (type){
                        case 0:
                            // Mode 0 asks for a plan of 2 universities with 10 specialities each,
                            // with empty dates.
                            startActivity(new Intent(ZhiNengMuneActivity.this, SchemeEditActivity_zizhu.class)
                                    .putExtra("universityCountForPlan", 2)
                                    .putExtra("specialityCountForPlan", 10)
                                    .putExtra("beginDate", "")
                                    .putExtra("endDate", ""));
                            break;
                        case 1:
                            startActivity(new Intent(ZhiNengMuneActivity.this, SchemeEditActivity_zizhu.class)
                                    .putExtra("universityCountForPlan", 5)
                                    .putExtra("specialityCountForPlan", 10)
                                    .putExtra("beginDate", "")
                                    .putExtra("endDate", ""));
                            break;
                    }
                } else {
                    // Every other subject type goes to the newer edit screen, which also gets
                    // NEW_SERVICE_TYPE "6"; the counts per mode match the branch above.
                    switch (type){
                        case 0:
                            startActivity(new Intent(ZhiNengMuneActivity.this, SchemeEditActivity_new.class)
                                    .putExtra("universityCountForPlan", 2)
                                    .putExtra("specialityCountForPlan", 10)
                                    .putExtra("beginDate", "")
                                    .putExtra("endDate", "")
                                    .putExtra("NEW_SERVICE_TYPE","6")
                            );
                            break;
                        case 1:
                            startActivity(new Intent(ZhiNengMuneActivity.this, SchemeEditActivity_new.class)
                                    .putExtra("universityCountForPlan", 5)
                                    .putExtra("specialityCountForPlan", 10)
                                    .putExtra("beginDate", "")
                                    .putExtra("endDate", "")
                                    .putExtra("NEW_SERVICE_TYPE","6")
                            );
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        // Layout that contains the back button, title and both menu entries found in initViews.
        return R.layout.activity_zhineng_mune;
    }
}

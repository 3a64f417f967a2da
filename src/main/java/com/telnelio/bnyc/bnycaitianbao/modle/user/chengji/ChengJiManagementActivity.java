/*
 * Shows one term's exam scores at a time from the list that service 211 returns. The user can
 * switch terms, edit the record on screen or start a new one. getNetData loads the list in
 * initData and again in each onResume; on success it shows the first record through setListDatas,
 * which also keeps that record in dangqinaData for the edit button. Adding a record runs three
 * chained picker dialogs (year, half-term, then midterm or final), which build a title in the
 * shared year and title fields. NewBuiltOrEditAchievementActivity then opens in NEWBUILT mode with
 * that title.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.chengji;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_211Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_211Response;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChengJiManagementActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatImageView backImg;
    private AppCompatTextView schoolTermTv, mathScoreTv, chineseScoreTv, englishScoreTv, chemistryScoreTv,
            physicsScoreTv, biologyScoreTv, politicsScoreTv, historyScoreTv, geographyScoreTv,
            technologyScoreTv, totalScoreTv, rankTv;
    private Button editBtn, newBuiltBtn;

    // 数据集合
    private List<Service_211Response.BodyBean.PageBeanX.ListBean> datas = new ArrayList<>();
    /**
     * The record currently on screen; it starts as an empty bean, so the edit button still has a
     * record to pass before any data loads.
     */
    private Service_211Response.BodyBean.PageBeanX.ListBean dangqinaData = new Service_211Response.BodyBean.PageBeanX.ListBean();

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_achievement_management;
    }

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        schoolTermTv = findViewById(R.id.school_term_tv);
        mathScoreTv = findViewById(R.id.math_score_tv);
        chineseScoreTv = findViewById(R.id.chinese_score_tv);
        englishScoreTv = findViewById(R.id.english_score_tv);
        chemistryScoreTv = findViewById(R.id.chemistry_score_tv);
        physicsScoreTv = findViewById(R.id.physics_score_tv);
        biologyScoreTv = findViewById(R.id.biology_score_tv);
        politicsScoreTv = findViewById(R.id.politics_score_tv);
        historyScoreTv = findViewById(R.id.history_score_tv);
        geographyScoreTv = findViewById(R.id.geography_score_tv);
        technologyScoreTv = findViewById(R.id.technology_score_tv);
        totalScoreTv = findViewById(R.id.total_score_tv);
        rankTv = findViewById(R.id.rank_tv);
        editBtn = findViewById(R.id.edit_btn);
        newBuiltBtn = findViewById(R.id.new_built_btn);

    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(this);
        schoolTermTv.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        newBuiltBtn.setOnClickListener(this);
        getNetData();
    }

    private void getNetData() {
        Service_211Request request = new Service_211Request();
        getLoading().show();
        // The request is sent with no fields set; the loading dialog shown above is dismissed in
        // both the success and the error callback.
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface211(request, 1), this, new HttpUtils.HttpCallBack<Service_211Response>() {
            @Override
            public void success(Service_211Response data) {
                // Only status 1 replaces the list; any other status shows the server's error
                // message and leaves the current list and screen unchanged.
                if (data.getHead().getStatus() == 1) {
                    datas = data.getBody().getPage().getList();
                    // An empty list leaves the views and dangqinaData holding whatever they showed
                    // before.
                    if (datas.size() > 0)
                        setListDatas(0);
                } else {
                    ToastUtil.show(data.getHead().getErrorMessage());
                }
                getLoading().dismiss();
            }

            @Override
            public void error(Throwable e) {
                getLoading().dismiss();
            }
        }, false);
    }

    /**
     * Copies each score field of record i into its text view through String.valueOf, so a getter
     * that returns null shows the text "null"; i must be a valid index into datas.
     */
    private void setListDatas(int i) {
        dangqinaData = datas.get(i);
        schoolTermTv.setText(String.valueOf(datas.get(i).getTitle()));
        mathScoreTv.setText(String.valueOf(datas.get(i).getMathScore()));
        chineseScoreTv.setText(String.valueOf(datas.get(i).getChineseScore()));
        englishScoreTv.setText(String.valueOf(datas.get(i).getEnglishScore()));
        chemistryScoreTv.setText(String.valueOf(datas.get(i).getChemistryScore()));
        physicsScoreTv.setText(String.valueOf(datas.get(i).getPhysicsScore()));
        biologyScoreTv.setText(String.valueOf(datas.get(i).getBiologyScore()));
        politicsScoreTv.setText(String.valueOf(datas.get(i).getPoliticsScore()));
        historyScoreTv.setText(String.valueOf(datas.get(i).getHistoryScore()));
        geographyScoreTv.setText(String.valueOf(datas.get(i).getGeographyScore()));
        technologyScoreTv.setText(String.valueOf(datas.get(i).getTechnologyScore()));
        totalScoreTv.setText(String.valueOf(datas.get(i).getTotal()));
        rankTv.setText(String.valueOf(datas.get(i).getRank()));
    }

    @Override
    protected void onResume() {
        // Reloading here brings back records edited or added in NewBuiltOrEditAchievementActivity
        // when the user returns, and it resets the screen to the first record.
        getNetData();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.edit_btn://编辑
                // Edit mode gets the record currently shown: the term last picked, or the first
                // record after a reload.
                startActivity(new Intent(this, NewBuiltOrEditAchievementActivity.class)
                        .putExtra(NewBuiltOrEditAchievementActivity.INTENT_KEY, NewBuiltOrEditAchievementActivity.EDIT)
                        .putExtra(NewBuiltOrEditAchievementActivity.INTENT_DATA_KEY, dangqinaData));
                break;
            case R.id.new_built_btn://添加
                // Type 0 starts the chain at the year picker and clears any half-built title.
                showSchoolTermTitle(0);
                break;
            case R.id.school_term_tv://选择学期
                showSchoolTerm();
                break;
        }
    }

    private void showSchoolTerm() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            list.add(datas.get(i).getTitle());
        }
        CustomListClickDialog dialog = new CustomListClickDialog(this, list, CustomListClickDialog.Type_String);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String data) {
                // Records are matched by title; if titles repeat, each match is shown in turn and
                // the last one stays on screen.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getTitle().equals(data)) {
                        setListDatas(i);
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * These are shared across the chained dialogs because each level is a new dialog and a new
     * call; year collects the partial title and title holds the finished one.
     */
    String title = "";
    String year = "";

    private void showSchoolTermTitle(final int type) {
        List<String> list = new ArrayList<>();
        if (type == 0) {
            year = "";
            title = "";
            // With current year Y, the list runs from Y+6 down to Y-4, eleven years in all.
            int currentYear = Integer.valueOf(TimeUtils.getCurrentYearNumDate()) + 6;
            for (int i = 0; i < 11; i++) {
                list.add(String.valueOf(currentYear - i));
            }
        } else if (type == 1) {
            list.add("上半学期");
            list.add("下半学期");
        } else {
            list.add("期中");
            list.add("期末");
        }

        CustomListClickDialog dialog = new CustomListClickDialog(this, list, CustomListClickDialog.Type_String);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Cancelling at any level drops the partial title held in year.
                year = "";
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String data) {
                // For example, picking Y sets year to "Y". Picking 上半学期 then makes it "Y年上半学期",
                // and picking 期中 gives the title "Y年上半学期期中", which is passed to the new-record
                // screen.
                if (type == 0) {
                    year = data;
                    showSchoolTermTitle(1);
                } else if (type == 1) {
                    year = year + "年" + data;
                    showSchoolTermTitle(2);
                } else {
                    title = year + data;
                    startActivity(new Intent(ChengJiManagementActivity.this, NewBuiltOrEditAchievementActivity.class)
                            .putExtra(NewBuiltOrEditAchievementActivity.INTENT_KEY, NewBuiltOrEditAchievementActivity.NEWBUILT)
                            .putExtra(NewBuiltOrEditAchievementActivity.INTENT_TITLE_KEY, title));
                }
                // Dismissed after every choice; the next level's dialog has already been shown by
                // then.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

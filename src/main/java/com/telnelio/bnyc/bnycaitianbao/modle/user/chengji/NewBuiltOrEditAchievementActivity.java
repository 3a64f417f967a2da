/*
 * Shows a form for one term's scores in ten subjects plus a total and a rank, and posts it through
 * newInterface210. The form starts empty for a new record, or is filled from a record passed in
 * the launching intent. The mode read in initViews decides three things: which titles show in
 * initData, whether the term title comes from a string extra or from the parcelable record, and
 * whether saveScore sends the record id. Each subject field gets a 0–150 input filter and a
 * watcher that rewrites the total field with the sum of all ten subjects after any edit. A
 * response status of 1 shows a toast and closes the screen; any other status shows the server's
 * error message and leaves the form open.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.chengji;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_210Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_210Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_211Response;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.InputFilterMinMax;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class NewBuiltOrEditAchievementActivity extends BaseActivity {

    //跳转成绩新建页面  使用NEWBUILT_OR_EDIT_ACHIEVEMENT作为key  value类型为Integer.  NEWBUILT_OR_EDIT_ACHIEVEMENT_TITLE作为title name的key
    public static Integer NEWBUILT = 1;
    public static Integer EDIT = 2;

    /**
     * INTENT_KEY carries the mode. INTENT_TITLE_KEY carries the term title and is read only for a
     * new record. INTENT_DATA_KEY carries the parcelable record and is read only in edit mode.
     */
    public static String INTENT_KEY = "NEWBUILT_OR_EDIT_ACHIEVEMENT";
    public static String INTENT_TITLE_KEY = "NEWBUILT_OR_EDIT_ACHIEVEMENT_TITLE";
    public static String INTENT_DATA_KEY = "NEWBUILT_OR_EDIT_ACHIEVEMENT_DATA";

    private AppCompatImageView backImg;
    private AppCompatTextView titleTv;
    private AppCompatTextView schoolTermTv;
    private AppCompatEditText mathScoreEd;
    private AppCompatEditText chineseScoreEd;
    private AppCompatEditText englishScoreEd;
    private AppCompatEditText chemistryScoreEd;
    private AppCompatEditText physicsScoreEd;
    private AppCompatEditText biologyScoreEd;
    private AppCompatEditText politicsScoreEd;
    private AppCompatEditText historyScoreEd;
    private AppCompatEditText geographyScoreEd;
    private AppCompatEditText technologyScoreEd;
    /**
     * The total field can be edited. The subject watchers recompute it, edit mode sets it from the
     * stored record, and it is sent as shown, so a value typed here stands until the next subject
     * edit.
     */
    private AppCompatEditText totalScoreTv;
    /**
     * Rank has no filter and no watcher; it is sent as whatever integer is typed, or 0 when the
     * field is empty.
     */
    private AppCompatEditText RankEd;
    private Button doneBtn;
    /**
     * Holds 0 only until initViews replaces it with the mode from the intent.
     */
    private Integer type = 0;
    /**
     * Term title sent with the request: it comes from the title extra for a new record and from
     * the record's title when editing.
     */
    private String scoreTitle;
    /**
     * The empty default is replaced by the intent's parcelable in edit mode, and its id is read
     * only in that mode.
     */
    private Service_211Response.BodyBean.PageBeanX.ListBean editData = new Service_211Response.BodyBean.PageBeanX.ListBean();

    @Override
    protected int setLayout() {
        return R.layout.activity_newbuilt_edit_achievement;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        // A missing extra defaults to EDIT (2), so a caller that omits the mode gets the edit
        // titles and an edit-mode read of INTENT_DATA_KEY.
        type = getIntent().getIntExtra(INTENT_KEY, EDIT);
        backImg = findViewById(R.id.back_img);
        titleTv = findViewById(R.id.title_tv);
        schoolTermTv = findViewById(R.id.school_term_tv);
        mathScoreEd = findViewById(R.id.math_score_ed);
        chineseScoreEd = findViewById(R.id.chinese_score_ed);
        englishScoreEd = findViewById(R.id.english_score_ed);
        chemistryScoreEd = findViewById(R.id.chemistry_score_ed);
        physicsScoreEd = findViewById(R.id.physics_score_ed);
        biologyScoreEd = findViewById(R.id.biology_score_ed);
        politicsScoreEd = findViewById(R.id.politics_score_ed);
        historyScoreEd = findViewById(R.id.history_score_ed);
        geographyScoreEd = findViewById(R.id.geography_score_ed);
        technologyScoreEd = findViewById(R.id.technology_score_ed);
        totalScoreTv = findViewById(R.id.total_score_tv);
        RankEd = findViewById(R.id.rank_ed);
        doneBtn = findViewById(R.id.done_btn);
    }

    @Override
    protected void initData() {

        if (type.equals(EDIT)) {
            titleTv.setText("成绩修改");
            doneBtn.setText("确认修改");
        } else {
            titleTv.setText("新建成绩");
            doneBtn.setText("提交");
        }

        //初始化成绩文本框
        setEdSetting(mathScoreEd, 150);
        setEdSetting(chineseScoreEd, 150);
        setEdSetting(englishScoreEd, 150);
        setEdSetting(chemistryScoreEd, 150);
        setEdSetting(physicsScoreEd, 150);
        setEdSetting(biologyScoreEd, 150);
        setEdSetting(politicsScoreEd, 150);
        setEdSetting(historyScoreEd, 150);
        setEdSetting(geographyScoreEd, 150);
        setEdSetting(technologyScoreEd, 150);

        if (type.equals(NEWBUILT)) {
            scoreTitle = getIntent().getStringExtra(INTENT_TITLE_KEY);
            schoolTermTv.setText(scoreTitle);
        } else {
            editData = getIntent().getParcelableExtra(INTENT_DATA_KEY);
            setEditData(editData);
        }

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveScore();
            }
        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setEditData(Service_211Response.BodyBean.PageBeanX.ListBean listBean){
        schoolTermTv.setText(listBean.getTitle());
        scoreTitle = listBean.getTitle();
        mathScoreEd.setText(String.valueOf(listBean.getMathScore()));
        chineseScoreEd.setText(String.valueOf(listBean.getChineseScore()));
        englishScoreEd.setText(String.valueOf(listBean.getEnglishScore()));
        chemistryScoreEd.setText(String.valueOf(listBean.getChemistryScore()));
        physicsScoreEd.setText(String.valueOf(listBean.getPhysicsScore()));
        biologyScoreEd.setText(String.valueOf(listBean.getBiologyScore()));
        politicsScoreEd.setText(String.valueOf(listBean.getPoliticsScore()));
        historyScoreEd.setText(String.valueOf(listBean.getHistoryScore()));
        geographyScoreEd.setText(String.valueOf(listBean.getGeographyScore()));
        technologyScoreEd.setText(String.valueOf(listBean.getTechnologyScore()));
        // Written after the subjects: each subject setText above triggered totalScore, and this
        // field has no watcher of its own, so the stored total replaces those intermediate sums.
        totalScoreTv.setText(String.valueOf(listBean.getTotal()));
        RankEd.setText(String.valueOf(listBean.getRank()));
    }

    //提交成绩
    private void saveScore() {
        // Empty fields count as 0, so a partly filled form is posted with zeros instead of being
        // rejected.
        int mathScore = getEditTextToInt(mathScoreEd);
        int chineseScore = getEditTextToInt(chineseScoreEd);
        int englishScore = getEditTextToInt(englishScoreEd);
        int chemistryScore = getEditTextToInt(chemistryScoreEd);
        int physicsScore = getEditTextToInt(physicsScoreEd);
        int biologyScore = getEditTextToInt(biologyScoreEd);
        int politicsScore = getEditTextToInt(politicsScoreEd);
        int historyScore = getEditTextToInt(historyScoreEd);
        int geographyScore = getEditTextToInt(geographyScoreEd);
        int technologyScore = getEditTextToInt(technologyScoreEd);
        int total = getEditTextToInt(totalScoreTv);
        int rank = getEditTextToInt(RankEd);

        Service_210Request requestBean = new Service_210Request();
        Service_210Request.BodyBean requestBody = new Service_210Request.BodyBean();
        Service_210Request.BodyBean.AchievementBean achievementBean = new Service_210Request.BodyBean.AchievementBean();
        // Only edit mode sends the record id; a new record goes out without one.
        if (type.equals(EDIT)){
            achievementBean.setId(editData.getId());
        }
        achievementBean.setTitle(scoreTitle);
        achievementBean.setMathScore(mathScore);
        achievementBean.setChineseScore(chineseScore);
        achievementBean.setEnglishScore(englishScore);
        achievementBean.setChemistryScore(chemistryScore);
        achievementBean.setPhysicsScore(physicsScore);
        achievementBean.setBiologyScore(biologyScore);
        achievementBean.setPoliticsScore(politicsScore);
        achievementBean.setHistoryScore(historyScore);
        achievementBean.setGeographyScore(geographyScore);
        achievementBean.setTechnologyScore(technologyScore);
        achievementBean.setTotal(total);
        achievementBean.setRank(rank);
        requestBody.setAchievement(achievementBean);
        requestBean.setBody(requestBody);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface210(requestBean), this
                , new HttpUtils.HttpCallBack<Service_210Response>() {
                    @Override
                    public void success(Service_210Response value) {
                        // Status 1 in the response head means the save succeeded; the toast text
                        // then depends on the mode before the screen closes.
                        if (value.getHead().getStatus() == 1) {
                            if (EDIT.equals(type)) {
                                ToastUtil.show("修改成功");
                            } else {
                                ToastUtil.show("新建成功");
                            }
                            finish();
                        } else {
                            ToastUtil.show(value.getHead().getErrorMessage());
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                    }
                }, true);

    }

    /**
     * Each subject field gets its own watcher instance. Only afterTextChanged acts, so the total
     * is recomputed once the edit has been applied to the text.
     */
    private TextWatcher getItemOnePriceTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                totalScore();
            }
        };
    }

    //计算总成绩

    private void totalScore() {
        // Example: math 120, Chinese 110 and the other eight fields empty give 120 + 110 + 8 × 0 =
        // 230 in the total field. With all ten fields at the 150 cap the total is 1500.
        int sum = getEditTextToInt(mathScoreEd) +
                getEditTextToInt(chineseScoreEd) +
                getEditTextToInt(englishScoreEd) +
                getEditTextToInt(chemistryScoreEd) +
                getEditTextToInt(physicsScoreEd) +
                getEditTextToInt(biologyScoreEd) +
                getEditTextToInt(politicsScoreEd) +
                getEditTextToInt(historyScoreEd) +
                getEditTextToInt(geographyScoreEd) +
                getEditTextToInt(technologyScoreEd);
        totalScoreTv.setText(String.valueOf(sum));
    }

    //设置文本框可输入区间

    private void setEdSetting(AppCompatEditText viewID, int maxNumber) {
        // InputFilterMinMax receives its bounds as strings; every caller here passes 150 as the
        // upper bound.
        viewID.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(maxNumber))});
        viewID.addTextChangedListener(getItemOnePriceTextWatcher());
    }

    //文本转化int
    private int getEditTextToInt(AppCompatEditText editText) {
        // Empty text is mapped to "0" before parsing, so a cleared field reads as 0. Text that is
        // not a plain int makes parseInt throw NumberFormatException.
        return Integer.parseInt(TextUtils.isEmpty(editText.getText().toString()) ? "0" : editText.getText().toString());
    }

}

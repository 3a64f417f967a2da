/*
 * Runs a paged questionnaire for one of three test kinds, picked by the intent's type (0, 1 or 2).
 * Each kind has its own adapter and a fixed page count. Each page is fetched from the server and
 * shown in the RecyclerView, and the adapter reports next and back through OnQuestionListener.
 * Next validates the page's answers, uploads them joined by "^", then asks the server for the
 * saved page number and either loads the following page or, once that number reaches sum, moves on
 * to the result. The num and shownNum fields are shared by all the network callbacks.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomPwdDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpUpAnswerBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MessageBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostCPBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.QuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter.HrpOptionListAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter.JobOptionListAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter.SujectOptionListAdapter;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CPActivity extends BaseActivity implements View.OnClickListener, OnQuestionListener {
    private int type;//0 HRP 1 学业 2 职业
    private CustomProgressDialog customProgressDialog;
    private AppCompatImageView titleBackTv;
    private TextView titleTitleTv;
    private TextView questionNumTv;
    private RecyclerView questionRv;
    private QuestionBean questionBean;
    private HrpQuestionBean hrpQuestionBean;
    private LinearLayoutManager linearLayoutManager;
    private SujectOptionListAdapter subjectListAdapter;
    private HrpOptionListAdapter hrpOptionListAdapter;
    private JobOptionListAdapter jobListAdapter;
    /**
     * Page currently requested or shown, starting from the intent value; -1 means the intent gave
     * none.
     */
    private int num=-1;
    /**
     * Test identifier from the intent, sent with every request and used to build the result URL.
     */
    private String stringCode;
    /**
     * Total page count for the test kind, set in initViews: 8 for type 0, 12 for type 1, 10 for
     * type 2; it stays 0 for any other type.
     */
    private int sum;
    /**
     * Last page that loaded successfully, or -1 before any has. Load failures copy it back into
     * num, so a failed next or back keeps the visible page consistent.
     */
    private int shownNum = -1;

    @Override
    protected int setLayout() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViewBefore() {
        // An absent extra yields -1 here and for num; a missing stringCode yields null.
        type = getIntent().getIntExtra("type", -1);
        stringCode = getIntent().getStringExtra("stringCode");
        num = getIntent().getIntExtra("num", -1);
        // Bad intent data only shows a toast, and setup still continues with the invalid values.
        if (TextUtils.isEmpty(stringCode) || num==-1||type==-1){
            ToastUtil.show("页面数据异常");
        }
    }

    /**
     * 0 HRP人才测评
     * 1 学业测评
     * 2 职业规划
     */
    @Override
    protected void initViews() {
        customProgressDialog = new CustomProgressDialog(this, false);
        titleBackTv = findViewById(R.id.back_img);
        titleTitleTv = findViewById(R.id.title_tv);
        questionRv = findViewById(R.id.question_rv);
        questionNumTv = findViewById(R.id.num_question_tv);
        // The list stays hidden until a page loads successfully, so no stale or empty page is
        // shown.
        hideView();
        titleBackTv.setOnClickListener(this);
        // Only the adapter for the chosen type is created, so the other two adapter fields stay
        // null for this screen. Code that touches an adapter must branch on type first.
        switch (type) {
            case 0:
                sum=8;
                titleTitleTv.setText("HRP人才测评系统");
                linearLayoutManager = new LinearLayoutManager(this);
                hrpOptionListAdapter = new HrpOptionListAdapter(this);
                questionRv.setLayoutManager(linearLayoutManager);
                questionRv.setAdapter(hrpOptionListAdapter);
                hrpOptionListAdapter.setOnQuestionListener(this);
                break;
            case 1:
                sum=12;
                titleTitleTv.setText("学业测评系统");
                linearLayoutManager = new LinearLayoutManager(this);
                subjectListAdapter = new SujectOptionListAdapter(this);
                questionRv.setLayoutManager(linearLayoutManager);
                questionRv.setAdapter(subjectListAdapter);
                subjectListAdapter.setOnQuestionListener(this);
                break;
            case 2:
                sum=10;
                titleTitleTv.setText("职业规划(志愿报)测评系统");
                linearLayoutManager = new LinearLayoutManager(this);
                jobListAdapter = new JobOptionListAdapter(this);
                questionRv.setLayoutManager(linearLayoutManager);
                questionRv.setAdapter(jobListAdapter);
                jobListAdapter.setOnQuestionListener(this);
                break;
        }
    }

    @Override
    protected void initData() {
        getSum();
    }

    /**
     * Loads the starting page given by the intent: type 0 uses the HRP endpoint, every other type
     * uses the subject/job endpoint.
     */
    private void getSum() {
        if (type==0){
            getHrpQuestion(num);
        }else
            getQuestion(num);
    }

    /**
     * UI控制方法
     */
    private void showView(){
        questionRv.setVisibility(View.VISIBLE);
    }
    private void hideView(){
        questionRv.setVisibility(View.GONE);

    }

    /**
     * Fetches page num for types 1 and 2 and hands its question list to the matching adapter
     * together with num and sum. The counter text and shownNum are updated only when success is 1;
     * any other value just shows the server message and leaves the list hidden.
     */
    private void getQuestion(int num) {
        HttpUtils.postHttp(ReaderApi.getInstance2().S_SubjectEvaluationAnswer
                        (String.valueOf(num), String.valueOf(type),stringCode),
                this, new HttpUtils.HttpCallBack<QuestionBean>() {
                    @Override
                    public void success(QuestionBean response) {
                        questionBean = response;
                        if (response.getSuccess() == 1) {
                            switch (type) {
                                case 1:
                                    // The parameter num is passed here and in the counter text, so
                                    // the counter reads, for example, "3/12" for page 3 of a
                                    // subject test.
                                    subjectListAdapter.setQuestionList(questionBean.getData(),num,sum);
                                    questionRv.scrollToPosition(0);
                                    break;
                                case 2:
                                    jobListAdapter.setQuestionList(questionBean.getData(),num,sum);
                                    questionRv.scrollToPosition(0);
                                    break;
                            }
                            questionNumTv.setText(num + "/" + sum);
                            shownNum = num;
                            showView();
                        } else {
                            ToastUtil.show(questionBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        ToastUtil.showNetError();
                        // On failure num is reset to the last shown page and the old list is shown
                        // again. For example, a failed request for page 4 after page 3 was shown
                        // restores num to 3.
                        if (shownNum != -1) {
                            CPActivity.this.num = shownNum;
                            showView();
                        }
                    }

                },true);
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; it closes the screen without saving the current page.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * 点击下一页检查上一页是否答完；
     */
    private void nextIndex() {
        // An empty page counter blocks paging, since this class sets the counter only after a
        // successful load.
        if (TextUtils.isEmpty(questionNumTv.getText().toString())){
            return;
        }
        // First pass: every answer on the page must be non-null and non-empty. Answer index i is
        // used to index the page's question data, so both lists are taken to share order and
        // length. The toast names the question's own number, and the list scrolls to it.
        if (type == 1) {
            if (subjectListAdapter.getAnswerList()==null){
                return;
            }
            if (subjectListAdapter.getAnswerList().size() <= 0) {
                return;
            }
            for (int i = 0; i < subjectListAdapter.getAnswerList().size(); i++) {
                if (subjectListAdapter.getAnswerList().get(i) == null ||
                        subjectListAdapter.getAnswerList().get(i).equals("")) {
                    ToastUtil.show("本页第" + questionBean.getData().get(i).getNum() + "未答");
                    questionRv.scrollToPosition(i);
                    return;
                }
            }
        } else if (type == 2) {
            if (jobListAdapter.getAnswerList()==null){
                return;
            }
            if (jobListAdapter.getAnswerList().size() <= 0) {
                return;
            }
            for (int i = 0; i < jobListAdapter.getAnswerList().size(); i++) {
                if (jobListAdapter.getAnswerList().get(i) == null ||
                        jobListAdapter.getAnswerList().get(i).equals("")) {
                    ToastUtil.show("本页第" + questionBean.getData().get(i).getNum() + "未答");
                    questionRv.scrollToPosition(i);
                    return;
                }
            }
        } else {
            if (hrpOptionListAdapter.getAnswerList()==null){
                return;
            }
            if (hrpOptionListAdapter.getAnswerList().size() <= 0) {
                return;
            }
            for (int i = 0; i < hrpOptionListAdapter.getAnswerList().size(); i++) {
                if (hrpOptionListAdapter.getAnswerList().get(i) == null ||
                        hrpOptionListAdapter.getAnswerList().get(i).equals("")) {
                    ToastUtil.show("本页第" + hrpQuestionBean.getData().get(i).getQuestionnaireNo() + "未答");
                    questionRv.scrollToPosition(i);
                    return;
                }
            }
        }

        // Second pass, for multi-select questions (multipleChoice "2"). Type 1 answers are
        // comma-separated choices, so "B" fails and "B,C" passes.
        if (type == 1) {
            if (subjectListAdapter.getAnswerList()==null){
                return;
            }
            if (subjectListAdapter.getAnswerList().size() <= 0) {
                return;
            }
            for (int i = 0; i < subjectListAdapter.getAnswerList().size(); i++) {
                if ((questionBean.getData().get(i).getMultipleChoice().equals("2"))){
                    String[] a = subjectListAdapter.getAnswerList().get(i).split(",");
                    if (a.length<=1){
                        ToastUtil.show("本页第" + questionBean.getData().get(i).getNum() + "为多选题,\n请选择两个选项");
                        questionRv.scrollToPosition(i);
                        return;
                    }
                }
            }
        } else if (type == 2) {
            if (jobListAdapter.getAnswerList()==null){
                return;
            }
            if (jobListAdapter.getAnswerList().size() <= 0) {
                return;
            }
            // Type 2 answers are comma-separated flags, and only entries equal to "1" count as
            // chosen. For example, "1,0,1" gives 2 and passes, while "0,1,0" gives 1 and is
            // rejected.
            for (int i = 0; i < jobListAdapter.getAnswerList().size(); i++) {
                if (questionBean.getData().get(i).getMultipleChoice().equals("2")){
                    int a=0;
                    String[] strings=jobListAdapter.getAnswerList().get(i).split(",");
                    for (int  b=0;b<strings.length;b++){
                        if (strings[b].equals("1")){
                            a++;
                        }
                    }
                    if (a<=1){
                        ToastUtil.show("本页第" + questionBean.getData().get(i).getNum() + "为多选题,\n请选择两个选项");
                        questionRv.scrollToPosition(i);
                        return;
                    }
                }
            }
        }
        // The progress dialog opened here is closed by the upload's success and error callbacks.
        customProgressDialog.show();
        if (type==0){
            upHrpAnswer();
        }else upAnswer(true);
    }

    /**
     * 点击上一页时做跳转
     */
    private void backIndex() {
        // Going back is refused on page 1; otherwise num is decremented before the request, and a
        // failed load restores it from shownNum.
        if (TextUtils.isEmpty(questionNumTv.getText().toString())){
            return;
        }
        if (num <= 1) {
            ToastUtil.show("已是第一页");
            return;
        } else {
            hideView();
            num--;
            getQuestion(num);
        }
    }

    /**
     * 更新问题答案
     */
    private void upAnswer(boolean isPost) {
        // Joins the page's answers in list order with "^". For example, ["A", "B,C", "D"] becomes
        // "A^B,C^D", and an empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> list = new ArrayList<>();
        switch (type) {
            case 1:
                list = subjectListAdapter.getAnswerList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        stringBuilder.append(list.get(i));
                    } else {
                        stringBuilder.append("^").append(list.get(i));
                    }
                }
                break;
            case 2:
                list = jobListAdapter.getAnswerList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        stringBuilder.append(list.get(i));
                    } else {
                        stringBuilder.append("^").append(list.get(i));
                    }
                }
                break;
        }
        HttpUtils.postHttp(ReaderApi.getInstance2().AnswerEntry(stringCode, type,
                String.valueOf(num), stringBuilder.toString()), this
                , new HttpUtils.HttpCallBack<MessageBean>() {
                    @Override
                    public void success(MessageBean response) {
                        // After a successful save, isPost true asks the server which page was
                        // reached; false steps num back one page and reloads it.
                        if (response != null) {
                            if (response.getSuccess() == 1) {
                                hideView();
                                if (isPost) {
                                    getNum();
                                } else {
                                    num--;
                                    getQuestion(num);//去请求数据
                                }
                            } else {
                                ToastUtil.show(response.getMsg());
                            }
                        } else {
                            ToastUtil.showNetError();
                        }
                        // The dialog is dismissed after every success outcome, including the
                        // failure toasts, so it never stays open after a response.
                        if (customProgressDialog != null) {
                            customProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        if (customProgressDialog != null) {
                            customProgressDialog.dismiss();
                        }
                    }

                },false);
    }
    @Override
    public void OnNextIndex() {
        nextIndex();
    }

    @Override
    public void OnBackIndex() {
        backIndex();
    }

    /**
     * 请求答题的当前题号；
     */
    private void getNum() {
        HttpUtils.postHttp(ReaderApi.getInstance2().getCpNum(type,stringCode), this
                , new HttpUtils.HttpCallBack<CPGetNumBean>() {
                    @Override
                    public void success(CPGetNumBean response) {
                        if (response != null) {
                            // An empty value counts as page 0, and a non-numeric value makes
                            // Integer.valueOf throw NumberFormatException.
                            int pos = TextUtils.isEmpty(response.getD()) ? 0 : Integer.valueOf(response.getD());
                            gotoContinue(pos);
                        } else {
                            ToastUtil.showNetError();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        ToastUtil.showNetError();
                        // On a network error the hidden list is shown again, so the user can retry
                        // from the same page.
                        showView();
                    }

                },true);

    }

    /**
     * 根据当前题号跳转答题同时判题
     *
     * @param num 当前题号
     */
    private void gotoContinue(int num) {
        // The server page number decides only whether the test is finished; the next page loaded
        // is this.num + 1, not the returned number. For example, with sum 10 and a response of 10,
        // type 2 goes to the password check, while a response of 4 loads page num + 1.
        if (num >= sum) {
            if (type == 0) {
                hrpCreateImage();
            } else if (2 == type) {
                // For type 2, checkStringCode opens the result itself unless the server answers
                // "1"; an answer of "1" leads here to the password dialog.
                checkStringCode(stringCode, new CallBack<String>() {
                    @Override
                    public void callBack(String data) {
                        if (data.equals("1")) {
                            checkIsPay();
                        }
                    }
                });
            }  else {
                gotoResult();
            }
        } else {
            hideView();
            this.num++;
            if (type == 0) {
                getHrpQuestion(this.num);
            }else {
                getQuestion(this.num);
            }
        }
    }
    /**
     * Hrp
     */

    private void getHrpQuestion(int num) {
        // The page group is chosen from the field num, not the parameter: pages below 5 send "1",
        // and pages 5 and up send "2". For example, page 4 sends "1" and page 5 sends "2".
        String pageName=this.num>=5?"2":"1";
        HttpUtils.postHttp(ReaderApi.getInstance2().appGetTestingHrpInfo
                        (String.valueOf(num),pageName), this, new HttpUtils.HttpCallBack<HrpQuestionBean>() {
                    @Override
                    public void success(HrpQuestionBean response) {
                        hrpQuestionBean = response;
                        // This endpoint marks success with 0, unlike the subject/job endpoint,
                        // which uses 1.
                        if (response.getSuccess() == 0) {
                            hrpOptionListAdapter.setQuestionList(hrpQuestionBean.getData(),num,sum);
                            questionRv.scrollToPosition(0);
                            questionNumTv.setText(num + "/" + sum);
                            shownNum = num;
                            showView();
                        } else {
                            ToastUtil.show(hrpQuestionBean.getMsg());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        ToastUtil.showNetError();
                        if (shownNum != -1) {
                            CPActivity.this.num = shownNum;
                            showView();
                        }
                    }

                },true);
    }
    /**
     * 跳转结果详情页
     */
    private void gotoResult() {
        // Picks the title and the result URL by type; an unknown type leaves both empty before the
        // web page opens. The activity then finishes, so back navigation does not return to the
        // questions.
        String url = "";
        String title = "";
         if (1 == type) {
            title = "学业测评结果";
            url = ReaderApi.getXYResult(stringCode);
        } else if (2 == type) {
            title = "职业规划(志愿报)测评结果";
            url = ReaderApi.getZYResult(stringCode);
        }else if (type==0){
            title = "HRP人才测评结果";
            url=ReaderApi.getHRPResult(stringCode);
        }
        CommonViewHandlerUtils.gotoCPWeb(CPActivity.this, title, url, type);
        finish();
    }



    /**
     * Called when an HRP test reaches its last page. A response whose d contains "jpg" or "png"
     * counts as success and leads on to the result; any other d shows a network error.
     */
    private void hrpCreateImage(){
        HttpUtils.postHttp(ReaderApi.getInstance2().CreateImage("", stringCode), this
                , new HttpUtils.HttpCallBack<HrpUpAnswerBean>() {
                    @Override
                    public void success(HrpUpAnswerBean response) {
                        if (response != null) {
                            // A null d would throw here, because contains is called on it without
                            // a check.
                            if (response.getD().contains("jpg")||response.getD().contains("png")) {
                                if (2 == type) {
                                    checkStringCode(stringCode, new CallBack<String>() {
                                        @Override
                                        public void callBack(String data) {
                                            if (data.equals("1")) {
                                                checkIsPay();
                                            }
                                        }
                                    });
                                }  else {
                                    gotoResult();
                                }
                            }else{
                                ToastUtil.showNetError();
                        }}else {
                            ToastUtil.showNetError();
                        }
                    }
                    @Override
                    public void error(Throwable e) {
                        ToastUtil.showNetError();
                    }
                },true);

    }

    /**
     * 更新问题答案
     */
    private void upHrpAnswer() {
        // Joins the HRP answers with "^" exactly like upAnswer, then uploads them with the same
        // page-group rule used when loading: "2" from page 5 on, otherwise "1".
        StringBuilder stringBuilder = new StringBuilder();
        List<String> list = new ArrayList<>();
            list = hrpOptionListAdapter.getAnswerList();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(list.get(i));
                } else {
                    stringBuilder.append("^").append(list.get(i));
                }
            }
        String pageName=num>=5?"2":"1";
        HttpUtils.postHttp(ReaderApi.getInstance2().UpdAnswerInfo(String.valueOf(num),stringBuilder.toString(), stringCode,pageName), this
                , new HttpUtils.HttpCallBack<HrpUpAnswerBean>() {
                    @Override
                    public void success(HrpUpAnswerBean response) {
                        if (response != null) {
                            // Only a d of exactly "1" counts as saved and moves on to fetching the
                            // page number; anything else shows a network error and keeps the
                            // current page.
                            if (response.getD().equals("1")) {
                                getNum();
                            } else {
                                ToastUtil.showNetError();
                            }
                        } else {
                            ToastUtil.showNetError();
                        }
                        if (customProgressDialog != null) {
                            customProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        if (customProgressDialog != null) {
                            customProgressDialog.dismiss();
                        }
                    }

                },false);
    }
    /**
     * 输入密码后查看结果
     *
     */
    private void checkIsPay() {
        // The dialog gets a single field key, "stringCode", and returns the typed value in the map
        // under that same key.
        final List<String> p = new ArrayList<>();
        p.add("stringCode");
        final CustomPwdDialog editDialog =new CustomPwdDialog(CPActivity.this,p);
        editDialog.setTitle("输入密码");
        editDialog.setNoOnclickListener("取消", new CustomPwdDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                editDialog.dismiss();
            }
        });
        editDialog.setYesOnclickListener("完成", new CustomPwdDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(HashMap<String, String> map) {
                // requireNonNull throws if the map has no entry for the key. Only an exact match
                // with the fixed string opens the result; the dialog closes whether or not the
                // entry matches.
                if (Objects.requireNonNull(map.get("stringCode")).equals("PAY_PASSWORD_PLACEHOLDER")) {
                    gotoResult();
                } else {
                    ToastUtil.show("密码错误");
                }
                editDialog.dismiss();
            }
        });
        editDialog.show();
    }
    /**
     * Asks the server whether this test needs a password. Any d other than "1" opens the result at
     * once, and the callback still receives d. A network error passes an empty string, which the
     * callers ignore.
     */
    private void checkStringCode(String sc, final CallBack<String> callBack) {
        PostCPBean bean = new PostCPBean();
        bean.setStringCode(sc);
        HttpUtils.postHttp(ReaderApi.getInstance2().GetTestPassword(bean), this, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean response) {
                if (!response.getD().equals("1")) {
                    gotoResult();
                }
                callBack.callBack(response.getD());
            }

            @Override
            public void error(Throwable e) {
                callBack.callBack("");
            }

        },true);
    }

}

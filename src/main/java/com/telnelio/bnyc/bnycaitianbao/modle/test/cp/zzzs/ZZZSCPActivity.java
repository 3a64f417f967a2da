/*
 * Runs a paged questionnaire for one test code. It loads one page of questions at a time from the
 * server into a RecyclerView, uploads the page's answers before moving forward, and opens a result
 * web page after the last page. The code and the start page come from the launching Intent. num
 * tracks the page on screen. Moving forward goes nextIndex → checkAnswerIsDone → upAnswer →
 * gotoContinue → getQuestion or gotoResult. Moving back first asks the server which page it holds
 * through checkCPCode, then goes back directly or asks for confirmation through the dialog from
 * initDialog.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomYesOrNoDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.NextCallBack;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostZZZSNexPageBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.List;

public class ZZZSCPActivity extends BaseActivity implements View.OnClickListener, OnQuestionListener {

    private RecyclerView questionRv;
    private String stringCode;
    private AppCompatImageView titleBackTv;
    private TextView titleTitleTv;
    private LinearLayoutManager linearLayoutManager;
    private ZZZSCPQuestionAdapter questionAdapter;
    /**
     * Starts at -1, meaning no page was supplied. After a successful load it holds the 1-based
     * page on screen, and upAnswer sends it as the page number of the saved answers.
     */
    private int num = -1;
    /**
     * Total page count, set to 12 in initViews; getQuestion warns at it and gotoContinue opens the
     * result page once a page number exceeds it.
     */
    private int sum;
    /**
     * Last loaded page response; checkAnswerIsDone reads question numbers and types from its data
     * by the same index as the adapter's answer list.
     */
    private ZZZSCPQuestionBean questionBean;
    private TextView questionNumTv;
    private CustomProgressDialog customProgressDialog;
    private CustomYesOrNoDialog dialog;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViewBefore() {
        stringCode = getIntent().getStringExtra("stringCode");
        num = getIntent().getIntExtra("num", -1);
        // A missing code or page only raises a toast here; the later getQuestion(num) call with
        // num -1 then stops at its page < 1 check.
        if (TextUtils.isEmpty(stringCode) || num == -1) {
            ToastUtil.show("页面数据异常");
        }
    }

    @Override
    protected void initViews() {
        customProgressDialog = new CustomProgressDialog(this, false);
        titleBackTv = findViewById(R.id.back_img);
        titleTitleTv = findViewById(R.id.title_tv);
        questionRv = findViewById(R.id.question_rv);
        questionNumTv = findViewById(R.id.num_question_tv);
        hideView();
        titleBackTv.setOnClickListener(this);
        this.sum = 12;
        titleTitleTv.setText("自主招生测评系统");

        linearLayoutManager = new LinearLayoutManager(this);
        questionAdapter = new ZZZSCPQuestionAdapter(this);
        questionRv.setLayoutManager(linearLayoutManager);
        questionRv.setAdapter(questionAdapter);
        // The adapter reports page navigation back through OnNextIndex and OnBackIndex on this
        // activity.
        questionAdapter.setOnQuestionListener(this);

    }


    @Override
    protected void initData() {
        initDialog();
        getSum();
    }

    private void getSum() {
        getQuestion(num);
    }

    private void showView() {
        questionRv.setVisibility(View.VISIBLE);
    }

    private void hideView() {
        questionRv.setVisibility(View.GONE);
    }

    private void getQuestion(int page) {
        // Pages below 1 stop here. A page at or past sum only shows a toast and the request still
        // goes out, so page 12 of 12 loads normally.
        if (page < 1) {
            Toast.makeText(this, "没有上一页了", Toast.LENGTH_SHORT).show();
            return;
        }
        if (page >= sum) {
            Toast.makeText(this, "没有下一页了", Toast.LENGTH_SHORT).show();
        }

        HttpUtils.postHttp(ReaderApi.getInstanceZZZS().selectQuestionList(String.valueOf(page), stringCode), this, new HttpUtils.HttpCallBack<ZZZSCPQuestionBean>() {
            @Override
            public void success(ZZZSCPQuestionBean data) {
                questionBean = data;
                // Only a response code "1" moves num to the requested page; loading page 3 sets
                // num to 3 and the counter to "3/12".
                if (questionBean.getCode().equals("1")) {
                    num = page;
                    questionAdapter.setQuestionList(questionBean.getData(), page, sum);
                    questionRv.scrollToPosition(0);
                    questionNumTv.setText(page + "/" + sum);
                    showView();
                } else {
                    ToastUtil.show(questionBean.getMesg());
                }
            }

            @Override
            public void error(Throwable t) {
                ToastUtil.showNetError();
                // After a failed load the list is shown again only if an earlier page filled the
                // counter; on a fresh screen the counter is empty and the list stays hidden.
                if (!TextUtils.isEmpty(questionNumTv.getText().toString())) {
                    showView();
                }
            }
        }, true);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img: {
                finish();
                break;
            }
        }
    }

    private void nextIndex() {
        if (!checkAnswerIsDone()) return;
        // The progress dialog opened here is closed in both the success and error callbacks of
        // upAnswer.
        customProgressDialog.show();
        upAnswer(true);
    }

    /**
     * The previous page is fetched without saving the current one; num follows once that page
     * has loaded.
     */
    private void backIndex() {
        getQuestion(num - 1);
    }

    //更新答案  isNext:true 是下一页  false 是上一页
    private void upAnswer(boolean isNext) {
        List<AnwserInfo> answerInfo = questionAdapter.getAnswerList();
        PostZZZSNexPageBean postNexPageBean = new PostZZZSNexPageBean();
        // Answers are posted under num, the page still on screen, so num must not change before
        // this request is built.
        postNexPageBean.setPage(num);
        postNexPageBean.setStringCode(stringCode);
        postNexPageBean.setAnwserInfo(answerInfo);
        HttpUtils.postHttp(ReaderApi.getInstanceZZZS().nextPage(postNexPageBean), this, new HttpUtils.HttpCallBack<MsgBean>() {
            @Override
            public void success(MsgBean data) {
                if (data != null) {
                    if (data.getCode() == 1) {
                        // The list stays hidden while the next page loads; getQuestion shows it
                        // again on success.
                        hideView();
                        if (isNext) {
                            // With sum 12, saving page 12 passes 13, and gotoContinue then
                            // opens the result page.
                            gotoContinue(num + 1);
                        } else {
                            num--;
                            getQuestion(num);
                        }
                    } else {
                        ToastUtil.show(data.getMesg());
                    }
                } else {
                    ToastUtil.showNetError();
                }
                // Dismissed after every success outcome, including a rejected save or a null body.
                if (customProgressDialog != null) {
                    customProgressDialog.dismiss();
                }
            }

            @Override
            public void error(Throwable t) {
                if (customProgressDialog != null) {
                    customProgressDialog.dismiss();
                }
            }
        }, false);
    }

    @Override
    public void OnNextIndex() {
        nextIndex();
    }

    @Override
    public void OnBackIndex() {

        // Asks the server which page it has recorded for this code. If that equals num and the
        // page has any answer, the dialog warns before leaving. Otherwise it goes straight back.
        checkCPCode(new NextCallBack<Integer>() {
            @Override
            public void onSuccess(Integer page) {
                if (!checkAnswerIsNull()) {
                    dialog.show();
                } else {
                    backIndex();
                }
            }

            @Override
            public void onFailed() {
                backIndex();

            }
        });
    }

    private void gotoContinue(int page) {
        // With sum 12, page 12 loads the last page and page 13 opens the result.
        if (page > sum) {
            gotoResult();
        } else {
            getQuestion(page);
        }

    }

    private void gotoResult() {
        CommonViewHandlerUtils.gotoCPWeb(this, "自主招生测评结果", ReaderApi.getZZZSResult(stringCode));
        // Finishing here keeps the back key from returning to the questionnaire after the result
        // page opens.
        finish();
    }


    /**
     * Returns false without a toast when no page has loaded (empty counter) or the answer list is
     * null or empty. The first pass stops at the first blank answer with a toast and a scroll to
     * it. The second pass requires type "1" answers to hold at least 10 comma-separated items;
     * "3,1,2" splits into 3 and fails. Both passes index questionBean data by the answer list's
     * positions.
     */
    private boolean checkAnswerIsDone() {
        if (TextUtils.isEmpty(questionNumTv.getText().toString())) return false;

        if (questionAdapter.getAnswerList() == null) return false;
        if (questionAdapter.getAnswerList().size() <= 0) return false;
        for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {
            if (questionAdapter.getAnswerList().get(i).getAnswers() == null || questionAdapter.getAnswerList().get(i).getAnswers().equals("")) {
                ToastUtil.show("本页第" + questionBean.getData().get(i).getQuestionNo() + "未答");
                questionRv.scrollToPosition(i);
                return false;
            }
        }

        if (questionAdapter.getAnswerList() == null) return false;
        if (questionAdapter.getAnswerList().size() <= 0) return false;
        for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {
            if (questionBean.getData().get(i).getQuestionType().equals("1")) {
                if (questionAdapter.getAnswerList().get(i).getAnswers().split(",").length < 10) {
                    ToastUtil.show("本页第" + questionBean.getData().get(i).getQuestionNo() + "为排序题,\n请将排序排列完成");
                    questionRv.scrollToPosition(i);
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * True when the list is null or empty or every answer is null or empty; the loop stops at the
     * first non-empty answer.
     */
    private boolean checkAnswerIsNull() {
        boolean isNull = true;

        if (questionAdapter.getAnswerList() == null) return isNull;
        if (questionAdapter.getAnswerList().size() <= 0) return isNull;
        for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {
            if (questionAdapter.getAnswerList().get(i).getAnswers() != null && questionAdapter.getAnswerList().get(i).getAnswers().length() > 0) {
                isNull = false;
                break;
            }
        }

        return isNull;
    }


    private void checkCPCode(NextCallBack<Integer> back) {

        HttpUtils.postHttp(ReaderApi.getInstanceZZZS().checkZZZSCpCode(stringCode), this, new HttpUtils.HttpCallBack<MsgBean>() {
            @Override
            public void success(MsgBean data) {
                if (data != null) {
                    int code = data.getCode();
                    if (code == 0) {
                        ToastUtil.show(data.getMesg());
                    } else if (code == 1) {
                        if (data.getData() != null) {
                            // Parsing through Float accepts both "3" and "3.0", and intValue turns
                            // either into 3.
                            int page = Float.valueOf((data.getData().toString())).intValue();
                            // Code 0 and code 1 with null data call neither callback, nor does a
                            // network error, so the back action is dropped in those cases.
                            if (num == page) {
                                back.onSuccess(page);
                            } else {
                                back.onFailed();
                            }
                        }
                    }
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable t) {
                ToastUtil.showNetError();
            }
        }, true);

    }

    /**
     * Built once from initData. Confirming goes back without saving the current page, then closes
     * the dialog.
     */
    private void initDialog() {
        dialog = new CustomYesOrNoDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("前往上一页将不会保存本页已答题目");
        dialog.setNoOnclickListener("取消", new CustomYesOrNoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.cancel();
            }
        });
        dialog.setYesOnclickListener("确实", new CustomYesOrNoDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                backIndex();
                dialog.cancel();
            }
        });
    }
}

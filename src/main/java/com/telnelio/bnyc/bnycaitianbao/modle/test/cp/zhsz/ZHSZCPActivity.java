/*
 * Runs a ten-page questionnaire for the test code passed in the intent, starting at the page
 * number also passed in. Each page is fetched from the server and shown in a RecyclerView through
 * ZHSZCPQuestionAdapter, which reports forward and back actions through OnNextIndex and
 * OnBackIndex. Going forward checks the page's answers and saves them. It then loads the following
 * page or, after the last page, opens the result web page and closes. Going back first asks the
 * server which page the test is on, and when that matches and some answers exist, a dialog warns
 * that they will be lost. The field num holds the current page shared by all these paths.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zhsz;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomMessageDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomYesOrNoDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.NextCallBack;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.PostZHSZNexPageBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.ZHSZMsgBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class ZHSZCPActivity extends BaseActivity implements View.OnClickListener, OnQuestionListener, ZHSZCPQuestionAdapter.OnQuestionDialogListener {
    private LinearLayoutManager linearLayoutManager;
    private ZHSZCPQuestionAdapter questionAdapter;
    private AppCompatImageView titleBackTv;
    private TextView titleTitleTv;
    private TextView questionNumTv;
    private RecyclerView questionRv;
    private CustomProgressDialog customProgressDialog;
    /**
     * Page count, set to 10 in initViews; getQuestion and gotoContinue check page numbers against
     * it.
     */
    private int sum;
    /**
     * Last response from getQuestion, stored before its code is checked; checkAnswerIsDone reads
     * its data by the same index as the adapter's answer list.
     */
    private ZHSZCPQuestionBean questionBean;
    private CustomYesOrNoDialog dialog;
    private String stringCode;
    /**
     * Current page; stays -1 when the intent has no "num" extra.
     */
    private int num = -1;
    /**
     * Makes the instruction dialog in showOuestionMsgDialog appear at most once per activity
     * instance.
     */
    private boolean isQuestionMsgShow = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViewBefore() {
        stringCode = getIntent().getStringExtra("stringCode");
        num = getIntent().getIntExtra("num", -1);
        // The return only ends this method, so num can stay -1; if getQuestion is later called
        // with it, the page < 1 check stops the request.
        if (TextUtils.isEmpty(stringCode) || num == -1) {
            ToastUtil.show("页面数据异常");
            return;
        }
    }

    @Override
    protected void initViews() {
        customProgressDialog = new CustomProgressDialog(this,false);
        titleBackTv = findViewById(R.id.back_img);
        titleTitleTv = findViewById(R.id.title_tv);
        questionRv = findViewById(R.id.question_rv);
        questionNumTv = findViewById(R.id.num_question_tv);
        //隐藏题目列表
        hideView();
        titleBackTv.setOnClickListener(this);
        //总页数固定为10
        sum = 10;
        titleTitleTv.setText("综合素质能力测评系统");

        linearLayoutManager = new LinearLayoutManager(this);
        questionAdapter = new ZHSZCPQuestionAdapter(this);
        questionRv.setLayoutManager(linearLayoutManager);
        questionRv.setAdapter(questionAdapter);
        questionAdapter.setOnQuestionListener(this);
        questionAdapter.setOnQuestionDialogListener(this);
    }

    @Override
    protected void initData() {
        initDialog();
        // The confirmation dialog is built before the first page loads, so it exists by the time
        // the adapter can report a back action.
        getSum();
    }

    private void getSum() {
        getQuestion(num);
    }

    /**
     * 显示题目列表
     */
    private void showView() {
        questionRv.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏题目列表
     */
    private void hideView() {
        questionRv.setVisibility(View.GONE);
    }

    private void getQuestion(int page) {
        if (page < 1) {
            Toast.makeText(this, "没有上一页了", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the page < 1 case there is no return, so the request is still sent; page 10 with
        // sum 10 shows "no next page" and still loads page 10.
        if (page >= sum) {
            Toast.makeText(this, "没有下一页了", Toast.LENGTH_SHORT).show();
        }
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZselectQuestionList(
                stringCode, String.valueOf(page)), this, new HttpUtils.HttpCallBack<ZHSZCPQuestionBean>() {
            @Override
            public void success(ZHSZCPQuestionBean bean) {
                questionBean = bean;
                // num, the adapter and the counter change only on code "200"; any other code just
                // shows the server message.
                if (bean.getCode().equals("200")) {
                    num = page;
                    questionAdapter.setQuestionList(questionBean.getData(), page, sum);
                    questionRv.scrollToPosition(0);
                    questionNumTv.setText(page + "/" + sum);
                    showView();
                } else {
                    ToastUtil.show(questionBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showNetError();
                // upAnswer hides the list before loading, so on failure the list is shown again
                // only when the counter text shows that a page was displayed before.
                if (!TextUtils.isEmpty(questionNumTv.getText().toString())) {
                    showView();
                }
            }
        }, true);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            finish();
        }
    }

    /**
     * 下一页
     */
    private void nextIndex() {
        if (!checkAnswerIsDone()) {
            return;
        }
        // The progress dialog is dismissed in both the success and the error callback of upAnswer.
        customProgressDialog.show();
        upAnswer(true);
    }

    /**
     * 上一页
     */
    private void backIndex() {
        // num changes only when the previous page has loaded, so it always matches the page shown.
        getQuestion(num - 1);
    }

    /**
     * 上传答案
     */
    private void upAnswer(boolean isNext) {
        questionAdapter.getAnswerList();
        PostZHSZNexPageBean bean = new PostZHSZNexPageBean();
        // The position sent is the page being saved. num changes only once the next page has
        // loaded.
        bean.setPosition(String.valueOf(num));
        bean.setStringCode(stringCode);
        // The complete flag is "1" only when saving page 10, the last of the sum pages.
        bean.setComplete(num == 10 ? "1" : "0");
        bean.setAnswerArr(questionAdapter.getAnswers());
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZsavePageAnswer(bean), this, new HttpUtils.HttpCallBack<ZHSZMsgBean>() {
            @Override
            public void success(ZHSZMsgBean result) {
                if (result != null) {
                    if (result.getCode().equals("200")) {
                        hideView();
                        // On success with isNext, the next page is requested. Otherwise it
                        // moves back one page, which skips the extra check in gotoContinue.
                        if (isNext) {
                            gotoContinue(num + 1);
                        } else {
                            num--;
                            getQuestion(num);
                        }
                    } else {
                        ToastUtil.show(result.getMsg());
                    }
                } else {
                    ToastUtil.showNetError();
                }
                // Runs after every success callback, including a null result or a code other than
                // "200".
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
        }, false);
    }


    @Override
    public void OnNextIndex() {
        nextIndex();
    }

    @Override
    public void OnBackIndex() {
        // onSuccess runs only when the server's page equals num, and onFailed when they differ.
        checkCPCode(new NextCallBack<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                // checkAnswerIsNull returns true when nothing on the page is answered, so going
                // back loses nothing and the warning dialog is skipped.
                if (!checkAnswerIsNull()) {
                    dialog.show();
                } else {
                    backIndex();
                }
            }

            @Override
            public void onFailed() {
                // When the server's page differs from num, the app goes back without asking for
                // confirmation.
                backIndex();
            }
        });
    }


    private void gotoContinue(int num) {
        // Called after a successful save with the page after num. Saving page 10 gives 11,
        // which is greater than sum, so the result page opens. Any lower value loads that page.
        if (num > sum) {
            // Opens the result page built from stringCode and closes this activity, so the
            // questionnaire cannot be resumed from here.
            gotoResult();
        } else {
            //未做完
            getQuestion(num);
        }
    }

    private void gotoResult() {
        CommonViewHandlerUtils.gotoCPWeb(this,"综合素质能力测评结果",ReaderApi.getZHSZResult(stringCode));
        finish();
    }


    /**
     * Returns true only when a page is shown, the answer list is non-empty, every answer has an
     * optionTitle, and every type "3" question has at least two parts. The first failure shows
     * that question's number and scrolls to it.
     */
    private boolean checkAnswerIsDone() {
        //校验页面显示
        if (TextUtils.isEmpty(questionNumTv.getText().toString())) {
            return false;
        }
        //校验是否全部选择
        if (questionAdapter.getAnswerList() == null) {
            return false;
        }
        if (questionAdapter.getAnswerList().size() <= 0) {
            return false;
        }
        for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {
            if (questionAdapter.getAnswerList().get(i).getOptionTitle() == null ||
                    questionAdapter.getAnswerList().get(i).getOptionTitle().equals("")) {
                ToastUtil.show("本页第" + questionBean.getData().get(i).getQuestionNo() + "未答");
                questionRv.scrollToPosition(i);
                return false;
            }
        }

        //检查多选问题所选选项是否合要求
        if (questionAdapter.getAnswerList() == null) {
            return false;
        }
        if (questionAdapter.getAnswerList().size() <= 0) {
            return false;
        }
        for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {
            if (questionBean.getData().get(i).getQuestionType().equals("3")) {
                // "A-B" splits into 2 parts and passes; "A" gives 1 part, and "A-" also gives 1
                // because String.split drops trailing empty strings.
                String[] result = questionAdapter.getAnswerList().get(i).getOptionTitle().split("-");
                if (result.length <= 1) {
                    ToastUtil.show("本页第" + questionBean.getData().get(i).getQuestionNo() + "为多选题,\n请选择两个选项");
                    questionRv.scrollToPosition(i);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false at the first answer with a non-empty optionTitle, and true when the list is
     * null, empty, or wholly unanswered; for example, answers "" and "B" return false at index 1.
     */
    private boolean checkAnswerIsNull() {
        //校验本页是否一题未答
        if (questionAdapter.getAnswerList() != null) {
            if (questionAdapter.getAnswerList().size() > 0) {
                for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {
                    if (questionAdapter.getAnswerList().get(i).getOptionTitle() != null) {
                        if (questionAdapter.getAnswerList().get(i).getOptionTitle().length() > 0) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    private void checkCPCode(NextCallBack<Integer> callBack) {
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().checkZZZSCpCode(stringCode), this, new HttpUtils.HttpCallBack<MsgBean>() {
            @Override
            public void success(MsgBean bean) {
                if (bean != null) {
                    // Codes other than 0 and 1, null data under code 1, a null bean, or a network
                    // error call neither callback, so the back action stops there.
                    switch (bean.getCode()) {
                        case 0:
                            ToastUtil.show(bean.getMesg());
                            break;
                        case 1:
                            Object obj = bean.getData();
                            if (obj != null) {
                                // The data is parsed as a float and truncated, so "3.0" becomes
                                // 3.0f and then 3 before it is compared with num.
                                float temp = Float.valueOf(obj.toString());
                                int realNum = (int) temp;

                                if(num==realNum){
                                    callBack.onSuccess(realNum);

                                }else{
                                    callBack.onFailed();
                                }

                            }
                            break;
                    }
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showNetError();
            }
        }, true);
    }

    private void initDialog() {
        dialog = new CustomYesOrNoDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("前往上一页将不会保存本页已答题目");
        // Cancel only closes the dialog and the user stays on the current page.
        dialog.setNoOnclickListener("取消", new CustomYesOrNoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.cancel();
            }
        });
        // Confirm goes back through backIndex without calling upAnswer, so this page's answers are
        // not saved.
        dialog.setYesOnclickListener("确实", new CustomYesOrNoDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                backIndex();
                dialog.cancel();
            }
        });
    }


    @Override
    public void showOuestionMsgDialog(int questionNum) {
        // Only questions 73 to 80 trigger the dialog, 72 excluded and 80 included. The flag is set
        // before showing, so after 73 shows it, a later 75 does nothing.
        if (!isQuestionMsgShow&&questionNum>72&&questionNum<=80){
            isQuestionMsgShow = true;
            CustomMessageDialog dialog =new CustomMessageDialog(this);
            dialog.setTitle("题目提示")
                    .setMessage("第73~92题,在每一个大标题中的四个选择题中只选择一个最符合你自己的，注意：请按第一印象最快的选择，如果不能确定，可回忆童年时的情况，或者以你最熟悉的人对你的评价来从中选择。")
                    .show();
        }
    }
}

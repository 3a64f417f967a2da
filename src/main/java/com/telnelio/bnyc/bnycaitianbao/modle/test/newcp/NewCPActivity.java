/*
 * Runs a paged questionnaire of one of three kinds, picked by the "type" extra: 0 HRP with 8
 * pages, 1 subject with 12, 2 job planning with 10, each shown in one RecyclerView through its own
 * adapter. Pages are fetched by number, and the active adapter calls back through
 * OnQuestionListener when the user moves forward or back. Moving forward checks the page's answers
 * and submits them. It then asks the server how many pages are answered, and either loads the next
 * page or, once that count reaches the total, opens a web result screen and finishes. The fields
 * num, shownNum and sum carry the requested page, the last page actually shown and the page total
 * across these asynchronous calls.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.newcp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpUpAnswerBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MessageBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.QuestionBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter.NewHrpOptionListAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter.NewJobOptionListAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter.NewSujectOptionListAdapter;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears its own back button through View.OnClickListener, and page navigation from whichever
 * adapter is active through OnQuestionListener.
 */
public class NewCPActivity extends BaseActivity implements View.OnClickListener , OnQuestionListener {

    /**
     * Questionnaire kind from the intent: 0 HRP, 1 subject, 2 job planning. It decides the
     * adapter, the page total, which request loads pages and how answers are checked and
     * submitted.
     */
    private int type ;
    /**
     * Sent with every load, submit and count request, and placed into the HRP result URL.
     */
    private String stringCode ;
    /**
     * Page being requested, starting from the "num" extra; page 1 is the first, since backIndex
     * stops there. It is changed before a request and put back to shownNum if that load fails.
     */
    private int num =-1 ;
    private AppCompatImageView backImg ;
    private TextView titleTv ;
    private TextView numQuestionTv ;
    private RecyclerView questionRv ;
    /**
     * Page total for the chosen type, set in initData; the answered count from the server is
     * compared with it to decide when the test is complete.
     */
    private int sum ;
    /**
     * Last page that loaded successfully, or -1 before any has; used to restore num after a failed
     * load.
     */
    private int shownNum = -1 ;


    private LinearLayoutManager linearLayoutManager ;
    /**
     * Latest page reply; nextIndex reads question numbers and the multiple-choice flag from it by
     * the same index as the adapter's answer list.
     */
    private QuestionBean questionBean ;
    private HrpQuestionBean hrpQuestionBean ;
    //学习测评
    private NewSujectOptionListAdapter subjectListAdapter ;
    //职业规划（愿报）测评
    private NewJobOptionListAdapter jobListAdapter ;
    //hrp人才测评
    private NewHrpOptionListAdapter hrpOptionListAdapter ;

    /**
     * Shown before answers are submitted in nextIndex and dismissed by the submit callbacks, on
     * success and on error.
     */
    private CustomProgressDialog customProgressDialog ;
    @Override
    protected int setLayout() {
        return R.layout.activity_question ;
    }

    @Override
    protected void initViewBefore() {
        // Missing extras default to -1, which the check below treats as bad data.
        type = getIntent().getIntExtra("type",-1);
        stringCode = getIntent().getStringExtra("stringCode") ;
        num = getIntent().getIntExtra("num" ,-1) ;

        // Only a toast is shown and the activity carries on; with type -1 no adapter is created in
        // initData.
        if ( TextUtils.isEmpty(stringCode)  || num == -1 || type == -1 ){
            ToastUtil.show("页面数据异常");
        }
    }

    @Override
    protected void initViews() {
        customProgressDialog = new CustomProgressDialog(this ,false);
        backImg = findViewById(R.id.back_img);
        titleTv = findViewById(R.id.title_tv);
        numQuestionTv = findViewById(R.id.num_question_tv) ;
        questionRv = findViewById(R.id.question_rv) ;
        // The list stays hidden until the first page arrives, so no empty list is seen while
        // loading.
        hideView();
    }

    @Override
    protected void initData() {
        backImg.setOnClickListener(this);
        // Each branch sets the page total, title and matching adapter and registers this activity
        // as that adapter's navigation listener. Only the adapter for the chosen type is created,
        // so the other two adapter fields stay null.
        switch (type ){
            case 0:
                sum = 8 ;
                titleTv.setText("HRP人才测评系统");
                linearLayoutManager = new LinearLayoutManager(this);
                hrpOptionListAdapter = new NewHrpOptionListAdapter(this) ;
                questionRv.setLayoutManager(linearLayoutManager);
                questionRv.setAdapter(hrpOptionListAdapter);
                hrpOptionListAdapter.setOnQuestionListener(this);
                break ;
            case 1:
                sum = 12 ;
                titleTv.setText("学业测评系统");
                linearLayoutManager = new LinearLayoutManager(this);
                subjectListAdapter = new NewSujectOptionListAdapter(this) ;
                questionRv.setLayoutManager(linearLayoutManager);
                questionRv.setAdapter(subjectListAdapter);
                subjectListAdapter.setOnQuestionListener(this);

                break ;
            case 2:
                sum = 10 ;
                titleTv.setText("职业规划(志愿报)测评系统");
                linearLayoutManager = new LinearLayoutManager(this);
                jobListAdapter = new NewJobOptionListAdapter(this) ;
                questionRv.setLayoutManager(linearLayoutManager);
                questionRv.setAdapter(jobListAdapter);
                jobListAdapter.setOnQuestionListener(this);

                break ;
        }
        getSum();
    }

    /**
     * Loads page num with the request that fits the type: the HRP endpoint for 0, the shared
     * subject/job endpoint otherwise.
     */
    private void getSum(){
        if( type == 0 ){
            getHrpQuestion(num);
        }else {
            getQuestion(num);
        }
    }

    private void showView(){
        questionRv.setVisibility(View.VISIBLE);
    }
    private void hideView(){
        questionRv.setVisibility(View.GONE);
    }


    /**
     * Fetches page p for type 1 or 2. On a reply with success 1 it hands the questions, page and
     * total to the adapter and scrolls to the top. It then shows "p/sum", for example "3/12", and
     * records p as shownNum before making the list visible. Any other reply only toasts the server
     * message.
     */
    private void getQuestion(int p ){
        HttpUtils.postHttp(ReaderApi.getInstance2().S_SubjectEvaluationAnswer(
                String.valueOf(p) , String.valueOf(type) ,stringCode ), NewCPActivity.this, new HttpUtils.HttpCallBack<QuestionBean>() {
            @Override
            public void success(QuestionBean bean) {
                questionBean = bean ;
                if ( questionBean.getSuccess() == 1 ){
                    switch (type ){
                        case 1:
                            subjectListAdapter.setQuestionList(questionBean.getData() ,p ,sum);
                            questionRv.scrollToPosition(0);
                            break ;
                        case 2:
                            jobListAdapter.setQuestionList(questionBean.getData() ,p ,sum);
                            questionRv.scrollToPosition(0);
                            break ;
                    }
                    numQuestionTv.setText(p + "/" + sum );
                    shownNum = p ;
                    showView();
                }else {
                    ToastUtil.show(questionBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showNetError();
                // Callers change num before requesting, so after a failure num goes back to the
                // page still on screen and the list is shown again; before any page has loaded
                // there is nothing to restore.
                if ( shownNum != -1 ){
                    num = shownNum ;
                    showView();
                }
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break ;
        }
    }

    /**
     * Runs when the adapter asks for the next page. It first checks that every answer on the page
     * is filled in, then, for types 1 and 2, that multiple-choice questions have enough choices.
     * It stops at the first problem with a toast naming the question and scrolls to it, and only
     * after both checks is the page submitted. A null or empty answer list ends the method
     * silently.
     */
    private void nextIndex(){
        // An empty page counter means no page has loaded yet, so there is nothing to check.
        if  ( TextUtils.isEmpty( numQuestionTv.getText().toString()) ) {
            return ;
        }
        //验证是否选择
        if ( type == 1 ){
            if ( subjectListAdapter.getAnswerList() ==null) {
                return ;
            }

            if ( subjectListAdapter.getAnswerList().size()  <= 0 ){
                return;
            }

            // Answer i belongs to question i of the latest reply, which supplies the number shown
            // in the toast.
            for ( int i =0 ;i< subjectListAdapter.getAnswerList().size() ;i++){
                if ( subjectListAdapter.getAnswerList().get(i) == null || subjectListAdapter.getAnswerList().get(i).equals("")   ){
                    ToastUtil.show("本页第"    +  questionBean.getData().get(i).getNum() +  "未答");
                    questionRv.scrollToPosition(i);
                    return;
                }
            }
        }else if ( type == 2 ){
            if ( jobListAdapter.getAnswerList() ==null) {
                return ;
            }

            if ( jobListAdapter.getAnswerList().size()  <= 0 ){
                return;
            }

            for ( int i =0 ;i< jobListAdapter.getAnswerList().size() ;i++){
                if ( jobListAdapter.getAnswerList().get(i) == null || jobListAdapter.getAnswerList().get(i).equals("")   ){
                    ToastUtil.show("本页第"    +  questionBean.getData().get(i).getNum() +  "未答");
                    questionRv.scrollToPosition(i);
                    return;
                }
            }
        }else {
            if ( hrpOptionListAdapter.getAnswerList() ==null) {
                return ;
            }

            if ( hrpOptionListAdapter.getAnswerList().size()  <= 0 ){
                return;
            }

            for ( int i =0 ;i< hrpOptionListAdapter.getAnswerList().size() ;i++){
                if ( hrpOptionListAdapter.getAnswerList().get(i) == null || hrpOptionListAdapter.getAnswerList().get(i).equals("")   ){
                    ToastUtil.show("本页第"    +  hrpQuestionBean.getData().get(i).getQuestionnaireNo() +  "未答");
                    questionRv.scrollToPosition(i);
                    return;
                }
            }
        }

        //多选验证
        if ( type == 1 ){
            if ( subjectListAdapter.getAnswerList() ==null) {
                return ;
            }

            if ( subjectListAdapter.getAnswerList().size()  <= 0 ){
                return;
            }

            // A question whose multipleChoice is "2" needs at least two comma-separated parts in
            // its answer: "A,C" passes, "A" alone is rejected.
            for ( int i =0 ;i< subjectListAdapter.getAnswerList().size() ;i++){
                if ( questionBean.getData().get(i).getMultipleChoice().equals("2")){
                    String[] vv = subjectListAdapter.getAnswerList().get(i).split(",");
                    if (    vv.length <= 1 ){
                        ToastUtil.show("本页第"+ questionBean.getData().get(i).getNum()  +"为多选题,\n请选择两个选项");
                        questionRv.scrollToPosition(i);
                        return;
                    }
                }
            }
        }else if ( type == 2 ){
            if ( jobListAdapter.getAnswerList() ==null) {
                return ;
            }

            if ( jobListAdapter.getAnswerList().size()  <= 0 ){
                return;
            }

            for ( int i =0 ;i< jobListAdapter.getAnswerList().size() ;i++){
                if ( questionBean.getData().get(i).getMultipleChoice().equals("2")){
                    String[] vv = jobListAdapter.getAnswerList().get(i).split(",");

                    // Here the answer is a comma-separated list of flags and only entries equal to
                    // "1" count as chosen, so "1,0,1" gives two and passes while "1,0,0" gives one
                    // and is rejected.
                    int ii =0 ;
                    for (int j=0 ;j<vv.length ;j++){
                        if ( vv[j].equals("1")){
                            ii ++ ;
                        }
                    }

                    if (       ii <= 1 ){
                        ToastUtil.show("本页第"+ questionBean.getData().get(i).getNum()  +"为多选题,\n请选择两个选项");
                        questionRv.scrollToPosition(i);
                        return;
                    }
                }
            }
        }

        // HRP pages get no multiple-choice check; this dialog is dismissed by whichever submit
        // callback completes.
        customProgressDialog.show();
        //提交
        if (type ==0){
            upHrpAnswer();
        }else {
            // true makes upAnswer move forward after saving.
            upAnswer( true );
        }


    }

    /**
     * Goes back one page without submitting; nothing happens before a page has loaded, and on page
     * 1 only a toast is shown. The earlier page is loaded through getQuestion.
     */
    private void backIndex(){
        if  ( TextUtils.isEmpty( numQuestionTv.getText().toString()) ) {
            return ;
        }

        if ( num   <= 1 ){
            ToastUtil.show("已是第一页");
            return ;
        }
        // The list stays hidden while the page loads, and showView brings it back once the
        // reply arrives.
        hideView();
        num -- ;
        getQuestion(num);
    }

    /**
     * Joins the page's answers with "^", so ["A","B,C"] becomes "A^B,C", and posts them with the
     * session code, type and page num. On success 1 the list is hidden, then either the answered
     * count is fetched to move forward (isPost true) or num steps back one page and that page is
     * loaded.
     */
    private void upAnswer( boolean isPost ){
        StringBuilder sb = new StringBuilder() ;
        List<String> vv = new ArrayList<>();
        // Only types 1 and 2 fill the string; for any other type an empty answer string is sent.
        switch (type){
            case 1://学业
                vv = subjectListAdapter.getAnswerList() ;
                for (int i =0 ;i<vv.size() ;i++){
                    if ( i == 0 ){
                        sb.append(vv.get(i));
                    }else {
                        sb.append("^");
                        sb.append( vv.get(i) ) ;
                    }
                }
                break ;
            case 2://职业
                vv = jobListAdapter.getAnswerList() ;
                for (int i =0 ;i<vv.size() ;i++){
                    if ( i == 0 ){
                        sb.append(vv.get(i));
                    }else {
                        sb.append("^");
                        sb.append( vv.get(i) ) ;
                    }
                }
                break ;
        }

        HttpUtils.postHttp(ReaderApi.getInstance2().AnswerEntry( stringCode ,type ,String.valueOf(num),sb.toString()), NewCPActivity.this, new HttpUtils.HttpCallBack<MessageBean>() {
            @Override
            public void success(MessageBean bean) {
                if ( bean != null ){
                    if ( bean.getSuccess() == 1 ){
                        hideView();
                        if ( isPost ){
                            getNum();
                        }else {
                            num -- ;
                            getQuestion(num);
                        }

                    }else {
                        ToastUtil.show(bean.getMsg());
                    }
                }else {
                    ToastUtil.showNetError();
                }
                // The dialog is closed whatever the reply, so a rejected submit leaves the page
                // usable again.
                if ( customProgressDialog != null){
                    customProgressDialog.dismiss();
                }
            }

            @Override
            public void error(Throwable e) {
                if ( customProgressDialog != null){
                    customProgressDialog.dismiss();
                }
            }
        } ,false);
    }

    /**
     * Called by the active adapter when the user asks for the next page.
     */
    @Override
    public void OnNextIndex() {
        nextIndex();
    }

    /**
     * Called by the active adapter when the user asks for the previous page.
     */
    @Override
    public void OnBackIndex() {
        backIndex();
    }


    //获取答题数
    private void getNum(){
        // Asks the server how many pages of this test are answered and lets gotoContinue choose
        // between the next page and the result; an empty count is read as 0. On a request error
        // the list, hidden after the submit, is shown again.
        HttpUtils.postHttp(ReaderApi.getInstance2().getCpNum( type  ,  stringCode)  , NewCPActivity.this, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean bean) {
                if ( bean != null ){
                    // This local num shadows the field, which is left unchanged here; gotoContinue
                    // advances the field itself.
                    int num = TextUtils.isEmpty( bean.getD()) ? 0 : Integer.valueOf( bean.getD()) ;
                    gotoContinue( num ) ;

                }else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showNetError();
                showView();
            }
        } ,true);
    }


    /**
     * Ends the test once the answered count reaches sum, for type 1 a count of 12 against sum 12,
     * with HRP going through image creation first. Otherwise it loads page this.num + 1, so with
     * this.num 3 page 4 is requested; the next page follows the field, not the server count.
     */
    private void gotoContinue( int num ){
        if ( num >= sum ){
            if ( type == 0 ){
                hrpCreateImage();
            }else {
                gotoResult();
            }
        }else {
            hideView();
            this.num ++ ;
            if ( type == 0 ){
                getHrpQuestion(this.num);
            }else {
                getQuestion(this.num);
            }

        }
    }

    /**
     * Fetches HRP page p. The second request value is "1" below page 5 and "2" from page 5 on,
     * taken from the field num, which every caller here passes as p. A reply with success 0 fills
     * the adapter and updates the counter; anything else toasts its message, and the error path
     * restores num as getQuestion does.
     */
    private void getHrpQuestion( int p ){
        String s = "" ;
        if ( num >= 5 ){
            s = "2" ;
        }else {
            s = "1" ;
        }
        HttpUtils.postHttp(ReaderApi.getInstance2().appGetTestingHrpInfo( String.valueOf(p)   ,s), NewCPActivity.this, new HttpUtils.HttpCallBack<HrpQuestionBean>() {
            @Override
            public void success(HrpQuestionBean bean) {
                hrpQuestionBean = bean ;
                if ( hrpQuestionBean.getSuccess() == 0 ){
                    switch (type ){
                        case 0:
                            hrpOptionListAdapter.setQuestionList(hrpQuestionBean.getData() ,p ,sum);
                            questionRv.scrollToPosition(0);
                            break ;
                    }
                    numQuestionTv.setText(p + "/" + sum );
                    shownNum = p ;
                    showView();
                }else {
                    ToastUtil.show(hrpQuestionBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showNetError();
                if ( shownNum != -1 ){
                    num = shownNum ;
                    showView();
                }
            }
        }, true);
    }
    /**
     * Picks the result URL and title for the type, where only the HRP URL includes the session
     * code. It opens them in the web result screen and finishes this activity so back does not
     * return to the questions.
     */
    private void gotoResult(){
        String url = "" ;
        String title = "" ;
        if ( 1 == type){
            url = ReaderApi.getNewXYResult() ;
            title =  "学业测评结果" ;
        }else if ( 2 == type ){
            url = ReaderApi.getNewZYResult() ;
            title =  "职业规划(志愿报)测评结果"  ;
        }else if ( type == 0 ){
            url =  ReaderApi.getHRPResult( stringCode) ;
            title =  "HRP人才测评结果"  ;
        }
        CommonViewHandlerUtils.gotoCPWeb( this ,title, url , type);
        finish();
    }


    /**
     * hrp生成图片
     */
    private void hrpCreateImage(){
        // Requests the HRP result image for this session; only a returned value containing "jpg"
        // or "png" leads on to the result screen, while any other reply or an error gives a
        // network toast.
        HttpUtils.postHttp(ReaderApi.getInstance2().CreateImage("" ,stringCode  ), NewCPActivity.this, new HttpUtils.HttpCallBack<HrpUpAnswerBean>() {
            @Override
            public void success(HrpUpAnswerBean bean) {
              if ( bean != null ){
                  if ( bean.getD().contains("jpg") || bean.getD().contains("png") ){
                      gotoResult();
                  }else {
                      ToastUtil.showNetError();
                  }
              }else{
                  ToastUtil.showNetError();
              }
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showNetError();
            }
        }, true);
    }


    //hrp更新答案
    private void upHrpAnswer(){
        // Submits the HRP page: answers joined with "^" as in upAnswer, the page num, the session
        // code and the same part value as getHrpQuestion, "1" for pages 1 to 4 and "2" for 5 to 8.
        // A reply whose value is "1" moves on through getNum, and the dialog is dismissed on every
        // path.
        StringBuilder sb = new StringBuilder() ;
        List<String> vv = new ArrayList<>();
        vv = hrpOptionListAdapter.getAnswerList() ;
        for (int i =0 ;i<vv.size() ;i++){
            if ( i == 0 ){
                sb.append(vv.get(i));
            }else {
                sb.append("^");
                sb.append( vv.get(i) ) ;
            }
        }

        String s = "" ;
        if ( num >= 5 ){
            s = "2" ;
        }else {
            s = "1" ;
        }

        HttpUtils.postHttp(ReaderApi.getInstance2().UpdAnswerInfo(String.valueOf(num),   sb.toString() , stringCode,s), NewCPActivity.this, new HttpUtils.HttpCallBack<HrpUpAnswerBean>() {
            @Override
            public void success(HrpUpAnswerBean bean) {
                if ( bean != null ){
                    if ( bean.getD().equals("1")){
                        getNum();
                    }else {
                        ToastUtil.showNetError();
                    }
                }else {
                    ToastUtil.showNetError();
                }
                if ( customProgressDialog != null){
                    customProgressDialog.dismiss();
                }
            }

            @Override
            public void error(Throwable e) {
                if ( customProgressDialog != null){
                    customProgressDialog.dismiss();
                }
            }
        } ,false);
    }
}

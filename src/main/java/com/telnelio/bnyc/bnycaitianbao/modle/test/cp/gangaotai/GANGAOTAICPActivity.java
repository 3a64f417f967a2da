/*
 * Runs a fifteen-page questionnaire for an evaluation code taken from the launching intent. Each
 * page's questions are fetched from the server, shown in a RecyclerView through
 * GANGAOTAICPQuestionAdapter, checked locally, saved with savePageAnswer, and then the next page
 * is loaded; once page 15 is saved, the result web page opens. The field num is the shared page
 * cursor: upAnswer and backIndex move it before getQuestion loads a page, and getQuestion's error
 * path moves it back. Going back first asks the server which page is saved, and may show a
 * discard-confirmation dialog. The adapter also calls back for audio playback through the
 * AudioPlayerManager singleton, and on start the activity asks for recording and storage
 * permissions one at a time.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.gangaotai;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.audio.AudioPlayerManager;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomMessageDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomYesOrNoDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.NextCallBack;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MsgBean;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.google.android.exoplayer2.Player;

/**
 * Acts as its own click handler, page-navigation listener and audio listener for the adapter; all
 * three are wired up in initViews.
 */
public class GANGAOTAICPActivity extends BaseActivity implements View.OnClickListener, OnQuestionListener, GANGAOTAICPQuestionAdapter.AudioPlayListener {
    private AppCompatImageView titleBackTv;
    private TextView titleTitleTv;
    private RecyclerView questionRv;

    private LinearLayoutManager linearLayoutManager;
    private GANGAOTAICPQuestionAdapter questionAdapter;

    /**
     * Last page response from getQuestion, kept even when its code is not 200; checkAnswerIsDone
     * reads question numbers from it by answer index.
     */
    private GANGAOTAICPQuestionBean questionBean;

    private String stringCode;
    private int num = -1; //当前页数
    /**
     * Total page count, fixed at 15 in initViews; getQuestion, gotoContinue and the counter text
     * all compare against it.
     */
    private int sum;

    private CustomProgressDialog customProgressDialog;
    private CustomYesOrNoDialog dialog;

    private TextView questionNumTv;

    @Override
    protected void initViewBefore() {

        // A missing code or page only raises a toast and the activity goes on; the default -1 is
        // then refused by getQuestion as below 1, so no page loads.
        stringCode = getIntent().getStringExtra("stringCode");
        num = getIntent().getIntExtra("num", -1);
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
        //题目不在显示
        hideView();
        titleBackTv.setOnClickListener(this);

        // Set here, before initData calls getQuestion, because getQuestion's range check reads it.
        sum = 15;

        titleTitleTv.setText("港澳台升学规划测评");

        linearLayoutManager = new LinearLayoutManager(this);
        questionAdapter = new GANGAOTAICPQuestionAdapter(this);
        questionRv.setLayoutManager(linearLayoutManager);
        questionRv.setAdapter(questionAdapter);
        questionAdapter.setOnQuestionListener(this);
        questionAdapter.setAudioPlayListener(this);
    }

    @Override
    protected void initData() {

        // Permission prompts start before the first page request, and the page loads whether or
        // not they are granted.
        quanxian(this);
        // The dialog has to exist before OnBackIndex can call dialog.show().
        initDialog();
        getSum();
    }

    /**
     * Loads the starting page with isNext true, so a section hint dialog appears if that page
     * opens a section.
     */
    private void getSum() {
        getQuestion(num, true);
    }

    private void showRvView() {
        questionRv.setVisibility(View.VISIBLE);
    }

    private void hideView() {
        questionRv.setVisibility(View.GONE);
    }

    /**
     * Loads one page of questions for stringCode and, on code "200", replaces the adapter list and
     * the "page/sum" counter; num is not changed on success, so callers set it first.
     */
    private void getQuestion(int page, boolean isNext) {
        if (page < 1) {
            Toast.makeText(this, "没有上一页了", Toast.LENGTH_SHORT).show();
            return;
        }
        // At or past the last page only a toast is shown and the request still goes out, so page
        // 15 itself still loads, together with this toast.
        if (page >= sum) {
            Toast.makeText(this, "没有下一页了", Toast.LENGTH_SHORT).show();
        }

        HttpUtils.postHttp(ReaderApi.getInstanceGANGAOTAI().selectHmtQuestionList(stringCode, String.valueOf(page)), this, new HttpUtils.HttpCallBack<GANGAOTAICPQuestionBean>() {

            @Override
            public void success(GANGAOTAICPQuestionBean bean) {
                // Section hints appear only when moving forward or on first load, and only on the
                // first page of each section: 1, 8, 10 and 15.
                if (isNext) {
                    if (page == 1) {
                        new CustomMessageDialog(GANGAOTAICPActivity.this)
                                .setTitle("题目提示")
                                .setMessage("第1页至第7页为中文单选题")
                                .show();
                    } else if (page == 8) {
                        new CustomMessageDialog(GANGAOTAICPActivity.this)
                                .setTitle("题目提示")
                                .setMessage("第8页至第9页为英语单选题")
                                .show();
                    } else if (page == 10) {
                        new CustomMessageDialog(GANGAOTAICPActivity.this)
                                .setTitle("题目提示")
                                .setMessage("第10页至第14页为英语朗读题")
                                .show();
                    } else if (page == 15) {
                        new CustomMessageDialog(GANGAOTAICPActivity.this)
                                .setTitle("题目提示")
                                .setMessage("第15页为英语听力题")
                                .show();
                    }
                }
                questionBean = bean;
                // The code is compared as the string "200" here, while MsgBean responses elsewhere
                // are compared as ints.
                if (questionBean.getCode().equals("200")) {

                    questionAdapter.setQuestionList(questionBean.getData(), page, sum);
                    // Resets to the top so a new page does not open at the previous page's scroll
                    // offset.
                    questionRv.scrollToPosition(0);
                    questionNumTv.setText(String.format("%s/%s", page, sum));
                    showRvView();
                } else {
                    ToastUtil.show(questionBean.getMsg());
                }

            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showNetError();
                // The page on screen stays, so num goes back to it.
                if (num == page && !TextUtils.isEmpty(questionNumTv.getText().toString())) {
                    // Applies only when num still equals the failed page and the counter already
                    // holds text. Example: saving page 4 moved num to 5; if page 5 fails, num
                    // returns to 4 and the hidden list is shown again; going back from 5 to 4 and
                    // failing restores 5.
                    num = isNext ? page - 1 : page + 1;
                    showRvView();
                }
            }
        }, true);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_question;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Forward step: validate the page, show the blocking progress dialog, then save; the page only
     * advances inside upAnswer's success callback.
     */
    private void nextIndex() {
        if (!checkAnswerIsDone()) return;
        customProgressDialog.show();
        upAnswer(true);

    }

    /**
     * Steps back without saving. isNext false suppresses the section hint dialogs, and if num
     * reaches 0, getQuestion refuses with a toast.
     */
    private void backIndex() {
        num--;
        getQuestion(num, false);

    }

    private void upAnswer(final boolean isNext) {
        // The two trailing flags mark the page type: num 12 sends "0","1" (pages 10 to 14), num 15
        // sends "1","0", and pages 1 to 9 send "0","0".
        HttpUtils.postHttp(ReaderApi.getInstanceGANGAOTAI().savePageAnswer(String.valueOf(num)
                        , stringCode, questionAdapter.getAnswerStr(),
                        num >= 15 ? "1" : "0",
                        (num >= 10 && num < 15) ? "1" : "0")
                , GANGAOTAICPActivity.this,
                new HttpUtils.HttpCallBack<MsgBean>() {
                    @Override
                    public void success(MsgBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                // The list stays hidden until the next page arrives; getQuestion
                                // shows it again on success or on a rolled-back error.
                                hideView();
                                if (isNext) {
                                    // Example: saving page 15 makes num 16, which exceeds sum, so
                                    // gotoContinue opens the result instead of loading another
                                    // page.
                                    num++;
                                    gotoContinue(num);
                                } else {
                                    num--;
                                    getQuestion(num, true);
                                }
                            } else {
                                ToastUtil.show(bean.getMesg());
                            }
                        } else {
                            ToastUtil.showNetError();
                        }
                        // The progress dialog opened in nextIndex is closed on every success path,
                        // including non-200 codes and a null bean.
                        if (customProgressDialog != null) {

                            customProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void error(Throwable e) {

                        // A network failure only closes the dialog; num and the visible page stay
                        // as they were, so the user can try again.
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
        // The server's saved page decides the path. When it equals num, the page may hold answers,
        // so the confirm dialog warns before they are discarded; otherwise the activity goes back
        // directly. Code 0, null data, other codes or a network error leave the page where it is.
        checkCPCode(new NextCallBack<Integer>() {
            @Override
            public void onSuccess(final Integer integer) {
                if (!checkAnswerIsNull()) {
                    dialog.show();
                } else {
                    //无已答题目,无需保存直接前往上一页
                    backIndex();
                }

            }

            @Override
            public void onFailed() {
                backIndex();
            }
        });
    }

    /**
     * The parameter shadows the field; the field is updated only when another page is to be
     * loaded.
     */
    private void gotoContinue(int num) {
        if (num > this.sum) {
            gotoResult();
        } else {
            this.num = num;
            getQuestion(this.num, true);
        }
    }

    /**
     * 测评结果接口
     */
    private void gotoResult() {
        // The activity finishes after launching the result view, so it leaves the back stack.
        CommonViewHandlerUtils.gotoCPWeb(this, "港澳台升学规划测评", ReaderApi.getGANGAOTAIResult(stringCode));
        finish();
    }

    /**
     * Returns whether the current page may be saved, showing a toast for the first problem found.
     */
    private boolean checkAnswerIsDone() {
        // Pages 10 to 14 are reading-aloud pages; only the first answer's optionTitle is checked,
        // and it must be a number other than 0.
        if (num > 9 && num < 15) {
            //朗读题只判断第一题
            if (!StringUtil.isNumer(questionAdapter.getAnswerList().get(0).getOptionTitle()) || questionAdapter.getAnswerList().get(0).getOptionTitle() == null || questionAdapter.getAnswerList().get(0).getOptionTitle().equals("") || questionAdapter.getAnswerList().get(0).getOptionTitle().equals("0")) {
                //口语题本页已答
                if (questionAdapter.getQuestionList().size() == 1 && questionAdapter.getQuestionList().get(0).getUsed().equals("1")) {
                    // A page with a single question whose used flag is "1" passes even without a
                    // fresh recording.
                    return true;
                }
                Toast.makeText(this, "无效答题,请重新录制", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            // Other pages need a numeric id on every answer; the first one missing is named by its
            // question number from questionBean and scrolled into view.
            for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {
                if (questionAdapter.getAnswerList().get(i).getId() == null || questionAdapter.getAnswerList().get(i).getId().equals("") || !StringUtil.isNumer(questionAdapter.getAnswerList().get(i).getId())) {
                    ToastUtil.show("本页第" + questionBean.getData().get(i).getQuestionNo() + "未答");
                    questionRv.scrollToPosition(i);
                    return false;
                }

            }
        }
        // An empty counter means no page has been shown yet, so nothing can be saved.
        if (TextUtils.isEmpty(questionNumTv.getText().toString())) return false;
        if (questionAdapter.getAnswerList() == null) return false;
        if (questionAdapter.getAnswerList().size() <= 0) return false;
        if (questionAdapter.getAnswerList() == null) return false;
        if (questionAdapter.getAnswerList().size() <= 0) return false;

        return true;
    }

    /**
     * Returns true when nothing is answered: the list is null or empty, or no entry has a
     * non-empty optionTitle. A single filled entry makes it return false.
     */
    private boolean checkAnswerIsNull() {

        if (questionAdapter.getAnswerList() == null || questionAdapter.getAnswerList().size() <= 0) {
            return true;
        } else {
            for (int i = 0; i < questionAdapter.getAnswerList().size(); i++) {

                if (questionAdapter.getAnswerList().get(i) != null && questionAdapter.getAnswerList().get(i).getOptionTitle() != null && questionAdapter.getAnswerList().get(i).getOptionTitle().length() > 0) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 检查测评码对应的已保存页数是否为当前页
     *
     * @param callBack 成功callback
     */
    private void checkCPCode(final NextCallBack<Integer> callBack) {
        HttpUtils.postHttp(ReaderApi.getInstanceGANGAOTAI().checkZZZSCpCode(stringCode), this, new HttpUtils.HttpCallBack<MsgBean>() {
            @Override
            public void success(MsgBean bean) {
                if (bean != null) {
                    switch (bean.getCode()) {
                        case 0:
                            ToastUtil.show(bean.getMesg());
                            break;
                        case 1:
                            if (bean.getData() != null) {
                                // data is parsed as float text and truncated, so both "5" and
                                // "5.0" give page 5.
                                int page = (int) Float.parseFloat(bean.getData().toString());


                                if (num == page) {
                                    // onSuccess receives the page, but OnBackIndex only uses the
                                    // fact that it matches num.
                                    callBack.onSuccess(page);
                                } else {
                                    callBack.onFailed();
                                }

                            }
                            break;
                        default:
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
        // Yes goes back and then cancels the dialog; No only cancels, leaving num and the page
        // untouched.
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

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult to
     * chain the next request.
     */
    public static final int RESULT_CODE_STARTAUDIO = 69;
    public static final int RESULT_CODE_WRITE_EXTERNAL_STORAGE = 70;
    public static final int RESULT_CODE_READ_EXTERNAL_STORAGE = 71;
    /**
     * Holds only the most recent permission answer; each case overwrites it.
     */
    private boolean albumAccepted;

    /**
     * Recording is needed for the reading-aloud pages. Only the first missing permission is
     * requested here; onRequestPermissionsResult asks for the next.
     */
    private void quanxian(Activity activity) {
        //android 6.0+ 需要动态申请权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    RESULT_CODE_STARTAUDIO);
            return;
        }

        //android 6.0+ 需要动态申请权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RESULT_CODE_WRITE_EXTERNAL_STORAGE);
            return;
        }

        //android 6.0+ 需要动态申请权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    RESULT_CODE_READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Chains the next prompt after an answer: after audio, write storage is requested if missing;
     * otherwise, or after the write answer, read storage is requested if missing. Example: audio
     * answered with write already granted falls through to the read check.
     */
    private void requestNextPermission(int answeredCode) {
        if (answeredCode == RESULT_CODE_STARTAUDIO && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RESULT_CODE_WRITE_EXTERNAL_STORAGE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    RESULT_CODE_READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (grantResults.length == 0) return; // 同时只能有一个权限请求，其余的请求以空结果（取消）回调
        switch (requestCode) {

            case RESULT_CODE_STARTAUDIO: {
                // The chain continues whether this permission was granted or denied.
                albumAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!albumAccepted) {
                    Toast.makeText(this, "请开启应用声音权限", Toast.LENGTH_SHORT).show();
                }
                requestNextPermission(RESULT_CODE_STARTAUDIO);
                break;
            }
            case RESULT_CODE_WRITE_EXTERNAL_STORAGE: {
                albumAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!albumAccepted) {
                    Toast.makeText(this, "请开启应用写入权限", Toast.LENGTH_SHORT).show();
                }
                requestNextPermission(RESULT_CODE_WRITE_EXTERNAL_STORAGE);
                break;
            }
            case RESULT_CODE_READ_EXTERNAL_STORAGE: {
                // Read storage is last in the chain, so no request follows; this case falls
                // through to default, which only breaks.
                albumAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (!albumAccepted) {
                    Toast.makeText(this, "请开启应用读取权限", Toast.LENGTH_SHORT).show();
                }

            }
            default:
                break;


        }

    }

    boolean isPlaying = false;
    /**
     * Adapter position whose audio owns the player, or -1 when none; onPlay and onOver use it to
     * tell a toggle from a new start.
     */
    int isPlayingPos = -1;

    @Override
    protected void onDestroy() {
        // Releases the singleton's player as the screen is destroyed, before the base class
        // teardown.
        AudioPlayerManager.getInstance(this).release();
        super.onDestroy();
    }

    // 播放或暂停
    @Override
    public void onPlay(String url, final int pos, boolean is5x) {
        // A new player starts only when none is active. Tapping the same item toggles play and
        // pause, and tapping another item while one is active changes nothing.
        if (isPlayingPos == -1) {
            isPlayingPos = pos;
            Log.d("bofang_url", "url:" + url);
            AudioPlayerManager.getInstance(GANGAOTAICPActivity.this).newPlayer();
            // is5x selects speed argument 5, otherwise 0, in the form
            // AudioPlayerManager.switchSpeed takes.
            AudioPlayerManager.getInstance(GANGAOTAICPActivity.this).switchSpeed(is5x ? 5 : 0);
            AudioPlayerManager.getInstance(GANGAOTAICPActivity.this).playWithCompletionListener(url, new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // 4 is ExoPlayer's Player.STATE_ENDED: at the end the player is stopped, the
                    // position is reset and the adapter is told that no item is playing.
                    if (4 == playbackState) {

                        isPlaying = false;
                        AudioPlayerManager.getInstance(GANGAOTAICPActivity.this).stop(true);
                        isPlayingPos = -1;
                        questionAdapter.setStartAudioPlayItem(isPlayingPos);
                    }
                }
            });
        } else if (isPlayingPos == pos) {
            AudioPlayerManager.getInstance(GANGAOTAICPActivity.this).playOrPause();
        }
        // The adapter is refreshed with the active position in every branch, including the ignored
        // tap on another item.
        questionAdapter.setStartAudioPlayItem(isPlayingPos);

    }

    // 停止播放
    @Override
    public void onOver(int pos) {
        // The same item toggles play and pause rather than stopping; a different item resets the
        // position and stops the player.
        if (isPlayingPos == pos) {
            AudioPlayerManager.getInstance(GANGAOTAICPActivity.this).playOrPause();
        } else {
            isPlayingPos = -1;
            AudioPlayerManager.getInstance(GANGAOTAICPActivity.this).stop(true);
        }
        questionAdapter.setStartAudioPlayItem(isPlayingPos);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

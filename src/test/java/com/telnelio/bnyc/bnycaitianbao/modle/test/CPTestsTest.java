/*
 * Exercises the test-code screens against the in-process server, logging in a fresh random phone
 * number before each test and planting codes straight into the server's student state. Each screen
 * is started directly from an Intent that carries its type, code and page number. Helpers lay out
 * the whole window on a 1080×20000 canvas so every list row exists, reset the fast-click guard's
 * static timestamp through reflection, and poll for toasts, started activities and titled dialogs.
 * Earlier pages are often saved through ReaderApi calls instead of taps, and server replies are
 * read back to check progress. In the page tests order matters: each pick acts on rows as
 * currently laid out, and every row lookup first lays the window out again.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_136Request;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.CPAccessActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.CPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.CPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.gangaotai.GANGAOTAICPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zhsz.ZHSZCPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.ZZZSCPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.ZZZSCPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPResultActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.ZhuanyeBaoGaoListActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.WebCPActivity;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.view.X5WebView;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Student;

/**
 * The test hub, the code screens, the question pages of the six tests, their result pages and the H5 tool pages,
 * against the in-process server. The server knows no valid test code: a test gives its student one by code.
 */
public class CPTestsTest extends ServerTest {

    /**
     * Adds an eight-digit suffix from 10000000 to 99999999 to "136", giving an 11-digit number,
     * e.g. nextInt returning 0 gives 13610000000; JUnit makes a new instance per test, so each
     * test gets its own account.
     */
    private final String phone = "136" + (10000000 + new Random().nextInt(90000000));
    private Student student;

    /**
     * Runs before every test, so student always refers to the account logged in for the current
     * test.
     */
    @Before
    public void logIn() throws Exception {
        student = logInAs(phone, "secret123");
    }

    /** Gives the student a (purchased) code of a test type: only tests do this. */
    private String giveCode(Student to, String type) {
        // Builds the code from "C", the type and the phone, e.g. type "3" and 13610000000 give
        // "C313610000000", so the same student and type always yield the same code.
        String code = "C" + type + to.mobileNo();
        // Locks the same server state object that the cross-account test holds while adding a
        // student, so the map is not changed while the server may be reading it.
        synchronized (server().state()) {
            to.testCodes.put(type, code);
        }
        return code;
    }

    private static <T extends Activity> T start(Class<T> page, Intent intent) {
        // setClass fills in the component, so callers pass only the extras; setup runs the create,
        // start and resume steps before the activity is returned.
        return Robolectric.buildActivity(page, intent.setClass(RuntimeEnvironment.getApplication(), page)).setup().get();
    }

    private static Intent page(int type, String code, int num) {
        // num is the page the screen opens on, as the counters confirm: num 8 on a type-0 screen
        // shows "8/8".
        return new Intent().putExtra("type", type).putExtra("stringCode", code).putExtra("num", num);
    }

    /** A click that CommonUtil.isFastClick lets through. */
    private static void tap(View view) throws Exception {
        // lastClickTime is a static field, so it is set with a null receiver; half of
        // Long.MIN_VALUE leaves room to subtract it from the current time without wrapping, which
        // Long.MIN_VALUE itself would not.
        Field last = CommonUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        view.performClick();
    }

    /** Row i of the question list (the footer follows the questions), laid out tall enough to hold every row. */
    private static View row(Activity activity, int i) {
        return row(activity, R.id.question_rv, i);
    }

    private static View row(Activity activity, int listId, int i) {
        View root = activity.getWindow().getDecorView();
        // Each call measures and lays out the decor view again, so the list binds a view for every
        // position; findViewByPosition returns null for any position that is not laid out, and
        // also past the last item.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        RecyclerView list = activity.findViewById(listId);
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static View option(Activity activity, int question, int option) {
        // Options are the children of the row's option container, indexed from 0 in display order.
        return ((ViewGroup) row(activity, question).findViewById(R.id.option_list_lly)).getChildAt(option);
    }

    /** Taps options of one question on its row as laid out now: the list rebinds (slowly) only at the next layout. */
    private static void pick(Activity activity, int question, int... options) throws Exception {
        // The container is fetched once before the taps, so every option in one call goes to the
        // same children even if an earlier tap changes the list's state.
        ViewGroup list = row(activity, question).findViewById(R.id.option_list_lly);
        for (int option : options) {
            tap(list.getChildAt(option));
        }
    }

    private static boolean checked(Activity activity, int question, int option) {
        return ((CheckBox) option(activity, question, option).findViewById(R.id.option_checkbox)).isChecked();
    }

    private static void waitForPage(Activity activity, String counter) throws InterruptedException {
        TextView num = activity.findViewById(R.id.num_question_tv);
        // The counter reads current page over total, e.g. "1/12" on page 1 of a twelve-page test.
        idleUntil(() -> counter.contentEquals(num.getText()));
    }

    private static void waitForToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(lastToast()));
        // The toasts are cleared after a match, so a later wait for the same text cannot pass on
        // this stale toast.
        ShadowToast.reset();
    }

    private static Intent waitForStart(Activity from) throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        // Each poll takes one intent off the shadow's queue, so intents without a component are
        // dropped for good; the first one with a component is kept and returned.
        idleUntil(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { // permission requests are started too: skipped
                started.set(next);
            }
            return started.get() != null;
        });
        return started.get();
    }

    private static Dialog waitForDialog(String title) throws InterruptedException {
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A match needs the latest dialog to be showing and its R.id.title view to hold
            // exactly the given text; the same latest dialog is returned after the wait.
            TextView t = d == null ? null : d.findViewById(R.id.title);
            return d != null && d.isShowing() && t != null && title.contentEquals(t.getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void assertResultPage(Intent intent, String url) {
        // Every result page is a WebCPActivity whose web_url extra must equal ReaderApi's result
        // URL for the same code.
        assertEquals(WebCPActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("web_url"));
    }

    /** Saves pages from..to of the 学业/职业 test through the app's own call, each with the same answers. */
    private static void saveSubjectPages(int type, String code, int from, int to, String answers) {
        for (int p = from; p <= to; p++) {
            // Each save must report success 1, so a page the server refuses stops the test at that
            // page rather than later.
            assertEquals(1, ReaderApi.getInstance2().AnswerEntry(code, type, String.valueOf(p), answers).blockingFirst().getSuccess());
        }
    }

    @Test
    public void hubOpensTheCodeScreenWithoutACodeAndResumesAStoredOne() throws Exception {
        // With no code stored for the hrp test, its card opens the code screen with type 0.
        CPAccessActivity hub = start(CPAccessActivity.class, new Intent());
        tap(hub.findViewById(R.id.hrp));
        Intent login = waitForStart(hub);
        assertEquals(CPLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("type", -1));

        // The code is planted only after the first tap, so the first check ran with the student
        // holding no code at all.
        String code = giveCode(student, "3");
        tap(hub.findViewById(R.id.zzzs));
        Intent test = waitForStart(hub);
        assertEquals(ZZZSCPActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(code, test.getStringExtra("stringCode"));
        assertEquals(1, test.getIntExtra("num", -1));
        // Besides starting page 1, the hub stores the resumed code locally under its type key "3".
        assertEquals(code, SharePreferenceUtil.getStringCode("3"));
    }

    @Test
    public void codeScreenChecksTheCodeAndOpensTheFirstPage() throws Exception {
        // Three submits in turn: an empty field, an unknown code, then the planted code, which
        // opens page 1 of the same type; after that the code screen finishes.
        CPLoginActivity login = start(CPLoginActivity.class, new Intent().putExtra("type", 1));
        EditText input = login.findViewById(R.id.input_code_ed);
        tap(login.findViewById(R.id.submit_code_tv));
        waitForToast("请填写串码");
        input.setText("NO-SUCH-CODE");
        tap(login.findViewById(R.id.submit_code_tv));
        waitForToast("串码不存在或使用了无效串码");

        String code = giveCode(student, "1");
        input.setText(code);
        tap(login.findViewById(R.id.submit_code_tv));
        Intent test = waitForStart(login);
        assertEquals(CPActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(1, test.getIntExtra("type", -1));
        assertEquals(code, test.getStringExtra("stringCode"));
        assertEquals(1, test.getIntExtra("num", -1));
        idleUntil(login::isFinishing);
    }

    @Test
    public void subjectPagesNameUnansweredQuestionsSaveAndGoBack() throws Exception {
        // This code is never planted, yet the page opens and saves under it, because the screen
        // takes its code straight from the intent.
        String code = "XY" + phone;
        CPActivity test = start(CPActivity.class, page(1, code, 1));
        waitForPage(test, "1/12");
        // Rows 0 and 1 are the page's two questions and row 2 is the footer holding the back and
        // next buttons.
        tap(row(test, 2).findViewById(R.id.back_btn));
        waitForToast("已是第一页");
        tap(row(test, 2).findViewById(R.id.next_btn));
        // Next with nothing picked names the first unanswered question by its number on the page.
        waitForToast("本页第1未答");
        pick(test, 0, 0);
        pick(test, 1, 0);
        tap(row(test, 2).findViewById(R.id.next_btn));
        // Question 2 holds one pick, option 0, and is a multiple-choice question that needs two.
        waitForToast("本页第2为多选题,\n请选择两个选项");

        // Adding option 2 leaves question 2 with options 0 and 2, which the later checks on page 1
        // confirm.
        pick(test, 1, 2);
        tap(row(test, 2).findViewById(R.id.next_btn));
        waitForPage(test, "2/12");
        // After page 1 is saved, the server reports "1" as the saved page count for this code.
        assertEquals("1", ReaderApi.getInstance2().getCpNum(1, code).blockingFirst().getD());

        tap(row(test, 2).findViewById(R.id.back_btn));
        waitForPage(test, "1/12");
        // Going back reloads page 1 with the saved picks, and the untouched option 1 stays
        // unchecked.
        assertTrue(checked(test, 0, 0));
        assertTrue(checked(test, 1, 0));
        assertFalse(checked(test, 1, 1));
        assertTrue(checked(test, 1, 2));
    }

    @Test
    public void lastPageOpensTheHrpResultAndAsksForTheJobResultPassword() throws Exception {
        String hrpCode = "HRP" + phone;
        // Saves stages 1 to 7 of the hrp test; the last argument is "1" for stages 1 to 4 and "2"
        // from stage 5, e.g. stage 4 sends "1" and stage 5 sends "2".
        for (int stage = 1; stage <= 7; stage++) {
            assertEquals("1", ReaderApi.getInstance2()
                    .UpdAnswerInfo(String.valueOf(stage), "1^2", hrpCode, stage >= 5 ? "2" : "1").blockingFirst().getD());
        }
        CPActivity hrp = start(CPActivity.class, page(0, hrpCode, 8));
        waitForPage(hrp, "8/8");
        // On the final page, 8 of 8, the next button's label changes to the view-results text.
        assertEquals("查看结果", ((TextView) row(hrp, 2).findViewById(R.id.next_btn)).getText().toString());
        pick(hrp, 0, 2);
        pick(hrp, 1, 1);
        tap(row(hrp, 2).findViewById(R.id.next_btn));
        assertResultPage(waitForStart(hrp), ReaderApi.getHRPResult(hrpCode));

        String jobCode = "ZY" + phone;
        // Pages 1 to 8 of the type-2 test share one answer string and page 9 has its own, so the
        // screen can open on page 10 of 10.
        saveSubjectPages(2, jobCode, 1, 8, "1^1,1,0,0");
        saveSubjectPages(2, jobCode, 9, 9, "1,0^0,1");
        CPActivity job = start(CPActivity.class, page(2, jobCode, 10));
        waitForPage(job, "10/10");
        pick(job, 0, 0);
        pick(job, 1, 1);
        tap(row(job, 2).findViewById(R.id.next_btn));
        // Finishing the job test asks for a password before any result page is shown.
        Dialog password = waitForDialog("输入密码");
        ((EditText) password.findViewById(R.id.edit_ed)).setText("123456");
        password.findViewById(R.id.yes).performClick();
        waitForToast("密码错误");
        // A wrong password leaves the screen without starting any activity.
        assertNull(shadowOf(job).getNextStartedActivity());
    }

    @Test
    public void planningTestCodeOpensItsPagesAndTheFinishedJobTestItsReport() throws Exception {
        // This code screen takes type as an int extra, while the result screen below takes it as
        // the String "2".
        NewCPLoginActivity login = start(NewCPLoginActivity.class, new Intent().putExtra("type", 2));
        EditText input = login.findViewById(R.id.input_code_ed);
        input.setText("NO-SUCH-CODE");
        tap(login.findViewById(R.id.submit_code_tv));
        waitForToast("串码不存在或已失效");

        String code = giveCode(student, "2");
        input.setText(code);
        tap(login.findViewById(R.id.submit_code_tv));
        Intent test = waitForStart(login);
        assertEquals(NewCPActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(code, test.getStringExtra("stringCode"));
        assertEquals(1, test.getIntExtra("num", -1));

        // Pages 1 to 10 are saved directly, so the test counts as finished when the result screen
        // opens.
        saveSubjectPages(2, code, 1, 8, "2^0,0,1,1");
        saveSubjectPages(2, code, 9, 10, "0,1^1,0");
        NewCPResultActivity result = start(NewCPResultActivity.class, new Intent().putExtra("type", "2"));
        tap(result.findViewById(R.id.bottom_ll));
        assertEquals(ZhuanyeBaoGaoListActivity.class.getName(), waitForStart(result).getComponent().getClassName());

        ZhuanyeBaoGaoListActivity reports = start(ZhuanyeBaoGaoListActivity.class, new Intent());
        RecyclerView list = reports.findViewById(R.id.rv);
        // The single report carries the scheme code "ZY" followed by the planted code, and its
        // check button opens the report URL for that scheme code.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View first = row(reports, R.id.rv, 0);
        assertEquals("ZY" + code, ((TextView) first.findViewById(R.id.scheme_code_tv)).getText().toString());
        tap(first.findViewById(R.id.check_btn));
        assertResultPage(waitForStart(reports), ReaderApi.getNewZYResult_baogao("ZY" + code));
    }

    @Test
    public void zzzsPageChecksSingleMultipleAndRankingAnswersAndWarnsBeforeGoingBack() throws Exception {
        // This code screen refuses an unknown code with the same message as the planning test's
        // code screen.
        ZZZSCPLoginActivity login = start(ZZZSCPLoginActivity.class, new Intent().putExtra("type", 3));
        ((EditText) login.findViewById(R.id.input_code_ed)).setText("NO-SUCH-CODE");
        tap(login.findViewById(R.id.submit_code_tv));
        waitForToast("串码不存在或已失效");

        String code = giveCode(student, "3");
        ZZZSCPActivity test = start(ZZZSCPActivity.class, page(3, code, 1));
        waitForPage(test, "1/12");
        // This page has three questions, so the footer with its buttons is row 3.
        tap(row(test, 3).findViewById(R.id.next_btn));
        waitForToast("本页第1未答");
        pick(test, 0, 1);
        pick(test, 1, 0, 3);
        // Question 3 is a ranking question; three picks leave it incomplete, so the next tap is
        // refused with the ranking message.
        pick(test, 2, 0, 1, 2);
        tap(row(test, 3).findViewById(R.id.next_btn));
        waitForToast("本页第3为排序题,\n请将排序排列完成");
        // Adding seven more picks, from option 9 down to 3, completes the ranking over ten
        // options.
        pick(test, 2, 9, 8, 7, 6, 5, 4, 3);
        tap(row(test, 3).findViewById(R.id.next_btn));
        waitForPage(test, "2/12");
        // getData is read through toString and parsed as a float, so both "2" and "2.0" give 2,
        // the page the server now records for the code.
        assertEquals(2, (int) Float.parseFloat(ReaderApi.getInstanceZZZS().checkZZZSCpCode(code).blockingFirst().getData().toString()));

        // A pick on page 2 is left unsaved before going back, which brings up the warning dialog.
        pick(test, 0, 0);
        tap(row(test, 2).findViewById(R.id.back_btn));
        Dialog warning = waitForDialog("提示");
        assertEquals("前往上一页将不会保存本页已答题目", ((TextView) warning.findViewById(R.id.message)).getText().toString());
        warning.findViewById(R.id.confirm).performClick();
        // Confirming returns to page 1, which shows the answers saved there, not the discarded
        // pick on page 2.
        waitForPage(test, "1/12");
        assertTrue(checked(test, 0, 1));
        assertTrue(checked(test, 1, 3));
        // The fourth entry of the restored ranking list is checked by its label.
        assertEquals("J", ((TextView) ((ViewGroup) row(test, 2).findViewById(R.id.sort_lv)).getChildAt(3).findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void gatReadAloudNeedsAScoreAndTheListeningPageOpensTheResult() throws Exception {
        String code = giveCode(student, "4");
        // Page 10 of 15 of the type-4 test is a read-aloud page.
        GANGAOTAICPActivity readAloud = start(GANGAOTAICPActivity.class, page(4, code, 10));
        waitForPage(readAloud, "10/15");
        // each permission is asked under its own code, one after the other, so a refusal names the right one
        ShadowActivity.PermissionsRequest asked = shadowOf(readAloud).getLastRequestedPermission();
        // Each grant leads to the next request, first WRITE_EXTERNAL_STORAGE and then
        // READ_EXTERNAL_STORAGE, each checked as the only permission in its request.
        for (String next : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}) {
            readAloud.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            asked = shadowOf(readAloud).getLastRequestedPermission();
            assertEquals(next, asked.requestedPermissions[0]);
        }
        // Refusing the last permission gives the permission toast instead of another request.
        readAloud.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("请开启应用读取权限");
        TextView label = row(readAloud, 0).findViewById(R.id.record_audio_btn_tv);
        tap(row(readAloud, 0).findViewById(R.id.record_audio_btn));
        // One tap on the record button switches its label to the prompt for ending the recording.
        assertEquals("再次点击,结束录制", label.getText().toString());
        tap(row(readAloud, 1).findViewById(R.id.next_btn));
        // Next while the recording is still running counts as an invalid answer and asks for a new
        // recording.
        waitForToast("无效答题,请重新录制");

        GANGAOTAICPActivity listening = start(GANGAOTAICPActivity.class, page(4, code, 15));
        waitForPage(listening, "15/15");
        // The listening page's options use option_cb as their check box, not option_checkbox as
        // the other pages do.
        tap(((ViewGroup) row(listening, 0).findViewById(R.id.option_list_lly)).getChildAt(1));
        assertTrue(((CheckBox) ((ViewGroup) row(listening, 0).findViewById(R.id.option_list_lly)).getChildAt(1)
                .findViewById(R.id.option_cb)).isChecked());
        tap(row(listening, 1).findViewById(R.id.next_btn));
        // The last page opens the result URL for the code and finishes the question screen.
        assertResultPage(waitForStart(listening), ReaderApi.getGANGAOTAIResult(code));
        assertTrue(listening.isFinishing());
    }

    @Test
    public void zhszTwoChoiceRulesBackWarningAndLastPage() throws Exception {
        String code = giveCode(student, "5");
        ZHSZCPActivity test = start(ZHSZCPActivity.class, page(5, code, 1));
        waitForPage(test, "1/10");
        pick(test, 0, 1);
        assertTrue(checked(test, 0, 1));
        pick(test, 1, 0);
        tap(row(test, 2).findViewById(R.id.next_btn));
        waitForToast("本页第2为多选题,\n请选择两个选项");
        pick(test, 1, 2, 3);
        // A third pick on question 2 is refused with the at-most-two toast; option 3 stays
        // unchecked, as the checks after going back show.
        waitForToast("多选最多选两项");
        tap(row(test, 2).findViewById(R.id.next_btn));
        waitForPage(test, "2/10");

        pick(test, 0, 0);
        tap(row(test, 2).findViewById(R.id.back_btn));
        // Confirming the warning drops the unsaved pick on page 2 and returns to page 1.
        waitForDialog("提示").findViewById(R.id.confirm).performClick();
        waitForPage(test, "1/10");
        assertTrue(checked(test, 0, 1));
        // Question 2 keeps the two options saved for it, 0 and 2, and not the refused option 3.
        assertTrue(checked(test, 1, 0) && checked(test, 1, 2) && !checked(test, 1, 3));

        ZHSZCPActivity last = start(ZHSZCPActivity.class, page(5, code, 10));
        waitForPage(last, "10/10");
        pick(last, 0, 0);
        // On the last page, picking the first option raises a hint dialog that must be confirmed
        // before the test goes on.
        waitForDialog("题目提示").findViewById(R.id.confirm).performClick();
        pick(last, 1, 3);
        tap(row(last, 2).findViewById(R.id.next_btn));
        assertResultPage(waitForStart(last), ReaderApi.getZHSZResult(code));
    }

    @Test
    public void toolPageLoadsWithTheTokenAndBackGoesBackOrCloses() throws Exception {
        String url = ReaderApi.getMainYuanxiaoChaxun();
        // The tool URL is built with the token stored in preferences.
        assertTrue(url.contains("tokenId=" + SharePreferenceUtil.getTokenId()));
        ContentWebActivity web = start(ContentWebActivity.class, new Intent().putExtra(ContentWebActivity.CONTENTWEB_URL, url));
        X5WebView x5 = web.findViewById(R.id.web_view);
        // X5WebView holds a plain WebView as its first child, and the loaded URLs are read through
        // that child's shadow.
        WebView inner = (WebView) x5.getChildAt(0);
        assertEquals(url, shadowOf(inner).getLastLoadedUrl());

        // With canGoBack forced true, the back image calls goBack once and keeps the screen open.
        shadowOf(inner).setCanGoBack(true);
        x5.loadUrl(ReaderApi.getYuanxiaoXiangqing("1001"));
        tap(web.findViewById(R.id.back_img));
        assertEquals(1, shadowOf(inner).getGoBackInvocations());
        assertFalse(web.isFinishing());

        x5.loadUrl(ReaderApi.getMainCegailv());
        // After this URL is loaded, the back key closes the screen without another goBack, though
        // canGoBack is still true.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(inner).getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    @Test
    public void serverRefusesAnotherAccountsCodeAndAnswersThatDoNotFitThePage() {
        Student other;
        synchronized (server().state()) {
            // The other account gets the same eight-digit suffix behind "135", e.g. 13610000000
            // becomes 13510000000, so it can never match the logged-in number.
            other = server().state().addStudent("135" + phone.substring(3), "secret123", "别人");
        }
        String code = giveCode(other, "1");
        Service_136Request bind = new Service_136Request();
        Service_136Request.BodyBean body = new Service_136Request.BodyBean();
        body.setType("1");
        body.setCode(code);
        bind.setBody(body);
        // Interface 136 binds a code to the caller's account; a code held by another account is
        // refused with a status other than 1.
        Response refused = ReaderApi.getInstance().newInterface136(bind).blockingFirst();
        assertNotEquals(1, refused.getHead().getStatus());
        assertEquals("该串码已被其他账号使用", refused.getHead().getErrorMessage());

        // Three saves are refused with success 0; the third names page 13, past the twelve pages
        // of the type-1 test.
        assertEquals(0, ReaderApi.getInstance2().AnswerEntry(code, 1, "1", "A").blockingFirst().getSuccess());
        assertEquals(0, ReaderApi.getInstance2().AnswerEntry(code, 1, "1", "A^A,A").blockingFirst().getSuccess());
        assertEquals(0, ReaderApi.getInstance2().AnswerEntry(code, 1, "13", "A^A,B").blockingFirst().getSuccess());
        // With every save refused, the saved page count for the code stays an empty string.
        assertEquals("", ReaderApi.getInstance2().getCpNum(1, code).blockingFirst().getD());
    }
}

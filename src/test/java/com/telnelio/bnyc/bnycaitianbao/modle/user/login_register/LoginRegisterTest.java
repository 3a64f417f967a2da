/*
 * Drives the login, registration, profile-completion and forgotten-password screens through their
 * own views against the stub server. Each field's validation toast is checked before the success
 * path. The public static helpers are also used by other start-up tests: tap defeats the
 * fast-click guard and runs the main looper, and awaitStarted takes the next started screen from
 * the application's shadow. Robolectric does not launch started activities, so each test checks
 * the started class or builds the next screen from its intent. JUnit makes a new instance for each
 * test, so each test gets a fresh random phone.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListDialog;
import com.telnelio.bnyc.bnycaitianbao.modle.user.YonghuXieyiActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.fragment.LoginFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.user.fragment.RegisterFragment;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import stubserver.Student;

/** The account screens of the start, driven through their own views against the replacement server. */
public class LoginRegisterTest extends ServerTest {

    /**
     * The result is 137 followed by 10000000 to 99999999, which gives an 11-digit number the
     * server has most likely not seen.
     */
    private final String phone = "137" + (10000000 + new Random().nextInt(90000000));

    // ---------- helpers shared with the start's other tests ----------

    /** Taps v as a user would a while after the last tap: past CommonUtil.isFastClick's 1-s guard. */
    public static void tap(View v) {
        // Zeroing lastClickTime makes the guard treat the last click as long past, and the
        // one-second advance lets delayed work from the earlier tap run.
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        // Idling after the click runs the work the click posted, so callers can read synchronous
        // toasts at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void awaitToast(String text) throws InterruptedException {
        // A toast raised after a network reply appears only once the reply is handled, so this
        // polls rather than asserting.
        idleUntil(() -> text.equals(lastToast()));
    }

    /** The next screen started (permission requests, which name no screen, are passed over). */
    public static Intent awaitStarted() throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        idleUntil(() -> {
            // getNextStartedActivity removes the intent it returns, so a start that names no
            // component, such as a permission request, is dropped and the loop polls again.
            started.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null && started.get().getComponent() != null;
        });
        return started.get();
    }

    public static Intent opens(View v) throws InterruptedException {
        tap(v);
        return awaitStarted();
    }

        public static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Registers a new student on the server and stores its login as the app's login screen would. */
    public static Student logInFresh(String phone, boolean completeProfile) throws InterruptedException {
        // The complete variant also sets the school province and subject type; the other leaves
        // them at the server's defaults.
        return completeProfile
                ? logInAs(phone, "abc123", "schoolProvinceId", "41", "schoolProvinceName", "河南省", "subjectType", "2")
                : logInAs(phone, "abc123");
    }

    /**
     * Lists every shown CustomListDialog in the order shown, so that choose can tell when a newer
     * one has opened.
     */
    private static List<CustomListDialog> listDialogs() {
        List<CustomListDialog> list = new ArrayList<>();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomListDialog) {
                list.add((CustomListDialog) d);
            }
        }
        return list;
    }

    /** Taps button, then picks each item in turn from the list dialog that opens for it. */
    private static void choose(View button, String... items) throws InterruptedException {
        // Counting before the tap lets each step wait for a dialog newer than the last one, for
        // example the city list after a province pick.
        int before = listDialogs().size();
        tap(button);
        for (String item : items) {
            // The lambda needs an effectively final copy of the running count.
            final int shown = before;
            idleUntil(() -> listDialogs().size() > shown);
            before = listDialogs().size();
            // The newest dialog is the last one in show order.
            ListView lv = listDialogs().get(before - 1).findViewById(R.id.context_lv);
            boolean found = false;
            for (int i = 0; i < lv.getAdapter().getCount() && !found; i++) {
                // Rows are matched on the adapter item itself, which for these dialogs equals the
                // shown string.
                if (item.equals(lv.getAdapter().getItem(i))) {
                    lv.getAdapter().getView(i, null, lv).performClick();
                    found = true;
                }
            }
            assertTrue("no " + item + " in the dialog", found);
            // Runs the pick's follow-up work, which may open the next dialog in a chain.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // ---------- jobs ----------

    @Test
    public void registerWithTheLoggedSmsCode() throws Exception {
        LoginRegisterActivity a = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // The login screen's register button swaps in RegisterFragment, and the same id is looked
        // up again afterwards to reach the fragment's submit button.
        tap(a.findViewById(R.id.register_btn));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_fl) instanceof RegisterFragment);

        View register = a.findViewById(R.id.register_btn);
        tap(register);
        // The fields are checked in order (phone, code, password, then user name), and each tap
        // stops at the first failure.
        assertEquals("手机号不可为空!", lastToast());
        type(a, R.id.phone_ed, phone);
        tap(register);
        assertEquals("验证码不可为空!", lastToast());
        type(a, R.id.code_ed, "000000");
        tap(register);
        assertEquals("密码不可为空!", lastToast());
        type(a, R.id.password_ed, "abc12");
        tap(register);
        // abc12 has 5 characters, one under the minimum of 6.
        assertEquals("密码长度不可小于6位\n大于20位", lastToast());
        type(a, R.id.password_ed, "abc123");
        tap(register);
        assertEquals("用户名不可为空!", lastToast());
        type(a, R.id.username_ed, "新同学");
        // The terms link starts YonghuXieyiActivity, which is built from that intent to check its
        // title.
        Intent terms = opens(a.findViewById(R.id.yonghuxieyi_tv));
        assertEquals(YonghuXieyiActivity.class.getName(), startedClass(terms));
        Activity t = Robolectric.buildActivity(YonghuXieyiActivity.class, terms).setup().get();
        assertEquals("用户协议及隐私政策", ((TextView) t.findViewById(R.id.title_tv)).getText().toString());

        tap(a.findViewById(R.id.send_code_tv));
        awaitToast("验证码已发送");
        // After a successful send, the send button is disabled.
        assertFalse(a.findViewById(R.id.send_code_tv).isEnabled());
        // The stub server keeps the last SMS code for each phone, so the test types the code that
        // was actually sent.
        type(a, R.id.code_ed, server().state().lastCode(phone));
        tap(register);
        awaitToast("注册成功!");

        // A successful registration switches back to the login fragment.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_fl) instanceof LoginFragment);
        Student student = server().state().studentByMobile(phone);
        assertEquals("新同学", student.get("studentName"));
        assertEquals("abc123", student.password);
    }

    @Test
    public void logInChecksItsFieldsAndSendsAnIncompleteProfileToCompletion() throws Exception {
        // The student is added with only phone, password and name, which the later login sends to
        // profile completion.
        Student student = server().state().addStudent(phone, "abc123", "新同学");
        LoginRegisterActivity a = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        assertFalse(SharePreferenceUtil.isAppFrist());
        View login = a.findViewById(R.id.login_btn);
        tap(login);
        assertEquals("请输入手机号!", lastToast());
        type(a, R.id.username_ed, phone);
        tap(login);
        assertEquals("请输入密码!", lastToast());
        type(a, R.id.password_ed, "wrong1");
        tap(login);
        // The server rejects the wrong password, so the toast arrives after the reply and is
        // awaited.
        awaitToast("密码错误");

        // The forgot-password link is checked while the password field still holds the wrong
        // value.
        assertEquals(ForgetPwdActivity.class.getName(), startedClass(opens(a.findViewById(R.id.forget_pwd_tv))));
        type(a, R.id.password_ed, "abc123");
        tap(login);
        // With an incomplete profile, the login starts CompleteInformationActivity and finishes
        // the login screen.
        assertEquals(CompleteInformationActivity.class.getName(), startedClass(awaitStarted()));
        assertTrue(a.isFinishing());
        assertEquals(phone, SharePreferenceUtil.getUserInfo().getMobileNo());
        assertEquals("abc123", SharePreferenceUtil.getPassword());
        // The push alias is set to the student's id asynchronously after login.
        idleUntil(() -> String.valueOf(student.id).equals(JPushInterface.currentAlias()));
    }

    @Test
    public void completeTheProfileAndLandOnMain() throws Exception {
        // Logged in without a school province or subject type, so the completion screen has fields
        // left to fill.
        Student student = logInFresh(phone, false);
        CompleteInformationActivity a = Robolectric.buildActivity(CompleteInformationActivity.class).setup().get();
        // Name and phone are shown from the stored login before anything is entered.
        assertEquals("测试学生", ((TextView) a.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals(phone, ((TextView) a.findViewById(R.id.user_phone_tv)).getText().toString());
        tap(a.findViewById(R.id.save_btn));
        assertEquals("所在省份不可为空", lastToast());
        tap(a.findViewById(R.id.student_wenlike_btn));
        // The subject picker refuses until an exam province has been chosen.
        assertEquals("请先去选举报考省份", lastToast());

        // Picks the next calendar year, which is checked later as gradeInfo.
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        choose(a.findViewById(R.id.gaokao_year_btn), year);
        choose(a.findViewById(R.id.baokao_shengfen_btn), "河南省");
        choose(a.findViewById(R.id.student_sex_btn), "女");
        // The address is three chained dialogs, and choose waits for each newer one.
        choose(a.findViewById(R.id.student_address_btn), "浙江省", "杭州市", "西湖区");
        choose(a.findViewById(R.id.student_wenlike_btn), "理科");
        choose(a.findViewById(R.id.student_nation_btn), "回族");
        type(a, R.id.student_school_ed, "示例中学");
        type(a, R.id.student_class_ed, "三班");
        type(a, R.id.student_score_ed, "580");
        type(a, R.id.parent_name_ed, "王家长");
        tap(a.findViewById(R.id.save_btn));

        // A successful save starts MainActivity, checked by its class name.
        assertEquals("com.telnelio.bnyc.bnycaitianbao.modle.main.MainActivity", startedClass(awaitStarted()));
        assertEquals("41", SharePreferenceUtil.getProvinceId());
        // The exam province fills the school province fields, while the address fills the belong
        // province and the city.
        assertEquals("河南省", student.get("schoolProvinceName"));
        assertEquals("41", student.get("schoolProvinceId"));
        assertEquals("浙江省", student.get("belongProvinceName"));
        assertEquals("杭州市", student.get("city"));
        assertEquals(year, student.get("gradeInfo"));
        // The pick 女 is stored as sex 0, and 理科 as subject type 2.
        assertEquals("0", student.get("sex"));
        assertEquals("2", student.get("subjectType"));
        assertEquals("03", student.get("nations"));
        assertEquals("580", student.get("gaokaoScore"));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        Student student = server().state().addStudent(phone, "abc123", "新同学");
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals("忘记密码", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        type(a, R.id.phone_ed, phone);
        tap(a.findViewById(R.id.send_code_tv));
        awaitToast("验证码已发送");
        type(a, R.id.code_ed, server().state().lastCode(phone));
        type(a, R.id.password_ed, "newpass1");
        // The repeat password differs from the new one, and the toast is asserted at once without
        // waiting.
        type(a, R.id.repassword_ed, "newpass2");
        tap(a.findViewById(R.id.done_btn));
        assertEquals("重复密码与新设密码不符", lastToast());

        type(a, R.id.repassword_ed, "newpass1");
        tap(a.findViewById(R.id.done_btn));
        awaitToast("密码修改成功!");
        assertTrue(a.isFinishing());
        // The server's password and the stored account and password all reflect the change.
        assertEquals("newpass1", student.password);
        assertEquals(phone, SharePreferenceUtil.getAccount());
        assertEquals("newpass1", SharePreferenceUtil.getPassword());
    }
}

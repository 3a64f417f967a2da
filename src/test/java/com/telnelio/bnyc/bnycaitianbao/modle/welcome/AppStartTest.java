/*
 * Exercises WelcomeActivity's routing against the ServerTest stub server. On the first start it
 * sends the user to GuideActivity and then to login; once a login is stored, it goes to
 * MainActivity, CompleteInformationActivity or login, depending on the account. splash builds the
 * welcome screen and advances the main looper 2000 ms so its delayed start fires, and awaitStarted
 * then takes the intent that was started. storeLogin marks the first start as done and saves the
 * phone and password, so the splash screen has a login to replay.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.welcome;

import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.awaitStarted;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.awaitToast;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.startedClass;
import static com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.base.MyApp;
import com.telnelio.bnyc.bnycaitianbao.modle.main.MainActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.CompleteInformationActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.login_register.LoginRegisterActivity;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

import java.time.Duration;
import java.util.Random;

import cn.jpush.android.api.JPushInterface;
import com.tencent.qcloud.tim.uikit.TUIKit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Student;

/** The app's start from WelcomeActivity: the guide on first start, the stored login afterwards. */
public class AppStartTest extends ServerTest {

    /**
     * "136" followed by a number from 10000000 to 99999999, since nextInt(90000000) yields 0 to
     * 89999999. For example, 0 gives 13610000000, which has 11 digits and is fresh for each test
     * instance.
     */
    private final String phone = "136" + (10000000 + new Random().nextInt(90000000));

    /** Opens the splash screen and lets its 2-s delay pass. */
    private static WelcomeActivity splash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the looper clock by exactly the splash delay, so the delayed start is due when
        // this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return welcome;
    }

    private Student storeLogin(String schoolProvinceName) {
        // Registers the account with the same phone and password that are then saved as the stored
        // login, so the replayed login matches it.
        Student student = server().state().addStudent(phone, "abc123", "新同学");
        student.set("schoolProvinceName", schoolProvinceName);
        // Clears the first-start flag, so the splash screen skips the guide.
        SharePreferenceUtil.saveAppFrist();
        SharePreferenceUtil.saveAccountAndPwd(phone, "abc123");
        return student;
    }

    @Test
    public void firstStartShowsTheGuideThenLogin() throws Exception {
        // The app's startup must already have set up TUIKit with the app context and initialised
        // JPush before any screen opens.
        assertTrue(TUIKit.getAppContext() == MyApp.getContext() && JPushInterface.isInited());
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy(); // left within the 2 s
        // After the full delay has passed, nothing is started, because the screen was destroyed
        // before its delay ran out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WelcomeActivity welcome = splash();
        Intent guide = awaitStarted();
        assertEquals(GuideActivity.class.getName(), startedClass(guide));
        assertTrue(welcome.isFinishing());

        // recreate checks that the guide still shows its first image after the activity is
        // rebuilt.
        GuideActivity g = Robolectric.buildActivity(GuideActivity.class, guide).setup().recreate().get();
        assertEquals(R.mipmap.guide_1, shadowOf(((android.widget.ImageView) g.findViewById(R.id.guide_img))
                .getDrawable()).getCreatedFromResId());
        ViewPager pager = g.findViewById(R.id.show_img_vp);
        // There are three pages; on the last one, index 2, the jump image shows the icon that
        // leads to login.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(R.mipmap.icon_lijitiyan, shadowOf(((android.widget.ImageView) g.findViewById(R.id.jump_img))
                .getDrawable()).getCreatedFromResId());
        tap(g.findViewById(R.id.jump_img));
        Intent login = awaitStarted();
        assertEquals(LoginRegisterActivity.class.getName(), startedClass(login));
        assertTrue(g.isFinishing());

        Robolectric.buildActivity(LoginRegisterActivity.class, login).setup();
        // Once the login screen has been built, the first-start flag reads false, so the next
        // splash below goes straight to login instead of the guide.
        assertFalse(SharePreferenceUtil.isAppFrist());
        splash();
        assertEquals(LoginRegisterActivity.class.getName(), startedClass(awaitStarted()));
    }

    @Test
    public void aStoredLoginStartsStraightIntoMain() throws Exception {
        Student student = storeLogin("河南省");
        splash();
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), startedClass(main));
        // The main screen must be started with FLAG_ACTIVITY_NEW_TASK; the masked value is
        // non-zero only if that bit is set.
        assertNotEquals(0, main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Replaying the stored login saves a token and sets the JPush alias to the student's id.
        assertFalse(SharePreferenceUtil.getTokenId().isEmpty());
        assertEquals(String.valueOf(student.id), JPushInterface.currentAlias());
    }

    @Test
    public void aStoredLoginGoesOnByTheAccountsState() throws Exception {
        // An empty province sends the stored login to CompleteInformationActivity instead of
        // MainActivity.
        Student student = storeLogin("");
        splash();
        assertEquals(CompleteInformationActivity.class.getName(), startedClass(awaitStarted()));

        // Changing the password on the server makes the stored one stale, so the replayed login is
        // refused, lands on login and shows the server's wrong-password message.
        student.password = "changed1";
        splash();
        Intent login = awaitStarted();
        assertEquals(LoginRegisterActivity.class.getName(), startedClass(login));
        awaitToast("密码错误");
    }
}

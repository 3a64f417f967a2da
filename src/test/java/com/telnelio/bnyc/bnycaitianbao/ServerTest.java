package com.telnelio.bnyc.bnycaitianbao;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.Student;

/**
 * Base of the tests that run the app against the replacement server (stubs/server), started in-process.
 * Its runner (inherited by subclasses) sets bnyc.server.host before the app builds its server addresses and
 * keeps the server's classes and Gson out of Robolectric's sandbox, so one server with one state serves every
 * test class. The host is a random 127.x.y.z address unless -Dbnyc.server.host is given, so that runs side by
 * side don't clash on the ports.
 */
@RunWith(ServerTest.Runner.class)
public abstract class ServerTest {

    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            if (System.getProperty(StubServer.HOST_PROPERTY) == null) {
                Random random = new Random();
                System.setProperty(StubServer.HOST_PROPERTY,
                        "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254)));
            }
            StubServer.start();
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver.")
                    .doNotAcquirePackage("com.google.gson.")
                    .build();
        }
    }

    /**
     * Each test starts as a fresh process would: the static loading dialog of an earlier test's screen (still
     * "showing" in a window that Robolectric has reset) would otherwise be dismissed by the next answer and throw.
     */
    @Before
    public void forgetLoadingDialog() throws Exception {
        Field current = CustomProgressDialog.class.getDeclaredField("currentLoading");
        current.setAccessible(true);
        current.set(null, null);
    }

    protected static StubServer server() {
        return StubServer.start();
    }

    /** Idles the (paused) main looper until the condition holds, letting the network threads work. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The text of the newest toast (the app's ToastUtil shows it in toast_msg; others are plain), or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView custom = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_msg);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Puts a new student with these user fields (key, value, …) on the server, then logs in as it through the app's
     * own 001 call (HttpUtils.getNewUserInfo), which stores the token and the user as the login screen does.
     */
    protected static Student logInAs(String phone, String password, String... userFields) throws InterruptedException {
        Student student;
        synchronized (server().state()) {
            student = server().state().addStudent(phone, password, "测试学生");
            for (int i = 0; i + 1 < userFields.length; i += 2) {
                student.set(userFields[i], userFields[i + 1]);
            }
        }
        SharePreferenceUtil.saveAccountAndPwd(phone, password);
        AtomicReference<String> result = new AtomicReference<>();
        HttpUtils.getNewUserInfo(result::set, RuntimeEnvironment.getApplication());
        idleUntil(() -> result.get() != null);
        assertEquals("1", result.get());
        return student;
    }
}

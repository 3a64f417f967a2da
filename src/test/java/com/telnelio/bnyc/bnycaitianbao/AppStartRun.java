package com.telnelio.bnyc.bnycaitianbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.telnelio.bnyc.bnycaitianbao.modle.welcome.WelcomeActivity;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app from its launcher, WelcomeActivity, under Robolectric with the replacement server
 * running in-process, follows the screens the app opens by itself, reports the screen it lands on and saves a
 * screenshot of it to target/app-start.png. Run it with
 * {@code mvn -B -o test -Dtest=AppStartRun} (a first start; the plain test run leaves it out, see pom.xml), or add
 * {@code -Dbnyc.start.login=13800000001/123456} to start with that login stored (the seeded student).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRun extends ServerTest {

    @Test
    public void startTheApp() throws Exception {
        String login = System.getProperty("bnyc.start.login", "");
        if (login.contains("/")) {
            SharePreferenceUtil.saveAppFrist();
            SharePreferenceUtil.saveAccountAndPwd(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
        }
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        List<String> path = new ArrayList<>();
        path.add(screen.getClass().getSimpleName());
        // Follow the screens that the app starts by itself until none has started for 5 s.
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(cls, next).setup().get();
                path.add(cls.getSimpleName());
                quietUntil = System.currentTimeMillis() + 5000;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();

        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app-start] screens: " + String.join(" -> ", path));
        System.out.println("[app-start] landed on " + screen.getClass().getName() + "; screenshot " + file.getAbsolutePath());
    }
}

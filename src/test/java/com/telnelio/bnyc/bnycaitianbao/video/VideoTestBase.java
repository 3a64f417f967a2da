package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Student;
import stubserver.VideoHandlers;

/** Helpers of the video-course tests: a fresh logged-in student, the course screens' lists, tabs and toasts. */
public abstract class VideoTestBase extends ServerTest {

    private static final Random RANDOM = new Random();
    protected Student student;

    /** Each test runs as a new student, logged in through the app's own 001 call. */
    @Before
    public void logIn() throws InterruptedException {
        student = logInAs("136" + (10000000 + RANDOM.nextInt(90000000)), "secret123");
    }

    protected static VideoHandlers video() {
        return VideoHandlers.instance();
    }

    /** Joins a free course through the video API, as the detail screen's 加入学习 does. */
    protected static void join(int courseId) {
        assertEquals(200, ReaderApi.getInstanceVideo().appDownOrder(SharePreferenceUtil.getMobile(), "4", "" + courseId, "1")
                .blockingFirst().getCode());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity that a was asked to start. */
    protected static Intent started(Activity a) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        idleUntil(() -> {
            next.set(shadowOf(a).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    protected static <T extends Activity> T startNext(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Waits for this toast (toasts shown before the action are cleared first by {@link #clearToasts()}). */
    protected static void awaitToast(String message) throws InterruptedException {
        idleUntil(() -> message.equals(lastToast()));
    }

    protected static void clearToasts() {
        ShadowToast.reset();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps tab i of a flyco CommonTabLayout (its tabs sit in its first child). */
    protected static void tapTab(View tabLayout, int i) {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(i).performClick();
    }

    /** A bound row of a RecyclerView (made through its adapter, so no layout is needed). */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    protected static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    /** The chapter row (child of group) in the detail screen's outline tab; opens the group first. */
    protected static View chapter(VideoInfoActivity a, int group, int child) throws InterruptedException {
        tapTab(a.findViewById(R.id.vp_tablayout), 1);
        idleUntil(() -> a.findViewById(R.id.outline_lv) != null);
        ListView outline = a.findViewById(R.id.outline_lv);
        LinearLayout children = row(outline, group).findViewById(R.id.child_ll);
        if (children.getChildCount() == 0) {
            row(outline, group).findViewById(R.id.father_ll).performClick();
            children = row(outline, group).findViewById(R.id.child_ll);
        }
        View chapter = children.getChildAt(child + 1);
        assertNotNull(chapter);
        return chapter;
    }

    /** Opens the detail screen of a course and waits until its reply is shown. */
    protected static VideoInfoActivity detail(int courseId) throws InterruptedException {
        return shown(start(VideoInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoInfoActivity.class).putExtra("VIDEO_ID", courseId)));
    }

    /** Waits until the detail screen shows the server's reply. */
    protected static VideoInfoActivity shown(VideoInfoActivity a) throws InterruptedException {
        idleUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.info_fl) != null);
        return a;
    }

    protected static String button(VideoInfoActivity a) {
        return text(a.getWindow().getDecorView(), R.id.pay_or_paly_btn);
    }
}

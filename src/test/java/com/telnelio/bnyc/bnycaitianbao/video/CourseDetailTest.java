/*
 * Opens VideoInfoActivity through detail for a free course (101) and a paid one (102), and checks
 * its title, chapter list, comments and the main button, whose text shows whether the student can
 * study. comments switches to the third tab and waits until its list view exists. One test holds
 * the stub server's state lock so the reply can only come after the screen has stopped. Another
 * first opens MineCourseActivity, whose loading dialog stays behind, and then checks that the
 * comments screen does not leave a dialog showing.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnelio.bnyc.bnycaitianbao.R;

import com.telnelio.bnyc.bnycaitianbao.video.course.MineCourseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/** The course detail (VideoInfoActivity: appCourseInfo, outline, getAllCommentByType, joining) and its purchase check. */
public class CourseDetailTest extends VideoTestBase {

    private static ListView comments(VideoInfoActivity a) throws InterruptedException {
        // Index 2 is the third tab, whose list view appears only after the switch.
        tapTab(a.findViewById(R.id.vp_tablayout), 2);
        idleUntil(() -> a.findViewById(R.id.evaluation_lv) != null);
        return a.findViewById(R.id.evaluation_lv);
    }

    @Test
    public void freeCourseShowsItsTabsAndJoiningTurnsTheButtonToStudy() throws Exception {
        VideoInfoActivity a = detail(101);
        assertEquals("高考志愿填报入门", text(a.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("加入学习", button(a));
        // Chapter group 0, child 1 of the free course is labelled free.
        assertEquals("第2讲 批次与投档-免费", text(chapter(a, 0, 1), R.id.course_title_tv));
        ListView list = comments(a);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("张家长", text(row(list, 0), R.id.name_tv));

        clearToasts();
        a.findViewById(R.id.pay_or_paly_btn).performClick();
        awaitToast("加入学习成功");
        // After joining, the button text changes from join to study once the screen has reloaded.
        idleUntil(() -> "立即学习".equals(button(a)));
    }

    @Test
    public void aReplyThatComesWhileTheScreenIsStoppedWaitsForItsReturn() throws Exception {
        ActivityController<VideoInfoActivity> screen;
        synchronized (server().state()) { // the server answers once the screen has stopped
            screen = Robolectric.buildActivity(VideoInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class).putExtra("VIDEO_ID", 101)).setup();
            // The screen is paused and stopped while the lock is still held, so the reply cannot
            // be handled before the stop.
            screen.pause().stop();
        }
        long until = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > until); // the reply arrives while stopped
        // While the screen is stopped, the arriving reply adds no fragment to info_fl.
        assertNull(screen.get().getSupportFragmentManager().findFragmentById(R.id.info_fl));
        screen.start().resume();
        // After the restart, the held-back content is shown and the free course's button offers
        // joining.
        assertEquals("加入学习", button(shown(screen.get())));
    }

    @Test
    public void commentsPageAndPullDownStillWorksAfterTheLastPage() throws Exception {
        // 我的课程's last tab loads through HttpUtils.postHttp(..., true), which keeps its loading dialog in
        // CustomProgressDialog's shared field after that screen is closed.
        join(101);
        ActivityController<MineCourseActivity> mine = Robolectric.buildActivity(MineCourseActivity.class).setup();
        tapTab(mine.get().findViewById(R.id.course_tablayout), 3);
        ListView mineList = mine.get().findViewById(R.id.mine_course_lv);
        // The fourth tab lists the single course joined above.
        idleUntil(() -> mineList.getAdapter().getCount() == 1);
        mine.pause().stop().destroy();

        VideoInfoActivity a = detail(102);
        ListView list = comments(a);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_view);
        // The comments' first page holds five entries.
        idleUntil(() -> list.getAdapter().getCount() == 5);
        assertFalse("no loading dialog is left up", ShadowDialog.getLatestDialog().isShowing());
        refresh.autoLoadMore();
        // Load-more adds the last two comments, making 7; a further load reports the last page,
        // and pull-down goes back to the first 5.
        idleUntil(() -> list.getAdapter().getCount() == 7);
        clearToasts();
        refresh.autoLoadMore();
        awaitToast("已是最后一页");
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> list.getAdapter().getCount() == 5);
    }

    @Test
    public void paidChaptersOfAnUnboughtCourseAreRefusedAndItsFreeChapterPlays() throws Exception {
        VideoInfoActivity a = detail(102);
        assertEquals("立即购买", button(a));
        clearToasts();
        chapter(a, 0, 1).performClick();
        // A paid chapter of an unbought course is refused with a toast, and no player is started.
        awaitToast("此视频暂时无法观看");
        assertNull(shadowOf(a).getNextStartedActivity());

        // The storage permissions are granted first, so the refusal below comes from the purchase
        // check and not from a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chapter(a, 0, 1).findViewById(R.id.course_download_img).performClick();
        awaitToast("请先购买该课程");

        chapter(a, 0, 0).performClick();
        // The free first chapter starts the player and passes its title in the "Video_title"
        // extra.
        assertEquals("选科前先看自己", started(a).getStringExtra("Video_title"));
    }
}

/*
 * Checks the course lists a student reaches from the personal pages. The first test joins courses
 * 101 and 105, then follows MineCourseActivity's tabs, each of which refetches the list and is
 * waited on with idleUntil. The second test gives the student a learning card straight in the stub
 * server. It then goes from the card to its courses and on to one course's detail screen, and
 * finally tries an exchange with an unknown card.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.video.card.CardExchangeActivity;
import com.telnelio.bnyc.bnycaitianbao.video.card.CourseOfCardActivity;
import com.telnelio.bnyc.bnycaitianbao.video.card.MineLearningCardActivity;
import com.telnelio.bnyc.bnycaitianbao.video.course.MineCourseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** My courses (appMyCourse by type, dispatcher 023) and learning cards (appUserCard, appGetShop, appExchange). */
public class MyCoursesTest extends VideoTestBase {

    @Test
    public void myCoursesListByTypeAndOpenTheirDetail() throws Exception {
        join(101);
        join(105);
        MineCourseActivity m = start(MineCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineCourseActivity.class));
        ListView list = m.findViewById(R.id.mine_course_lv);
        // Tab 0 lists only course 101 although two courses were joined, so the tabs filter by
        // course type.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("高考志愿填报入门", text(row(list, 0), R.id.title_tv));
        // A new student who has played nothing reads 0/3 here.
        assertEquals("课时:0/3", text(row(list, 0), R.id.course_time_tv));
        tapTab(m.findViewById(R.id.course_tablayout), 1);
        idleUntil(() -> list.getAdapter().getCount() == 1 && text(row(list, 0), R.id.title_tv).equals("高考志愿直播答疑"));
        tapTab(m.findViewById(R.id.course_tablayout), 3);
        // Tab 3 lists both joined courses; its second row is course 105.
        idleUntil(() -> list.getAdapter().getCount() == 2);
        row(list, 1).performClick();
        assertEquals(105, started(m).getIntExtra("VIDEO_ID", 0));
    }

    @Test
    public void aHeldLearningCardUnlocksItsCoursesAndExchangeRefusesUnknownCards() throws Exception {
        // Puts card 1 in the student's hands directly in the server state, without going through
        // the exchange screen.
        video().giveCard(student, 1);
        MineLearningCardActivity cards = start(MineLearningCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineLearningCardActivity.class));
        ListView list = cards.findViewById(R.id.learning_card_lv);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("志愿填报学习卡", text(row(list, 0), R.id.title_tv));
        row(list, 0).performClick();
        CourseOfCardActivity courses = startNext(cards, CourseOfCardActivity.class);
        ListView courseList = courses.findViewById(R.id.mine_course_lv);
        // The card's screen lists two courses, and the second is the package 志愿填报全程套餐.
        idleUntil(() -> courseList.getAdapter().getCount() == 2);
        assertEquals("志愿填报全程套餐", text(row(courseList, 1), R.id.title_tv));
        row(courseList, 0).performClick();
        VideoInfoActivity a = shown(startNext(courses, VideoInfoActivity.class));
        // The course opens as 立即学习 without a join call, because the held card unlocks it.
        assertEquals("立即学习", button(a));
        clearToasts();
        // Group 1, child 0 is a chapter whose video is still being transcoded, so it answers with
        // a toast instead of playing.
        chapter(a, 1, 0).performClick();
        awaitToast("视频正在转码，请稍后观看");

        cards.findViewById(R.id.card_exchange_btn).performClick();
        CardExchangeActivity exchange = startNext(cards, CardExchangeActivity.class);
        ((EditText) exchange.findViewById(R.id.card_num_ed)).setText("XK20210001");
        ((EditText) exchange.findViewById(R.id.password_ed)).setText("654321");
        exchange.findViewById(R.id.exchange_btn).performClick();
        awaitToast("卡号或密码错误");
        // A refused exchange keeps the exchange screen open.
        assertFalse(exchange.isFinishing());
    }
}

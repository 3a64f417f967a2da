/*
 * Plays the first recorded chapter of course 101 after joining it, and checks that the server's
 * play history (appMyLearning) follows. Opening the player adds one history entry. Seven seconds
 * of looper time followed by a back press report the position. The record screen then shows that
 * entry, and tapping it leads back to the course.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppMyLearningBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.video.record.MineCourseRecordActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Playing a recorded chapter (getAppRoomCode, VideoActivity, appPlay) and the play history (appMyLearning). */
public class PlayTest extends VideoTestBase {

    /**
     * Fetches the student's play history straight from the server, blocking on the first reply.
     */
    private static List<AppMyLearningBean.DataBean.ListBean> history() {
        return ReaderApi.getInstanceVideo().appMyLearning(SharePreferenceUtil.getMobile()).blockingFirst().getData().getList();
    }

    @Test
    public void playedPositionIsReportedAndShownInThePlayHistory() throws Exception {
        join(101);
        VideoInfoActivity info = detail(101);
        assertEquals("立即学习", button(info));
        info.findViewById(R.id.pay_or_paly_btn).performClick();
        VideoActivity player = startNext(info, VideoActivity.class);
        // The title sits in the player view's top view, as its second child.
        ViewGroup top = (ViewGroup) ((com.baijiahulian.player.BJPlayerView) player.findViewById(R.id.video_player)).getTopView();
        assertEquals("志愿是什么", ((android.widget.TextView) top.getChildAt(1)).getText().toString());
        // Opening the player alone creates one history entry.
        idleUntil(() -> history().size() == 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        player.onBackPressed();
        // Backing out after seven seconds of looper time reports at least 7000 ms as the position.
        idleUntil(() -> history().get(0).getReTrme() >= 7000);

        MineCourseRecordActivity records = start(MineCourseRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCourseRecordActivity.class));
        ListView list = records.findViewById(R.id.mine_course_lv);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("高考志愿填报入门 - 志愿是什么", text(row(list, 0), R.id.title_tv));
        // The 7000 ms position is shown as 00:07, after "上次观看:" and a tab.
        assertEquals("上次观看:\t00:07", text(row(list, 0), R.id.author_tv));
        row(list, 0).performClick();
        // Tapping the record row opens course 101's detail screen.
        assertEquals(101, started(records).getIntExtra("VIDEO_ID", 0));
    }
}

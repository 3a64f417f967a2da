/*
 * Opens live course 105 and clicks its outline chapters, which act by play type. Before joining,
 * every chapter answers with a join-first toast. After joining, chapter 2 has not started, chapter
 * 3 has ended, chapter 1 opens LiveRoomActivity with a room code, and chapter 0 opens a replay
 * whose LivePlayBackActivity reports that it entered the room.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baijiahulian.live.ui.activity.LiveRoomActivity;
import com.telnelio.bnyc.bnycaitianbao.R;

import org.junit.Test;

/** Live and replay: a live course's chapters by play type (getAppRoomCode, LiveSDKWithUI, LivePlayBackActivity). */
public class LiveTest extends VideoTestBase {

    @Test
    public void liveChaptersOpenByPlayTypeOnceJoined() throws Exception {
        VideoInfoActivity a = detail(105);
        clearToasts();
        chapter(a, 0, 1).performClick();
        awaitToast("请先加入学习");

        a.findViewById(R.id.pay_or_paly_btn).performClick();
        // Joining is done once the main button reads 立即学习.
        idleUntil(() -> "立即学习".equals(button(a)));
        chapter(a, 0, 2).performClick();
        awaitToast("本直播还未开始");
        chapter(a, 0, 3).performClick();
        awaitToast("本章节已结束");

        chapter(a, 0, 1).performClick();
        Intent live = started(a);
        assertEquals(LiveRoomActivity.class.getName(), live.getComponent().getClassName());
        // The room code must be exactly eight digits.
        assertTrue(live.getStringExtra(LiveRoomActivity.EXTRA_CODE).matches("\\d{8}"));

        chapter(a, 0, 0).performClick();
        Intent replay = started(a);
        assertEquals(2105101L, replay.getLongExtra("PLAYBACK_id", 0));
        clearToasts();
        start(LivePlayBackActivity.class, replay);
        awaitToast("进入房间成功");
    }
}

/*
 * Drives one chapter download through the offline centre under Robolectric, in this order: start
 * it from course 101's outline, follow it on the in-progress tab, pause it and resume it, play the
 * finished file and delete it. The download only moves forward when main-looper time is idled. The
 * start button's drawable tells whether the download is running or paused. Each step depends on
 * the state the step before it left, so the order of the steps can't change.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.video.download.DownloadManagerActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Downloads: from the outline into the offline centre (DownloadManagerActivity): pause, resume, finish, play, delete. */
public class DownloadTest extends VideoTestBase {

    /**
     * Reads the resource id that the start button's drawable was created from, through
     * Robolectric's shadow, so the pause icon and the start icon can be told apart without
     * comparing images.
     */
    private static int startIcon(RecyclerView rv) {
        return shadowOf(((ImageView) row(rv, 0).findViewById(R.id.start)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void downloadPausesResumesFinishesPlaysLocallyAndIsDeleted() throws Exception {
        // Grants both storage permissions on the shadow application before the download starts,
        // because the download ends as a file on disk that is checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoInfoActivity a = detail(101);
        clearToasts();
        chapter(a, 0, 0).findViewById(R.id.course_download_img).performClick();
        awaitToast("已开始下载,请去离线中心查看");

        DownloadManagerActivity d = start(DownloadManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadManagerActivity.class));
        RecyclerView rv = d.findViewById(R.id.download_rv);
        assertEquals(0, rv.getAdapter().getItemCount());
        tapTab(d.findViewById(R.id.download_tablayout), 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("志愿是什么", text(row(rv, 0), R.id.video_name_tv));
        assertEquals(R.mipmap.icon_download_pause, startIcon(rv));
        row(rv, 0).findViewById(R.id.start).performClick();
        assertEquals(R.mipmap.icon_download_start, startIcon(rv));
        // Five seconds of looper time pass while the download is paused and its progress stays at
        // 0%, so a paused download does not advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0%", text(row(rv, 0), R.id.tvProgress));

        // The second tap resumes the download; after five more seconds it has finished, leaves tab
        // 1 and shows 100% on tab 0.
        row(rv, 0).findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, rv.getAdapter().getItemCount());
        tapTab(d.findViewById(R.id.download_tablayout), 0);
        assertEquals("100%", text(row(rv, 0), R.id.tvProgress));

        row(rv, 0).findViewById(R.id.start).performClick();
        // Tapping a finished row starts the player with is_Local set and Video_path pointing at
        // the downloaded file.
        Intent local = started(d);
        assertTrue(local.getBooleanExtra("is_Local", false));
        File file = new File(local.getStringExtra("Video_path"));
        assertTrue(file.isFile());
        VideoActivity player = start(VideoActivity.class, local);
        player.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Local playback, after closing the player, leaves the server's play history
        // (appMyLearning) empty.
        assertTrue(ReaderApi.getInstanceVideo().appMyLearning(SharePreferenceUtil.getMobile()).blockingFirst()
                .getData().getList().isEmpty());

        // remove_file removes both the row and the file on disk.
        row(rv, 0).findViewById(R.id.remove_file).performClick();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertFalse(file.exists());
    }
}

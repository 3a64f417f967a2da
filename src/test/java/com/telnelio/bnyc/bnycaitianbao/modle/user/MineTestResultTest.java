/*
 * Checks that MineTestActivity shows a career-test result page only once the student holds a test
 * code and has answered pages 1 to 10. Otherwise the no-data layout shows and the web view stays
 * gone. Answers are sent straight to the test server, and the screen is reopened after each change
 * of state.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Student;

/** My test results: MineTestActivity (134, the test server's answered-page count, 213, result page). */
public class MineTestResultTest extends ProfileTestBase {

    /** Gives the student a career-test code (bought codes are set by code in tests) and answers pages from..to. */
    private static void answerCareerPages(Student student, int from, int to) {
        // The code map is shared with the stub server's request threads, so it is written under
        // the state's lock.
        synchronized (server().state()) {
            student.testCodes.put("2", "ZY" + student.id);
        }
        for (int page = from; page <= to; page++) {
            // Pages 1 to 8 and pages 9 onward take answers in different formats.
            String answer = page <= 8 ? "1^1,1,0,0" : "1,0^0,1";
            assertEquals(1, ReaderApi.getInstance2().AnswerEntry("ZY" + student.id, 2, String.valueOf(page), answer)
                    .blockingFirst().getSuccess());
        }
    }

    private static MineTestActivity openUntil(boolean resultShown) throws InterruptedException {
        MineTestActivity a = Robolectric.buildActivity(MineTestActivity.class).setup().get();
        View shown = a.findViewById(resultShown ? R.id.xueye_web_view : R.id.no_data_layout);
        // For the result case, the wait also requires a loaded URL, not just a visible web view.
        idleUntil(() -> shown.getVisibility() == View.VISIBLE
                && (!resultShown || shadowOf((WebView) shown).getLastLoadedUrl() != null));
        return a;
    }

    @Test
    public void finishedCareerTestShowsItsResultPage() throws Exception {
        Student student = logIn();
        answerCareerPages(student, 1, 10);
        MineTestActivity a = openUntil(true);
        String url = shadowOf((WebView) a.findViewById(R.id.xueye_web_view)).getLastLoadedUrl();
        // The result URL carries system type 2 and the student's mobile number.
        assertTrue(url, url.contains("EVLT/Pages/Question_0.aspx?SystemType=2&mobileNo=" + student.mobileNo()));
    }

    @Test
    public void noCodeOrAnUnfinishedTestShowsNoResult() throws Exception {
        Student student = logIn();
        openUntil(false);
        // Nine of the ten pages are answered, so the test is unfinished and no result shows.
        answerCareerPages(student, 1, 9);
        MineTestActivity a = openUntil(false);
        assertEquals(View.GONE, a.findViewById(R.id.xueye_web_view).getVisibility());
    }
}

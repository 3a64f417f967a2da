/*
 * Drives the online question screen and the news list in Robolectric, each test starting from a
 * logged-in user set up by the shared base class. The question test types into the search box and
 * taps the search icon. It then checks that the chat list gains the asked text and a robot bubble
 * of clickable suggestions, that tapping a suggestion appends its answer, and that an unmatched
 * question gets only a prompt row. The news test hosts the fragment in a bare activity, switches
 * tabs, and follows a tapped article into the preview screen's title and web content.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.modle.info.InfomationPreviewActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.InformationFragment;
import com.telnelio.bnyc.bnycaitianbao.modle.user.BWBDActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.ProfileTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Online Q&A (BWBDActivity, OnlineQuestionFragment, 129) and news (InformationFragment, 201, preview). */
public class NewsAndQaTest extends ProfileTestBase {

    /**
     * Returns every ClickableSpan across the bubble's whole text; the cast needs the robot
     * bubble's text to be Spanned, so a plain string there would end the test with a
     * ClassCastException.
     */
    private static ClickableSpan[] suggestions(TextView bubble) {
        Spanned text = (Spanned) bubble.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void askedQuestionGetsMatchingSuggestionsAndATappedOneIsAnswered() throws Exception {
        logIn();
        BWBDActivity a = Robolectric.buildActivity(BWBDActivity.class).setup().get();
        // Runs the main-looper work queued during setup before the list or the search box is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        ((EditText) a.findViewById(R.id.search_ed)).setText("平行志愿的投档规则");
        a.findViewById(R.id.searh_img).performClick();
        // One question adds two rows after whatever row 0 holds: row 1 is the user's own text and
        // row 2 the robot's numbered suggestions.
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("平行志愿的投档规则", text(row(rv, 1), R.id.man_text_tv));
        TextView list = row(rv, 2).findViewById(R.id.robot_text_tv);
        assertTrue(list.getText().toString().contains("1.平行志愿的投档规则是什么？\n\n2.什么是平行志愿？"));

        // The answer row is checked right after the click without waiting, so tapping a suggestion
        // must add it synchronously, taking the count from 3 to 4.
        suggestions(list)[0].onClick(list);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 3), R.id.robot_text_tv).startsWith("按考生总分从高到低排序"));

        ((EditText) a.findViewById(R.id.search_ed)).setText("今天天气怎么样");
        a.findViewById(R.id.searh_img).performClick();
        // A second question adds two more rows (4 to 6); for text with no match, the robot row at
        // index 5 must hold exactly the prompt and no suggestions.
        idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("您是不是想问", text(row(rv, 5), R.id.robot_text_tv));
    }

    @Test
    public void newsTabsListArticlesByTypeAndOneOpens() throws Exception {
        logIn();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so that the fragment's views inflate under the app theme
        // and not the bare activity's default.
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new InformationFragment()).commitNow();
        RecyclerView rv = host.get().findViewById(R.id.information_rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("[政策通知]2026年普通高校招生报名工作通知", text(row(rv, 0), R.id.gaokao_msg_title_tv));

        // The wait checks both the count and the first title, because the list also held three
        // rows before the tab switch.
        tapTab(host.get().findViewById(R.id.information_ctl), 3);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3
                && text(row(rv, 0), R.id.gaokao_msg_title_tv).equals("一张图看懂平行志愿投档"));
        assertEquals("高三数学复习的三个阶段", text(row(rv, 1), R.id.gaokao_msg_title_tv));

        row(rv, 0).performClick();
        // The click only records an intent on the host's shadow; the preview is built from that
        // intent, since Robolectric does not launch it.
        InfomationPreviewActivity preview = Robolectric.buildActivity(InfomationPreviewActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        assertEquals("一张图看懂平行志愿投档", ((TextView) preview.findViewById(R.id.title_tv)).getText().toString());
        // The article body reaches the WebView as data given to loadDataWithBaseURL, not as a URL,
        // so the HTML string itself is searched.
        assertTrue(shadowOf((android.webkit.WebView) preview.findViewById(R.id.info_web)).getLastLoadDataWithBaseURL().data
                .contains("<p>分数优先，遵循志愿，一轮投档。</p>"));
    }
}

/*
 * Drives the achievement screens end to end against the stub server. The list screen's new button
 * walks three list dialogs (year, half-term, exam) and starts the editor, which the test builds
 * from the captured intent. The editor adds up the subject scores as they are typed and finishes
 * on save. Pausing and resuming the list then makes it reload and show the saved term. The second
 * test checks that a score over 150 is cleared while typing, and that saving the same term twice
 * is refused with the editor left open.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.modle.user.chengji.ChengJiManagementActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.user.chengji.NewBuiltOrEditAchievementActivity;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Achievements: ChengJiManagementActivity (211) and NewBuiltOrEditAchievementActivity (210). */
public class AchievementTest extends ProfileTestBase {

    /**
     * Reads a TextView anywhere in the activity's window by passing its decor view to the base
     * class's view-based text helper.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The list's "new" button through the three term dialogs to the editor. */
    private static NewBuiltOrEditAchievementActivity newTerm(Activity list, String half, String exam) throws InterruptedException {
        // The new-term flow opens three list dialogs in a row, and each is taken as the newest
        // showing dialog of its type.
        list.findViewById(R.id.new_built_btn).performClick();
        // The current year number is picked here, so the title checked later begins with it.
        pick(dialog(CustomListClickDialog.class), TimeUtils.getCurrentYearNumDate());
        pick(dialog(CustomListClickDialog.class), half);
        pick(dialog(CustomListClickDialog.class), exam);
        // Robolectric records a started activity but does not launch it, so the intent is taken
        // from the list's shadow and built here with setup(), which runs create, start and resume.
        Intent toEditor = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(NewBuiltOrEditAchievementActivity.class, toEditor).setup().get();
    }

    @Test
    public void newTermIsListedThenEdited() throws Exception {
        logIn();
        // The controller is kept so that the list can be paused and resumed later; the test relies
        // on this to make the list reload after the editor saves.
        ActivityController<ChengJiManagementActivity> controller = Robolectric.buildActivity(ChengJiManagementActivity.class).setup();
        ChengJiManagementActivity list = controller.get();
        NewBuiltOrEditAchievementActivity editor = newTerm(list, "下半学期", "期末");
        // The expected title is the year number followed by 年, then the half-term and then the
        // exam, in the same order as the three dialog picks.
        String title = TimeUtils.getCurrentYearNumDate() + "年下半学期期末";
        assertEquals(title, text(editor, R.id.school_term_tv));
        type(editor, R.id.math_score_ed, "120");
        type(editor, R.id.chinese_score_ed, "110");
        // The total is recomputed as each field changes, before any save: 120 + 110 = 230.
        assertEquals("230", text(editor, R.id.total_score_tv));
        type(editor, R.id.rank_ed, "50");
        editor.findViewById(R.id.done_btn).performClick();
        // The save goes out over the network, so the looper is idled until the editor finishes;
        // only then is the toast read.
        idleUntil(editor::isFinishing);
        assertEquals("新建成功", lastToast());

        controller.pause().resume();
        // This waits on the title instead of asserting at once, because the list reloads from the
        // server after resume.
        idleUntil(() -> text(list, R.id.school_term_tv).equals(title));
        assertEquals("120", text(list, R.id.math_score_tv));
        assertEquals("230", text(list, R.id.total_score_tv));
        assertEquals("50", text(list, R.id.rank_tv));

        list.findViewById(R.id.edit_btn).performClick();
        // The edit button starts the same editor activity, here prefilled from the listed term.
        NewBuiltOrEditAchievementActivity edit = Robolectric.buildActivity(NewBuiltOrEditAchievementActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("120", text(edit, R.id.math_score_ed));
        type(edit, R.id.math_score_ed, "130");
        // Math goes from 120 to 130 while Chinese stays at 110, so the total moves from 230 to
        // 240.
        assertEquals("240", text(edit, R.id.total_score_tv));
        edit.findViewById(R.id.done_btn).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", lastToast());

        controller.pause().resume();
        idleUntil(() -> text(list, R.id.math_score_tv).equals("130"));
        assertEquals(title, text(list, R.id.school_term_tv));
        assertEquals("240", text(list, R.id.total_score_tv));
    }

    @Test
    public void scoresAreLimitedTo150AndATermIsBuiltOnce() throws Exception {
        logIn();
        ChengJiManagementActivity list = Robolectric.buildActivity(ChengJiManagementActivity.class).setup().get();
        NewBuiltOrEditAchievementActivity first = newTerm(list, "上半学期", "期中");
        type(first, R.id.english_score_ed, "151");
        // 151 is over the 150 limit, so the field is emptied rather than clamped to 150.
        assertEquals("", text(first, R.id.english_score_ed));
        type(first, R.id.english_score_ed, "15");
        ((EditText) first.findViewById(R.id.english_score_ed)).getText().insert(0, "1"); // typed before the 15
        // The insert at index 0 checks that the limit applies to the whole resulting number, here
        // 115, and not only to the new digit.
        assertEquals("115", text(first, R.id.english_score_ed));
        type(first, R.id.english_score_ed, "150");
        // Only English is filled, so the total equals it: 150, the highest score the field keeps.
        assertEquals("150", text(first, R.id.total_score_tv));
        first.findViewById(R.id.done_btn).performClick();
        idleUntil(first::isFinishing);

        // This uses the same year, half-term and exam as the term just saved.
        NewBuiltOrEditAchievementActivity again = newTerm(list, "上半学期", "期中");
        again.findViewById(R.id.done_btn).performClick();
        // The duplicate is rejected with this toast, and the editor does not finish.
        idleUntil(() -> "该学期的成绩已存在".equals(lastToast()));
        assertFalse(again.isFinishing());
    }
}

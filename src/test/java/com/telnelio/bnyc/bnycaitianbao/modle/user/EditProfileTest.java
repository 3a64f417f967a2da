/*
 * Drives EditUserInfoActivity against the stub server, starting from a complete profile. Fields
 * are changed through the app's list, edit and checkbox dialogs, and a save is checked both on
 * screen and in the fields the server holds. A second test runs the score editor as a separate
 * activity and hands its result back to the profile screen by hand. It then checks that saving
 * uses up one score change. The third test shows that an empty required field blocks the save, and
 * that a student with no score changes left cannot save in the score editor.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomEditDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListCheckBoxDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Student;

/** Editing the profile (213, 101, 128, 100) and the score, from EditUserInfoActivity. */
public class EditProfileTest extends ProfileTestBase {

    /**
     * The screen loads the profile over the network, so it counts as ready only once the phone
     * number is shown.
     */
    private static EditUserInfoActivity open() throws InterruptedException {
        EditUserInfoActivity a = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        idleUntil(() -> !text(a, R.id.student_phone_tv).isEmpty());
        return a;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Fills a text dialog and confirms it with its yes button, the way the school and class fields
     * are edited.
     */
    private static void type(CustomEditDialog dialog, String value) {
        ((EditText) dialog.findViewById(R.id.edit_ed)).setText(value);
        dialog.findViewById(R.id.yes).performClick();
    }

    @Test
    public void editedProfileIsSavedAndReloaded() throws Exception {
        // COMPLETE_PROFILE fills the fields the save checks, so only the fields edited below
        // differ from what was loaded.
        Student student = logIn(COMPLETE_PROFILE);
        EditUserInfoActivity a = open();

        a.findViewById(R.id.student_sex_btn).performClick();
        pick(dialog(CustomListClickDialog.class), "女");
        a.findViewById(R.id.student_address_btn).performClick();
        // The address is three chained dialogs: province, then city, then district.
        pick(dialog(CustomListClickDialog.class), "浙江省");
        pick(dialog(CustomListClickDialog.class), "杭州市");
        pick(dialog(CustomListClickDialog.class), "西湖区");
        a.findViewById(R.id.student_school_btn).performClick();
        type(dialog(CustomEditDialog.class), "示例第二中学");
        a.findViewById(R.id.student_class_btn).performClick();
        type(dialog(CustomEditDialog.class), "高三一班");
        a.findViewById(R.id.student_nation_btn).performClick();
        pick(dialog(CustomListClickDialog.class), "回族");
        a.findViewById(R.id.student_wenlike_btn).performClick();
        // The dialog starts with the profile's subjects ticked, and picking a row toggles it, so
        // 生物 is unticked and 地理 is ticked.
        CustomListCheckBoxDialog subjects = dialog(CustomListCheckBoxDialog.class);
        pick(subjects, "生物");
        pick(subjects, "地理");
        subjects.findViewById(R.id.yes).performClick();
        // The shown list drops 生物 and adds 地理, keeping 物理 and 化学.
        assertEquals("物理,化学,地理", text(a, R.id.student_wenlike_tv));

        a.findViewById(R.id.done_btn).performClick();
        // after 100 the screen reloads 213 and shows province + city
        idleUntil(() -> text(a, R.id.student_address_tv).equals("浙江省杭州市"));
        assertEquals("保存成功", lastToast());
        // The 女 pick reaches the server as sex code 0, while the complete profile started at 1.
        assertEquals("0", held(student, "sex"));
        assertEquals("33", held(student, "belongProvinceId"));
        assertEquals("杭州市", held(student, "city"));
        assertEquals("高三一班", held(student, "className"));
        assertEquals("03", held(student, "nations"));
        assertEquals("4,5,9", held(student, "subjectType"));
        // rankingNo was not edited and keeps its loaded value of 35000, so untouched fields are
        // sent back as they were loaded.
        assertEquals("35000", held(student, "rankingNo"));
        // The school name is checked in the stored login prefs rather than on the server.
        assertEquals("示例第二中学", SharePreferenceUtil.getUserInfo().getSchoolName());
        assertEquals("女", text(a, R.id.student_sex_tv));
    }

    @Test
    public void editedScoreReturnsToTheProfileAndIsSaved() throws Exception {
        Student student = logIn(COMPLETE_PROFILE);
        EditUserInfoActivity a = open();
        a.findViewById(R.id.student_score_btn).performClick();
        Intent toEditor = shadowOf(a).getNextStartedActivity();
        EditUserScoreActivity editor = Robolectric.buildActivity(EditUserScoreActivity.class, toEditor).setup().get();
        // The profile does not set scoreUpdateNum, and the editor reports 3 changes left for
        // today.
        assertEquals("今天还可修改3次", text(editor, R.id.edit_num_tv));
        ((EditText) editor.findViewById(R.id.total_score_ed)).setText("580");
        ((EditText) editor.findViewById(R.id.total_weici_ed)).setText("30000");
        editor.findViewById(R.id.done_btn).performClick();
        // Checked at once without idling, because the editor returns its values to the profile
        // screen without a network call.
        assertTrue(editor.isFinishing());

        // Activities that are built separately do not pass results to each other here, so the
        // editor's result code and intent are handed to the profile screen by hand.
        shadowOf(a).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("580", text(a, R.id.student_score_tv));
        a.findViewById(R.id.done_btn).performClick();
        // The score reaches the server only when the profile screen itself is saved.
        idleUntil(() -> held(student, "gaokaoScore").equals("580"));
        assertEquals("30000", held(student, "rankingNo"));
        // One change was used, so the server's count drops from 3 to 2.
        assertEquals("2", held(student, "scoreUpdateNum"));
    }

    @Test
    public void emptyFieldStopsTheSaveAndUsedUpScoreChangesStopTheScoreEditor() throws Exception {
        // Only scoreUpdateNum is set, so required fields such as the province are empty.
        Student student = logIn("scoreUpdateNum", "0");
        EditUserInfoActivity a = open();
        a.findViewById(R.id.done_btn).performClick();
        assertEquals("所在省份不可为空", lastToast());
        // The refused save sent nothing, so sexName is still empty on the server.
        assertEquals("", held(student, "sexName"));

        a.findViewById(R.id.student_score_btn).performClick();
        EditUserScoreActivity editor = Robolectric.buildActivity(EditUserScoreActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.total_score_ed)).setText("600");
        editor.findViewById(R.id.done_btn).performClick();
        // With 0 changes left, the editor refuses the save and stays open.
        assertEquals("今天的修改次数已达到上限", lastToast());
        assertFalse(editor.isFinishing());
    }
}

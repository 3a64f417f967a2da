/*
 * Drives the planning screens with a student logged in through the support class, planting schemes
 * directly into the stub server with PlanHandlers. The tests check the list states, the buttons
 * shown and the intents started. The hub tests show stage cards locked or opened by the student's
 * service stage. The list tests cover sending, deleting and agreeing on schemes and marking a
 * teacher's programme as read. The last tests check the counts the menu passes to the editor and
 * which recommended school and major come first, with their detail URLs. Each started screen is
 * read through nextStarted, and asynchronous changes are awaited with idleUntil.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen.SchemeEditActivity_gufen;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.SchemeEditActivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian.TianbaoListAcitivity_jihuidian;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.SchemeEditActivity_zizhu;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu.ZhiNengMuneActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tuijian.TuijianMajorActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.tuijian.TuijianSchoolActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.web.ContentWebActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Json;
import stubserver.PlanHandlers;
import stubserver.Student;

/** The VIP service hub, the stage and 机会点 lists, the 智能填报 menu, the recommendations. */
public class PlanScreensTest extends PlanTestSupport {

    /**
     * Builds an explicit intent against the application, so Robolectric has a component to start.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void vipServiceUnlocksStageCardsByTheServiceStage() throws Exception {
        // without a service stage every stage card stays locked
        logIn();
        VIPServiceActivity locked = Robolectric.buildActivity(VIPServiceActivity.class).setup().get();
        View lockedCard = locked.findViewById(R.id.vip_jihuidian_cv);
        // performClick runs the click listener even on a view that is not clickable, which is how
        // the locked card's toast is reached.
        idleUntil(() -> !lockedCard.isClickable());
        lockedCard.performClick();
        assertEquals("该功能尚未开启", lastToast());

        Student student = logIn();
        // The stage is set on the server's student before the hub is built, so the hub's first
        // load already sees it.
        student.set("xgbService", "4"); // purchased service state: set by the test
        VIPServiceActivity hub = Robolectric.buildActivity(VIPServiceActivity.class).setup().get();
        ImageView chuxuanImg = hub.findViewById(R.id.vip_chubufangan_img);
        // The stage is awaited through the 初选 icon switching to its in-progress drawable.
        idleUntil(() -> shadowOf(chuxuanImg.getDrawable()).getCreatedFromResId() == R.mipmap.service_btn_chuxuan_ing);

        // At this stage the 估分 card stays locked while the 初选 and 机会点 cards open the list with
        // type "1" and with isOver false and true.
        hub.findViewById(R.id.vip_gufentianbao_cv).performClick();
        assertEquals("该功能尚未开启", lastToast());
        hub.findViewById(R.id.vip_chubufangan_cv).performClick();
        Intent chuxuan = nextStarted(hub);
        assertEquals(TianbaoListAcitivity.class.getName(), chuxuan.getComponent().getClassName());
        assertEquals("1", chuxuan.getStringExtra("TIANBAO_TYPE"));
        assertFalse(chuxuan.getBooleanExtra("isOver", true));
        hub.findViewById(R.id.vip_jihuidian_cv).performClick();
        assertTrue(nextStarted(hub).getBooleanExtra("isOver", false));

        // 学业规划 without a test code of its own opens the code screen
        hub.findViewById(R.id.vip_xueyeguihua_cv).performClick();
        // This start is awaited, unlike the card starts above, which are read straight after the
        // click.
        idleUntil(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent cp = nextStarted(hub);
        assertEquals(NewCPLoginActivity.class.getName(), cp.getComponent().getClassName());
        assertEquals(1, cp.getIntExtra("type", 0));
    }

    @Test
    public void stageListSendsDeletesAnswersAndStartsANewPlan() throws Exception {
        Student student = logIn();
        // Two plain saves become drafts, and the teacher's recommendation is added last, so it is
        // the newest.
        PlanHandlers.Scheme draft = PlanHandlers.save(student, PlanHandlers.GUFEN, oneSchool(null));
        PlanHandlers.Scheme other = PlanHandlers.save(student, PlanHandlers.GUFEN, oneSchool(null));
        PlanHandlers.Scheme recommended = PlanHandlers.add(student, PlanHandlers.GUFEN, "王老师", true, oneSchool(null));
        // The list gets type "2" and plan counts 9 and 6, which must reach the editor unchanged.
        TianbaoListAcitivity list = Robolectric.buildActivity(TianbaoListAcitivity.class, intent(TianbaoListAcitivity.class)
                .putExtra("TIANBAO_TYPE", "2").putExtra("universityCountForPlan", 9).putExtra("specialityCountForPlan", 6))
                .setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);

        View teacherRow = row(rv, 0); // newest first
        assertEquals("已接收/未读", text(teacherRow, R.id.state_tv));
        // A scheme from a teacher is read-only here: its edit button is hidden.
        assertEquals(View.GONE, teacherRow.findViewById(R.id.edit_btn).getVisibility());
        teacherRow.findViewById(R.id.tongyi_btn).performClick();
        // Agreeing sets studentOpinion "1" on the server, and the row then shows the agreed state.
        idleUntil(() -> "1".equals(recommended.studentOpinion));
        idleUntil(() -> text(row(rv, 0), R.id.done_state_tv).equals("同意"));
        assertEquals("操作成功", lastToast());

        // Row 2 is the oldest draft, so it is the first one saved.
        assertEquals("暂存", text(row(rv, 2), R.id.state_tv));
        row(rv, 2).findViewById(R.id.scheme_send_btn).performClick();
        idleUntil(() -> text(row(rv, 2), R.id.state_tv).equals("已发送/未读"));
        assertEquals("1", draft.status);
        // Once sent, the scheme has status "1" on the server and its remove button is hidden.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.remove_btn).getVisibility());

        row(rv, 1).findViewById(R.id.remove_btn).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Deleting row 1 removes the second draft from the server as well as from the list.
        assertNull(PlanHandlers.find(student, other.id));
        assertEquals("删除成功", lastToast());

        list.findViewById(R.id.done_btn).performClick();
        Intent editor = nextStarted(list);
        // done_btn opens the 估分 editor for a new plan, carrying both counts through.
        assertEquals(SchemeEditActivity_gufen.class.getName(), editor.getComponent().getClassName());
        assertEquals(9, editor.getIntExtra("universityCountForPlan", 0));
        assertEquals(6, editor.getIntExtra("specialityCountForPlan", 0));
    }

    @Test
    public void opportunityListOpensTheTeachersProgrammeWhichIsThenRead() throws Exception {
        Student student = logIn();
        // The programme holds one school and major entry, so the list shows one row.
        PlanHandlers.Scheme programme = PlanHandlers.add(student, PlanHandlers.JIHUIDIAN, "王老师", false,
                Json.obj("baseStudentOpportunity", Json.array(Collections.singletonList(
                        Json.obj("universityName", "中原大学", "professionName", "法学",
                                "baseUniversityOpportunity", Json.obj("opportunityType", "稳"))))));
        ActivityController<TianbaoListAcitivity_jihuidian> controller =
                Robolectric.buildActivity(TianbaoListAcitivity_jihuidian.class).setup();
        TianbaoListAcitivity_jihuidian list = controller.get();
        RecyclerView rv = list.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        // This list offers no new-plan button, and the teacher's row has neither send nor remove.
        assertEquals(View.GONE, list.findViewById(R.id.done_btn).getVisibility());
        View row = row(rv, 0);
        assertEquals("已接收/未读", text(row, R.id.state_tv));
        assertEquals(View.GONE, row.findViewById(R.id.scheme_send_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.remove_btn).getVisibility());

        row.findViewById(R.id.edit_btn).performClick();
        Intent edit = nextStarted(list);
        assertEquals(programme.id, edit.getStringExtra(TianbaoListAcitivity_jihuidian.JIHUIDIAN_SCHEMEID));
        // Building the editor from that intent is enough for the server to mark the programme
        // status "3".
        Robolectric.buildActivity(SchemeEditActivity_jihuidian.class, edit).setup();
        idleUntil(() -> "3".equals(programme.status));
        // The row shows the read state only after the list comes back through restart and resume.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> text(row(rv, 0), R.id.state_tv).equals("已接收/已读"));
    }

    @Test
    public void oneKeyPlanOpensTheSelfServiceEditorWithTheMenuCounts() throws Exception {
        logIn();
        ZhiNengMuneActivity menu = Robolectric.buildActivity(ZhiNengMuneActivity.class,
                intent(ZhiNengMuneActivity.class).putExtra(ZhiNengMuneActivity.ZHINENG_TYPE, 1)).setup().get();
        menu.findViewById(R.id.yijiantianbao_ll).performClick();
        Intent editor = nextStarted(menu);
        assertEquals(SchemeEditActivity_zizhu.class.getName(), editor.getComponent().getClassName());
        assertEquals(5, editor.getIntExtra("universityCountForPlan", 0));
        assertEquals(10, editor.getIntExtra("specialityCountForPlan", 0));
        menu.findViewById(R.id.zhinengtianbao_ll).performClick();
        // The smart planning entry opens a web page instead of a native editor.
        assertTrue(nextStarted(menu).getStringExtra(ContentWebActivity.CONTENTWEB_URL).contains("advancedSmartReport.html"));
    }

    @Test
    public void recommendedSchoolsAndMajorsOpenTheirDetailPages() throws Exception {
        logIn();
        TuijianSchoolActivity schools = Robolectric.buildActivity(TuijianSchoolActivity.class).setup().get();
        RecyclerView schoolRv = schools.findViewById(R.id.rv);
        idleUntil(() -> schoolRv.getAdapter().getItemCount() > 0);
        // 理科 560 in 河南: the school with the highest line still within reach comes first
        assertEquals("首都财经学院", text(row(schoolRv, 0), R.id.school_name_tv));
        row(schoolRv, 0).performClick();
        idleUntil(() -> shadowOf(schools).peekNextStartedActivity() != null);
        // The school's detail page is opened by its universityId, u03 for this first school.
        assertTrue(nextStarted(schools).getStringExtra(ContentWebActivity.CONTENTWEB_URL).contains("universityDetail.html?universityId=u03&"));

        TuijianMajorActivity majors = Robolectric.buildActivity(TuijianMajorActivity.class).setup().get();
        RecyclerView majorRv = majors.findViewById(R.id.rv);
        idleUntil(() -> majorRv.getAdapter().getItemCount() > 0);
        assertEquals("金融学", text(row(majorRv, 0), R.id.major_name_tv));
        row(majorRv, 0).performClick();
        idleUntil(() -> shadowOf(majors).peekNextStartedActivity() != null);
        // The first recommended major opens its detail page by specialityId 020301.
        assertTrue(nextStarted(majors).getStringExtra(ContentWebActivity.CONTENTWEB_URL).contains("specialityDetail.html?specialityId=020301&"));
    }
}

/*
 * Checks MineZhiYuanActivity, the list of saved plans, against the stub server's plan handlers. A
 * student under province 99 gets a toast, no tabs, and edit buttons that open nothing. A VIP
 * member without the service gets the type tabs. With the service set, plans are listed by type:
 * the AI plan opens its editor by id and can be removed. A teacher's 初选 plan can be refused and
 * then agreed from its row.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.PlanTestSupport;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai.SchemeEditActivity_ai;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.PlanHandlers;
import stubserver.Student;

/** My plans, behind the 高报 service check, by type; edit, delete, agree and refuse. */
public class MineZhiYuanActivityTest extends PlanTestSupport {

    @Test
    public void myPlansNeedTheProvinceServiceAndOpenStageTabsForAMemberWithoutAStage() throws Exception {
        // The plan is saved on the server before the screen opens, so the list has a row to tap
        // even without the service.
        PlanHandlers.save(logIn("99", "外省"), PlanHandlers.AI, oneSchool(null));
        MineZhiYuanActivity stopped = Robolectric.buildActivity(MineZhiYuanActivity.class).setup().get();
        RecyclerView saved = stopped.findViewById(R.id.rv);
        // Both the refusal toast and the list load arrive asynchronously, so the wait covers both.
        idleUntil(() -> ShadowToast.getLatestToast() != null && saved.getAdapter().getItemCount() == 1);
        assertEquals("请联系服务老师开通功能", lastToast());
        assertEquals(View.GONE, stopped.findViewById(R.id.vp_tablayout).getVisibility());
        // Clears the earlier toast, so the assertion after the edit tap sees a toast raised by
        // that tap and not the same text left over.
        ShadowToast.reset();
        row(saved, 0).findViewById(R.id.edit_btn).performClick(); // the saved plan opens nothing without the service
        assertEquals("请联系服务老师开通功能", lastToast());
        assertNull(nextStarted(stopped));

        logIn("41", "河南省", "isVip", "1"); // a VIP member (paid state, set by the test) without the 高报 service
        MineZhiYuanActivity plans = Robolectric.buildActivity(MineZhiYuanActivity.class).setup().get();
        CommonTabLayout tabs = plans.findViewById(R.id.vp_tablayout);
        // The tabs appear only after the member check returns from the server.
        idleUntil(() -> tabs.getVisibility() == View.VISIBLE);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick(); // 估分
        // This member has no plans, so the selected tab shows the no-data layout.
        idleUntil(() -> plans.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myPlansListByTypeEditDeleteAndAnswerTheTeacher() throws Exception {
        Student student = logIn("41", "河南省", "isVip", "1", "xgbService", "4"); // paid state: set by the test
        PlanHandlers.Scheme ai = PlanHandlers.save(student, PlanHandlers.AI, oneSchool(null));
        PlanHandlers.Scheme teacher = PlanHandlers.add(student, PlanHandlers.CHUXUAN, "王老师", true, oneSchool(null));
        MineZhiYuanActivity plans = Robolectric.buildActivity(MineZhiYuanActivity.class).setup().get();
        CommonTabLayout tabs = plans.findViewById(R.id.vp_tablayout);
        RecyclerView rv = plans.findViewById(R.id.rv);
        idleUntil(() -> tabs.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 1);
        // With the service set, the layout carries six plan-type tabs.
        assertEquals(6, tabs.getTabCount());

        row(rv, 0).findViewById(R.id.edit_btn).performClick();
        Intent editor = nextStarted(plans);
        assertEquals(SchemeEditActivity_ai.class.getName(), editor.getComponent().getClassName());
        // The editor learns which plan to load from the AI_EDIT_ID extra.
        assertEquals(ai.id, editor.getStringExtra("AI_EDIT_ID"));
        row(rv, 0).findViewById(R.id.remove_btn).performClick();
        idleUntil(() -> plans.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        // Removing the plan deletes it on the server, not just the row.
        assertNull(PlanHandlers.find(student, ai.id));
        assertEquals("暂无方案，快去新建吧～", text(plans.findViewById(R.id.no_data_layout), R.id.no_data_text_tv));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick(); // 初选
        idleUntil(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 1);
        // A newly added teacher plan shows as received and unread.
        assertEquals("已接收/未读", text(row(rv, 0), R.id.state_tv));
        row(rv, 0).findViewById(R.id.jujue_btn).performClick();
        idleUntil(() -> text(row(rv, 0), R.id.done_state_tv).equals("拒绝"));
        // Refusing the plan stores student opinion 0 on the server's plan object.
        assertEquals("0", teacher.studentOpinion);
        // A refused plan can still be agreed, and the row's done state changes to 同意.
        row(rv, 0).findViewById(R.id.tongyi_btn).performClick();
        idleUntil(() -> text(row(rv, 0), R.id.done_state_tv).equals("同意"));
        assertEquals("操作成功", lastToast());
    }
}

/*
 * Drives the VIP screens under Robolectric with a student from logIn, and checks which screen
 * MineVIPActivity opens for a non-member, an expired member and a service holder. The purchase
 * test taps the pay button twice and chooses a payment row through pick each time. It then reads
 * the two orders the stub recorded and checks that neither is paid and that the student is still
 * not a VIP. payThreadsDone scans every live thread so the pay screen's background work ends
 * inside the test that started it, before the main looper is drained.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.vip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.PlanTestSupport;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.VIPServiceActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Json;
import stubserver.PlanHandlers;
import stubserver.Student;

/** VIP status and purchase; the order is made but payment stays unpaid. */
public class VipPurchaseTest extends PlanTestSupport {

    /**
     * Clicks a row of the latest dialog's list by position: "微信" clicks row 0 and any other value
     * clicks row 1, so callers must pass a label that matches the row order. getView builds a
     * fresh row view from the adapter, and the click reaches whatever listener the adapter put on
     * that view.
     */
    private static void pick(String payType) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.context_lv);
        list.getAdapter().getView(payType.equals("微信") ? 0 : 1, null, list).performClick();
    }

    @Test
    public void nonMemberIsSentToPurchaseAndPaymentStaysUnpaid() throws Exception {
        Student student = logIn();
        MineVIPActivity mine = Robolectric.buildActivity(MineVIPActivity.class).setup().get();
        // The screen starts its next activity asynchronously, so the test polls after setup
        // instead of asserting at once.
        idleUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(PayVIPActivity.class.getName(), nextStarted(mine).getComponent().getClassName());

        PayVIPActivity pay = Robolectric.buildActivity(PayVIPActivity.class).setup().get();
        // The shown price of 298 matches the totalFee of "29800" checked below, since 298 × 100 =
        // 29800.
        assertEquals("¥298/年", ((TextView) pay.findViewById(R.id.show_money_tv)).getText().toString());
        pay.findViewById(R.id.now_pay_tv).performClick();
        pick("支付宝");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)); // past the loading dialog
        // Row 1 ends in the failure dialog, but an order is still recorded for it, as
        // orders.get(0) shows.
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败", shadowOf(result).getMessage().toString());

        pay.findViewById(R.id.now_pay_tv).performClick();
        pick("微信");
        // Each tap records one order, and the list keeps the order of the taps: first "alipay",
        // then "wxpay".
        idleUntil(() -> PlanHandlers.orders(student).size() == 2);
        List<JsonObject> orders = PlanHandlers.orders(student);
        assertEquals("alipay", Json.str(orders.get(0), "payType"));
        assertEquals("wxpay", Json.str(orders.get(1), "payType"));
        for (JsonObject order : orders) {
            assertEquals("29800", Json.str(order, "totalFee"));
            assertEquals("0", Json.str(order, "payState"));
        }
        // Neither order changes the student's VIP flag.
        assertEquals("0", student.get("isVip"));
        // Lets the pay worker threads finish, then runs what they posted to the main looper, so
        // none of it runs during the next test.
        idleUntil(VipPurchaseTest::payThreadsDone);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expiredMemberIsAskedToBuyAgainAndAServiceHolderReachesTheServiceHub() throws Exception {
        // paid state, set by the test: a membership that ended
        Student member = logIn("41", "河南省", "isVip", "1");
        // An order whose endTime is already past makes the screen show that date and the expiry
        // toast.
        member.user.add("studentOrder", Json.obj("endTime", "2020-01-01 00:00:00"));
        MineVIPActivity expired = Robolectric.buildActivity(MineVIPActivity.class).setup().get();
        View card = expired.findViewById(R.id.mine_vip_card);
        // The card gets its click listener only after the screen has loaded, so waiting for it
        // marks the point where the assertions can run.
        idleUntil(() -> card.hasOnClickListeners());
        assertEquals("到期时间:2020-01-01 00:00:00", ((TextView) expired.findViewById(R.id.vip_daoqi_tv)).getText().toString());
        assertEquals("时间已到期,请去重新购买VIP", lastToast());
        card.performClick();
        assertEquals(PayVIPActivity.class.getName(), nextStarted(expired).getComponent().getClassName());

        // A second login, with xgbService "3", is the case in which the gaobao card becomes
        // visible and leads to VIPServiceActivity.
        logIn("41", "河南省", "xgbService", "3");
        MineVIPActivity holder = Robolectric.buildActivity(MineVIPActivity.class).setup().get();
        View gaobao = holder.findViewById(R.id.mine_gaobao_vip_card);
        idleUntil(() -> gaobao.getVisibility() == View.VISIBLE);
        gaobao.performClick();
        idleUntil(() -> shadowOf(holder).peekNextStartedActivity() != null);
        assertEquals(VIPServiceActivity.class.getName(), nextStarted(holder).getComponent().getClassName());
    }

    /** The screen pays on worker threads that post back to the main looper: let them end within this test. */
    private static boolean payThreadsDone() {
        // A thread counts as still paying if any frame on its stack belongs to a nested class of
        // PayVIPActivity, meaning the name starts with the class name plus "$". The method returns
        // true only when no thread has such a frame.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(PayVIPActivity.class.getName() + "$")) {
                    return false;
                }
            }
        }
        return true;
    }
}

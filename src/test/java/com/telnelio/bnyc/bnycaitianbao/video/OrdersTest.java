/*
 * Places orders straight through the video API, then checks them on the order screens and against
 * the server's rules. In the first test, the order for course 103 stays unpaid and the order for
 * course 104 is forced to FINISHED in the server state. The test then follows MineOrderActivity's
 * tabs, cancels the unpaid order from its detail screen and comments on the finished one. The
 * second test calls the API alone to check what each order state refuses: ordering an owned
 * course, placing a duplicate order, commenting too early, cancelling another student's order,
 * cancelling twice and paying a cancelled order.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.DownOrderBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.GetAllCommentByTypeBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.video.order.MineOrderActivity;
import com.telnelio.bnyc.bnycaitianbao.video.order.OrderDetailsActivity;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.VideoHandlers;

/** My orders: MineOrderActivity's state tabs (appOrder), OrderDetailsActivity (cancel), commenting (appComment). */
public class OrdersTest extends VideoTestBase {

    /**
     * Sends the same appDownOrder call as join(), but returns the whole reply, so a test can read
     * its msg or the new order's number.
     */
    private static DownOrderBean order(int courseId) {
        return ReaderApi.getInstanceVideo().appDownOrder(SharePreferenceUtil.getMobile(), "4", "" + courseId, "1").blockingFirst();
    }

    private static String title(RecyclerView rv, int position) {
        return text(row(rv, position), R.id.order_title_tv);
    }

    @Test
    public void ordersByStateCancelAndCommentAFinishedOne() throws Exception {
        order(103);
        // The order for course 103 stays unpaid, and the order for course 104 is moved to FINISHED
        // in the server state without any payment.
        video().setOrderState(order(104).getData().get(0).getOrder_number(), VideoHandlers.FINISHED);
        MineOrderActivity m = start(MineOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class));
        RecyclerView rv = m.findViewById(R.id.order_rv);
        // The first tab lists both orders.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        tapTab(m.findViewById(R.id.order_tablayout_sss), 1);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1 && title(rv, 0).equals("数学压轴题突破"));
        // Tab 1 holds only the unpaid order for course 103, and its message line starts with 请在.
        assertTrue(text(row(rv, 0), R.id.order_msg_tv).startsWith("请在"));

        row(rv, 0).findViewById(R.id.click_layout).performClick();
        OrderDetailsActivity details = startNext(m, OrderDetailsActivity.class);
        idleUntil(() -> "未支付".equals(text(details.getWindow().getDecorView(), R.id.state_tv)));
        clearToasts();
        details.findViewById(R.id.cancel_pay_btn).performClick();
        awaitToast("订单已取消");
        // Cancelling from the detail screen toasts and closes that screen; the cancelled order
        // then shows on tab 4.
        assertTrue(details.isFinishing());
        tapTab(m.findViewById(R.id.order_tablayout_sss), 4);
        idleUntil(() -> rv.getAdapter().getItemCount() == 1 && title(rv, 0).equals("数学压轴题突破"));

        tapTab(m.findViewById(R.id.order_tablayout_sss), 3);
        // Tab 3 lists the finished order for course 104 (英语听力训练).
        idleUntil(() -> rv.getAdapter().getItemCount() == 1 && title(rv, 0).equals("英语听力训练"));
        row(rv, 0).findViewById(R.id.click_layout).performClick();
        OrderDetailsActivity finished = startNext(m, OrderDetailsActivity.class);
        idleUntil(() -> "实付款:49".equals(text(finished.getWindow().getDecorView(), R.id.actual_payment_tv))); // yuan, as the price
        row(rv, 0).findViewById(R.id.order_pinglun_btn_tv).performClick();
        // The comment button opens a dialog; sending it with no text is refused by a toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.send_btn).performClick();
        awaitToast("请填写评价内容");
        ((EditText) dialog.findViewById(R.id.message_ed)).setText("听力进步明显");
        dialog.findViewById(R.id.send_btn).performClick();
        awaitToast("评论成功");
        // After the comment is sent, the row's button label turns to 已经评价.
        idleUntil(() -> "已经评价".equals(text(row(rv, 0), R.id.order_pinglun_btn_tv)));
        GetAllCommentByTypeBean.DataBean.ListBean comment = ReaderApi.getInstanceVideo().getAllCommentByType("104", "1", "1")
                .blockingFirst().getData().getList().get(0);
        assertEquals("听力进步明显", comment.getContent());
        // The comment is read back from the course's public comments; no rating was touched in the
        // dialog, so its grade is 3.
        assertEquals(3, comment.getGrade());
    }

    @Test
    public void orderRulesRefuseWhatTheOrderStateForbids() throws Exception {
        join(101);
        // Ordering a course the student already owns is refused with a message.
        assertEquals("您已拥有该课程", order(101).getMsg());
        String number = order(103).getData().get(0).getOrder_number();
        // Ordering course 103 twice gives the same order number, so an unpaid order is reused and
        // not duplicated.
        assertEquals(number, order(103).getData().get(0).getOrder_number());
        // Reads the first order of the list fetched with "1"; this is the order the cancel calls
        // below work on.
        AppOrderBean.DataBean.ListBean unpaid = ReaderApi.getInstanceVideo()
                .appOrder(SharePreferenceUtil.getMobile(), "1", "", "").blockingFirst().getData().getList().get(0);

        ResponseBody early = ReaderApi.getInstanceVideo().storeComment(SharePreferenceUtil.getMobile(), "103", "好", "5", "1")
                .execute().body();
        // storeComment returns a plain call, so it is run with execute() and its raw body is
        // searched; commenting on an order that is not finished is refused.
        assertTrue(early.string().contains("订单完成后才能评价"));
        String other = "135" + (10000000 + new java.util.Random().nextInt(90000000));
        // The second student is added while holding the server state's lock, the same lock the
        // server code uses.
        synchronized (server().state()) {
            server().state().addStudent(other, "secret123", "另一个学生");
        }
        // Cancelling this order as a different student answers 订单不存在.
        assertEquals("订单不存在", ReaderApi.getInstanceVideo().appCancelOrder(other, "" + unpaid.getOrder_id())
                .blockingFirst().getMsg());
        // The owner's cancel succeeds; here the code is compared as the string "200".
        assertEquals("200", ReaderApi.getInstanceVideo().appCancelOrder(SharePreferenceUtil.getMobile(), "" + unpaid.getOrder_id())
                .blockingFirst().getCode());
        assertEquals("该订单不能取消", ReaderApi.getInstanceVideo().appCancelOrder(SharePreferenceUtil.getMobile(),
                "" + unpaid.getOrder_id()).blockingFirst().getMsg());
        // number is the order for course 103; once it is cancelled, WeChat payment for it is
        // refused.
        assertEquals("该订单不能支付", ReaderApi.getInstanceVideo().pay_wxpay("5", number).blockingFirst().getMsg());
    }
}

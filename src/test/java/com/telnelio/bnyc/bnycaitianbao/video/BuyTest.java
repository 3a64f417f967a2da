/*
 * Walks the paid course 102 from its detail page, through order submission, to the payment web
 * page using the VideoTestBase helpers. It checks that the order number shown on PaySubmitActivity
 * is the only order the stub holds for the student. Paying is refused until a method is chosen;
 * choosing the wechat layout opens PayWebActivity with a URL that ends in that order number.
 * Afterwards the order list still reports the order as unpaid, and the detail button still offers
 * purchase.
 */
package com.telnelio.bnyc.bnycaitianbao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppOrderBean;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.video.order.OrderSubmitActivity;
import com.telnelio.bnyc.bnycaitianbao.video.pay.PaySubmitActivity;
import com.telnelio.bnyc.bnycaitianbao.video.pay.PayWebActivity;

import java.util.Collections;

import org.junit.Test;

/** Buying a course: OrderSubmitActivity (appDownOrder), PaySubmitActivity, PayWebActivity (wxpay); it stays unpaid. */
public class BuyTest extends VideoTestBase {

    @Test
    public void orderIsPlacedAndThePayPageOpensButTheCourseStaysUnpaid() throws Exception {
        VideoInfoActivity a = detail(102);
        assertEquals("立即购买", button(a));
        a.findViewById(R.id.pay_or_paly_btn).performClick();
        OrderSubmitActivity submit = startNext(a, OrderSubmitActivity.class);
        assertEquals("新高考选科指导", text(submit.getWindow().getDecorView(), R.id.commodity_title_tv));
        submit.findViewById(R.id.submit_order_btn).performClick();

        PaySubmitActivity pay = startNext(submit, PaySubmitActivity.class);
        String number = text(pay.getWindow().getDecorView(), R.id.order_num_tv);
        // A singleton list means submitting created exactly one order, and its number is the one
        // shown on screen.
        assertEquals(Collections.singletonList(number), video().orderNumbers(student));
        assertEquals("99", text(pay.getWindow().getDecorView(), R.id.pay_money_tv));
        clearToasts();
        pay.findViewById(R.id.pay_btn).performClick();
        awaitToast("请先选择支付方式");
        pay.findViewById(R.id.wechat_pay_layout).performClick();
        pay.findViewById(R.id.pay_btn).performClick();
        Intent web = started(pay);
        assertEquals(PayWebActivity.class.getName(), web.getComponent().getClassName());
        // The pay page is addressed by the order number, so the URL suffix ties the web page to
        // this order.
        assertTrue(web.getStringExtra("web_url").endsWith("order_number=" + number));
        start(PayWebActivity.class, web);

        // Lists orders by the stored mobile with the other three arguments empty, and takes the
        // first entry, which is the only order here.
        AppOrderBean.DataBean.ListBean order = ReaderApi.getInstanceVideo().appOrder(SharePreferenceUtil.getMobile(), "", "", "")
                .blockingFirst().getData().getList().get(0);
        assertEquals(stubserver.VideoHandlers.UNPAID, order.getPay_states());
        // A freshly opened detail page still offers purchase, because nothing marked the order as
        // paid.
        assertEquals("立即购买", button(detail(102)));
    }
}

/*
 * Checks server rules by calling ReaderApi directly, with no screen involved: who may delete, send
 * or answer a scheme and in what state, VIP order and renewal checks, and score-based
 * recommendations with the university-name look-up. Each call is made synchronous with
 * blockingFirst, so every assertion sees the server's answer before the next step runs. A refusal
 * comes back as a normal response with head status 0 and an exact error message; success has
 * status 1. Schemes are seeded through PlanHandlers for the student that PlanTestSupport.logIn
 * creates, and a later logIn switches to a fresh student.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_018Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_019Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_021Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_021Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_139Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_141Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_147Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_158Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_301Request;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubserver.Call;
import stubserver.Json;
import stubserver.PlanHandlers;
import stubserver.Student;

/** The server rules the plan and VIP screens rest on: whose schemes may change how, orders, recommendations. */
public class PlanServerRulesTest extends PlanTestSupport {

    /**
     * Every helper and test sends its requests through this one shared instance.
     */
    private static final ReaderApi API = ReaderApi.getInstance();

    /**
     * A refusal is not an exception here: it arrives as an ordinary response, so both the status 0
     * and the exact message text must match.
     */
    private static void assertRefused(String errorMessage, Response response) {
        assertEquals(0, response.getHead().getStatus());
        assertEquals(errorMessage, response.getHead().getErrorMessage());
    }

    /**
     * Wraps the scheme id in a 139 request body and returns the raw response, so each caller can
     * assert either a refusal or a success.
     */
    private static Response delete(String id) {
        Service_139Request request = new Service_139Request();
        request.setBody(new Service_139Request.BodyBean());
        request.getBody().setSchemeId(id);
        return API.newInterface139(request).blockingFirst();
    }

    /**
     * Sends a scheme with the given type. The test shows that type "2" is accepted for the
     * student's own draft and type "1" is refused.
     */
    private static Response send(String id, String type) {
        Service_301Request request = new Service_301Request();
        request.setBody(new Service_301Request.BodyBean());
        request.getBody().setId(id);
        request.getBody().setType(type);
        return API.newInterface301(request).blockingFirst();
    }

    /**
     * The opinion is always "1". The tests only use this call where the server refuses it, so no
     * accepted opinion is ever checked.
     */
    private static Response opinion(String id) {
        Service_147Request request = new Service_147Request();
        request.setBody(new Service_147Request.BodyBean());
        request.getBody().setSchemeId(id);
        request.getBody().setStudentOpinion("1");
        return API.newInterface147(request).blockingFirst();
    }

    /**
     * The order of the steps matters: the draft is sent before the delete attempt, so that the
     * delete is refused because the scheme was already sent.
     */
    @Test
    public void onlyTheStudentsOwnDraftsAreSentOrDeletedAndOnlyRecommendedOnesAnswered() throws Exception {
        Student student = logIn();
        PlanHandlers.Scheme teacher = PlanHandlers.add(student, PlanHandlers.ZHONGGAO, "王老师", true, oneSchool(null));
        PlanHandlers.Scheme own = PlanHandlers.save(student, PlanHandlers.ZHONGGAO, oneSchool(null));
        PlanHandlers.Scheme empty = PlanHandlers.save(student, PlanHandlers.ZHONGGAO, Json.obj());

        // A scheme added with a teacher as author cannot be deleted by the student.
        assertRefused("老师生成的方案不能删除", delete(teacher.id));
        try {
            PlanHandlers.save(student, PlanHandlers.ZHONGGAO, oneSchool(teacher.id)); // as the editors' saves do
            fail();
        } catch (Call.Fail refused) {
            assertEquals("推荐方案不可修改", refused.getMessage());
        }
        // An opinion is only accepted on a recommended scheme, so the student's own draft is
        // refused.
        assertRefused("该方案不是推荐方案", opinion(own.id));
        assertRefused("方案类型错误", send(own.id, "1"));
        // A scheme saved with an empty object has no schools, so sending it is refused before any
        // state check.
        assertRefused("请去添加院校及专业", send(empty.id, "2"));
        assertEquals(1, send(own.id, "2").getHead().getStatus());
        // The first send succeeded, so a second send of the same id is refused.
        assertRefused("方案已发送", send(own.id, "2"));
        assertRefused("已发送的方案不能删除", delete(own.id));

        // The ids above belong to the first student, so for the new one even the teacher's scheme
        // reads as missing.
        logIn(); // another student sees none of these
        assertRefused("方案不存在", delete(empty.id));
        assertRefused("方案不存在", opinion(teacher.id));
        // The refused opinion left the seeded scheme's studentOpinion unset.
        assertNull(teacher.studentOpinion);
    }

    @Test
    public void vipOrdersMustMatchTheProductAndStayUnpaid() throws Exception {
        Student student = logIn();
        Service_018Request order = new Service_018Request();
        order.setBody(new Service_018Request.BodyBean());
        order.getBody().setBody("VIP会员");
        order.getBody().setTotalFee(1);
        order.getBody().setTradeType("APP");
        // The same product with a fee of 1 is refused; with 29800 the order is created and its id
        // is read back.
        assertRefused("商品或金额错误", API.newInterface018(order).blockingFirst());
        order.getBody().setTotalFee(29800);
        String id = API.newInterface018(order).blockingFirst().getBody().getStudentOrder().getId();

        Service_019Request status = new Service_019Request();
        status.setBody(new Service_019Request.BodyBean());
        status.getBody().setId(id);
        // Asking for the status of an order that was never paid is refused, and the student's
        // isVip field stays "0".
        assertRefused("订单未支付", API.newInterface019(status).blockingFirst());
        assertEquals("0", student.get("isVip"));

        Service_158Request expired = new Service_158Request();
        expired.setBody(new Service_158Request.BodyBean());
        expired.getBody().setEndTime("2999-01-01 00:00:00");
        // An end time in the future is refused as not yet expired; a past end time is accepted
        // with status 1.
        assertRefused("会员尚未到期", API.newInterface158(expired).blockingFirst());
        expired.getBody().setEndTime("2020-01-01 00:00:00");
        assertEquals(1, API.newInterface158(expired).blockingFirst().getHead().getStatus());
    }

    @Test
    public void recommendationsFollowTheStudentsScoreAndNamesResolveOnlyWhenKnown() throws Exception {
        Student student = logIn();
        List<String> names = new ArrayList<>();
        for (Service_021Response.BodyBean.BaseUniversityGradeDetailInfosBean item
                : API.newInterface021(new Service_021Request()).blockingFirst().getBody().getBaseUniversityGradeDetailInfos()) {
            names.add(item.getBaseUniversityInfo().getUniversityName());
        }
        // With the score of 560 set by logIn, exactly 10 recommendations come back.
        assertEquals(10, names.size());
        assertTrue(names.contains("中原大学"));
        assertFalse(names.contains("京华大学")); // its lowest line in 河南 理科 is 600
        // A blank score makes the same request fail with the "complete your score first" message
        // instead of returning an empty list.
        student.set("gaokaoScore", "");
        assertRefused("请先完善高考成绩", API.newInterface021(new Service_021Request()).blockingFirst());

        Service_141Request lookup = new Service_141Request();
        lookup.setBody(new Service_141Request.BodyBean());
        lookup.getBody().setUniversityInfoName("不存在大学");
        // An unknown name is not refused; the response carries a university object whose id is
        // null. A known name resolves to its id.
        assertNull(API.newInterface141(lookup).blockingFirst().getBody().getBaseUniversityInfo().getBaseUniversityInfoId());
        lookup.getBody().setUniversityInfoName("中原大学");
        assertEquals("u06", API.newInterface141(lookup).blockingFirst().getBody().getBaseUniversityInfo().getBaseUniversityInfoId());
    }
}

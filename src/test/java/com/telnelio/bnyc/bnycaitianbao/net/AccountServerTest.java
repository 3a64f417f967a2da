/*
 * Calls the account endpoints through ReaderApi against the stub server, blocking on each
 * Observable's first item, and checks the status and error message in each Response head. Each
 * request is built the same way: a typed request, a nested body whose fields are set, and then the
 * body is attached. registerPhone chains 002, 003 and 004 using the code the server logged for the
 * phone. The first test then logs in through HttpUtils.getNewUserInfo, which leaves the token and
 * user in SharePreferenceUtil. Status 1 means accepted; any other status with the expected message
 * counts as refused.
 */
package com.telnelio.bnyc.bnycaitianbao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.telnelio.bnyc.bnycaitianbao.ServerTest;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_002Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_003Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_004Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The account calls (001-004, 213) through the app's own ReaderApi, HttpUtils and SharePreferenceUtil. */
public class AccountServerTest extends ServerTest {

    private static final String PASSWORD = "secret123";
    /**
     * "139" followed by a number from 10000000 to 99999999, giving an 11-digit phone that is new
     * for each test instance.
     */
    private final String phone = "139" + (10000000 + new Random().nextInt(90000000));

    /**
     * Passes for any status other than 1, but the error message must match exactly.
     */
    private static void assertRefused(Response response, String errorMessage) {
        assertNotEquals(1, response.getHead().getStatus());
        assertEquals(errorMessage, response.getHead().getErrorMessage());
    }

    private Response sendCode(String mobile) {
        Service_002Request request = new Service_002Request();
        Service_002Request.RequestBody body = new Service_002Request.RequestBody();
        body.setMobile(mobile);
        body.setType("1");
        request.setBody(body);
        // blockingFirst waits on the test thread for the reply, so these calls need no looper
        // idling.
        return ReaderApi.getInstance().newInterface002(request).blockingFirst();
    }

    private Response checkCode(String code) {
        Service_003Request request = new Service_003Request();
        Service_003Request.RequestBody body = new Service_003Request.RequestBody();
        body.setMobile(phone);
        body.setCode(code);
        request.setBody(body);
        return ReaderApi.getInstance().newInterface003(request).blockingFirst();
    }

    private Response register(String code) {
        Service_004Request request = new Service_004Request();
        Service_004Request.RequestBody body = new Service_004Request.RequestBody();
        body.setCode(code);
        body.setMobileNo(phone);
        body.setStudentName("测试学生");
        body.setPassword(PASSWORD);
        request.setBody(body);
        return ReaderApi.getInstance().newInterface004(request).blockingFirst();
    }

    private Response login(String password) {
        Service_001Request request = new Service_001Request();
        Service_001Request.RequestBody body = new Service_001Request.RequestBody();
        body.setLoginName(phone);
        body.setPassword(password);
        request.setBody(body);
        return ReaderApi.getInstance().newInterface001(request).blockingFirst();
    }

    private Response userInfo() {
        Service_213Request request = new Service_213Request();
        // The body is left empty: whether the call is accepted depends on the token stored in
        // SharePreferenceUtil, as callWithoutTokenIsRefused shows.
        request.setBody(new Service_213Request.BodyBean());
        return ReaderApi.getInstance().newInterface213(request).blockingFirst();
    }

    /** Registers {@link #phone} with the code that the server logged. */
    private void registerPhone() {
        assertEquals(1, sendCode(phone).getHead().getStatus());
        // Reads the code the server logged for this phone and uses it for both the check and the
        // registration.
        String code = server().state().lastCode(phone);
        assertEquals(1, checkCode(code).getHead().getStatus());
        assertEquals(1, register(code).getHead().getStatus());
    }

    @Test
    public void registerThenLogInStoresTokenAndUser() throws Exception {
        registerPhone();
        SharePreferenceUtil.saveAccountAndPwd(phone, PASSWORD);
        AtomicReference<String> result = new AtomicReference<>();
        // The result arrives through the callback rather than as a return value, so the test polls
        // until it is set; "1" means the login and the user fetch succeeded.
        HttpUtils.getNewUserInfo(result::set, RuntimeEnvironment.getApplication());
        idleUntil(() -> result.get() != null);

        assertEquals("1", result.get());
        assertFalse(SharePreferenceUtil.getTokenId().isEmpty());
        assertEquals(phone, SharePreferenceUtil.getUserInfo().getMobileNo());
        assertEquals("测试学生", SharePreferenceUtil.getUserInfo().getStudentName());
        // With the token now stored, call 213 is accepted.
        assertEquals(1, userInfo().getHead().getStatus());
    }

    @Test
    public void wrongPasswordWrongCodeAndSecondRegistrationAreRefused() {
        assertEquals(1, sendCode(phone).getHead().getStatus());
        String code = server().state().lastCode(phone);
        // Picks a code that always differs from the real one: "000000", or "111111" when the real
        // code happens to be "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertRefused(checkCode(wrong), "验证码错误");
        // A rejected registration does not use up the real code, since register(code) succeeds
        // right after.
        assertRefused(register(wrong), "验证码错误");
        assertEquals(1, register(code).getHead().getStatus());

        // Once the phone is registered, both requesting a code and registering again are refused
        // with the already-registered message.
        assertRefused(sendCode(phone), "该手机号已注册");
        assertRefused(register(code), "该手机号已注册");
        assertRefused(login("wrong-password"), "密码错误");
        assertEquals(1, login(PASSWORD).getHead().getStatus());
    }

    @Test
    public void callWithoutTokenIsRefused() {
        // Clearing the stored user info removes the token, so call 213 is refused with the
        // session-expired message.
        SharePreferenceUtil.clearUserInfo();
        assertRefused(userInfo(), "登录已失效，请重新登录");
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 替代服务器（代替应用的后台服务器）的一次 dispatcher 调用：请求的 head 与 body、当前学生、分页，以及成功/拒绝的回复。
 * 处理返回的对象成为回复的 body（status 1，errorMessage 为 {@link #message}）；
 * {@code throw Call.fail("…")} 回复 status 0 与该 errorMessage。
 */
public final class Call {

    public static final int OK = 1;
    public static final int FAILED = 0;

    public final String interfaceCode;
    public final JsonObject head;
    /** 请求的 body，缺少时为空对象。 */
    public final JsonObject body;
    private final StubServer server;
    private final Student student;
    String message = "成功";

    Call(StubServer server, String interfaceCode, JsonObject head, JsonObject body, Student student) {
        this.server = server;
        this.interfaceCode = interfaceCode;
        this.head = head;
        this.body = body;
        this.student = student;
    }

    public StubServer server() {
        return server;
    }

    public State state() {
        return server.state();
    }

    /** head.tokenId 对应的学生；没有有效 token 时拒绝本次调用。 */
    public Student student() {
        if (student == null) {
            throw fail("登录已失效，请重新登录");
        }
        return student;
    }

    /** body 中的字符串（数字也按字符串取），缺少或为 null 时为 ""。 */
    public String str(String key) {
        return Json.str(body, key);
    }

    /** 成功回复的 errorMessage（默认 "成功"）。 */
    public void message(String message) {
        this.message = message;
    }

    /** head.pageNo，缺少时为 1。 */
    public int pageNo() {
        return Math.max(1, Json.integer(head, "pageNo", 1));
    }

    /** head.pageSize，缺少时为 10。 */
    public int pageSize() {
        return Math.max(1, Json.integer(head, "pageSize", 10));
    }

    /** 按 head 的分页取出一页：{pageNo, pageSize, count, list}（all 可以是 JsonArray 或 List）。 */
    public JsonObject page(Iterable<? extends JsonElement> items) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : items) {
            all.add(e);
        }
        int from = Math.min(all.size(), (pageNo() - 1) * pageSize());
        int to = Math.min(all.size(), from + pageSize());
        JsonArray list = new JsonArray();
        for (JsonElement e : all.subList(from, to)) {
            list.add(e);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo());
        page.addProperty("pageSize", pageSize());
        page.addProperty("count", all.size());
        page.add("list", list);
        return page;
    }

    public static Fail fail(String errorMessage) {
        return new Fail(errorMessage);
    }

    /** 拒绝：回复 status 0 与 errorMessage。 */
    public static final class Fail extends RuntimeException {
        public Fail(String errorMessage) {
            super(errorMessage);
        }
    }
}

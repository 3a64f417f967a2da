package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * 替代服务器（代替应用的视频/课程服务器 ReaderApi.HttpNum_Video，端口 80）的课程接口 api/...，以及 dispatcher 023
 * "我的课程"。课程、章节、分类、评论与学习卡来自 video.json（编造的数据）；订单、加入的免费课、播放记录按学生存于内存。
 * 视频接口以应用发来的手机号（mobile / user_mobile / userName）认出学生。
 * <p>
 * 付费状态不由服务器改变：订单一直未支付（30 分钟后超时），学习卡兑换对每个卡号都拒绝。测试可以用
 * {@link #setOrderState} 把订单改成已支付/已完成、用 {@link #giveCard} 给学生一张学习卡（只在测试代码里）。
 * 学生拥有的课程：加入的免费课、已支付或已完成订单的课程、所持学习卡的课程；其余课程只有免费章节可看。
 */
public final class VideoHandlers {

    /** pay_states：1 未支付，2 已支付，3 超时，7 已完成，8 已取消。 */
    public static final int UNPAID = 1;
    public static final int PAID = 2;
    public static final int TIMED_OUT = 3;
    public static final int FINISHED = 7;
    public static final int CANCELLED = 8;

    static final int COURSE_PAGE_SIZE = 4;
    static final int COMMENT_PAGE_SIZE = 5;
    static final long ORDER_TIMEOUT_SECS = 30 * 60;
    static final int ON_SALE = 3;
    static final int LIVE = 1;

    private static VideoHandlers instance;

    private StubServer server;
    private JsonObject data;
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> chapters = new HashMap<>();
    private final Map<Integer, JsonObject> chapterCourse = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Long, Learner> learners = new HashMap<>();
    private final Random random = new Random();
    private int nextOrderId = 1;

    /** 一张订单（shop_type 1 为视频课程）。 */
    private static final class Order {
        int id;
        String number;
        long studentId;
        JsonObject course;
        int price;
        int payStates = UNPAID;
        long createdAt;
        boolean evaluated;
        String content = "";
        int grade;
        long commentAt;
    }

    /** 一名学生的课程状态。 */
    private static final class Learner {
        /** 加入学习的免费课。 */
        final Set<Integer> joined = new LinkedHashSet<>();
        /** 所持学习卡的 study_id。 */
        final Set<Integer> cards = new LinkedHashSet<>();
        /** 播放记录：课程 id → {chapter, recTime}，最近播放的在最后。 */
        final LinkedHashMap<Integer, long[]> plays = new LinkedHashMap<>();
        /** 看过（上报过进度）的章节。 */
        final Set<Integer> learned = new LinkedHashSet<>();
        /** 直播章节 → 学生参加码。 */
        final Map<Integer, String> liveCodes = new HashMap<>();
    }

    public void register(StubServer s) {
        instance = this;
        server = s;
        load();
        int w = StubServer.PORT_WEB;
        s.path(w, "/api/index", this::index);
        s.path(w, "/api/app/courseClassify", r -> ok("success", Json.obj("app", data.get("categories"))));
        s.path(w, "/api/app/courseBasis", this::courseBasis);
        s.path(w, "/api/app/appCourseInfo/*", this::courseInfo);
        s.path(w, "/api/app/getAllCommentByType", this::commentList);
        s.path(w, "/api/app/getAppRoomCode/*", this::roomCode);
        s.path(w, "/api/app/appPlay", this::play);
        s.path(w, "/api/app/appMyLearning", this::myLearning);
        s.path(w, "/api/app/appMyCourse/*", this::myCourses);
        s.path(w, "/api/app/appDownOrder", this::downOrder);
        s.path(w, "/api/order/wxpay", this::wxpay);
        s.path(w, "/api/order/wxh5", this::wxpayPage);
        s.path(w, "/api/appOrder", this::orderList);
        s.path(w, "/api/order/orderdetails", this::orderDetails);
        s.path(w, "/api/order/appCancelOrder", this::cancelOrder);
        s.path(w, "/api/app/appComment", this::comment);
        s.path(w, "/api/app/studyCard/appUserCard", this::userCards);
        s.path(w, "/api/app/appGetShop/*", this::cardCourses);
        s.path(w, "/api/studyCard/appExchange", this::exchange);
        s.code("023", this::schoolVideos);
    }

    private void load() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/video.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver: /stubserver/video.json is not on the class path");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read video.json", e);
        }
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            courses.put(course.get("id").getAsInt(), course);
            for (JsonElement g : course.getAsJsonArray("chapters")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("child")) {
                    JsonObject chapter = c.getAsJsonObject();
                    chapters.put(chapter.get("id").getAsInt(), chapter);
                    chapterCourse.put(chapter.get("id").getAsInt(), course);
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject comment = e.getAsJsonObject().deepCopy();
            if (!comment.has("type")) {
                comment.addProperty("type", "1");
            }
            comments.add(comment);
        }
        for (JsonElement e : data.getAsJsonArray("studyCards")) {
            cards.put(e.getAsJsonObject().get("study_id").getAsInt(), e.getAsJsonObject());
        }
    }

    // ---------- 测试用（只由测试代码调用：服务器自己从不付款、从不发学习卡） ----------

    /** 运行中的服务器登记的那个实例。 */
    public static VideoHandlers instance() {
        return instance;
    }

    /** 给学生一张学习卡（测试代码用）。 */
    public void giveCard(Student student, int studyId) {
        synchronized (server.state()) {
            learner(student).cards.add(studyId);
        }
    }

    /** 改订单的 pay_states（测试代码用，如标为已支付 2 或已完成 7）。 */
    public void setOrderState(String orderNumber, int payStates) {
        synchronized (server.state()) {
            Order order = orderByNumber(orderNumber);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderNumber);
            }
            order.payStates = payStates;
        }
    }

    /** 学生的订单号，最新的在前。 */
    public List<String> orderNumbers(Student student) {
        synchronized (server.state()) {
            List<String> numbers = new ArrayList<>();
            for (Order order : ordersOf(student)) {
                numbers.add(order.number);
            }
            return numbers;
        }
    }

    // ---------- 课程 ----------

    /** GET api/index?type= 首页栏目：{course_list:[{id:栏目, course_list:[课程]}]}。 */
    private Web.Response index(Web.Request r) {
        String type = r.param("type");
        JsonArray entries = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("indexTypes")) {
            if (!type.isEmpty() && !type.equals(t.getAsString())) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonObject course : courses.values()) {
                if (onSale(course) && course.getAsJsonArray("index").contains(t)) {
                    list.add(Json.obj("id", id(course), "title", str(course, "title"), "teacher_name", str(course, "teacher_name"),
                            "course_cover", str(course, "course_cover"), "price", num(course, "price"),
                            "get_order_count", num(course, "order_count") + paidOrders(course), "course_type", num(course, "course_type")));
                }
            }
            entries.add(Json.obj("id", t.getAsString(), "course_list", list));
        }
        return ok("success", Json.obj("course_list", entries));
    }

    /**
     * POST api/app/courseBasis：在售课程按分类 classify_id1、价格 is_free（1 免费，2 付费，3 会员课）、类型 course_type、
     * 标题 title 筛选（0 或空为不限），按 is_price（1 升序，2 降序）、is_hot（浏览数）、is_new（上架时间）排序，
     * 默认按 id；每页 4 门，total 为总页数。
     */
    private Web.Response courseBasis(Web.Request r) {
        int classify = integer(r.param("classify_id1"));
        int price = integer(r.param("is_free"));
        int type = integer(r.param("course_type"));
        String title = r.param("title").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : courses.values()) {
            if (!onSale(course)
                    || classify > 0 && num(course, "classify_id") != classify
                    || type > 0 && num(course, "course_type") != type
                    || price == 1 && num(course, "is_free") != 1
                    || price == 2 && (num(course, "is_free") == 1 || num(course, "is_vip") == 1)
                    || price == 3 && num(course, "is_vip") != 1
                    || !title.isEmpty() && !str(course, "title").contains(title)) {
                continue;
            }
            found.add(course);
        }
        int isPrice = integer(r.param("is_price"));
        if (isPrice == 1 || isPrice == 2) {
            Comparator<JsonObject> byPrice = Comparator.comparingInt(c -> num(c, "price"));
            found.sort(isPrice == 1 ? byPrice : byPrice.reversed());
        } else if (integer(r.param("is_hot")) == 1) {
            found.sort(Comparator.comparingInt((JsonObject c) -> num(c, "browse_num")).reversed());
        } else if (integer(r.param("is_new")) == 1) {
            found.sort(Comparator.comparing((JsonObject c) -> str(c, "created_at")).reversed());
        }
        JsonArray list = new JsonArray();
        for (JsonObject course : page(found, integer(r.param("page")), COURSE_PAGE_SIZE)) {
            list.add(Json.obj("id", id(course), "course_type", num(course, "course_type"), "title", str(course, "title"),
                    "teacher_name", str(course, "teacher_name"), "price", num(course, "price"),
                    "browse_num", num(course, "browse_num"), "course_cover", str(course, "course_cover")));
        }
        return ok("success", Json.obj("total", pages(found.size(), COURSE_PAGE_SIZE), "list", list));
    }

    /** GET api/app/appCourseInfo/course_id={id}?mobile：课程与大纲，is_buy 看该学生是否拥有；每次查看浏览数加一。 */
    private Web.Response courseInfo(Web.Request r) {
        JsonObject course = courses.get(integer(pathValue(r)));
        if (course == null) {
            return fail(404, "课程不存在");
        }
        course.addProperty("browse_num", num(course, "browse_num") + 1);
        Student student = student(r.param("mobile"));
        JsonObject info = Json.obj("id", id(course), "title", str(course, "title"), "course_cover", str(course, "course_cover"),
                "course_details", str(course, "course_details"), "course_type", num(course, "course_type"),
                "is_buy", owns(student, course) ? 1 : 0, "is_free", num(course, "is_free"), "is_vip", num(course, "is_vip"),
                "price", num(course, "price"), "vip_price", num(course, "vip_price"));
        JsonArray list = new JsonArray();
        for (JsonElement g : course.getAsJsonArray("chapters")) {
            JsonArray child = new JsonArray();
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("child")) {
                JsonObject chapter = c.getAsJsonObject();
                child.add(Json.obj("id", id(chapter), "chapter_title", str(chapter, "chapter_title"),
                        "periods_title", str(chapter, "periods_title"), "is_free", num(chapter, "is_free"),
                        "play_type", num(chapter, "play_type"), "is_playback", num(chapter, "is_playback"),
                        "course_type", num(course, "course_type")));
            }
            list.add(Json.obj("title", str(g.getAsJsonObject(), "title"), "child", child));
        }
        return ok("success", Json.obj("info", info, "list", list));
    }

    /** POST api/app/getAllCommentByType {course_id, type, page}：该课程该类评论（1 为课程评论），新的在前，每页 5 条。 */
    private Web.Response commentList(Web.Request r) {
        int courseId = integer(r.param("course_id"));
        if (!courses.containsKey(courseId)) {
            return fail(404, "课程不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (num(comment, "course_id") == courseId && str(comment, "type").equals(r.param("type"))) {
                found.add(comment);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "created_at")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject comment : page(found, integer(r.param("page")), COMMENT_PAGE_SIZE)) {
            list.add(Json.obj("avatar", str(comment, "avatar"), "user_name", str(comment, "user_name"),
                    "created_at", str(comment, "created_at"), "content", str(comment, "content"), "grade", num(comment, "grade")));
        }
        return ok("success", Json.obj("total", pages(found.size(), COMMENT_PAGE_SIZE), "list", list));
    }

    /**
     * GET api/app/getAppRoomCode/chapter_id={id}?mobile：看一节课的凭据 {video_id, token, student_code, room_id}。
     * 免费章节谁都能看，其余要拥有该课程。直播课的直播中章节给学生参加码；点播章节 video_id 为 0 表示还在转码。
     */
    private Web.Response roomCode(Web.Request r) {
        int chapterId = integer(pathValue(r));
        JsonObject chapter = chapters.get(chapterId);
        if (chapter == null) {
            return fail(404, "章节不存在");
        }
        JsonObject course = chapterCourse.get(chapterId);
        Student student = student(r.param("mobile"));
        String refusal = watchRefusal(student, course, chapter);
        if (refusal != null) {
            return fail(403, refusal);
        }
        boolean live = num(course, "course_type") == LIVE;
        String studentCode = "";
        if (live && num(chapter, "play_type") == 2) {
            Learner learner = learner(student);
            studentCode = learner.liveCodes.get(chapterId);
            if (studentCode == null) {
                studentCode = String.format("%08d", random.nextInt(100000000));
                learner.liveCodes.put(chapterId, studentCode);
            }
        }
        int videoId = num(chapter, "video_id");
        String msg = !live && videoId <= 0 ? "视频正在转码，请稍后观看" : "success";
        return ok(msg, Json.obj("chapter_info", Json.obj("video_id", videoId,
                "token", UUID.randomUUID().toString().replace("-", ""), "student_code", studentCode,
                "room_id", chapter.has("room_id") ? chapter.get("room_id").getAsLong() : 0L)));
    }

    /** 不能看这一节时的提示，能看时为 null。 */
    private String watchRefusal(Student student, JsonObject course, JsonObject chapter) {
        if (num(chapter, "is_free") == 1 || owns(student, course)) {
            return null;
        }
        if (student == null) {
            return "请先登录";
        }
        return num(course, "is_free") == 1 ? "请先加入学习" : "请先购买该课程";
    }

    /** POST api/app/appPlay {userName: 手机号, videoId: 章节 id, recTime: 看到的位置(毫秒)}：记入播放记录。 */
    private Web.Response play(Web.Request r) {
        Student student = student(r.param("userName"));
        if (student == null) {
            return fail(401, "请先登录");
        }
        int chapterId = integer(r.param("videoId"));
        JsonObject chapter = chapters.get(chapterId);
        if (chapter == null) {
            return fail(404, "章节不存在");
        }
        JsonObject course = chapterCourse.get(chapterId);
        String refusal = watchRefusal(student, course, chapter);
        if (refusal != null) {
            return fail(403, refusal);
        }
        long recTime;
        try {
            recTime = Long.parseLong(r.param("recTime"));
        } catch (NumberFormatException e) {
            return fail(400, "播放位置错误");
        }
        Learner learner = learner(student);
        learner.plays.remove(id(course));
        learner.plays.put(id(course), new long[]{chapterId, Math.max(0, recTime)});
        learner.learned.add(chapterId);
        return ok("success", null);
    }

    /** GET api/app/appMyLearning?mobile：播放记录，每门课一条（最近看的一节），最近的在前。 */
    private Web.Response myLearning(Web.Request r) {
        Student student = student(r.param("mobile"));
        if (student == null) {
            return fail(401, "请先登录");
        }
        List<Map.Entry<Integer, long[]>> plays = new ArrayList<>(learner(student).plays.entrySet());
        JsonArray list = new JsonArray();
        for (int i = plays.size() - 1; i >= 0; i--) {
            JsonObject course = courses.get(plays.get(i).getKey());
            JsonObject chapter = chapters.get((int) plays.get(i).getValue()[0]);
            list.add(Json.obj("id", id(course), "title", str(course, "title") + " - " + str(chapter, "chapter_title"),
                    "reTrme", plays.get(i).getValue()[1], "course_cover", str(course, "course_cover")));
        }
        return ok("success", Json.obj("list", list));
    }

    /** GET api/app/appMyCourse/type={course_type}?mobile：学生拥有的该类课程，带已学/总课时。 */
    private Web.Response myCourses(Web.Request r) {
        Student student = student(r.param("mobile"));
        if (student == null) {
            return fail(401, "请先登录");
        }
        int type = integer(pathValue(r));
        JsonArray list = new JsonArray();
        for (JsonObject course : owned(student)) {
            if (num(course, "course_type") != type) {
                continue;
            }
            int count = 0;
            int learned = 0;
            for (JsonElement g : course.getAsJsonArray("chapters")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("child")) {
                    count++;
                    if (learner(student).learned.contains(id(c.getAsJsonObject()))) {
                        learned++;
                    }
                }
            }
            list.add(Json.obj("id", id(course), "states", num(course, "states"), "title", str(course, "title"),
                    "teacher_name", str(course, "teacher_name"), "for_chapter_count", learned, "chapter_count", count,
                    "course_cover", str(course, "course_cover")));
        }
        return ok("success", Json.obj("list", list));
    }

    /** dispatcher 023 我的课程：学生拥有的全部课程。 */
    private Object schoolVideos(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject course : owned(c.student())) {
            list.add(Json.obj("state", num(course, "states"), "courseClassifyId", id(course), "courseName", str(course, "title"),
                    "teacherName", str(course, "teacher_name"), "courseCoverUrl", str(course, "course_cover")));
        }
        return Json.obj("baseSchoolVideoLists", list);
    }

    // ---------- 订单 ----------

    /**
     * POST api/app/appDownOrder {user_mobile, tag_type, shop_id, order_type: 1 课程}：免费课直接加入学习（data 为空）；
     * 付费课下一张未支付订单（已有未支付的就沿用），会员在会员课上付会员价。data 为 [{order_number, order_price}]。
     */
    private Web.Response downOrder(Web.Request r) {
        Student student = student(r.param("user_mobile"));
        if (student == null) {
            return fail(401, "请先登录");
        }
        if (!"1".equals(r.param("order_type"))) {
            return fail(400, "商品类型错误");
        }
        JsonObject course = courses.get(integer(r.param("shop_id")));
        if (course == null || !onSale(course)) {
            return fail(404, "课程不存在或已下架");
        }
        if (owns(student, course)) {
            return fail(400, "您已拥有该课程");
        }
        if (num(course, "is_free") == 1) {
            learner(student).joined.add(id(course));
            return ok("加入学习成功", new JsonArray());
        }
        Order order = null;
        for (Order o : ordersOf(student)) {
            if (o.course == course && o.payStates == UNPAID) {
                order = o;
            }
        }
        if (order == null) {
            order = new Order();
            order.id = nextOrderId++;
            order.number = "KC" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", order.id);
            order.studentId = student.id;
            order.course = course;
            order.price = "1".equals(student.get("isVip")) && num(course, "is_vip") == 1 ? num(course, "vip_price") : num(course, "price");
            order.createdAt = now();
            orders.add(order);
        }
        JsonArray list = new JsonArray();
        list.add(Json.obj("order_number", order.number, "order_price", order.price));
        return ok("下单成功", list);
    }

    /** POST api/order/wxpay {tag_type, order_number}：未支付订单的微信 H5 支付页 mweb_url（付款不在这里完成）。 */
    private Web.Response wxpay(Web.Request r) {
        Order order = orderByNumber(r.param("order_number"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (order.payStates != UNPAID) {
            return fail(400, order.payStates == TIMED_OUT ? "订单已超时，请重新下单" : "该订单不能支付");
        }
        String url = "http://" + server.host() + "/api/order/wxh5?order_number=" + encode(order.number);
        return ok("success", Json.obj("response", Json.obj("mweb_url", url)));
    }

    /** GET api/order/wxh5?order_number=：微信 H5 支付的中间页，转到 weixin:// 链接交给微信。 */
    private Web.Response wxpayPage(Web.Request r) {
        Order order = orderByNumber(r.param("order_number"));
        if (order == null) {
            return Web.Response.notFound("no order");
        }
        // The prepay id here is only "wx" followed by the order number, and the package is the
        // order price, so WeChat gets nothing it issued and no payment can go through. With real
        // WeChat Pay H5, the prepay id and the mweb_url come back from WeChat Pay's unified order
        // API, and the mweb_url opens WeChat's own cashier page rather than a page on this host.
        String link = "weixin://wap/pay?prepayid=wx" + order.number + "&package=" + order.price;
        return Web.Response.html("<html><head><meta charset=\"utf-8\"><title>微信支付</title></head><body>"
                + "<p>订单 " + order.number + " 应付 " + String.format("%.2f", order.price / 100.0) + " 元</p>"
                + "<a href=\"" + link + "\">打开微信支付</a><script>location.href='" + link + "';</script></body></html>");
    }

    /** POST api/appOrder {mobile, pay_states, shop_name, order_number}：学生的订单，按状态等筛选（空为不限），新的在前。 */
    private Web.Response orderList(Web.Request r) {
        Student student = student(r.param("mobile"));
        if (student == null) {
            return fail(401, "请先登录");
        }
        String states = r.param("pay_states");
        String name = r.param("shop_name");
        String number = r.param("order_number");
        JsonArray list = new JsonArray();
        for (Order order : ordersOf(student)) {
            if (!states.isEmpty() && !states.equals(String.valueOf(order.payStates))
                    || !name.isEmpty() && !str(order.course, "title").contains(name)
                    || !number.isEmpty() && !number.equals(order.number)) {
                continue;
            }
            long left = ORDER_TIMEOUT_SECS - (now() - order.createdAt);
            list.add(Json.obj("order_id", order.id, "order_number", order.number, "shop_id", id(order.course), "shop_type", 1,
                    "shop_name", str(order.course, "title"), "course_cover", str(order.course, "course_cover"),
                    "pay_states", order.payStates, "created_at", String.valueOf(order.createdAt), "order_price", order.price,
                    "prompt", order.payStates == UNPAID ? "请在" + Math.max(1, left / 60) + "分钟内完成支付" : "",
                    "is_evaluate", order.evaluated ? 1 : 0));
        }
        return ok("success", Json.obj("list", list));
    }

    /** POST api/order/orderdetails {order_id}。 */
    private Web.Response orderDetails(Web.Request r) {
        Order order = orderById(integer(r.param("order_id")));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        return ok("success", Json.obj("info", Json.obj("order_id", order.id, "order_number", order.number,
                "shop_id", id(order.course), "shop_type", 1, "shop_name", str(order.course, "title"),
                "img", str(order.course, "course_cover"), "pay_states", order.payStates,
                "pay_type", order.payStates == PAID || order.payStates == FINISHED ? 1 : 0, "order_price", order.price,
                "created_at", String.valueOf(order.createdAt), "content", order.content, "grade", order.grade,
                "comment_date", order.evaluated ? String.valueOf(order.commentAt) : "")));
    }

    /** POST api/order/appCancelOrder {mobile, order_id}：取消自己的未支付订单；code 为字符串。 */
    private Web.Response cancelOrder(Web.Request r) {
        Student student = student(r.param("mobile"));
        if (student == null) {
            return textReply("401", "请先登录");
        }
        Order order = orderById(integer(r.param("order_id")));
        if (order == null || order.studentId != student.id) {
            return textReply("404", "订单不存在");
        }
        refresh(order);
        if (order.payStates != UNPAID) {
            return textReply("400", "该订单不能取消");
        }
        order.payStates = CANCELLED;
        return textReply("200", "订单已取消");
    }

    /**
     * POST api/app/appComment {mobile, course_id, content, grade, type}：评价该课程一张已完成且未评价的订单；
     * 评论记入该课程的评论（type 为评论类型）。code 为字符串。
     */
    private Web.Response comment(Web.Request r) {
        Student student = student(r.param("mobile"));
        if (student == null) {
            return textReply("401", "请先登录");
        }
        int courseId = integer(r.param("course_id"));
        Order order = null;
        boolean evaluated = false;
        for (Order o : ordersOf(student)) {
            if (id(o.course) == courseId && o.payStates == FINISHED) {
                if (o.evaluated) {
                    evaluated = true;
                } else {
                    order = o;
                }
            }
        }
        if (order == null) {
            return textReply("400", evaluated ? "您已评价过该课程" : "订单完成后才能评价");
        }
        int grade = integer(r.param("grade"));
        if (grade < 1 || grade > 5) {
            return textReply("400", "请选择评分");
        }
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            return textReply("400", "请填写评价内容");
        }
        order.evaluated = true;
        order.content = content;
        order.grade = grade;
        order.commentAt = now();
        String name = student.get("studentName");
        String avatar = student.get("avatar");
        comments.add(Json.obj("course_id", courseId, "type", r.param("type"),
                "user_name", name.isEmpty() ? student.mobileNo().substring(0, 3) + "****" : name,
                "avatar", avatar.isEmpty() ? "" : "http://" + server.host() + ":" + StubServer.PORT_MAIN + "//Download?path=" + avatar,
                "content", content, "grade", grade,
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.commentAt * 1000))));
        return textReply("200", "评论成功");
    }

    // ---------- 学习卡 ----------

    /** GET api/app/studyCard/appUserCard?mobile：学生所持的学习卡 [{name, study_id}]。 */
    private Web.Response userCards(Web.Request r) {
        Student student = student(r.param("mobile"));
        if (student == null) {
            return fail(401, "请先登录");
        }
        JsonArray list = new JsonArray();
        for (int studyId : learner(student).cards) {
            list.add(Json.obj("name", str(cards.get(studyId), "name"), "study_id", studyId));
        }
        return ok("success", list);
    }

    /** GET api/app/appGetShop/study_id={id}：学习卡包含的课程。 */
    private Web.Response cardCourses(Web.Request r) {
        JsonObject card = cards.get(integer(pathValue(r)));
        if (card == null) {
            return fail(404, "学习卡不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : card.getAsJsonArray("courses")) {
            JsonObject course = courses.get(e.getAsInt());
            list.add(Json.obj("id", id(course), "title", str(course, "title"), "course_cover", str(course, "course_cover")));
        }
        return ok("success", Json.obj("course_list", list));
    }

    /** POST api/studyCard/appExchange {mobile, card_number, password, ...}：学习卡是预付的，服务器不认识任何卡号，一律拒绝。 */
    private Web.Response exchange(Web.Request r) {
        if (student(r.param("mobile")) == null) {
            return fail(401, "请先登录");
        }
        if (r.param("card_number").trim().isEmpty()) {
            return fail(400, "请输入学习卡卡号");
        }
        if (r.param("password").trim().isEmpty()) {
            return fail(400, "请输入学习卡密码");
        }
        return fail(400, "卡号或密码错误");
    }

    // ---------- 学生的课程 ----------

    private Learner learner(Student student) {
        Learner learner = learners.get(student.id);
        if (learner == null) {
            learner = new Learner();
            learners.put(student.id, learner);
        }
        return learner;
    }

    private Student student(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : server.state().studentByMobile(mobile);
    }

    /** 学生拥有的课程：加入的免费课、已支付/已完成订单的课程、所持学习卡的课程。 */
    private List<JsonObject> owned(Student student) {
        Set<Integer> ids = new LinkedHashSet<>(learner(student).joined);
        for (Order order : ordersOf(student)) {
            if (order.payStates == PAID || order.payStates == FINISHED) {
                ids.add(id(order.course));
            }
        }
        for (int studyId : learner(student).cards) {
            for (JsonElement e : cards.get(studyId).getAsJsonArray("courses")) {
                ids.add(e.getAsInt());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            list.add(courses.get(id));
        }
        return list;
    }

    private boolean owns(Student student, JsonObject course) {
        return student != null && owned(student).contains(course);
    }

    /** 学生的订单（先把超时的未支付订单改为超时），新的在前。 */
    private List<Order> ordersOf(Student student) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).studentId == student.id) {
                refresh(orders.get(i));
                list.add(orders.get(i));
            }
        }
        return list;
    }

    private int paidOrders(JsonObject course) {
        int count = 0;
        for (Order order : orders) {
            if (order.course == course && (order.payStates == PAID || order.payStates == FINISHED)) {
                count++;
            }
        }
        return count;
    }

    private Order orderByNumber(String number) {
        for (Order order : orders) {
            if (order.number.equals(number)) {
                refresh(order);
                return order;
            }
        }
        return null;
    }

    private Order orderById(int id) {
        for (Order order : orders) {
            if (order.id == id) {
                refresh(order);
                return order;
            }
        }
        return null;
    }

    private static void refresh(Order order) {
        if (order.payStates == UNPAID && now() - order.createdAt >= ORDER_TIMEOUT_SECS) {
            order.payStates = TIMED_OUT;
        }
    }

    // ---------- 小工具 ----------

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean onSale(JsonObject course) {
        return num(course, "states") == ON_SALE;
    }

    private static int id(JsonObject o) {
        return num(o, "id");
    }

    private static int num(JsonObject o, String key) {
        return Json.integer(o, key, 0);
    }

    private static String str(JsonObject o, String key) {
        return Json.str(o, key);
    }

    private static int integer(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 路径最后一段 "name=value" 的 value（如 …/course_id=101 → "101"）。 */
    private static String pathValue(Web.Request r) {
        String last = r.path.substring(r.path.lastIndexOf('/') + 1);
        return last.substring(last.indexOf('=') + 1);
    }

    private static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Web.Response ok(String msg, JsonElement data) {
        return Web.Response.json(Json.obj("code", 200, "msg", msg, "data", data == null ? JsonNull.INSTANCE : data));
    }

    private static Web.Response fail(int code, String msg) {
        return Web.Response.json(Json.obj("code", code, "msg", msg));
    }

    /** code 为字符串的回复（appCancelOrder、appComment）。 */
    private static Web.Response textReply(String code, String msg) {
        return Web.Response.json(Json.obj("code", code, "msg", msg));
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 替代服务器（代替应用的后台服务器）的志愿方案、VIP 购买与推荐接口，数据为编造的示例数据（plans.json）。
 * <p>
 * <b>共用的方案存储</b>（SchemeHandlers 的 114/116–122/145/146/151/208/218/219 也用它）：每名学生的方案
 * 按类型存放，类型即 206 的 type：初选 "1"、估分 "2"、终稿 "3"、AI "4"、机会点 "5"、自主 "6"（新高考方案的
 * serviceStep 同此）。一条方案 = {@link Scheme}：列表字段（id、schemeNo、time、founder、状态、teacherName、
 * recommend、studentOpinion）加上保存的方案对象 {@link Scheme#content}（118/116/117/151/219/145 的 scheme，
 * 或 114 的 baseStudentOpportunityProgramme，学校与专业按保存的顺序）。
 * <ul>
 * <li>{@link #save(Student, String, JsonObject)}：保存方案对象；id 为空或不是该学生此类型的方案时新建一条
 * 学生的暂存方案，否则替换其内容（老师推荐的方案不可改）。返回这条方案。</li>
 * <li>{@link #load(Student, String)}：取回方案对象（带上 id、schemeNo、serviceStep、status、founder 等），
 * 学生打开老师生成的方案即为已读；没有时为 null。</li>
 * <li>{@link #find(Student, String)}、{@link #add}（老师生成的方案：plans.json 的 teacherSchemes 给种子学生的，
 * 以及测试放入的）。</li>
 * </ul>
 * 状态（status，机会点为 state）：学生的方案暂存 "0"（机会点 "2"）→ 301 发送后 "1"（已发送/未读）；老师生成的方案
 * 未读 "1"，学生打开后已读 "2"（机会点 "3"）。139/140 删除、301 发送、147 同意/拒绝在这里。
 * <p>
 * VIP 订单（018 微信、020 支付宝、019 查询、158 到期）：订单一直未支付，服务器从不设 isVip、xgbService。
 * <p>
 * 推荐（021 学校、022 专业）与名称查 id（141 院校、142 专业）用 schemes.json 的院校、专业与招生计划（只读）。
 */
public final class PlanHandlers {

    public static final String CHUXUAN = "1";
    public static final String GUFEN = "2";
    public static final String ZHONGGAO = "3";
    public static final String AI = "4";
    public static final String JIHUIDIAN = "5";
    public static final String ZIZHU = "6";

    /** 一条方案。 */
    public static final class Scheme {
        public final String id;
        /** 206 的 type（"1"–"6"）。 */
        public final String type;
        public final String schemeNo;
        public final String time;
        /** "1" 学生生成，"0" 老师生成。 */
        public final String founder;
        public final String teacherName;
        /** "1" 为老师推荐的方案（学生只能同意或拒绝）。 */
        public final String recommend;
        /** 状态：见类说明；机会点用 state 的取值。 */
        public String status;
        /** null 未确认，"1" 同意，"0" 拒绝。 */
        public String studentOpinion;
        /** 保存的方案对象。 */
        public JsonObject content;

        Scheme(String id, String type, String founder, String teacherName, String recommend, String status, JsonObject content) {
            this.id = id;
            this.type = type;
            this.schemeNo = "FA" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id;
            this.time = now();
            this.founder = founder;
            this.teacherName = teacherName;
            this.recommend = recommend;
            this.status = status;
            this.content = content;
        }

        boolean isJihuidian() {
            return JIHUIDIAN.equals(type);
        }

        /** 是否为学生自己的暂存方案。 */
        public boolean isDraft() {
            return "1".equals(founder) && status.equals(isJihuidian() ? "2" : "0");
        }

        /** 列表行：115/113/206 的字段。 */
        JsonObject row() {
            JsonObject row = Json.obj("id", id, "schemeNo", schemeNo, "time", time, "serviceStep", type, "founder", founder,
                    "state", status, "status", status, "teacherName", teacherName, "recommend", recommend);
            if (studentOpinion != null) {
                row.addProperty("studentOpinion", studentOpinion);
            }
            return row;
        }
    }

    private static final Map<Long, List<Scheme>> SCHEMES = new LinkedHashMap<>();
    private static int nextSchemeId = 1001;

    /** VIP 订单：学生 id → 订单。 */
    private static final Map<Long, List<JsonObject>> ORDERS = new LinkedHashMap<>();
    private static int nextOrderId = 1;

    /** 推荐的条数。 */
    private static final int RECOMMEND_COUNT = 10;

    private JsonObject data = new JsonObject();
    private JsonObject catalog = new JsonObject();

    public void register(StubServer s) {
        data = readData("plans.json");
        catalog = readData("schemes.json");
        seedSchemes(s.state());
        s.code("113", this::opportunityList);
        s.code("115", this::schemeList);
        s.code("206", this::myPlans);
        s.code("139", this::removeScheme);
        s.code("140", this::removeOpportunity);
        s.code("301", this::sendScheme);
        s.code("147", this::opinion);
        s.code("018", c -> newOrder(c, "wxpay"));
        s.code("020", c -> newOrder(c, "alipay"));
        s.code("019", this::orderStatus);
        s.code("158", this::vipExpired);
        s.code("021", this::recommendSchools);
        s.code("022", this::recommendMajors);
        s.code("141", this::universityId);
        s.code("142", this::specialityId);
    }

    private static JsonObject readData(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                throw new IllegalStateException("stubserver: /stubserver/" + name + " is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read " + name, e);
        }
    }

    /** plans.json 的 teacherSchemes：种子学生的老师生成的方案。 */
    private void seedSchemes(State state) {
        JsonElement seeds = data.get("teacherSchemes");
        if (seeds == null || !seeds.isJsonArray()) {
            return;
        }
        for (JsonElement e : seeds.getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            Student student = state.studentByMobile(Json.str(seed, "mobileNo"));
            if (student != null) {
                add(student, Json.str(seed, "type"), Json.str(seed, "teacherName"), "1".equals(Json.str(seed, "recommend")),
                        seed.getAsJsonObject("content").deepCopy());
            }
        }
    }

    // ---------- 方案存储（SchemeHandlers 共用） ----------

    private static List<Scheme> mine(Student s) {
        List<Scheme> list = SCHEMES.get(s.id);
        if (list == null) {
            list = new ArrayList<>();
            SCHEMES.put(s.id, list);
        }
        return list;
    }

    private static List<Scheme> ofType(Student s, String type) {
        List<Scheme> list = new ArrayList<>();
        for (Scheme scheme : mine(s)) {
            if (scheme.type.equals(type)) {
                list.add(0, scheme);
            }
        }
        return list;
    }

    /** 该学生 id 为 id 的方案，没有时为 null。 */
    public static synchronized Scheme find(Student s, String id) {
        for (Scheme scheme : mine(s)) {
            if (scheme.id.equals(id)) {
                return scheme;
            }
        }
        return null;
    }

    /** 加一条老师（teacherName）生成的方案（未读）；recommend 为推荐方案。 */
    public static synchronized Scheme add(Student s, String type, String teacherName, boolean recommend, JsonObject content) {
        Scheme scheme = new Scheme(String.valueOf(nextSchemeId++), type, "0", teacherName, recommend ? "1" : "0", "1", content);
        mine(s).add(scheme);
        return scheme;
    }

    /**
     * 保存方案对象 content（类型 type）：content.id 是该学生此类型的方案时替换其内容，否则新建学生的暂存方案。
     * 老师推荐的方案拒绝修改。返回这条方案。
     */
    public static synchronized Scheme save(Student s, String type, JsonObject content) {
        Scheme scheme = find(s, Json.str(content, "id"));
        if (scheme != null && !scheme.type.equals(type)) {
            scheme = null;
        }
        if (scheme == null) {
            scheme = new Scheme(String.valueOf(nextSchemeId++), type, "1", "", "0", JIHUIDIAN.equals(type) ? "2" : "0", null);
            mine(s).add(scheme);
        } else if ("1".equals(scheme.recommend)) {
            throw Call.fail("推荐方案不可修改");
        }
        scheme.content = content.deepCopy();
        return scheme;
    }

    /** 方案对象（加上列表字段）；学生打开老师生成的方案即为已读。没有时为 null。 */
    public static synchronized JsonObject load(Student s, String id) {
        Scheme scheme = find(s, id);
        if (scheme == null) {
            return null;
        }
        if (!"1".equals(scheme.founder)) {
            scheme.status = scheme.isJihuidian() ? "3" : "2";
        }
        JsonObject view = scheme.content == null ? new JsonObject() : scheme.content.deepCopy();
        for (Map.Entry<String, JsonElement> e : scheme.row().entrySet()) {
            view.add(e.getKey(), e.getValue());
        }
        return view;
    }

    private static Scheme ownScheme(Call c, String id) {
        Scheme scheme = find(c.student(), id);
        if (scheme == null) {
            throw Call.fail("方案不存在");
        }
        return scheme;
    }

    // ---------- 列表 ----------

    /** 113 机会点方案 → {baseStudentOpportunityProgramme: [{id, schemeNo, time, founder, state, teacherName}]}。 */
    private Object opportunityList(Call c) {
        JsonArray list = new JsonArray();
        for (Scheme scheme : ofType(c.student(), JIHUIDIAN)) {
            list.add(scheme.row());
        }
        return Json.obj("baseStudentOpportunityProgramme", list);
    }

    /** 115 某阶段（serviceStep "1"/"2"/"3"）的方案 → {scheme: [...]}。 */
    private Object schemeList(Call c) {
        String step = c.str("serviceStep");
        if (!step.matches("[123]")) {
            throw Call.fail("服务阶段错误");
        }
        JsonArray list = new JsonArray();
        for (Scheme scheme : ofType(c.student(), step)) {
            list.add(scheme.row());
        }
        return Json.obj("scheme", list);
    }

    /** 206 我的志愿 {type "1"–"6"}，分页 → {page: {list}}。 */
    private Object myPlans(Call c) {
        String type = c.str("type");
        if (!type.matches("[1-6]")) {
            throw Call.fail("方案类型错误");
        }
        List<JsonElement> rows = new ArrayList<>();
        for (Scheme scheme : ofType(c.student(), type)) {
            rows.add(scheme.row());
        }
        return Json.obj("page", c.page(rows));
    }

    // ---------- 删除、发送、同意/拒绝 ----------

    /** 139 删除方案 {schemeId}：只能删学生自己未发送的方案（机会点用 140）。 */
    private Object removeScheme(Call c) {
        Scheme scheme = ownScheme(c, c.str("schemeId"));
        if (scheme.isJihuidian()) {
            throw Call.fail("方案不存在");
        }
        remove(c, scheme);
        return null;
    }

    /** 140 删除机会点方案 {opportunityId}。 */
    private Object removeOpportunity(Call c) {
        Scheme scheme = ownScheme(c, c.str("opportunityId"));
        if (!scheme.isJihuidian()) {
            throw Call.fail("方案不存在");
        }
        remove(c, scheme);
        return null;
    }

    private static void remove(Call c, Scheme scheme) {
        if (!"1".equals(scheme.founder)) {
            throw Call.fail("老师生成的方案不能删除");
        }
        if (!scheme.isDraft()) {
            throw Call.fail("已发送的方案不能删除");
        }
        mine(c.student()).remove(scheme);
        c.message("删除成功");
    }

    /** 301 发送方案 {id, type "1" 机会点 / "2" 其它}：学生自己的暂存方案发给老师。 */
    private Object sendScheme(Call c) {
        Scheme scheme = ownScheme(c, c.str("id"));
        if (!c.str("type").equals(scheme.isJihuidian() ? "1" : "2")) {
            throw Call.fail("方案类型错误");
        }
        if (!scheme.isDraft()) {
            throw Call.fail("方案已发送");
        }
        if (scheme.content == null || isEmpty(scheme.content)) {
            throw Call.fail("请去添加院校及专业");
        }
        scheme.status = "1";
        c.message("发送成功");
        return null;
    }

    /** 方案对象里没有一所学校或专业。 */
    private static boolean isEmpty(JsonObject content) {
        for (String key : new String[]{"schemeUniversityInfo", "schemeNewPlanSpecialityInfos", "baseStudentOpportunity"}) {
            JsonElement e = content.get(key);
            if (e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0) {
                return false;
            }
        }
        return true;
    }

    /** 147 对老师推荐的方案表态 {schemeId, studentOpinion "1" 同意 / "0" 拒绝}。 */
    private Object opinion(Call c) {
        Scheme scheme = ownScheme(c, c.str("schemeId"));
        String opinion = c.str("studentOpinion");
        if (!"1".equals(scheme.recommend)) {
            throw Call.fail("该方案不是推荐方案");
        }
        if (!opinion.equals("1") && !opinion.equals("0")) {
            throw Call.fail("请选择同意或拒绝");
        }
        scheme.studentOpinion = opinion;
        c.message(opinion.equals("1") ? "已同意" : "已拒绝");
        return null;
    }

    // ---------- VIP 订单 ----------

    /** 018/020 VIP 下单 {body, totalFee 分, tradeType "APP"}：商品与价格须与 plans.json 的 vip 一致；订单未支付。 */
    private Object newOrder(Call c, String payType) {
        Student student = c.student();
        JsonObject vip = data.getAsJsonObject("vip");
        if (!Json.str(vip, "body").equals(c.str("body")) || Json.integer(vip, "totalFee", -1) != Json.integer(c.body, "totalFee", 0)) {
            throw Call.fail("商品或金额错误");
        }
        if (!"APP".equals(c.str("tradeType"))) {
            throw Call.fail("交易类型错误");
        }
        String id = nextOrderId();
        String tradeNo = "VIP" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + id;
        JsonObject order = Json.obj("id", id, "outTradeNo", tradeNo, "body", c.str("body"), "totalFee", c.str("totalFee"),
                "payType", payType, "payState", "0", "createTime", now());
        addOrder(student, order);
        if (payType.equals("wxpay")) {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The payReq is built locally: prepayid is "wx" plus the trade number, and noncestr
            // and sign are hex strings of Java hashCode values over the trade number and
            // timestamp. WeChat Pay's APP payment request differs: prepayid is issued by WeChat,
            // and sign is an MD5 or HMAC-SHA256 digest of the sorted parameters and the merchant
            // API key.
            JsonObject payReq = Json.obj("appid", Json.str(vip, "wxAppId"), "partnerid", Json.str(vip, "wxPartnerId"),
                    "prepayid", "wx" + tradeNo, "noncestr", Integer.toHexString(tradeNo.hashCode()), "timestamp", timestamp,
                    "sign", Integer.toHexString((tradeNo + timestamp).hashCode()).toUpperCase());
            return Json.obj("payReq", payReq, "studentOrder", order);
        }
        // The order string carries out_trade_no, total_amount and subject as top-level parameters
        // and has no sign, charset or biz_content. Alipay's app-pay order string differs: it puts
        // those business fields inside a biz_content JSON and is signed with the merchant key.
        String orderString = "app_id=" + Json.str(vip, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                + "&total_amount=" + String.format(Locale.US, "%.2f", Json.integer(vip, "totalFee", 0) / 100.0)
                + "&subject=" + Json.str(vip, "body");
        return Json.obj("alipayTradeAppPayResponse", orderString, "studentOrder", order);
    }

    private static synchronized String nextOrderId() {
        return String.valueOf(nextOrderId++);
    }

    private static synchronized void addOrder(Student s, JsonObject order) {
        List<JsonObject> orders = ORDERS.get(s.id);
        if (orders == null) {
            orders = new ArrayList<>();
            ORDERS.put(s.id, orders);
        }
        orders.add(order);
    }

    /** 该学生的 VIP 订单（副本）：{id, outTradeNo, body, totalFee, payType "wxpay"/"alipay", payState "0" 未支付, createTime}。 */
    public static synchronized List<JsonObject> orders(Student s) {
        List<JsonObject> copies = new ArrayList<>();
        List<JsonObject> orders = ORDERS.get(s.id);
        if (orders != null) {
            for (JsonObject order : orders) {
                copies.add(order.deepCopy());
            }
        }
        return copies;
    }

    /** 019 订单支付状态 {id}：未支付的订单回复失败。 */
    private Object orderStatus(Call c) {
        for (JsonObject order : orders(c.student())) {
            if (Json.str(order, "id").equals(c.str("id"))) {
                if (!"1".equals(Json.str(order, "payState"))) {
                    throw Call.fail("订单未支付");
                }
                c.message("支付成功");
                return null;
            }
        }
        throw Call.fail("订单不存在");
    }

    /** 158 VIP 到期 {endTime}：该时间确已过去时成功（可重新购买），否则拒绝。 */
    private Object vipExpired(Call c) {
        Date end;
        try {
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(c.str("endTime"));
        } catch (ParseException e) {
            throw Call.fail("到期时间错误");
        }
        if (end.getTime() > System.currentTimeMillis()) {
            throw Call.fail("会员尚未到期");
        }
        return null;
    }

    // ---------- 推荐与名称查 id ----------

    /** 学生报考省份（schoolProvinceName）最近一年的招生计划，没有时为 null。 */
    private JsonObject provincePlan(Student student) {
        JsonObject best = null;
        for (JsonElement e : catalog.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (Json.str(plan, "province").equals(student.get("schoolProvinceName"))
                    && (best == null || Json.str(plan, "year").compareTo(Json.str(best, "year")) > 0)) {
                best = plan;
            }
        }
        return best;
    }

    private static int score(Student student) {
        int score = Json.integer(student.user, "gaokaoScore", -1);
        if (score < 0) {
            throw Call.fail("请先完善高考成绩");
        }
        return score;
    }

    /**
     * 学生够得着的院校：报考省份、科类（文 "1"、理 "2"，其余为新高考）下各批次最低分中最低的一个不高于学生的分数；
     * 按该分数从高到低。每项 {university（schemes.json 的院校）, line（该最低分）}。
     */
    private List<JsonObject> reachable(Student student) {
        int score = score(student);
        JsonObject plan = provincePlan(student);
        List<JsonObject> list = new ArrayList<>();
        if (plan == null) {
            return list;
        }
        String subject = student.get("subjectType").matches("[12]") ? student.get("subjectType") : "new";
        for (JsonElement e : catalog.getAsJsonArray("universities")) {
            JsonObject university = e.getAsJsonObject();
            JsonObject batches = plan.getAsJsonObject("schools").getAsJsonObject(Json.str(university, "id"));
            int line = Integer.MAX_VALUE;
            if (batches != null) {
                for (Map.Entry<String, JsonElement> batch : batches.entrySet()) {
                    JsonElement numbers = batch.getValue().getAsJsonObject().get(subject);
                    if (numbers != null) {
                        line = Math.min(line, numbers.getAsJsonArray().get(0).getAsInt());
                    }
                }
            }
            if (line <= score) {
                list.add(Json.obj("university", university, "line", line));
            }
        }
        list.sort((a, b) -> Json.integer(b, "line", 0) - Json.integer(a, "line", 0));
        return list;
    }

    /** 021 您孩子适合的学校 → {baseUniversityGradeDetailInfos: [{baseUniversityInfo}]}，最多 10 所。 */
    private Object recommendSchools(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject item : reachable(c.student())) {
            if (list.size() == RECOMMEND_COUNT) {
                break;
            }
            JsonObject u = item.getAsJsonObject("university");
            List<String> tags = new ArrayList<>();
            for (JsonElement tag : u.getAsJsonArray("tags")) {
                tags.add(tag.getAsString());
            }
            list.add(Json.obj("baseUniversityInfo", Json.obj("baseUniversityInfoId", Json.str(u, "id"),
                    "universityName", Json.str(u, "name"), "universityType", Json.str(u, "type"),
                    "schoolNature", Json.str(u, "nature"), "provinceName", Json.str(u, "province"),
                    "universityLogo", Json.str(u, "logo"), "universityTag", String.join(",", tags))));
        }
        return Json.obj("baseUniversityGradeDetailInfos", list);
    }

    /**
     * 022 您孩子适合的专业 → {basicSpecialityinfos: [{specialityName}]}：够得着的院校中，专业线（院校最低分加该专业的
     * 分差）不高于学生分数的专业，按专业线从高到低，不重复，最多 10 个。
     */
    private Object recommendMajors(Call c) {
        int score = score(c.student());
        List<JsonObject> majors = new ArrayList<>();
        for (JsonObject item : reachable(c.student())) {
            for (JsonElement m : item.getAsJsonObject("university").getAsJsonArray("majors")) {
                int line = Json.integer(item, "line", 0) + m.getAsJsonArray().get(1).getAsInt();
                if (line <= score) {
                    majors.add(Json.obj("code", m.getAsJsonArray().get(0).getAsString(), "line", line));
                }
            }
        }
        majors.sort((a, b) -> Json.integer(b, "line", 0) - Json.integer(a, "line", 0));
        JsonArray list = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject major : majors) {
            String name = Json.str(catalog.getAsJsonObject("specialities").getAsJsonObject(Json.str(major, "code")), "name");
            if (names.size() < RECOMMEND_COUNT && !names.contains(name)) {
                names.add(name);
                list.add(Json.obj("specialityName", name));
            }
        }
        return Json.obj("basicSpecialityinfos", list);
    }

    /** 141 院校名 {universityInfoName} → {baseUniversityInfo: {baseUniversityInfoId}}；查不到时为空对象。 */
    private Object universityId(Call c) {
        JsonObject info = new JsonObject();
        for (JsonElement e : catalog.getAsJsonArray("universities")) {
            if (Json.str(e.getAsJsonObject(), "name").equals(c.str("universityInfoName").trim())) {
                info.addProperty("baseUniversityInfoId", Json.str(e.getAsJsonObject(), "id"));
            }
        }
        return Json.obj("baseUniversityInfo", info);
    }

    /** 142 专业名 {specialityName} → {baseProfesssionInfo: {id 专业代码}}；查不到时为空对象。 */
    private Object specialityId(Call c) {
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : catalog.getAsJsonObject("specialities").entrySet()) {
            if (Json.str(e.getValue().getAsJsonObject(), "name").equals(c.str("specialityName").trim())) {
                info.addProperty("id", e.getKey());
            }
        }
        return Json.obj("baseProfesssionInfo", info);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}

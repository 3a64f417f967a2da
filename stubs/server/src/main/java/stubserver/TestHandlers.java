package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 替代服务器（代替应用的各测评服务器）的测评接口：dispatcher 136（绑定串码）、024（职业测评报告），
 * 测评系统的 aspx/ashx（HRP、学业、职业）、自主招生、港澳台与综合素质评价的接口。
 * 题目页来自 tests.json 中编造的数据；答案按测评、串码与页保存在内存中，进度按已保存的页数计。
 * 串码要购买：服务器不认识任何串码，只有某个学生名下（Student.testCodes，测试中用代码放入）的串码有效；
 * 题目与答案不查串码，按页面带来的串码提供与保存。
 */
public final class TestHandlers {

    /** 职业测评结果的查看密码：服务器总是要求密码（结果未付费）。 */
    private static final String PASSWORD_REQUIRED = "1";

    /** 一种测评：题目页与各串码已保存的答案。 */
    private static final class Test {
        /** 134/136 的测评类型。 */
        final String type;
        /** 题目页，第 p 页为 pages.get(p - 1)。 */
        final List<List<JsonObject>> pages = new ArrayList<>();
        /** 串码 → 页码 → 本页各题的答案（按题的顺序）。 */
        final Map<String, Map<Integer, List<String>>> answers = new HashMap<>();

        /**
         * @param noKey    题号字段
         * @param titleKey 以 "题号." 开头的题干字段，没有时为 null
         */
        Test(String type, JsonArray sections, String noKey, String titleKey) {
            this.type = type;
            int no = 1;
            for (JsonElement e : sections) {
                JsonObject section = e.getAsJsonObject();
                no = Json.integer(section, "firstNo", no);
                for (int p = 0; p < Json.integer(section, "pages", 0); p++) {
                    List<JsonObject> page = new ArrayList<>();
                    for (JsonElement t : section.getAsJsonArray("questions")) {
                        JsonObject q = t.getAsJsonObject().deepCopy();
                        q.addProperty(noKey, String.valueOf(no));
                        if (titleKey != null) {
                            q.addProperty(titleKey, no + "." + Json.str(q, titleKey));
                        }
                        page.add(q);
                        no++;
                    }
                    pages.add(page);
                }
            }
        }

        /** 第 page 页的题目，没有该页时为 null。 */
        List<JsonObject> page(int page) {
            return page >= 1 && page <= pages.size() ? pages.get(page - 1) : null;
        }

        /** 第 page 页的题目；没有该页时拒绝。 */
        List<JsonObject> pageOrFail(String page) {
            List<JsonObject> questions = page(toInt(page));
            if (questions == null) {
                throw new Refused("没有第" + page + "页题目");
            }
            return questions;
        }

        Map<Integer, List<String>> of(String code) {
            Map<Integer, List<String>> saved = answers.get(code);
            if (saved == null) {
                saved = new HashMap<>();
                answers.put(code, saved);
            }
            return saved;
        }

        /** 已保存的页数。 */
        int saved(String code) {
            return of(code).size();
        }

        boolean done(String code) {
            return saved(code) >= pages.size();
        }

        /** 第 page 页第 i 题已保存的答案，没有时为 ""。 */
        String answer(String code, int page, int i) {
            List<String> list = of(code).get(page);
            return list == null || i >= list.size() ? "" : list.get(i);
        }

        void save(String code, String page, List<String> pageAnswers) {
            if (code.trim().isEmpty()) {
                throw new Refused("串码不能为空");
            }
            of(code).put(toInt(page), pageAnswers);
        }
    }

    /** 拒绝一次保存或查询，回复中带上原因。 */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private Test hrp;
    private Test xy;
    private Test zy;
    private Test zzzs;
    private Test gat;
    private Test zhsz;

    public void register(StubServer s) {
        JsonObject data = load();
        hrp = new Test("0", data.getAsJsonArray("hrp"), "QuestionnaireNo", null);
        xy = new Test("1", data.getAsJsonArray("xy"), "Num", null);
        zy = new Test("2", data.getAsJsonArray("zy"), "Num", null);
        zzzs = new Test("3", data.getAsJsonArray("zzzs"), "questionNo", "questionName");
        gat = new Test("4", data.getAsJsonArray("gat"), "questionNo", "title");
        zhsz = new Test("5", data.getAsJsonArray("zhsz"), "questionNo", "title");

        s.code("136", this::bindCode);
        s.code("024", this::occupationReports);

        int cp = StubServer.PORT_CP;
        s.path(cp, "/Login/Login_new.aspx/btnLogin_Click", this::cpLogin);
        s.path(cp, "/HRP/Pages/TestQuestionsPage.aspx/GetTestStageInfo", r -> progress(hrp, r));
        s.path(cp, "/PCXT/Pages/P_Question_0.aspx/GetTestStageInfo", r -> progress(xy, r));
        s.path(cp, "/EVLT/Pages/Question_0.aspx/GetTestStageInfo", r -> progress(zy, r));
        s.path(cp, "/EVLT/Pages/Question_0.aspx/GetTestPassword", r -> d(PASSWORD_REQUIRED));
        s.path(cp, "/HRP/Pages/TestQuestionsPage.aspx/UpdAnswerInfo", this::hrpSave);
        s.path(cp, "/HRP/Pages/TestQuestionsPage.aspx/CreateImage", this::hrpImage);
        s.path(cp, "/Manage/webapi/EvaluationResult.ashx", this::studentInfo);
        s.path(cp, "/Manage/webapi/EvaluationAnswer.ashx", this::evaluationAnswer);

        s.path(StubServer.PORT_ZZZS, "/api/login/getStringCode", r -> codeLogin(zzzs, r.param("stringCode"), r));
        s.path(StubServer.PORT_ZZZS, "/api/question/selectQuestionList", this::zzzsPage);
        s.path(StubServer.PORT_ZZZS, "/api/question/nextPage", this::zzzsSave);

        s.path(StubServer.PORT_GANGAOTAI, "/api/login/getStringCode", r -> codeLogin(gat, r.param("stringCode"), r));
        s.path(StubServer.PORT_GANGAOTAI, "/hmtEvaluate/selectHmtQuestionList", this::gatPage);
        s.path(StubServer.PORT_GANGAOTAI, "/hmtEvaluate/savePageAnswer", this::gatSave);

        s.path(StubServer.PORT_ZHSZ, "/api/login/getStringCode", r -> codeLogin(zhsz, r.param("stringCode"), r));
        s.path(StubServer.PORT_ZHSZ, "/appEvaluate/checkStringCodeOne", this::zhszCheckCode);
        s.path(StubServer.PORT_ZHSZ, "/appEvaluate/checkQuestionPage",
                r -> Web.Response.json(zhszReply("200", "成功", zhsz.saved(Json.str(r.json(), "stringCode")) + 1)));
        s.path(StubServer.PORT_ZHSZ, "/appEvaluate/selectQuestionList", this::zhszPage);
        s.path(StubServer.PORT_ZHSZ, "/appEvaluate/savePageAnswer", this::zhszSave);
    }

    private static JsonObject load() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/tests.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver: /stubserver/tests.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read tests.json", e);
        }
    }

    // ---------- 串码 ----------

    /** 名下有该类测评串码 code 的学生，没有时为 null（服务器不发串码，只有测试放入的有效）。 */
    private static Student holder(State state, String type, String code) {
        for (Student s : state.students()) {
            if (!code.isEmpty() && code.equals(s.testCodes.get(type))) {
                return s;
            }
        }
        return null;
    }

    /** 136 绑定测评串码 {type, code} → {flag}：串码须有效，且不属于别的账号。 */
    private Object bindCode(Call c) {
        Student student = c.student();
        String type = c.str("type");
        String code = c.str("code").trim();
        if (!type.matches("[0-5]")) {
            throw Call.fail("测评类型错误");
        }
        if (code.isEmpty()) {
            throw Call.fail("请填写串码");
        }
        Student holder = holder(c.state(), type, code);
        if (holder == null) {
            throw Call.fail("串码不存在或已失效");
        }
        if (holder != student) {
            throw Call.fail("该串码已被其他账号使用");
        }
        student.set("sysStringCode", code);
        c.message("绑定成功");
        return Json.obj("flag", "1");
    }

    /** 024 职业测评报告 → {baseOccupationEvaluationSchemes: [{schemeNo}]}：学生做完的职业测评各一份。 */
    private Object occupationReports(Call c) {
        String code = c.student().testCodes.get(zy.type);
        JsonArray list = new JsonArray();
        if (code != null && zy.done(code)) {
            list.add(Json.obj("schemeNo", "ZY" + code));
        }
        return Json.obj("baseOccupationEvaluationSchemes", list);
    }

    // ---------- 测评系统：aspx 回复 {"d": String}，ashx 回复 {success, msg, data} ----------

    private static Web.Response d(String value) {
        return Web.Response.json(Json.obj("d", value));
    }

    private static Web.Response ashx(int success, String msg, Object data) {
        JsonObject o = Json.obj("success", success, "msg", msg);
        if (data != null) {
            o.add("data", Json.GSON.toJsonTree(data));
        }
        return Web.Response.json(o);
    }

    /** btnLogin_Click {StringCode, TestSystem} → d："-1" 未填串码，"-2" 串码不存在，有效时为 "1"。 */
    private Web.Response cpLogin(Web.Request r) {
        JsonObject body = r.json();
        String code = Json.str(body, "StringCode").trim();
        if (code.isEmpty()) {
            return d("-1");
        }
        return d(holder(r.state(), Json.str(body, "TestSystem"), code) == null ? "-2" : "1");
    }

    /** GetTestStageInfo {stringCode} → d 为已答页数（没有时为 ""）。 */
    private static Web.Response progress(Test test, Web.Request r) {
        int saved = test.saved(Json.str(r.json(), "stringCode"));
        return d(saved == 0 ? "" : String.valueOf(saved));
    }

    /** UpdAnswerInfo {TestStage, AnswerInfo（各题所选的序号以 ^ 连接）, StringCode} → d "1" 已保存，"0" 答案不对。 */
    private Web.Response hrpSave(Web.Request r) {
        JsonObject body = r.json();
        String stage = Json.str(body, "TestStage");
        List<JsonObject> questions = hrp.page(toInt(stage));
        List<String> list = Arrays.asList(Json.str(body, "AnswerInfo").split("\\^", -1));
        if (questions == null || list.size() != questions.size()) {
            return d("0");
        }
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).matches("[1-5]") || Json.str(questions.get(i), "ChoiceAnswer" + list.get(i)).isEmpty()) {
                return d("0");
            }
        }
        try {
            hrp.save(Json.str(body, "StringCode"), stage, list);
        } catch (Refused e) {
            return d("0");
        }
        return d("1");
    }

    /** CreateImage {StringCode} → 八个阶段都答完时 d 为结果图的路径，否则为 ""。 */
    private Web.Response hrpImage(Web.Request r) {
        String code = Json.str(r.json(), "StringCode");
        return d(!code.isEmpty() && hrp.done(code) ? "HRP/Images/" + code + ".png" : "");
    }

    /** EvaluationResult.ashx?action=GetStudentInfo 表单 {UserId, mobileNo, SystemType} → 学生在该测评系统的串码。 */
    private Web.Response studentInfo(Web.Request r) {
        if (!"GetStudentInfo".equals(r.param("action"))) {
            return ashx(0, "未知的操作", null);
        }
        Student student = r.state().studentByMobile(r.param("mobileNo"));
        if (student == null) {
            student = r.state().studentByMobile(r.param("UserId"));
        }
        if (student == null) {
            return ashx(0, "未找到该学生", null);
        }
        Test test = r.param("SystemType").matches("[012]") ? byType(r.param("SystemType")) : null;
        String code = test == null ? null : student.testCodes.get(test.type);
        if (code == null || code.isEmpty()) {
            return ashx(3, "该账号还没有绑定此测评的串码", null);
        }
        String stage = String.valueOf(test.saved(code));
        return ashx(1, "成功", Json.obj("NUM", stage, "UserName", student.get("studentName"),
                "SchoolName", student.get("schoolName"), "UserId", String.valueOf(student.id),
                "StringCode", code, "TestStage", stage, "RepeatNum", "0"));
    }

    /** EvaluationAnswer.ashx?action=S_SubjectEvaluationAnswer / AnswerEntry / appGetTestingInfo（表单）。 */
    private Web.Response evaluationAnswer(Web.Request r) {
        String action = r.param("action");
        try {
            if ("appGetTestingInfo".equals(action)) {
                List<JsonObject> questions = hrp.pageOrFail(r.param("TestStage"));
                if (!Json.str(questions.get(0), "QuestionnaireType").equals(r.param("QuestionnaireType"))) {
                    throw new Refused("问卷类型与阶段不符");
                }
                return ashx(0, "成功", questions);
            }
            Test test = "1".equals(r.param("Type")) ? xy : "2".equals(r.param("Type")) ? zy : null;
            if (test == null) {
                throw new Refused("测评类型错误");
            }
            String stage = r.param("TestStage");
            String code = r.param("StringCode");
            List<JsonObject> questions = test.pageOrFail(stage);
            if ("S_SubjectEvaluationAnswer".equals(action)) {
                JsonArray data = new JsonArray();
                for (int i = 0; i < questions.size(); i++) {
                    JsonObject q = questions.get(i).deepCopy();
                    q.addProperty("ID", Json.str(q, "Num"));
                    q.addProperty("Answer", test.answer(code, toInt(stage), i));
                    data.add(q);
                }
                return ashx(1, "成功", data);
            }
            if ("AnswerEntry".equals(action)) {
                List<String> list = Arrays.asList(r.param("Answer").split("\\^", -1));
                if (list.size() != questions.size()) {
                    throw new Refused("答案数量与题目不符");
                }
                for (int i = 0; i < list.size(); i++) {
                    if (!subjectAnswerOk(test == zy, questions.get(i), list.get(i))) {
                        throw new Refused("第" + Json.str(questions.get(i), "Num") + "题答案无效");
                    }
                }
                test.save(code, stage, list);
                return ashx(1, "保存成功", null);
            }
            return ashx(0, "未知的操作", null);
        } catch (Refused e) {
            return ashx("appGetTestingInfo".equals(action) ? -1 : 0, e.getMessage(), null);
        }
    }

    /**
     * 学业：单选为选项字母（"A"），双选为两个不同字母（"A,C"）。职业：单选为选项序号（"1".."5"），第 81 题起的
     * 两项单选为 "1,0"/"0,1"；双选为每个选项一个 0/1 标记、恰有两个 1（"0,1,1,0"）。
     */
    private static boolean subjectAnswerOk(boolean job, JsonObject q, String answer) {
        List<String> keys = new ArrayList<>();
        for (String item : Json.str(q, "Items").split("\\|")) {
            keys.add(item.split("\\.")[0]);
        }
        boolean two = "2".equals(Json.str(q, "MultipleChoice"));
        String[] parts = answer.split(",", -1);
        if (!job) {
            Set<String> picked = new HashSet<>(Arrays.asList(parts));
            return keys.containsAll(picked) && picked.size() == parts.length && parts.length == (two ? 2 : 1);
        }
        if (two) {
            int ones = 0;
            for (String p : parts) {
                if (!p.equals("0") && !p.equals("1")) {
                    return false;
                }
                ones += p.equals("1") ? 1 : 0;
            }
            return parts.length == keys.size() && ones == 2;
        }
        if (toInt(Json.str(q, "Num")) > 80) {
            return answer.equals("1,0") || answer.equals("0,1");
        }
        return answer.matches("[1-9]") && Integer.parseInt(answer) <= keys.size();
    }

    private Test byType(String type) {
        for (Test t : new Test[]{hrp, xy, zy, zzzs, gat, zhsz}) {
            if (t.type.equals(type)) {
                return t;
            }
        }
        return null;
    }

    // ---------- 自主招生、港澳台：回复 {code, mesg, data} ----------

    private static Web.Response msg(int code, String mesg, Object data) {
        JsonObject o = Json.obj("code", code, "mesg", mesg);
        if (data != null) {
            o.add("data", Json.GSON.toJsonTree(data));
        }
        return Web.Response.json(o);
    }

    /** api/login/getStringCode 表单 {stringCode} → code 1 与要继续的页码（已存页数 + 1，超过总页数即已做完）；无效串码 code 0。 */
    private static Web.Response codeLogin(Test test, String code, Web.Request r) {
        if (holder(r.state(), test.type, code.trim()) == null) {
            return msg(0, "串码不存在或已失效", null);
        }
        return msg(1, "成功", test.saved(code.trim()) + 1);
    }

    /** api/question/selectQuestionList 表单 {page, stringCode} → code "1"，各题带已保存的答案 result。 */
    private Web.Response zzzsPage(Web.Request r) {
        try {
            String page = r.param("page");
            String code = r.param("stringCode");
            List<JsonObject> questions = zzzs.pageOrFail(page);
            JsonArray data = new JsonArray();
            for (int i = 0; i < questions.size(); i++) {
                JsonObject q = questions.get(i).deepCopy();
                for (JsonElement option : q.getAsJsonArray("anwserInfoList")) {
                    option.getAsJsonObject().addProperty("num", Json.str(q, "questionNo"));
                }
                q.addProperty("result", zzzs.answer(code, toInt(page), i));
                data.add(q);
            }
            return Web.Response.json(Json.obj("code", "1", "mesg", "成功", "data", data));
        } catch (Refused e) {
            return Web.Response.json(Json.obj("code", "0", "mesg", e.getMessage()));
        }
    }

    /**
     * api/question/nextPage {stringCode, page, anwserInfo: [{num, answers, score}]}：每题一个答案，
     * 单选一个选项字母，多选若干不同字母（以 "," 连接），排序题为全部字母的一种排列。
     */
    private Web.Response zzzsSave(Web.Request r) {
        JsonObject body = r.json();
        try {
            String page = Json.str(body, "page");
            List<JsonObject> questions = zzzs.pageOrFail(page);
            Map<String, String> given = new HashMap<>();
            if (body.has("anwserInfo") && body.get("anwserInfo").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("anwserInfo")) {
                    given.put(Json.str(e.getAsJsonObject(), "num"), Json.str(e.getAsJsonObject(), "answers"));
                }
            }
            List<String> list = new ArrayList<>();
            for (JsonObject q : questions) {
                String no = Json.str(q, "questionNo");
                String answer = given.containsKey(no) ? given.get(no) : "";
                List<String> keys = new ArrayList<>();
                for (JsonElement option : q.getAsJsonArray("anwserInfoList")) {
                    keys.add(Json.str(option.getAsJsonObject(), "answers").split("\\.")[0]);
                }
                List<String> picked = Arrays.asList(answer.split(","));
                String type = Json.str(q, "questionType");
                boolean ok = !answer.isEmpty() && keys.containsAll(picked) && new HashSet<>(picked).size() == picked.size()
                        && ("0".equals(type) ? picked.size() == 1 : !"1".equals(type) || picked.size() == keys.size());
                if (!ok) {
                    throw new Refused(answer.isEmpty() ? "第" + no + "题未作答" : "第" + no + "题答案无效");
                }
                list.add(answer);
            }
            zzzs.save(Json.str(body, "stringCode"), page, list);
            return msg(1, "保存成功", null);
        } catch (Refused e) {
            return msg(0, e.getMessage(), null);
        }
    }

    /**
     * hmtEvaluate/selectHmtQuestionList 表单 {stringCode, position} → code "200"。选择题带已选的 answerId 与其字母
     * answer；朗读题（questionType "1"）的 answer 是要朗读的原文，answerId 为已存的评分，used 为 "1" 表示已作答。
     */
    private Web.Response gatPage(Web.Request r) {
        try {
            String page = r.param("position");
            String code = r.param("stringCode");
            List<JsonObject> questions = gat.pageOrFail(page);
            JsonArray data = new JsonArray();
            for (int i = 0; i < questions.size(); i++) {
                JsonObject q = questions.get(i).deepCopy();
                String saved = gat.answer(code, toInt(page), i);
                q.addProperty("answerId", saved);
                if ("1".equals(Json.str(q, "questionType"))) {
                    q.addProperty("used", saved.isEmpty() ? "0" : "1");
                } else {
                    JsonObject option = option(q, saved);
                    q.addProperty("answer", option == null ? "" : Json.str(option, "optionTitle").substring(0, 1));
                }
                data.add(q);
            }
            return Web.Response.json(Json.obj("code", "200", "msg", "成功", "data", data));
        } catch (Refused e) {
            return Web.Response.json(Json.obj("code", "500", "msg", e.getMessage()));
        }
    }

    /**
     * hmtEvaluate/savePageAnswer 表单 {position, stringCode, answerArr, complete, voice} → code 200。
     * 选择题页 answerArr 为各题所选选项的 id（以 "," 连接）；朗读页只有一题，answerArr 为整段评分。
     */
    private Web.Response gatSave(Web.Request r) {
        try {
            String page = r.param("position");
            List<JsonObject> questions = gat.pageOrFail(page);
            String answerArr = r.param("answerArr");
            List<String> list;
            if (questions.size() == 1 && "1".equals(Json.str(questions.get(0), "questionType"))) {
                if (answerArr.isEmpty() || answerArr.equals("null")) {
                    throw new Refused("请先完成朗读");
                }
                list = new ArrayList<>(Arrays.asList(answerArr));
            } else {
                list = Arrays.asList(answerArr.split(",", -1));
                if (list.size() != questions.size()) {
                    throw new Refused("答案数量与题目不符");
                }
                for (int i = 0; i < list.size(); i++) {
                    if (option(questions.get(i), list.get(i)) == null) {
                        throw new Refused("第" + Json.str(questions.get(i), "questionNo") + "题未作答");
                    }
                }
            }
            gat.save(r.param("stringCode"), page, list);
            return msg(200, "保存成功", null);
        } catch (Refused e) {
            return msg(0, e.getMessage(), null);
        }
    }

    /** 题目 q 中 id 为 id 的选项，没有时为 null。 */
    private static JsonObject option(JsonObject q, String id) {
        for (JsonElement e : q.getAsJsonArray("answerList")) {
            if (!id.isEmpty() && Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------- 综合素质评价：JSON 请求，回复 {code: String, msg, data} ----------

    private static JsonObject zhszReply(String code, String msg, Object data) {
        JsonObject o = Json.obj("code", code, "msg", msg);
        o.add("data", data == null ? null : Json.GSON.toJsonTree(data));
        return o;
    }

    /** appEvaluate/checkStringCodeOne {stringCode} → 有效时 code "200"，否则 "500"。 */
    private Web.Response zhszCheckCode(Web.Request r) {
        String code = Json.str(r.json(), "stringCode").trim();
        if (holder(r.state(), zhsz.type, code) == null) {
            return Web.Response.json(zhszReply("500", "串码不存在或已失效", null));
        }
        return Web.Response.json(zhszReply("200", "成功", Json.obj("stringCode", code)));
    }

    /** appEvaluate/selectQuestionList {stringCode, position} → code "200"，各题带已保存的 answerId。 */
    private Web.Response zhszPage(Web.Request r) {
        JsonObject body = r.json();
        try {
            String page = Json.str(body, "position");
            List<JsonObject> questions = zhsz.pageOrFail(page);
            JsonArray data = new JsonArray();
            for (int i = 0; i < questions.size(); i++) {
                JsonObject q = questions.get(i).deepCopy();
                q.addProperty("answerId", zhsz.answer(Json.str(body, "stringCode"), toInt(page), i));
                data.add(q);
            }
            return Web.Response.json(zhszReply("200", "成功", data));
        } catch (Refused e) {
            return Web.Response.json(zhszReply("500", e.getMessage(), null));
        }
    }

    /**
     * appEvaluate/savePageAnswer {stringCode, position, complete, answerArr}：answerArr 为各题的选项 id，以 "," 连接；
     * 单选（questionType "1"/"2"）一个 id，双选两个不同 id 以 "-" 连接（"3" 必须两个）。
     */
    private Web.Response zhszSave(Web.Request r) {
        JsonObject body = r.json();
        try {
            String page = Json.str(body, "position");
            List<JsonObject> questions = zhsz.pageOrFail(page);
            List<String> list = Arrays.asList(Json.str(body, "answerArr").split(",", -1));
            if (list.size() != questions.size()) {
                throw new Refused("答案数量与题目不符");
            }
            for (int i = 0; i < list.size(); i++) {
                JsonObject q = questions.get(i);
                String type = Json.str(q, "questionType");
                List<String> ids = Arrays.asList(list.get(i).split("-"));
                int most = "1".equals(type) || "2".equals(type) ? 1 : 2;
                int least = "3".equals(type) ? 2 : 1;
                boolean ok = ids.size() >= least && ids.size() <= most && new HashSet<>(ids).size() == ids.size();
                for (String id : ids) {
                    ok = ok && option(q, id) != null;
                }
                if (!ok) {
                    throw new Refused("第" + Json.str(q, "questionNo") + "题答案无效");
                }
            }
            zhsz.save(Json.str(body, "stringCode"), page, list);
            return Web.Response.json(zhszReply("200", "保存成功", null));
        } catch (Refused e) {
            return Web.Response.json(zhszReply("500", e.getMessage(), null));
        }
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

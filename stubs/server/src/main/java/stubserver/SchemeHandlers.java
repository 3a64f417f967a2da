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
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 替代服务器（代替应用的后台服务器）的方案编辑接口，数据为编造的示例数据（schemes.json）：院校、专业、批次，
 * 以及按省份、年份与科类（"1" 文、"2" 理、"new" 新高考）的招生计划（批次线、分数→位次表、各校各批次的最低分、
 * 平均分与计划数；专业的分数为学校最低分加上该专业的分差）。
 * <ul>
 * <li>150 批次；123 按地区/性质/特色/类型/批次查院校并分页（学生的省份与科类，按最低分从高到低）；133 某校某批次的
 * 专业；144 新高考按选考科目与筛选查"院校+专业"。录取概率由学生的高考分数与最低分算出。</li>
 * <li>方案存于 {@link PlanHandlers} 的共用方案存储（类型：初选 "1"、估分 "2"、终稿 "3"、AI "4"、机会点 "5"、
 * 自主 "6"；新高考方案按其 serviceStep）：114/118/116/117/219/151/145 取回，119/120/121/122/208/218/146 保存，
 * 学校与专业按应用送来的顺序保存。机会点与初选方案由老师生成，学生只能修改已有的。</li>
 * </ul>
 */
public final class SchemeHandlers {

    private static final String NEW_GAOKAO = "new";

    private JsonObject data;
    private final List<JsonObject> universities = new ArrayList<>();
    /** data.json 的选考科目字典（name ↔ value）。 */
    private JsonArray subjectDictionary = new JsonArray();

    public void register(StubServer s) {
        data = readData();
        for (JsonElement e : data.getAsJsonArray("universities")) {
            universities.add(e.getAsJsonObject());
        }
        JsonElement subjects = s.state().dataObject("dictionary").get("subject_new");
        if (subjects != null && subjects.isJsonArray()) {
            subjectDictionary = subjects.getAsJsonArray();
        }
        s.code("150", this::batches);
        s.code("123", this::searchUniversities);
        s.code("133", this::specialities);
        s.code("144", this::searchNewGaokao);

        s.code("114", c -> Json.obj("baseStudentOpportunityProgramme",
                load(c, c.str("opportunityProgrammeId"), PlanHandlers.JIHUIDIAN)));
        s.code("118", c -> Json.obj("scheme", load(c, c.str("schemeId"), PlanHandlers.CHUXUAN)));
        s.code("116", c -> Json.obj("scheme", load(c, c.str("schemeId"), PlanHandlers.GUFEN)));
        s.code("117", c -> Json.obj("scheme", load(c, c.str("schemeId"), PlanHandlers.ZHONGGAO)));
        s.code("219", c -> Json.obj("scheme", load(c, c.str("schemeId"), PlanHandlers.AI)));
        s.code("151", c -> Json.obj("scheme", load(c, c.str("schemeId"), PlanHandlers.ZIZHU)));
        s.code("145", this::loadNewGaokao);

        s.code("119", c -> saveExisting(c, c.body, "baseStudentOpportunityProgramme", PlanHandlers.JIHUIDIAN));
        s.code("120", c -> saveExisting(c, c.body, "scheme", PlanHandlers.CHUXUAN));
        s.code("121", c -> save(c, scheme(c), PlanHandlers.GUFEN));
        s.code("122", c -> save(c, scheme(c), PlanHandlers.ZHONGGAO));
        s.code("208", c -> save(c, scheme(c), PlanHandlers.AI));
        s.code("218", c -> save(c, scheme(c), PlanHandlers.ZIZHU));
        s.code("146", this::saveNewGaokao);
    }

    private static JsonObject readData() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/schemes.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver: /stubserver/schemes.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read schemes.json", e);
        }
    }

    // ---------- 学生、计划与院校 ----------

    /** 学生的高考省份（就读学校的省份，没有时为所属省份）。 */
    private static String province(Student s) {
        String p = s.get("schoolProvinceName");
        return p.isEmpty() ? s.get("belongProvinceName") : p;
    }

    /** 学生的科类："1" 文、"2" 理，其它（选考科目）为新高考。 */
    private static String subjectKey(Student s) {
        String t = s.get("subjectType");
        return t.equals("1") || t.equals("2") ? t : NEW_GAOKAO;
    }

    /** 学生省份的招生计划，没有时为 null。 */
    private JsonObject plan(Student s) {
        String province = province(s);
        for (JsonElement e : data.getAsJsonArray("plans")) {
            if (Json.str(e.getAsJsonObject(), "province").equals(province)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject universityByName(String name) {
        for (JsonObject u : universities) {
            if (Json.str(u, "name").equals(name)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject universityByCode(String code) {
        for (JsonObject u : universities) {
            if (Json.str(u, "code").equals(code)) {
                return u;
            }
        }
        return null;
    }

    /** 某校在计划中的 {批次: {科类: [最低分, 平均分, 计划数]}}，没有时为 null。 */
    private static JsonObject schoolPlan(JsonObject plan, JsonObject university) {
        JsonElement e = plan.getAsJsonObject("schools").get(Json.str(university, "id"));
        return e == null ? null : e.getAsJsonObject();
    }

    /** 某校某批次某科类的 [最低分, 平均分, 计划数]；batch 为空时取该校有此科类的第一个批次。没有时为 null。 */
    private JsonArray line(JsonObject schoolPlan, String batch, String key) {
        if (schoolPlan == null) {
            return null;
        }
        for (String b : batch.isEmpty() ? schoolPlan.keySet() : Collections.singleton(batch)) {
            JsonElement byKey = schoolPlan.get(b);
            if (byKey != null && byKey.getAsJsonObject().has(key)) {
                return byKey.getAsJsonObject().getAsJsonArray(key);
            }
        }
        return null;
    }

    /** line 所在的批次（line 由 {@link #line} 取得）。 */
    private static String batchOf(JsonObject schoolPlan, String batch, String key) {
        if (!batch.isEmpty()) {
            return batch;
        }
        for (Map.Entry<String, JsonElement> e : schoolPlan.entrySet()) {
            if (e.getValue().getAsJsonObject().has(key)) {
                return e.getKey();
            }
        }
        return "";
    }

    /** 分数在该省该科类的位次：在位次表的两点间按直线插值。 */
    private static int ranking(JsonObject plan, String key, int score) {
        JsonArray points = plan.getAsJsonObject("ranks").getAsJsonArray(key);
        JsonArray first = points.get(0).getAsJsonArray();
        if (score >= first.get(0).getAsInt()) {
            return first.get(1).getAsInt();
        }
        for (int i = 1; i < points.size(); i++) {
            JsonArray hi = points.get(i - 1).getAsJsonArray();
            JsonArray lo = points.get(i).getAsJsonArray();
            int hiScore = hi.get(0).getAsInt();
            int loScore = lo.get(0).getAsInt();
            if (score >= loScore) {
                return hi.get(1).getAsInt() + (lo.get(1).getAsInt() - hi.get(1).getAsInt()) * (hiScore - score) / (hiScore - loScore);
            }
        }
        return points.get(points.size() - 1).getAsJsonArray().get(1).getAsInt();
    }

    /** 批次线，没有时为 0。 */
    private static int batchLine(JsonObject plan, String key, String batch) {
        JsonElement lines = plan.getAsJsonObject("lines").get(key);
        JsonElement line = lines == null ? null : lines.getAsJsonObject().get(batch);
        return line == null ? 0 : line.getAsInt();
    }

    /** 录取概率（1–99 的整数）：学生分数每高出最低分 1 分加 3；没有分数时为 ""。 */
    private static String rate(Student s, int minScore) {
        try {
            int score = (int) Double.parseDouble(s.get("gaokaoScore"));
            return String.valueOf(Math.max(1, Math.min(99, 50 + 3 * (score - minScore))));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String tags(JsonObject university, String separator) {
        List<String> tags = new ArrayList<>();
        for (JsonElement t : university.getAsJsonArray("tags")) {
            tags.add(t.getAsString());
        }
        return String.join(separator, tags);
    }

    /** 筛选值（逗号分隔，空为不限）。 */
    private static Set<String> filter(Call c, String key) {
        Set<String> values = new HashSet<>();
        for (String v : c.str(key).split(",")) {
            if (!v.trim().isEmpty()) {
                values.add(v.trim());
            }
        }
        return values;
    }

    /** 地区（院校所在省）、性质、类型为所选之一，特色含所选之一。 */
    private static boolean matches(Call c, JsonObject u) {
        Set<String> provinces = filter(c, "provinceName");
        Set<String> natures = filter(c, "schoolNature");
        Set<String> types = filter(c, "universityType");
        Set<String> tags = filter(c, "universityTag");
        if (!provinces.isEmpty() && !provinces.contains(Json.str(u, "province"))
                || !natures.isEmpty() && !natures.contains(Json.str(u, "nature"))
                || !types.isEmpty() && !types.contains(Json.str(u, "type"))) {
            return false;
        }
        if (tags.isEmpty()) {
            return true;
        }
        for (JsonElement t : u.getAsJsonArray("tags")) {
            if (tags.contains(t.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject speciality(JsonObject data, String code) {
        return data.getAsJsonObject("specialities").getAsJsonObject(code);
    }

    /** 专业在专业目录中的序号（1 起），作 specialityId。 */
    private int specialityId(String code) {
        int i = 1;
        for (String c : data.getAsJsonObject("specialities").keySet()) {
            if (c.equals(code)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    // ---------- 150 / 123 / 133 / 144 ----------

    /** 150 批次 → {batchNum}：学生省份该科类有批次线的批次，省份没有计划时为全部批次。 */
    private Object batches(Call c) {
        JsonObject plan = plan(c.student());
        JsonElement lines = plan == null ? null : plan.getAsJsonObject("lines").get(subjectKey(c.student()));
        JsonArray batches = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("batches")) {
            if (lines == null || lines.getAsJsonObject().has(b.getAsString())) {
                batches.add(b);
            }
        }
        return Json.obj("batchNum", batches.size() == 0 ? data.getAsJsonArray("batches") : batches);
    }

    /** 123 院校（{provinceName, schoolNature, universityTag, universityType, batchNum}，head 分页）→ {num, baseUniversityGradeDetailInfos}。 */
    private Object searchUniversities(Call c) {
        Student student = c.student();
        String key = subjectKey(student);
        JsonObject plan = plan(student);
        List<JsonObject> rows = new ArrayList<>();
        if (plan != null && !key.equals(NEW_GAOKAO)) {
            String batch = c.str("batchNum");
            for (JsonObject u : universities) {
                JsonObject schoolPlan = schoolPlan(plan, u);
                JsonArray line = line(schoolPlan, batch, key);
                if (line == null || !matches(c, u)) {
                    continue;
                }
                String b = batchOf(schoolPlan, batch, key);
                int min = line.get(0).getAsInt();
                int avg = line.get(1).getAsInt();
                int control = batchLine(plan, key, b);
                rows.add(Json.obj("id", Json.str(u, "id"), "batchNum", b, "cityName", Json.str(u, "city"),
                        "provinceName", Json.str(u, "province"), "subjectType", key, "universityCode", Json.str(u, "code"),
                        "universityName", Json.str(u, "name"), "remark", "", "remarks", "", "universityRate", rate(student, min),
                        "universityUnique", tags(u, "，"), "logo", "", "schoolNature", Json.str(u, "nature"),
                        "universityType", Json.str(u, "type"), "averageDifference", String.valueOf(avg - control),
                        "averageRanking", String.valueOf(ranking(plan, key, avg)), "averageScore", String.valueOf(avg),
                        "minDifference", String.valueOf(min - control), "minRanking", String.valueOf(ranking(plan, key, min)),
                        "minScore", String.valueOf(min), "planNum", line.get(2).getAsString(), "years", Json.str(plan, "year")));
            }
        }
        rows.sort((a, b) -> Json.integer(b, "minScore", 0) - Json.integer(a, "minScore", 0));
        JsonObject page = c.page(rows);
        JsonArray list = page.getAsJsonArray("list");
        JsonObject pageInfo = Json.obj("pageNo", c.pageNo(), "pageSize", c.pageSize(), "count", rows.size(),
                "lastPage", c.pageNo() * c.pageSize() >= rows.size());
        for (JsonElement e : list) {
            e.getAsJsonObject().add("page", pageInfo);
        }
        return Json.obj("num", String.valueOf(rows.size()), "baseUniversityGradeDetailInfos", list);
    }

    /** 133 某校某批次的专业 {universityName, batchNum} → {basicSpecialityinfos}。 */
    private Object specialities(Call c) {
        Student student = c.student();
        JsonObject u = universityByName(c.str("universityName"));
        if (u == null) {
            throw Call.fail("院校不存在");
        }
        String key = subjectKey(student);
        JsonObject plan = plan(student);
        JsonArray list = new JsonArray();
        JsonObject schoolPlan = plan == null ? null : schoolPlan(plan, u);
        JsonArray line = line(schoolPlan, c.str("batchNum"), key);
        if (line != null) {
            String batch = batchOf(schoolPlan, c.str("batchNum"), key);
            int control = batchLine(plan, key, batch);
            JsonArray majors = u.getAsJsonArray("majors");
            for (int i = 0; i < majors.size(); i++) {
                JsonArray major = majors.get(i).getAsJsonArray();
                String code = major.get(0).getAsString();
                int min = line.get(0).getAsInt() + major.get(1).getAsInt();
                int avg = line.get(1).getAsInt() + major.get(1).getAsInt();
                list.add(Json.obj("id", Json.str(u, "id") + "-" + code, "specialityId", specialityId(code),
                        "provinceName", province(student), "years", Json.str(plan, "year"), "universityCode", Json.str(u, "code"),
                        "universityName", Json.str(u, "name"), "batchNum", batch, "subjectType", key, "specialityCode", code,
                        "specialityName", Json.str(speciality(data, code), "name"),
                        "planNum", String.valueOf(share(line.get(2).getAsInt(), majors.size(), i)),
                        "minScore", String.valueOf(min), "minDifference", String.valueOf(min - control),
                        "minRanking", String.valueOf(ranking(plan, key, min)), "averageScore", String.valueOf(avg),
                        "averageDifference", String.valueOf(avg - control), "averageRanking", String.valueOf(ranking(plan, key, avg)),
                        "specialityRate", rate(student, min), "remark", ""));
            }
        }
        return Json.obj("basicSpecialityinfos", list);
    }

    /** 学校计划数平分给各专业（余数给前面的专业）。 */
    private static int share(int total, int count, int index) {
        return total / count + (index < total % count ? 1 : 0);
    }

    /** 选考科目（名称或字典值，逗号分隔）的名称；没有给出时为学生自己的选考科目。 */
    private Set<String> subjects(Call c) {
        Set<String> chosen = filter(c, "subjectType");
        if (chosen.isEmpty()) {
            chosen.addAll(Arrays.asList(c.student().get("subjectType").split(",")));
            chosen.addAll(Arrays.asList(c.student().get("subjectTypeName").split("/")));
        }
        Set<String> names = new HashSet<>();
        for (JsonElement e : subjectDictionary) {
            JsonObject item = e.getAsJsonObject();
            if (chosen.contains(Json.str(item, "name")) || chosen.contains(Json.str(item, "value"))) {
                names.add(Json.str(item, "name"));
            }
        }
        return names;
    }

    /**
     * 144 新高考"院校+专业"（{provinceName, schoolNature, universityTag, universityType, subjectType}，head 分页）
     * → {page: {list, lastPage}}：专业的选考要求须都在所选（或学生的）科目中；按专业最低分从高到低。
     */
    private Object searchNewGaokao(Call c) {
        Student student = c.student();
        JsonObject plan = plan(student);
        List<JsonObject> rows = new ArrayList<>();
        if (plan != null && subjectKey(student).equals(NEW_GAOKAO)) {
            Set<String> subjects = subjects(c);
            for (JsonObject u : universities) {
                JsonObject schoolPlan = schoolPlan(plan, u);
                JsonArray line = line(schoolPlan, "", NEW_GAOKAO);
                if (line == null || !matches(c, u)) {
                    continue;
                }
                String batch = batchOf(schoolPlan, "", NEW_GAOKAO);
                int control = batchLine(plan, NEW_GAOKAO, batch);
                JsonArray majors = u.getAsJsonArray("majors");
                for (int i = 0; i < majors.size(); i++) {
                    JsonArray major = majors.get(i).getAsJsonArray();
                    String code = major.get(0).getAsString();
                    JsonArray demand = speciality(data, code).getAsJsonArray("demand");
                    boolean allowed = true;
                    for (JsonElement d : demand) {
                        allowed &= subjects.contains(d.getAsString());
                    }
                    if (!allowed) {
                        continue;
                    }
                    int min = line.get(0).getAsInt() + major.get(1).getAsInt();
                    int avg = line.get(1).getAsInt() + major.get(1).getAsInt();
                    JsonObject info = Json.obj("specialityId", String.valueOf(specialityId(code)), "batchNum", batch,
                            "firstSubject", "", "specialityCode", code, "specialityName", Json.str(speciality(data, code), "name"),
                            "specialityRate", rate(student, min), "universityCode", Json.str(u, "code"),
                            "universityName", Json.str(u, "name"), "remark", "", "remarks", "",
                            "averageDifference", String.valueOf(avg - control), "averageRanking", String.valueOf(ranking(plan, NEW_GAOKAO, avg)),
                            "averageScore", String.valueOf(avg), "minDifference", String.valueOf(min - control),
                            "minRanking", String.valueOf(ranking(plan, NEW_GAOKAO, min)), "minScore", String.valueOf(min),
                            "planNum", String.valueOf(share(line.get(2).getAsInt(), majors.size(), i)));
                    for (int d = 0; d < demand.size(); d++) {
                        info.add("subjectDemand" + (d + 1), demand.get(d));
                    }
                    rows.add(Json.obj("id", Json.str(u, "id") + "-" + code, "baseUniversityInfoId", Json.str(u, "id"),
                            "universityLogo", "", "universityType", Json.str(u, "type"), "schoolNature", Json.str(u, "nature"),
                            "provinceName", Json.str(u, "province"), "nationalCharacteristicSpecialty", "",
                            "minScore", String.valueOf(min), "minRanking", String.valueOf(ranking(plan, NEW_GAOKAO, min)),
                            "remark", "", "remarks", "", "basicSpecialityinfo", info));
                }
            }
        }
        rows.sort((a, b) -> Json.integer(b, "minScore", 0) - Json.integer(a, "minScore", 0));
        JsonObject page = c.page(rows);
        page.addProperty("lastPage", c.pageNo() * c.pageSize() >= rows.size());
        return Json.obj("page", page);
    }

    // ---------- 方案：取回与保存（PlanHandlers 的共用存储） ----------

    /** 该学生类型为 type 的方案对象。 */
    private static JsonObject load(Call c, String id, String type) {
        PlanHandlers.Scheme scheme = PlanHandlers.find(c.student(), id);
        if (scheme == null || !scheme.type.equals(type)) {
            throw Call.fail("方案不存在");
        }
        return PlanHandlers.load(c.student(), id);
    }

    private static JsonObject scheme(Call c) {
        JsonElement e = c.body.get("scheme");
        if (e == null || !e.isJsonObject()) {
            throw Call.fail("方案不能为空");
        }
        return e.getAsJsonObject();
    }

    /** 保存学生的方案（新建或替换）：须有一所学校。 */
    private static Object save(Call c, JsonObject scheme, String type) {
        JsonElement schools = scheme.get(scheme.has("schemeNewPlanSpecialityInfos") ? "schemeNewPlanSpecialityInfos" : "schemeUniversityInfo");
        if (schools == null || !schools.isJsonArray() || schools.getAsJsonArray().size() == 0) {
            throw Call.fail("请去添加院校及专业");
        }
        PlanHandlers.save(c.student(), type, scheme);
        c.message("保存成功");
        return null;
    }

    /** 保存老师生成的方案（机会点 119、初选 120）：只能修改已有的。 */
    private static Object saveExisting(Call c, JsonObject body, String key, String type) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonObject()) {
            throw Call.fail("方案不能为空");
        }
        PlanHandlers.Scheme scheme = PlanHandlers.find(c.student(), Json.str(e.getAsJsonObject(), "id"));
        if (scheme == null || !scheme.type.equals(type)) {
            throw Call.fail("方案不存在");
        }
        PlanHandlers.save(c.student(), type, e.getAsJsonObject());
        c.message("保存成功");
        return null;
    }

    /** 146 保存新高考方案 {scheme: {id, serviceStep, founder, schemeNewPlanSpecialityInfos}}：类型即 serviceStep。 */
    private Object saveNewGaokao(Call c) {
        JsonObject scheme = scheme(c);
        String type = Json.str(scheme, "serviceStep");
        if (!type.matches("[12346]")) {
            throw Call.fail("服务阶段错误");
        }
        return save(c, scheme, type);
    }

    /** 145 新高考方案：各条目补上院校的类型、性质、省份、特色与校徽（146 不送这些），概率按学生现在的分数。 */
    private Object loadNewGaokao(Call c) {
        PlanHandlers.Scheme found = PlanHandlers.find(c.student(), c.str("schemeId"));
        JsonObject scheme = found == null || PlanHandlers.JIHUIDIAN.equals(found.type) ? null
                : PlanHandlers.load(c.student(), c.str("schemeId"));
        if (scheme == null || !scheme.has("schemeNewPlanSpecialityInfos")) {
            throw Call.fail("方案不存在");
        }
        for (JsonElement e : scheme.getAsJsonArray("schemeNewPlanSpecialityInfos")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject u = universityByCode(Json.str(item, "universityCode"));
            if (u == null) {
                u = universityByName(Json.str(item, "universityName"));
            }
            if (u != null) {
                item.addProperty("universityType", Json.str(u, "type"));
                item.addProperty("schoolNature", Json.str(u, "nature"));
                item.addProperty("provinceName", Json.str(u, "province"));
                item.addProperty("universityUnique", tags(u, "，"));
                item.addProperty("logo", "");
            }
            JsonElement score = item.get("schemeNewPlanSpecialityScoreInfo");
            int min = score != null && score.isJsonObject() ? Json.integer(score.getAsJsonObject(), "minScore", -1) : -1;
            if (min >= 0) {
                item.addProperty("specialityRate", rate(c.student(), min));
            }
        }
        return Json.obj("scheme", scheme);
    }
}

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
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 替代服务器（代替应用的后台服务器）的"我的"区域接口：收藏（011、207）、成绩（210、211）、在线问答（129）、
 * 资讯（201）。收藏与成绩按学生存于内存，问答对与资讯来自 profile.json 中编造的数据。
 */
public final class ProfileHandlers {

    /** 成绩中各科的字段，每科 0–150。 */
    private static final String[] SUBJECT_KEYS = {"mathScore", "chineseScore", "englishScore", "chemistryScore",
            "physicsScore", "biologyScore", "politicsScore", "historyScore", "geographyScore", "technologyScore"};
    private static final int MAX_SUBJECT_SCORE = 150;

    /** 收藏类型 "1" 学校、"2" 专业 → businessKey → 收藏条目。 */
    private final Map<String, Map<Integer, JsonObject>> collectables = new HashMap<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private JsonObject data;

    /** 学生 id → 收藏类型 → 收藏的 businessKey（先收藏的在前）。 */
    private final Map<Long, Map<String, List<Integer>>> collections = new HashMap<>();
    /** 学生 id → 成绩（先建的在前）。 */
    private final Map<Long, List<JsonObject>> achievements = new HashMap<>();
    private int nextAchievementId = 1;

    public void register(StubServer s) {
        data = load();
        collectables.put("1", byKey(data.getAsJsonArray("universities")));
        collectables.put("2", byKey(data.getAsJsonArray("specialities")));
        for (JsonElement e : data.getAsJsonArray("questions")) {
            questions.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        articles.sort(Comparator.comparing((JsonObject a) -> Json.str(a, "createTime")).reversed());
        s.code("011", this::collect);
        s.code("207", this::collectionList);
        s.code("210", this::saveAchievement);
        s.code("211", this::achievementList);
        s.openCode("129", this::searchQuestions);
        s.openCode("201", this::articleList);
    }

    private static JsonObject load() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/profile.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver: /stubserver/profile.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read profile.json", e);
        }
    }

    private static Map<Integer, JsonObject> byKey(JsonArray items) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : items) {
            map.put(Json.integer(e.getAsJsonObject(), "businessKey", 0), e.getAsJsonObject());
        }
        return map;
    }

    // ---------- 收藏 ----------

    /** 学生的收藏，第一次用到时取 profile.json 中该学生的种子。 */
    private Map<String, List<Integer>> collectionsOf(Student student) {
        Map<String, List<Integer>> map = collections.get(student.id);
        if (map == null) {
            map = new HashMap<>();
            JsonObject seed = data.getAsJsonObject("collections").getAsJsonObject(String.valueOf(student.id));
            for (String type : collectables.keySet()) {
                List<Integer> keys = new ArrayList<>();
                if (seed != null && seed.has(type)) {
                    for (JsonElement k : seed.getAsJsonArray(type)) {
                        keys.add(k.getAsInt());
                    }
                }
                map.put(type, keys);
            }
            collections.put(student.id, map);
        }
        return map;
    }

    private String collectType(Call c) {
        String type = c.str("type");
        if (!collectables.containsKey(type)) {
            throw Call.fail("收藏类型错误");
        }
        return type;
    }

    /** 011 收藏 {type, businessKey, operation}：operation "1" 收藏、"2" 取消收藏。 */
    private Object collect(Call c) {
        String type = collectType(c);
        int key = Json.integer(c.body, "businessKey", 0);
        List<Integer> keys = collectionsOf(c.student()).get(type);
        String operation = c.str("operation");
        if ("1".equals(operation)) {
            if (!collectables.get(type).containsKey(key)) {
                throw Call.fail("收藏的内容不存在");
            }
            if (keys.contains(key)) {
                throw Call.fail("已收藏");
            }
            keys.add(key);
            c.message("收藏成功");
        } else if ("2".equals(operation)) {
            if (!keys.remove(Integer.valueOf(key))) {
                throw Call.fail("未收藏该内容");
            }
            c.message("取消收藏成功");
        } else {
            throw Call.fail("操作类型错误");
        }
        return null;
    }

    /** 207 我的收藏 {type}（分页）→ {page: {list: [学校 {businessKey, universityName, …} 或专业 {businessKey, specialityName, professionType}]}}，新收藏的在前。 */
    private Object collectionList(Call c) {
        String type = collectType(c);
        List<Integer> keys = collectionsOf(c.student()).get(type);
        List<JsonObject> items = new ArrayList<>();
        for (int i = keys.size() - 1; i >= 0; i--) {
            items.add(collectables.get(type).get(keys.get(i)).deepCopy());
        }
        return Json.obj("page", c.page(items));
    }

    // ---------- 成绩 ----------

    private List<JsonObject> achievementsOf(Student student) {
        List<JsonObject> list = achievements.get(student.id);
        if (list == null) {
            list = new ArrayList<>();
            JsonElement seed = data.getAsJsonObject("achievements").get(String.valueOf(student.id));
            if (seed != null) {
                for (JsonElement e : seed.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.addProperty("id", String.valueOf(nextAchievementId++));
                    list.add(a);
                }
            }
            achievements.put(student.id, list);
        }
        return list;
    }

    /** 210 新建或修改成绩 {achievement: {id（修改时）, title, 10 科分数, total, rank}}：各科 0–150，同一学期只建一次。 */
    private Object saveAchievement(Call c) {
        List<JsonObject> list = achievementsOf(c.student());
        JsonObject in = c.body.has("achievement") && c.body.get("achievement").isJsonObject()
                ? c.body.getAsJsonObject("achievement") : new JsonObject();
        String title = Json.str(in, "title").trim();
        if (title.isEmpty()) {
            throw Call.fail("学期不可为空");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("title", title);
        for (String key : SUBJECT_KEYS) {
            int score = Json.integer(in, key, 0);
            if (score < 0 || score > MAX_SUBJECT_SCORE) {
                throw Call.fail("各科分数应在0-" + MAX_SUBJECT_SCORE + "之间");
            }
            saved.addProperty(key, score);
        }
        int total = Json.integer(in, "total", 0);
        int rank = Json.integer(in, "rank", 0);
        if (total < 0 || rank < 0) {
            throw Call.fail("总分和排名不能为负数");
        }
        saved.addProperty("total", total);
        saved.addProperty("rank", rank);

        String id = Json.str(in, "id");
        JsonObject existing = null;
        for (JsonObject a : list) {
            if (!id.isEmpty() && Json.str(a, "id").equals(id)) {
                existing = a;
            } else if (Json.str(a, "title").equals(title)) {
                throw Call.fail("该学期的成绩已存在");
            }
        }
        if (id.isEmpty()) {
            saved.addProperty("id", String.valueOf(nextAchievementId++));
            list.add(saved);
            c.message("新建成功");
        } else {
            if (existing == null) {
                throw Call.fail("成绩不存在");
            }
            saved.addProperty("id", id);
            list.set(list.indexOf(existing), saved);
            c.message("修改成功");
        }
        return null;
    }

    /** 211 我的成绩（分页）→ {page: {list: [{id, title, 10 科分数, total, rank}]}}，新建的在前。 */
    private Object achievementList(Call c) {
        List<JsonObject> list = achievementsOf(c.student());
        List<JsonObject> items = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            items.add(list.get(i).deepCopy());
        }
        return Json.obj("page", c.page(items));
    }

    // ---------- 在线问答 ----------

    /**
     * 129 在线问答 {keyWord}（分页）→ {page: {list: [{problem, answer}]}}：问答对的关键词出现在提问里的、
     * 或问题与提问互相包含的，按命中的关键词数从多到少。
     */
    private Object searchQuestions(Call c) {
        String asked = c.str("keyWord").trim();
        List<JsonObject> hits = new ArrayList<>();
        final Map<JsonObject, Integer> scores = new HashMap<>();
        if (!asked.isEmpty()) {
            for (JsonObject q : questions) {
                String problem = Json.str(q, "problem");
                int score = problem.contains(asked) || asked.contains(problem) ? 100 : 0;
                for (JsonElement k : q.getAsJsonArray("keywords")) {
                    if (asked.contains(k.getAsString())) {
                        score++;
                    }
                }
                if (score > 0) {
                    scores.put(q, score);
                    hits.add(q);
                }
            }
        }
        hits.sort((a, b) -> scores.get(b) - scores.get(a));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject q : hits) {
            items.add(Json.obj("problem", Json.str(q, "problem"), "answer", Json.str(q, "answer")));
        }
        return Json.obj("page", c.page(items));
    }

    // ---------- 资讯 ----------

    /**
     * 201 资讯 {type}（分页）→ {page: {list: [{type, title, createTime, careerPath, content}]}}，新的在前。
     * 请求的 type 是栏目："0" 推荐、"1" 通知类（政策通知）、"2" 新闻类（新闻推荐）、"3" 学习类（高报知识、学习技巧）；
     * 资讯自身的 type 是 "1" 政策通知、"2" 新闻推荐、"3" 高报知识、"4" 学习技巧。
     */
    private Object articleList(Call c) {
        String column = c.str("type");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : articles) {
            String type = Json.str(a, "type");
            boolean in;
            switch (column) {
                case "0":
                    in = a.has("recommend") && a.get("recommend").getAsBoolean();
                    break;
                case "1":
                case "2":
                    in = type.equals(column);
                    break;
                case "3":
                    in = type.equals("3") || type.equals("4");
                    break;
                default:
                    throw Call.fail("资讯类型错误");
            }
            if (in) {
                JsonObject item = a.deepCopy();
                item.remove("recommend");
                items.add(item);
            }
        }
        return Json.obj("page", c.page(items));
    }
}

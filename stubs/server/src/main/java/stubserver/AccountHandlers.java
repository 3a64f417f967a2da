package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * 替代服务器（代替应用的后台服务器）的账号接口：验证码、注册、登录、找回密码、学生资料、地区、字典、
 * 省份服务配置、测评串码、头像上传与 Download。数据为编造的示例数据。
 */
public final class AccountHandlers {

    /** 100 保存资料时从 studentInfo 取的字段（studentId、mobileNo 以 token 的账号为准，isVip、xgbService 不由此改）。 */
    private static final String[] PROFILE_KEYS = {"studentName", "sex", "sexName", "gradeInfo", "belongProvinceId",
            "belongProvinceName", "city", "schoolProvinceId", "schoolProvinceName", "schoolName", "className",
            "gaokaoScore", "rankingNo", "parentsName", "nations", "nationString", "subjectType", "subjectTypeName",
            "subject_selected"};

    /** 地区的根（全国）id：一级地区（省）的父 id。 */
    private static final String REGION_ROOT = "1";

    /** 平铺的地区：{id, fId, regionName, level}。 */
    private final List<JsonObject> regions = new ArrayList<>();

    public void register(StubServer s) {
        flattenRegions(s.state().data("regions"), REGION_ROOT, 1);
        s.openCode("001", this::login);
        s.openCode("002", this::sendCode);
        s.openCode("003", this::checkCode);
        s.openCode("004", this::registerStudent);
        s.openCode("102", this::resetPassword);
        s.code("100", this::saveProfile);
        s.code("101", this::regions);
        s.code("128", this::dictionary);
        s.code("132", this::serviceConfig);
        s.code("134", this::testCode);
        s.code("209", this::uploadAvatar);
        s.code("213", c -> Json.obj("student", c.student().userCopy()));
        s.path(StubServer.PORT_MAIN, "/Download", this::download);
    }

    private void flattenRegions(JsonArray items, String parentId, int level) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String id = Json.str(item, "id");
            regions.add(Json.obj("id", id, "fId", parentId, "regionName", Json.str(item, "name"), "level", String.valueOf(level)));
            if (item.has("children")) {
                flattenRegions(item.getAsJsonArray("children"), id, level + 1);
            }
        }
    }

    /** 001 登录 {loginName, password} → {tokenId, user, wangxiaoJsonObject}。 */
    private Object login(Call c) {
        Student student = c.state().studentByMobile(c.str("loginName"));
        if (student == null) {
            throw Call.fail("该手机号未注册");
        }
        if (!student.password.equals(c.str("password"))) {
            throw Call.fail("密码错误");
        }
        c.message("登录成功");
        return Json.obj("tokenId", c.state().newToken(student), "user", student.userCopy(),
                "wangxiaoJsonObject", new JsonObject());
    }

    /** 002 发送验证码 {mobile, type}：type "1" 注册（号码须未注册），"2" 找回密码（号码须已注册）。 */
    private Object sendCode(Call c) {
        String mobile = c.str("mobile");
        String type = c.str("type");
        checkMobile(mobile);
        boolean registered = c.state().studentByMobile(mobile) != null;
        if ("1".equals(type)) {
            if (registered) {
                throw Call.fail("该手机号已注册");
            }
        } else if ("2".equals(type)) {
            if (!registered) {
                throw Call.fail("该手机号未注册");
            }
        } else {
            throw Call.fail("验证码类型错误");
        }
        c.state().sendCode(mobile, type);
        c.message("验证码已发送");
        return null;
    }

    /** 003 校验验证码 {mobile, code}（不作废，随后的 004/102 还要用）。 */
    private Object checkCode(Call c) {
        String error = c.state().checkCode(c.str("mobile"), c.str("code"), null);
        if (error != null) {
            throw Call.fail(error);
        }
        c.message("验证码正确");
        return null;
    }

    /** 004 注册 {code, mobileNo, studentName, password}：一个手机号只能注册一次。 */
    private Object registerStudent(Call c) {
        String mobile = c.str("mobileNo");
        checkMobile(mobile);
        if (c.state().studentByMobile(mobile) != null) {
            throw Call.fail("该手机号已注册");
        }
        String error = c.state().checkCode(mobile, c.str("code"), "1");
        if (error != null) {
            throw Call.fail(error);
        }
        String name = c.str("studentName").trim();
        if (name.isEmpty()) {
            throw Call.fail("用户名不可为空");
        }
        String password = c.str("password");
        checkPassword(password);
        c.state().useCode(mobile);
        c.state().addStudent(mobile, password, name);
        c.message("注册成功");
        return null;
    }

    /** 102 重设密码 {mobileNo, password, code}。 */
    private Object resetPassword(Call c) {
        String mobile = c.str("mobileNo");
        Student student = c.state().studentByMobile(mobile);
        if (student == null) {
            throw Call.fail("该手机号未注册");
        }
        String error = c.state().checkCode(mobile, c.str("code"), "2");
        if (error != null) {
            throw Call.fail(error);
        }
        String password = c.str("password");
        checkPassword(password);
        c.state().useCode(mobile);
        student.password = password;
        c.message("密码修改成功");
        return null;
    }

    /** 100 保存资料 {studentInfo}：修改已有的分数每天限 3 次（scoreUpdateNum 为当天剩余次数）。 */
    private Object saveProfile(Call c) {
        Student student = c.student();
        JsonObject info = c.body.has("studentInfo") && c.body.get("studentInfo").isJsonObject()
                ? c.body.getAsJsonObject("studentInfo") : new JsonObject();
        refreshScoreChanges(student);
        String oldScore = student.get("gaokaoScore");
        String newScore = Json.str(info, "gaokaoScore");
        boolean scoreChanged = info.has("gaokaoScore") && !oldScore.isEmpty() && !oldScore.equals(newScore);
        int left = Integer.parseInt(student.get("scoreUpdateNum"));
        if (scoreChanged && left <= 0) {
            throw Call.fail("今日分数修改已达到上限");
        }
        for (String key : PROFILE_KEYS) {
            if (info.has(key) && info.get(key).isJsonPrimitive()) {
                if (key.equals("studentName") && Json.str(info, key).trim().isEmpty()) {
                    continue;
                }
                student.set(key, Json.str(info, key));
            }
        }
        if (scoreChanged) {
            student.set("scoreUpdateNum", String.valueOf(left - 1));
        }
        c.message("保存成功");
        return null;
    }

    private static void refreshScoreChanges(Student student) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!today.equals(student.scoreDay)) {
            student.scoreDay = today;
            student.set("scoreUpdateNum", String.valueOf(Student.SCORE_CHANGES_PER_DAY));
        }
    }

    /** 101 地区 {fId, level} → {cnRegionList: [{id, fId, regionName, level}]}。 */
    private Object regions(Call c) {
        String parent = c.body.has("fId") ? c.str("fId") : c.body.has("FId") ? c.str("FId") : c.str("fid");
        String level = c.str("level");
        JsonArray list = new JsonArray();
        for (JsonObject region : regions) {
            if (Json.str(region, "fId").equals(parent) && (level.isEmpty() || Json.str(region, "level").equals(level))) {
                list.add(region);
            }
        }
        return Json.obj("cnRegionList", list);
    }

    /** 128 字典项 {type} → {dictionaryItems: [{name, value}]}。 */
    private Object dictionary(Call c) {
        JsonElement items = c.state().dataObject("dictionary").get(c.str("type"));
        return Json.obj("dictionaryItems", items == null ? new JsonArray() : items);
    }

    /** 132 省份的服务配置 {provinceId} → {configServiceCondition}；没有配置的省份各字段为空。 */
    private Object serviceConfig(Call c) {
        JsonElement config = c.state().dataObject("serviceConfigs").get(c.str("provinceId"));
        if (config == null) {
            config = Json.obj("serviceType", "", "universityCountForFinalPlan", 0, "specialityCountForFinalPlan", 0,
                    "universityCountForEstimatePlan", 0, "specialityCountForEstimatePlan", 0, "beginDate", "", "endDate", "");
        }
        return Json.obj("configServiceCondition", config);
    }

    /** 134 学生某类测评的串码 {type} → {code, sysStudentInfo}；没有串码时 code 为 ""。 */
    private Object testCode(Call c) {
        Student student = c.student();
        String code = student.testCodes.get(c.str("type"));
        return Json.obj("code", code == null ? "" : code, "sysStudentInfo", student.userCopy());
    }

    /** 209 上传头像 {logoUrl: Base64 图片, photoType} → {logoUrl: 文件 path}。 */
    private Object uploadAvatar(Call c) {
        Student student = c.student();
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(c.str("logoUrl"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw Call.fail("图片数据错误");
        }
        String type = c.str("photoType").toLowerCase();
        String path = c.state().putFile("avatar/" + student.id, type.matches("[a-z0-9]{1,5}") ? type : "jpg", bytes);
        student.set("avatar", path);
        c.message("上传成功");
        return Json.obj("logoUrl", path);
    }

    /** GET Download?path=… 取回上传的文件。 */
    private Web.Response download(Web.Request request) {
        String path = request.param("path");
        byte[] bytes = path.isEmpty() ? null : request.state().file(path);
        if (bytes == null) {
            return Web.Response.notFound("no file " + path);
        }
        String lower = path.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        return Web.Response.bytes(bytes, type);
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw Call.fail("手机号格式不正确");
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw Call.fail("密码长度应为6-20位");
        }
    }
}

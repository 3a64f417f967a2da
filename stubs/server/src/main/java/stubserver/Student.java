package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 替代服务器（代替应用的后台服务器）中的一名学生账号（编造的数据）。
 * {@link #user} 是 001/213 返回的用户对象（应用的 Service_001Response.ResponseBody.UserBean）。
 */
public final class Student {

    /** 新账号的用户对象里先有的字段（值为 ""）；isVip 固定 "0"、xgbService 固定 ""：服务器从不改它们。 */
    static final String[] USER_KEYS = {"studentName", "sex", "sexName", "gradeInfo", "belongProvinceId",
            "belongProvinceName", "city", "schoolProvinceId", "schoolProvinceName", "schoolName", "className",
            "gaokaoScore", "rankingNo", "parentsName", "nations", "nationString", "subjectType", "subjectTypeName",
            "subject_selected", "sysStringCode"};

    /** 每天可修改分数的次数。 */
    static final int SCORE_CHANGES_PER_DAY = 3;

    public final long id;
    public String password;
    /** 用户对象：studentId、mobileNo、studentName、各资料字段、avatar、isVip、xgbService、scoreUpdateNum 等。 */
    public final JsonObject user;
    /** 134：测评类型 → 该学生的测评串码（没有即为空）。 */
    public final Map<String, String> testCodes = new HashMap<>();
    /** scoreUpdateNum 所属的日期（yyyy-MM-dd）。 */
    String scoreDay = "";

    Student(long id, String mobileNo, String password, JsonObject user) {
        this.id = id;
        this.password = password;
        this.user = user;
        for (String key : USER_KEYS) {
            if (!user.has(key)) {
                user.addProperty(key, "");
            }
        }
        user.addProperty("studentId", String.valueOf(id));
        user.addProperty("mobileNo", mobileNo);
        user.addProperty("isVip", "0");
        user.addProperty("xgbService", "");
        user.addProperty("isReport1", "0");
        user.addProperty("scoreUpdateNum", String.valueOf(SCORE_CHANGES_PER_DAY));
    }

    public String mobileNo() {
        return get("mobileNo");
    }

    /** 用户对象中的字符串字段，缺少时为 ""。 */
    public String get(String key) {
        return Json.str(user, key);
    }

    public void set(String key, String value) {
        user.addProperty(key, value);
    }

    /** 用户对象的副本（回复用）。 */
    public JsonObject userCopy() {
        return user.deepCopy();
    }
}

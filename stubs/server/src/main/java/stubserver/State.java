package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 替代服务器（代替应用的后台服务器）的内存状态：学生、token、发出的短信验证码、上传的文件，
 * 以及 data.json 中编造的种子数据（{@link #data(String)}）。各处理在 StubServer 的锁内调用，无需再加锁。
 */
public final class State {

    /** 验证码有效期。 */
    static final long CODE_VALID_MS = 10 * 60 * 1000L;

    private final JsonObject data;
    private final Map<Long, Student> students = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long nextStudentId = 10001;
    private int nextFileId = 1;

    private static final class SmsCode {
        String code;
        String type;
        long sentAt;
    }

    private State(JsonObject data) {
        this.data = data;
        for (JsonElement e : data("students")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject user = seed.getAsJsonObject("user").deepCopy();
            long id = Long.parseLong(Json.str(user, "studentId"));
            students.put(id, new Student(id, Json.str(user, "mobileNo"), Json.str(seed, "password"), user));
            nextStudentId = Math.max(nextStudentId, id + 1);
        }
    }

    static State load() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver: /stubserver/data.json is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new State(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read data.json", e);
        }
    }

    /** data.json 的整个对象。 */
    public JsonObject data() {
        return data;
    }

    /** data.json 中名为 key 的数组，缺少时为空数组。 */
    public JsonArray data(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** data.json 中名为 key 的对象，缺少时为空对象。 */
    public JsonObject dataObject(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---------- 学生与 token ----------

    public Collection<Student> students() {
        return students.values();
    }

    public Student student(long id) {
        return students.get(id);
    }

    public Student studentByMobile(String mobileNo) {
        for (Student s : students.values()) {
            if (s.mobileNo().equals(mobileNo)) {
                return s;
            }
        }
        return null;
    }

    public Student addStudent(String mobileNo, String password, String studentName) {
        JsonObject user = new JsonObject();
        user.addProperty("studentName", studentName);
        Student s = new Student(nextStudentId++, mobileNo, password, user);
        students.put(s.id, s);
        return s;
    }

    /** 为学生发一个新 token（旧 token 仍有效）。 */
    public String newToken(Student s) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s.id);
        return token;
    }

    /** token 对应的学生，没有时为 null。 */
    public Student studentOfToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : students.get(id);
    }

    // ---------- 短信验证码（短信服务是替身：发出的码打印到 System.out 并留存） ----------

    /** 给手机号"发送"一个 6 位验证码（type "1" 注册，"2" 找回密码），覆盖此前的码。 */
    public String sendCode(String mobile, String type) {
        SmsCode sms = new SmsCode();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.type = type;
        sms.sentAt = System.currentTimeMillis();
        smsCodes.put(mobile, sms);
        System.out.println("[stubserver] SMS to " + mobile + ": 验证码 " + sms.code + " (type " + type + ")");
        return sms.code;
    }

    /** 验证码不对时的提示，对时为 null。type 为 null 时不看类型。 */
    public String checkCode(String mobile, String code, String type) {
        SmsCode sms = smsCodes.get(mobile);
        if (sms == null || code == null || !sms.code.equals(code) || (type != null && !type.equals(sms.type))) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() - sms.sentAt > CODE_VALID_MS) {
            return "验证码已过期";
        }
        return null;
    }

    /** 验证码用过后作废。 */
    public void useCode(String mobile) {
        smsCodes.remove(mobile);
    }

    /** 最近发给该手机号且还未用过的验证码（测试读取"短信"用），没有时为 null。 */
    public String lastCode(String mobile) {
        SmsCode sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    // ---------- 文件（由 Download?path= 取回） ----------

    /** 存一个文件，返回它的 path，如 "upload/avatar/10001/1.jpg"。 */
    public String putFile(String dir, String extension, byte[] bytes) {
        String path = "upload/" + dir + "/" + (nextFileId++) + "." + extension;
        files.put(path, bytes);
        return path;
    }

    /** path 的文件；没有上传过时取 class path 上 /stubserver/files/ 下随服务器附带的文件；都没有时为 null。 */
    public byte[] file(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        byte[] bytes = files.get(p);
        if (bytes == null && !p.contains("..")) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/files/" + p)) {
                bytes = in == null ? null : StubServer.readAll(in);
            } catch (IOException e) {
                bytes = null;
            }
        }
        return bytes;
    }
}

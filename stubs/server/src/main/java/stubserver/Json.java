package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** 替代服务器（代替应用的后台服务器）用的 JSON 小工具。 */
public final class Json {

    public static final Gson GSON = new Gson();

    private Json() {
    }

    /** o.key 的字符串值（数字也按字符串取），缺少、null 或非基本值时为 ""。 */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** o.key 的整数值，缺少或不是数字时为 fallback。 */
    public static int integer(JsonObject o, String key, int fallback) {
        try {
            String s = str(o, key);
            return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** 由键值对构成对象：obj("a", 1, "b", "x")；值经 Gson 转换。 */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add(String.valueOf(keysAndValues[i]), v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    public static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}

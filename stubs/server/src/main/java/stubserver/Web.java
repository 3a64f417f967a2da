package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** 替代服务器（代替应用的后台服务器）上普通路径的请求与回复。 */
public final class Web {

    private Web() {
    }

    public static final class Request {
        public final int port;
        public final String method;
        /** 重复斜杠已合并的路径，如 "/Download"。 */
        public final String path;
        public final Headers headers;
        public final byte[] body;
        /** URL 查询参数（已解码）。 */
        public final Map<String, String> query;
        private final State state;

        Request(State state, int port, String path, HttpExchange exchange, byte[] body) {
            this.state = state;
            this.port = port;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.headers = exchange.getRequestHeaders();
            this.body = body;
            this.query = decodeForm(exchange.getRequestURI().getRawQuery());
        }

        /** 服务器的内存状态。 */
        public State state() {
            return state;
        }

        public String contentType() {
            String type = headers.getFirst("Content-Type");
            return type == null ? "" : type;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** 请求体按 JSON 对象解析；为空时是空对象。 */
        public JsonObject json() {
            String text = text().trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** 表单请求体（application/x-www-form-urlencoded）的参数。 */
        public Map<String, String> form() {
            return contentType().startsWith("application/x-www-form-urlencoded") ? decodeForm(text()) : new LinkedHashMap<String, String>();
        }

        /** 查询参数或表单参数，缺少时为 ""。 */
        public String param(String name) {
            String v = query.get(name);
            if (v == null) {
                v = form().get(name);
            }
            return v == null ? "" : v;
        }

        /** multipart/form-data 请求体的各部分，按 name。 */
        public Map<String, Part> parts() {
            Map<String, Part> parts = new LinkedHashMap<>();
            int b = contentType().indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String boundary = contentType().substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0 || start > body.length) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd > 0 && headerEnd < next) {
                    String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                    Part part = new Part();
                    part.name = headerValue(partHeaders, "name");
                    part.filename = headerValue(partHeaders, "filename");
                    part.bytes = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                    parts.put(part.name, part);
                }
                pos = next;
            }
            return parts;
        }
    }

    public static final class Part {
        public String name;
        /** 文件名，普通字段为 ""。 */
        public String filename;
        public byte[] bytes;

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] bytes;

        public Response(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        /** 200，对象经 Gson 转成 JSON。 */
        public static Response json(Object o) {
            return new Response(200, "application/json; charset=utf-8", Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response html(String html) {
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Response bytes(byte[] bytes, String contentType) {
            return new Response(200, contentType, bytes);
        }

        public static Response notFound(String text) {
            return text(404, text);
        }
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(pair, "");
            }
        }
        return map;
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) {
            return "";
        }
        int start = i + key.length() + 4;
        int end = headers.indexOf('"', start);
        return end < 0 ? "" : headers.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

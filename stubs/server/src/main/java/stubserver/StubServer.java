package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 替代服务器：代替应用所连的各个后台服务器（ReaderApi、NewReaderApi 中的地址：dispatcher 分发接口与 Download、
 * 视频/课程 api、测评服务器的 .aspx/.ashx 与 api 路径）。数据为编造的示例数据（data.json），状态只存于内存。
 * <p>
 * 在 127.0.0.1（或系统属性 bnyc.server.host 给出的本机地址）上监听代码中各地址的端口。应用在
 * bnyc.server.host 有值时把各服务器主机换成该地址（net/ServerAddress）。
 * <p>
 * 各区域的处理类（如 AccountHandlers）在 {@link #registerAll()} 中登记：
 * {@link #code} / {@link #openCode} 登记 dispatcher 接口号，{@link #path} 登记某端口上的普通路径。
 */
public final class StubServer {

    /** dispatcher 与 Download（ReaderApi.IP、ip_net_duankou）。 */
    public static final int PORT_MAIN = 8087;
    /** 测评服务器 .aspx/.ashx（ReaderApi.HttpNum_cp、MainHttp_web）。 */
    public static final int PORT_CP = 8084;
    /** 港澳台测评（HttpNum_GANGAOTAI）。 */
    public static final int PORT_GANGAOTAI = 8881;
    /** 综合素质评价（HttpNum_ZHSZ）。 */
    public static final int PORT_ZHSZ = 8880;
    /** 自主招生（HttpNum_ZZZS）。 */
    public static final int PORT_ZZZS = 9999;
    /** 测评 Java 服务（IP_CP_JAVA）。 */
    public static final int PORT_CP_JAVA = 8668;
    /** Java 服务（JAVA_IP）。 */
    public static final int PORT_JAVA = 8081;
    /** 视频 api（HttpNum_Video）与 H5 页面主机。 */
    public static final int PORT_WEB = 80;

    public static final int[] PORTS = {PORT_MAIN, PORT_CP, PORT_GANGAOTAI, PORT_ZHSZ, PORT_ZZZS, PORT_CP_JAVA, PORT_JAVA, PORT_WEB};

    /** 应用用来替换服务器主机的系统属性（与 net/ServerAddress 相同）。 */
    public static final String HOST_PROPERTY = "bnyc.server.host";

    /** dispatcher 接口的处理：返回回复的 body（null 即 {}），拒绝时抛出 {@link Call.Fail}。 */
    public interface Code {
        Object handle(Call call) throws Exception;
    }

    /** 普通路径的处理。 */
    public interface Path {
        Web.Response handle(Web.Request request) throws Exception;
    }

    /** 各区域的处理类；新区域在这里加一行。 */
    private void registerAll() {
        new AccountHandlers().register(this);
        new VideoHandlers().register(this);
        new StartHandlers().register(this);
        new ProfileHandlers().register(this);
        new PlanHandlers().register(this);
        new SchemeHandlers().register(this);
        new TestHandlers().register(this);
    }

    private static StubServer running;

    private final String host;
    private final State state;
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Boolean> codeNeedsToken = new HashMap<>();
    private final Map<Integer, Map<String, Path>> paths = new HashMap<>();
    private final List<Integer> boundPorts = new ArrayList<>();
    private ExecutorService pool;

    private StubServer(String host) {
        this.host = host;
        this.state = State.load();
        path(PORT_MAIN, "/dispatcher", this::dispatch);
        registerAll();
    }

    /** 启动（已在运行则返回运行中的那个）。 */
    public static synchronized StubServer start() {
        if (running == null) {
            String host = System.getProperty(HOST_PROPERTY);
            StubServer server = new StubServer(host == null || host.isEmpty() ? "127.0.0.1" : host);
            server.bind();
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println("[stubserver] running on " + server.host + " ports " + server.boundPorts
                + "; run the app with -D" + HOST_PROPERTY + "=" + server.host);
        Thread.currentThread().join();
    }

    public State state() {
        return state;
    }

    public String host() {
        return host;
    }

    /** 登记需要 tokenId 的 dispatcher 接口：缺少或无效的 token 在调用处理之前就被拒绝。 */
    public void code(String interfaceCode, Code handler) {
        codes.put(interfaceCode, handler);
        codeNeedsToken.put(interfaceCode, true);
    }

    /** 登记不带 tokenId 的 dispatcher 接口（如登录、注册）；带了有效 token 时 call.student() 仍可用。 */
    public void openCode(String interfaceCode, Code handler) {
        codes.put(interfaceCode, handler);
        codeNeedsToken.put(interfaceCode, false);
    }

    /**
     * 登记端口上的普通路径，如 path(PORT_WEB, "/api/course/list", h)。以 "/*" 结尾的路径按前缀匹配。
     * 请求路径中重复的斜杠视为一个（应用的 Download 地址是 "//Download"）。
     */
    public void path(int port, String path, Path handler) {
        Map<String, Path> map = paths.get(port);
        if (map == null) {
            map = new LinkedHashMap<>();
            paths.put(port, map);
        }
        map.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /**
     * 每个端口由一个前端套接字接收，再转给只在内部端口上监听的 HttpServer。前端把请求行里以 "//" 开头的路径
     * 改成 "/"：应用的 Download 地址是 "http://…:8087//Download?path=…"，而 JDK HttpServer 会把 "//Download"
     * 当成主机名，找不到处理。每个连接只送一个请求（Connection: close）。
     */
    private void bind() {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        for (int port : PORTS) {
            ServerSocket front;
            try {
                front = new ServerSocket();
                front.setReuseAddress(true);
                front.bind(new InetSocketAddress(host, port));
            } catch (IOException e) {
                if (port >= 1024) {
                    throw new IllegalStateException("stubserver: cannot bind " + host + ":" + port, e);
                }
                System.out.println("[stubserver] cannot bind " + host + ":" + port + " (" + e + "), skipped");
                continue;
            }
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(host, 0), 0);
                server.createContext("/", exchange -> serve(port, exchange));
                server.setExecutor(pool);
                server.start();
                int inner = server.getAddress().getPort();
                pool.execute(() -> accept(front, inner));
                boundPorts.add(port);
            } catch (IOException e) {
                throw new IllegalStateException("stubserver: cannot start the server for port " + port, e);
            }
        }
    }

    private void accept(ServerSocket front, int inner) {
        while (true) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client, inner));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client, int inner) {
        try (Socket c = client; Socket backend = new Socket(host, inner)) {
            InputStream in = c.getInputStream();
            StringBuilder line = new StringBuilder();
            int b;
            while ((b = in.read()) >= 0 && b != '\n') {
                line.append((char) b);
            }
            String[] parts = line.toString().trim().split(" ");
            if (parts.length == 3 && parts[1].startsWith("//")) {
                parts[1] = parts[1].replaceFirst("^/+", "/");
            }
            OutputStream out = backend.getOutputStream();
            out.write((String.join(" ", parts) + "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            pool.execute(() -> copy(in, out));
            copy(backend.getInputStream(), c.getOutputStream());
        } catch (IOException e) {
            // 客户端或内部连接断开：本连接结束
        }
    }

    private static void copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // 连接已关闭
        }
    }

    private void serve(int port, HttpExchange exchange) throws IOException {
        Web.Response response;
        try {
            String uriPath = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Path handler = find(port, uriPath);
            if (handler == null) {
                System.out.println("[stubserver] no handler: " + exchange.getRequestMethod() + " :" + port + uriPath);
                response = Web.Response.notFound("no handler for " + uriPath);
            } else {
                Web.Request request = new Web.Request(state, port, uriPath, exchange, readAll(exchange.getRequestBody()));
                synchronized (state) {
                    response = handler.handle(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Web.Response.text(500, "server error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(response.status, response.bytes.length == 0 ? -1 : response.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.bytes);
        }
    }

    private Path find(int port, String uriPath) {
        Map<String, Path> map = paths.get(port);
        if (map == null) {
            return null;
        }
        Path exact = map.get(uriPath);
        if (exact != null) {
            return exact;
        }
        Path best = null;
        int bestLength = -1;
        for (Map.Entry<String, Path> e : map.entrySet()) {
            String key = e.getKey();
            if (key.endsWith("/*")) {
                String prefix = key.substring(0, key.length() - 1);
                if (uriPath.startsWith(prefix) && prefix.length() > bestLength) {
                    best = e.getValue();
                    bestLength = prefix.length();
                }
            }
        }
        return best;
    }

    /** POST dispatcher：{head:{interfaceCode, tokenId, uuid, pageNo, pageSize}, body} → {head:{status, errorMessage}, body}。 */
    private Web.Response dispatch(Web.Request request) {
        JsonObject head;
        JsonObject body;
        try {
            JsonObject envelope = request.json();
            head = envelope.has("head") && envelope.get("head").isJsonObject() ? envelope.getAsJsonObject("head") : new JsonObject();
            body = envelope.has("body") && envelope.get("body").isJsonObject() ? envelope.getAsJsonObject("body") : new JsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return Web.Response.json(reply(Call.FAILED, "请求格式错误", null));
        }
        String interfaceCode = Json.str(head, "interfaceCode");
        Code handler = codes.get(interfaceCode);
        if (handler == null) {
            System.out.println("[stubserver] unknown interfaceCode " + interfaceCode);
            return Web.Response.json(reply(Call.FAILED, "接口不存在: " + interfaceCode, null));
        }
        Student student = state.studentOfToken(Json.str(head, "tokenId"));
        if (student == null && codeNeedsToken.get(interfaceCode)) {
            return Web.Response.json(reply(Call.FAILED, "登录已失效，请重新登录", null));
        }
        Call call = new Call(this, interfaceCode, head, body, student);
        try {
            Object result = handler.handle(call);
            return Web.Response.json(reply(Call.OK, call.message, result));
        } catch (Call.Fail fail) {
            return Web.Response.json(reply(Call.FAILED, fail.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            return Web.Response.json(reply(Call.FAILED, "服务器异常", null));
        }
    }

    private static JsonObject reply(int status, String errorMessage, Object body) {
        JsonObject head = new JsonObject();
        head.addProperty("status", status);
        head.addProperty("errorMessage", errorMessage);
        JsonObject reply = new JsonObject();
        reply.add("head", head);
        JsonElement bodyJson = body == null ? new JsonObject() : Json.GSON.toJsonTree(body);
        reply.add("body", bodyJson);
        return reply;
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

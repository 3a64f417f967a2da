package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 替代服务器（代替应用的后台服务器）中应用启动与首页的接口：221 首页轮播图。数据为编造的示例数据（start.json），
 * 轮播图片随服务器附带（files/start/），由 Download 取回。
 */
public final class StartHandlers {

    private JsonArray banners = new JsonArray();

    public void register(StubServer s) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/start.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver: /stubserver/start.json is not on the class path");
            }
            banners = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("banners");
        } catch (IOException e) {
            throw new IllegalStateException("stubserver: cannot read start.json", e);
        }
        s.code("221", c -> banners(c.server()));
    }

    /** 221 首页轮播图 → {list: [{url, informationInfo, title}]}；url 是图片的完整 Download 地址。 */
    private Object banners(StubServer server) {
        JsonArray list = new JsonArray();
        for (JsonElement e : banners) {
            JsonObject banner = e.getAsJsonObject();
            String url = "http://" + server.host() + ":" + StubServer.PORT_MAIN + "//Download?path=" + Json.str(banner, "image");
            list.add(Json.obj("url", url, "informationInfo", Json.str(banner, "informationInfo"),
                    "title", Json.str(banner, "title")));
        }
        return Json.obj("list", list);
    }
}

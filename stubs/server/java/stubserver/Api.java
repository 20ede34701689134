// Stand-in of the app's backend: its endpoints, each computing its answer from the request and the state.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Api {

    private final StubServer server;
    /** The state, seeded from seed.json and changed by the requests. */
    public final JSONObject data;

    Api(StubServer server) {
        this.server = server;
        try (InputStream in = Api.class.getResourceAsStream("seed.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            case "auction/getbeginimg.json":
                return beginImage();
            default:
                return null;
        }
    }

    static JSONObject reply(int code, String msg, Object result) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("result", result);
        return reply;
    }

    /** A path of the seed data (an image or a page) as the URL this server serves it under. */
    String link(String path) {
        return path == null || path.isEmpty() ? "" : server.url() + path;
    }

    /** The start image: its URL, the seconds to show it and the link it opens, or an empty image. */
    private JSONObject beginImage() {
        JSONObject begin = data.getJSONObject("beginImage");
        JSONObject result = new JSONObject();
        result.put("ImgUrl", link(begin.getString("ImgUrl")));
        result.put("Sec", begin.getIntValue("Sec"));
        result.put("Url", link(begin.getString("Url")));
        return reply(1, "成功", result);
    }
}

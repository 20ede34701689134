// Stand-in of the app's backend (no part of the app): speaks its protocol on loopback, keeps its state in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StubServer {

    /** The setting that points the app's util.ApiConfig at a server. */
    public static final String BASE_URL_PROPERTY = "lemihou.baseUrl";

    private static StubServer shared;

    private final HttpServer http;
    public final Api api;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new Api(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** One server for the whole JVM: the app reads its base URL once. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BASE_URL_PROPERTY, shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url() + " (set -D" + BASE_URL_PROPERTY + "=" + server.url() + ")");
    }

    /** A request as the app sent it: the decrypted fields (case-insensitive names) and the uploaded files. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("img/")) {
                byte[] uploaded = api.uploads.get(path);
                send(exchange, 200, "image/png", uploaded != null ? uploaded : path.startsWith("img/qrcode/") ? promotionCode(path) : placeholderImage(path));
                return;
            }
            if ("GET".equals(exchange.getRequestMethod())) {
                // The web pages the app opens (agreement, notes, links): a plain page naming its path, or a round's product page.
                String page = api.lottery.productPage(path);
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body>" + (page == null ? "<h1>" + path + "</h1>" : page) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(path);
            Map<String, String> form = new HashMap<>();
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), form, request.files);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String key = form.get("key");
            String info = form.get("info");
            if (key == null || info == null) {
                send(exchange, 400, "text/plain", "key and info are required".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!info.isEmpty()) {
                JSONObject params = JSON.parseObject(decrypt(key, info));
                for (String name : params.keySet()) {
                    request.fields.put(name, params.getString(name));
                }
            }
            JSONObject reply = api.handle(request);
            if (reply == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject envelope = new JSONObject();
            envelope.put("key", key);
            envelope.put("info", encrypt(key, reply.toJSONString()));
            send(exchange, 200, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // A request that does not decrypt, or a fault in a handler, is refused.
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart body into its text fields and its file parts (by the part's name). */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The server's own side of the app's cipher: AES/ECB/PKCS5 keyed by the 16 ASCII bytes of key, Base64 text. */
    public static String encrypt(String key, String plain) {
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String key, String text) {
        return new String(crypt(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("cipher: " + e.getMessage(), e);
        }
    }

    /** A fresh 16-character key, as the app makes them. */
    public static String newKey() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
    }

    /** A promotion code, img/qrcode/<invite code>.png: a QR code of the registration link that carries the invite code. */
    private byte[] promotionCode(String path) throws IOException {
        String link = url() + "share/register?YQCode=" + path.substring("img/qrcode/".length(), path.length() - ".png".length());
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, code.get(x, y) ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A plain placeholder image for every image URL the server hands out: one solid colour from its name. */
    private static byte[] placeholderImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

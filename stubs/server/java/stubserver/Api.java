// Stand-in of the app's backend: its endpoints, each computing its answer from the request and the state.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Api {

    private final StubServer server;
    /** The state, seeded from seed.json and changed by the requests. */
    public final JSONObject data;
    /** The accounts by ID: the user object the app stores, plus the server's own fields, whose names begin with "_". */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** The SMS codes issued, by phone and message type ("13800000000/0"). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Every change of a balance: {UserID, Kind, Amount, Remark, CreateDate}. */
    public final JSONArray amountRecords = new JSONArray();
    /** The images the app uploaded (avatars, review photos), by the img/ path that serves them. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;
    /** The areas of endpoints, each keeping its own part of the state; they reach each other through these. */
    public final Accounts accounts;
    final Lottery lottery;
    final Prizes prizes;
    final Mall mall;
    final Merchants merchants;
    final Wallet wallet;
    final UserCentre userCentre;
    private final List<Endpoints> areas;

    Api(StubServer server) {
        this.server = server;
        data = load("seed.json");
        areas = Arrays.asList(accounts = new Accounts(this), lottery = new Lottery(this), prizes = new Prizes(this),
                mall = new Mall(this), merchants = new Merchants(this), wallet = new Wallet(this), userCentre = new UserCentre(this));
    }

    /** A JSON file of the seed data, beside this class. */
    static JSONObject load(String name) {
        try (InputStream in = Api.class.getResourceAsStream(name)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONObject handle(StubServer.Request request) {
        if ("auction/getbeginimg.json".equals(request.path)) {
            return beginImage();
        }
        for (Endpoints area : areas) {
            JSONObject reply = area.handle(request);
            if (reply != null) {
                return reply;
            }
        }
        return null;
    }

    static JSONObject reply(int code, String msg, Object result) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("result", result);
        return reply;
    }

    static JSONObject ok(Object result) {
        return reply(1, "成功", result);
    }

    /** The answer to a request whose token names no account, or an old one. */
    static JSONObject expired() {
        return reply(-98, "登录已过期，请重新登录", null);
    }

    /** A path of the seed data (an image or a page) as the URL this server serves it under. */
    String link(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? String.valueOf(path == null ? "" : path) : server.url() + path;
    }

    /** The account whose current token the request carries, or null. */
    JSONObject user(StubServer.Request request) {
        String token = request.get("Token");
        for (JSONObject user : users.values()) {
            if (!token.isEmpty() && token.equals(user.getString("Token"))) {
                return user;
            }
        }
        return null;
    }

    /** The account with this phone, or null. */
    JSONObject userByPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (phone.equals(user.getString("Phone"))) {
                return user;
            }
        }
        return null;
    }

    /** The user object as the app receives it: the account without the server's own fields. */
    static JSONObject profile(JSONObject user) {
        JSONObject profile = new JSONObject(new LinkedHashMap<String, Object>());
        for (Map.Entry<String, Object> field : user.entrySet()) {
            if (!field.getKey().startsWith("_")) {
                profile.put(field.getKey(), field.getValue());
            }
        }
        return profile;
    }

    /** Issues a six-digit SMS code for a phone and message type, and logs it as the SMS would carry it. */
    public String sendSms(String phone, String msgType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + msgType, code);
        System.out.println("[stub server] SMS to " + phone + " (type " + msgType + "): " + code);
        return code;
    }

    /** Whether the code is the one last issued to the phone for that message type. */
    boolean checkSms(String phone, String msgType, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone + "/" + msgType));
    }

    /** 1 when the pay password is right, 0 when the user has none, -1 when it is wrong. */
    static int checkPayPass(JSONObject user, String password) {
        String payPass = user.getString("_PayPass");
        if (payPass == null || payPass.isEmpty()) {
            return 0;
        }
        return payPass.equals(password) ? 1 : -1;
    }

    /** Moves an amount into (or, negative, out of) the user's balance of that name, and records it; spending pays the inviter's commission. The record. */
    public JSONObject changeBalance(JSONObject user, String balance, double amount, String kind, String remark) {
        user.put(balance, Math.round((user.getDoubleValue(balance) + amount) * 100) / 100.0);
        JSONObject record = new JSONObject(new LinkedHashMap<String, Object>());
        record.put("UserID", user.getString("ID"));
        record.put("Balance", balance);
        record.put("Kind", kind);
        record.put("Amount", amount);
        record.put("Remark", remark);
        record.put("CreateDate", now());
        amountRecords.add(record);
        if ("RenvoRiaAmount".equals(balance) && amount < 0) {
            wallet.payCommission(user, -amount);
        }
        return record;
    }

    /** One page of a list, by the request's PageIndex (from 1) and PageSize (20 when not sent). */
    static <T> List<T> page(List<T> items, StubServer.Request request) {
        int size = Math.max(1, request.getInt("PageSize", 20));
        int from = (Math.max(1, request.getInt("PageIndex", 1)) - 1) * size;
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    /** A moment as the app reads times, "yyyy-MM-dd HH:mm:ss". */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The moment of such a time. */
    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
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

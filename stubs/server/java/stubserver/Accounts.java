// Stand-in of the app's backend: accounts, SMS codes, log in (by phone or by a bound WeChat/QQ account), sessions, the app's version.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.UUID;

public class Accounts extends Endpoints {

    /** The server's settings: whether registration asks for an invite code, the app's current version. */
    public final JSONObject settings = Api.load("accounts.json");

    Accounts(Api api) {
        super(api);
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            case "user/sendmsg.json":
                return sendMessage(request);
            case "user/register.json":
                return register(request);
            case "user/login.json":
                return login(request);
            case "usercenter/getuserinfo.json":
                return userInfo(request);
            case "user/getdisplaycode.json":
                return Api.ok(settings.getString("displayCode"));
            case "user/forgetpass.json":
                return forgetPassword(request);
            case "user/getversion.json":
                return version();
            default:
                return null;
        }
    }

    private JSONObject sendMessage(StubServer.Request request) {
        String phone = request.get("phone");
        if (!phone.matches("1\\d{10}")) {
            return Api.reply(0, "手机号格式不正确", null);
        }
        api.sendSms(phone, request.get("msgtype"));
        return Api.reply(1, "验证码已发送", null);
    }

    /**
     * A new account from a phone, its SMS code and a password; with a WeChat (PlatformType 1) or QQ (2) uid, that account
     * is bound to it, or with PhoneType 1 to the existing account of the phone and password.
     */
    private JSONObject register(StubServer.Request request) {
        String phone = request.get("phone");
        String platform = request.get("PlatformType");
        JSONObject user = api.userByPhone(phone);
        if ("1".equals(request.get("PhoneType"))) {
            if (user == null || !request.get("PassWord").equals(user.getString("_PassWord"))) {
                return Api.reply(0, "账号或密码错误", null);
            }
            bind(user, platform, request.get("uid"));
            return Api.reply(1, "绑定成功", startSession(user));
        }
        if (user != null) {
            return Api.reply(0, "该手机号已注册", null);
        }
        if (!api.checkSms(phone, "0", request.get("PhoneCode"))) {
            return Api.reply(0, "验证码错误", null);
        }
        if (request.get("PassWord").length() < 6) {
            return Api.reply(0, "密码至少6位", null);
        }
        user = newUser(phone, request.get("PassWord"));
        user.put("_Inviter", request.get("YQCode"));
        if (bind(user, platform, request.get("uid"))) {
            user.put("NickName", request.get("nickname"));
            user.put("ImgUrl", request.get("imgurl"));
            user.put("Sex", request.get("sex"));
            return Api.reply(1, "绑定成功", startSession(user));
        }
        JSONObject result = new JSONObject();
        result.put("IsFirst", 1);
        result.put("FirstImgUrl", api.link(api.data.getString("firstImage")));
        return Api.reply(1, "注册成功", result);
    }

    /** Binds the WeChat (1) or QQ (2) uid to the account, so that it logs in by it; false for a phone registration. */
    private static boolean bind(JSONObject user, String platform, String uid) {
        String field = "1".equals(platform) ? "Weixin" : "2".equals(platform) ? "QQ" : null;
        if (field == null || uid.isEmpty()) {
            return false;
        }
        user.put("_" + field + "ID", uid);
        user.put("IsBind" + field, "1");
        return true;
    }

    public JSONObject newUser(String phone, String password) {
        JSONObject user = new JSONObject(new LinkedHashMap<String, Object>());
        String id = api.nextId();
        user.put("ID", id);
        user.put("Token", "");
        user.put("ImgUrl", "");
        user.put("Phone", phone);
        user.put("NickName", phone.substring(0, 3) + "****" + phone.substring(7));
        user.put("Sex", "2");
        user.put("BornDate", "");
        user.put("IDCard", "");
        user.put("IsBindQQ", "0");
        user.put("IsBindWeiBo", "0");
        user.put("IsBindWeixin", "0");
        user.put("IsSetPass", password.isEmpty() ? "0" : "1");
        user.put("IsSetPayPass", "0");
        user.put("IsBandBankCard", 0);
        user.put("RenvoRiaAmount", 0.0);
        user.put("TuBiAmount", 0.0);
        user.put("ZhAmount", 0.0);
        user.put("InComeAmount", 0.0);
        user.put("ServicePhone", api.data.getString("servicePhone"));
        user.put("_PassWord", password);
        user.put("_YQCode", "YQ" + id);
        user.put("_CreateDate", Api.now());
        api.users.put(id, user);
        return user;
    }

    /** Logs in by phone and password (or the phone's SMS code, type 1), or by a bound WeChat (LoginType 1) or QQ (2) uid; each log in makes a new token. */
    private JSONObject login(StubServer.Request request) {
        String loginType = request.get("LoginType");
        if ("1".equals(loginType) || "2".equals(loginType)) {
            String field = "1".equals(loginType) ? "_WeixinID" : "_QQID";
            for (JSONObject user : api.users.values()) {
                if (request.get("LoginID").equals(user.getString(field))) {
                    return Api.reply(1, "登录成功", startSession(user));
                }
            }
            return Api.reply(0, "该账号尚未绑定手机号", null);
        }
        JSONObject user = api.userByPhone(request.get("LoginID"));
        String password = request.get("PassWord");
        boolean known = user != null && (password.isEmpty()
                ? api.checkSms(user.getString("Phone"), "1", request.get("PhoneCode"))
                : password.equals(user.getString("_PassWord")));
        if (!known) {
            return Api.reply(0, "账号或密码错误", null);
        }
        return Api.reply(1, "登录成功", startSession(user));
    }

    /** A new login password by the phone's SMS code (type 2). */
    private JSONObject forgetPassword(StubServer.Request request) {
        JSONObject user = api.userByPhone(request.get("phone"));
        if (user == null) {
            return Api.reply(0, "该手机号未注册", null);
        }
        if (!api.checkSms(user.getString("Phone"), "2", request.get("YzCode"))) {
            return Api.reply(0, "验证码错误", null);
        }
        if (request.get("NewPass").length() < 6) {
            return Api.reply(0, "密码至少6位", null);
        }
        user.put("_PassWord", request.get("NewPass"));
        user.put("IsSetPass", "1");
        return Api.reply(1, "密码已重置", null);
    }

    /** The app's current version and where to download it. */
    private JSONObject version() {
        JSONObject version = new JSONObject();
        version.put("Version", settings.getString("version"));
        version.put("Url", api.link(settings.getString("downloadUrl")));
        return Api.ok(version);
    }

    /** A new token for the account, which ends its earlier session; the user object the app stores. */
    public JSONObject startSession(JSONObject user) {
        user.put("Token", UUID.randomUUID().toString().replace("-", ""));
        return Api.profile(user);
    }

    private JSONObject userInfo(StubServer.Request request) {
        JSONObject user = api.user(request);
        return user == null ? Api.expired() : Api.ok(Api.profile(user));
    }
}

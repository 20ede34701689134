// Stand-in of the app's backend: accounts, SMS codes, log in and sessions.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.UUID;

public class Accounts extends Endpoints {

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

    /** A new account from a phone, its SMS code and a password. */
    private JSONObject register(StubServer.Request request) {
        String phone = request.get("phone");
        if (api.userByPhone(phone) != null) {
            return Api.reply(0, "该手机号已注册", null);
        }
        if (!api.checkSms(phone, "0", request.get("PhoneCode"))) {
            return Api.reply(0, "验证码错误", null);
        }
        if (request.get("PassWord").length() < 6) {
            return Api.reply(0, "密码至少6位", null);
        }
        JSONObject user = newUser(phone, request.get("PassWord"));
        user.put("_Inviter", request.get("YQCode"));
        JSONObject result = new JSONObject();
        result.put("IsFirst", 1);
        result.put("FirstImgUrl", api.link(api.data.getString("firstImage")));
        return Api.reply(1, "注册成功", result);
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
        api.users.put(id, user);
        return user;
    }

    /** Logs in by phone and password (or the phone's SMS code, type 1); each log in makes a new token. */
    private JSONObject login(StubServer.Request request) {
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

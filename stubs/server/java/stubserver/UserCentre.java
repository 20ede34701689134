// Stand-in of the app's backend: the user centre: profile, passwords, avatar, addresses, messages.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UserCentre extends Endpoints {

    private static final Set<String> PATHS = new HashSet<>(Arrays.asList("usercenter/getmsgcnt.json",
            "usercenter/setpay_pass.json", "usercenter/setpaypass.json", "usercenter/findpaypass.json",
            "usercenter/uploaduserimg.json", "usercenter/updatenick.json", "usercenter/updatesex.json",
            "usercenter/updatebirth.json", "usercenter/updateidcard.json", "usercenter/updatepass.json",
            "usercenter/setloginpass.json", "usercenter/getshlist.json", "usercenter/addaddress.json",
            "usercenter/deladdr.json", "usercenter/getmsg.json", "usercenter/getmsgdetail.json"));
    /** The delivery addresses and the messages of each account, by its ID. */
    private final Map<String, List<JSONObject>> addresses = new HashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    /** The notices every account finds among its messages. */
    private final JSONArray notices;

    UserCentre(Api api) {
        super(api);
        notices = Api.load("usercentre.json").getJSONArray("notices");
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        if (!PATHS.contains(request.path)) {
            return null;
        }
        JSONObject user = api.user(request);
        return user == null ? Api.expired() : handle(request, user);
    }

    private JSONObject handle(StubServer.Request request, JSONObject user) {
        switch (request.path) {
            case "usercenter/getmsgcnt.json":
                return Api.ok(messages(user).stream().filter(message -> "0".equals(message.getString("IsRead"))).count());
            case "usercenter/setpay_pass.json":
                return setPayPass(user, api.checkSms(user.getString("Phone"), "4", request.get("yzcode")), request);
            case "usercenter/findpaypass.json":
                return setPayPass(user, api.checkSms(user.getString("Phone"), "3", request.get("phonecode")), request);
            case "usercenter/setpaypass.json":
                return changePayPass(user, request);
            case "usercenter/uploaduserimg.json":
                return uploadAvatar(user, request.files.get("Imghead"));
            case "usercenter/updatenick.json":
                return update(user, "NickName", request.get("nickname").trim(), !request.get("nickname").trim().isEmpty(), "昵称不能为空");
            case "usercenter/updatesex.json":
                return update(user, "Sex", request.get("sex"), request.get("sex").matches("[01]"), "请选择性别");
            case "usercenter/updatebirth.json":
                return update(user, "BornDate", request.get("BirthDate"), isPastDate(request.get("BirthDate")), "出生日期不正确");
            case "usercenter/updateidcard.json":
                return update(user, "IDCard", request.get("IDCard").toUpperCase(), request.get("IDCard").matches("\\d{17}[\\dXx]"), "请输入真实的身份证号码");
            case "usercenter/updatepass.json":
                return changeLoginPass(user, request);
            case "usercenter/setloginpass.json":
                return setLoginPass(user, request);
            case "usercenter/getshlist.json":
                return Api.ok(addresses(user));
            case "usercenter/addaddress.json":
                return saveAddress(user, request);
            case "usercenter/deladdr.json":
                return addresses(user).removeIf(address -> address.getString("ID").equals(request.get("AddressID")))
                        ? Api.reply(1, "删除成功", null) : Api.reply(0, "收货地址不存在", null);
            case "usercenter/getmsg.json":
                return Api.ok(Api.page(messages(user), request));
            default:
                return messageDetail(user, request.get("MsgID"));
        }
    }

    /** The pay password set with the SMS code the user was sent: the first one, or a new one when it is forgotten. */
    private JSONObject setPayPass(JSONObject user, boolean codeRight, StubServer.Request request) {
        if (!codeRight) {
            return Api.reply(0, "验证码错误", null);
        }
        return newPayPass(user, request.get("NewPass"), request.get("ConfirmNewPass"));
    }

    private JSONObject changePayPass(JSONObject user, StubServer.Request request) {
        switch (Api.checkPayPass(user, request.get("OldPass"))) {
            case 0:
                return Api.reply(0, "您还未设置支付密码", null);
            case -1:
                return Api.reply(0, "原支付密码错误", null);
            default:
                return newPayPass(user, request.get("NewPass"), request.get("ConfirmNewPass"));
        }
    }

    private JSONObject newPayPass(JSONObject user, String password, String confirmation) {
        if (!password.matches("\\d{6}")) {
            return Api.reply(0, "支付密码为6位数字", null);
        }
        if (!password.equals(confirmation)) {
            return Api.reply(0, "两次输入的密码不一致", null);
        }
        user.put("_PayPass", password);
        user.put("IsSetPayPass", "1");
        return Api.reply(1, "支付密码设置成功", null);
    }

    private JSONObject changeLoginPass(JSONObject user, StubServer.Request request) {
        if (!request.get("OldPass").equals(user.getString("_PassWord"))) {
            return Api.reply(0, "原密码错误", null);
        }
        return newLoginPass(user, request.get("NewPass"), request.get("ConfirmNewPass"));
    }

    private JSONObject setLoginPass(JSONObject user, StubServer.Request request) {
        if ("1".equals(user.getString("IsSetPass"))) {
            return Api.reply(0, "您已设置过登录密码", null);
        }
        return newLoginPass(user, request.get("NewPass"), request.get("ConfirmNewPass"));
    }

    private JSONObject newLoginPass(JSONObject user, String password, String confirmation) {
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            return Api.reply(0, "密码为6-16位字母或数字", null);
        }
        if (!password.equals(confirmation)) {
            return Api.reply(0, "两次输入新密码不一致", null);
        }
        user.put("_PassWord", password);
        user.put("IsSetPass", "1");
        return Api.reply(1, "登录密码设置成功", null);
    }

    /** Keeps the image and makes its URL the user's avatar. */
    private JSONObject uploadAvatar(JSONObject user, byte[] image) {
        if (image == null || image.length == 0) {
            return Api.reply(0, "请选择头像图片", null);
        }
        String path = "img/avatar/" + user.getString("ID") + "-" + api.nextId() + ".jpg";
        api.uploads.put(path, image);
        user.put("ImgUrl", api.link(path));
        return Api.reply(1, "头像上传成功", user.getString("ImgUrl"));
    }

    private static JSONObject update(JSONObject user, String field, String value, boolean valid, String refusal) {
        if (!valid) {
            return Api.reply(0, refusal, null);
        }
        user.put(field, value);
        return Api.reply(1, "修改成功", null);
    }

    private static boolean isPastDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(date).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** A new address (ID "") or a change of one of the user's; one default address at most. */
    private JSONObject saveAddress(JSONObject user, StubServer.Request request) {
        if (request.get("UserName").trim().isEmpty()) {
            return Api.reply(0, "请输入收货人姓名", null);
        }
        if (!request.get("Phone").matches("1\\d{10}")) {
            return Api.reply(0, "请输入正确的手机号码", null);
        }
        for (String field : new String[]{"Province", "City", "Area", "Address"}) {
            if (request.get(field).trim().isEmpty()) {
                return Api.reply(0, "请填写完整的收货地址", null);
            }
        }
        String id = request.get("ID");
        JSONObject address = null;
        for (JSONObject each : addresses(user)) {
            address = each.getString("ID").equals(id) ? each : address;
        }
        if (address == null && !id.isEmpty()) {
            return Api.reply(0, "收货地址不存在", null);
        }
        if (address == null) {
            address = new JSONObject(new LinkedHashMap<String, Object>());
            address.put("ID", api.nextId());
            addresses(user).add(address);
        }
        for (String field : new String[]{"UserName", "Phone", "Province", "City", "Area", "Address"}) {
            address.put(field, request.get(field).trim());
        }
        boolean isDefault = "1".equals(request.get("IsDefault")) || addresses(user).size() == 1;
        for (JSONObject each : addresses(user)) {
            each.put("IsDefault", each == address ? (isDefault ? 1 : 0) : isDefault ? 0 : each.getIntValue("IsDefault"));
        }
        return Api.reply(1, id.isEmpty() ? "收货地址添加成功" : "收货地址修改成功", null);
    }

    /** One of the user's messages, which is read from now on. */
    private JSONObject messageDetail(JSONObject user, String id) {
        for (JSONObject message : messages(user)) {
            if (message.getString("ID").equals(id)) {
                message.put("IsRead", "1");
                return Api.ok(message);
            }
        }
        return Api.reply(0, "消息不存在", null);
    }

    /** The user's delivery addresses: {ID, UserName, Phone, Province, City, Area, Address, IsDefault}. */
    List<JSONObject> addresses(JSONObject user) {
        return addresses.computeIfAbsent(user.getString("ID"), id -> new ArrayList<>());
    }

    /** A new unread message for the user: msgType "0" plain, "1" a prize (tableId its round), "2" a shipping (tableId its waybill). */
    void addMessage(JSONObject user, String title, String content, String msgType, String tableId) {
        JSONObject message = new JSONObject(new LinkedHashMap<String, Object>());
        message.put("ID", api.nextId());
        message.put("UserID", user.getString("ID"));
        message.put("MsgTitle", title);
        message.put("MsgContent", content);
        message.put("MsgType", msgType);
        message.put("TableID", tableId);
        message.put("MsgT", "0");
        message.put("IsRead", "0");
        message.put("CreateDate", Api.now());
        messages(user).add(0, message);
    }

    /** The user's messages, newest first; an account begins with the notices. */
    private List<JSONObject> messages(JSONObject user) {
        String id = user.getString("ID");
        if (!messages.containsKey(id)) {
            messages.put(id, new ArrayList<>());
            for (int i = 0; i < notices.size(); i++) {
                addMessage(user, notices.getJSONObject(i).getString("MsgTitle"), notices.getJSONObject(i).getString("MsgContent"), "0", "");
            }
        }
        return messages.get(id);
    }
}

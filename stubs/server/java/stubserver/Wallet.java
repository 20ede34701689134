// Stand-in of the app's backend: the wallet: balances, records, fans, bank card, withdrawals, points.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Wallet extends Endpoints {

    private static final List<String> PATHS = Arrays.asList("usercenter/getrechargeinfo.json", "auctionusers/paybyamount.json",
            "usercenter/getuseramountdetail.json", "usercenter/gettxamount.json", "usercenter/getmyfanslist.json",
            "usercenter/getFansamountlist.json", "usercenter/getmyincomedetaillist.json", "usercenter/validpaypass.json",
            "usercenter/getbankaddr.json", "usercenter/getbanklist.json", "usercenter/bandcard.json", "usercenter/getbankinfo.json",
            "usercenter/unbindcard.json", "usercenter/tx.json", "usercenter/getqrcode.json", "usercenter/getmypointlist.json");
    /** The balances the wallet's history shows; distribution income (InComeAmount) and points (_Point) have their own. */
    private static final List<String> WALLET_BALANCES = Arrays.asList("RenvoRiaAmount", "TuBiAmount", "ZhAmount");

    /** wallet.json: the recharge banner, the payment merchants, the commission rate, withdrawal fee and minimum, the banks. */
    private final JSONObject seed = Api.load("wallet.json");
    /** The bound bank card of each user, by user ID. */
    private final Map<String, JSONObject> cards = new HashMap<>();

    Wallet(Api api) {
        super(api);
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        if (!PATHS.contains(request.path)) {
            return null;
        }
        JSONObject user = api.user(request);
        if (user == null) {
            return Api.expired();
        }
        switch (request.path) {
            case "usercenter/getrechargeinfo.json":
                JSONObject info = new JSONObject();
                info.put("ImgUrl", api.link(seed.getString("rechargeImage")));
                return Api.ok(info);
            case "auctionusers/paybyamount.json":
                return recharge(request, user);
            case "usercenter/getuseramountdetail.json":
                return amountDetail(request, user);
            case "usercenter/gettxamount.json":
                JSONObject income = new JSONObject();
                income.put("InComeAmount", money(user.getDoubleValue("InComeAmount")));
                income.put("Desc", "粉丝每消费1乐币，您可获得" + seed.getBigDecimal("commissionRate") + "乐币收益");
                return Api.ok(income);
            case "usercenter/getmyfanslist.json":
                return fans(request, user);
            case "usercenter/getFansamountlist.json":
                return fanIncome(request, user);
            case "usercenter/getmyincomedetaillist.json":
                return incomeDetail(request, user);
            case "usercenter/validpaypass.json":
                JSONObject wrong = payPassError(user, request.get("paypass"));
                return wrong != null ? wrong : Api.reply(1, "验证成功", null);
            case "usercenter/getbankaddr.json":
                return bankOfNumber(request.get("banknum"));
            case "usercenter/getbanklist.json":
                List<JSONObject> banks = new ArrayList<>();
                for (int i = 0; i < seed.getJSONArray("banks").size(); i++) {
                    banks.add(bankItem(seed.getJSONArray("banks").getJSONObject(i)));
                }
                return Api.ok(banks);
            case "usercenter/bandcard.json":
                return bindCard(request, user);
            case "usercenter/getbankinfo.json":
                return bankInfo(user);
            case "usercenter/unbindcard.json":
                return unbindCard(request, user);
            case "usercenter/tx.json":
                return withdraw(request, user);
            case "usercenter/getqrcode.json":
                return Api.ok(api.link("img/qrcode/" + user.getString("_YQCode") + ".png"));
            default: // usercenter/getmypointlist.json
                return points(request, user);
        }
    }

    /** A recharge order for the chosen channel: Alipay's signed order string, or WeChat's signed payment request. */
    private JSONObject recharge(StubServer.Request request, JSONObject user) {
        double amount = number(request.get("Amount"));
        if (!(amount > 0)) {
            return Api.reply(0, "请输入正确的充值金额", null);
        }
        String orderId = api.nextId();
        JSONObject result = new JSONObject();
        if ("1".equals(request.get("PayType"))) {
            JSONObject alipay = seed.getJSONObject("alipay");
            String order = "app_id=" + alipay.getString("appId") + "&out_trade_no=" + orderId + "&subject=乐币充值&total_amount="
                    + money(amount) + "&passback_params=" + user.getString("ID");
            result.put("Sign", order + "&sign=" + md5(order + alipay.getString("key")));
        } else if ("0".equals(request.get("PayType"))) {
            JSONObject weixin = seed.getJSONObject("weixin");
            result.put("appid", weixin.getString("appId"));
            result.put("partnerid", weixin.getString("partnerId"));
            result.put("prepayid", "wx" + orderId);
            result.put("noncestr", md5(orderId + System.nanoTime()).substring(0, 16));
            result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.put("sign", md5("appid=" + result.get("appid") + "&noncestr=" + result.get("noncestr") + "&package=Sign=WXPay&partnerid="
                    + result.get("partnerid") + "&prepayid=" + result.get("prepayid") + "&timestamp=" + result.get("timestamp")
                    + "&key=" + weixin.getString("key")).toUpperCase());
        } else {
            return Api.reply(0, "不支持的支付方式", null);
        }
        return Api.reply(1, "订单已生成", result);
    }

    /** The wallet's records, newest first: IsType 0 spending, 2 top-ups, 3 returns and rebates. */
    private JSONObject amountDetail(StubServer.Request request, JSONObject user) {
        String type = request.get("IsType");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : records(user)) {
            double amount = record.getDoubleValue("Amount");
            boolean topUp = "充值".equals(record.getString("Kind"));
            if (WALLET_BALANCES.contains(record.getString("Balance"))
                    && ("0".equals(type) ? amount < 0 : "2".equals(type) ? topUp : "3".equals(type) && amount > 0 && !topUp)) {
                JSONObject item = new JSONObject();
                item.put("Name", title(record));
                item.put("Date", record.getString("CreateDate"));
                item.put("Amount", signed(amount));
                item.put("SerialNo", record.getString("SerialNo"));
                list.add(item);
            }
        }
        return Api.ok(Api.page(list, request));
    }

    /** The accounts registered with the user's invite code, each with the income it brought. */
    private JSONObject fans(StubServer.Request request, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject fan : api.users.values()) {
            if (isFan(user, fan)) {
                double total = 0;
                for (JSONObject record : incomeFrom(user, fan)) {
                    total += record.getDoubleValue("Amount");
                }
                JSONObject item = fanItem(fan);
                item.put("CreateDate", fan.getString("_CreateDate"));
                item.put("Desc", "累计贡献收益" + money(total));
                list.add(item);
            }
        }
        return Api.ok(Api.page(list, request));
    }

    /** The income one fan brought, record by record. */
    private JSONObject fanIncome(StubServer.Request request, JSONObject user) {
        JSONObject fan = api.users.get(request.get("UserID"));
        if (fan == null || !isFan(user, fan)) {
            return Api.reply(0, "该用户不是您的粉丝", null);
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : incomeFrom(user, fan)) {
            JSONObject item = fanItem(fan);
            item.put("CreateDate", record.getString("CreateDate"));
            item.put("Desc", record.getString("Remark") + "，收益" + signed(record.getDoubleValue("Amount")));
            list.add(item);
        }
        return Api.ok(Api.page(list, request));
    }

    /** The distribution income records: FxType 0 the commissions, 1 the withdrawals. */
    private JSONObject incomeDetail(StubServer.Request request, JSONObject user) {
        boolean withdrawals = "1".equals(request.get("FxType"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : records(user)) {
            double amount = record.getDoubleValue("Amount");
            if ("InComeAmount".equals(record.getString("Balance")) && (withdrawals ? amount < 0 : amount > 0)) {
                JSONObject item = new JSONObject();
                item.put("Desc", title(record));
                item.put("CreateDate", record.getString("CreateDate"));
                item.put("InComeAmount", signed(amount));
                list.add(item);
            }
        }
        return Api.ok(Api.page(list, request));
    }

    /** The bank that issued a card number, known by the number's first digits. */
    private JSONObject bankOfNumber(String number) {
        JSONObject bank = bank(number, null, null);
        if (bank != null) {
            return Api.ok(bank.getString("BankName"));
        }
        for (Map.Entry<String, Object> bin : seed.getJSONObject("unsupportedBins").entrySet()) {
            if (number.startsWith(bin.getKey())) {
                return Api.ok(bin.getValue());
            }
        }
        return Api.reply(0, "无法识别该卡号所属银行", null);
    }

    private JSONObject bindCard(StubServer.Request request, JSONObject user) {
        String number = request.get("BankCardNum");
        JSONObject bank = bank(null, request.get("BankNo"), request.get("BankName"));
        if (cards.containsKey(user.getString("ID"))) {
            return Api.reply(0, "您已绑定银行卡", null);
        } else if (request.get("Name").trim().isEmpty()) {
            return Api.reply(0, "请填写持卡人姓名", null);
        } else if (!number.matches("\\d{16,19}")) {
            return Api.reply(0, "银行卡号格式不正确", null);
        } else if (bank == null) {
            return Api.reply(0, "暂不支持该银行", null);
        }
        JSONObject card = new JSONObject();
        card.put("ID", api.nextId());
        card.put("BankName", bank.getString("BankName"));
        card.put("BankCardType", seed.getString("cardType"));
        card.put("BankNum", number);
        card.put("LogoUrl", api.link(bank.getString("ImgUrl")));
        card.put("Name", request.get("Name").trim());
        cards.put(user.getString("ID"), card);
        user.put("IsBandBankCard", 1);
        return Api.reply(1, "绑定成功", null);
    }

    /** The bound card with what can be withdrawn to it: the income balance, the fee and the minimum. */
    private JSONObject bankInfo(JSONObject user) {
        JSONObject card = cards.get(user.getString("ID"));
        if (card == null) {
            return Api.reply(0, "请先绑定银行卡", null);
        }
        JSONObject result = (JSONObject) card.clone();
        result.put("Amount", money(user.getDoubleValue("InComeAmount")));
        result.put("Fee", money(seed.getDoubleValue("fee")));
        result.put("FeeName", seed.getString("feeName"));
        result.put("LimitAmount", money(seed.getDoubleValue("limitAmount")));
        return Api.ok(result);
    }

    private JSONObject unbindCard(StubServer.Request request, JSONObject user) {
        JSONObject card = cards.get(user.getString("ID"));
        if (card == null || !card.getString("ID").equals(request.get("BankID"))) {
            return Api.reply(0, "银行卡不存在", null);
        }
        JSONObject wrong = payPassError(user, request.get("paypass"));
        if (wrong != null) {
            return wrong;
        }
        cards.remove(user.getString("ID"));
        user.put("IsBandBankCard", 0);
        return Api.reply(1, "解绑成功", null);
    }

    /** Takes an amount from the income balance to the bound card: at least the minimum, at most the balance, with the pay password. */
    private JSONObject withdraw(StubServer.Request request, JSONObject user) {
        JSONObject card = cards.get(user.getString("ID"));
        double amount = number(request.get("Amount"));
        double limit = seed.getDoubleValue("limitAmount");
        if (card == null || !card.getString("ID").equals(request.get("BankID"))) {
            return Api.reply(0, "请先绑定银行卡", null);
        } else if (!(amount >= limit)) {
            return Api.reply(0, "每次提现最少" + money(limit), null);
        } else if (amount > user.getDoubleValue("InComeAmount")) {
            return Api.reply(0, "可提现余额不足", null);
        }
        JSONObject wrong = payPassError(user, request.get("PayPass"));
        if (wrong != null) {
            return wrong;
        }
        String number = card.getString("BankNum");
        api.changeBalance(user, "InComeAmount", -amount, "提现", "提现到" + card.getString("BankName") + "(尾号"
                + number.substring(number.length() - 4) + ")，" + seed.getString("feeName") + money(seed.getDoubleValue("fee")));
        return Api.reply(1, "提现申请已提交", null);
    }

    /** The points balance and its records: PointType 0 points gained, 1 points used, 2 all. */
    private JSONObject points(StubServer.Request request, JSONObject user) {
        String type = request.get("PointType");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : records(user)) {
            long point = Math.round(record.getDoubleValue("Amount"));
            if ("_Point".equals(record.getString("Balance")) && ("0".equals(type) ? point > 0 : !"1".equals(type) || point < 0)) {
                JSONObject item = new JSONObject();
                item.put("Desc", title(record));
                item.put("CreateDate", record.getString("CreateDate"));
                item.put("Point", (point > 0 ? "+" : "") + point);
                list.add(item);
            }
        }
        JSONObject result = new JSONObject();
        result.put("userPoint", user.getIntValue("_Point"));
        result.put("list", Api.page(list, request));
        return Api.ok(result);
    }

    /** Pays the inviter of the account its commission on what the account spent of its balance. */
    void payCommission(JSONObject fan, double spent) {
        double income = Math.round(spent * seed.getDoubleValue("commissionRate") * 100) / 100.0;
        for (JSONObject inviter : api.users.values()) {
            if (income > 0 && isFan(inviter, fan)) {
                api.changeBalance(inviter, "InComeAmount", income, "收益", "粉丝" + fan.getString("NickName") + "消费" + money(spent));
                api.amountRecords.getJSONObject(api.amountRecords.size() - 1).put("FromUserID", fan.getString("ID"));
            }
        }
    }

    /** The user's records, newest first. */
    private List<JSONObject> records(JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = api.amountRecords;
        for (int i = all.size() - 1; i >= 0; i--) {
            if (user.getString("ID").equals(all.getJSONObject(i).getString("UserID"))) {
                list.add(all.getJSONObject(i));
            }
        }
        return list;
    }

    private List<JSONObject> incomeFrom(JSONObject user, JSONObject fan) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : records(user)) {
            if (fan.getString("ID").equals(record.getString("FromUserID"))) {
                list.add(record);
            }
        }
        return list;
    }

    /** Whether the account registered with the user's invite code. */
    private static boolean isFan(JSONObject user, JSONObject account) {
        String code = user.getString("_YQCode");
        return code != null && code.equals(account.getString("_Inviter"));
    }

    private JSONObject fanItem(JSONObject fan) {
        JSONObject item = new JSONObject();
        item.put("ID", fan.getString("ID"));
        item.put("NickName", fan.getString("NickName"));
        item.put("ImgUrl", fan.getString("ImgUrl"));
        return item;
    }

    /** The bank whose card numbers begin so, or that has this number or name (null where not given). */
    private JSONObject bank(String cardNumber, String bankNo, String bankName) {
        JSONArray banks = seed.getJSONArray("banks");
        for (int i = 0; i < banks.size(); i++) {
            JSONObject bank = banks.getJSONObject(i);
            for (Object bin : bank.getJSONArray("bins")) {
                if (cardNumber != null && cardNumber.startsWith((String) bin)) {
                    return bank;
                }
            }
            if (bank.getString("BankNo").equals(bankNo) || bank.getString("BankName").equals(bankName)) {
                return bank;
            }
        }
        return null;
    }

    private JSONObject bankItem(JSONObject bank) {
        JSONObject item = new JSONObject();
        item.put("BankName", bank.getString("BankName"));
        item.put("BankNo", bank.getString("BankNo"));
        item.put("ImgUrl", api.link(bank.getString("ImgUrl")));
        return item;
    }

    /** null when the pay password is right, else the answer telling why not. */
    private static JSONObject payPassError(JSONObject user, String password) {
        int check = Api.checkPayPass(user, password);
        return check == 1 ? null : Api.reply(0, check == 0 ? "请先设置支付密码" : "支付密码错误", null);
    }

    private static String title(JSONObject record) {
        String remark = record.getString("Remark");
        return remark == null || remark.isEmpty() ? record.getString("Kind") : remark;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String signed(double amount) {
        return (amount > 0 ? "+" : "") + money(amount);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in of the app's backend: prizes, share posts, participation and win records, coupons.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Prizes extends Endpoints {

    /** The seed: the coupons each new account is given, the texts of shares, messages and claim steps. */
    private final JSONObject seed = Api.load("prizes.json");
    /**
     * The win records, newest first: {ID, UserID, ProSetID, CreateDate, State (0 to claim, 3 claimed, 1 shipped,
     * 2 received), WuLiuNo, IsShare (0 no post, 1 posted, 2 shared and claimed), Content}.
     */
    final List<JSONObject> wins = new ArrayList<>();
    /** The coupons by user ID: {ID (the UserCouponID), CouponName, Info, Amount, EndDate, State (0 unused, 1 used)}. */
    private final Map<String, List<JSONObject>> coupons = new LinkedHashMap<>();

    Prizes(Api api) {
        super(api);
        for (JSONObject round : api.lottery.rounds()) {
            if (round.getIntValue("State") == 1) {
                recordWin(round, api.users.get(round.getString("WinnerID")));
            }
        }
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            case "usercenter/aucshare.json":
            case "auctionusers/getwininfo.json":
            case "usercenter/pubsdshare.json":
            case "usercenter/sddetail.json":
            case "usercenter/share.json":
            case "usercenter/getmyprorecordlist.json":
            case "usercenter/getmywinlist.json":
            case "usercenter/getmysharelist.json":
            case "usercenter/getmycouponlist.json":
                break;
            default:
                return null;
        }
        JSONObject user = api.user(request);
        if (user == null) {
            return Api.expired();
        }
        switch (request.path) {
            case "usercenter/aucshare.json":
                return shareRound(user, api.lottery.round(request.get("ProSetID")));
            case "auctionusers/getwininfo.json":
                return winInfo(user, request.get("ProSetID"));
            case "usercenter/getmyprorecordlist.json":
                return Api.ok(Api.page(participation(user), request));
            case "usercenter/getmywinlist.json":
                return Api.ok(Api.page(myWins(user, null), request));
            case "usercenter/getmysharelist.json":
                return Api.ok(Api.page(myWins(user, request.get("IsShare")), request));
            case "usercenter/getmycouponlist.json":
                return Api.ok(Api.page(couponList(user, request.getInt("state", 0)), request));
            default:
                break;
        }
        JSONObject win = null;
        for (JSONObject each : wins) {
            String id = request.get(request.path.equals("usercenter/pubsdshare.json") ? "ProWinRecordID" : "WinRecordID");
            win = each.getString("ID").equals(id) && each.getString("UserID").equals(user.getString("ID")) ? each : win;
        }
        if (win == null) {
            return Api.reply(0, "中奖记录不存在", null);
        }
        switch (request.path) {
            case "usercenter/pubsdshare.json":
                return publish(win, request.get("Content").trim());
            case "usercenter/sddetail.json":
                return shareDetail(user, win);
            default:
                return claim(win);
        }
    }

    /** Records the win of a drawn round: the winner's prize, to claim by a share post, and a message telling of it. */
    void recordWin(JSONObject round, JSONObject winner) {
        JSONObject win = new JSONObject(new LinkedHashMap<String, Object>());
        win.put("ID", api.nextId());
        win.put("UserID", winner.getString("ID"));
        win.put("ProSetID", round.getString("ProSetID"));
        win.put("CreateDate", round.containsKey("OpenDate") ? round.getString("OpenDate") : Api.now());
        win.put("State", 0);
        win.put("WuLiuNo", "");
        win.put("IsShare", "0");
        win.put("Content", "");
        wins.add(0, win);
        if (api.userCentre != null) { // null while the seed is drawn
            api.userCentre.addMessage(winner, "中奖通知", String.format(seed.getString("winMessage"),
                    round.getString("ProductName"), round.getString("SerialNo")), "1", round.getString("ProSetID"));
        }
    }

    /** The user's coupons, a new account first given the seed's. */
    List<JSONObject> coupons(JSONObject user) {
        return coupons.computeIfAbsent(user.getString("ID"), userId -> {
            List<JSONObject> given = new ArrayList<>();
            JSONArray seedCoupons = seed.getJSONArray("newUserCoupons");
            for (int i = 0; i < seedCoupons.size(); i++) {
                JSONObject coupon = new JSONObject(new LinkedHashMap<String, Object>());
                coupon.putAll(seedCoupons.getJSONObject(i));
                coupon.put("ID", api.nextId());
                coupon.put("EndDate", new SimpleDateFormat("yyyy-MM-dd").format(
                        new Date(System.currentTimeMillis() + coupon.getLongValue("Days") * 24 * 3600 * 1000)));
                coupon.put("Info", coupon.getString("Info") + "，有效期至" + coupon.getString("EndDate"));
                coupon.put("State", 0);
                given.add(coupon);
            }
            return given;
        });
    }

    /** The user's coupon of that ID, unused and not expired, or null. */
    JSONObject coupon(JSONObject user, String couponId) {
        for (JSONObject coupon : coupons(user)) {
            if (coupon.getString("ID").equals(couponId) && usable(coupon)) {
                return coupon;
            }
        }
        return null;
    }

    void useCoupon(JSONObject coupon) {
        coupon.put("State", 1);
    }

    private static boolean usable(JSONObject coupon) {
        return coupon.getIntValue("State") == 0 && Api.now().substring(0, 10).compareTo(coupon.getString("EndDate")) <= 0;
    }

    /** State 0: the coupons the user can use; 1: those used or expired. */
    private List<JSONObject> couponList(JSONObject user, int state) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject coupon : coupons(user)) {
            if (usable(coupon) == (state == 0)) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** The card a round is shared with: the user's invitation link to it. */
    private JSONObject shareRound(JSONObject user, JSONObject round) {
        if (round == null) {
            return Api.reply(0, "该期商品不存在", null);
        }
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        result.put("Title", String.format(seed.getString("shareTitle"), round.getString("ProductName"), round.getString("SerialNo")));
        result.put("Desc", String.format(seed.getString("shareDesc"), round.getString("TpPrice"), round.getString("ScPrice"), round.getString("ProductName")));
        result.put("Url", shareLink(user, round));
        result.put("ImgUrl", api.link(round.getString("ImgUrl")));
        return Api.ok(result);
    }

    private String shareLink(JSONObject user, JSONObject round) {
        return api.link(seed.getString("sharePage") + "?ProSetID=" + round.getString("ProSetID") + "&YQCode=" + user.getString("_YQCode"));
    }

    /** The user's prize in a round: what the claim screens show and which step of the claim it is at. */
    private JSONObject winInfo(JSONObject user, String proSetId) {
        for (JSONObject win : wins) {
            if (win.getString("ProSetID").equals(proSetId) && win.getString("UserID").equals(user.getString("ID"))) {
                JSONObject round = api.lottery.round(proSetId);
                JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
                result.put("ProWinRecordID", win.getString("ID"));
                result.put("IsShare", win.getString("IsShare"));
                result.put("IsIDCard", String.valueOf(user.getString("IDCard")).length() >= 18 ? "1" : "0");
                result.put("ProductName", round.getString("ProductName"));
                result.put("SerialNo", round.getString("SerialNo"));
                result.put("WinNo", round.getString("WinNo"));
                result.put("NickName", user.getString("NickName"));
                result.put("InNum", round.getString("InNum"));
                result.put("Msg", String.format(seed.getJSONArray("claimSteps").getString(win.getIntValue("IsShare")), round.getString("ProductName")));
                return Api.ok(result);
            }
        }
        return Api.reply(0, "您没有获得该期奖品", null);
    }

    /** The winner's post about the prize, which the share then carries. */
    private JSONObject publish(JSONObject win, String content) {
        if (content.isEmpty()) {
            return Api.reply(0, "请先输入获奖感言！", null);
        }
        if ("2".equals(win.getString("IsShare"))) {
            return Api.reply(0, "该奖品已晒单领取", null);
        }
        win.put("Content", content);
        win.put("IsShare", "1");
        return Api.reply(1, "晒单成功，分享到朋友圈即可领奖", null);
    }

    private JSONObject shareDetail(JSONObject user, JSONObject win) {
        JSONObject round = api.lottery.round(win.getString("ProSetID"));
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        result.put("ProSetID", win.getString("ProSetID"));
        result.put("ProductName", round.getString("ProductName"));
        result.put("ImgUrl", api.link(round.getString("ImgUrl")));
        result.put("SerialNo", round.getString("SerialNo"));
        result.put("WinNo", round.getString("WinNo"));
        result.put("CreateDate", win.getString("CreateDate"));
        result.put("Url", shareLink(user, round));
        result.put("Title", String.format(seed.getString("winTitle"), round.getString("ProductName")));
        result.put("Desc", win.getString("Content"));
        return Api.ok(result);
    }

    /** The claim, once the post is shared: the prize waits to be shipped. */
    private JSONObject claim(JSONObject win) {
        if ("0".equals(win.getString("IsShare"))) {
            return Api.reply(0, "请先晒单再领奖", null);
        }
        if ("2".equals(win.getString("IsShare"))) {
            return Api.reply(0, "该奖品已领取", null);
        }
        win.put("IsShare", "2");
        win.put("State", 3);
        return Api.reply(1, "领奖成功，我们将尽快为您发货", null);
    }

    /** The user's wins (isShare null), or the share posts: "0" those to share, "1" those shared. */
    private List<JSONObject> myWins(JSONObject user, String isShare) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject win : wins) {
            if (!win.getString("UserID").equals(user.getString("ID"))
                    || isShare != null && "2".equals(win.getString("IsShare")) != "1".equals(isShare)) {
                continue;
            }
            JSONObject round = api.lottery.round(win.getString("ProSetID"));
            JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
            row.put("ID", win.getString("ID"));
            row.put("ProSetID", win.getString("ProSetID"));
            row.put("ProductName", round.getString("ProductName"));
            row.put("ImgUrl", api.link(round.getString("ImgUrl")));
            row.put("SerialNo", round.getString("SerialNo"));
            row.put("WinNo", round.getString("WinNo"));
            row.put("NickName", user.getString("NickName"));
            row.put("CreateDate", win.getString("CreateDate"));
            row.put("IsShare", win.getString("IsShare"));
            row.put("State", win.getIntValue("State"));
            row.put("StateName", seed.getJSONObject("winStates").getString(win.getString("State")));
            row.put("WuLiuNo", win.getString("WuLiuNo"));
            list.add(row);
        }
        return list;
    }

    /** The rounds the user took part in, newest first, with the user's numbers in each and, once drawn, the result. */
    private List<JSONObject> participation(JSONObject user) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject number : api.lottery.numbersOf(user)) {
            JSONObject row = rows.get(number.getString("ProSetID"));
            if (row != null) {
                row.put("MyNo", number.getString("MyNo") + "," + row.getString("MyNo"));
                row.put("PayInfo", String.valueOf(row.getIntValue("PayInfo") + 1));
                continue;
            }
            JSONObject round = api.lottery.round(number.getString("ProSetID"));
            JSONObject winner = api.users.get(round.getString("WinnerID"));
            row = new JSONObject(new LinkedHashMap<String, Object>());
            row.put("ProductSetID", round.getString("ProSetID"));
            row.put("ProductName", round.getString("ProductName"));
            row.put("ImgUrl", api.link(round.getString("ImgUrl")));
            row.put("SerialNo", round.getString("SerialNo"));
            row.put("MyNo", number.getString("MyNo"));
            row.put("CreateDate", round.containsKey("OpenDate") ? round.getString("OpenDate") : number.getString("CreateDate"));
            row.put("NickName", winner == null ? "" : winner.getString("NickName"));
            row.put("PayInfo", "1");
            row.put("PrizeNo", round.containsKey("WinNo") ? round.getString("WinNo") : "");
            row.put("State", round.getString("State"));
            rows.put(round.getString("ProSetID"), row);
        }
        return new ArrayList<>(rows.values());
    }
}

// Stand-in of the app's backend: prizes, share posts, participation and win records, coupons.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class Prizes extends Endpoints {

    /** The seed: the coupons each new account is given. */
    private final JSONObject seed = Api.load("prizes.json");
    /** The win records: {ID, ProWinRecordID, UserID, ProSetID, WinNo, State (0 to claim, 1 claimed, 2 shipped), IsShare, Content, …}. */
    final List<JSONObject> wins = new ArrayList<>();
    /** The coupons by user ID: {ID (the UserCouponID), CouponName, Info, Amount, State (0 usable, 1 used)}. */
    private final java.util.Map<String, List<JSONObject>> coupons = new LinkedHashMap<>();

    Prizes(Api api) {
        super(api);
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }

    /** Records the win of a drawn round: the winner's prize, to claim by a share post. */
    void recordWin(JSONObject round, JSONObject winner) {
        JSONObject win = new JSONObject(new LinkedHashMap<String, Object>());
        String id = api.nextId();
        win.put("ID", id);
        win.put("ProWinRecordID", id);
        win.put("UserID", winner.getString("ID"));
        win.put("ProSetID", round.getString("ProSetID"));
        win.put("WinNo", round.getString("WinNo"));
        win.put("CreateDate", Api.now());
        win.put("State", 0);
        win.put("IsShare", "0");
        win.put("WuLiuNo", "");
        wins.add(win);
    }

    /** The user's coupons, a new account first given the seed's. */
    List<JSONObject> coupons(JSONObject user) {
        return coupons.computeIfAbsent(user.getString("ID"), userId -> {
            List<JSONObject> given = new ArrayList<>();
            JSONArray seedCoupons = seed.getJSONArray("newUserCoupons");
            for (int i = 0; i < seedCoupons.size(); i++) {
                JSONObject coupon = (JSONObject) seedCoupons.getJSONObject(i).clone();
                coupon.put("ID", api.nextId());
                coupon.put("State", 0);
                given.add(coupon);
            }
            return given;
        });
    }

    /** The user's unused coupon of that ID, or null. */
    JSONObject coupon(JSONObject user, String couponId) {
        for (JSONObject coupon : coupons(user)) {
            if (coupon.getString("ID").equals(couponId) && coupon.getIntValue("State") == 0) {
                return coupon;
            }
        }
        return null;
    }

    void useCoupon(JSONObject coupon) {
        coupon.put("State", 1);
    }
}

package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/** Arranges for the prize jobs' tests what the lottery leaves behind: a round a user took part in, drawn with the user's number. */
public final class PrizeArrange {

    private PrizeArrange() {
    }

    /**
     * A new round of a four-place product holding the user's numbers: drawn, three of them the user's and the first
     * the winning one, the win recorded as the draw records it; or open with one number of the user's. Its ProSetID.
     */
    public static String round(JSONObject user, boolean drawn) {
        Api api = StubServer.shared().api;
        JSONObject round = new JSONObject(new LinkedHashMap<String, Object>());
        round.putAll(api.lottery.round("5011"));
        String id = api.nextId();
        round.put("ProSetID", id);
        round.put("SerialNo", id);
        round.put("_buys", new JSONArray());
        round.remove("WinNo");
        round.remove("WinnerID");
        round.remove("OpenDate");
        int mine = drawn ? 3 : 1;
        for (int i = 0; i < (drawn ? 4 : 1); i++) {
            JSONObject buy = new JSONObject(new LinkedHashMap<String, Object>());
            buy.put("UserID", i < mine ? user.getString("ID") : api.lottery.round("5011").getJSONArray("_buys").getJSONObject(0).getString("UserID"));
            buy.put("MyNo", String.format("%03d", Lottery.FIRST_NO + i));
            buy.put("CreateDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(System.currentTimeMillis() + i));
            buy.put("PayInfo", "乐币");
            round.getJSONArray("_buys").add(buy);
        }
        round.put("InNum", round.getJSONArray("_buys").size());
        round.put("State", drawn ? 1 : 0);
        round.put("BeginDate", drawn ? Api.now() : "2999-12-31 20:00:00");
        api.lottery.rounds.put(id, round);
        if (drawn) {
            round.put("OpenDate", Api.now());
            round.put("WinNo", String.format("%03d", Lottery.FIRST_NO));
            round.put("WinnerID", user.getString("ID"));
            api.prizes.recordWin(round, user);
        }
        return id;
    }

    /** A message to the user as the server's areas send one (a prize won, a prize shipped). */
    public static void message(JSONObject user, String title, String type, String tableId) {
        StubServer.shared().api.userCentre.addMessage(user, title, title, type, tableId);
    }

    /** The back office ships the prize of the user's round with a waybill number. */
    public static void ship(String proSetId, String waybill) {
        for (JSONObject win : StubServer.shared().api.prizes.wins) {
            if (win.getString("ProSetID").equals(proSetId)) {
                win.put("State", 1);
                win.put("WuLiuNo", waybill);
            }
        }
    }
}

// Stand-in of the app's backend: the lottery rooms, rounds, purchases and draws.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Lottery extends Endpoints {

    /** The first number of every round; a round of TopNum places hands out FIRST_NO .. FIRST_NO + TopNum - 1. */
    static final long FIRST_NO = 10000001;
    private final JSONObject seed = Api.load("lottery.json");
    /** The products by ID: {ID, RoomID, ProductName, ImgUrl, ImgYGUrl, ScPrice, TpPrice, TopNum, StartNum, Point, IsSell, ProductDesc, ProductParams}. */
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    /**
     * The rounds by ProSetID: the product's fields with ProSetID, ProductID, SerialNo, BeginDate, InNum, State (0 open,
     * 1 drawn, 2 closed with too few buyers), once drawn WinNo, WinnerID and OpenDate, and under "_buys" the numbers
     * sold: {UserID, MyNo, CreateDate, PayInfo}, one number a purchase.
     */
    private final Map<String, JSONObject> rounds = new LinkedHashMap<>();

    Lottery(Api api) {
        super(api);
        List<JSONObject> buyers = new ArrayList<>();
        JSONArray phones = seed.getJSONArray("buyers");
        for (int i = 0; i < phones.size(); i++) {
            JSONObject buyer = api.accounts.newUser(phones.getString(i), "123456");
            String[] place = seed.getJSONArray("provinces").getString(i % seed.getJSONArray("provinces").size()).split("/");
            buyer.put("Province", place[0]);
            buyer.put("City", place[1]);
            buyers.add(buyer);
        }
        JSONArray list = seed.getJSONArray("products");
        for (int i = 0; i < list.size(); i++) {
            products.put(list.getJSONObject(i).getString("ID"), list.getJSONObject(i));
        }
        list = seed.getJSONArray("rounds");
        for (int i = 0; i < list.size(); i++) {
            JSONObject seeded = list.getJSONObject(i);
            newRound(seeded.getString("ProSetID"), products.get(seeded.getString("ProductID")), seeded.getString("SerialNo"), seeded.getString("BeginDate"));
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject seeded = list.getJSONObject(i);
            JSONObject round = rounds.get(seeded.getString("ProSetID"));
            String date = seeded.getString(seeded.containsKey("OpenDate") ? "OpenDate" : "BeginDate");
            for (int n = 0; n < seeded.getIntValue("Sold"); n++) {
                sell(round, buyers.get((i + n) % buyers.size()), date.substring(0, 11) + String.format("1%d:%02d:%02d.%03d", n % 10, 7 * n % 60, 13 * n % 60, 97 * n % 1000), "乐币");
            }
            if (seeded.containsKey("OpenDate")) {
                draw(round, date);
            }
        }
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }

    /** The round of that ProSetID, or null. */
    JSONObject round(String proSetId) {
        return rounds.get(proSetId);
    }

    /** All rounds, oldest first. */
    List<JSONObject> rounds() {
        return new ArrayList<>(rounds.values());
    }

    /** The user's purchases in every round, newest first: {ProSetID, MyNo, CreateDate, PayInfo}. */
    List<JSONObject> numbersOf(JSONObject user) {
        List<JSONObject> numbers = new ArrayList<>();
        for (JSONObject round : rounds.values()) {
            for (JSONObject buy : buys(round)) {
                if (buy.getString("UserID").equals(user.getString("ID"))) {
                    JSONObject number = new JSONObject(new LinkedHashMap<String, Object>());
                    number.put("ProSetID", round.getString("ProSetID"));
                    number.put("MyNo", buy.getString("MyNo"));
                    number.put("CreateDate", buy.getString("CreateDate"));
                    number.put("PayInfo", buy.getString("PayInfo"));
                    numbers.add(0, number);
                }
            }
        }
        return numbers;
    }

    private List<JSONObject> buys(JSONObject round) {
        return round.getJSONArray("_buys").toJavaList(JSONObject.class);
    }

    private JSONObject newRound(String proSetId, JSONObject product, String serialNo, String beginDate) {
        JSONObject round = new JSONObject(new LinkedHashMap<String, Object>());
        round.putAll(product);
        round.remove("ID");
        round.put("ProSetID", proSetId);
        round.put("ProductID", product.getString("ID"));
        round.put("SerialNo", serialNo);
        round.put("BeginDate", beginDate);
        round.put("InNum", 0);
        round.put("State", 0);
        round.put("_buys", new JSONArray());
        rounds.put(proSetId, round);
        return round;
    }

    /** Hands the round's next number to the user; the time is the purchase's, to the millisecond. */
    private String sell(JSONObject round, JSONObject user, String time, String payInfo) {
        String no = String.valueOf(FIRST_NO + round.getIntValue("InNum"));
        JSONObject buy = new JSONObject(new LinkedHashMap<String, Object>());
        buy.put("UserID", user.getString("ID"));
        buy.put("MyNo", no);
        buy.put("CreateDate", time);
        buy.put("PayInfo", payInfo);
        round.getJSONArray("_buys").add(buy);
        round.put("InNum", round.getIntValue("InNum") + 1);
        return no;
    }

    /**
     * Draws a full round: the winning number is the sum of the purchase times (HHmmssSSS) modulo the places, counted
     * from the first number. With fewer buyers than StartNum the round closes undrawn. Either way the product's next
     * round opens.
     */
    private void draw(JSONObject round, String date) {
        List<JSONObject> buys = buys(round);
        java.util.Set<String> buyers = new java.util.HashSet<>();
        long sum = 0;
        for (JSONObject buy : buys) {
            buyers.add(buy.getString("UserID"));
            sum += Long.parseLong(buy.getString("CreateDate").substring(11).replaceAll("\\D", ""));
        }
        round.put("OpenDate", date);
        round.put("_TimeSum", sum);
        if (buyers.size() < round.getIntValue("StartNum")) {
            round.put("State", 2);
            round.put("WinNo", "-1");
        } else {
            JSONObject winning = buys.get((int) (sum % round.getIntValue("TopNum")));
            JSONObject winner = api.users.get(winning.getString("UserID"));
            round.put("State", 1);
            round.put("WinNo", winning.getString("MyNo"));
            round.put("WinnerID", winner.getString("ID"));
            if (api.prizes != null) { // null while the seed is drawn
                api.prizes.recordWin(round, winner);
            }
        }
        JSONObject product = products.get(round.getString("ProductID"));
        if (nextRound(product) == null) {
            newRound(api.nextId(), product, String.valueOf(Long.parseLong(round.getString("SerialNo")) + 1), date);
        }
    }

    /** The product's open round, or null. */
    private JSONObject nextRound(JSONObject product) {
        for (JSONObject round : rounds.values()) {
            if (round.getString("ProductID").equals(product.getString("ID")) && round.getIntValue("State") == 0) {
                return round;
            }
        }
        return null;
    }
}

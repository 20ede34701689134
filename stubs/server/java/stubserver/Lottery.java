// Stand-in of the app's backend: the lottery rooms, rounds, purchases and draws.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Lottery extends Endpoints {

    /** The first number of every round; a round of TopNum places hands out FIRST_NO .. FIRST_NO + TopNum - 1 ("001" …). */
    static final long FIRST_NO = 1;
    /** The days a new round is open for: its BeginDate, the deadline the lists show. */
    private static final int OPEN_DAYS = 3;
    /** The countdown between a round's last number sold and its draw. */
    private static final int REVEAL_SECONDS = 3;
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private final JSONObject seed = Api.load("lottery.json");
    /** The products by ID: {ID, RoomID, ProductName, ImgUrl, ImgYGUrl, ScPrice, TpPrice, TopNum, StartNum, Point, IsSell, ProductDesc, ProductParams}. */
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    /**
     * The rounds by ProSetID: the product's fields with ProSetID, ProductID, SerialNo, BeginDate (its deadline, then
     * once it fills the end of the short countdown to its draw), InNum, State (0 open, 1 drawn, 2 closed with
     * too few buyers), once closed OpenDate, once drawn WinNo and WinnerID, and under "_buys" the numbers sold ("001",
     * "002" …): {UserID, MyNo, CreateDate, PayInfo}, one a purchase.
     */
    final Map<String, JSONObject> rounds = new LinkedHashMap<>();
    /** The orders of getyueorder by ID: {ID, No, UserID, ProSetID, Amount, State (0 unpaid, 1 paid)}. */
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();

    Lottery(Api api) {
        super(api);
        List<JSONObject> buyers = new ArrayList<>();
        JSONArray phones = seed.getJSONArray("buyers");
        JSONArray places = seed.getJSONArray("provinces");
        for (int i = 0; i < phones.size(); i++) {
            JSONObject buyer = api.accounts.newUser(phones.getString(i), "123456");
            buyer.put("Province", places.getString(i % places.size()).split("/")[0]);
            buyer.put("City", places.getString(i % places.size()).split("/")[1]);
            buyers.add(buyer);
        }
        JSONArray list = seed.getJSONArray("products");
        for (int i = 0; i < list.size(); i++) {
            products.put(list.getJSONObject(i).getString("ID"), list.getJSONObject(i));
        }
        list = seed.getJSONArray("rounds");
        for (int i = 0; i < list.size(); i++) {
            JSONObject seeded = list.getJSONObject(i);
            newRound(seeded.getString("ProSetID"), products.get(seeded.getString("ProductID")), seeded.getString("SerialNo"));
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject seeded = list.getJSONObject(i);
            JSONObject round = rounds.get(seeded.getString("ProSetID"));
            // A drawn round sold its numbers the day before it was drawn; an open one sells them today.
            int daysAgo = seeded.getIntValue("DaysAgo");
            String day = days(seeded.containsKey("DaysAgo") ? -daysAgo - 1 : 0).substring(0, 11);
            for (int n = 0; n < seeded.getIntValue("Sold"); n++) {
                sell(round, buyers.get((i + n) % buyers.size()), day + String.format("%02d:%02d:%02d.%03d", n, 7 * n % 60, 13 * n % 60, 97 * n % 1000), "乐币");
            }
            if (seeded.containsKey("DaysAgo")) {
                round.put("BeginDate", daysAgo == 0 ? Api.now() : days(-daysAgo).substring(0, 11) + String.format("20:%02d:00", i));
            }
        }
        drawDue();
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        drawDue();
        switch (request.path) {
            case "auction/getindex.json":
                return index();
            case "auction/getindexuactionlist.json":
                return goodsList(request, "", 0);
            case "auction/getroomprolist.json":
                return request.getInt("rtype", 0) == 2 ? announced(request) : goodsList(request, request.get("roomid"), request.getInt("rtype", 0));
            case "auction/getroomlist.json":
                return rooms();
            case "auction/getwindate.json":
                return winDates();
            case "auction/getindexwinrecord.json":
                return winRecords(request);
            case "auction/getshare.json":
                return shares(request);
            case "auction/getaucprodetail.json":
                return detail(request);
            case "auctionusers/getaucprizeno.json":
                return prizeNo(request);
            case "auction/getproin.json":
                return participants(request);
            case "auction/gethistorywinlist.json":
                return history(request);
            case "usercenter/getyueorder.json":
                return order(request);
            case "auctionusers/aucpay.json":
                return pay(request);
            case "usercenter/setjpushregid.json":
                return pushRegistration(request);
            case "user/getarturl.json":
                String page = seed.getJSONObject("articles").getString(request.get("fromType"));
                return Api.ok(api.link(page == null ? "page/article/" + request.get("fromType") : page));
            default:
                return null;
        }
    }

    /** The round of that ProSetID, or null. */
    JSONObject round(String proSetId) {
        drawDue();
        return rounds.get(proSetId);
    }

    /** The page share/ProductDesc/<ProSetID> or share/ProductParams/<ProSetID>: that round's product description or parameters; null for other paths. */
    String productPage(String path) {
        String[] parts = path.split("/");
        JSONObject round = parts.length == 3 && "share".equals(parts[0]) ? round(parts[2]) : null;
        return round == null || !parts[1].matches("ProductDesc|ProductParams") ? null : round.getString(parts[1]);
    }

    /** All rounds, oldest first. */
    List<JSONObject> rounds() {
        drawDue();
        return new ArrayList<>(rounds.values());
    }

    /** The user's purchases in every round, newest first: {ProSetID, MyNo, CreateDate, PayInfo}. */
    List<JSONObject> numbersOf(JSONObject user) {
        drawDue();
        List<JSONObject> numbers = new ArrayList<>();
        for (JSONObject round : rounds.values()) {
            for (JSONObject buy : buys(round)) {
                if (buy.getString("UserID").equals(user.getString("ID"))) {
                    JSONObject number = new JSONObject(new LinkedHashMap<String, Object>());
                    number.put("ProSetID", round.getString("ProSetID"));
                    number.put("MyNo", buy.getString("MyNo"));
                    number.put("CreateDate", buy.getString("CreateDate"));
                    number.put("PayInfo", buy.getString("PayInfo"));
                    numbers.add(number);
                }
            }
        }
        Collections.sort(numbers, (a, b) -> b.getString("CreateDate").compareTo(a.getString("CreateDate")));
        return numbers;
    }

    private static List<JSONObject> buys(JSONObject round) {
        return round.getJSONArray("_buys").toJavaList(JSONObject.class);
    }

    /** Now moved by a number of days, as "yyyy-MM-dd HH:mm:ss". */
    private static String days(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return Api.time(calendar.getTimeInMillis());
    }

    private JSONObject newRound(String proSetId, JSONObject product, String serialNo) {
        JSONObject round = new JSONObject(new LinkedHashMap<String, Object>());
        round.putAll(product);
        round.remove("ID");
        round.put("ProSetID", proSetId);
        round.put("ProductID", product.getString("ID"));
        round.put("SerialNo", serialNo);
        round.put("BeginDate", days(OPEN_DAYS));
        round.put("InNum", 0);
        round.put("State", 0);
        round.put("_buys", new JSONArray());
        rounds.put(proSetId, round);
        return round;
    }

    /**
     * Hands the round's next number to the user; the time is the purchase's, to the millisecond. The last number starts
     * the countdown to the draw and opens the product's next round.
     */
    private String sell(JSONObject round, JSONObject user, String time, String payInfo) {
        String no = String.format("%03d", FIRST_NO + round.getIntValue("InNum"));
        JSONObject buy = new JSONObject(new LinkedHashMap<String, Object>());
        buy.put("UserID", user.getString("ID"));
        buy.put("MyNo", no);
        buy.put("CreateDate", time);
        buy.put("PayInfo", payInfo);
        round.getJSONArray("_buys").add(buy);
        round.put("InNum", round.getIntValue("InNum") + 1);
        if (round.getIntValue("InNum") >= round.getIntValue("TopNum")) {
            round.put("BeginDate", Api.time(System.currentTimeMillis() + REVEAL_SECONDS * 1000L));
            openNext(round);
        }
        return no;
    }

    /** Opens the product's next round, unless one is open. */
    private void openNext(JSONObject round) {
        for (JSONObject other : rounds.values()) {
            if (other.getString("ProductID").equals(round.getString("ProductID")) && other.getIntValue("State") == 0
                    && other.getIntValue("InNum") < other.getIntValue("TopNum")) {
                return;
            }
        }
        newRound(api.nextId(), products.get(round.getString("ProductID")), String.valueOf(Long.parseLong(round.getString("SerialNo")) + 1));
    }

    /** Draws each full round whose countdown has passed. */
    private void drawDue() {
        String now = Api.now();
        for (JSONObject round : new ArrayList<>(rounds.values())) {
            if (round.getIntValue("State") == 0 && round.getIntValue("InNum") >= round.getIntValue("TopNum") && round.getString("BeginDate").compareTo(now) <= 0) {
                draw(round);
            }
        }
    }

    /**
     * Draws a full round: the winning number is the one at the sum of the purchase times (HHmmssSSS) modulo the numbers sold.
     * With fewer buyers than StartNum the round closes undrawn and each buyer gets the balance paid back.
     */
    private void draw(JSONObject round) {
        List<JSONObject> buys = buys(round);
        Set<String> buyers = new HashSet<>();
        long sum = 0;
        for (JSONObject buy : buys) {
            buyers.add(buy.getString("UserID"));
            sum += Long.parseLong(buy.getString("CreateDate").substring(11).replaceAll("\\D", ""));
        }
        round.put("OpenDate", round.getString("BeginDate"));
        if (buyers.size() < round.getIntValue("StartNum")) {
            round.put("State", 2);
            for (JSONObject buy : buys) {
                if ("乐币".equals(buy.getString("PayInfo"))) {
                    api.changeBalance(api.users.get(buy.getString("UserID")), "RenvoRiaAmount", round.getDoubleValue("TpPrice"), "退款",
                            round.getString("ProductName") + " 第" + round.getString("SerialNo") + "期人数不足，未能开奖")
                            .put("SerialNo", round.getString("SerialNo"));
                }
            }
        } else {
            JSONObject winning = buys.get((int) (sum % buys.size()));
            JSONObject winner = api.users.get(winning.getString("UserID"));
            round.put("State", 1);
            round.put("WinNo", winning.getString("MyNo"));
            round.put("WinnerID", winner.getString("ID"));
            if (api.prizes != null) { // null while the seed is drawn
                api.prizes.recordWin(round, winner);
            }
        }
        openNext(round);
    }

    /** The rounds in that state, newest first; drawn ones by the time they were drawn. */
    private List<JSONObject> roundsIn(int state, String roomId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject round : rounds.values()) {
            if (round.getIntValue("State") == state && (roomId.isEmpty() || roomId.equals(round.getString("RoomID")))) {
                list.add(0, round);
            }
        }
        if (state != 0) {
            Collections.sort(list, (a, b) -> b.getString("OpenDate").compareTo(a.getString("OpenDate")));
        }
        return list;
    }

    /** The user's numbers in the round. */
    private static List<String> numbers(JSONObject round, JSONObject user) {
        List<String> numbers = new ArrayList<>();
        for (JSONObject buy : buys(round)) {
            if (user != null && buy.getString("UserID").equals(user.getString("ID"))) {
                numbers.add(buy.getString("MyNo"));
            }
        }
        return numbers;
    }

    /** A round as the lists show it (AreaGoodsBean). */
    private JSONObject goods(JSONObject round, JSONObject user) {
        JSONObject goods = new JSONObject(new LinkedHashMap<String, Object>());
        for (String field : new String[]{"ProSetID", "ProductName", "BeginDate", "ScPrice", "TpPrice", "TopNum", "InNum", "Point", "SerialNo"}) {
            goods.put(field, round.get(field));
        }
        goods.put("ImgUrl", api.link(round.getString("ImgUrl")));
        goods.put("ImgYGUrl", api.link(round.getString("ImgYGUrl")));
        goods.put("JD", round.getIntValue("InNum") * 100 / round.getIntValue("TopNum") + "%");
        goods.put("IsMyIn", numbers(round, user).isEmpty() ? 0 : 1);
        return goods;
    }

    /** The account of the request's token, or null: none sent, or an expired one (the callers tell them apart). */
    private JSONObject optionalUser(StubServer.Request request) {
        return request.get("Token").isEmpty() ? null : api.user(request);
    }

    private JSONObject publicUser(JSONObject user) {
        JSONObject shown = new JSONObject(new LinkedHashMap<String, Object>());
        shown.put("NickName", user.getString("NickName"));
        shown.put("HeadImgUrl", api.link(user.getString("ImgUrl")));
        shown.put("ImgUrl", api.link(user.getString("ImgUrl")));
        shown.put("Province", user.getString("Province") == null ? "" : user.getString("Province"));
        shown.put("City", user.getString("City") == null ? "" : user.getString("City"));
        return shown;
    }

    private JSONObject index() {
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        JSONArray banners = new JSONArray();
        for (JSONObject round : roundsIn(0, "")) {
            if (banners.size() < 3) {
                JSONObject banner = new JSONObject();
                banner.put("ImgUrl", api.link(round.getString("ImgYGUrl")));
                banner.put("ProductSetID", round.getString("ProSetID"));
                banners.add(banner);
            }
        }
        result.put("listbananer", banners);
        JSONArray activities = new JSONArray();
        for (Object item : seed.getJSONArray("activities")) {
            JSONObject activity = (JSONObject) ((JSONObject) item).clone();
            activity.put("ImgUrl", api.link(activity.getString("ImgUrl")));
            activity.put("LinkUrl", api.link(activity.getString("LinkUrl")));
            activities.add(activity);
        }
        result.put("listHd", activities);
        JSONArray records = new JSONArray();
        for (JSONObject round : roundsIn(1, "")) {
            if (records.size() < 10) {
                JSONObject record = new JSONObject(new LinkedHashMap<String, Object>());
                record.put("ProSetID", round.getString("ProSetID"));
                record.put("RoomID", round.getString("RoomID"));
                record.put("SerialNo", round.getString("SerialNo"));
                record.put("ProductName", round.getString("ProductName"));
                record.put("NickName", api.users.get(round.getString("WinnerID")).getString("NickName"));
                record.put("KjDate", round.getString("OpenDate"));
                records.add(record);
            }
        }
        result.put("listRecord", records);
        result.put("listRoom", rooms().get("result"));
        return Api.ok(result);
    }

    /** The open rounds of a room (all rooms for ""), paged; rtype 1 those about to be drawn: half sold or more, fewest places left first. */
    private JSONObject goodsList(StubServer.Request request, String roomId, int rtype) {
        JSONObject user = optionalUser(request);
        if (user == null && !request.get("Token").isEmpty()) {
            return Api.expired();
        }
        List<JSONObject> open = roundsIn(0, roomId);
        if (rtype == 1) {
            open.removeIf(round -> round.getIntValue("InNum") * 2 < round.getIntValue("TopNum"));
            Collections.sort(open, (a, b) -> (a.getIntValue("TopNum") - a.getIntValue("InNum")) - (b.getIntValue("TopNum") - b.getIntValue("InNum")));
        }
        JSONArray list = new JSONArray();
        for (JSONObject round : Api.page(open, request)) {
            list.add(goods(round, user));
        }
        return Api.ok(list);
    }

    /** The drawn rounds of a room, newest first (RecentlyBean). */
    private JSONObject announced(StubServer.Request request) {
        JSONArray list = new JSONArray();
        for (JSONObject round : Api.page(roundsIn(1, request.get("roomid")), request)) {
            JSONObject item = goods(round, null);
            item.put("NickName", api.users.get(round.getString("WinnerID")).getString("NickName"));
            list.add(item);
        }
        return Api.ok(list);
    }

    private JSONObject rooms() {
        JSONArray list = new JSONArray();
        for (Object item : seed.getJSONArray("rooms")) {
            JSONObject room = (JSONObject) ((JSONObject) item).clone();
            room.put("RoomImgUrl", api.link(room.getString("RoomImgUrl")));
            list.add(room);
        }
        return Api.ok(list);
    }

    /** The last seven days, today first, for the winners' date picker. */
    private JSONObject winDates() {
        JSONArray list = new JSONArray();
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -i);
            JSONObject date = new JSONObject(new LinkedHashMap<String, Object>());
            date.put("DateContailsYear", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            date.put("DateNoYear", new SimpleDateFormat("MM-dd").format(day.getTime()));
            date.put("Desc", i == 0 ? "今天" : i == 1 ? "昨天" : WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1]);
            list.add(date);
        }
        return Api.ok(list);
    }

    /** The rounds drawn on a date, newest first, paged (WinRecordBean: the top three, then the page). */
    private JSONObject winRecords(StubServer.Request request) {
        List<JSONObject> drawn = new ArrayList<>();
        for (JSONObject round : roundsIn(1, "")) {
            if (round.getString("OpenDate").startsWith(request.get("DateContailsYear"))) {
                JSONObject record = goods(round, null);
                record.put("ProductSetID", round.getString("ProSetID"));
                record.put("NickName", api.users.get(round.getString("WinnerID")).getString("NickName"));
                drawn.add(record);
            }
        }
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        JSONArray top = new JSONArray();
        for (JSONObject record : drawn.subList(0, Math.min(3, drawn.size()))) {
            top.add(record.clone()); // a copy: fastjson would send the same object twice as a reference
        }
        result.put("Listtop", top);
        result.put("Listbottom", Api.page(drawn, request));
        return Api.ok(result);
    }

    /** The winners' share posts, newest first: the seed's and those published since. */
    private JSONObject shares(StubServer.Request request) {
        List<JSONObject> posts = new ArrayList<>();
        List<JSONObject> published = new ArrayList<>(seed.getJSONArray("shares").toJavaList(JSONObject.class));
        for (JSONObject win : api.prizes.wins) {
            if (win.getString("Content") != null && !win.getString("Content").isEmpty()) {
                published.add(win);
            }
        }
        for (JSONObject share : published) {
            JSONObject round = rounds.get(share.getString("ProSetID"));
            JSONObject post = publicUser(api.users.get(round.getString("WinnerID")));
            if (share.containsKey("HoursAfter")) { // the seed's, some hours after the draw
                post.put("CreateDate", Api.time(Api.millis(round.getString("OpenDate")) + share.getIntValue("HoursAfter") * 3600000L));
            } else {
                post.put("CreateDate", share.getString("CreateDate"));
            }
            post.put("Content", share.getString("Content"));
            post.put("ProductName", round.getString("ProductName"));
            post.put("SerialNo", round.getString("SerialNo"));
            post.put("ProuctImgUrl", api.link(round.getString("ImgYGUrl")));
            posts.add(post);
        }
        Collections.sort(posts, (a, b) -> b.getString("CreateDate").compareTo(a.getString("CreateDate")));
        return Api.ok(Api.page(posts, request));
    }

    /** A round's page (LotteryBean, LotteryResultBean): the product, the places, my numbers and, once drawn, the winner. */
    private JSONObject detail(StubServer.Request request) {
        JSONObject user = optionalUser(request);
        if (user == null && !request.get("Token").isEmpty()) {
            return Api.expired();
        }
        JSONObject round = rounds.get(request.get("ProSetID"));
        if (round == null) {
            return Api.reply(0, "该期不存在", null);
        }
        JSONObject result = goods(round, user);
        for (String field : new String[]{"StartNum", "IsSell", "RoomID", "OpenDate"}) {
            result.put(field, round.get(field));
        }
        result.put("ProductDesc", api.link("share/ProductDesc/" + round.getString("ProSetID")));
        result.put("ProductParams", api.link("share/ProductParams/" + round.getString("ProSetID")));
        result.put("ID", round.getString("ProductID"));
        result.put("KjDate", round.getString("OpenDate"));
        result.put("CurDate", Api.now());
        result.put("RoomName", roomName(round.getString("RoomID")));
        result.put("DetailUrl", api.link("page/calculation/" + round.getString("ProSetID")));
        long millis = round.getIntValue("State") == 0 ? Api.millis(round.getString("BeginDate")) - System.currentTimeMillis() : 0;
        result.put("TotalSeconds", String.valueOf(Math.max(0, (millis + 999) / 1000)));
        List<String> mine = numbers(round, user);
        result.put("MyNos", mine);
        result.put("IsProAucIn", mine.isEmpty() ? 0 : 1);
        result.put("MyNo", mine.contains(round.getString("WinNo")) ? round.getString("WinNo") : mine.isEmpty() ? "" : mine.get(0));
        if (round.getIntValue("State") == 1) {
            JSONObject winUser = publicUser(api.users.get(round.getString("WinnerID")));
            winUser.put("WinNo", round.getString("WinNo"));
            winUser.put("SerialNo", round.getString("SerialNo"));
            winUser.put("InNum", round.getIntValue("InNum"));
            winUser.put("CreateDate", round.getString("OpenDate"));
            result.put("WinUser", winUser);
        }
        return Api.ok(result);
    }

    private String roomName(String roomId) {
        for (Object room : seed.getJSONArray("rooms")) {
            if (((JSONObject) room).getString("ID").equals(roomId)) {
                return ((JSONObject) room).getString("RoomName");
            }
        }
        return "";
    }

    /** The winning number of a round: "" while it is open, "-1" when it closed with too few buyers; with the winner. */
    private JSONObject prizeNo(StubServer.Request request) {
        JSONObject round = rounds.get(request.get("ProSetID"));
        if (round == null) {
            return Api.reply(0, "该期不存在", null);
        }
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        int state = round.getIntValue("State");
        result.put("No", state == 1 ? round.getString("WinNo") : state == 2 ? "-1" : "");
        JSONObject winner = state == 1 ? publicUser(api.users.get(round.getString("WinnerID"))) : null;
        result.put("NickName", winner == null ? "" : winner.getString("NickName"));
        result.put("Addr", winner == null ? "" : (winner.getString("Province") + "  " + winner.getString("City")).trim());
        return Api.reply(1, state == 1 ? "已开奖" : state == 2 ? "人数不足，未能开奖" : "尚未开奖", result);
    }

    /** Who bought the round's numbers, newest first; param the time its first number was sold. */
    private JSONObject participants(StubServer.Request request) {
        JSONObject round = rounds.get(request.get("ProSetID"));
        if (round == null) {
            return Api.reply(0, "该期不存在", null);
        }
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject buy : buys(round)) {
            JSONObject record = publicUser(api.users.get(buy.getString("UserID")));
            record.put("MyNo", buy.getString("MyNo"));
            record.put("CreateDate", buy.getString("CreateDate"));
            records.add(0, record);
        }
        JSONObject reply = Api.ok(Api.page(records, request));
        reply.put("param", records.isEmpty() ? "" : records.get(records.size() - 1).getString("CreateDate"));
        return reply;
    }

    /** The drawn rounds of a product, newest first, with their winners. */
    private JSONObject history(StubServer.Request request) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject round : roundsIn(1, "")) {
            if (round.getString("ProductID").equals(request.get("ProductID"))) {
                JSONObject item = publicUser(api.users.get(round.getString("WinnerID")));
                item.put("WinNo", round.getString("WinNo"));
                item.put("InNum", round.getString("InNum"));
                item.put("Date", round.getString("OpenDate"));
                item.put("SerialNo", round.getString("SerialNo"));
                list.add(item);
            }
        }
        return Api.ok(Api.page(list, request));
    }

    /** The user's unpaid order for one number of the round (made at the first ask), with the points and the coupons that cover the price. */
    private JSONObject order(StubServer.Request request) {
        JSONObject user = api.user(request);
        if (user == null) {
            return Api.expired();
        }
        JSONObject round = rounds.get(request.get("ProSetID"));
        if (round == null || round.getIntValue("InNum") >= round.getIntValue("TopNum") || round.getIntValue("State") != 0) {
            return Api.reply(0, round == null ? "该期不存在" : "本期已满员，请参与下一期", null);
        }
        JSONObject order = null;
        for (JSONObject unpaid : orders.values()) {
            if (unpaid.getIntValue("State") == 0 && unpaid.getString("UserID").equals(user.getString("ID")) && unpaid.getString("ProSetID").equals(round.getString("ProSetID"))) {
                order = unpaid;
            }
        }
        if (order == null) {
            order = new JSONObject(new LinkedHashMap<String, Object>());
            order.put("ID", api.nextId());
            order.put("No", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.getString("ID"));
            order.put("UserID", user.getString("ID"));
            order.put("ProSetID", round.getString("ProSetID"));
            order.put("State", 0);
            orders.put(order.getString("ID"), order);
        }
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        result.put("ID", order.getString("ID"));
        result.put("No", order.getString("No"));
        for (String field : new String[]{"ProductName", "BeginDate", "SerialNo", "Point"}) {
            result.put(field, round.getString(field));
        }
        result.put("ImgUrl", api.link(round.getString("ImgUrl")));
        result.put("Amount", round.getString("TpPrice"));
        result.put("UserPoint", String.valueOf(user.getIntValue("_Point")));
        JSONArray coupons = new JSONArray();
        for (JSONObject coupon : api.prizes.coupons(user)) {
            if (coupon.getIntValue("State") == 0 && coupon.getDoubleValue("Amount") >= round.getDoubleValue("TpPrice")) {
                JSONObject offered = new JSONObject();
                offered.put("UserCouponID", coupon.getString("ID"));
                offered.put("Amount", coupon.getString("Amount"));
                coupons.add(offered);
            }
        }
        coupons.sort((a, b) -> Double.compare(((JSONObject) a).getDoubleValue("Amount"), ((JSONObject) b).getDoubleValue("Amount")));
        result.put("Coupon", coupons);
        return Api.ok(result);
    }

    /**
     * Pays an order with the balance (PayType 0), a coupon covering the price (1) or the round's points (2), after the
     * pay password: -8 none set, -1 wrong, -10 balance too low. The paid number is handed out; a round that fills is drawn.
     */
    private JSONObject pay(StubServer.Request request) {
        JSONObject user = api.user(request);
        if (user == null) {
            return Api.expired();
        }
        JSONObject order = orders.get(request.get("RecordID"));
        if (order == null || !order.getString("UserID").equals(user.getString("ID")) || order.getIntValue("State") != 0) {
            return Api.reply(0, "订单不存在或已支付", null);
        }
        JSONObject round = rounds.get(order.getString("ProSetID"));
        if (round.getIntValue("InNum") >= round.getIntValue("TopNum") || round.getIntValue("State") != 0) {
            return Api.reply(0, "本期已满员，请参与下一期", null);
        }
        int pass = Api.checkPayPass(user, request.get("PayPass"));
        if (pass != 1) {
            return pass == 0 ? Api.reply(-8, "您还没有设置支付密码", null) : Api.reply(-1, "支付密码错误", null);
        }
        String remark = round.getString("ProductName") + " 第" + round.getString("SerialNo") + "期";
        double price = round.getDoubleValue("TpPrice");
        double paid = 0;
        String payType;
        switch (request.get("PayType")) {
            case "1":
                JSONObject coupon = api.prizes.coupon(user, request.get("UserCouponID"));
                if (coupon == null || coupon.getDoubleValue("Amount") < price) {
                    return Api.reply(0, "优惠券不可用", null);
                }
                api.prizes.useCoupon(coupon);
                payType = "优惠券";
                break;
            case "2":
                int points = round.getIntValue("Point");
                if (points <= 0 || user.getIntValue("_Point") < points) {
                    return Api.reply(0, points <= 0 ? "本期不支持积分支付" : "可用积分不足", null);
                }
                api.changeBalance(user, "_Point", -points, "夺宝", remark).put("SerialNo", round.getString("SerialNo"));
                payType = "积分";
                break;
            default:
                if (user.getDoubleValue("RenvoRiaAmount") < price) {
                    return Api.reply(-10, "（余额" + user.getDoubleValue("RenvoRiaAmount") + "乐币，需" + price + "乐币）", null);
                }
                api.changeBalance(user, "RenvoRiaAmount", -price, "夺宝", remark).put("SerialNo", round.getString("SerialNo"));
                paid = price;
                payType = "乐币";
        }
        order.put("State", 1);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        order.put("MyNo", sell(round, user, time, payType));
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        result.put("PayAmount", paid);
        result.put("ProductName", round.getString("ProductName"));
        result.put("SerialNo", round.getString("SerialNo"));
        result.put("PayDate", time.substring(0, 19));
        result.put("PayType", payType + "支付");
        return Api.reply(1, "支付成功", result);
    }

    /** Keeps the push registration ID of the user's device. */
    private JSONObject pushRegistration(StubServer.Request request) {
        JSONObject user = api.user(request);
        if (user == null) {
            return Api.expired();
        }
        user.put("_RegID", request.get("RegID"));
        return Api.reply(1, "推送注册成功", null);
    }
}

// Stand-in of the app's backend: merchants, their albums, reviews and payments.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class Merchants extends Endpoints {

    /**
     * The seed (merchants.json): region names by code, categories with their children, companies (category, district
     * code, coordinates, photos by album category), album categories, reviews, banners and hot words. Reviews written
     * through the app are added to its "reviews" with _UserID and _RecordID.
     */
    private final JSONObject seed = Api.load("merchants.json");
    /** Payments to merchants: {ID, No, _UserID, CompanyID, Amount, PayType, Remark, CreateDate, IsEval}. */
    private final List<JSONObject> spending = new ArrayList<>();
    /** Collected company IDs by user ID, latest first. */
    private final Map<String, LinkedList<String>> collections = new HashMap<>();
    /** How often each word was searched. */
    private final Map<String, Integer> searches = new HashMap<>();

    Merchants(Api api) {
        super(api);
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            case "company/getcompanyindex.json":
                return index(request);
            case "company/getcompanylist.json":
                return companyList(request);
            case "company/getallcategory.json":
                return Api.ok(categories());
            case "company/gethotandhistory.json":
                return hotWords();
            case "company/GDtoBaidu.json":
                return toBaidu(request);
            case "company/getcompanyimgcate.json":
                return Api.ok(seed.getJSONArray("photoCategories"));
            case "company/getcompanyimages.json":
                return images(request);
            case "company/getcomevallist.json":
                return reviewList(request);
        }
        if (!request.path.matches("company/(getcomdetail|collect|getcominfo|scanpay)\\.json|usercenter/(getspendingrecordlist"
                + "|pubcomeval|getmyevallist|getcometlist|mycollectlist|delcollect)\\.json")) {
            return null;
        }
        JSONObject user = api.user(request);
        if (user == null) {
            return Api.expired();
        }
        switch (request.path) {
            case "usercenter/getspendingrecordlist.json":
                return spendingList(request, user);
            case "usercenter/pubcomeval.json":
                return review(request, user);
            case "usercenter/getmyevallist.json":
                return myReviews(request, user);
            case "usercenter/getcometlist.json":
                return myProductReviews(request, user);
            case "usercenter/mycollectlist.json":
                return collectionList(request, user);
        }
        JSONObject company = company(request.get("CompanyID"));
        if (company == null) {
            return Api.reply(0, "商家不存在", null);
        }
        switch (request.path) {
            case "company/getcomdetail.json":
                return detail(company, user);
            case "company/collect.json":
                return collect(company, user);
            case "company/getcominfo.json":
                JSONObject info = new JSONObject();
                info.put("CompanyName", company.getString("CompanyName"));
                info.put("ImgUrl", image(company));
                return Api.ok(info);
            case "company/scanpay.json":
                return pay(request, company, user);
            default: // usercenter/delcollect.json
                return uncollect(company, user);
        }
    }

    private JSONObject company(String id) {
        for (JSONObject company : companies()) {
            if (company.getString("ID").equals(id)) {
                return company;
            }
        }
        return null;
    }

    /** Copies of the seed's objects, to be changed for a reply. */
    private static List<JSONObject> copies(JSONArray seeded) {
        List<JSONObject> copies = new ArrayList<>();
        for (Object object : seeded) {
            copies.add(new JSONObject(new LinkedHashMap<>((JSONObject) object)));
        }
        return copies;
    }

    private List<JSONObject> companies() {
        return seed.getJSONArray("companies").toJavaList(JSONObject.class);
    }

    private String image(JSONObject company) {
        return api.link("img/m/" + company.getString("ID") + ".png");
    }

    private String region(String code) {
        return seed.getJSONObject("regions").getString(code);
    }

    /** The category of this ID (a child when parent is true: the one holding it), or null. */
    private JSONObject category(String id, boolean parent) {
        for (Object top : seed.getJSONArray("categories")) {
            for (Object child : ((JSONObject) top).getJSONArray("Childs")) {
                if (((JSONObject) child).getString("ID").equals(id)) {
                    return (JSONObject) (parent ? top : child);
                }
            }
        }
        return null;
    }

    /** The company's reviews, latest first. */
    private List<JSONObject> reviews(String companyId) {
        List<JSONObject> reviews = new ArrayList<>();
        for (JSONObject review : seed.getJSONArray("reviews").toJavaList(JSONObject.class)) {
            if (review.getString("CompanyID").equals(companyId)) {
                reviews.add(0, review);
            }
        }
        return reviews;
    }

    private double rating(JSONObject company) {
        double sum = 0;
        List<JSONObject> reviews = reviews(company.getString("ID"));
        for (JSONObject review : reviews) {
            sum += review.getIntValue("EvalPoint");
        }
        return reviews.isEmpty() ? 0 : Math.round(sum * 10 / reviews.size()) / 10.0;
    }

    /** Metres from the coordinates the request sends to the company, or infinity when it sends none. */
    private static double metres(JSONObject company, StubServer.Request request) {
        double lat1, lng1;
        try {
            lat1 = Math.toRadians(Double.parseDouble(request.get("GPSLat")));
            lng1 = Math.toRadians(Double.parseDouble(request.get("GPSLng")));
        } catch (NumberFormatException e) {
            return Double.POSITIVE_INFINITY;
        }
        double lat2 = Math.toRadians(company.getDoubleValue("Lat"));
        double lng2 = Math.toRadians(company.getDoubleValue("Lng"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String distance(JSONObject company, StubServer.Request request) {
        double metres = metres(company, request);
        return Double.isInfinite(metres) ? "" : metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000);
    }

    /** A company as the lists show it. */
    private JSONObject summary(JSONObject company, StubServer.Request request) {
        JSONObject summary = new JSONObject(new LinkedHashMap<String, Object>());
        summary.put("ID", company.getString("ID"));
        summary.put("CompanyID", company.getString("ID"));
        summary.put("CompanyName", company.getString("CompanyName"));
        summary.put("ImgUrl", image(company));
        summary.put("SmallImgUrl", image(company));
        summary.put("Distance", distance(company, request));
        summary.put("MarkBuilding", company.getString("MarkBuilding"));
        summary.put("AvgEvalPoint", String.valueOf(rating(company)));
        summary.put("EvalNum", String.valueOf(reviews(company.getString("ID")).size()));
        summary.put("SKCnt", company.getString("SKCnt"));
        return summary;
    }

    private List<JSONObject> summaries(List<JSONObject> companies, StubServer.Request request) {
        List<JSONObject> summaries = new ArrayList<>();
        for (JSONObject company : companies) {
            summaries.add(summary(company, request));
        }
        return summaries;
    }

    /** The merchants' home: banners, the categories (the last one opens them all), the nearest and the best-selling. */
    private JSONObject index(StubServer.Request request) {
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        JSONArray banners = new JSONArray();
        for (JSONObject banner : copies(seed.getJSONArray("banners"))) {
            banner.put("ImgUrl", api.link(banner.getString("ImgUrl")));
            banner.put("LinkUrl", api.link(banner.getString("LinkUrl")));
            banners.add(banner);
        }
        result.put("LstImgs", banners);
        JSONArray categories = new JSONArray();
        for (JSONObject top : categories()) {
            JSONObject child = top.getJSONArray("Childs").getJSONObject(1);
            child.put("ImgUrl", api.link("img/cate/" + child.getString("ID") + ".png"));
            categories.add(child);
        }
        JSONObject all = new JSONObject();
        all.put("ID", "");
        all.put("ParentID", "");
        all.put("CategoryName", "全部分类");
        categories.add(all);
        result.put("LstCategory", categories);
        List<JSONObject> nearest = companies();
        nearest.sort(Comparator.comparingDouble(company -> metres(company, request)));
        result.put("LstFjCompany", summaries(Api.page(nearest, request), request));
        List<JSONObject> hot = companies();
        hot.sort(Comparator.comparingInt(company -> -company.getIntValue("SKCnt")));
        result.put("LsthotCompany", summaries(hot.subList(0, 5), request));
        return Api.ok(result);
    }

    /** The merchants that match every filter sent, sorted by PX: 1 nearest, 2 best rated, 3 most sold, else as listed. */
    private JSONObject companyList(StubServer.Request request) {
        String name = request.get("CompanyName");
        if (!name.isEmpty()) {
            searches.merge(name, 1, Integer::sum);
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject company : companies()) {
            String categoryId = company.getString("CategoryID");
            String area = company.getString("AreaID");
            if (company.getString("CompanyName").contains(name)
                    && (request.get("CompanyCategoryID").isEmpty() || request.get("CompanyCategoryID").equals(categoryId))
                    && (request.get("ParentCategoryID").isEmpty() || request.get("ParentCategoryID").equals(category(categoryId, true).getString("ID")))
                    && (request.get("Province").isEmpty() || request.get("Province").equals(region(area.substring(0, 2) + "0000")))
                    && (request.get("City").isEmpty() || request.get("City").equals(region(area.substring(0, 4) + "00")))
                    && (request.get("Area").isEmpty() || request.get("Area").equals(region(area)))) {
                found.add(company);
            }
        }
        switch (request.get("PX")) {
            case "1":
                found.sort(Comparator.comparingDouble(company -> metres(company, request)));
                break;
            case "2":
                found.sort(Comparator.comparingDouble(company -> -rating(company)));
                break;
            case "3":
                found.sort(Comparator.comparingInt(company -> -company.getIntValue("SKCnt")));
                break;
        }
        return Api.reply(1, found.isEmpty() ? "暂无商家" : "成功", summaries(Api.page(found, request), request));
    }

    /** The categories, each child list led by "全部" (the whole category). */
    private List<JSONObject> categories() {
        List<JSONObject> categories = new ArrayList<>();
        for (JSONObject top : copies(seed.getJSONArray("categories"))) {
            JSONArray childs = new JSONArray();
            JSONObject all = new JSONObject(new LinkedHashMap<String, Object>());
            all.put("ID", "");
            all.put("ParentID", top.getString("ID"));
            all.put("CategoryName", "全部");
            childs.add(all);
            for (JSONObject child : copies(top.getJSONArray("Childs"))) {
                child.put("ParentID", top.getString("ID"));
                childs.add(child);
            }
            top.put("Childs", childs);
            top.put("ImgUrl", api.link("img/cate/" + top.getString("ID") + ".png"));
            categories.add(top);
        }
        return categories;
    }

    /** The hot words, the most searched first. */
    private JSONObject hotWords() {
        List<String> words = seed.getJSONArray("hotWords").toJavaList(String.class);
        words.sort(Comparator.comparingInt(word -> -searches.getOrDefault(word, 0)));
        JSONArray hot = new JSONArray();
        for (String word : words) {
            JSONObject keyword = new JSONObject();
            keyword.put("Keyword", word);
            hot.add(keyword);
        }
        JSONObject result = new JSONObject();
        result.put("Hot", hot);
        return Api.ok(result);
    }

    /** Converts AMap (GCJ-02) coordinates to Baidu's (BD-09): X the longitude, Y the latitude. */
    private static JSONObject toBaidu(StubServer.Request request) {
        double x, y;
        try {
            x = Double.parseDouble(request.get("GPSLng"));
            y = Double.parseDouble(request.get("GPSLat"));
        } catch (NumberFormatException e) {
            return Api.reply(0, "坐标不正确", null);
        }
        double pi = Math.PI * 3000 / 180;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi);
        JSONObject result = new JSONObject();
        result.put("X", String.format("%.6f", z * Math.cos(theta) + 0.0065));
        result.put("Y", String.format("%.6f", z * Math.sin(theta) + 0.006));
        return Api.ok(result);
    }

    private JSONObject images(StubServer.Request request) {
        JSONObject company = company(request.get("CompanyID"));
        if (company == null) {
            return Api.reply(0, "商家不存在", null);
        }
        JSONArray images = new JSONArray();
        JSONArray photos = company.getJSONObject("Photos").getJSONArray(request.get("CategoryID"));
        for (int i = 0; photos != null && i < photos.size(); i++) {
            JSONObject image = new JSONObject();
            image.put("ImgUrl", api.link(photos.getString(i)));
            images.add(image);
        }
        return Api.ok(images);
    }

    /** A review as the merchant's pages show it, with the merchant's rating and review count. */
    private JSONObject review(JSONObject review, JSONObject company) {
        JSONObject shown = new JSONObject(new LinkedHashMap<String, Object>());
        shown.put("NickName", review.getString("NickName"));
        shown.put("UserImgUrl", api.link(review.getString("UserImgUrl")));
        shown.put("EvalPoint", review.getString("EvalPoint"));
        shown.put("EvalContent", review.getString("EvalContent"));
        shown.put("Date", review.getString("Date"));
        JSONArray images = new JSONArray();
        for (Object image : review.getJSONArray("ImgUrl")) {
            images.add(api.link((String) image));
        }
        shown.put("ImgUrl", images);
        shown.put("AvgEvalPoint", String.valueOf(rating(company)));
        shown.put("Total", String.valueOf(reviews(company.getString("ID")).size()));
        return shown;
    }

    private JSONObject reviewList(StubServer.Request request) {
        JSONObject company = company(request.get("CompanyID"));
        if (company == null) {
            return Api.reply(0, "商家不存在", null);
        }
        JSONArray page = new JSONArray();
        for (JSONObject review : Api.page(reviews(company.getString("ID")), request)) {
            page.add(review(review, company));
        }
        return Api.ok(page);
    }

    /** The merchant's page: its details, whether the user collected it, and the three latest reviews. */
    private JSONObject detail(JSONObject company, JSONObject user) {
        JSONObject shown = new JSONObject(new LinkedHashMap<String, Object>());
        for (String field : new String[]{"ID", "CompanyName", "Address", "Phone", "OpenHour", "Lat", "Lng", "CompanyDesc"}) {
            shown.put(field, company.getString(field));
        }
        shown.put("ImgUrl", image(company));
        shown.put("AvgEvalPoint", String.valueOf(rating(company)));
        shown.put("EvalNum", String.valueOf(reviews(company.getString("ID")).size()));
        shown.put("IsCollect", collected(user).contains(company.getString("ID")) ? 1 : 0);
        int photos = 0;
        for (Object images : company.getJSONObject("Photos").values()) {
            photos += ((JSONArray) images).size();
        }
        shown.put("PicCnt", photos);
        JSONArray latest = new JSONArray();
        for (JSONObject review : reviews(company.getString("ID"))) {
            if (latest.size() < 3) {
                latest.add(review(review, company));
            }
        }
        JSONObject result = new JSONObject();
        result.put("Company", shown);
        result.put("LstEval", latest);
        return Api.ok(result);
    }

    private LinkedList<String> collected(JSONObject user) {
        return collections.computeIfAbsent(user.getString("ID"), id -> new LinkedList<>());
    }

    private JSONObject collect(JSONObject company, JSONObject user) {
        if (collected(user).remove(company.getString("ID"))) {
            return Api.reply(1, "已取消收藏", null);
        }
        collected(user).addFirst(company.getString("ID"));
        return Api.reply(1, "收藏成功", null);
    }

    private JSONObject uncollect(JSONObject company, JSONObject user) {
        return collected(user).remove(company.getString("ID")) ? Api.reply(1, "取消收藏成功", null) : Api.reply(0, "您未收藏该商家", null);
    }

    private JSONObject collectionList(StubServer.Request request, JSONObject user) {
        List<JSONObject> companies = new ArrayList<>();
        for (String id : collected(user)) {
            companies.add(company(id));
        }
        return Api.ok(summaries(Api.page(companies, request), request));
    }

    /** Pays a merchant from the 乐币 balance with the pay password; the payment is kept as a spending record. */
    private JSONObject pay(StubServer.Request request, JSONObject company, JSONObject user) {
        double amount;
        try {
            amount = Double.parseDouble(request.get("Amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount >= 0.01)) {
            return Api.reply(0, "请输入正确的付款金额", null);
        }
        int password = Api.checkPayPass(user, request.get("PayPass"));
        if (password == 0) {
            return Api.reply(-3, "您还未设置支付密码", null);
        }
        if (password < 0) {
            return Api.reply(-4, "支付密码错误", null);
        }
        if (user.getDoubleValue("RenvoRiaAmount") < amount) {
            return Api.reply(0, "余额不足", null);
        }
        String remark = request.get("Remark");
        api.changeBalance(user, "RenvoRiaAmount", -amount, "0", "付款给" + company.getString("CompanyName") + (remark.isEmpty() ? "" : "：" + remark));
        JSONObject record = new JSONObject(new LinkedHashMap<String, Object>());
        record.put("ID", api.nextId());
        record.put("No", Api.now().replaceAll("\\D", "") + record.getString("ID"));
        record.put("_UserID", user.getString("ID"));
        record.put("CompanyID", company.getString("ID"));
        record.put("Amount", String.format("%.2f", amount));
        record.put("PayType", "余额支付");
        record.put("Remark", remark);
        record.put("CreateDate", Api.now());
        record.put("IsEval", 0);
        spending.add(0, record);
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        result.put("CompanyName", company.getString("CompanyName"));
        result.put("No", record.getString("No"));
        result.put("CreateDate", record.getString("CreateDate"));
        result.put("PayAmount", record.getString("Amount"));
        result.put("PayType", record.getString("PayType"));
        return Api.reply(1, "付款成功", result);
    }

    private List<JSONObject> spendingOf(JSONObject user) {
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : spending) {
            if (record.getString("_UserID").equals(user.getString("ID"))) {
                records.add(record);
            }
        }
        return records;
    }

    private JSONObject spendingList(StubServer.Request request, JSONObject user) {
        JSONArray page = new JSONArray();
        for (JSONObject record : Api.page(spendingOf(user), request)) {
            JSONObject shown = Api.profile(record);
            shown.put("CompanyName", company(record.getString("CompanyID")).getString("CompanyName"));
            shown.put("ImgUrl", image(company(record.getString("CompanyID"))));
            page.add(shown);
        }
        return Api.ok(page);
    }

    /** A review of one of the user's payments: stars 1 to 5, text, anonymous or not, the photos sent. */
    private JSONObject review(StubServer.Request request, JSONObject user) {
        JSONObject record = null;
        for (JSONObject mine : spendingOf(user)) {
            if (mine.getString("ID").equals(request.get("UserSpendingRecordID"))) {
                record = mine;
            }
        }
        if (record == null) {
            return Api.reply(0, "消费记录不存在", null);
        }
        if (record.getIntValue("IsEval") == 1) {
            return Api.reply(0, "该消费已评价", null);
        }
        int point = request.getInt("Point", 0);
        if (point < 1 || point > 5) {
            return Api.reply(0, "请先打分评论", null);
        }
        JSONArray images = new JSONArray();
        for (byte[] photo : request.files.values()) {
            String path = "img/eval/" + record.getString("ID") + "-" + (images.size() + 1) + ".jpg";
            api.uploads.put(path, photo);
            images.add(path);
        }
        JSONObject review = new JSONObject(new LinkedHashMap<String, Object>());
        review.put("CompanyID", record.getString("CompanyID"));
        review.put("_UserID", user.getString("ID"));
        review.put("_RecordID", record.getString("ID"));
        review.put("NickName", "1".equals(request.get("IsHide")) ? "匿名用户" : user.getString("NickName"));
        review.put("UserImgUrl", user.getString("ImgUrl"));
        review.put("EvalPoint", point);
        review.put("EvalContent", request.get("Content"));
        review.put("Date", Api.now());
        review.put("ImgUrl", images);
        seed.getJSONArray("reviews").add(review);
        record.put("IsEval", 1);
        return Api.reply(1, "评价成功", null);
    }

    /** The user's merchant reviews, latest first, each with what it reviews. */
    private JSONObject myReviews(StubServer.Request request, JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject review : seed.getJSONArray("reviews").toJavaList(JSONObject.class)) {
            if (user.getString("ID").equals(review.getString("_UserID"))) {
                mine.add(0, review);
            }
        }
        JSONArray page = new JSONArray();
        for (JSONObject review : Api.page(mine, request)) {
            JSONObject company = company(review.getString("CompanyID"));
            JSONObject shown = review(review, company);
            JSONObject product = new JSONObject(new LinkedHashMap<String, Object>());
            product.put("ImgUrl", image(company));
            product.put("CompanyName", company.getString("CompanyName"));
            product.put("CategoryName", category(company.getString("CategoryID"), false).getString("CategoryName"));
            for (JSONObject record : spendingOf(user)) {
                if (record.getString("ID").equals(review.getString("_RecordID"))) {
                    product.put("PayAmount", record.getString("Amount"));
                }
            }
            shown.put("Product", product);
            page.add(shown);
        }
        return Api.ok(page);
    }

    /** The user's product reviews, which the mall keeps among its "comments" (each with _UserID and _OrderID), with the orders they review. */
    private JSONObject myProductReviews(StubServer.Request request, JSONObject user) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object comment : api.mall.state.getJSONArray("comments")) {
            if (user.getString("ID").equals(((JSONObject) comment).getString("_UserID"))) {
                mine.add(0, (JSONObject) comment);
            }
        }
        JSONArray page = new JSONArray();
        for (JSONObject comment : Api.page(mine, request)) {
            JSONObject shown = Api.profile(comment);
            shown.put("HeadImgUrl", api.link(user.getString("ImgUrl")));
            JSONArray images = new JSONArray();
            for (Object image : comment.getJSONArray("ImgUrl")) {
                images.add(api.link((String) image));
            }
            shown.put("ImgUrl", images);
            JSONObject order = api.mall.orderBy("ID", comment.getString("_OrderID"), user);
            if (order != null) {
                JSONObject product = new JSONObject(new LinkedHashMap<String, Object>());
                product.put("ImgUrl", api.link(order.getString("ImgUrl")));
                product.put("ProductName", order.getString("ProductName"));
                product.put("PayAmount", order.getString("TotalPrice"));
                shown.put("Product", product);
            }
            page.add(shown);
        }
        return Api.ok(page);
    }
}

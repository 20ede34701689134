// Stand-in of the app's backend: the mall: products, collections, orders.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class Mall extends Endpoints {

    private static final String[] STATE_NAMES = {"待付款", "待发货", "待收货", "待评价", "已完成"};
    /**
     * The mall's state, kept in api.data under "mall": the seed (banners, blocks, carriers, products with their
     * attributes and a price and stock per combination of values, among them the lottery's goods for sale under their
     * product IDs, which a round's "buy online" opens; comments), and "orders" {ID, OrderNo, State 0 to pay,
     * 1 to ship, 2 to receive, 3 to review, 4 done, …, WuliuNo and Express once shipped, _UserID, _ProductID},
     * "collections" (product IDs by user ID, latest first) (the review photos go to api.uploads).
     */
    final JSONObject state = Api.load("mall.json");

    Mall(Api api) {
        super(api);
        state.put("orders", new JSONArray());
        state.put("collections", new JSONObject());
        api.data.put("mall", state);
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            case "shop/getshopindex.json":
                return shopIndex();
            case "shop/gethostlist.json":
                return hotList(request);
            case "shop/getprodetail.json":
                return productDetail(request);
            case "shop/getcometlist.json":
                return Api.ok(Api.page(comments(request.get("ProductID")), request));
            case "shop/getpricebyattr.json":
                return priceByAttr(request);
            default:
                break;
        }
        JSONObject user = api.user(request);
        switch (request.path) {
            case "shop/collect.json":
            case "usercenter/getmycollect.json":
            case "usercenter/order.json":
            case "usercenter/getorderlist.json":
                return user == null ? Api.expired() : userAction(request, user);
            case "usercenter/getorderdetail.json":
            case "usercenter/updateorderaddress.json":
            case "usercenter/orderpay.json":
            case "usercenter/confirmsh.json":
            case "usercenter/getwl.json":
            case "usercenter/pubproeval.json":
                if (user == null) {
                    return Api.expired();
                }
                JSONObject order = "usercenter/getwl.json".equals(request.path) ? orderBy("WuliuNo", request.get("WulNo"), user)
                        : orderBy("ID", request.get("OrderID"), user);
                if (order == null && "usercenter/getwl.json".equals(request.path)) {
                    order = prizeShipment(user, request.get("WulNo"));
                }
                return order == null ? Api.reply(0, "没有找到该订单", null) : orderAction(request, user, order);
            default:
                return null;
        }
    }

    private JSONObject shopIndex() {
        JSONObject result = new JSONObject();
        for (String list : new String[]{"banners", "blocks"}) {
            JSONArray items = new JSONArray();
            for (Object item : state.getJSONArray(list)) {
                JSONObject linked = new JSONObject((JSONObject) item);
                linked.put("ImgYGUrl", api.link(linked.getString("ImgYGUrl")));
                linked.put("ImgUrl", api.link(linked.getString("ImgUrl")));
                items.add(linked);
            }
            result.put(list.equals("banners") ? "Lstbananer" : "LstBk", items);
        }
        return Api.ok(result);
    }

    private JSONObject hotList(StubServer.Request request) {
        List<JSONObject> hot = new ArrayList<>();
        for (Object product : state.getJSONArray("products")) {
            if (((JSONObject) product).getBooleanValue("Hot")) {
                hot.add(summary((JSONObject) product));
            }
        }
        return Api.ok(Api.page(hot, request));
    }

    /** A product as the lists show it. */
    private JSONObject summary(JSONObject product) {
        JSONObject summary = new JSONObject(new LinkedHashMap<String, Object>());
        summary.put("ID", product.getString("ID"));
        summary.put("ProductName", product.getString("ProductName"));
        summary.put("ImgUrl", api.link("img/mall/" + product.getString("ID") + ".png"));
        summary.put("ScPrice", product.getString("ScPrice"));
        return summary;
    }

    private JSONObject product(String id) {
        for (Object product : state.getJSONArray("products")) {
            if (((JSONObject) product).getString("ID").equals(id)) {
                return (JSONObject) product;
            }
        }
        return null;
    }

    private JSONObject productDetail(StubServer.Request request) {
        JSONObject product = product(request.get("ProductID"));
        if (product == null) {
            return Api.reply(0, "商品不存在", null);
        }
        JSONObject user = api.user(request);
        JSONObject result = summary(product);
        result.put("ImgYGUrl", api.link("img/mall/" + product.getString("ID") + "-big.png"));
        result.put("ProductDesc", product.getString("ProductDesc"));
        result.put("ProductParams", product.getString("ProductParams"));
        result.put("IsCollect", user != null && collections(user).contains(product.getString("ID")) ? "1" : "0");
        JSONObject address = new JSONObject(new LinkedHashMap<String, Object>());
        JSONObject chosen = user == null ? null : defaultAddress(user);
        address.put("AddressID", chosen == null ? "" : chosen.getString("ID"));
        for (String field : new String[]{"Province", "City", "Area", "Address"}) {
            address.put(field, chosen == null ? "" : chosen.getString(field));
        }
        result.put("Address", address);
        result.put("Attr", product.getJSONArray("Attr") == null ? new JSONArray() : product.getJSONArray("Attr"));
        List<JSONObject> comments = comments(product.getString("ID"));
        JSONObject commentList = new JSONObject();
        commentList.put("Total", String.valueOf(comments.size()));
        commentList.put("List", comments.subList(0, Math.min(3, comments.size())));
        result.put("CommentList", commentList);
        return Api.ok(result);
    }

    /** The product's comments, latest first, their photos as URLs. */
    private List<JSONObject> comments(String productId) {
        List<JSONObject> comments = new ArrayList<>();
        for (Object item : state.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) item;
            if (comment.getString("ProductID").equals(productId)) {
                JSONObject shown = new JSONObject(comment);
                JSONArray images = new JSONArray();
                for (Object path : comment.getJSONArray("ImgUrl")) {
                    images.add(api.link((String) path));
                }
                shown.put("ImgUrl", images);
                comments.add(0, shown);
            }
        }
        return comments;
    }

    /** The price of a combination of attribute values ("a|b" with "x|y"); ID "0" when out of stock or unknown. */
    private JSONObject priceByAttr(StubServer.Request request) {
        JSONObject product = product(request.get("ProductID"));
        if (product == null) {
            return Api.reply(0, "商品不存在", null);
        }
        JSONObject price = priceOf(product, request.get("AttrID"), request.get("AttrValueID"));
        JSONObject result = new JSONObject();
        boolean inStock = price != null && price.getIntValue("Stock") > 0;
        result.put("ID", inStock ? price.getString("ID") : "0");
        result.put("Price", inStock ? price.getString("Price") : product.getString("ScPrice"));
        return Api.reply(1, inStock ? "成功" : "该规格暂时无货", result);
    }

    /** The price of the values chosen, one for each of the product's attributes in their order, or null. */
    private static JSONObject priceOf(JSONObject product, String attrIds, String valueIds) {
        StringBuilder attrs = new StringBuilder();
        for (Object attr : product.getJSONArray("Attr")) {
            attrs.append(attrs.length() == 0 ? "" : "|").append(((JSONObject) attr).getString("AttrID"));
        }
        for (Object price : product.getJSONArray("Prices")) {
            if (attrs.toString().equals(attrIds) && ((JSONObject) price).getString("Val").equals(valueIds)) {
                return (JSONObject) price;
            }
        }
        return null;
    }

    private JSONObject defaultAddress(JSONObject user) {
        List<JSONObject> addresses = api.userCentre.addresses(user);
        for (JSONObject address : addresses) {
            if ("1".equals(address.getString("IsDefault"))) {
                return address;
            }
        }
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    private JSONObject address(JSONObject user, String id) {
        for (JSONObject address : api.userCentre.addresses(user)) {
            if (address.getString("ID").equals(id)) {
                return address;
            }
        }
        return null;
    }

    private static String addressText(JSONObject address) {
        return address.getString("UserName") + "  " + address.getString("Phone") + "\n" + address.getString("Province") + "  "
                + address.getString("City") + "  " + address.getString("Area") + "  " + address.getString("Address");
    }

    /** The product IDs the user has collected, latest first. */
    private List<Object> collections(JSONObject user) {
        JSONObject all = state.getJSONObject("collections");
        if (!all.containsKey(user.getString("ID"))) {
            all.put(user.getString("ID"), new JSONArray());
        }
        return all.getJSONArray(user.getString("ID"));
    }

    private JSONObject userAction(StubServer.Request request, JSONObject user) {
        switch (request.path) {
            case "shop/collect.json": {
                JSONObject product = product(request.get("ProductID"));
                if (product == null) {
                    return Api.reply(0, "商品不存在", null);
                }
                if (collections(user).remove(product.getString("ID"))) {
                    return Api.reply(1, "已取消收藏", null);
                }
                collections(user).add(0, product.getString("ID"));
                return Api.reply(1, "收藏成功", null);
            }
            case "usercenter/getmycollect.json": {
                List<JSONObject> collected = new ArrayList<>();
                for (Object id : collections(user)) {
                    collected.add(summary(product((String) id)));
                }
                return Api.ok(Api.page(collected, request));
            }
            case "usercenter/order.json":
                return newOrder(request, user);
            default: {
                List<JSONObject> orders = new ArrayList<>();
                for (Object item : state.getJSONArray("orders")) {
                    JSONObject order = (JSONObject) item;
                    if (order.getString("_UserID").equals(user.getString("ID"))
                            && (request.get("State").isEmpty() || request.get("State").equals(order.getString("State")))) {
                        orders.add(0, view(order));
                    }
                }
                return Api.ok(Api.page(orders, request));
            }
        }
    }

    private JSONObject newOrder(StubServer.Request request, JSONObject user) {
        JSONObject product = product(request.get("ProductID"));
        if (product == null) {
            return Api.reply(0, "商品不存在", null);
        }
        JSONObject address = address(user, request.get("AddressID"));
        if (address == null) {
            return Api.reply(0, "请先选择收货地址", null);
        }
        int num = request.getInt("Num", 0);
        if (num < 1) {
            return Api.reply(0, "购买数量不正确", null);
        }
        JSONObject price = null;
        String unit = product.getString("ScPrice");
        String spec = "";
        if (product.getJSONArray("Attr") != null) {
            for (Object item : product.getJSONArray("Prices")) {
                if (((JSONObject) item).getString("ID").equals(request.get("AttrPriceID"))) {
                    price = (JSONObject) item;
                }
            }
            if (price == null) {
                return Api.reply(0, "请先选择产品规格", null);
            }
            if (price.getIntValue("Stock") < num) {
                return Api.reply(0, "库存不足", null);
            }
            price.put("Stock", price.getIntValue("Stock") - num);
            unit = price.getString("Price");
            spec = price.getString("ID");
        }
        JSONObject order = new JSONObject(new LinkedHashMap<String, Object>());
        String id = api.nextId();
        order.put("ID", id);
        order.put("OrderNo", Api.now().replaceAll("\\D", "") + id);
        order.put("ProductName", product.getString("ProductName"));
        order.put("ImgUrl", "img/mall/" + product.getString("ID") + ".png");
        order.put("Num", String.valueOf(num));
        order.put("Price", unit);
        order.put("TotalPrice", String.format("%.2f", Double.parseDouble(unit) * num));
        order.put("State", "0");
        order.put("CreateDate", Api.now());
        order.put("PayName", "未支付");
        order.put("PSType", "快递");
        order.put("UserAddress", addressText(address));
        order.put("WuliuNo", "");
        order.put("_UserID", user.getString("ID"));
        order.put("_ProductID", product.getString("ID"));
        order.put("_AttrPriceID", spec);
        state.getJSONArray("orders").add(order);
        return Api.reply(1, "下单成功", view(order));
    }

    /** An order as the app receives it: without the server's own fields, with its state's name and its image's URL. */
    private JSONObject view(JSONObject order) {
        JSONObject view = Api.profile(order);
        view.put("StateName", STATE_NAMES[order.getIntValue("State")]);
        view.put("ImgUrl", api.link(order.getString("ImgUrl")));
        return view;
    }

    JSONObject orderBy(String field, String value, JSONObject user) {
        for (Object item : state.getJSONArray("orders")) {
            JSONObject order = (JSONObject) item;
            if (!value.isEmpty() && value.equals(order.getString(field)) && order.getString("_UserID").equals(user.getString("ID"))) {
                return order;
            }
        }
        return null;
    }

    private JSONObject orderAction(StubServer.Request request, JSONObject user, JSONObject order) {
        int orderState = order.getIntValue("State");
        switch (request.path) {
            case "usercenter/getorderdetail.json":
                return Api.ok(view(order));
            case "usercenter/updateorderaddress.json": {
                JSONObject address = address(user, request.get("AddressID"));
                if (address == null || orderState > 1) {
                    return Api.reply(0, address == null ? "请先选择收货地址" : "订单已发货，不能修改地址", null);
                }
                order.put("UserAddress", addressText(address));
                return Api.reply(1, "收货地址已修改", view(order));
            }
            case "usercenter/orderpay.json":
                return pay(request, user, order);
            case "usercenter/confirmsh.json":
                if (orderState != 2) {
                    return Api.reply(0, "该订单不是待收货订单", null);
                }
                order.put("State", "3");
                order.put("ReceiveDate", Api.now());
                return Api.reply(1, "确认收货成功", null);
            case "usercenter/getwl.json":
                return tracking(order);
            default:
                return review(request, user, order);
        }
    }

    private JSONObject pay(StubServer.Request request, JSONObject user, JSONObject order) {
        if (order.getIntValue("State") != 0) {
            return Api.reply(0, "该订单已支付", null);
        }
        int pass = Api.checkPayPass(user, request.get("paypass"));
        if (pass == 0) {
            return Api.reply(-6, "您还没有设置支付密码", null);
        }
        if (pass < 0) {
            return Api.reply(-5, "支付密码错误", null);
        }
        double total = order.getDoubleValue("TotalPrice");
        if (user.getDoubleValue("RenvoRiaAmount") < total) {
            return Api.reply(0, "余额不足，请先充值", null);
        }
        api.changeBalance(user, "RenvoRiaAmount", -total, "0", "购买商品：" + order.getString("ProductName"));
        order.put("State", "1");
        order.put("PayName", "余额支付");
        order.put("PayDate", Api.now());
        return Api.reply(1, "支付成功", null);
    }

    /** The shipment of an order: its carrier, and the order's steps from its creation, latest first. */
    private JSONObject tracking(JSONObject order) {
        String express = order.getString("Express") == null ? state.getJSONObject("carriers").keySet().iterator().next() : order.getString("Express");
        JSONObject result = new JSONObject(new LinkedHashMap<String, Object>());
        result.put("Express", express);
        result.put("Tel", state.getJSONObject("carriers").getString(express));
        result.put("TrackingNo", order.getString("WuliuNo"));
        result.put("Status", order.getIntValue("State") > 2 ? "已签收" : "运输中");
        result.put("ImgUrl", api.link(order.getString("ImgUrl")));
        JSONArray steps = new JSONArray();
        String[][] events = {{"ReceiveDate", "您已确认收货，感谢使用" + express}, {"ShipDate", "商家已发货，" + express + "已揽件"},
                {"PayDate", "订单已付款，等待商家发货"}, {"CreateDate", "订单已提交"}};
        for (String[] event : events) {
            if (order.getString(event[0]) != null) {
                JSONObject step = new JSONObject();
                step.put("Time", order.getString(event[0]));
                step.put("Context", event[1]);
                steps.add(step);
            }
        }
        result.put("Data", steps);
        return Api.ok(result);
    }

    /** A prize of the user's that the back office shipped under this waybill, tracked as an order on its way. */
    private JSONObject prizeShipment(JSONObject user, String waybill) {
        for (JSONObject win : api.prizes.wins) {
            if (!waybill.isEmpty() && waybill.equals(win.getString("WuLiuNo")) && user.getString("ID").equals(win.getString("UserID"))) {
                JSONObject shipment = new JSONObject();
                shipment.put("WuliuNo", waybill);
                shipment.put("State", win.getIntValue("State") > 1 ? 3 : 2);
                shipment.put("ImgUrl", api.lottery.round(win.getString("ProSetID")).getString("ImgUrl"));
                shipment.put("CreateDate", win.getString("CreateDate"));
                return shipment;
            }
        }
        return null;
    }

    /** A review of a received order: its photos are kept, the comment goes to the product and the order is done. */
    private JSONObject review(StubServer.Request request, JSONObject user, JSONObject order) {
        if (order.getIntValue("State") != 3) {
            return Api.reply(0, "该订单不能评价", null);
        }
        int point = request.getInt("Point", 0);
        if (point < 1 || point > 5) {
            return Api.reply(0, "请先打分评论", null);
        }
        JSONArray images = new JSONArray();
        for (byte[] photo : request.files.values()) {
            String path = "img/eval/" + order.getString("ID") + "-" + (images.size() + 1) + ".jpg";
            api.uploads.put(path, photo);
            images.add(path);
        }
        JSONObject comment = new JSONObject(new LinkedHashMap<String, Object>());
        comment.put("ProductID", order.getString("_ProductID"));
        comment.put("_UserID", user.getString("ID"));
        comment.put("_OrderID", order.getString("ID"));
        comment.put("UserName", "1".equals(request.get("IsHide")) ? "匿名用户" : user.getString("NickName"));
        comment.put("CreateDate", Api.now());
        comment.put("Content", request.get("Content"));
        comment.put("Point", point);
        comment.put("ImgUrl", images);
        state.getJSONArray("comments").add(comment);
        order.put("State", "4");
        return Api.reply(1, "评价成功", null);
    }
}

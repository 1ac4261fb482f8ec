// Part of the stand-in shop API server: the buyer's orders (lists, cancel, delete, receipt, comments, logistics).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers the buyer-order endpoints, which read and change records of the in-memory orders store
 * in place. The status arrays are indexed by orderType (0 online, 1 pick-up), so one transition
 * rule serves both kinds, while own and change give cancel, delete and confirm-receipt their
 * shared ownership and status checks.
 */
class OrderApi {
    /**
     * Element 0 is the online status and element 1 the pick-up one: cancel moves an online order
     * from 0 to 5 and a pick-up order from 0 to 4.
     */
    static final int[] DELETED = {7, 6}, CANCELLED = {5, 4}, COMMENTABLE = {3, 2}, COMMENTED = {6, 5};

    static void register(ShopServer s) {
        // userId, orderType 0 online / 1 pick-up, queryType "" all or the status wanted, page from 1, row
        s.on("order/queryOrder", r -> {
            int userId = r.i("userId"), type = r.i("orderType", 0), page = r.i("page", 1);
            String q = r.p("queryType");
            List<JsonObject> list = s.store.where("orders", o -> Store.is(o, "userId", userId)
                    && Store.is(o, "orderType", type) && !Store.is(o, "orderStatus", DELETED[type])
                    && (q == null || q.isEmpty() || Store.is(o, "orderStatus", Integer.parseInt(q))));
            list.sort(Comparator.comparingLong((JsonObject o) -> -num(o, "createTime")).thenComparing(o -> -num(o, "id")));
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.page(list, page, r.i("row", 10), 1)) {
                out.add(view(e.getAsJsonObject()));
            }
            return out.size() == 0 ? ShopServer.fail(page > 1 ? "没有更多订单了" : "暂无订单") : ShopServer.ok(out);
        });
        // seconds left to pay each unpaid online order of the user
        s.on("order/countdown", r -> {
            int userId = r.i("userId");
            long now = System.currentTimeMillis() / 1000;
            JsonArray out = new JsonArray();
            for (JsonObject o : s.store.where("orders", o -> Store.is(o, "userId", userId)
                    && Store.is(o, "orderType", 0) && Store.is(o, "orderStatus", 0))) {
                out.add(Store.obj("orderId", num(o, "id"), "outTime", Math.max(0, num(o, "outTime") - now)));
            }
            return ShopServer.ok(out);
        });
        s.on("order/cancel", r -> change(s, r, new int[]{0, 0}, CANCELLED, "订单状态已改变，无法取消", "取消订单成功"));
        s.on("order/delete", r -> {
            JsonObject o = own(s, r);
            if (o == null) {
                return ShopServer.fail("订单不存在");
            }
            int t = (int) num(o, "orderType");
            // Only a cancelled or a commented order can be deleted: online, status 5 or 6 goes to
            // 7.
            return change(s, r, Store.is(o, "orderStatus", CANCELLED[t]) ? CANCELLED : COMMENTED, DELETED,
                    "该订单不能删除", "删除订单成功");
        });
        s.on("order/confirmRec", r -> change(s, r, new int[]{2, -1}, new int[]{3, -1}, "该订单不能确认收货", "确认收货成功"));
        // commentList: [{isHide, content, score, objId (order id), goodId, objType 0/1, userId}]
        s.on("order/commentOrders_v2", r -> {
            JsonArray list = JsonParser.parseString(r.need("commentList")).getAsJsonArray();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                int score = c.get("score").getAsInt();
                if (score < 1 || score > 5) {
                    return ShopServer.fail("还有商品未打分");
                }
                JsonObject o = s.store.find("orders", "id", c.get("objId").getAsInt());
                if (o == null || !Store.is(o, "userId", c.get("userId").getAsInt())
                        || !Store.is(o, "orderStatus", COMMENTABLE[(int) num(o, "orderType")])) {
                    return ShopServer.fail("该订单不能评价");
                }
                orders.add(o);
            }
            long now = System.currentTimeMillis() / 1000;
            // This runs only after every entry passed the checks above, so one bad entry stores no
            // comment at all; orders.get(i) is the order of list entry i.
            for (int i = 0; i < list.size(); i++) {
                JsonObject c = list.get(i).getAsJsonObject().deepCopy();
                c.addProperty("merchantId", num(orders.get(i), "merchantId"));
                JsonObject user = s.store.find("users", "userId", c.get("userId").getAsInt());
                boolean hide = c.has("isHide") && c.get("isHide").getAsInt() == 1;
                c.addProperty("content", c.has("content") ? c.get("content").getAsString() : "");
                c.addProperty("isHide", hide ? 1 : 0);
                c.addProperty("createTime", now);
                c.addProperty("realName", hide || user == null ? "匿名用户" : str(user, "realName"));
                c.addProperty("headImg", hide || user == null ? "" : str(user, "headImg"));
                s.store.add("comments", "id", c);
            }
            for (JsonObject o : orders) {
                o.addProperty("orderStatus", COMMENTED[(int) num(o, "orderType")]);
            }
            return ShopServer.reply(1, "评价成功", null);
        });
        // the unpaid online orders placed together with the one paid (same createTime)
        s.on("order/findOrderByTime", r -> {
            int userId = r.i("userId");
            long time = Long.parseLong(r.need("time").trim());
            List<JsonObject> list = s.store.where("orders", o -> Store.is(o, "userId", userId)
                    && Store.is(o, "orderType", 0) && Store.is(o, "orderStatus", 0) && num(o, "createTime") == time);
            StringBuilder pinjie = new StringBuilder();
            for (JsonObject o : list) {
                pinjie.append(pinjie.length() == 0 ? "" : ",").append(num(o, "id"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : list) {
                JsonArray goods = new JsonArray();
                for (JsonElement g : o.getAsJsonArray("goodSet")) {
                    JsonObject gs = g.getAsJsonObject();
                    double money = gs.get("goodMoney").getAsDouble();
                    goods.add(Store.obj("goodName", str(gs, "goodName"), "goodMoney", money,
                            "addMoney", money * gs.get("buyNum").getAsInt()));
                }
                out.add(Store.obj("orderId", num(o, "id"), "pinjie", pinjie.toString(), "goodMsg", goods));
            }
            return ShopServer.ok(out);
        });
        // the traces the supplier's shipping put on the order; the app shows msgInfo on failure
        s.on("search/getJsonExpressInfo", r -> {
            String num = r.need("expressNum");
            JsonObject o = s.store.find("orders", "logisticsNum", num);
            if (o == null || !str(o, "expCode").equals(r.p("expCode"))) {
                JsonObject reply = ShopServer.fail("没有查到物流信息");
                reply.addProperty("msgInfo", "没有查到物流信息");
                return reply;
            }
            JsonArray traces = o.has("traces") ? o.getAsJsonArray("traces") : new JsonArray();
            return ShopServer.ok(Store.obj("ShipperCode", str(o, "expCode"), "LogisticCode", num,
                    "Success", true, "traces", traces));
        });
    }

    /** The order named by orderId when it belongs to userId, else null. */
    static JsonObject own(ShopServer s, Req r) {
        JsonObject o = s.store.find("orders", "id", r.i("orderId"));
        return o != null && Store.is(o, "userId", r.i("userId")) ? o : null;
    }

    /** Moves the user's order from status from[orderType] to to[orderType]. */
    static JsonObject change(ShopServer s, Req r, int[] from, int[] to, String refused, String done) {
        JsonObject o = own(s, r);
        if (o == null) {
            return ShopServer.fail("订单不存在");
        }
        int t = (int) num(o, "orderType");
        if (!Store.is(o, "orderStatus", from[t])) {
            return ShopServer.fail(refused);
        }
        o.addProperty("orderStatus", to[t]);
        return ShopServer.reply(1, done, null);
    }

    /** The order as the app's beans read it: seller name under both names, on the order and its goods. */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        String name = str(o, "supplyName");
        v.addProperty("supplierName", name);
        for (JsonElement g : v.getAsJsonArray("goodSet")) {
            g.getAsJsonObject().addProperty("supplierName", name);
        }
        return v;
    }

    static long num(JsonObject o, String f) {
        JsonElement v = o.get(f);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static String str(JsonObject o, String f) {
        JsonElement v = o.get(f);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}

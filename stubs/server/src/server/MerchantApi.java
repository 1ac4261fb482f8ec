// Part of the stand-in shop API server: the endpoints of one area of the app.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

/** The merchant centre, and what every centre shares: object info, billings, withdrawals. */
class MerchantApi {
    static void register(ShopServer s) {
        s.on("search/getObjectInfo", r -> {
            JsonObject c = centre(s, r.i("type"), r.i("objectId"));
            return c == null ? ShopServer.fail("未找到该账户") : ShopServer.ok(Store.pick(c, "objectName", "objectId", "objectMoney"));
        });
        s.on("merchant/billing", r -> {
            int type = r.i("withdrawType"), id = r.i("withdrawId");
            JsonObject c = centre(s, type, id);
            List<JsonObject> l = timed(s.store.where("billings", o -> Store.is(o, "withdrawType", type) && Store.is(o, "withdrawId", id)), r, "settleTime");
            return ShopServer.ok(Store.obj("merChantName", c == null ? "" : c.get("objectName").getAsString(), "billLog", page(l, r)));
        });
        s.on("merchant/baseInfor", r -> {
            JsonObject c = centre(s, 0, r.i("merchantId"));
            if (c == null) {
                return ShopServer.fail("商家不存在");
            }
            JsonObject d = Store.pick(c, "merchantType", "contactName", "phoneNum", "address", "posMid", "pName", "cName", "aName");
            d.add("merchantName", c.get("objectName"));
            d.add("balanceMoney", c.get("objectMoney"));
            return ShopServer.ok(d);
        });
        s.on("merchant/withdraw", r -> withdraw(s, r, 0, r.i("merchantId"), 4));
        s.on("merchant/merchantPosLog", r -> {
            JsonArray p = page(timed(mine(s, "merchantPosLogs", r), r, "insertTime"), r);
            return empty(p, r) ? ShopServer.fail("暂无消费记录") : ShopServer.ok(Store.obj("posLogs", p, "pt_posLogs", new JsonArray()));
        });
        s.on("merchant/merchantJFUBLog", r -> {
            JsonArray p = page(timed(mine(s, "merchantJfubLogs", r), r, "createTime"), r);
            return empty(p, r) ? ShopServer.fail("暂无消费记录") : ShopServer.ok(p);
        });
        s.on("merchant/merchantPreGrant", r -> {
            JsonArray p = page(timed(mine(s, "merchantPreGrants", r), r, "insertTime"), r);
            return empty(p, r) ? ShopServer.fail("暂无预授权记录") : ShopServer.ok(Store.obj("grantLogs", p));
        });
        s.on("merchant/merchantTransaction", r -> {
            JsonArray p = page(transactions(s, 0, r.i("merchantId"), r), r);
            return empty(p, r) ? ShopServer.fail("暂无交易记录") : ShopServer.ok(p);
        });
        s.on("merchant/getMerOrderLists", r -> {
            int mer = r.i("merId"), type = r.i("orderType", 1), status = r.i("orderStatus", -1);
            String ticket = r.p("ticketNum");
            List<JsonObject> l = s.store.where("orders", o -> Store.is(o, "merchantId", mer) && Store.is(o, "orderType", type)
                    && (status < 0 || Store.is(o, "orderStatus", status))
                    && (ticket == null || o.has("ticketNumber") && o.get("ticketNumber").getAsString().contains(ticket)));
            JsonArray p = page(newest(l, "createTime"), r);
            return p.size() == 0 ? ShopServer.fail(ticket == null ? "暂无订单" : "未找到该提取码的订单") : ShopServer.ok(p);
        });
        s.on("merchant/pickOrderTicketCfm", r -> {
            JsonObject o = s.store.find("orders", "id", r.i("orderId"));
            if (o == null || !Store.is(o, "ticketNumber", r.need("ticketNum"))) {
                return ShopServer.fail("提取码无效");
            }
            Object e = use(o);
            return e != null ? e : ShopServer.reply(1, "确认使用成功", null);
        });
        s.on("merchant/pickOrderCancelCfm", r -> cancel(s, r.i("orderId"), 1, true));
        s.on("merchant/pickOrderCancelReject", r -> cancel(s, r.i("orderId"), 1, false));
    }

    static JsonObject centre(ShopServer s, int type, int id) {
        List<JsonObject> l = s.store.where("centres", o -> Store.is(o, "type", type) && Store.is(o, "objectId", id));
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<JsonObject> mine(ShopServer s, String kind, Req r) {
        int id = r.i("merchantId");
        return s.store.where(kind, o -> Store.is(o, "merchantId", id));
    }

    /** A centre's transactions (centreTransactions), newest first, within the asked dates. */
    static List<JsonObject> transactions(ShopServer s, int type, int id, Req r) {
        return timed(s.store.where("centreTransactions", o -> Store.is(o, "type", type) && Store.is(o, "objectId", id)), r, "createTime");
    }

    /** Newest first; with startTime and endTime (epoch s) only start <= t < end + 1 day. */
    static List<JsonObject> timed(List<JsonObject> l, Req r, String field) {
        String from = r.p("startTime"), to = r.p("endTime");
        if (from != null && to != null && !from.isEmpty() && !to.isEmpty()) {
            long a = Long.parseLong(from.trim()), b = Long.parseLong(to.trim()) + 86400;
            l.removeIf(o -> o.get(field).getAsLong() < a || o.get(field).getAsLong() >= b);
        }
        return newest(l, field);
    }

    static List<JsonObject> newest(List<JsonObject> l, String field) {
        l.sort((x, y) -> Long.compare(y.get(field).getAsLong(), x.get(field).getAsLong()));
        return l;
    }

    static JsonArray page(List<JsonObject> l, Req r) {
        return Store.page(l, r.i("page", 1), r.i("row", 10), 1);
    }

    static boolean empty(JsonArray p, Req r) {
        return p.size() == 0 && r.i("page", 1) <= 1;
    }

    /** Null when payPwd (the plain digits of the pad) is the user's pay password, else the tips. */
    static String payCheck(JsonObject user, String payPwd) throws Exception {
        String stored = user.has("payPasswd") && !user.get("payPasswd").isJsonNull() ? user.get("payPasswd").getAsString() : "";
        if (stored.isEmpty()) {
            return "请先设置支付密码";
        }
        String salt = user.has("salt") ? user.get("salt").getAsString() : "";
        byte[] md5 = MessageDigest.getInstance("MD5").digest((payPwd + salt).getBytes(StandardCharsets.UTF_8));
        return payPwd != null && String.format("%032x", new BigInteger(1, md5)).equals(stored) ? null : "支付密码错误";
    }

    /** A centre's withdrawal: checks the pay password and balance, lowers it, logs a billing and a transaction. */
    static Object withdraw(ShopServer s, Req r, int type, int id, int tranactionType) throws Exception {
        JsonObject c = centre(s, type, id), u = r.user();
        if (c == null || u == null) {
            return ShopServer.fail("账户不存在");
        }
        String tips = payCheck(u, r.p("payPwd"));
        if (tips != null) {
            return ShopServer.fail(tips);
        }
        double fee;
        try {
            fee = Double.parseDouble(r.need("fee").trim());
        } catch (NumberFormatException e) {
            fee = 0;
        }
        double money = c.get("objectMoney").getAsDouble();
        if (fee <= 0) {
            return ShopServer.fail("请输入正确的提现金额");
        }
        if (fee > money) {
            return ShopServer.fail("提现余额不足");
        }
        JsonObject bank = s.store.find("bankAccounts", "userId", u.get("userId").getAsInt());
        if (bank == null) {
            return ShopServer.fail("请先绑定结算账户");
        }
        c.addProperty("objectMoney", Math.round((money - fee) * 100) / 100.0);
        long now = System.currentTimeMillis() / 1000;
        s.store.add("billings", "id", Store.obj("withdrawType", type, "withdrawId", id, "bankName", bank.get("bankName"),
                "money", fee, "settleTime", now, "isCheck", 0));
        s.store.add("centreTransactions", "id", Store.obj("type", type, "objectId", id, "changeDesc", "提现",
                "money", -fee, "createTime", now, "tranactionType", tranactionType));
        return ShopServer.reply(1, "提现申请已提交，等待审核", null);
    }

    /** A paid pick-up order's ticket is used: 1 -> 2. */
    static Object use(JsonObject o) {
        if (!Store.is(o, "orderType", 1) || !Store.is(o, "orderStatus", 1)) {
            return ShopServer.fail(Store.is(o, "orderStatus", 0) ? "订单未付款" : Store.is(o, "orderStatus", 2) || Store.is(o, "orderStatus", 5) ? "该提取码已使用" : "订单状态不可提货");
        }
        o.addProperty("orderStatus", 2);
        o.addProperty("useTime", System.currentTimeMillis() / 1000);
        return null;
    }

    /** A cancel request passed or refused: online 4 -> 5 | 1, pick-up 3 -> 4 | 1. */
    static Object cancel(ShopServer s, int orderId, int orderType, boolean pass) {
        JsonObject o = s.store.find("orders", "id", orderId);
        int pending = orderType == 0 ? 4 : 3;
        if (o == null || !Store.is(o, "orderType", orderType) || !Store.is(o, "orderStatus", pending)) {
            return ShopServer.fail("订单状态已改变");
        }
        o.addProperty("orderStatus", pass ? pending + 1 : 1);
        return ShopServer.reply(1, pass ? "已同意取消订单" : "已拒绝取消订单", null);
    }
}

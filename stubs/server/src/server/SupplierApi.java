// Part of the stand-in shop API server: the endpoints of one area of the app.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The supplier centre (centres type 1): its goods, the orders placed with it, its money. */
class SupplierApi {
    /** The carriers the ship screen offers, and their codes for the express look-up. */
    static final List<String> CARRIERS = Arrays.asList("圆通快递", "顺丰快递", "EMS快递", "德邦物流", "优速快递", "中通快递",
            "申通快递", "天天快递", "韵达快递", "百世汇通快递", "速尔快递", "远成快运");
    static final String[] CODES = {"YTO", "SF", "EMS", "DBL", "UC", "ZTO", "STO", "HHTT", "YD", "HTKY", "SURE", "YCWL"};

    static void register(ShopServer s) {
        s.on("supplier/baseInfo", r -> {
            JsonObject c = MerchantApi.centre(s, 1, r.i("supplierId"));
            if (c == null) {
                return ShopServer.fail("供应商不存在");
            }
            JsonObject d = Store.pick(c, "contactName", "contactPhone", "bindUserPhone", "bindTime", "createTime");
            d.add("supplyName", c.get("objectName"));
            d.add("supMoney", c.get("objectMoney"));
            return ShopServer.ok(d);
        });
        s.on("supplier/findSupTransaction", r -> AgentApi.transactions(s, r, 1, r.i("supId")));
        s.on("supplier/getSuppGoods", r -> {
            int id = r.i("suppId"), sale = r.i("isOnSale", -1);
            String name = r.p("goodName");
            JsonObject c = MerchantApi.centre(s, 1, id);
            long since = c != null && c.has("createTime") ? c.get("createTime").getAsLong() : 0;
            List<JsonObject> l = s.store.where("goods", g -> Store.is(g, "suppliersId", id) && (sale < 0 || onSale(g) == sale)
                    && (name == null || g.get("goodsName").getAsString().contains(name)));
            JsonArray out = new JsonArray();
            for (JsonElement e : MerchantApi.page(l, r)) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = Store.pick(g, "goodsImg", "goodsName", "goodsNumber", "saleNumber");
                double price = g.has("salePriceRmb") ? g.get("salePriceRmb").getAsDouble() : 0;
                long t = g.has("createTime") ? g.get("createTime").getAsLong() : since;
                o.addProperty("isOnSale", onSale(g));
                o.addProperty("supplyPrice", g.has("supplyPrice") ? g.get("supplyPrice").getAsDouble() : Math.round(price * 80) / 100.0);
                o.addProperty("salePriceRMB", price);
                o.addProperty("createtime", t > 100000000000L ? t / 1000 : t);
                out.add(o);
            }
            return MerchantApi.empty(out, r) ? ShopServer.fail("暂无商品") : ShopServer.ok(out);
        });
        s.on("supplier/getSupOrderLists", r -> {
            int id = r.i("supId"), type = r.i("orderType", 0), status = r.i("orderStatus", -1);
            String key = r.p("searchKey");
            List<JsonObject> l = s.store.where("orders", o -> Store.is(o, "suppliersId", id) && Store.is(o, "orderType", type)
                    && (status < 0 || Store.is(o, "orderStatus", status)) && (key == null || key.isEmpty() || matches(o, key)));
            JsonArray p = new JsonArray();
            for (JsonElement e : MerchantApi.page(MerchantApi.newest(l, "createTime"), r)) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                for (JsonElement g : o.getAsJsonArray("goodSet")) {
                    JsonObject x = g.getAsJsonObject();
                    if (x.has("marketPrice")) {
                        x.addProperty("marketPrice", (int) x.get("marketPrice").getAsDouble());
                    }
                }
                p.add(o);
            }
            return MerchantApi.empty(p, r) ? ShopServer.fail("暂无订单") : ShopServer.ok(p);
        });
        s.on("supplier/setOrderLogisticsInfo", r -> {
            JsonObject o = s.store.find("orders", "id", r.i("orderId"));
            String name = r.p("logisticsName"), num = r.p("logisticsNum");
            if (name == null || name.trim().isEmpty()) {
                return ShopServer.fail("请选择物流公司");
            }
            if (num == null || num.trim().isEmpty()) {
                return ShopServer.fail("请输入物流单号");
            }
            if (o == null || !Store.is(o, "orderType", 0) || !Store.is(o, "orderStatus", 1)) {
                return ShopServer.fail("订单状态已改变");
            }
            int i = CARRIERS.indexOf(name);
            o.addProperty("orderStatus", 2);
            o.addProperty("logisticsId", i + 1);
            o.addProperty("logisticsName", name);
            o.addProperty("expCode", i < 0 ? "" : CODES[i]);
            o.addProperty("logisticsNum", num.trim());
            o.addProperty("noteInfo", r.p("noteInfo") == null ? "" : r.p("noteInfo"));
            String from = o.has("supplyName") ? o.get("supplyName").getAsString() : "";
            JsonArray traces = new JsonArray();
            traces.add(Store.obj("acceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "acceptStation", "【" + from + "】已发货，" + name + " " + num.trim()));
            o.add("traces", traces);
            return ShopServer.reply(1, "发货成功", null);
        });
        s.on("supplier/orderCancelCfm", r -> MerchantApi.cancel(s, r.i("orderId"), r.i("orderType", 0), true));
        s.on("supplier/orderCancelReject", r -> MerchantApi.cancel(s, r.i("orderId"), r.i("orderType", 0), false));
        s.on("supplier/pickOrderTicketCfm2", r -> {
            String ticket = r.p("ticketNum");
            if (ticket == null || ticket.trim().isEmpty()) {
                return ShopServer.fail("请输入提取码");
            }
            int id = r.i("supId", 0);
            List<JsonObject> l = s.store.where("orders", o -> Store.is(o, "orderType", 1) && Store.is(o, "ticketNumber", ticket.trim())
                    && Store.is(o, "suppliersId", id));
            if (l.isEmpty()) {
                return ShopServer.fail("提取码无效");
            }
            JsonObject o = l.get(0);
            Object e = MerchantApi.use(o);
            if (e != null) {
                return e;
            }
            o.addProperty("useType", r.i("useType", 1));
            JsonArray set = new JsonArray();
            for (JsonElement g : o.getAsJsonArray("goodSet")) {
                JsonObject x = g.getAsJsonObject().deepCopy();
                x.add("userId", o.get("userId"));
                x.add("realName", o.get("realName"));
                x.add("phoneNum", o.get("phoneNum"));
                set.add(x);
            }
            JsonObject first = set.get(0).getAsJsonObject();
            JsonObject d = Store.pick(first, "goodName", "buyNum", "goodMoney", "goodJF");
            d.add("orderSn", o.get("orderSn"));
            d.add("createTime", o.get("createTime"));
            d.add("goodSet", set);
            return ShopServer.reply(1, "提货成功", d);
        });
        s.on("supplier/withdraw", r -> MerchantApi.withdraw(s, r, 1, r.i("supId"), 2));
    }

    /** isOnSale of a goods record: absent counts as on sale (1). */
    static int onSale(JsonObject g) {
        return g.has("isOnSale") ? g.get("isOnSale").getAsInt() : 1;
    }

    static boolean matches(JsonObject o, String key) {
        for (String f : new String[]{"orderSn", "phoneNum", "realName", "receiveName", "ticketNumber"}) {
            if (o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsString().contains(key)) {
                return true;
            }
        }
        for (JsonElement g : o.getAsJsonArray("goodSet")) {
            if (g.getAsJsonObject().get("goodName").getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }
}

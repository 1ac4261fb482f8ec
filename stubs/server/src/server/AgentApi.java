// Part of the stand-in shop API server: the area and city agent centres (agent/*), and the lists the sales centre shares.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class AgentApi {
    static final String[] CHECK = {"待审核", "初审通过", "初审未通过", "终审通过", "终审未通过"};

    static void register(ShopServer s) {
        // area agents (type 2) and cities (type 4) share one id space: the id alone names the centre
        s.on("agent/baseInfor", r -> {
            int id = r.i("agentId");
            JsonObject c = MerchantApi.centre(s, 2, id);
            c = c != null ? c : MerchantApi.centre(s, 4, id);
            if (c == null) {
                return ShopServer.fail("代理不存在");
            }
            JsonObject d = Store.pick(c, "address", "agentAddress", "pName", "cName", "aName", "contactName", "agentName",
                    "phoneNum", "bindTime", "lastUpdateTime");
            d.add("id", c.get("objectId"));
            d.add("balanceMoney", c.get("objectMoney"));
            return ShopServer.ok(d);
        });
        s.on("agent/withdraw", r -> MerchantApi.withdraw(s, r, r.i("agentType", 0) == 1 ? 4 : 2, r.i("agentId"), 2));
        s.on("agent/getAgentMerchants", r -> merchants(s, r, "agentId", r.i("agentId"), 1, false));
        s.on("agent/getNotCheckMerchants", r -> merchants(s, r, "agentId", r.i("agentId"), 0, false));
        s.on("agent/getAgentGoods", r -> goods(s, r, "agentId", r.i("agentId")));
        s.on("agent/agentPosApply", r -> posApplies(s, r, null));
        s.on("agent/aPosApplySearch", r -> posApplies(s, r, r.p("orderSn")));
        s.on("agent/agentPosApplyDetail", r -> {
            JsonObject a = s.store.find("posApplies", "oid", r.i("oid"));
            if (a == null) {
                return ShopServer.fail("申请不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : a.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.add("oid", a.get("oid"));
                out.add(i);
            }
            return ShopServer.ok(out);
        });
        s.on("agent/agentTrasaction", r -> transactions(s, r, 2, r.i("agentId")));
        s.on("agent/getCityAgentProfit", r -> {
            int id = r.i("cityAgentId");
            Map<Integer, JsonObject> areas = new TreeMap<>();
            for (JsonObject o : MerchantApi.timed(s.store.where("cityProfits", o -> Store.is(o, "cityId", id)), r, "createTime")) {
                JsonObject a = areas.computeIfAbsent(o.get("area").getAsInt(), k -> Store.obj("area", k, "city", o.get("city"),
                        "region_name", o.get("region_name"), "totalMoney", 0.0, "cityProfit", 0.0));
                for (String f : new String[]{"totalMoney", "cityProfit"}) {
                    a.addProperty(f, Math.round((a.get(f).getAsDouble() + o.get(f).getAsDouble()) * 100) / 100.0);
                }
            }
            JsonArray p = MerchantApi.page(new ArrayList<>(areas.values()), r);
            return MerchantApi.empty(p, r) ? ShopServer.fail("暂无业绩记录") : ShopServer.ok(p);
        });
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    /**
     * The union merchants of an agent or sales person (key agentId / saleId), checked (1) or awaiting review (0): newest
     * first (AgentMerchantsActivity starts with isAscending = false), or oldest first for SaleMerchantsActivity, which
     * keeps the server's order for 升序 and reverses it for 降序.
     */
    static Object merchants(ShopServer s, Req r, String key, int id, int isCheck, boolean oldestFirst) {
        String name = r.p("merName");
        List<JsonObject> l = MerchantApi.timed(s.store.where("merchants", o -> Store.is(o, key, id) && Store.is(o, "isCheck", isCheck)
                && (name == null || str(o, "merchantName").contains(name))), r, "createTime");
        if (oldestFirst) {
            Collections.reverse(l);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(l, r.i("page", 1), r.i("row", Integer.MAX_VALUE), 1)) {
            out.add(Store.pick(e.getAsJsonObject(), "merchantName", "shopImg", "address", "posMid", "posMoney", "memberNum",
                    "contactName", "contactPhone", "memPhone"));
        }
        return MerchantApi.empty(out, r) ? ShopServer.fail("暂无商家") : ShopServer.ok(out);
    }

    /** Their merchants' goods, by review state (checkStatus, -1 all), merchant name or goods name. */
    static Object goods(ShopServer s, Req r, String key, int id) {
        int state = r.i("checkStatus", -1);
        String mer = r.p("merName"), good = r.p("goodName");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : s.store.where("merchantGoods", g -> state < 0 || Store.is(g, "checkStatus", state))) {
            JsonObject m = s.store.find("merchants", "id", g.get("merchantId").getAsInt());
            if (m == null || !Store.is(m, key, id) || mer != null && !str(m, "merchantName").contains(mer)
                    || good != null && !str(g, "goodsName").contains(good)) {
                continue;
            }
            JsonObject o = Store.pick(g, "goodsName", "goodsImg", "saleNumber", "createTime");
            o.add("merchantName", m.get("merchantName"));
            o.addProperty("checkStatus", CHECK[g.get("checkStatus").getAsInt()]);
            o.addProperty("salePriceRMB", g.get("salePriceRmb").getAsDouble());
            o.addProperty("salePriceJF", g.has("salePriceJf") ? g.get("salePriceJf").getAsDouble() : 0);
            o.addProperty("salePriceUB", g.has("salePriceUb") ? g.get("salePriceUb").getAsDouble() : 0);
            l.add(o);
        }
        JsonArray p = MerchantApi.page(MerchantApi.newest(l, "createTime"), r);
        return MerchantApi.empty(p, r) ? ShopServer.fail("暂无商品") : ShopServer.ok(p);
    }

    /** A centre's transactions (centreTransactions of that type), with their total. */
    static Object transactions(ShopServer s, Req r, int type, int id) {
        List<JsonObject> l = MerchantApi.transactions(s, type, id, r);
        double total = 0;
        for (JsonObject o : l) {
            total += o.get("money").getAsDouble();
        }
        JsonArray p = MerchantApi.page(l, r);
        return MerchantApi.empty(p, r) ? ShopServer.fail("暂无交易记录")
                : ShopServer.ok(Store.obj("totalBalance", Math.round(total * 100) / 100.0, "transactionLog", p));
    }

    private static Object posApplies(ShopServer s, Req r, String sn) {
        int buyId = r.i("buyId"), buyType = r.i("buyType", 1), state = r.i("shState", -1);
        List<JsonObject> l = MerchantApi.newest(s.store.where("posApplies", o -> Store.is(o, "buyId", buyId) && Store.is(o, "buyType", buyType)
                && (state < 0 || Store.is(o, "orderWide", state)) && (sn == null || str(o, "orderSn").contains(sn))), "insertTime");
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(l, r.i("page", 1), r.i("row", Integer.MAX_VALUE), 1)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("items");
            out.add(o);
        }
        return MerchantApi.empty(out, r) ? ShopServer.fail("暂无申请记录") : ShopServer.ok(out);
    }
}

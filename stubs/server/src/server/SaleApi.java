// Part of the stand-in shop API server: the sales centre (sale/*).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class SaleApi {
    static void register(ShopServer s) {
        s.on("sale/baseInfor", r -> {
            JsonObject c = MerchantApi.centre(s, 3, r.i("saleId"));
            if (c == null) {
                return ShopServer.fail("业务员不存在");
            }
            JsonObject d = Store.pick(c, "realName", "identifiedNum", "salesName", "bindTime", "saleDesc", "salesNum",
                    "phoneNum", "lastUpdateTime");
            d.add("balanceMoney", c.get("objectMoney"));
            return ShopServer.ok(d);
        });
        s.on("sale/withdraw", r -> MerchantApi.withdraw(s, r, 3, r.i("saleId"), 3));
        s.on("sale/saleRecommend", r -> {
            int parent = r.i("parentId");
            List<JsonObject> l = MerchantApi.newest(s.store.where("centres", o -> Store.is(o, "type", 3) && Store.is(o, "parentId", parent)), "bindTime");
            JsonArray out = new JsonArray();
            for (JsonElement e : MerchantApi.page(l, r)) {
                JsonObject c = e.getAsJsonObject(), o = Store.pick(c, "bindTime", "isCheck", "isEnable", "realName", "salesName", "salesNum");
                o.add("money", c.get("objectMoney"));
                o.add("salesDesc", c.get("saleDesc"));
                o.add("salesMobile", c.get("phoneNum"));
                out.add(o);
            }
            return MerchantApi.empty(out, r) ? ShopServer.fail("暂无推荐记录") : ShopServer.ok(out);
        });
        s.on("sale/saleTrasaction", r -> AgentApi.transactions(s, r, 3, r.i("salesId")));
        s.on("sale/getSaleMerchants", r -> AgentApi.merchants(s, r, "saleId", r.i("saleId"), 1, true));
        s.on("sale/getSaleGoods", r -> AgentApi.goods(s, r, "saleId", r.i("saleId")));
    }
}

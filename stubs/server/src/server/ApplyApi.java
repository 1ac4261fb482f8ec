// Part of the stand-in shop API server: applications for entering (apply/*): union merchants, area and city agents.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

class ApplyApi {
    static final String[] AGENT = {"agentName", "province", "city", "area", "memberNum", "idCard", "linkName", "linkTel",
            "idenNumImg1", "idenNumImg2"};
    static final String[] MERCHANT = {"merchantName", "objType", "province", "city", "area", "address", "linkName", "linkPhone",
            "busLicense", "sellerProfit", "storefrontImg", "busLicenseImg"};

    static void register(ShopServer s) {
        // agentType 1: a city agent, else an area agent; applyType 1 (a company) also needs its licence picture
        s.on("apply/agentApply", r -> {
            if (r.i("applyType", 2) == 1) {
                r.need("busLicenseImg");
            }
            return apply(s, r, r.i("agentType", 0) == 1 ? "city" : "agent", AGENT);
        });
        s.on("apply/merchantApply", r -> apply(s, r, "merchant", MERCHANT));
    }

    /** Records the user's application of this kind (one each), with every param it came with. */
    private static Object apply(ShopServer s, Req r, String kind, String[] required) {
        JsonObject user = r.user();
        if (user == null) {
            return ShopServer.fail("用户不存在");
        }
        for (String f : required) {
            r.need(f);
        }
        int userId = user.get("userId").getAsInt();
        if (!s.store.where("applies", o -> Store.is(o, "userId", userId) && Store.is(o, "kind", kind)).isEmpty()) {
            return ShopServer.fail("您已提交过申请，请等待审核");
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("userId", userId);
        o.addProperty("kind", kind);
        o.addProperty("checkStatus", 0);
        o.addProperty("createTime", System.currentTimeMillis() / 1000);
        s.store.add("applies", "applyId", o);
        return ShopServer.reply(1, "申请已提交，请等待审核", null);
    }
}

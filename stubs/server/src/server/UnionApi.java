// Part of the stand-in shop API server: the union merchants (merchant tab), their goods, categories and cities.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class UnionApi {
    static void register(ShopServer s) {
        // the merchant tab's front page, for a city (cities.json id) or everywhere
        s.on("shop/unionShop", r -> {
            int city = r.i("city", -1);
            JsonObject data = new JsonObject();
            data.add("adbanner", s.store.all("unionBanners"));
            data.add("goodKinds", s.store.all("merchantCats"));
            data.add("bestGoods", Store.page(best(s.store, city), 1, 6, 1));
            data.add("merchantLists", Store.page(merchants(s.store, city, ""), 1, 6, 1));
            return ShopServer.ok(data);
        });
        // all merchants of a city, page from 1, "row" a page
        s.on("shop/unionMerchants", r -> ShopServer.ok(Store.obj("merchantLists",
                Store.page(merchants(s.store, r.i("city", -1), ""), r.i("page", 1), r.i("row", 10), 1))));
        // all best goods of a city (AllBestActivity), page from 1
        s.on("shop/unionBestGoods", r -> ShopServer.ok(Store.obj("bestGoods",
                Store.page(best(s.store, r.i("city", -1)), r.i("page", 1), r.i("row", 10), 1))));
        // type 1: merchantId is a merchant id; type 0: a merchant goods id (its merchant) or a merchant id
        s.on("merchant/getMerchantInfo", r -> {
            int id = r.i("merchantId");
            JsonObject g = r.i("type", 1) == 0 ? goods(s.store, id) : null;
            JsonObject m = s.store.find("merchants", "id", g != null ? num(g, "merchantId") : id);
            if (m == null) {
                return ShopServer.fail("商家不存在");
            }
            JsonObject base = merchant(m);
            for (String f : new String[]{"phoneNum", "contactName", "shortDesc", "detailInfo", "merchantService"}) {
                base.addProperty(f, str(m, f));
            }
            base.addProperty("mapAddress", m.has("latitude") ? num(m, "longitude") + "," + num(m, "latitude") : "");
            JsonArray imgs = new JsonArray();
            if (m.has("merImgs")) {
                for (JsonElement e : m.getAsJsonArray("merImgs")) {
                    imgs.add(Store.obj("url", e.getAsString()));
                }
            }
            JsonArray goods = new JsonArray();
            for (JsonObject o : onSale(s.store, 0)) {
                if (num(o, "merchantId") == num(m, "id")) {
                    goods.add(o);
                }
            }
            JsonArray base1 = new JsonArray();
            base1.add(base);
            return ShopServer.ok(Store.obj("merBaseInfo", base1, "merImgs", imgs, "merGoods", goods));
        });
        // one merchant goods: base info (detail names), SKUs, banner pictures, comments, the user's favourite
        s.on("merchant/getGoodInfo", r -> {
            int id = r.i("goodId"), userId = r.i("userId", 0);
            JsonObject g = goods(s.store, id);
            if (g == null) {
                return ShopServer.fail("商品不存在");
            }
            JsonObject v = view(s.store, g);
            JsonObject base = Store.pick(v, "id", "goodsName", "goodsDesc", "goodsSummary", "goodsImg",
                    "goodDetailImg", "shippingWay", "marketPrice", "goodsNumber", "saleNumber", "giveFrequency",
                    "onceGiveJifen", "onceGiveUb", "maxGiveRatio", "returnBfb");
            base.addProperty("salePriceRMB", num(v, "salePriceRmb"));
            base.addProperty("salePriceJF", num(v, "salePriceJf"));
            base.addProperty("salePriceUB", num(v, "salePriceUb"));
            base.addProperty("shippingFee", 0);
            base.addProperty("clickCount", 0);
            base.addProperty("suppliersId", 0);
            base.addProperty("supplyName", str(v, "merchantName"));
            JsonArray skus = new JsonArray();
            if (g.has("skus")) {
                for (JsonElement e : g.getAsJsonArray("skus")) {
                    JsonObject k = e.getAsJsonObject().deepCopy();
                    k.addProperty("goodsId", id);
                    for (String f : new String[]{"attrName1", "attrVal1", "attrName2", "attrVal2", "attrName3", "attrVal3"}) {
                        k.addProperty(f, str(k, f));
                    }
                    if (!k.has("pic")) {
                        k.addProperty("pic", str(g, "goodsImg"));
                    }
                    skus.add(k);
                }
            }
            JsonArray banners = new JsonArray();
            banners.add(Store.obj("imgUrl", str(g, "goodsImg")));
            List<JsonObject> comments = s.store.where("comments", c -> Store.is(c, "goodId", id) && num(c, "merchantId") > 0);
            comments.sort(Comparator.comparingDouble(c -> -num(c, "createTime")));
            JsonArray coms = new JsonArray();
            for (JsonObject c : comments) {
                coms.add(Store.pick(c, "score", "content", "createTime", "headImg", "realName"));
            }
            boolean collected = userId > 0 && !s.store.where("collects",
                    c -> Store.is(c, "userId", userId) && Store.is(c, "goodId", id)).isEmpty();
            return ShopServer.ok(Store.obj("goodBaseInfo", base, "isExistSku", skus.size() > 0 ? "1" : "0",
                    "goodSku", skus, "goodBannerImgs", banners, "goodCommentLists", coms, "collect", collected ? "yes" : "no"));
        });
    }

    // ---- for the other Apis (merchant goods ids start at 1001, apart from the mall's goods ids)

    /** A union merchant goods record by id (any check status), or null. */
    static JsonObject goods(Store st, int id) {
        return st.find("merchantGoods", "id", id);
    }

    /** Goods on sale (checkStatus 3, of a checked merchant), of a category (merchantCats id) or all when catId <= 0. */
    static List<JsonObject> onSale(Store st, int catId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.where("merchantGoods", g -> Store.is(g, "checkStatus", 3) && (catId <= 0 || Store.is(g, "goodsCatId", catId)))) {
            JsonObject v = view(st, g);
            if (v != null) {
                out.add(v);
            }
        }
        return out;
    }

    /** Checked merchants whose name holds the key (the merchant search), as the lists show them. */
    static List<JsonObject> merchantsNamed(Store st, String key) {
        return merchants(st, -1, key == null ? "" : key);
    }

    private static List<JsonObject> merchants(Store st, int city, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.where("merchants", m -> Store.is(m, "isCheck", 1)
                && (city == -1 || Store.is(m, "city", city)) && str(m, "merchantName").contains(key))) {
            out.add(merchant(m));
        }
        return out;
    }

    private static JsonObject merchant(JsonObject m) {
        return Store.pick(m, "id", "merchantName", "shopImg", "address", "avgScore", "saleNumber", "latitude", "longitude");
    }

    private static List<JsonObject> best(Store st, int city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : onSale(st, 0)) {
            if (Store.is(v, "isBest", 1) && (city == -1 || Store.is(v, "city", city))) {
                out.add(v);
            }
        }
        return out;
    }

    /** A goods record as the lists show it: text fields filled, the merchant's name, place and city added; null if the merchant is not checked. */
    private static JsonObject view(Store st, JsonObject g) {
        JsonObject m = st.find("merchants", "id", num(g, "merchantId"));
        if (m == null || !Store.is(m, "isCheck", 1)) {
            return null;
        }
        JsonObject v = g.deepCopy();
        v.remove("skus");
        v.addProperty("goodsSummary", g.has("goodsSummary") ? str(g, "goodsSummary") : str(g, "goodsName"));
        v.addProperty("goodsDesc", g.has("goodsDesc") ? str(g, "goodsDesc") : str(v, "goodsSummary"));
        v.addProperty("goodDetailImg", str(g, "goodsImg"));
        v.addProperty("merchantName", str(m, "merchantName"));
        v.add("city", m.get("city"));
        for (String f : new String[]{"salePriceJf", "salePriceUb", "onceGiveJifen", "onceGiveUb", "maxGiveRatio", "returnBfb", "latitude", "longitude"}) {
            v.addProperty(f, num(f.startsWith("l") ? m : g, f));
        }
        return v;
    }

    private static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}

// Part of the stand-in shop API server: the mall's home tab (categories, feed, selections, search, brands, scan codes).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class HomeApi {
    static void register(ShopServer s) {
        // the category bar: the mall's categories, in tab order
        s.on("brand/newGetBrands", r -> ShopServer.ok(Store.obj("goodType",
                Store.array(s.store.where("goodTypes", t -> !Store.is(t, "mall", 0))))));
        // the "综合" feed; page (from 0) pages the "you may like" goods
        s.on("brand/findNewPage", r -> ShopServer.ok(Store.obj("adbanner", banners(s.store, "home"),
                "flavor", s.store.all("flavors"), "recommend", Store.array(first(goods(s.store, g -> Store.is(g, "isRecommend", 1)), 4)),
                "newProduct", Store.array(goods(s.store, g -> Store.is(g, "isNew", 1))),
                "like", Store.page(goods(s.store, g -> true), r.i("page", 0), r.i("rows", 10), 0))));
        // "more" pages: new goods, recommended goods, or one regional selection (id, sortable); page from 0
        s.on("brand/findMore", r -> {
            String type = r.need("type");
            int page = r.i("page", 0), rows = r.i("rows", 10);
            JsonObject data = new JsonObject();
            if (type.equals("allNewProduct")) {
                List<JsonObject> news = goods(s.store, g -> Store.is(g, "isNew", 1));
                data.addProperty("banner", banner(s.store, "everyday"));
                data.add("product1", Store.array(first(news, 3)));
                data.add("product2", Store.page(news.subList(Math.min(3, news.size()), news.size()), page, rows, 0));
            } else if (type.equals("allRecommend")) {
                data.addProperty("banner", banner(s.store, "recommend"));
                data.add("allRecommend", Store.page(goods(s.store, g -> Store.is(g, "isRecommend", 1)), page, rows, 0));
            } else if (type.equals("allFlavor")) {
                int id = r.i("id", 0);
                JsonObject flavor = s.store.find("flavors", "id", id);
                data.addProperty("banner", flavor != null ? flavor.get("imgUrl").getAsString() : banner(s.store, "flavor"));
                List<JsonObject> list = goods(s.store, g -> id > 0 ? Store.is(g, "flavorId", id) : num(g, "flavorId") > 0);
                data.add("allFlavor", Store.page(sort(list, r), page, rows, 0));
            } else {
                return ShopServer.fail("类型错误");
            }
            return ShopServer.ok(data);
        });
        // a goods' certification pictures
        s.on("logo/logoContent", r -> {
            JsonObject logo = s.store.find("logos", "id", r.i("id"));
            JsonArray data = new JsonArray();
            if (logo != null) {
                data.add(Store.pick(logo, "imgs"));
            }
            return ShopServer.ok(data);
        });
        // a category tab's goods (isMerchant 2: union merchant goods), sortable, page from 0
        s.on("search/newSearchGoodLists", r -> ShopServer.ok(Store.obj("adbanner", r.i("isMerchant", 1) == 2
                ? s.store.all("unionBanners") : banners(s.store, "category"),
                "goods", Store.page(sort(byCat(s.store, r), r), r.i("page", 0), r.i("rows", 10), 0))));
        // searchType 1: goods whose name holds searchKeyName; 2: a category's goods; best sellers first, page from 1;
        // isMerchant 0: the union merchants whose name holds searchKeyName
        s.on("search/searchGoodLists", r -> {
            String key = r.p("searchKeyName") == null ? "" : r.p("searchKeyName");
            List<JsonObject> list = r.i("isMerchant", 1) == 0 ? UnionApi.merchantsNamed(s.store, key) : r.i("searchType", 2) == 1
                    ? goods(s.store, g -> g.get("goodsName").getAsString().contains(key)) : byCat(s.store, r);
            if (r.i("isMerchant", 1) != 0) {
                list.sort(Comparator.comparingDouble(g -> -num(g, "saleNumber")));
            }
            return ShopServer.ok(Store.page(list, r.i("page", 1), r.i("rows", r.i("row", 10)), 1));
        });
        // a category's goods filtered by price type (1 RMB, 2 points, 3 both) and sales order, page from 1
        s.on("search/searchGoodLists1", r -> {
            int priceType = r.i("priceType", 0), asc = r.i("isSalesNumAsc", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : byCat(s.store, r)) {
                boolean rmb = num(g, "salePriceRmb") > 0, jf = num(g, "salePriceJf") > 0;
                if (priceType == 0 || priceType == 1 && rmb && !jf || priceType == 2 && !rmb || priceType == 3 && rmb && jf) {
                    list.add(g);
                }
            }
            if (asc != -1) {
                list.sort(Comparator.comparingDouble(g -> (asc == 1 ? 1 : -1) * num(g, "saleNumber")));
            }
            return ShopServer.ok(Store.page(list, r.i("page", 1), r.i("rows", 10), 1));
        });
        // the brand home: categories, banners, brands (page from 1)
        s.on("brand/getBrands", r -> ShopServer.ok(Store.obj("goodKinds", s.store.all("goodTypes"),
                "adbanner", banners(s.store, "brand"), "brandList",
                Store.page(s.store.where("brands", b -> true), r.i("page", 1), r.i("rows", 10), 1))));
        // one brand: its story and goods
        s.on("brand/getBrandInfo", r -> {
            int id = r.i("brandId");
            JsonObject brand = s.store.find("brands", "id", id);
            return brand == null ? ShopServer.fail("品牌不存在") : ShopServer.ok(Store.obj("brand_story",
                    Store.pick(brand, "story", "storyImg"), "brand_good", Store.array(goods(s.store, g -> Store.is(g, "brandId", id)))));
        });
        // the goods of the brands of a type
        s.on("brand/getBrandsByType", r -> {
            int type = r.i("type");
            return ShopServer.ok(Store.array(goods(s.store, g -> {
                JsonObject b = s.store.find("brands", "id", num(g, "brandId"));
                return b != null && Store.is(b, "type", type);
            })));
        });
        // a printed shop QR code (scanCodes): a goods, a merchant's goods, a merchant's or a supplier's pay code
        s.onOpen("scan/code", r -> {
            JsonObject c = s.store.find("scanCodes", "code", r.need("code"));
            if (c == null) {
                return ShopServer.fail("二维码无效");
            }
            JsonObject m = s.store.find("merchants", "id", num(c, "merchantId"));
            List<JsonObject> sup = s.store.where("centres", o -> Store.is(o, "type", 1) && Store.is(o, "objectId", num(c, "supplierId")));
            if (m != null) {
                JsonArray data = new JsonArray();
                data.add(Store.pick(m, "id", "merchantName", "shopImg", "userId"));
                return ShopServer.reply(4, "扫码付款", data);
            }
            if (c.has("supplierId") && !sup.isEmpty()) {
                JsonObject o = sup.get(0);
                return ShopServer.reply(3, "扫码付款", Store.obj("id", o.get("objectId"), "userId", o.get("userId"),
                        "supplyName", o.get("objectName"), "busLicImg", o.has("busLicImg") ? o.get("busLicImg") : ""));
            }
            return c.has("lineOroffline") ? ShopServer.ok(Store.pick(c, "lineOroffline", "payOrP", "cId", "goodId"))
                    : ShopServer.fail("二维码无效");
        });
    }

    private static List<JsonObject> goods(Store st, Predicate<JsonObject> test) {
        return st.where("goods", g -> !Store.is(g, "isOnSale", 0) && test.test(g));
    }

    /** The goods (isMerchant 2: union merchant goods on sale) of the category goodCatId; all when it is empty or 0. */
    private static List<JsonObject> byCat(Store st, Req r) {
        int cat = r.i("goodCatId", 0);
        return r.i("isMerchant", 1) == 2 ? UnionApi.onSale(st, cat) : goods(st, g -> cat <= 0 || Store.is(g, "goodCatId", cat));
    }

    /** Orders by isSalesMoney (price) and then isSalesNumAsc (sales): 1 ascending, 0 descending, absent: as stored. */
    private static List<JsonObject> sort(List<JsonObject> list, Req r) {
        Comparator<JsonObject> by = (a, b) -> 0;
        int money = r.i("isSalesMoney", -1), sales = r.i("isSalesNumAsc", -1);
        if (money != -1) {
            by = by.thenComparingDouble(g -> (money == 1 ? 1 : -1) * num(g, "salePriceRmb"));
        }
        if (sales != -1) {
            by = by.thenComparingDouble(g -> (sales == 1 ? 1 : -1) * num(g, "saleNumber"));
        }
        list.sort(by);
        return list;
    }

    private static JsonArray banners(Store st, String place) {
        JsonArray out = new JsonArray();
        for (JsonObject b : st.where("banners", b -> Store.is(b, "place", place))) {
            out.add(Store.pick(b, "imgUrl", "linkUrl", "type"));
        }
        return out;
    }

    private static String banner(Store st, String place) {
        JsonArray b = banners(st, place);
        return b.size() == 0 ? "" : b.get(0).getAsJsonObject().get("imgUrl").getAsString();
    }

    private static List<JsonObject> first(List<JsonObject> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    private static double num(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }
}

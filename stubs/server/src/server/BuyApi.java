// Part of the stand-in shop API server: buying (goods detail, cart, favourites, placing and paying orders, scan to pay).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BuyApi {
    static final String[] ATTRS = {"attrName1", "attrName2", "attrName3", "attrVal1", "attrVal2", "attrVal3"};

    static void register(ShopServer s) {
        s.on("shop/item", r -> {
            int id = r.i("goodId"), userId = r.i("userId", 0);
            JsonObject g = s.store.find("goods", "id", id);
            if (g == null) {
                return ShopServer.fail("商品不存在");
            }
            JsonArray imgs = new JsonArray();
            imgs.add(str(g, "goodsImg"));
            if (g.has("albums")) {
                imgs.addAll(g.getAsJsonArray("albums"));
            }
            JsonArray appImgs = new JsonArray();
            if (!str(g, "goodDetailImg").isEmpty()) {
                appImgs.add(Store.obj("imgUrl", str(g, "goodDetailImg")));
            }
            JsonObject base = Store.pick(g, "id", "goodsImg", "goodsName", "goodsDesc", "goodsSummary", "goodDetailImg",
                    "marketPrice", "shippingWay", "saleNumber", "shippingFee", "supplyName", "giveFrequency", "onceGiveJifen",
                    "onceGiveUb", "maxGiveRatio", "returnBfb", "suppliersId", "goodsNumber", "clickCount");
            base.addProperty("salePriceRMB", num(g, "salePriceRmb"));
            base.addProperty("salePriceJF", num(g, "salePriceJf"));
            base.addProperty("salePriceUB", num(g, "salePriceUb"));
            JsonObject logo = s.store.find("logos", "id", (int) num(g, "logoId"));
            JsonArray logoImgs = logo == null || !logo.has("imgs") ? new JsonArray() : logo.getAsJsonArray("imgs");
            List<JsonObject> comments = s.store.where("comments", c -> Store.is(c, "goodId", id) && num(c, "merchantId") == 0);
            comments.sort(Comparator.comparingDouble(c -> -num(c, "createTime")));
            JsonArray coms = new JsonArray();
            for (JsonObject c : comments) {
                coms.add(Store.pick(c, "score", "content", "createTime", "headImg", "realName"));
            }
            JsonArray skus = new JsonArray();
            for (JsonObject k : skus(g)) {
                JsonObject v = Store.pick(k, "id", "invNum");
                v.addProperty("pic", k.has("pic") ? str(k, "pic") : str(g, "goodsImg"));
                v.addProperty("goodsId", id);
                for (String f : ATTRS) {
                    v.addProperty(f, str(k, f));
                }
                skus.add(v);
            }
            JsonObject d = Store.obj("goodsImgList", imgs, "goodAppImg", appImgs, "goodAlbum", new JsonArray(),
                    "goodBaseInfo", base, "goodComList", coms, "isExistSku", skus.size() > 0 ? "1" : "0", "goodSku", skus,
                    "cartList", carts(s, userId).size(), "collect", collect(s, userId, id) == null ? "no" : "yes");
            if (logo != null) {
                d.add("goodLogo", Store.obj("id", (int) num(logo, "id"), "logoImg", logoImgs.size() > 0 ? logoImgs.get(0).getAsString() : null));
            }
            return ShopServer.ok(d);
        });
        s.onOpen("shop/item/getgoodsNumberById", r -> {
            JsonObject g = goods(s, r.i("id"));
            if (g == null) {
                return ShopServer.fail("商品不存在");
            }
            JsonArray a = new JsonArray();
            a.add((int) num(g, "goodsNumber"));
            return ShopServer.ok(a);
        });
        s.on("shop/item/addCart", r -> {
            int userId = r.i("userId"), id = r.i("goodId"), n = r.i("goodNum", 1);
            int skuId = "1".equals(r.p("isExistSku")) ? r.i("goodSkuId", 0) : 0;
            JsonObject g = goods(s, id);
            if (r.user() == null) {
                return ShopServer.fail("请先登录");
            } else if (g == null) {
                return ShopServer.fail("商品不存在");
            } else if (!skus(g).isEmpty() && sku(g, skuId) == null) {
                return ShopServer.fail("请选择商品规格");
            } else if (n < 1) {
                return ShopServer.fail("商品数量不能小于1");
            }
            JsonObject row = cart(s, userId, id, skuId);
            if (row == null) {
                s.store.add("carts", "id", Store.obj("userId", userId, "goodId", id, "goodType", type(s, id),
                        "goodSkuId", skuId, "goodNum", n, "createTime", now()));
            } else {
                row.addProperty("goodNum", (int) num(row, "goodNum") + n);
            }
            return ShopServer.reply(1, "加入购物车成功", null);
        });
        s.on("shop/item/getCartS", r -> ShopServer.ok(Store.obj("cartList", carts(s, r.i("userId", 0)).size())));
        s.on("shop/item/cartList", r -> {
            int userId = r.i("userId");
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject c : carts(s, userId)) {
                JsonObject g = goods(s, (int) num(c, "goodId"));
                if (g == null) {
                    continue;
                }
                JsonObject item = line(s, g, (int) num(c, "goodSkuId"));
                item.addProperty("id", (int) num(c, "id"));
                item.addProperty("goodsNum", (int) num(c, "goodNum"));
                item.addProperty("userId", userId);
                groups.computeIfAbsent(str(item, "supplyName"), k -> new JsonArray()).add(item);
            }
            if (groups.isEmpty()) {
                return ShopServer.fail("购物车为空");
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                out.add(Store.obj("supplyName", e.getKey(), "cartItems", e.getValue()));
            }
            return ShopServer.ok(out);
        });
        s.on("shop/item/editCart", r -> {
            int n = r.i("goodNum");
            JsonObject row = cart(s, r.i("userId"), r.i("goodId"), r.i("goodSkuId", 0));
            if (row == null) {
                return ShopServer.fail("购物车中没有该商品");
            } else if (n < 1) {
                return ShopServer.fail("商品数量不能小于1");
            }
            JsonObject g = goods(s, r.i("goodId"));
            if (n > num(row, "goodNum") && n > stock(g, sku(g, r.i("goodSkuId", 0)))) {
                return ShopServer.fail("库存不足");
            }
            row.addProperty("goodNum", n);
            return ShopServer.reply(1, "修改成功", null);
        });
        // cartIds "[1,2]" (or one id)
        s.on("shop/item/removeBatchCart", r -> {
            int userId = r.i("userId"), removed = 0;
            for (String id : r.need("cartIds").split("\\D+")) {
                JsonObject row = id.isEmpty() ? null : s.store.find("carts", "id", Integer.parseInt(id));
                if (row != null && Store.is(row, "userId", userId) && s.store.remove("carts", row)) {
                    removed++;
                }
            }
            return removed == 0 ? ShopServer.fail("删除失败") : ShopServer.reply(1, "删除成功", null);
        });
        // toggles: adds the favourite, or takes it away when it is there
        s.on("collect/addCollect", r -> {
            int userId = r.i("userId"), id = r.i("goodId");
            JsonObject g = goods(s, id), c = collect(s, userId, id);
            if (r.user() == null) {
                return ShopServer.fail("请先登录");
            } else if (g == null) {
                return ShopServer.fail("商品不存在");
            } else if (c != null) {
                s.store.remove("collects", c);
                return ShopServer.reply(0, "已取消收藏", null);
            }
            s.store.add("collects", "id", Store.obj("userId", userId, "goodId", id, "goodType", type(s, id), "goodNum", 1,
                    "goodSkuId", r.i("goodSkuId", 0), "suppliersId", (int) num(g, "suppliersId"),
                    "merchantId", (int) num(g, "merchantId"), "createTime", now()));
            return ShopServer.reply(1, "收藏成功", null);
        });
        s.onOpen("order/chackOrder", r -> {
            int userId = r.i("userId");
            return s.store.where("orders", o -> Store.is(o, "userId", userId) && Store.is(o, "orderStatus", 0)).isEmpty()
                    ? ShopServer.reply(1, "成功", null) : ShopServer.reply(2, "您有未付款的订单，请先完成付款", null);
        });
        s.onOpen("order/activityMarker", r -> {
            JsonObject a = s.store.obj("activity");
            long t = Long.parseLong(r.need("time").trim());
            return ShopServer.ok(Store.obj("type", t >= num(a, "startTime") && t <= num(a, "endTime") ? 0 : 1));
        });
        s.onOpen("order/findDiscount", r -> {
            JsonObject d = s.store.find("discounts", "userId", r.i("userId"));
            return ShopServer.ok(Store.obj("discount", Store.obj("first", (int) num(d, "first"),
                    "second", (int) num(d, "second"), "third", (int) num(d, "third"))));
        });
        s.onOpen("sign/findUserSign", r -> ShopServer.ok(Store.obj("money", num(wallet(s, r.i("userId")), "signMoney"))));
        s.on("user/getUserWallet", r -> {
            JsonObject u = s.store.find("users", "phoneNum", r.need("phoneNum"));
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject w = wallet(s, (int) num(u, "userId"));
            return ShopServer.ok(Store.obj("userId", (int) num(u, "userId"), "userBalanceMoney", num(w, "userBalanceMoney"),
                    "userBalanceScore", num(w, "userBalanceScore"), "userBalanceUb", num(w, "userBalanceUb")));
        });
        s.on("order/placeBatchOrder", r -> placeOrders(s, r));
        s.on("pay/createTrade", r -> {
            int userId = r.i("userId"), payType = r.i("payType", 0);
            List<JsonObject> orders = unpaid(s, userId, r.need("orderPkids"));
            if (orders == null) {
                return ShopServer.fail("订单不存在或已支付");
            }
            double money = 0, jf = 0;
            int coin = 0;
            for (JsonObject o : orders) {
                money += num(o, "payMoney");
                jf += num(o, "payJifen");
                for (JsonElement e : o.getAsJsonArray("goodSet")) {
                    JsonObject gs = e.getAsJsonObject();
                    JsonObject g = s.store.find("goods", "id", (int) num(gs, "goodId"));
                    if (g != null && num(o, "merchantId") == 0 && num(g, "giveFrequency") == 1) {
                        coin += (int) (num(g, "onceGiveJifen") * num(gs, "buyNum"));
                    }
                }
            }
            money = round(money);
            JsonObject trade = trade(s, userId, r.p("orderPkids"), payType, money);
            if (payType != 1) {
                return ShopServer.ok(Store.obj("payInfo", payInfo(trade), "coin", coin, "tradeNo", str(trade, "tradeNo")));
            }
            JsonObject w = wallet(s, userId);
            if (num(w, "userBalanceMoney") < money) {
                trade.addProperty("status", 2);
                return ShopServer.fail("账户现金余额不足");
            } else if (num(w, "userBalanceScore") < jf) {
                trade.addProperty("status", 2);
                return ShopServer.fail("积分不足");
            }
            w.addProperty("userBalanceMoney", round(num(w, "userBalanceMoney") - money));
            w.addProperty("userBalanceScore", round(num(w, "userBalanceScore") - jf + coin));
            long now = now();
            for (JsonObject o : orders) {
                o.addProperty("orderStatus", 1);
                o.addProperty("payTime", now);
                for (JsonElement e : o.getAsJsonArray("goodSet")) {
                    JsonObject gs = e.getAsJsonObject();
                    JsonObject g = goods(s, (int) num(gs, "goodId"));
                    if (g != null) {
                        g.addProperty("saleNumber", (int) (num(g, "saleNumber") + num(gs, "buyNum")));
                    }
                }
            }
            trade.addProperty("status", 1);
            s.store.add("transactions", "id", Store.obj("userId", userId, "changeType", 10, "changeDesc", "线上消费",
                    "changeTime", now, "userMoney", -money, "userJf", -jf, "userUb", 0.0));
            if (coin > 0) {
                s.store.add("transactions", "id", Store.obj("userId", userId, "changeType", 5, "changeDesc", "消费赠送积分",
                        "changeTime", now, "userMoney", 0.0, "userJf", coin, "userUb", 0.0));
            }
            return ShopServer.ok(Store.obj("coin", coin, "tradeNo", str(trade, "tradeNo")));
        });
        s.on("pay/invalidTrade", r -> {
            int userId = r.i("userId");
            String pk = r.need("orderPkids");
            for (JsonObject t : s.store.where("trades", t -> Store.is(t, "userId", userId) && Store.is(t, "orderPkids", pk)
                    && Store.is(t, "status", 0))) {
                t.addProperty("status", 2);
            }
            return ShopServer.reply(1, "交易已关闭", null);
        });
        // payMoney in fen (Utils.getWXPrice)
        s.on("appInterface/pay/WXPay/getSign", r -> {
            int userId = r.i("userId");
            List<JsonObject> orders = unpaid(s, userId, r.need("outTradeNo"));
            if (orders == null) {
                return ShopServer.fail("订单不存在或已支付");
            }
            JsonObject t = trade(s, userId, r.p("outTradeNo"), 2, r.i("payMoney", 0) / 100.0);
            String prepay = "wx" + str(t, "tradeNo"), nonce = Long.toHexString(System.nanoTime()), time = now() + "";
            // The sign here is the MD5 of prepayid, noncestr and timestamp run together, in upper
            // case. WeChat Pay instead signs all the sent fields as sorted key=value pairs, with
            // the merchant key added at the end.
            return ShopServer.ok(Store.obj("appid", "wx_app_id_placeholder", "partnerid", "1900000000", "prepayid", prepay,
                    "noncestr", nonce, "timestamp", time, "sign", md5(prepay + nonce + time).toUpperCase()));
        });
        // cId = the merchant; userId as the scan answer gave it
        s.onOpen("qrcode/chackPay", r -> {
            JsonObject m = s.store.find("merchants", "id", r.i("cId"));
            double money = round(r.d("payMoney"));
            if (m == null) {
                return ShopServer.fail("商家不存在");
            } else if (money <= 0) {
                return ShopServer.fail("金额不能为零或者空");
            }
            JsonObject o = s.store.add("scanOrders", "id", Store.obj("userId", r.i("userId", 0), "merchantId", (int) num(m, "id"),
                    "payMoney", money, "orderDesc", r.p("orderDesc") == null ? "" : r.p("orderDesc"), "orderStatus", 0,
                    "createTime", now()));
            o.addProperty("orderSn", "SM" + now() + String.format("%04d", (int) num(o, "id")));
            return ShopServer.reply(1, "订单已生成，待支付", Store.obj("orderSn", str(o, "orderSn"), "orderStatus", 0));
        });
        s.onOpen("qrcode/getPay", r -> {
            JsonObject o = s.store.find("scanOrders", "orderSn", r.need("out_trade_no"));
            if (o == null || !Store.is(o, "orderStatus", 0)) {
                return ShopServer.fail("订单不存在或已支付");
            }
            return ShopServer.ok(payInfo(trade(s, (int) num(o, "userId"), str(o, "orderSn"), 3, num(o, "payMoney"))));
        });
    }

    /** placeBatchOrder: one order per onlineOrder / pickOrder entry, priced from the catalogue. */
    private static Object placeOrders(ShopServer s, Req r) {
        int userId = r.i("userId");
        JsonObject user = r.user(), info = JsonParser.parseString(r.need("orderInfors")).getAsJsonObject();
        double d = r.p("discount") == null ? 0 : Double.parseDouble(r.p("discount"));
        JsonObject w = wallet(s, userId), coupons = s.store.find("discounts", "userId", userId);
        String coupon = d == 0.7 ? "first" : d == 0.8 ? "second" : d == 0.85 ? "third" : null;
        if (user == null) {
            return ShopServer.fail("请先登录");
        } else if (coupon != null && num(coupons, coupon) < 1 || d != 0 && d != 0.9 && coupon == null) {
            return ShopServer.fail("该优惠不可用");
        }
        List<JsonObject> entries = new ArrayList<>();
        Map<JsonObject, Integer> want = new IdentityHashMap<>();
        for (int type = 0; type < 2; type++) {
            JsonArray list = info.getAsJsonArray(type == 0 ? "onlineOrder" : "pickOrder");
            for (int i = 0; list != null && i < list.size(); i++) {
                JsonObject e = list.get(i).getAsJsonObject();
                JsonArray items = e.getAsJsonArray("cartItems");
                if (items == null || items.size() == 0) {
                    continue;
                }
                if (type == 0 && str(e, "address").isEmpty()) {
                    return ShopServer.fail("你还未添加收货地址");
                }
                for (JsonElement it : items) {
                    JsonObject c = it.getAsJsonObject();
                    JsonObject g = goods(s, (int) num(c, "goodsId"));
                    if (g == null) {
                        return ShopServer.fail("商品不存在");
                    }
                    JsonObject stock = sku(g, (int) num(c, "goodSkuId"));
                    stock = stock == null ? g : stock;
                    int n = want.getOrDefault(stock, 0) + (int) num(c, "buyNum");
                    if (num(c, "buyNum") < 1 || n > num(stock, stock == g ? "goodsNumber" : "invNum")) {
                        return ShopServer.fail(str(g, "goodsName") + "库存不足");
                    }
                    want.put(stock, n);
                }
                e.addProperty("orderType", type);
                entries.add(e);
            }
        }
        if (entries.isEmpty()) {
            return ShopServer.fail("请选择商品");
        }
        long now = now();
        double sign = Math.min(r.p("signMoney") == null ? 0 : Double.parseDouble(r.p("signMoney")), num(w, "signMoney"));
        double online = 0;
        List<JsonObject> made = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (JsonObject e : entries) {
            int type = (int) num(e, "orderType");
            JsonArray goodSet = new JsonArray();
            double money = 0, jf = 0, ub = 0, fee = 0;
            JsonObject seller = null;
            for (JsonElement it : e.getAsJsonArray("cartItems")) {
                JsonObject c = it.getAsJsonObject();
                JsonObject g = goods(s, (int) num(c, "goodsId")), k = sku(g, (int) num(c, "goodSkuId"));
                int n = (int) num(c, "buyNum");
                seller = seller == null ? g : seller;
                JsonObject line = line(s, g, k == null ? 0 : (int) num(k, "id"));
                JsonObject gs = Store.obj("goodId", (int) num(g, "id"), "goodSkuId", k == null ? 0 : (int) num(k, "id"),
                        "goodName", str(line, "goodsName"), "goodsImg", str(line, "goodsImg"), "buyNum", n,
                        "goodMoney", num(line, "goodsMoney"), "goodJF", num(line, "goodsJf"), "goodUB", num(line, "goodsUb"),
                        "marketPrice", num(g, "marketPrice"), "goodsSummary", str(g, "goodsSummary"),
                        "goodsDesc", str(g, "goodsDesc"), "supplierName", str(line, "supplyName"));
                for (String f : ATTRS) {
                    gs.addProperty(f, str(line, f));
                }
                goodSet.add(gs);
                money += n * num(line, "goodsMoney");
                jf += n * num(line, "goodsJf");
                ub += n * num(line, "goodsUb");
                fee = Math.max(fee, num(g, "shippingFee"));
                if (k != null) {
                    k.addProperty("invNum", (int) (num(k, "invNum") - n));
                }
                g.addProperty("goodsNumber", (int) (num(g, "goodsNumber") - n));
                JsonObject row = s.store.find("carts", "id", (int) num(c, "cartId"));
                if (row != null && Store.is(row, "userId", userId)) {
                    s.store.remove("carts", row);
                }
            }
            if (type == 0 && d > 0) {
                money *= d;
                online += money;
            }
            JsonObject sl = line(s, seller, 0);
            int merchantId = (int) num(seller, "merchantId");
            JsonObject o = s.store.add("orders", "id", Store.obj("orderType", type, "userId", userId,
                    "realName", str(user, "realName"), "headImg", str(user, "headImg"),
                    "phoneNum", type == 0 ? str(e, "phoneNum") : str(user, "phoneNum"),
                    "suppliersId", merchantId > 0 ? 0 : (int) num(seller, "suppliersId"), "supplyName", str(sl, "supplyName"),
                    "supplierName", str(sl, "supplyName"), "merchantId", merchantId, "orderStatus", 0, "createTime", now,
                    "outTime", now + 1800, "payTime", 0, "useTime", 0, "payMoney", money + fee, "payJifen", round(jf),
                    "payUb", round(ub), "shippingFee", (int) fee, "shippingType", 0,
                    "receiveName", type == 0 ? str(e, "receiveName") : "", "province", (int) num(e, "province"),
                    "city", (int) num(e, "city"), "area", (int) num(e, "area"), "country", (int) num(e, "country"),
                    "address", type == 0 ? str(e, "address") : "", "orderDesc", str(e, "orderDesc"),
                    "logisticsId", 0, "logisticsName", "", "expCode", "", "logisticsNum", "", "noteInfo", "",
                    "traces", new JsonArray(), "goodSet", goodSet));
            int id = (int) num(o, "id");
            o.addProperty("orderSn", "SO" + now + String.format("%04d", id));
            if (type == 1) {
                o.addProperty("ticketNumber", "3" + String.format("%07d", id));
            }
            made.add(o);
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        // 满300减20 off the online orders, then the sign-in reduction off the orders in turn
        double cut = d > 0 && online >= 300 ? 20 : 0, left = Math.max(sign, 0);
        for (JsonObject o : made) {
            double m = num(o, "payMoney"), c = num(o, "orderType") == 0 ? Math.min(m, cut) : 0;
            cut -= c;
            double t = Math.min(m - c, left);
            left -= t;
            o.addProperty("payMoney", round(m - c - t));
        }
        if (coupon != null) {
            coupons.addProperty(coupon, (int) num(coupons, coupon) - 1);
        }
        if (w != null) {
            w.addProperty("signMoney", round(num(w, "signMoney") - Math.max(sign, 0) + left));
        }
        return ShopServer.ok(Store.obj("orderPkids", ids.toString()));
    }

    // ---- helpers

    /** A goods record: the mall's, or else a union merchant's (their ids start at 1001). */
    static JsonObject goods(ShopServer s, int id) {
        JsonObject g = s.store.find("goods", "id", id);
        return g != null ? g : UnionApi.goods(s.store, id);
    }

    /** 1 mall goods, 2 union merchant goods. */
    static int type(ShopServer s, int id) {
        return s.store.find("goods", "id", id) != null ? 1 : 2;
    }

    static List<JsonObject> skus(JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        if (g != null && g.has("skus")) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject sku(JsonObject g, int id) {
        for (JsonObject k : skus(g)) {
            if (Store.is(k, "id", id)) {
                return k;
            }
        }
        return null;
    }

    static double stock(JsonObject g, JsonObject sku) {
        return sku != null ? num(sku, "invNum") : num(g, "goodsNumber");
    }

    /** A goods line as the cart's beans read it (no row id, quantity or user). */
    static JsonObject line(ShopServer s, JsonObject g, int skuId) {
        JsonObject k = sku(g, skuId);
        JsonObject m = s.store.find("merchants", "id", (int) num(g, "merchantId"));
        String seller = num(g, "merchantId") > 0 && m != null ? str(m, "merchantName") : str(g, "supplyName");
        JsonObject o = Store.obj("goodsId", (int) num(g, "id"), "goodSkuId", k == null ? 0 : skuId,
                "goodType", s.store.find("goods", "id", (int) num(g, "id")) != null ? 1 : 2,
                "invNum", (int) stock(g, k), "goodsMoney", num(g, "salePriceRmb"), "goodsJf", num(g, "salePriceJf"),
                "goodsUb", num(g, "salePriceUb"), "goodsName", str(g, "goodsName"), "goodsImg", str(g, "goodsImg"),
                "pic", k == null ? "" : str(k, "pic"), "shippingWay", str(g, "shippingWay"),
                "suppliersId", (int) num(g, "suppliersId"), "supplyName", seller);
        for (String f : ATTRS) {
            o.addProperty(f, k == null ? "" : str(k, f));
        }
        return o;
    }

    static List<JsonObject> carts(ShopServer s, int userId) {
        return s.store.where("carts", c -> Store.is(c, "userId", userId));
    }

    static JsonObject cart(ShopServer s, int userId, int goodId, int skuId) {
        for (JsonObject c : carts(s, userId)) {
            if (Store.is(c, "goodId", goodId) && num(c, "goodSkuId") == skuId) {
                return c;
            }
        }
        return null;
    }

    static JsonObject collect(ShopServer s, int userId, int goodId) {
        List<JsonObject> l = s.store.where("collects", c -> Store.is(c, "userId", userId) && Store.is(c, "goodId", goodId));
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject wallet(ShopServer s, int userId) {
        return s.store.find("wallets", "userId", userId);
    }

    /** The user's unpaid orders named by "id,id", or null when one is missing, not theirs or not unpaid. */
    static List<JsonObject> unpaid(ShopServer s, int userId, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split("\\D+")) {
            JsonObject o = id.isEmpty() ? null : s.store.find("orders", "id", Integer.parseInt(id));
            if (o == null || !Store.is(o, "userId", userId) || !Store.is(o, "orderStatus", 0)) {
                return null;
            }
            out.add(o);
        }
        return out.isEmpty() ? null : out;
    }

    static JsonObject trade(ShopServer s, int userId, String pkids, int payType, double money) {
        JsonObject t = s.store.add("trades", "id", Store.obj("userId", userId, "orderPkids", pkids, "payType", payType,
                "money", round(money), "status", 0, "createTime", now()));
        t.addProperty("tradeNo", "T" + now() + String.format("%04d", (int) num(t, "id")));
        return t;
    }

    /** The order string the app hands to the Alipay SDK. */
    static String payInfo(JsonObject t) {
        // The string carries only out_trade_no, total_fee, subject and sign_type, and has no sign
        // field. The Alipay mobile SDK order string also names the partner and seller, and carries
        // an RSA sign next to sign_type.
        return "out_trade_no=\"" + str(t, "tradeNo") + "\"&total_fee=\"" + String.format("%.2f", num(t, "money"))
                + "\"&subject=\"订单支付\"&sign_type=\"RSA\"";
    }

    static String md5(String text) throws Exception {
        byte[] b = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, b));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double num(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

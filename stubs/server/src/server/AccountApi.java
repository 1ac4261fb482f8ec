// Part of the stand-in shop API server: the account (log in, register, SMS codes, my centre, addresses,
// favourites, points, transactions, POS cards).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class AccountApi {
    static void register(ShopServer s) {
        s.on("user/login", r -> {
            JsonObject u = s.store.find("users", "phoneNum", r.need("phoneNum"));
            if (u == null) {
                return ShopServer.fail("该手机号未注册");
            }
            if (!r.need("password").equalsIgnoreCase(str(u, "password"))) {
                return ShopServer.fail("密码错误");
            }
            u.addProperty("lastLoginTime", now());
            u.addProperty("registrationID", r.p("registrationID"));
            JsonObject d = Store.pick(u, "userId", "payPasswd", "salt", "phoneNum", "realName", "headImg");
            d.addProperty("payPasswd", str(u, "payPasswd"));
            return ShopServer.reply(1, "登录成功", d);
        });
        s.on("user/logout", r -> ShopServer.reply(1, "退出登录成功", null));
        // type 0: register (phone must be new), 1: reset a password (phone must be registered);
        // open: FindPassword and FindPayPassActivity send it with no 403 retry
        s.onOpen("user/validateCode", r -> {
            String phone = r.need("phoneNum");
            int type = r.i("type", 0);
            boolean known = s.store.find("users", "phoneNum", phone) != null;
            if (type == 0 && known) {
                return ShopServer.fail("该手机号已注册");
            }
            if (type != 0 && !known) {
                return ShopServer.fail("该手机号未注册");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            s.store.add("smsCodes", "id", Store.obj("phoneNum", phone, "type", type, "code", code, "time", now()));
            // Prints the code to the console and texts nothing to the phone, where a live shop
            // server sends it by SMS.
            System.out.println("shop server: SMS code for " + phone + " (type " + type + "): " + code);
            return ShopServer.reply(1, "验证码已发送", null);
        });
        s.on("user/checkValidateCode", r -> codeOk(s, r, r.i("type", 0))
                ? ShopServer.reply(1, "验证成功", null) : ShopServer.fail("验证码错误"));
        s.on("user/register", r -> {
            String phone = r.need("phoneNum");
            if (!codeOk(s, r, 0)) {
                return ShopServer.fail("验证码错误");
            }
            if (s.store.find("users", "phoneNum", phone) != null) {
                return ShopServer.fail("该手机号已注册");
            }
            if (!r.need("password").equals(r.need("confirmPwd"))) {
                return ShopServer.fail("两次输入的密码不一致");
            }
            JsonObject parent = null;
            String parentPhone = r.p("parentPhoneNum");
            if (parentPhone != null && !parentPhone.isEmpty()
                    && (parent = s.store.find("users", "phoneNum", parentPhone)) == null) {
                return ShopServer.fail("推荐人不存在");
            }
            JsonObject u = Store.obj("phoneNum", phone, "password", r.need("password"), "realName", "", "headImg", "",
                    "role", new JsonArray(), "registrationID", r.p("registrationID"), "salt", r.need("salt"),
                    "payPasswd", "", "parentId", parent == null ? null : parent.get("userId"),
                    "createTime", now(), "lastLoginTime", now());
            s.store.add("users", "userId", u);
            useCode(s, r, 0);
            return ShopServer.reply(1, "注册成功", null);
        });
        s.on("user/forgetPassword", r -> {
            JsonObject u = s.store.find("users", "phoneNum", r.need("phoneNum"));
            if (u == null) {
                return ShopServer.fail("该手机号未注册");
            }
            if (!codeOk(s, r, 1)) {
                return ShopServer.fail("验证码错误");
            }
            u.addProperty("password", r.need("password"));
            useCode(s, r, 1);
            return ShopServer.reply(1, "密码修改成功", null);
        });
        s.on("user/getMyInfo", r -> {
            JsonObject u = r.user();
            return u == null ? ShopServer.fail("用户不存在") : ShopServer.ok(Store.pick(u, "phoneNum", "realName", "headImg"));
        });
        s.on("user/completeUserInfo", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            u.addProperty("realName", r.need("realName"));
            return ShopServer.reply(1, "保存成功", null);
        });
        s.on("user/getMyAllInfor", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            int userId = r.i("userId");
            JsonObject d = new JsonObject();
            d.add("onlineOrderCount", Store.obj("totalWaitPay", orders(s, userId, 0, 0), "totalWaitShip", orders(s, userId, 0, 1),
                    "totalWaitReceipt", orders(s, userId, 0, 2), "totalWaitEval", orders(s, userId, 0, 3),
                    "totalHasEval", orders(s, userId, 0, 6)));
            d.add("picOrderCount", Store.obj("totalWaitPay", orders(s, userId, 1, 0), "totalNoUse", orders(s, userId, 1, 1),
                    "totalHasUse", orders(s, userId, 1, 2)));
            JsonArray rec = new JsonArray();
            for (JsonObject c : s.store.where("users", o -> Store.is(o, "parentId", userId))) {
                JsonObject w = wallet(s, num(c, "userId"));
                JsonObject o = Store.pick(c, "phoneNum", "realName", "headImg", "lastLoginTime");
                o.addProperty("balanceScore", num(w, "userBalanceScore"));
                o.addProperty("balanceUb", num(w, "userBalanceUb"));
                rec.add(o);
            }
            d.add("recomandData", rec);
            d.add("userBaseInfo", new JsonObject());
            d.add("collectData", new JsonArray());
            d.add("walletData", wallet(s, userId));
            d.add("addressData", Store.array(addresses(s, userId)));
            d.addProperty("roleFlag", u.getAsJsonArray("role").size() > 0 ? "1" : "0");
            d.add("trasData", totals(s, userId));
            d.add("role", u.get("role"));
            return ShopServer.ok(d);
        });
        s.on("user/getMyAllAddress", r -> {
            List<JsonObject> list = addresses(s, r.i("userId"));
            return list.isEmpty() ? ShopServer.reply(0, "暂无收货地址", new JsonArray()) : ShopServer.ok(Store.array(list));
        });
        s.on("user/addAddress", r -> {
            int userId = r.i("userId");
            boolean first = addresses(s, userId).isEmpty();
            JsonObject a = Store.obj("userId", userId, "isDefault", 0);
            fill(a, r);
            s.store.add("addresses", "id", a);
            if (first || r.i("isDefault", 0) == 1) {
                setDefault(s, userId, a);
            }
            return ShopServer.reply(1, "添加成功", null);
        });
        s.on("user/alterAddress", r -> {
            JsonObject a = address(s, r);
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            fill(a, r);
            return ShopServer.reply(1, "修改成功", null);
        });
        s.on("user/setMyDefaultAddress", r -> {
            JsonObject a = address(s, r);
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            setDefault(s, r.i("userId"), a);
            return ShopServer.reply(1, "设置成功", null);
        });
        s.on("user/delMyAddress", r -> {
            JsonObject a = address(s, r);
            if (a == null) {
                return ShopServer.fail("地址不存在");
            }
            s.store.remove("addresses", a);
            List<JsonObject> rest = addresses(s, r.i("userId"));
            if (num(a, "isDefault") == 1 && !rest.isEmpty()) {
                setDefault(s, r.i("userId"), rest.get(0));
            }
            return ShopServer.reply(1, "删除成功", null);
        });
        s.on("user/getArea", r -> {
            JsonObject area = new JsonObject();
            for (JsonObject o : s.store.where("regions", o -> Store.is(o, "parentId", r.i("parentId", 1)))) {
                area.addProperty(o.get("id").getAsString(), str(o, "name"));
            }
            return ShopServer.ok(Store.obj("area", area));
        });
        // page from 1; startTime/endTime: epoch s of the first and last day (the last day counts whole)
        s.on("user/getMyTransactions", r -> {
            int userId = r.i("userId");
            long start = r.i("startTime", 0), end = r.p("endTime") == null ? Long.MAX_VALUE : r.i("endTime", 0) + 86400L;
            List<JsonObject> list = s.store.where("transactions", o -> Store.is(o, "userId", userId)
                    && num(o, "changeTime") >= start && num(o, "changeTime") < end);
            list.sort(Comparator.comparingDouble(o -> -num(o, "changeTime")));
            JsonObject d = totals(s, userId);
            d.add("dataList", Store.page(list, r.i("page", 1), r.i("row", 10), 1));
            return ShopServer.ok(d);
        });
        s.on("user/getUserPosBankInfo", r -> ShopServer.ok(Store.array(
                s.store.where("posBankCards", o -> Store.is(o, "userId", r.i("userId"))))));
        // the user's favourites, grouped by seller, as the cart-like list the app reads
        s.on("collect/selectCollect", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject c : s.store.where("collects", o -> Store.is(o, "userId", r.i("userId")))) {
                int type = num(c, "goodType") == 2 ? 2 : 1;
                JsonObject g = s.store.find(type == 2 ? "merchantGoods" : "goods", "id", num(c, "goodId"));
                if (g == null) {
                    continue;
                }
                String seller = str(g, "supplyName").isEmpty() ? str(g, "merchantName") : str(g, "supplyName");
                JsonObject item = Store.obj("id", num(c, "id"), "goodsId", num(c, "goodId"), "goodType", type,
                        "goodsName", first(g, "goodsName", "goodName"), "goodsImg", first(g, "goodsImg", "goodImg"),
                        "goodsMoney", Math.max(num(g, "salePriceRmb"), num(g, "goodsMoney")),
                        "invNum", (int) Math.max(num(g, "goodsNumber"), num(g, "invNum")),
                        "goodsNum", Math.max(1, (int) num(c, "goodNum")), "goodSkuId", (int) num(c, "goodSkuId"),
                        "suppliersId", (int) num(g, "suppliersId"), "supplyName", seller, "userId", r.i("userId"));
                groups.computeIfAbsent(seller, k -> new JsonArray()).add(item);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                out.add(Store.obj("supplyName", e.getKey(), "cartItems", e.getValue()));
            }
            return ShopServer.ok(out);
        });
        s.on("score/findUserScoreMonth", r -> {
            int userId = r.i("userId");
            Calendar c = Calendar.getInstance();
            JsonObject m = month(s, userId, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, "monthScore");
            return ShopServer.ok(Store.obj("userJifen", Store.obj("balanceScore", num(wallet(s, userId), "userBalanceScore")),
                    "userScoreMonth", m));
        });
        // time "yyyy-M" or "yyyy-MM"; page from 0
        s.on("score/findOrderDetails", r -> {
            int userId = r.i("userId");
            String[] t = r.need("time").split("-");
            int y = Integer.parseInt(t[0].trim()), mo = Integer.parseInt(t[1].trim());
            List<JsonObject> list = s.store.where("scoreLogs", o -> Store.is(o, "userId", userId) && inMonth(o, y, mo));
            list.sort(Comparator.comparingDouble(o -> -num(o, "createTime")));
            return ShopServer.ok(Store.obj("jifen", month(s, userId, y, mo, "score"),
                    "orderDetails", Store.page(list, r.i("page", 0), r.i("rows", 20), 0)));
        });
    }

    // ---- SMS codes (also used by SettingsApi)

    static boolean codeOk(ShopServer s, Req r, int type) {
        JsonObject c = lastCode(s, r.need("phoneNum"), type);
        return c != null && str(c, "code").equals(r.need("verCode"));
    }

    static void useCode(ShopServer s, Req r, int type) {
        s.store.remove("smsCodes", lastCode(s, r.need("phoneNum"), type));
    }

    static JsonObject lastCode(ShopServer s, String phone, int type) {
        List<JsonObject> list = s.store.where("smsCodes", o -> Store.is(o, "phoneNum", phone) && Store.is(o, "type", type));
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    // ---- helpers

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String str(JsonObject o, String f) {
        JsonElement v = o == null ? null : o.get(f);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static double num(JsonObject o, String f) {
        JsonElement v = o == null ? null : o.get(f);
        return v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty()) ? 0 : v.getAsDouble();
    }

    private static String first(JsonObject o, String a, String b) {
        return str(o, a).isEmpty() ? str(o, b) : str(o, a);
    }

    /** The user's wallet (buy helper's "wallets"), as the app's walletData: zeros when there is none. */
    static JsonObject wallet(ShopServer s, double userId) {
        JsonObject w = s.store.find("wallets", "userId", (int) userId);
        return Store.obj("userId", (int) userId, "userBalanceMoney", num(w, "userBalanceMoney"),
                "userBalanceScore", num(w, "userBalanceScore"), "userBalanceUb", num(w, "userBalanceUb"));
    }

    private static int orders(ShopServer s, int userId, int type, int status) {
        return s.store.where("orders", o -> Store.is(o, "userId", userId) && num(o, "orderType") == type
                && num(o, "orderStatus") == status).size();
    }

    /** Balances and totals of the transactions screen. */
    private static JsonObject totals(ShopServer s, int userId) {
        JsonObject w = wallet(s, userId);
        double consum = 0;
        for (JsonObject t : s.store.where("transactions", o -> Store.is(o, "userId", userId) && num(o, "changeType") == 10)) {
            consum += Math.abs(num(t, "userMoney"));
        }
        JsonObject u = s.store.find("users", "userId", userId);
        return Store.obj("dataList", new JsonArray(), "balanceMoney", num(w, "userBalanceMoney"),
                "balanceScore", num(w, "userBalanceScore"), "balanceUb", num(w, "userBalanceUb"),
                "totalConsum", consum, "dzsMoney", num(u, "dzsMoney"));
    }

    private static List<JsonObject> addresses(ShopServer s, int userId) {
        List<JsonObject> list = s.store.where("addresses", o -> Store.is(o, "userId", userId));
        list.sort(Comparator.comparingDouble(o -> -num(o, "isDefault")));
        return list;
    }

    private static JsonObject address(ShopServer s, Req r) {
        JsonObject a = s.store.find("addresses", "id", r.i("addressId"));
        return a != null && Store.is(a, "userId", r.i("userId")) ? a : null;
    }

    private static void fill(JsonObject a, Req r) {
        a.addProperty("recUserName", r.need("recUserName"));
        a.addProperty("phoneNum", r.need("recPhoneNum"));
        a.addProperty("pcaAddress", r.need("pcaAddress"));
        a.addProperty("address", r.need("address"));
        a.addProperty("province", r.i("province", 0));
        a.addProperty("city", r.i("city", 0));
        a.addProperty("area", r.i("area", 0));
    }

    private static void setDefault(ShopServer s, int userId, JsonObject a) {
        for (JsonObject o : s.store.where("addresses", o -> Store.is(o, "userId", userId))) {
            o.addProperty("isDefault", o == a ? 1 : 0);
        }
    }

    private static boolean inMonth(JsonObject o, int y, int m) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis((long) num(o, "createTime") * 1000);
        return c.get(Calendar.YEAR) == y && c.get(Calendar.MONTH) + 1 == m;
    }

    /** Points got (under the given name) and spent ("zhichu") in a month. */
    private static JsonObject month(ShopServer s, int userId, int y, int m, String gotName) {
        double got = 0, spent = 0;
        for (JsonObject o : s.store.where("scoreLogs", o -> Store.is(o, "userId", userId) && inMonth(o, y, m))) {
            double v = num(o, "score");
            if (v > 0) {
                got += v;
            } else {
                spent -= v;
            }
        }
        return Store.obj(gotName, got, "zhichu", spent);
    }
}

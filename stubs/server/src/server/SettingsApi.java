// Part of the stand-in shop API server: settings (pay password, clearing account, feedback, help centre).
package server;

import com.google.gson.JsonObject;

import static server.AccountApi.codeOk;
import static server.AccountApi.now;
import static server.AccountApi.num;
import static server.AccountApi.str;

/**
 * Registers the help, feedback, pay-password and clearing-account endpoints, which read and change
 * users, bankAccounts and centres in the store. Pay passwords are compared ignoring case and
 * stored lowercased by setPay.
 */
class SettingsApi {
    static void register(ShopServer s) {
        s.on("app/helpCatInfo", r -> ShopServer.ok(Store.obj("helpcatInfoLists",
                Store.page(s.store.where("helpCats", o -> true), r.i("page", 1), r.i("row", 100), 1))));
        s.on("app/helpInfo", r -> ShopServer.ok(Store.obj("helpInfoLists",
                Store.page(s.store.where("helpInfos", o -> true), r.i("page", 1), r.i("row", 1000), 1))));
        s.on("app/sendFeedBack", r -> {
            int type = r.i("fdType", 0);
            String content = r.p("content");
            if (type < 1 || type > 4) {
                return ShopServer.fail("请选择问题类型");
            }
            if (content == null || content.trim().isEmpty()) {
                return ShopServer.fail("请填写意见内容");
            }
            s.store.add("feedbacks", "id", Store.obj("userId", r.i("userId", 0), "fdType", type, "content", content,
                    "createTime", now()));
            return ShopServer.reply(1, "提交成功，感谢您的反馈", null);
        });
        // pay passwords arrive as md5(plain + salt) and are kept as they arrive
        s.on("user/setUserPayPasswd", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return ShopServer.fail("用户不存在");
            }
            if (!str(u, "payPasswd").isEmpty()) {
                return ShopServer.fail("您已设置过支付密码");
            }
            return setPay(u, r.need("password"), r.need("confirmPwd"), "支付密码设置成功");
        });
        s.on("user/changPayPasswd", r -> {
            JsonObject u = s.store.find("users", "phoneNum", r.need("phoneNum"));
            if (u == null || str(u, "payPasswd").isEmpty()) {
                return ShopServer.fail(u == null ? "手机号不正确" : "您还没有设置支付密码");
            }
            if (!str(u, "payPasswd").equalsIgnoreCase(r.need("password"))) {
                return ShopServer.fail("当前支付密码错误");
            }
            return setPay(u, r.need("newPwd"), r.need("confirmPwd"), "支付密码修改成功");
        });
        s.on("user/forgetPayPasswd", r -> {
            JsonObject u = s.store.find("users", "phoneNum", r.need("phoneNum"));
            if (u == null) {
                return ShopServer.fail("该手机号未注册");
            }
            if (!codeOk(s, r, 1)) {
                return ShopServer.fail("验证码错误");
            }
            JsonObject reply = setPay(u, r.need("password"), r.need("confirmPwd"), "支付密码重置成功");
            // useCode is called only when setPay replied status 1, that is, when the two passwords
            // matched.
            if (reply.get("status").getAsInt() == 1) {
                AccountApi.useCode(s, r, 1);
            }
            return reply;
        });
        s.on("user/getUserBankInfo", r -> {
            JsonObject bank = s.store.find("bankAccounts", "userId", r.i("userId"));
            return bank == null ? ShopServer.fail("请先绑定结算账户") : ShopServer.ok(bankInfo(s, bank, r.i("type", -1)));
        });
        s.on("user/bindUserBankInfo", r -> {
            int userId = r.i("userId");
            if (s.store.find("users", "userId", userId) == null) {
                return ShopServer.fail("用户不存在");
            }
            JsonObject bank = s.store.find("bankAccounts", "userId", userId);
            if (bank == null) {
                bank = s.store.add("bankAccounts", "id", Store.obj("userId", userId, "province", 0, "city", 0, "area", 0));
            }
            for (String f : new String[]{"bankName", "bankAcctName", "bankCardNum", "bankSubName", "pcaAddress"}) {
                bank.addProperty(f, r.need(f));
            }
            bank.addProperty("phoneNum", r.p("phoneNum"));
            bank.addProperty("createTime", now());
            return ShopServer.reply(1, "结算账户绑定成功", bankInfo(s, bank, -1));
        });
    }

    private static JsonObject setPay(JsonObject u, String pass, String confirm, String tips) {
        if (!pass.equals(confirm)) {
            return ShopServer.fail("两次输入密码不一致");
        }
        u.addProperty("payPasswd", pass.toLowerCase());
        return ShopServer.reply(1, tips, null);
    }

    /** The account and the balances of the user's centres (type 4: the city centre's money is also agentMoney). */
    private static JsonObject bankInfo(ShopServer s, JsonObject bank, int type) {
        double[] money = new double[5];
        for (JsonObject c : s.store.where("centres", o -> Store.is(o, "userId", bank.get("userId").getAsInt()))) {
            int t = (int) num(c, "type");
            if (t >= 0 && t < 5) {
                money[t] = num(c, "objectMoney");
            }
        }
        // With type 4, agentMoney reports the city centre's balance money[4] instead of money[2];
        // a type the user has no centre of reports 0.
        return Store.obj("userBankInfo", bank, "merchantMoney", money[0], "supMoney", money[1],
                "agentMoney", type == 4 ? money[4] : money[2], "salesMoney", money[3], "cityMoney", money[4]);
    }
}

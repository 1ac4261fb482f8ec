// Part of the stand-in shop API server: what the app asks at its start.
package server;

import com.google.gson.JsonObject;

class StartApi {
    static void register(ShopServer s) {
        // the newest version for an os_type
        s.on("app/appInfo", r -> {
            JsonObject v = s.store.find("appVersions", "os_type", r.i("os_type"));
            return v == null ? ShopServer.fail("没有版本信息") : ShopServer.ok(v);
        });
        // the device the user last logged in on; the app asks it before it has a token
        s.onOpen("user/activationUser", r -> {
            JsonObject user = s.store.find("users", "phoneNum", r.need("phoneNum"));
            return user == null ? ShopServer.fail("用户不存在")
                    : ShopServer.ok(Store.pick(user, "registrationID"));
        });
    }
}

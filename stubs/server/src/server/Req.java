// Part of the stand-in shop API server: one request's form params and token.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

public class Req {
    /** Thrown for a param the endpoint needs and did not get: the reply is a failure with its message. */
    public static class Missing extends RuntimeException {
        Missing(String name) {
            super("缺少参数" + name);
        }
    }

    public final ShopServer server;
    public final String path;
    public final Map<String, String> params;
    public final String token;

    Req(ShopServer server, String path, Map<String, String> params, String token) {
        this.server = server;
        this.path = path;
        this.params = params;
        this.token = token;
    }

    /** The param, or null when absent. */
    public String p(String name) {
        return params.get(name);
    }

    /** The param, which must be there and not empty. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty() || v.equals("null")) {
            throw new Missing(name);
        }
        return v;
    }

    /** The param as an int, or the default when absent or empty. */
    public int i(String name, int dflt) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() || v.equals("null") ? dflt : (int) Double.parseDouble(v.trim());
    }

    public int i(String name) {
        return (int) Double.parseDouble(need(name).trim());
    }

    public double d(String name) {
        return Double.parseDouble(need(name).trim());
    }

    /** The user named by the userId param, or null. */
    public JsonObject user() {
        return server.store.find("users", "userId", i("userId", 0));
    }
}

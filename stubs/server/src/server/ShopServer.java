// Stand-in for the shop's API server: a small working replacement, state in memory, seeded from data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Answers the app's Volley POSTs (form params, header {@code token}) with {@code {status, tips, data}},
 * routing on the path after {@code /mobile/} whatever the host, prefix or scheme; an unknown token gets
 * status 403. Image hosts get a plain placeholder picture. The run reaches it through the JVM's http and
 * https proxy settings, which {@link #start()} sets, so no URL in the app changes.
 * Settings: {@code shop.data} (the seed file, default stubs/server/data.json).
 */
public class ShopServer {
    /** One endpoint: gets the request, returns the reply. */
    public interface Api {
        Object call(Req req) throws Exception;
    }

    /** The names the certificate holds: the parents of every https host the app names. */
    static final String TLS_NAMES = "dns:*.example,dns:*.shop.example,dns:*.mall.example,dns:*.supplier-shop.example,"
            + "dns:*.vendor.example,dns:*.merchant.example,dns:*.merchant-platform.example,dns:*.appserver.example,"
            + "dns:*.agentpay.example,dns:*.supplier-backend.example,dns:*.agentshop.example,dns:*.app-service.example,"
            + "dns:*.backend.example,dns:*.merchant-host.example,dns:*.merchant-service.example,dns:*.merchant-shop.example,"
            + "dns:*.points-service.example,dns:*.salecenter.example,dns:*.shop-service.example,dns:*.shopapp.example,"
            + "dns:*.store.example,dns:*.supplier-platform.example,dns:*.unionshop.example";

    private static ShopServer instance;
    static final Gson GSON = new Gson();

    final Map<String, Api> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Set<String> tokens = new HashSet<>();
    final Map<String, Integer> answered = new HashMap<>();
    /** The endpoints asked over plain http (through the http proxy) since the last reset. */
    final Set<String> cleartext = new HashSet<>();
    private long lastAnswer;
    /** The shop's state: one array per kind of record, as the data file has them. */
    public Store store;
    public int httpPort, httpsPort, tunnelPort;
    private SSLContext tls;

    /**
     * Starts the server once (for each class loader that loads it: Robolectric may use several in one JVM)
     * and points the JVM's http and https proxies at it.
     */
    public static synchronized ShopServer start() throws Exception {
        if (instance == null) {
            instance = new ShopServer();
            instance.listen();
        }
        instance.route();
        instance.reset();
        return instance;
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start();
        System.out.println("shop server: http proxy 127.0.0.1:" + s.httpPort + ", https proxy 127.0.0.1:" + s.tunnelPort);
    }

    private ShopServer() {
        on("token/getToken", r -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return ok(data);
        });
        open.add("token/getToken");
        StartApi.register(this);
        HomeApi.register(this);
        BuyApi.register(this);
        OrderApi.register(this);
        UnionApi.register(this);
        AccountApi.register(this);
        SettingsApi.register(this);
        MerchantApi.register(this);
        SupplierApi.register(this);
        AgentApi.register(this);
        SaleApi.register(this);
        ApplyApi.register(this);
    }

    /** Registers an endpoint under its path after /mobile/ (or its whole path when it has none). */
    public void on(String path, Api api) {
        routes.put(path, api);
    }

    /** Registers an endpoint that answers without a token. */
    public void onOpen(String path, Api api) {
        on(path, api);
        open.add(path);
    }

    /** How many times the endpoint has answered (403s aside) since the last reset. */
    public synchronized int answered(String route) {
        return answered.getOrDefault(route, 0);
    }

    /** The endpoints asked over plain http since the last reset. */
    public synchronized Set<String> cleartext() {
        return new HashSet<>(cleartext);
    }

    /** How long ago the server last answered anything. */
    public synchronized long quietFor() {
        return System.currentTimeMillis() - lastAnswer;
    }

    /** Puts the seed data back. */
    public synchronized void reset() throws Exception {
        tokens.clear();
        answered.clear();
        cleartext.clear();
        String path = System.getProperty("shop.data", "stubs/server/data.json");
        try (InputStream in = new FileInputStream(path)) {
            store = new Store(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    // ---- replies

    public static JsonObject ok(Object data) {
        return reply(1, "成功", data);
    }

    public static JsonObject fail(String tips) {
        return reply(0, tips, null);
    }

    public static JsonObject reply(int status, String tips, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("tips", tips);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    // ---- http

    private void listen() throws Exception {
        InetAddress local = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(local, 0), 50);
        http.createContext("/", this::handle);
        http.start();
        httpPort = http.getAddress().getPort();

        SSLContext ssl = sslContext();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.start();
        httpsPort = https.getAddress().getPort();
        tunnelPort = tunnel(httpsPort);
        tls = ssl;
    }

    private void route() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + httpPort);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "" + tunnelPort);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // every host the app names is answered here, through the proxy
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> true);
    }

    /** A self-signed certificate made by the JDK's keytool; the run trusts it and nothing else. */
    private static SSLContext sslContext() throws Exception {
        File dir = Files.createTempDirectory("shop-tls").toFile();
        File ks = new File(dir, "shop.p12");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=shop.example", "-ext", "SAN=" + TLS_NAMES, "-keystore", ks.getPath(),
                "-storetype", "PKCS12", "-storepass", "shoptest", "-keypass", "shoptest")
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        char[] pass = "shoptest".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx;
    }

    /** The https proxy: answers CONNECT and pipes the bytes to the TLS server. */
    private static int tunnel(int target) throws Exception {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> connect(client, target)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "shop-tunnel");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private static void connect(Socket client, int target) {
        try (Socket c = client; Socket up = new Socket(InetAddress.getLoopbackAddress(), target)) {
            InputStream in = c.getInputStream();
            int last = 0, b;
            StringBuilder head = new StringBuilder();
            while ((b = in.read()) != -1) {
                head.append((char) b);
                last = (last << 8 | b) & 0xffffffff;
                if (last == 0x0d0a0d0a) {
                    break;
                }
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> pipe(up, c));
            back.setDaemon(true);
            back.start();
            pipe(c, up);
            back.join();
        } catch (Exception ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (Exception ignored) {
        }
    }

    private synchronized void handle(HttpExchange ex) {
        try {
            lastAnswer = System.currentTimeMillis();
            URI uri = ex.getRequestURI();
            // through the http proxy the request names its URL whole; through the https tunnel only its path,
            // which may start with "//" (the app's image URLs do)
            boolean whole = uri.getScheme() != null;
            String host = whole ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = whole ? uri.getPath() : uri.toString().split("\\?")[0];
            byte[] body = ex.getRequestBody().readAllBytes();
            if (host.startsWith("img") || host.startsWith("images")) {
                send(ex, 200, "image/png", Images.png(path));
                return;
            }
            Req req = new Req(this, path, params(uri.getRawQuery(), new String(body, StandardCharsets.UTF_8)),
                    ex.getRequestHeaders().getFirst("token"));
            int i = path.indexOf("/mobile/");
            String route = i >= 0 ? path.substring(i + 8) : path.substring(1);
            if (whole) {
                cleartext.add(route);
            }
            Api api = routes.get(route);
            Object reply;
            if (api == null) {
                System.out.println("shop server: no endpoint " + path);
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (!open.contains(route) && (req.token == null || !tokens.contains(req.token))) {
                reply = reply(403, "token已过期", null);
            } else {
                try {
                    reply = api.call(req);
                } catch (Req.Missing e) {
                    reply = fail(e.getMessage());
                }
                answered.merge(route, 1, Integer::sum);
            }
            String json = reply instanceof String ? (String) reply : GSON.toJson(reply);
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            lastAnswer = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static Map<String, String> params(String query, String form) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            p.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

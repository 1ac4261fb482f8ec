// Part of the stand-in shop API server: the endpoints of one area of the app.
package server;

class AccountApi {
    static void register(ShopServer s) {
    }
}

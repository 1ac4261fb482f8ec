package com.dorletro.sxw.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.ordermanagement.PayMultiOrderActivity;
import com.dorletro.sxw.activity.mine.ordermanagement.SubmitMultiOrderActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.net.Net;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

import static com.dorletro.sxw.activity.homepage.GoodsDetailTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab: quantity edits within stock, row removal, the logged-out state and checkout split
 * into two orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    /** The app's start, the cart tab, loaded. */
    public static ShoppingCartFragment cartTab(ShopServer server) {
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_shopping_cart);
        ShoppingCartFragment cart = (ShoppingCartFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingCartFragment).findFirst().get();
        // Logged in, wait for the cart to load. Logged out, the app never asks, so the wait ends
        // on user id 0 instead.
        Shop.waitFor(() -> server.answered("shop/item/cartList") > 0 || Net.getUserId(main) == 0);
        Shop.settle();
        return cart;
    }

    /** The j-th goods row of the (only) seller. */
    private static View goods(ShoppingCartFragment cart, int j) {
        View seller = row(cart.getView().findViewById(R.id.rv_supplier), 0);
        return row(seller.findViewById(R.id.rv_goods), j);
    }

    /**
     * Reads the quantity the server stored, not what the screen shows.
     */
    private int num(int cartId) {
        return server.store.find("carts", "id", cartId).get("goodNum").getAsInt();
    }

    /**
     * Every edit makes the app reload the cart. The first load is answer 1, so after n edits the
     * count is n + 1.
     */
    private void edited(int times) {
        Shop.waitFor(() -> server.answered("shop/item/cartList") == times + 1);
        Shop.settle();
    }

    /** Checkout from the cart tab (user 2: goods 1 and 4 by delivery, goods 3 picked up) to the payment. */
    public static PayMultiOrderActivity checkout(ShopServer server) {
        Shop.logIn("13800000002");
        ShoppingCartFragment cart = cartTab(server);
        Shop.click(cart.getView().findViewById(R.id.bt_pay));
        // The submit screen starts asynchronously after the click, so wait before Shop.next.
        Shop.waitFor(() -> shadowOf(cart.getActivity()).peekNextStartedActivity() != null);
        SubmitMultiOrderActivity submit = Shop.next(cart.getActivity());
        // Wait for the sign and address answers so the submitted order carries the address the
        // checkout test asserts.
        Shop.waitFor(() -> server.answered("sign/findUserSign") == 1 && server.answered("user/getMyAllAddress") == 1);
        Shop.settle();
        Shop.click(submit, R.id.bt_submit_order);
        Shop.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        return Shop.next(submit);
    }

    @Test
    public void theCartChangesQuantitiesWithinStockAndRemovesRows() {
        Shop.logIn("13800000002");
        // Stock of goods 4 is cut to 1, so the third row (cart 6, quantity 1) cannot be raised and
        // shows a stock toast instead.
        server.store.find("goods", "id", 4).addProperty("goodsNumber", 1);
        ShoppingCartFragment cart = cartTab(server);
        View root = cart.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_not_empty).getVisibility());
        assertEquals("￥155.00", ((TextView) root.findViewById(R.id.tv_price_total)).getText().toString());
        assertNotEquals("库存不足", ((TextView) goods(cart, 2).findViewById(R.id.tv_sku)).getText().toString());

        Shop.click(goods(cart, 0).findViewById(R.id.iv_pluse));
        edited(1);
        assertEquals(2, num(4));
        Shop.click(goods(cart, 1).findViewById(R.id.iv_decrease));
        edited(2);
        assertEquals(1, num(5));
        Shop.click(goods(cart, 2).findViewById(R.id.iv_pluse));
        Shop.waitForToast("库存不足");
        assertEquals(1, num(6));
        assertEquals("￥188.50", ((TextView) root.findViewById(R.id.tv_price_total)).getText().toString());

        // A long press asks for confirmation before removing the row. Confirming removes cart 4
        // and leaves user 2 with 2 carts.
        goods(cart, 0).findViewById(R.id.item_delets).performLongClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除该商品", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        Shop.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Shop.waitFor(() -> server.answered("shop/item/removeBatchCart") == 1);
        assertNull(server.store.find("carts", "id", 4));
        assertEquals(2, server.store.where("carts", c -> c.get("userId").getAsInt() == 2).size());

        // Four loads so far: the first, two edits and the reload after the removal.
        Shop.waitFor(() -> server.answered("shop/item/cartList") == 4);
        Shop.settle();
        // In edit mode the pay button turns into "删除" and removes every remaining row, leaving the
        // empty view.
        Shop.click(root.findViewById(R.id.tv_edit));
        assertEquals("删除", ((TextView) root.findViewById(R.id.bt_pay)).getText().toString());
        Shop.click(root.findViewById(R.id.bt_pay));
        Shop.waitFor(() -> root.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, server.store.where("carts", c -> c.get("userId").getAsInt() == 2).size());
    }

    @Test
    public void loggedOutTheCartIsEmptyAndAsksForTheLogin() {
        ShoppingCartFragment cart = cartTab(server);
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.ll_empty).getVisibility());
        // Logged out, the cart opens the login screen and never requests the cart list.
        assertEquals(LoginActivity.class.getName(), shadowOf(cart.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.answered("shop/item/cartList"));
    }

    @Test
    public void checkingOutSplitsDeliveryFromPickUpAndEmptiesTheCart() {
        int before = server.store.all("orders").size();
        PayMultiOrderActivity pay = checkout(server);
        // One order per delivery mode, as comma-separated ids: delivery (orderType 0) first,
        // pick-up (orderType 1) second.
        String[] ids = pay.getIntent().getStringExtra("orderPkids").split(",");
        assertEquals(2, ids.length);
        assertEquals(before + 2, server.store.all("orders").size());
        JsonObject online = server.store.find("orders", "id", Integer.parseInt(ids[0]));
        JsonObject pick = server.store.find("orders", "id", Integer.parseInt(ids[1]));
        assertEquals(0, online.get("orderType").getAsInt());
        assertEquals(2, online.getAsJsonArray("goodSet").size());
        assertEquals("北京市北京市东城区东直门3号", online.get("address").getAsString());
        assertEquals(1, pick.get("orderType").getAsInt());
        assertEquals(3, pick.getAsJsonArray("goodSet").get(0).getAsJsonObject().get("goodId").getAsInt());
        assertEquals(0, server.store.where("carts", c -> c.get("userId").getAsInt() == 2).size());
        double total = online.get("payMoney").getAsDouble() + pick.get("payMoney").getAsDouble();
        assertEquals(59 + 45 + 51 - 10, total, 0.001);
        assertEquals(String.format("￥%.2f", total), ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }
}

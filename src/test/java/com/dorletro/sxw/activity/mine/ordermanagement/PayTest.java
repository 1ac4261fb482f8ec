/*
 * Drives the payment screens against the in-process ShopServer and checks both the screen and the
 * server's stored orders, trades and wallets. Each test reaches a payment screen, either through
 * the cart checkout helper or through the order list, then ticks a payment method and presses pay.
 * Payment answers arrive asynchronously, so each test waits on server request counts or on the
 * next started activity before asserting. The status and wallet helpers read straight from
 * server.store, so the assertions see what the server recorded rather than what the screen shows.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.widget.CheckBox;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.base.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

import static com.dorletro.sxw.activity.homepage.GoodsDetailTest.row;
import static com.dorletro.sxw.fragment.ShoppingCartTest.checkout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    /**
     * Order ids travel as strings in the payment intents, so they are parsed before the order is
     * looked up in the store.
     */
    private int status(String id) {
        return server.store.find("orders", "id", Integer.parseInt(id)).get("orderStatus").getAsInt();
    }

    private JsonObject wallet(int userId) {
        return server.store.find("wallets", "userId", userId);
    }

    @Test
    public void theBalancePaysSeveralOrders() {
        PayMultiOrderActivity pay = checkout(server);
        // orderPkids is a comma-joined list of the checked-out order ids; the test reads the first
        // two.
        String[] ids = pay.getIntent().getStringExtra("orderPkids").split(",");
        // Pressing pay before any method is ticked only raises a toast.
        Shop.click(pay, R.id.bt_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Shop.click(pay, R.id.cb_balance);
        Shop.click(pay, R.id.bt_pay);
        // The balance payment goes over the network, so the success screen is started only after
        // the reply.
        Shop.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity done = Shop.next(pay);
        assertEquals("￥145.00 元", ((TextView) done.findViewById(R.id.tv_pay_num)).getText().toString());
        assertEquals("赠送积分：30", ((TextView) done.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(1, status(ids[0]));
        assertEquals(1, status(ids[1]));
        assertEquals(355.0, wallet(2).get("userBalanceMoney").getAsDouble(), 0.001);
        // The expected points are 200, less 9, plus the 30 that the success screen reports as
        // awarded.
        assertEquals(200 - 9 + 30, wallet(2).get("userBalanceScore").getAsDouble(), 0.001);
    }

    @Test
    public void tooLittleMoneyOrPointsIsRefusedAndAlipayAnswersUnpaid() {
        PayMultiOrderActivity pay = checkout(server);
        String pkids = pay.getIntent().getStringExtra("orderPkids");
        // Lowering the stored balance after checkout makes the money check fail; createTrade
        // having no answers shows the payment was refused before any trade was made.
        wallet(2).addProperty("userBalanceMoney", 100.0);
        Shop.click(pay, R.id.cb_balance);
        Shop.click(pay, R.id.bt_pay);
        Shop.waitForToast("账户现金余额不足，请使用支付宝支付");
        assertEquals(0, server.answered("pay/createTrade"));

        // With enough money but too few points, the refusal now comes from the points check, and a
        // balance still at 500 shows nothing was charged.
        wallet(2).addProperty("userBalanceMoney", 500.0);
        wallet(2).addProperty("userBalanceScore", 5.0);
        Shop.click(pay, R.id.bt_pay);
        Shop.waitForToast("积分不足");
        assertEquals(500.0, wallet(2).get("userBalanceMoney").getAsDouble(), 0.001);

        // Ticking WeChat unticks the balance box, so only one method is selected; under
        // Robolectric no WeChat client is installed, which gives the install toast.
        Shop.click(pay, R.id.cb_wx);
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_balance)).isChecked());
        Shop.click(pay, R.id.bt_pay);
        assertEquals("使用微信支付必须先安装微信客户端", ShadowToast.getTextOfLatestToast());

        Shop.click(pay, R.id.cb_alipay);
        Shop.click(pay, R.id.bt_pay);
        // With Alipay the trade ends unpaid: the screen calls pay/invalidTrade and closes, the
        // first order keeps status 0, and the stored trade for the same id list with payType 0
        // ends with status 2.
        Shop.waitFor(() -> server.answered("pay/invalidTrade") == 1);
        assertTrue(pay.isFinishing());
        assertEquals(0, status(pkids.split(",")[0]));
        JsonObject trade = server.store.where("trades", t -> t.get("orderPkids").getAsString().equals(pkids)
                && t.get("payType").getAsInt() == 0).get(0);
        assertEquals(2, trade.get("status").getAsInt());
    }

    @Test
    public void anUnpaidPickUpOrderIsPaidFromTheOrderList() {
        Shop.logIn("13800000001");
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        Shop.click(main, R.id.ll_to_pay_pick);
        OrderQueryOfflineActivity list = Shop.next(main);
        // The adapter count includes the list's refresh header and load-more footer, so more than
        // 3 items means at least two order rows have loaded.
        Shop.waitFor(() -> ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() > 3);
        Shop.click(row(list.findViewById(R.id.rv), 1).findViewById(R.id.bt_right));
        Shop.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        PayActivity pay = Shop.next(list);
        String id = pay.getIntent().getStringExtra("orderId");

        Shop.click(pay, R.id.cb_alipay);
        Shop.click(pay, R.id.bt_pay);
        Shop.waitFor(() -> server.answered("pay/invalidTrade") == 1);
        assertTrue(pay.isFinishing());
        assertEquals(0, status(id));

        // The first payment screen has finished, so the same intent is reopened to pay the
        // still-unpaid order from the balance.
        PayActivity again = Shop.open(PayActivity.class, pay.getIntent());
        Shop.click(again, R.id.cb_balance);
        Shop.click(again, R.id.bt_pay);
        Shop.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, status(id));
        // Checks only that some money left user 1's wallet, not the exact amount.
        assertTrue(wallet(1).get("userBalanceMoney").getAsDouble() < 1000);
    }
}

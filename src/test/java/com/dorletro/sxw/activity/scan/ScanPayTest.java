/*
 * Drives scan-to-pay flows under Robolectric against Shop's server. Each test fakes a camera scan
 * by setting CaptureActivity's next result, runs the home tab's capture screen with the Intent
 * MainActivity started, and feeds its result back. It then takes whatever screen MainActivity
 * opens for the code. A merchant code leads through amount entry, a check screen and a payment
 * screen. A merchant-goods code leads to a goods page and order submission, and the stored orders
 * are compared with what the screens show.
 */
package com.dorletro.sxw.activity.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.ordermanagement.PayMultiOrderActivity;
import com.dorletro.sxw.activity.mine.ordermanagement.SubmitOneOrderFormMerchantActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.base.MainActivity;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
        // Camera permission is granted before each test, so the scan screen is not held up by a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The home tab's scan of a printed shop code: the screen it opens. */
    private static <T extends Activity> T scanned(String code) {
        MainActivity main = Shop.open(MainActivity.class);
        // Sets the text the library capture screen will hand back, with the code as a query
        // parameter.
        CaptureActivity.setNextResult("http://api.mall.example/sxwInterface/mobile/scan/code?code=" + code);
        Shop.click(main, R.id.title_two_image);
        Intent asked = shadowOf(main).getNextStartedActivity();
        // Runs the capture screen with the Intent MainActivity asked for, then delivers its result
        // to MainActivity.
        Activity capture = Shop.open(com.dorletro.sxw.activity.homepage.CaptureActivity.class, asked);
        shadowOf(main).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // MainActivity may need a request before it starts the next screen, so wait until it has
        // started one.
        Shop.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Shop.next(main);
    }

    /** Merchant 1's code, then the amount, the check screen and the payment screen. */
    private PayChooseActivity scanAndPay(String amount, String remark) {
        PayScanActivity scan = scanned("m1");
        assertEquals("李记餐厅", ((TextView) scan.findViewById(R.id.storefront_name)).getText().toString());
        Shop.click(scan, R.id.pay_ok);
        // An empty amount is refused with a toast and the screen stays.
        assertEquals("金额不能为零或者空", ShadowToast.getTextOfLatestToast());
        Shop.type(scan, R.id.pay_number, amount);
        Shop.type(scan, R.id.remarks, remark);
        Shop.click(scan, R.id.pay_ok);
        UserEquityActivity check = Shop.next(scan);
        Shop.click(check, R.id.bt_confirm);
        return Shop.next(check);
    }

    @Test
    public void aScanPaymentMakesAnOrderAndTheBillingAnswersUnpaid() {
        PayChooseActivity pay = scanAndPay("12.5", "午餐");
        Shop.waitForToast("订单已生成，待支付");
        // The first scan order in the store is the one just made, for merchant 1 with the typed
        // amount and remark.
        JsonObject order = server.store.all("scanOrders").get(0).getAsJsonObject();
        assertEquals(12.5, order.get("payMoney").getAsDouble(), 0.001);
        assertEquals(1, order.get("merchantId").getAsInt());
        assertEquals("午餐", order.get("orderDesc").getAsString());

        // Paying ends cancelled: a toast, then the failure screen showing the amount, and the
        // order keeps status 0.
        Shop.click(pay, R.id.ture_pay_ok);
        Shop.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("操作取消", ShadowToast.getTextOfLatestToast());
        PayFuailAcativity failed = Shop.next(pay);
        assertEquals("操作取消", ((TextView) failed.findViewById(R.id.tv_tile)).getText().toString());
        assertEquals("12.5 元", ((TextView) failed.findViewById(R.id.tv_pay_num)).getText().toString());
        assertEquals(0, order.get("orderStatus").getAsInt());
    }

    @Test
    public void aZeroAmountMakesNoOrder() {
        // A zero amount still reaches the payment screen, but no order is made, so paying only
        // shows a toast and starts nothing.
        PayChooseActivity pay = scanAndPay("0", "");
        Shop.waitForToast("金额不能为零或者空");
        Shop.click(pay, R.id.ture_pay_ok);
        assertEquals("生成订单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.all("scanOrders").size());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aScannedMerchantGoodsIsBoughtAsAPickUpOrder() {
        Shop.logIn("13800000002");
        MerchantGoodsDetailActivity detail = scanned("mg1");
        // Waits for the stock answer here and for the sign lookup below, so each screen has its
        // data before its button is pressed.
        Shop.waitFor(() -> server.answered("shop/item/getgoodsNumberById") == 1);
        Shop.settle();
        Shop.click(detail, R.id.bt_buy_now);
        Shop.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SubmitOneOrderFormMerchantActivity submit = Shop.next(detail);
        Shop.waitFor(() -> server.answered("sign/findUserSign") == 1);
        Shop.settle();
        Shop.click(submit, R.id.bt_submit_order);
        Shop.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        PayMultiOrderActivity pay = Shop.next(submit);
        // orderPkids carries the new order's id as a string.
        JsonObject order = server.store.find("orders", "id", Integer.parseInt(pay.getIntent().getStringExtra("orderPkids")));
        // Order type 1 for merchant 1 with no supplier holds goods 1001 at 118.00, the price the
        // pay screen shows.
        assertEquals(1, order.get("orderType").getAsInt());
        assertEquals(1, order.get("merchantId").getAsInt());
        assertEquals(0, order.get("suppliersId").getAsInt());
        assertEquals(1001, order.getAsJsonArray("goodSet").get(0).getAsJsonObject().get("goodId").getAsInt());
        assertEquals(118.0, order.get("payMoney").getAsDouble(), 0.001);
        assertEquals("￥118.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }
}

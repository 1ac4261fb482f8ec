/*
 * Checks the pick-up order screens against the server's fixture orders: the listing on each status
 * tab, the detail contents, cancelling, deleting, paying, commenting, the ticket code, and
 * refusals when the order has changed on the server in the meantime. Each test enters a list
 * through Orders.fromMine with a row of the account tab and waits for the expected row count. It
 * then acts on rows through the Orders helpers and checks both the resulting toast or next screen
 * and the order's status in server.store. Row indexes map to order ids through the list order
 * given on the class.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.ShopServer;

import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.clickAndConfirm;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.row;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.rows;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.status;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick-up orders: user 1 has 21-26 (supplier 1) and 31-34 (union merchant 1); list order 31 21 32 22 33 23 24 25. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class PickUpOrdersTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    /**
     * Reads the status the server stored, independent of what the list shows.
     */
    private int orderStatus(int id) {
        return server.store.find("orders", "id", id).get("orderStatus").getAsInt();
    }

    @Test
    public void listsByTab() {
        OrderQueryOfflineActivity list = Orders.fromMine(R.id.rl_check_all_ziti_orders);
        // The all-orders tab lists the eight orders given on the class, starting with order 31.
        Shop.waitFor(() -> rows(list) == 8);
        assertEquals("李记餐厅", text(row(list, 0), R.id.tv_supplier));
        assertEquals("待付款", status(list, 0));
        assertEquals("￥128.00", text(row(list, 0), R.id.tv_order_price));
        assertEquals("绿源供应商", text(row(list, 1), R.id.tv_supplier));
        // Row 7 is order 25, the last in the list order.
        assertEquals("已取消", status(list, 7));

        // Switching tab reloads the list, so each new row count is waited for before any row is
        // read.
        Shop.click(list, R.id.rl_to_use);
        Shop.waitFor(() -> rows(list) == 2);
        assertEquals("未使用", status(list, 0));
        assertEquals("￥60.00", text(row(list, 0), R.id.tv_order_price));
        assertEquals("未使用", status(list, 1));
        assertEquals("￥118.00", text(row(list, 1), R.id.tv_order_price));

        Shop.click(list, R.id.rl_commented);
        Shop.waitFor(() -> rows(list) == 1);
        assertEquals("已评价", status(list, 0));
    }

    @Test
    public void detailShowsTheBuyerAndTheTime() {
        OrderQueryOfflineActivity list = Orders.fromMine(R.id.ll_to_use);
        Shop.waitFor(() -> rows(list) == 2);
        // Row 1 of this tab opens the detail of its first goods, which shows that order's buyer,
        // phone, time and supplier.
        OrderDetailOfflineActivity detail = Orders.detail(list, 1);
        assertEquals("未使用", text(detail, R.id.tv_order_status));
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("13800000001", text(detail, R.id.tv_phone));
        // The time is formatted in the device's default time zone, so the expected text is built
        // with the same pattern, including its two spaces, rather than written out.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(1717213600000L)), text(detail, R.id.tv_time));
        assertEquals("绿源供应商", text(detail, R.id.tv_supplier));
        assertEquals("￥118.00", text(detail, R.id.tv_total_price));
    }

    @Test
    public void cancelFromTheDetailThenDeleteACancelledOrder() {
        OrderQueryOfflineActivity list = Orders.fromMine(R.id.rl_check_all_ziti_orders);
        Shop.waitFor(() -> rows(list) == 8);
        // Row 1 of the full list is order 21; cancelling it from its detail should set its stored
        // status to 4 and close the detail.
        OrderDetailOfflineActivity detail = Orders.detail(list, 1);
        clickAndConfirm(detail.findViewById(R.id.bt_left));
        Shop.waitForToast("取消订单成功");
        assertEquals(4, orderStatus(21));
        assertTrue(detail.isFinishing());

        // Row 7 is order 25; deleting it sets status 6 and the list reloads with seven rows, in
        // which row 1, still order 21, now shows the cancelled label.
        clickAndConfirm(row(list, 7).findViewById(R.id.bt_right));
        Shop.waitForToast("删除订单成功");
        assertEquals(6, orderStatus(25));
        Shop.waitFor(() -> rows(list) == 7);
        assertEquals("已取消", status(list, 1));
    }

    @Test
    public void payOpensPaymentWithTheGoodsTotal() {
        OrderQueryOfflineActivity list = Orders.fromMine(R.id.ll_to_pay_pick);
        // The to-pay tab holds two orders; row 0 is order 31, and its 128.00 price from the full
        // list is passed on as payMoney, with its id and orderType as strings.
        Shop.waitFor(() -> rows(list) == 2);
        Shop.click(row(list, 0).findViewById(R.id.bt_right));
        Shop.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("31", pay.getStringExtra("orderId"));
        assertEquals("1", pay.getStringExtra("orderType"));
        assertEquals(128.0, pay.getDoubleExtra("payMoney", 0), 0.001);
    }

    @Test
    public void commentAUsedOrderThenItShowsOnTheMerchantsGoods() {
        OrderQueryOfflineActivity list = Orders.fromMine(R.id.ll_used);
        Shop.waitFor(() -> rows(list) == 2);
        // On the used tab, the right button of row 0 opens the comment screen for order 33.
        Shop.click(row(list, 0).findViewById(R.id.bt_right));
        CommentOfflineOrderActivity comment = Shop.next(list);
        // Submitting before every goods item has a star score is refused.
        Shop.click(comment, R.id.bt_making_comment);
        Shop.waitForToast("还有商品未打分");
        // Clicking the fourth star of the first goods row gives a score of 4, which is what the
        // stored comment carries.
        Shop.click(Orders.at(Orders.list(comment), 0).findViewById(R.id.star4));
        Shop.click(comment, R.id.bt_making_comment);
        Shop.waitForToast("评价成功");
        // Commenting sets order 33 to status 5 and stores exactly one comment for it, tied to
        // goods 1001 and merchant 1.
        assertEquals(5, orderStatus(33));
        List<JsonObject> added = server.store.where("comments", c -> c.get("objId").getAsInt() == 33);
        assertEquals(1, added.size());
        assertEquals(1001, added.get(0).get("goodId").getAsInt());
        assertEquals(1, added.get(0).get("merchantId").getAsInt());
        assertEquals(4, added.get(0).get("score").getAsInt());

        // The comment is then checked from the merchant's side: the order detail's goods row opens
        // the merchant goods screen, whose comment count has to reach 1.
        OrderDetailOfflineActivity detail = Orders.detail(list, 0);
        Shop.click(Orders.at(Orders.list(detail), 0));
        MerchantGoodsDetailActivity goods = Shop.next(detail);
        Shop.waitFor(() -> "商品评价(1)".equals(text(goods, R.id.tv_comment_number)));
    }

    @Test
    public void ticketCodeShowsTheNumberAndItsQrCode() throws Exception {
        OrderQueryOfflineActivity list = Orders.fromMine(R.id.ll_to_use);
        Shop.waitFor(() -> rows(list) == 2);
        // Row 1 of the to-use tab opens its ticket screen.
        Shop.click(row(list, 1).findViewById(R.id.bt_right));
        PickOrderTicketCodeActivity ticket = Shop.next(list);
        assertEquals("20000022", text(ticket, R.id.tv_ticket));
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing: the ARGB
        // pixels feed an RGBLuminanceSource, HybridBinarizer turns that into a binary image, and
        // QRCodeReader returns the encoded text, which must be the ticket number behind a fixed
        // prefix.
        Bitmap qr = ((BitmapDrawable) ((ImageView) ticket.findViewById(R.id.iv_ticket_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("dorletro.com.ticket:20000022", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void cancelOrDeleteAfterTheOrderChangedIsRefused() {
        OrderQueryOfflineActivity list = Orders.fromMine(R.id.rl_check_all_ziti_orders);
        Shop.waitFor(() -> rows(list) == 8);
        // Order 31 is changed on the server after the list has loaded, so the screen still offers
        // cancel, but the server refuses it and the status stays 1.
        server.store.find("orders", "id", 31).addProperty("orderStatus", 1);
        clickAndConfirm(row(list, 0).findViewById(R.id.bt_left));
        Shop.waitForToast("订单状态已改变，无法取消");
        assertEquals(1, orderStatus(31));

        // Row 7 is order 25; its detail is opened before the server change, and the refused delete
        // must leave the detail open.
        OrderDetailOfflineActivity detail = Orders.detail(list, 7);
        server.store.find("orders", "id", 25).addProperty("orderStatus", 1);
        clickAndConfirm(detail.findViewById(R.id.bt_right));
        Shop.waitForToast("该订单不能删除");
        assertEquals(1, orderStatus(25));
        assertFalse(detail.isFinishing());
    }
}

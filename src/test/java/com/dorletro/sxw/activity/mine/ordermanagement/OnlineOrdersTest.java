/*
 * Robolectric tests for the buyer's online order list and the detail, payment, logistics and
 * comment screens it opens. Each test opens the list from the account tab with Orders.fromMine and
 * waits for a row count. It then acts through a row's bt_left or bt_right, often confirmed with
 * clickAndConfirm, and checks the toast, the list and orderStatus() read from the store. Several
 * tests edit store records before or during a flow to set up a sale, a countdown, or an order that
 * changed under the list. Statuses the tests show are 3 received, 5 cancelled, 6 commented and 7
 * deleted.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.base.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.ShopServer;

import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.clickAndConfirm;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.row;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.rows;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.status;
import static com.dorletro.sxw.activity.mine.ordermanagement.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online (delivery) orders: seed user 1 has orders 1-12 (1 and 2 unpaid, placed together). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OnlineOrdersTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    private int orderStatus(int id) {
        // Reads the status the server has stored, not what the list shows.
        return server.store.find("orders", "id", id).get("orderStatus").getAsInt();
    }

    @Test
    public void listsByTabPagedWithEachUnpaidOrdersCountdown() {
        // outTime is in seconds: now plus 1845 is 30 minutes 45 seconds ahead, shown as 30 whole
        // minutes on row 0's countdown.
        server.store.find("orders", "id", 2).addProperty("outTime", System.currentTimeMillis() / 1000 + 1845);
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.rl_check_all_feiziti_orders);
        Shop.waitFor(() -> rows(list) == 10 && text(row(list, 0), R.id.times).length() > 0);
        assertEquals("还有30分钟自动取消订单", text(row(list, 0), R.id.times));
        // Row 1, the other unpaid order, keeps its seeded outTime and shows a countdown of six or
        // more digits; row 2, an order not awaiting payment, shows none.
        assertTrue(text(row(list, 1), R.id.times).matches("还有\\d{6,}分钟自动取消订单"));
        assertEquals("", text(row(list, 2), R.id.times));
        assertEquals("等待买家付款", status(list, 1));
        assertEquals("￥176.00", text(row(list, 1), R.id.tv_order_price));
        assertEquals("待发货", status(list, 2));

        Orders.loadMore(list);
        Shop.waitFor(() -> rows(list) == 11);
        // The eleventh order arrives only after the next page loads.
        assertEquals("已评价", status(list, 10));
        assertEquals("￥59.00", text(row(list, 10), R.id.tv_order_price));

        Shop.click(list, R.id.rl_to_comment);
        // The to-comment tab narrows the list to the single order awaiting a comment.
        Shop.waitFor(() -> rows(list) == 1);
        assertEquals("待评价", status(list, 0));
        assertEquals("￥147.00", text(row(list, 0), R.id.tv_order_price));
    }

    @Test
    public void detailShowsTheOrderOpenedFromItsRowAndActsOnIt() {
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.ll_to_take);
        Shop.waitFor(() -> rows(list) == 2);
        // The first row of the to-take tab is order 4, as the confirm below shows; its detail
        // lists two goods.
        OrderDetailOnlineActivity detail = Orders.detail(list, 0);
        assertEquals("待收货", text(detail, R.id.tv_order_status));
        assertEquals("张三", text(detail, R.id.tv_receiver));
        assertEquals("北京市北京市朝阳区建国路88号", text(detail, R.id.tv_address));
        assertEquals("绿源供应商", text(detail, R.id.tv_supplier));
        assertEquals("￥84.50", text(detail, R.id.tv_total_price));
        assertEquals(2, Orders.list(detail).getAdapter().getItemCount());

        clickAndConfirm(detail.findViewById(R.id.bt_right));
        Shop.waitForToast("已确认收货");
        assertEquals(3, orderStatus(4));
        // Confirming receipt from the detail sets status 3 and closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancelAfterConfirmingThenDeleteTheCancelledOrder() {
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.rl_check_all_feiziti_orders);
        Shop.waitFor(() -> rows(list) == 10);
        // Row 1 is order 1; cancelling sets status 5, and after the reload the row reads 已取消.
        clickAndConfirm(row(list, 1).findViewById(R.id.bt_left));
        Shop.waitForToast("取消订单成功");
        assertEquals(5, orderStatus(1));
        Shop.waitFor(() -> rows(list) == 10 && "已取消".equals(status(list, 1)));

        clickAndConfirm(row(list, 1).findViewById(R.id.bt_right));
        Shop.waitForToast("删除订单成功");
        assertEquals(7, orderStatus(1));
        // Deleting sets status 7 and drops the order from the list, which still shows ten rows,
        // and row 1 is now an order awaiting delivery.
        Shop.waitFor(() -> rows(list) == 10 && "待发货".equals(status(list, 1)));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.ll_to_take);
        Shop.waitFor(() -> rows(list) == 2);
        assertEquals("确认收货", text(row(list, 0), R.id.bt_right));
        clickAndConfirm(row(list, 0).findViewById(R.id.bt_right));
        Shop.waitForToast("已确认收货");
        assertEquals(3, orderStatus(4));
        // The received order leaves the to-take tab, so one row remains.
        Shop.waitFor(() -> rows(list) == 1);
    }

    @Test
    public void payOffersTheOrdersPlacedTogetherWithTheReduction() {
        JsonObject sale = server.store.obj("activity");
        // Setting the stored sale's startTime to 0 and endTime to 4102444800 puts the present
        // inside the sale, so paying opens a dialog listing the two unpaid orders placed together.
        sale.addProperty("startTime", 0);
        sale.addProperty("endTime", 4102444800L);
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.ll_to_pay);
        Shop.waitFor(() -> rows(list) == 2);
        Shop.click(row(list, 0).findViewById(R.id.bt_right));
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, ((ListView) dialog.findViewById(R.id.dialog_pay_lv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_pay_title).getVisibility());
        // The dialog's total of ￥333.0 is the payMoney that PayActivity receives, with both order
        // ids joined as "1,2".
        assertEquals("总价：￥333.0", text(dialog.getWindow().getDecorView(), R.id.dialog_pay_money));
        Shop.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        PayActivity pay = Shop.next(list);
        assertEquals("1,2", pay.getIntent().getStringExtra("orderId"));
        assertEquals(333.0, pay.getIntent().getDoubleExtra("payMoney", 0), 0.001);
        assertEquals("￥333.00", text(pay, R.id.tv_price));
    }

    @Test
    public void payOutsideTheSaleOrAloneGoesStraightToPayment() {
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.ll_to_pay);
        Shop.waitFor(() -> rows(list) == 2);
        Shop.click(row(list, 0).findViewById(R.id.bt_right));
        Shop.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals("2", pay.getStringExtra("orderId"));
        assertEquals(177.0, pay.getDoubleExtra("payMoney", 0), 0.001);
        // Outside the sale, order 2 goes straight to payment at 177.0, and order/findOrderByTime
        // is never answered.
        assertEquals(0, server.answered("order/findOrderByTime"));

        JsonObject sale = server.store.obj("activity");
        sale.addProperty("startTime", 0);
        sale.addProperty("endTime", 4102444800L);
        // Inside the sale, but with order 1 no longer unpaid, order 2 stands alone and again opens
        // payment directly with no dialog.
        server.store.find("orders", "id", 1).addProperty("orderStatus", 1);
        Shop.click(row(list, 0).findViewById(R.id.bt_right));
        Shop.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("orderId"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logisticsShowsTheTracesOrSaysThereAreNone() {
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.ll_to_take);
        Shop.waitFor(() -> rows(list) == 2);
        Shop.click(row(list, 0).findViewById(R.id.bt_left));
        LogisticsActivity traces = Shop.next(list);
        // The first shipped order has three traces, which come with the service phone and tracking
        // number; index 2 holds the newest trace.
        Shop.waitFor(() -> Orders.list(traces).getAdapter().getItemCount() == 3);
        assertEquals("95338", text(traces, R.id.tv_logistics_service_phone));
        assertEquals("SF1234567890", text(traces, R.id.tv_logistics_num));
        View newest = Orders.at(Orders.list(traces), 2);
        assertEquals("【朝阳】派件中，快递员 13900000000", text(newest, R.id.tv_trace_station));

        Shop.click(row(list, 1).findViewById(R.id.bt_left));
        LogisticsActivity none = Shop.next(list);
        // The second order's screen shows the no-traces message; after settling,
        // search/getJsonExpressInfo has been answered once across both screens.
        assertTrue(Orders.shows(none, "没有查到物流信息"));
        Shop.settle();
        assertEquals(1, server.answered("search/getJsonExpressInfo"));
    }

    @Test
    public void commentNeedsStarsOnEveryGoodsThenShowsOnTheGoods() {
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.ll_to_comm);
        Shop.waitFor(() -> rows(list) == 1);
        Shop.click(row(list, 0).findViewById(R.id.bt_right));
        CommentOnlineOrderActivity comment = Shop.next(list);
        View first = Orders.at(Orders.list(comment), 0);
        Shop.click(first.findViewById(R.id.star5));
        Shop.click(comment, R.id.bt_making_comment);
        // Stars on only the first of two goods are refused before any request, so
        // order/commentOrders_v2 is never answered.
        Shop.waitForToast("还有商品未打分");
        assertEquals(0, server.answered("order/commentOrders_v2"));

        ((EditText) first.findViewById(R.id.et_content)).setText("米很好吃");
        View second = Orders.at(Orders.list(comment), 1);
        Shop.click(second.findViewById(R.id.star3));
        // The second goods gets three stars and the toggle, and its stored comment carries 匿名用户
        // instead of the buyer's name.
        Shop.click(second.findViewById(R.id.toggleButton));
        Shop.click(comment, R.id.bt_making_comment);
        Shop.waitForToast("评价成功");
        assertTrue(comment.isFinishing());
        // Stored comments keep the goods order: the first has the text and five stars, and order 6
        // moves to status 6.
        assertEquals(6, orderStatus(6));
        List<JsonObject> mine = server.store.where("comments", c -> c.get("objId").getAsInt() == 6);
        assertEquals(2, mine.size());
        assertEquals("米很好吃", mine.get(0).get("content").getAsString());
        assertEquals(5, mine.get(0).get("score").getAsInt());
        assertEquals("张三", mine.get(0).get("realName").getAsString());
        assertEquals("匿名用户", mine.get(1).get("realName").getAsString());

        OrderDetailOnlineActivity detail = Orders.detail(list, 0);
        Shop.click(Orders.at(Orders.list(detail), 0));
        GoodsDetailActivity goods = Shop.next(detail);
        // The first goods' page then reports two comments.
        Shop.waitFor(() -> "商品评价(2)".equals(text(goods, R.id.tv_comment_number)));
    }

    @Test
    public void actionsOnAnOrderThatChangedMeanwhileAreRefused() {
        OrderQueryOnlineActivity list = Orders.fromMine(R.id.rl_check_all_feiziti_orders);
        Shop.waitFor(() -> rows(list) == 10);
        // Each action below meets an order whose stored status the test changed after the list
        // loaded; the server refuses it with its own message, and the status stays as the test set
        // it.
        server.store.find("orders", "id", 1).addProperty("orderStatus", 1);
        clickAndConfirm(row(list, 1).findViewById(R.id.bt_left));
        Shop.waitForToast("订单状态已改变，无法取消");
        assertEquals(1, orderStatus(1));

        server.store.find("orders", "id", 4).addProperty("orderStatus", 3);
        clickAndConfirm(row(list, 3).findViewById(R.id.bt_right));
        Shop.waitForToast("该订单不能确认收货");
        assertEquals(3, orderStatus(4));

        server.store.find("orders", "id", 7).addProperty("orderStatus", 1);
        clickAndConfirm(row(list, 6).findViewById(R.id.bt_right));
        Shop.waitForToast("该订单不能删除");
        assertEquals(1, orderStatus(7));

        Shop.click(list, R.id.rl_to_comment);
        Shop.waitFor(() -> rows(list) == 2);
        Shop.click(row(list, 1).findViewById(R.id.bt_right));
        CommentOnlineOrderActivity comment = Shop.next(list);
        // Order 6 is marked commented after the comment screen opens, so a submission with stars
        // on both goods is refused, the screen stays open and no comment is stored.
        server.store.find("orders", "id", 6).addProperty("orderStatus", 6);
        for (int i = 0; i < 2; i++) {
            Shop.click(Orders.at(Orders.list(comment), i).findViewById(R.id.star4));
        }
        Shop.click(comment, R.id.bt_making_comment);
        Shop.waitForToast("该订单不能评价");
        assertFalse(comment.isFinishing());
        assertTrue(server.store.where("comments", c -> c.get("objId").getAsInt() == 6).isEmpty());
    }

    @Test
    public void noOrdersShowsTheEmptyViewAndThePageAfterTheLastSaysSo() {
        Shop.logIn("13800000007");
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        Shop.click(main, R.id.rl_check_all_feiziti_orders);
        OrderQueryOnlineActivity empty = Shop.next(main);
        // User 7 has no orders, so the empty view shows and the list is hidden.
        Shop.waitFor(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, Orders.list(empty).getVisibility());

        // Logging in as user 1 reuses the same MainActivity; a second loadMore after the eleventh
        // order only brings a toast, and the list stays visible.
        Shop.logIn("13800000001");
        Shop.click(main, R.id.rl_check_all_feiziti_orders);
        OrderQueryOnlineActivity list = Shop.next(main);
        Shop.waitFor(() -> rows(list) == 10);
        Orders.loadMore(list);
        Shop.waitFor(() -> rows(list) == 11);
        Orders.loadMore(list);
        Shop.waitForToast("没有更多订单了");
        assertEquals(View.VISIBLE, Orders.list(list).getVisibility());
    }

    @Test
    public void loggedOutTheOrderRowsOpenNothing() {
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        Shop.click(main, R.id.ll_to_pay);
        // Logged out, tapping the row brings only a toast, and no activity is started.
        Shop.waitForToast("您处于未登录状态，请先登录");
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

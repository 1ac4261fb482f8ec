/*
 * Exercises a seeded supplier's centre under Robolectric against ShopServer, borrowing its
 * navigation and list helpers from MerchantCentreTest. supplier() enters the centre and waits for
 * the 3000.00 balance; balance() reads the type 1 centre back from the store. The tests cover base
 * info, the transaction log, the goods list, the order list with shipping, logistics and cancel
 * requests, withdrawal apply and log, and pick-up tickets typed or scanned. Small helpers (orders,
 * search, withdraw, typeTicket) bundle the taps that several tests repeat, and each one waits for
 * its screen to load before returning.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.ordermanagement.LogisticsActivity;
import com.dorletro.sxw.activity.mine.settings.SettingClearingAccountActivity;
import com.dorletro.sxw.base.MainActivity;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import server.ShopServer;

import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.centre;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.date;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.find;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.loadMore;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.pay;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.rows;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.text;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.top;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.waitForRows;
import static com.dorletro.sxw.activity.mine.merchantcenter.MerchantCentreTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test gets a fresh server from setUp and reads its store directly to confirm what a screen
 * action changed.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierCentreTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    private static SupplierCenterActivity supplier() {
        SupplierCenterActivity centre = centre("13800000003", R.id.rl_supplier_center);
        // Tests that compare against 3000 rely on this wait having seen the seeded balance.
        waitForText(centre, "账户余额：￥3000.00");
        return centre;
    }

    private double balance() {
        // Takes the first centre whose type is 1, so a withdrawal is judged by the stored balance.
        return server.store.where("centres", c -> c.get("type").getAsInt() == 1).get(0).get("objectMoney").getAsDouble();
    }

    @Test
    public void theOverviewAndBaseInfoShowTheSupplier() {
        SupplierCenterActivity centre = supplier();
        // text() is given the activity's content view and reads the named TextView inside it.
        assertEquals("绿源供应商", text(centre.findViewById(android.R.id.content), R.id.tv_supplyName));
        Shop.click(centre, R.id.iv_baseinfo);
        SupplierBaseInfoActivity info = Shop.next(centre);
        assertNotNull(find(info, "卖家名称： 绿源供应商"));
        assertNotNull(find(info, "联  系  人： 王供应"));
    }

    @Test
    public void transactionsPageSortAndFilterByDateButNotWithinOneDay() {
        SupplierCenterActivity centre = supplier();
        Shop.click(centre, R.id.iv_transaction);
        SupplierTransactionActivity log = Shop.next(centre);
        RecyclerView rv = log.findViewById(R.id.rv);
        waitForRows(rv, R.id.tv_changeTime, 10);
        // Only ten rows are on screen, yet the total already sums all eleven records.
        assertEquals("all eleven, not the page's ten", "￥-167.00", text(log.findViewById(android.R.id.content), R.id.tv_totalBalance));
        loadMore(rv, R.id.tv_changeTime, 11);
        // After the ascending tap the first row's change time starts with the earliest date;
        // substring(0, 10) keeps only that date part.
        Shop.click(log, R.id.iv_ascend);
        assertEquals("2024-05-23", text(rows(rv, R.id.tv_changeTime).get(0), R.id.tv_changeTime).substring(0, 10));
        // A range whose start and end are the same day is refused with a toast on this screen, and
        // the list is not asked again.
        date(log.findViewById(R.id.et_startTime), 2024, 5, 30);
        date(log.findViewById(R.id.et_endTime), 2024, 5, 30);
        Shop.click(log, R.id.btn_filter);
        Shop.waitForToast("筛选的开始时间和截止时间不能一样");
        date(log.findViewById(R.id.et_endTime), 2024, 6, 1);
        Shop.click(log, R.id.btn_filter);
        // Widening the end of the range by two days gives three rows.
        waitForRows(rv, R.id.tv_changeTime, 3);
    }

    /** Scrolling to the end of a search's result asks for its next page, which adds nothing. */
    private void moreKeepsTheOneFound(RecyclerView rv, int id, String route) {
        // The route's count is taken first so the wait proves a load-more request went out; the
        // list must still hold one row after it has been handled.
        int asked = server.answered(route);
        loadMore(rv, id, 1);
        Shop.waitFor(() -> server.answered(route) > asked);
        Shop.settle();
        assertEquals(1, rows(rv, id).size());
    }

    private static void pick(SupplierCenterActivity a, String label) {
        // pick looks for the filter list in top() of the centre and clicks the first row whose
        // tv_cat text equals the label; with no match it returns having clicked nothing.
        for (View row : rows((RecyclerView) top(a).findViewById(R.id.rv_filter), R.id.tv_cat)) {
            if (text(row, R.id.tv_cat).equals(label)) {
                Shop.click(row);
                return;
            }
        }
    }

    @Test
    public void goodsPageAndFilterByNameAndSaleState() {
        SupplierCenterActivity centre = supplier();
        Shop.click(centre, R.id.iv_goods_list);
        SupplierGoodsListActivity goods = Shop.next(centre);
        RecyclerView rv = goods.findViewById(R.id.rv);
        waitForRows(rv, R.id.tv_goods_name, 10);
        // Pages of ten: the second load-more gives 20 and the third 23, the last page holding
        // three.
        loadMore(rv, R.id.tv_goods_name, 20);
        loadMore(rv, R.id.tv_goods_name, 23);

        TextView search = goods.findViewById(R.id.search_button);
        search.setText("红枣");
        // Setting the text and firing IME_ACTION_SEARCH runs the search the way the keyboard's
        // search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(rv, R.id.tv_goods_name, 1);
        assertEquals("红枣500g", text(rows(rv, R.id.tv_goods_name).get(0), R.id.tv_goods_name));
        moreKeepsTheOneFound(rv, R.id.tv_goods_name, "supplier/getSuppGoods");

        Shop.click(goods, R.id.ll_cat);
        // The sale-state popup narrows the list to one goods.
        pick(centre, "未上架");
        waitForRows(rv, R.id.tv_goods_name, 1);
        assertEquals("四件套", text(rows(rv, R.id.tv_goods_name).get(0), R.id.tv_goods_name));
    }

    private static void search(SupplierOrderListActivity orders, String key) {
        TextView box = orders.findViewById(R.id.et_search);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // search waits for exactly one row, so every key passed in is a full order number that
        // matches a single order.
        waitForRows(orders.findViewById(R.id.rv), R.id.tv_order_sn, 1);
    }

    private static SupplierOrderListActivity orders(SupplierCenterActivity centre, String key) {
        Shop.click(centre, R.id.iv_order_list);
        SupplierOrderListActivity orders = Shop.next(centre);
        // The first page of ten must load before searching, or the search could race the initial
        // request.
        waitForRows(orders.findViewById(R.id.rv), R.id.tv_order_sn, 10);
        search(orders, key);
        return orders;
    }

    private static View order(SupplierOrderListActivity orders) {
        return rows(orders.findViewById(R.id.rv), R.id.tv_order_sn).get(0);
    }

    @Test
    public void aShippedOrderReachesTheBuyerWithItsLogistics() {
        SupplierCenterActivity centre = supplier();
        SupplierOrderListActivity orders = orders(centre, "SO17172136000003");
        Shop.click(order(orders).findViewById(R.id.tv_right));
        SupplierOrderAddLogisticsInfoActivity ship = Shop.next(orders);
        // Confirming with no company chosen asks for one; choosing the default company, confirming
        // again asks for the tracking number; with both set the server marks order 3 as status 2
        // with expCode SF.
        Shop.click(ship, R.id.bt_confirm_logistics);
        waitForText(ship, "请选择物流公司");
        Shop.click(ship, R.id.choose_logistics_company);
        Shop.click(find(ship, "确定"));
        assertEquals("顺丰快递", text(ship.findViewById(android.R.id.content), R.id.tv_logistics_company));
        Shop.click(ship, R.id.bt_confirm_logistics);
        waitForText(ship, "请输入物流单号");
        Shop.type(ship, R.id.et_logistics_num, "SF001");
        Shop.click(ship, R.id.bt_confirm_logistics);
        // o is the live store object, so polling its orderStatus sees the server's update without
        // reading it again.
        JsonObject o = server.store.find("orders", "id", 3);
        Shop.waitFor(() -> o.get("orderStatus").getAsInt() == 2);
        assertEquals("SF", o.get("expCode").getAsString());

        // The test then logs in as the buyer and opens the to-take list from the mine tab; the
        // left button on its first row opens logistics with the number and company the supplier
        // entered.
        Shop.logIn("13800000001");
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        Shop.click(main, R.id.ll_to_take);
        Activity buyer = Shop.next(main);
        RecyclerView list = buyer.findViewById(R.id.rv);
        waitForRows(list, R.id.bt_left, 3);
        Shop.click(rows(list, R.id.bt_left).get(0).findViewById(R.id.bt_left));
        LogisticsActivity logistics = Shop.next(buyer);
        View shown = logistics.findViewById(android.R.id.content);
        assertEquals("SF001", text(shown, R.id.tv_logistics_num));
        assertEquals("顺丰快递", text(shown, R.id.tv_logistics_name));
    }

    @Test
    public void aShippedOrdersLogisticsOpen() {
        SupplierOrderListActivity orders = orders(supplier(), "SO17171272000004");
        // The found row must be as wide as the list.
        assertEquals("the row spans the list", orders.findViewById(R.id.rv).getWidth(), order(orders).getWidth());
        moreKeepsTheOneFound(orders.findViewById(R.id.rv), R.id.tv_order_sn, "supplier/getSupOrderLists");
        Shop.click(order(orders).findViewById(R.id.tv_right));
        // The shipped order's right button starts LogisticsActivity with its stored tracking
        // number as the logisticsNum extra.
        Intent shown = shadowOf(orders).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("SF1234567890", shown.getStringExtra("logisticsNum"));
    }

    @Test
    public void cancelRequestsAreRefusedOrPassedOnlineAndForPickUp() {
        SupplierOrderListActivity orders = orders(supplier(), "SO17164360000012");
        RecyclerView rv = orders.findViewById(R.id.rv);
        JsonObject online = server.store.find("orders", "id", 12);
        // The left button refuses: the list reloads its ten rows and order 12 keeps status 1.
        Shop.click(order(orders).findViewById(R.id.tv_left));
        waitForRows(rv, R.id.tv_order_sn, 10);
        assertEquals(1, online.get("orderStatus").getAsInt());
        // Setting status 4 in the store stages a cancel request without going through the buyer's
        // screens; the right button on the refreshed row then moves it to 5.
        online.addProperty("orderStatus", 4);
        search(orders, "SO17164360000012");
        Shop.click(order(orders).findViewById(R.id.tv_right));
        Shop.waitFor(() -> online.get("orderStatus").getAsInt() == 5);

        // ll_pick_order switches to pick-up orders (six rows), where the right button on order 26
        // sets its status to 4.
        Shop.click(orders, R.id.ll_pick_order);
        waitForRows(rv, R.id.tv_order_sn, 6);
        search(orders, "SO17168680000026");
        Shop.click(order(orders).findViewById(R.id.tv_right));
        Shop.waitFor(() -> server.store.find("orders", "id", 26).get("orderStatus").getAsInt() == 4);
    }

    private SupplierWithDrawApplyActivity withdraw(SupplierCenterActivity centre) {
        Shop.click(centre, R.id.iv_withdraw_apply);
        // The wait lets the centre's check before opening the apply screen finish, since Shop.next
        // is only called once an activity has been started.
        Shop.waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        SupplierWithDrawApplyActivity apply = Shop.next(centre);
        // the bank account on this screen, not the same name on the account tab under it
        Shop.waitFor(() -> "王供应".equals(apply.tvBankAcctName.getText().toString()));
        return apply;
    }

    @Test
    public void aWithdrawalWithThePayPasswordLowersTheBalance() {
        SupplierWithDrawApplyActivity apply = withdraw(supplier());
        assertEquals("￥3000.00", text(apply.findViewById(android.R.id.content), R.id.tv_total_balance));
        Shop.type(apply, R.id.et_fee, "10.5");
        Shop.click(apply, R.id.btn_submit);
        pay(apply, "123456");
        waitForText(apply, "提现申请已提交，等待审核");
        // 3000 less 10.5 gives the 2989.5 stored, compared within 0.001.
        assertEquals(2989.5, balance(), 0.001);
        assertFalse("the trade password goes over TLS", server.cleartext().contains("supplier/withdraw"));
        // Exactly one billing record holds withdrawType 1 and money 10.5.
        assertEquals(1, server.store.where("billings", b -> b.get("withdrawType").getAsInt() == 1 && b.get("money").getAsDouble() == 10.5).size());
    }

    @Test
    public void withdrawalsAreRefusedWithoutAmountPasswordBalanceOrAccount() {
        SupplierCenterActivity centre = supplier();
        SupplierWithDrawApplyActivity apply = withdraw(centre);
        // Refusals come in order: no amount, 5000 above the 3000 balance, then a wrong pay
        // password; none may change the balance.
        Shop.click(apply, R.id.btn_submit);
        waitForText(apply, "请输入金额");
        Shop.type(apply, R.id.et_fee, "5000");
        Shop.click(apply, R.id.btn_submit);
        waitForText(apply, "账户余额不足");
        Shop.type(apply, R.id.et_fee, "100");
        Shop.click(apply, R.id.btn_submit);
        pay(apply, "111111");
        waitForText(apply, "支付密码错误");
        assertEquals(3000.0, balance(), 0.001);

        // With the supplier's bank account removed, tapping withdraw shows a prompt, and only
        // after a second of idle time does the centre start the settlement-account screen.
        server.store.remove("bankAccounts", server.store.find("bankAccounts", "userId", 3));
        Shop.click(centre, R.id.iv_withdraw_apply);
        waitForText(centre, "请先绑定结算账户");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SettingClearingAccountActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWithdrawalLogPagesAndFiltersByDate() {
        SupplierCenterActivity centre = supplier();
        Shop.click(centre, R.id.iv_withdraw_log);
        SupplierWithDrawLogActivity log = Shop.next(centre);
        RecyclerView rv = log.findViewById(R.id.rv);
        // The withdrawal log pages ten then eleven, and a two-day range keeps three records.
        waitForRows(rv, R.id.tv_settle_time, 10);
        loadMore(rv, R.id.tv_settle_time, 11);
        date(log.findViewById(R.id.et_startTime), 2024, 5, 30);
        date(log.findViewById(R.id.et_endTime), 2024, 6, 1);
        Shop.click(log, R.id.btn_filter);
        waitForRows(rv, R.id.tv_settle_time, 3);
    }

    private static void typeTicket(SupplierCenterActivity centre, String ticket) {
        Shop.click(centre, R.id.tv_input_ticket);
        // top() gives the dialog's view, whose ticket field is filled before its yes button is
        // tapped.
        View dialog = top(centre);
        ((TextView) dialog.findViewById(R.id.et_ticket_num)).setText(ticket);
        Shop.click(dialog.findViewById(R.id.yes));
    }

    @Test
    public void aTypedTicketIsConfirmedAndTheOrderUsed() {
        SupplierCenterActivity centre = supplier();
        // An empty ticket is refused with a toast, and no activity is started.
        typeTicket(centre, "");
        Shop.waitForToast("请输入提取码");
        typeTicket(centre, "20000022");
        Shop.waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        ConfirmTicketSuccedActivity done = Shop.next(centre);
        View shown = done.findViewById(android.R.id.content);
        assertEquals("有机大米5kg", text(shown, R.id.tv_goods_name));
        assertEquals("SO17172136000022", text(shown, R.id.tv_order_sn));
        JsonObject o = server.store.find("orders", "id", 22);
        // A typed ticket marks order 22 as status 2 with useType 1, and typing it a second time is
        // refused as already used.
        assertEquals(2, o.get("orderStatus").getAsInt());
        assertEquals(1, o.get("useType").getAsInt());

        typeTicket(centre, "20000022");
        waitForText(centre, "该提取码已使用");
    }

    @Test
    public void aScannedTicketIsConfirmed() {
        // The camera permission is granted before the scan icon is tapped, and the icon starts the
        // scan activity only after that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SupplierCenterActivity centre = supplier();
        // setNextResult presets what CaptureActivity will hand back; the test builds it from the
        // started intent and feeds its result code and intent back to the centre, as if the scan
        // had finished.
        CaptureActivity.setNextResult("dorletro.com.ticket:20000022");
        Shop.click(centre, R.id.iv_scan);
        ShadowActivity shadow = shadowOf(centre);
        Intent scan = shadow.getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).create().get();
        shadow.receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Shop.waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(ConfirmTicketSuccedActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        JsonObject o = server.store.find("orders", "id", 22);
        assertEquals(2, o.get("orderStatus").getAsInt());
        // A scanned ticket records useType 2 where a typed one records 1.
        assertEquals(2, o.get("useType").getAsInt());
    }
}

/*
 * Robolectric tests for the merchant centre and its logs, plus public static helpers for driving
 * screens. centre() logs in and opens a role's row from the account tab; find() and top() search
 * the activity's windows newest first so that popups and dialogs are reached; rows() and
 * loadMore() briefly lay a RecyclerView out very tall so that every item is a child that can be
 * read. Tests take their server in setUp, act through these helpers, and then check the UI text
 * and the store, for instance the type 0 centre through balance(). Each screen a click opens is
 * taken with Shop.next.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.settings.SettingClearingAccountActivity;
import com.dorletro.sxw.base.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MerchantCentreTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    /** Logs in, opens the account tab and the centre row the user's role shows. */
    public static <T extends Activity> T centre(String phone, int row) {
        // The login comes before MainActivity opens, and the centre row is clicked only after it
        // becomes visible, because which row shows depends on the role.
        Shop.logIn(phone);
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(main, R.id.ll_mine);
        View r = main.findViewById(row);
        Shop.waitFor(() -> r.getVisibility() == View.VISIBLE);
        Shop.click(r);
        return Shop.next(main);
    }

    /** The text view saying this, in the screen's newest window first (popups, dialogs, tips). */
    public static TextView find(Activity a, String text) {
        // Windows are scanned from the last entry back to the first, so a matching label in a
        // popup wins over the same label on the screen beneath; the result is null when no window
        // holds the text.
        List<View> windows = windows(a);
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView t = find(windows.get(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static List<View> windows(Activity a) {
        // The shadow of the activity's window manager holds the root view of each added window;
        // find() and top() treat the last entry as the newest.
        return ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
    }

    /** The newest window's view: the popup or dialog just shown. */
    public static View top(Activity a) {
        List<View> windows = windows(a);
        // An activity with no windows gives an empty list, and this index then throws.
        return windows.get(windows.size() - 1);
    }

    private static TextView find(View v, String text) {
        // Depth first: the view itself is matched on its full text, then each child in order, and
        // the first match found is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        // The instanceof test sits in the loop condition, so for a plain view the loop never runs.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public static void waitForText(Activity a, String text) {
        Shop.waitFor(() -> find(a, text) != null);
    }

    public static void pay(Activity a, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is clicked as the view whose label is exactly that digit, searched newest
            // window first, so the password keypad must already be showing.
            Shop.click(find(a, String.valueOf(c)));
        }
    }

    public static void date(View field, int y, int m, int d) {
        Shop.click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so June is passed as 5; the positive button then
        // writes the date into the field.
        picker.updateDate(y, m - 1, d);
        Shop.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The list's rows (children holding the view id), laid out all at once, then back in their place. */
    public static List<View> rows(RecyclerView rv, int id) {
        Shop.idle();
        int x = rv.getLeft(), y = rv.getTop(), w = rv.getWidth(), h = rv.getHeight();
        // A RecyclerView keeps children only for the area it shows, so it is laid out 1080 wide
        // and 60000 tall to make every item a child; the old bounds saved above are put back
        // afterwards so the screen looks as before.
        layOut(rv, 0, 0, 1080, 60000);
        List<View> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only children holding the id count, which leaves out header rows without it;
            // header() uses the same filter with btn_start.
            if (rv.getChildAt(i).findViewById(id) != null) {
                l.add(rv.getChildAt(i));
            }
        }
        layOut(rv, x, y, w, h);
        return l;
    }

    private static void layOut(View v, int x, int y, int w, int h) {
        // Both specs are EXACTLY, so the list takes exactly the given size whatever its layout
        // params say.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(x, y, x + w, y + h);
    }

    public static void waitForRows(RecyclerView rv, int id, int n) {
        Shop.waitFor(() -> rows(rv, id).size() == n);
    }

    public static String text(View v, int id) {
        // Throws if the id is missing under v or is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the list, as a user does to load the next page. */
    public static void loadMore(RecyclerView rv, int id, int n) {
        int x = rv.getLeft(), y = rv.getTop(), w = rv.getWidth(), h = rv.getHeight();
        // The tall layout puts the last item on screen, so the idle scroll-state call below sees
        // the end of the list, as it would after a user's scroll.
        layOut(rv, 0, 0, 1080, 60000);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        layOut(rv, x, y, w, h);
        // The main looper is moved forward two seconds before waiting for exactly n rows that hold
        // the id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForRows(rv, id, n);
    }

    /** The list's header (the date range and sort bar). */
    public static View header(RecyclerView rv) {
        // The header is the only row holding btn_start; as a child of the list it scrolls with it,
        // and range() reads its date fields from here.
        return rows(rv, R.id.btn_start).get(0);
    }

    private double balance() {
        // The merchant's stored balance is the objectMoney of the first centre record of type 0,
        // which the tests expect to start at 5000.
        return server.store.where("centres", c -> c.get("type").getAsInt() == 0).get(0).get("objectMoney").getAsDouble();
    }

    private static MerchantCenterActivity merchant() {
        return centre("13800000002", R.id.rl_seller_center);
    }

    private static MerchantWithDrawActivity withdraw(MerchantCenterActivity centre) {
        Shop.click(centre, R.id.iv_withdraw);
        // The click need not start the withdrawal screen at once, so the test waits until a
        // started activity is pending before taking it.
        Shop.waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        return Shop.next(centre);
    }

    @Test
    public void theOverviewShowsTheMerchantAndItsBalance() {
        MerchantCenterActivity centre = merchant();
        waitForText(centre, "账户余额：￥5000.00");
        assertEquals("李记餐厅", text(centre.findViewById(android.R.id.content), R.id.tv_objectName));
    }

    @Test
    public void baseInfoShowsTheMerchantsRecord() {
        MerchantCenterActivity centre = merchant();
        Shop.click(centre, R.id.tv_baseInfor);
        MerchantBaseInfoActivity info = Shop.next(centre);
        waitForText(info, "商家名称：李记餐厅");
        assertNotNull(find(info, "POS商户号：898110000000001"));
        assertNotNull(find(info, "账户余额：￥5000.00"));
    }

    @Test
    public void theSettlementLogPagesSortsAndFiltersByDate() {
        MerchantCenterActivity centre = merchant();
        Shop.click(centre, R.id.iv_billing);
        MerchantBillingActivity log = Shop.next(centre);
        RecyclerView rv = log.findViewById(R.id.rv);
        waitForRows(rv, R.id.tv_settleTime, 10);
        // By default the newest settlement comes first; after the eleventh row loads and ascending
        // is chosen, the oldest (2024-05-23) is row 0 and 2024-06-02 is row 10.
        assertEquals("2024-06-02", text(rows(rv, R.id.tv_settleTime).get(0), R.id.tv_settleTime));
        loadMore(rv, R.id.tv_settleTime, 11);
        Shop.click(header(rv).findViewById(R.id.rb_ascend));
        List<View> rows = rows(rv, R.id.tv_settleTime);
        assertEquals("2024-05-23", text(rows.get(0), R.id.tv_settleTime));
        assertEquals("2024-06-02", text(rows.get(10), R.id.tv_settleTime));
        // 30 May to 1 June inclusive leaves three settlements, with 2024-06-01 last, so the
        // ascending order holds after the filter.
        range(rv, 2024, 5, 30, 2024, 6, 1);
        waitForRows(rv, R.id.tv_settleTime, 3);
        assertEquals("2024-06-01", text(rows(rv, R.id.tv_settleTime).get(2), R.id.tv_settleTime));
    }

    @Test
    public void aWithdrawalWithThePayPasswordLowersTheBalanceAndIsLogged() {
        MerchantCenterActivity centre = merchant();
        MerchantWithDrawActivity withdraw = withdraw(centre);
        assertEquals("￥5000.00", text(withdraw.findViewById(android.R.id.content), R.id.tv_totalBalance));
        Shop.type(withdraw, R.id.et_fee, "100");
        Shop.click(withdraw, R.id.btn);
        pay(withdraw, "123456");
        waitForText(withdraw, "提现申请已提交，等待审核");
        // 5000 − 100 = 4900; the tolerance allows for double rounding.
        assertEquals(4900.0, balance(), 0.001);

        Shop.click(centre, R.id.iv_billing);
        RecyclerView rv = Shop.next(centre).findViewById(R.id.rv);
        waitForRows(rv, R.id.tv_money, 10);
        View newest = rows(rv, R.id.tv_money).get(0);
        // The new withdrawal is the newest log row, its amount shown with one decimal and its
        // status 未审核 (not yet reviewed).
        assertEquals("￥100.0", text(newest, R.id.tv_money));
        assertEquals("未审核", text(newest, R.id.tv_isCheck));
    }

    @Test
    public void withdrawalsAreRefusedWithoutAPositiveAmountWithinTheBalanceOrThePassword() {
        MerchantWithDrawActivity withdraw = withdraw(merchant());
        Shop.click(withdraw, R.id.btn);
        // Without an amount the request is refused before any password is asked, so pay() is not
        // called here.
        Shop.waitForToast("请输入提款金额");
        Shop.type(withdraw, R.id.et_fee, "6000");
        Shop.click(withdraw, R.id.btn);
        pay(withdraw, "123456");
        // 6000 is more than the 5000 balance.
        Shop.waitForToast("提现余额不足");
        Shop.type(withdraw, R.id.et_fee, "100");
        Shop.click(withdraw, R.id.btn);
        pay(withdraw, "654321");
        Shop.waitForToast("支付密码错误");
        Shop.type(withdraw, R.id.et_fee, "0");
        Shop.click(withdraw, R.id.btn);
        pay(withdraw, "123456");
        // Zero and a bare decimal point are refused with different messages.
        Shop.waitForToast("请输入正确的提现金额");
        Shop.type(withdraw, R.id.et_fee, ".");
        Shop.click(withdraw, R.id.btn);
        pay(withdraw, "123456");
        Shop.waitForToast("请输入正确的提款金额");
        assertEquals(5000.0, balance(), 0.001);
        // Across these five attempts the server answers merchant/withdraw just twice, and the
        // balance stays at 5000.
        assertEquals(2, server.answered("merchant/withdraw"));
    }

    @Test
    public void withoutAClearingAccountTheWithdrawalOpensItsSetting() {
        // Removing user 2's bank account record before the centre opens makes the withdrawal
        // button show a prompt to bind a clearing account instead of opening the withdrawal
        // screen.
        server.store.remove("bankAccounts", server.store.find("bankAccounts", "userId", 2));
        MerchantCenterActivity centre = merchant();
        Shop.click(centre, R.id.iv_withdraw);
        waitForText(centre, "请先绑定结算账户");
        // The settings screen is checked only after the main looper has run one more second past
        // the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SettingClearingAccountActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks the date range in a log's header and asks for it. */
    private static void range(RecyclerView rv, int y, int m, int d, int toY, int toM, int toD) {
        View header = header(rv);
        date(header.findViewById(R.id.et_startTime), y, m, d);
        date(header.findViewById(R.id.et_endTime), toY, toM, toD);
        Shop.click(header.findViewById(R.id.btn_start));
    }

    @Test
    public void thePosPointsAndPreAuthorisationLogsPageFilterAndShowTheirTotals() {
        MerchantCenterActivity centre = merchant();
        Shop.click(centre, R.id.iv_merchantPosLog);
        MerchantPOSActivity pos = Shop.next(centre);
        RecyclerView rv = pos.findViewById(R.id.rv);
        // The POS log total is waited for as text: 725.0 for the first ten rows and 825.0 once the
        // eleventh loads, with the rows newest first.
        waitForText(pos, "￥725.0");
        loadMore(rv, R.id.tv_price, 11);
        waitForText(pos, "￥825.0");
        List<View> rows = rows(rv, R.id.tv_price);
        assertEquals("2024-06-02", text(rows.get(0), R.id.tv_createTime));
        assertEquals("2024-05-23", text(rows.get(10), R.id.tv_createTime));
        // A range in 2020 holds no records, so the empty message appears.
        range(rv, 2020, 1, 1, 2020, 1, 2);
        waitForText(pos, "暂无消费");

        Shop.click(centre, R.id.iv_merchantJFUBLog);
        MerchanrtJfubActivity jfub = Shop.next(centre);
        // The points log total of 245.0 drops to 66.0 for 30 May to 1 June.
        waitForText(jfub, "245.0积分");
        range(jfub.findViewById(R.id.rv), 2024, 5, 30, 2024, 6, 1);
        waitForText(jfub, "66.0积分");

        Shop.click(centre, R.id.iv_merchantPreGrant);
        MerchanrtPreGrantActivity grants = Shop.next(centre);
        waitForText(grants, "￥2250.0");
        loadMore(grants.findViewById(R.id.rv), R.id.tv_payPrice, 11);
        // The pre-authorisation total rises from 2250.0 to 2530.0 once the eleventh row loads.
        waitForText(grants, "￥2530.0");
    }

    @Test
    public void transactionsFilterByDateButNotWithinOneDay() {
        MerchantCenterActivity centre = merchant();
        Shop.click(centre, R.id.iv_merchantTransaction);
        MerchantTransactionActivity log = Shop.next(centre);
        RecyclerView rv = log.findViewById(R.id.rv);
        waitForRows(rv, R.id.tv_changeDesc, 10);
        date(log.findViewById(R.id.et_startTime), 2024, 5, 30);
        date(log.findViewById(R.id.et_endTime), 2024, 5, 30);
        Shop.click(log, R.id.btn_start);
        // A start and end on the same day is refused with a toast; changing only the end date then
        // gives three transactions.
        Shop.waitForToast("筛选的开始时间和截止时间不能一样");
        date(log.findViewById(R.id.et_endTime), 2024, 6, 1);
        Shop.click(log, R.id.btn_start);
        waitForRows(rv, R.id.tv_changeDesc, 3);
    }

    private static MerchantOfflineOrdersActivity pickUpOrders() {
        MerchantCenterActivity centre = merchant();
        Shop.click(centre, R.id.iv_merchantOfflineOrders);
        MerchantOfflineOrdersActivity orders = Shop.next(centre);
        // The default tab starts with four pick-up orders.
        waitForRows(orders.findViewById(R.id.rv), R.id.tv_ticket_num, 4);
        return orders;
    }

    private static View order(MerchantOfflineOrdersActivity orders, String ticket) {
        // Finds the row by its ticket text among all the list's rows, or returns null when none
        // matches; callers use the result directly.
        for (View row : rows(orders.findViewById(R.id.rv), R.id.tv_ticket_num)) {
            if (text(row, R.id.tv_ticket_num).equals(ticket)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void pickUpOrdersShowByTabAndTicketAndATicketIsConfirmed() {
        MerchantOfflineOrdersActivity orders = pickUpOrders();
        RecyclerView rv = orders.findViewById(R.id.rv);
        Shop.click(orders, R.id.rl_to_use);
        // The to-use tab holds one order, ticket 20000032; confirming it moves order 32 to status
        // 2 and leaves the tab empty.
        waitForRows(rv, R.id.tv_ticket_num, 1);
        Shop.click(order(orders, "20000032").findViewById(R.id.bt_right));
        Shop.click(find(orders, "确定"));
        Shop.waitFor(() -> server.store.find("orders", "id", 32).get("orderStatus").getAsInt() == 2);
        Shop.waitFor(() -> orders.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        Shop.click(orders, R.id.rl_all);
        waitForRows(rv, R.id.tv_ticket_num, 4);
        // The ticket field is in the search popup, the newest window, so it is reached through
        // top().
        Shop.click(orders, R.id.iv_search);
        ((TextView) top(orders).findViewById(R.id.et_ticket_num)).setText("20000033");
        Shop.click(find(orders, "确定"));
        // A search by ticket narrows the all tab from four rows to the one match.
        Shop.waitFor(() -> rows(rv, R.id.tv_ticket_num).size() == 1);
        assertNotNull(order(orders, "20000033"));
    }

    @Test
    public void aCancelRequestIsRefusedOrPassed() {
        MerchantOfflineOrdersActivity orders = pickUpOrders();
        Shop.click(order(orders, "20000034").findViewById(R.id.bt_left));
        Shop.click(find(orders, "拒绝"));
        // Refusing the cancel request keeps order 34 at status 1, and its right button reads 确认
        // again.
        Shop.waitFor(() -> text(order(orders, "20000034"), R.id.bt_right).equals("确认"));
        JsonObject o = server.store.find("orders", "id", 34);
        assertEquals(1, o.get("orderStatus").getAsInt());

        // With status 3 set in the store and the all tab reloaded, the right button reads 通过;
        // passing moves the order to status 4.
        o.addProperty("orderStatus", 3);
        Shop.click(orders, R.id.rl_all);
        Shop.waitFor(() -> text(order(orders, "20000034"), R.id.bt_right).equals("通过"));
        Shop.click(order(orders, "20000034").findViewById(R.id.bt_right));
        Shop.click(find(orders, "通过"));
        Shop.waitFor(() -> o.get("orderStatus").getAsInt() == 4);
    }
}

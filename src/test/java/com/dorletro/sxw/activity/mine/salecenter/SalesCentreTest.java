/*
 * Drives one seeded user's sales centre under Robolectric against an in-process ShopServer, and
 * checks both the screens and the server's store afterwards. Each test starts from centre(), which
 * waits for the seeded balance, so later steps begin on loaded data. money() reads the balance
 * from the store rather than the screen, so a withdrawal is judged by what the server kept. The
 * tests walk the overview and gain page, withdrawals and their refusals, the billing,
 * recommendation and transaction lists with a date range, and the merchants and goods lists with
 * search, sort, paging and state filters.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.support.v7.widget.RecyclerView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ShopServer;

import static com.dorletro.sxw.activity.mine.Centres.addTransactions;
import static com.dorletro.sxw.activity.mine.Centres.date;
import static com.dorletro.sxw.activity.mine.Centres.enter;
import static com.dorletro.sxw.activity.mine.Centres.more;
import static com.dorletro.sxw.activity.mine.Centres.nextWhenStarted;
import static com.dorletro.sxw.activity.mine.Centres.popup;
import static com.dorletro.sxw.activity.mine.Centres.pull;
import static com.dorletro.sxw.activity.mine.Centres.row;
import static com.dorletro.sxw.activity.mine.Centres.rows;
import static com.dorletro.sxw.activity.mine.Centres.text;
import static com.dorletro.sxw.activity.mine.Centres.withdraw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sales centre (user 6, "业务员中心:1"). */
@RunWith(RobolectricTestRunner.class)
public class SalesCentreTest {
    /**
     * The rule comes from Shop.quietAfter(); as an ExternalResource its hooks wrap every test in
     * this class.
     */
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        // Every store read and request count below goes through this server reference, taken again
        // before each test.
        server = Shop.server();
    }

    private static SalesActivity centre() {
        SalesActivity a = enter("13800000006", R.id.rl_sales_man);
        // Waiting for the 2000.00 balance makes sure the centre's own request has answered before
        // any click, and every test that compares against 2000 relies on that starting value.
        Shop.waitFor(() -> text(a, R.id.tv_objectMoney).equals("账户余额：￥2000.00"));
        return a;
    }

    private double money() {
        // Reads the centre record with userId 6 straight from the store, so an assertion sees the
        // committed balance even if the screen lags.
        return server.store.find("centres", "userId", 6).get("objectMoney").getAsDouble();
    }

    @Test
    public void overviewAndGain() {
        SalesActivity a = centre();
        assertEquals("孙业务", text(a, R.id.tv_objectName));
        SalesGainActivity g = Shop.follow(a, R.id.iv_gain);
        Shop.waitFor(() -> text(g, R.id.tv_salesNum).equals("业务员编号：YW0001"));
        assertEquals("账户余额：￥2000.00", text(g, R.id.tv_balanceMoney));
        assertEquals("真实姓名：孙业务", text(g, R.id.tv_realName));
    }

    @Test
    public void withdrawLowersTheBalance() {
        SalesActivity a = centre();
        Shop.click(a, R.id.iv_withdraw);
        SalesWithDrawActivity w = nextWhenStarted(a);
        assertEquals("￥2000.00", text(w, R.id.tv_totalBalance));
        // The amount and pay password are typed and submitted: 2000.00 less 50 is the 1950.0
        // checked two lines down, with zero tolerance.
        withdraw(w, "50", "123456");
        Shop.waitForToast("提现申请已提交，等待审核");
        assertEquals(1950.0, money(), 0);
        // The withdraw route must not appear in the traffic the server saw as cleartext.
        assertFalse("the pay password goes over TLS", server.cleartext().contains("sale/withdraw"));
        // Only ids above 32 are considered, so rows with lower ids are skipped; the matching row
        // of type 3 and tranactionType 3 must hold the amount as -50, negative for money leaving
        // the account.
        assertEquals(-50.0, server.store.where("centreTransactions", t -> t.get("type").getAsInt() == 3
                && t.get("tranactionType").getAsInt() == 3 && t.get("id").getAsInt() > 32).get(0).get("money").getAsDouble(), 0);
    }

    @Test
    public void withdrawRefusals() {
        SalesActivity a = centre();
        Shop.click(a, R.id.iv_withdraw);
        SalesWithDrawActivity w = nextWhenStarted(a);
        // Submitting an empty form is refused with a toast that is read at once, with no wait, as
        // is the 2001 amount one above the balance; only the wrong password needs the server's
        // answer, hence waitForToast.
        Shop.click(w, R.id.btn);
        assertEquals("请输入提款金额", ShadowToast.getTextOfLatestToast());
        withdraw(w, "2001", "123456");
        assertEquals("提现余额不足", ShadowToast.getTextOfLatestToast());
        withdraw(w, "50", "000000");
        Shop.waitForToast("支付密码错误");
        // None of the three refusals may change the stored 2000 balance.
        assertEquals(2000.0, money(), 0);
    }

    @Test
    public void billingRecommendationsAndTransactions() {
        SalesActivity a = centre();
        SalesBillingActivity b = Shop.follow(a, R.id.iv_billing);
        RecyclerView brv = b.findViewById(R.id.rv);
        // The billing amounts must show in exactly this order, as the list renders them.
        Shop.waitFor(() -> rows(brv, R.id.tv_money).equals(Arrays.asList("80.0", "90.0", "100.0")));

        SalesRecommendActivity r = Shop.follow(a, R.id.iv_saleRecommend);
        RecyclerView rrv = r.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rrv, R.id.tv_salesName).equals(Arrays.asList("吴业务", "周业务")));
        assertEquals("13900000102", rows(rrv, R.id.tv_salesMobile).get(1));

        SalesTransactionActivity t = Shop.follow(a, R.id.iv_saleTrasaction);
        RecyclerView trv = t.findViewById(R.id.rv);
        // With no range the list holds five rows and the header total reads -24.50.
        Shop.waitFor(() -> rows(trv, R.id.tv_money).size() == 5);
        assertEquals("￥-24.50", text(t, R.id.tv_totalBalance));
        // The start and end of the range are the same day, and this screen accepts it: two rows
        // totalling -65.00.
        date(t.findViewById(R.id.et_startTime), 2024, 6, 1);
        date(t.findViewById(R.id.et_endTime), 2024, 6, 1);
        Shop.click(t, R.id.btn_start);
        Shop.waitFor(() -> rows(trv, R.id.tv_money).size() == 2);
        assertEquals("￥-65.00", text(t, R.id.tv_totalBalance));
        // After ten more transactions are added and the search re-run, ten rows show while the
        // total moves from -65.00 to -55.00, so the total covers the whole range, not only the
        // rows on the first page.
        addTransactions(server, 3, 1717213600, 10);
        Shop.click(t, R.id.btn_start);
        Shop.waitFor(() -> rows(trv, R.id.tv_money).size() == 10);
        assertEquals("the range's total, past the first page", "￥-55.00", text(t, R.id.tv_totalBalance));
    }

    @Test
    public void merchantsPageSearchAndDates() {
        SaleMerchantsActivity m = Shop.follow(centre(), R.id.iv_sales_merchants);
        RecyclerView rv = m.findViewById(R.id.rv);
        // The first page holds ten merchants with descending order selected.
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).size() == 10);
        assertTrue(m.rbDescend.isChecked());
        assertEquals("甬江海鲜楼", rows(rv, R.id.tv_merchant_name).get(0));
        // Once the eleventh merchant arrives, a different merchant is first, so the loaded rows
        // are ordered as a whole rather than the new one being appended.
        more(rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).size() == 11);
        assertEquals("天一广场影城", rows(rv, R.id.tv_merchant_name).get(0));
        Shop.type(m, R.id.actvSubject, "湖");
        Shop.click(m, R.id.tv_start);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).equals(Arrays.asList("湖畔假日酒店", "湖滨咖啡馆")));
        // The ascending result is asserted with no wait, so the switch reorders the rows already
        // loaded.
        Shop.click(m, R.id.rb_ascend);
        assertEquals(Arrays.asList("湖滨咖啡馆", "湖畔假日酒店"), rows(rv, R.id.tv_merchant_name));
        more(rv);
        Shop.settle();
        assertEquals("a search's load-more adds no other merchants", Arrays.asList("湖滨咖啡馆", "湖畔假日酒店"), rows(rv, R.id.tv_merchant_name));
        // answered counts requests served on a route; taking it before the pull lets the wait
        // detect that the refresh really asked again.
        int asked = server.answered("sale/getSaleMerchants");
        pull(rv);
        Shop.waitFor(() -> server.answered("sale/getSaleMerchants") > asked);
        Shop.settle();
        assertEquals("a refresh asks the search again", Arrays.asList("湖滨咖啡馆", "湖畔假日酒店"), rows(rv, R.id.tv_merchant_name));
        // Clearing the keyword and pulling brings back the unfiltered first page of ten.
        Shop.type(m, R.id.actvSubject, "");
        pull(rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).size() == 10);
        Shop.click(m, R.id.rb_descend);
        date(m.findViewById(R.id.et_startTime), 2024, 5, 16);
        date(m.findViewById(R.id.et_endTime), 2024, 5, 18);
        Shop.click(m, R.id.btn_start);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).equals(Arrays.asList("天一广场影城", "甬江海鲜楼")));
        // leaving the screen drops the date filter, and the list with it
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(m);
        // After onStop the list returns to the unfiltered ten rows.
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).size() == 10);
    }

    @Test
    public void goodsByStateAndName() {
        SaleGoodsActivity g = Shop.follow(centre(), R.id.iv_sales_goods);
        RecyclerView rv = g.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_goods_name).size() == 10);
        // The view with id search_button is typed into and clicked; the keyword then matches three
        // goods whose merchant name holds it.
        Shop.type(g, R.id.search_button, "咖啡");
        Shop.click(g, R.id.search_button);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).size() == 3);
        // Load-more after the search does send a request, yet the same three rows remain.
        int asked = server.answered("sale/getSaleGoods");
        more(rv);
        Shop.waitFor(() -> server.answered("sale/getSaleGoods") > asked);
        Shop.settle();
        assertEquals(Arrays.asList("湖滨咖啡馆", "湖滨咖啡馆", "湖滨咖啡馆"), rows(rv, R.id.tv_merchant_name));
        // ll_cat opens a popup of states; choosing one row by its label narrows the list to a
        // single goods.
        Shop.click(g, R.id.ll_cat);
        Shop.click(row(popup().getContentView().findViewById(R.id.rv_filter), "待审核"));
        Shop.waitFor(() -> rows(rv, R.id.tv_goods_name).equals(Arrays.asList("水果拼盘")));

        Shop.type(g, R.id.search_button, "咖啡");
        Shop.click(g, R.id.search_button);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).equals(Arrays.asList("湖滨咖啡馆", "湖滨咖啡馆", "湖滨咖啡馆")));
        // mohu_btn opens a popup whose team_member_layout entry changes what the keyword is
        // matched against: the next search matches two goods by their own names, where before it
        // matched merchant names.
        Shop.click(g, R.id.mohu_btn);
        Shop.click(popup().getContentView().findViewById(R.id.team_member_layout));
        Shop.type(g, R.id.search_button, "套餐");
        Shop.click(g, R.id.search_button);
        Shop.waitFor(() -> rows(rv, R.id.tv_goods_name).equals(Arrays.asList("海鲜大咖套餐", "双人套餐")));
    }
}

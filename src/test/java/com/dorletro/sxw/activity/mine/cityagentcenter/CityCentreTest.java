/*
 * Robolectric tests for the city agent centre screens: overview, base info, withdrawal, profit by
 * area and the settlement log. Each test enters the centre through centre(), drives one screen,
 * and checks both the shown text and the records in the ShopServer store. money() reads the same
 * server field that setUp assigns, so it can only be called inside a test. The entering, row
 * reading, date picking and withdrawing are done by the static helpers imported from Centres.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.support.v7.widget.RecyclerView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ShopServer;

import static com.dorletro.sxw.activity.mine.Centres.date;
import static com.dorletro.sxw.activity.mine.Centres.enter;
import static com.dorletro.sxw.activity.mine.Centres.more;
import static com.dorletro.sxw.activity.mine.Centres.nextWhenStarted;
import static com.dorletro.sxw.activity.mine.Centres.rows;
import static com.dorletro.sxw.activity.mine.Centres.text;
import static com.dorletro.sxw.activity.mine.Centres.withdraw;
import static org.junit.Assert.assertEquals;

/** City agent centre (user 5, "市代中心:2"). */
@RunWith(RobolectricTestRunner.class)
public class CityCentreTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    private static CityActivity centre() {
        CityActivity a = enter("13800000005", R.id.rl_area_city);
        // The centre is returned only once the balance line reads ￥12000.00, the starting balance
        // the withdrawal tests subtract from.
        Shop.waitFor(() -> text(a, R.id.tv_objectMoney).equals("账户余额：￥12000.00"));
        return a;
    }

    private double money() {
        // Reads objectMoney from the first centre record whose type is 4; the withdrawal tests
        // show it is the balance a city withdrawal draws on (12000 before, 11000 after a 1000
        // withdrawal).
        return server.store.where("centres", c -> c.get("type").getAsInt() == 4).get(0).get("objectMoney").getAsDouble();
    }

    @Test
    public void overviewAndBaseInfo() {
        CityActivity a = centre();
        assertEquals("杭州市代理", text(a, R.id.tv_objectName));
        CityBaseInfoActivity info = Shop.follow(a, R.id.iv_city);
        Shop.waitFor(() -> text(info, R.id.tv_agentName).equals("市代名称：钱市代"));
        assertEquals("市代余额：￥12000.00", text(info, R.id.tv_balanceMoney));
        assertEquals("联  系  人：杭州市代理", text(info, R.id.tv_contactName));
    }

    @Test
    public void withdrawLowersTheCityBalance() {
        CityActivity a = centre();
        Shop.click(a, R.id.iv_withdraw);
        CityWithDrawActivity w = nextWhenStarted(a);
        assertEquals("￥12000.00", text(w, R.id.tv_totalBalance));
        withdraw(w, "1000", "123456");
        Shop.waitForToast("提现申请已提交，等待审核");
        assertEquals(11000.0, money(), 0);
        // The type 2 centre record is checked as well, so after the withdrawal it must hold 8000.
        assertEquals(8000.0, server.store.where("centres", c -> c.get("type").getAsInt() == 2).get(0).get("objectMoney").getAsDouble(), 0);
    }

    @Test
    public void withdrawRefusals() {
        CityActivity a = centre();
        Shop.click(a, R.id.iv_withdraw);
        CityWithDrawActivity w = nextWhenStarted(a);
        Shop.click(w, R.id.btn);
        assertEquals("请输入提款金额", ShadowToast.getTextOfLatestToast());
        // 12000.01 is one cent above the 12000.00 balance, the smallest amount that must be
        // refused as insufficient.
        withdraw(w, "12000.01", "123456");
        assertEquals("提现余额不足", ShadowToast.getTextOfLatestToast());
        withdraw(w, "100", "654321");
        Shop.waitForToast("支付密码错误");
        // None of the three refusals may change the stored balance.
        assertEquals(12000.0, money(), 0);
    }

    @Test
    public void profitByAreaWithTotals() {
        CityProfitActivity p = Shop.follow(centre(), R.id.iv_cityProfit);
        RecyclerView rv = p.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_region_name).size() == 10);
        assertEquals("78000.00", text(p, R.id.tv_totalMoneys));
        assertEquals("￥13800.00", rows(rv, R.id.tv_totalMoney).get(2));
        more(rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_region_name).size() == 11);
        assertEquals("建德市", rows(rv, R.id.tv_region_name).get(10));
        // The first page of ten areas totals 78000.00; the eleventh row adds 4000 to reach
        // 82000.00, and the city profit 1640.00 is 2% of that total.
        assertEquals("82000.00", text(p, R.id.tv_totalMoneys));
        assertEquals("1640.00", text(p, R.id.tv_cityProfits));

        date(p.findViewById(R.id.et_startTime), 2024, 6, 1);
        date(p.findViewById(R.id.et_endTime), 2024, 6, 2);
        Shop.click(p.findViewById(R.id.btn_start));
        Shop.waitFor(() -> rows(rv, R.id.tv_region_name).equals(Arrays.asList("上城区", "拱墅区")));
        // Filtering to the two districts gives 19400.00, and 388.00 is again 2% of it, so the
        // profit follows the filtered total.
        assertEquals("19400.00", text(p, R.id.tv_totalMoneys));
        assertEquals("388.00", text(p, R.id.tv_cityProfits));
    }

    @Test
    public void settlementLog() {
        CityBillingActivity b = Shop.follow(centre(), R.id.iv_billing);
        RecyclerView rv = b.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_money).equals(Arrays.asList("500.0", "510.0", "520.0")));
        // Amounts come back with one decimal, and each row's review status is checked in the same
        // row order as the amounts.
        assertEquals(Arrays.asList("未审核", "已审核", "审核未通过"), rows(rv, R.id.tv_isCheck));
    }
}

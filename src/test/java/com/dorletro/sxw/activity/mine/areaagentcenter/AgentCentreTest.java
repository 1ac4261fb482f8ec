/*
 * Exercises the area agent centre end to end. centre() logs in, opens the centre from the account
 * tab and waits for the balance line. Each test then follows one entry to a sub-screen and checks
 * its list after paging, sorting, or filtering by dates, state or name. Expected rows and totals
 * depend on what the server's store holds. money() reads the agent centre's balance back from that
 * store, so withdrawals are checked on the server side as well as on screen.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.settings.SettingClearingAccountActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import server.ShopServer;

import static com.dorletro.sxw.activity.mine.Centres.addTransactions;
import static com.dorletro.sxw.activity.mine.Centres.date;
import static com.dorletro.sxw.activity.mine.Centres.enter;
import static com.dorletro.sxw.activity.mine.Centres.find;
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
import static org.robolectric.Shadows.shadowOf;

/** The area agent centre (user 4, "区代中心:1"). */
@RunWith(RobolectricTestRunner.class)
public class AgentCentreTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    /**
     * Each test gets its own server from setUp and may both read and change its store.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
    }

    /**
     * Returns only after the balance text matches, so every test starts with the centre's data
     * loaded.
     */
    private static AgentActivity centre() {
        AgentActivity a = enter("13800000004", R.id.rl_area_agent);
        Shop.waitFor(() -> text(a, R.id.tv_objectMoney).equals("账户余额：￥8000.00"));
        return a;
    }

    private double money() {
        // Takes the first centre of type 2, the same type addTransactions uses for agents.
        return server.store.where("centres", c -> c.get("type").getAsInt() == 2).get(0).get("objectMoney").getAsDouble();
    }

    @Test
    public void overviewAndBaseInfo() {
        AgentActivity a = centre();
        assertEquals("杭州西湖区代理", text(a, R.id.tv_objectName));
        AgentBaseInfoActivity info = Shop.follow(a, R.id.iv_agent);
        Shop.waitFor(() -> text(info, R.id.tv_agentName).equals("真实姓名：赵区代"));
        assertEquals("区代地址：浙江省杭州市西湖区文三路200号", text(info, R.id.tv_address));
        assertEquals("账户余额：￥8000.00", text(info, R.id.tv_balanceMoney));
    }

    @Test
    public void withdrawLowersTheBalance() {
        AgentActivity a = centre();
        Shop.click(a, R.id.iv_withdraw);
        AgentWithDrawActivity w = nextWhenStarted(a);
        assertEquals("￥8000.00", text(w, R.id.tv_totalBalance));
        withdraw(w, "100", "123456");
        Shop.waitForToast("提现申请已提交，等待审核");
        // The 100 withdrawn from the 8000 shown at entry leaves 7900 in the store.
        assertEquals(7900.0, money(), 0);
        // Counted after the withdrawal: the store must hold 12 billings with withdrawType 2.
        assertEquals(12, server.store.where("billings", b -> b.get("withdrawType").getAsInt() == 2).size());
        // After one second of looper time the withdraw screen must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(w.isFinishing());
    }

    @Test
    public void withdrawRefusals() {
        AgentActivity a = centre();
        Shop.click(a, R.id.iv_withdraw);
        AgentWithDrawActivity w = nextWhenStarted(a);
        Shop.click(w, R.id.btn);
        assertEquals("请输入提款金额", ShadowToast.getTextOfLatestToast());
        // 9000 is more than the 8000 balance.
        withdraw(w, "9000", "123456");
        assertEquals("提现余额不足", ShadowToast.getTextOfLatestToast());
        withdraw(w, "100", "111111");
        Shop.waitForToast("支付密码错误");
        // Of the three attempts, only the wrong-password one reached agent/withdraw. The empty and
        // over-balance amounts were refused on the device, and the balance stays at 8000.
        assertEquals(1, server.answered("agent/withdraw"));
        assertEquals(8000.0, money(), 0);

        // With user 4's bank account deleted, a withdraw tap shows the bind-account message and, a
        // second later, starts the settlement-account screen.
        server.store.remove("bankAccounts", server.store.find("bankAccounts", "userId", 4));
        Shop.click(a, R.id.iv_withdraw);
        Shop.waitFor(() -> find(a.getWindow().getDecorView(), "请先绑定结算账户") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(SettingClearingAccountActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settlementLogPagesFiltersAndSorts() {
        AgentBillingActivity b = Shop.follow(centre(), R.id.iv_billing);
        RecyclerView rv = b.findViewById(R.id.rv);
        // The first page holds 10 rows, and more() brings the log to 11.
        Shop.waitFor(() -> rows(rv, R.id.tv_money).size() == 10);
        assertEquals("300.0", rows(rv, R.id.tv_money).get(0));
        assertEquals("未审核", rows(rv, R.id.tv_isCheck).get(0));
        more(rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_money).size() == 11);
        Shop.click(b.findViewById(R.id.rb_ascend));
        assertEquals("400.0", rows(rv, R.id.tv_money).get(0));

        // date() takes months from 1. The chosen range narrows the log to three rows in the order
        // checked below.
        date(b.findViewById(R.id.et_startTime), 2024, 5, 30);
        date(b.findViewById(R.id.et_endTime), 2024, 6, 1);
        Shop.click(b.findViewById(R.id.btn_start));
        Shop.waitFor(() -> rows(rv, R.id.tv_money).equals(Arrays.asList("330.0", "320.0", "310.0")));
    }

    @Test
    public void checkedMerchantsPageSearchAndDates() {
        AgentMerchantsActivity m = Shop.follow(centre(), R.id.iv_agent_merchants);
        RecyclerView rv = m.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).size() == 10);
        assertEquals("天一广场影城", rows(rv, R.id.tv_merchant_name).get(0));
        Shop.click(m, R.id.rb_ascend);
        more(rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).size() == 11);
        // Ascending order was chosen before paging, so the order of the combined 11 rows shows
        // whether the next page kept it.
        assertEquals("a next page keeps 升序", "李记餐厅", rows(rv, R.id.tv_merchant_name).get(0));
        assertEquals("天一广场影城", rows(rv, R.id.tv_merchant_name).get(10));

        Shop.type(m, R.id.actvSubject, "咖啡");
        Shop.click(m, R.id.tv_start);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).equals(Arrays.asList("湖滨咖啡馆")));
        // Notes the request count so the check can prove that the pull sent a new request and that
        // its rows still match the search.
        int asked = server.answered("agent/getAgentMerchants");
        pull(rv);
        Shop.waitFor(() -> server.answered("agent/getAgentMerchants") > asked);
        Shop.settle();
        assertEquals("a refresh asks the search again", Arrays.asList("湖滨咖啡馆"), rows(rv, R.id.tv_merchant_name));

        Shop.click(m, R.id.rb_ascend);
        date(m.findViewById(R.id.et_startTime), 2024, 5, 7);
        date(m.findViewById(R.id.et_endTime), 2024, 5, 9);
        // The date range together with ascending order must give exactly these three merchants in
        // this order.
        Shop.click(m, R.id.btn_start);
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).equals(Arrays.asList("李记餐厅", "湖滨咖啡馆", "欢乐颂KTV")));
    }

    @Test
    public void merchantsAwaitingReview() {
        AgentDshMerchantsActivity d = Shop.follow(centre(), R.id.tv_daishenhe);
        RecyclerView rv = d.findViewById(R.id.rv);
        // The review list holds a single pending merchant, and its contact is shown in the same
        // row.
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).equals(Arrays.asList("新开张水果店")));
        assertEquals("周老板", rows(rv, R.id.tv_contact_name).get(0));
    }

    @Test
    public void merchantGoodsByStateAndName() {
        AgentGoodsActivity g = Shop.follow(centre(), R.id.iv_agent_goods);
        RecyclerView rv = g.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_goods_name).size() == 10);
        more(rv);
        // The second page brings the list to 19 goods.
        Shop.waitFor(() -> rows(rv, R.id.tv_goods_name).size() == 19);

        Shop.click(g, R.id.ll_cat);
        RecyclerView filter = popup().getContentView().findViewById(R.id.rv_filter);
        // The category popup filters by review state; 待审核 leaves a single item.
        Shop.click(row(filter, "待审核"));
        Shop.waitFor(() -> rows(rv, R.id.tv_goods_name).equals(Arrays.asList("水果拼盘")));
        assertEquals("待审核", rows(rv, R.id.tv_check_status).get(0));

        EditText search = g.findViewById(R.id.search_button);
        // btn_ll opens a popup that sets what the search box matches: team_member_layout matches
        // goods names and add_task_layout matches merchant names, as the expected rows show.
        Shop.click(g, R.id.btn_ll);
        Shop.click(popup().getContentView().findViewById(R.id.team_member_layout));
        search.setText("套餐");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.waitFor(() -> rows(rv, R.id.tv_goods_name).equals(Arrays.asList("海鲜大咖套餐", "双人套餐")));
        Shop.click(g, R.id.btn_ll);
        Shop.click(popup().getContentView().findViewById(R.id.add_task_layout));
        search.setText("咖啡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Each row is a goods item, so one merchant's name appears once for each of its three
        // items.
        Shop.waitFor(() -> rows(rv, R.id.tv_merchant_name).equals(Arrays.asList("湖滨咖啡馆", "湖滨咖啡馆", "湖滨咖啡馆")));
    }

    @Test
    public void posApplicationsByStateNumberAndDetail() {
        AgentPosApplyActivity p = Shop.follow(centre(), R.id.iv_agentPosApply);
        RecyclerView rv = p.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_orderSn).size() == 4);
        // Each state tab must narrow the 4 applications to its own count, and the three counts add
        // up to 4.
        int[] tabs = {R.id.tv_daishenhe, R.id.tv_yiwancheng, R.id.tv_beijujue};
        int[] sizes = {1, 2, 1};
        for (int i = 0; i < 3; i++) {
            Shop.click(p, tabs[i]);
            int n = sizes[i];
            Shop.waitFor(() -> rows(rv, R.id.tv_orderSn).size() == n);
        }
        Shop.click(p, R.id.tv_all);
        Shop.waitFor(() -> rows(rv, R.id.tv_orderSn).size() == 4);
        // The fragment 0520 matches a single order number, whose row then opens the detail screen.
        Shop.type(p, R.id.actvSubject, "0520");
        Shop.click(p, R.id.tv_start);
        Shop.waitFor(() -> rows(rv, R.id.tv_orderSn).equals(Arrays.asList("PA20240520002")));
        Shop.click(row(rv, "PA20240520002"));
        AgentPosApplyDaetailActivity d = Shop.next(p);
        Shop.waitFor(() -> text(d, R.id.tv_posName).equals("型号:联迪A8"));
        assertEquals("￥399.0", text(d, R.id.tv_payMoney));
        assertEquals("订单编号:2", text(d, R.id.tv_oid));
    }

    @Test
    public void transactionsWithTheirTotal() {
        AgentTransactionActivity t = Shop.follow(centre(), R.id.iv_agenttrasaction);
        RecyclerView rv = t.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv, R.id.tv_money).size() == 5);
        // The total before any filter, over the five transactions listed.
        assertEquals("￥-103.50", text(t, R.id.tv_totalBalance));
        List<String> types = rows(rv, R.id.tv_type);
        assertTrue(types.contains("提现(结算)") && types.contains("其他") && types.contains("区域奖励"));

        date(t.findViewById(R.id.et_startTime), 2024, 6, 1);
        date(t.findViewById(R.id.et_endTime), 2024, 6, 2);
        Shop.click(t, R.id.btn_start);
        Shop.waitFor(() -> rows(rv, R.id.tv_money).size() == 3);
        assertEquals("￥-199.50", text(t, R.id.tv_totalBalance));
        // The range leaves out the POS rebate entry.
        assertFalse(rows(rv, R.id.tv_changeDesc).contains("POS机具返利"));
        // Ten transactions of 1.00 at this time fall inside the chosen range, giving 13 matches.
        // The list shows a first page of 10, while the total, -199.50 + 10 = -189.50, covers all
        // of them.
        addTransactions(server, 2, 1717300000, 10);
        Shop.click(t, R.id.btn_start);
        Shop.waitFor(() -> rows(rv, R.id.tv_money).size() == 10);
        assertEquals("the range's total, past the first page", "￥-189.50", text(t, R.id.tv_totalBalance));
    }
}

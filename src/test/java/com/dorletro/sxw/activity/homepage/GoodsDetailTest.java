/*
 * Runs the goods detail screen, and the order screens it leads to, against the local ShopServer
 * under Robolectric. Each test logs in through Shop when it needs a user and reaches a loaded
 * detail screen through fromHome. It then clicks controls and waits on toasts, started screens or
 * the server's per-route answer counts before checking both the views and the rows in
 * server.store. The server field is set before each test and the quiet rule drains replies in
 * flight after it. fromHome and row are public static, so other test classes can call them.
 */
package com.dorletro.sxw.activity.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.ordermanagement.PayMultiOrderActivity;
import com.dorletro.sxw.activity.mine.ordermanagement.SubmitOneOrderActivity;
import com.dorletro.sxw.activity.mine.usercenter.AddAddressActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.view.BadgeView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        // Shop.server() puts the seed data back, so each test sees the seed rows and none of the
        // carts, orders or collects an earlier test wrote.
        server = Shop.server();
    }

    /** From the app's start: the home feed's "like" row of this goods (ids 1-10) opens its detail, loaded. */
    public static GoodsDetailActivity fromHome(ShopServer server, int goodId) {
        MainActivity main = Shop.open(MainActivity.class);
        // Polls until the like list exists, has an adapter and holds more than ten items; the null
        // checks matter because the list or its adapter may not be set up at the first poll.
        Shop.waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.re_like);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 10;
        });
        RecyclerView rv = main.findViewById(R.id.re_like);
        RecyclerView.Adapter a = rv.getAdapter();
        int p = 0;
        // Leading rows with a view type of 0 or more are skipped, and p ends at the first row with
        // a negative type, taken as goods 1; goods n then sits at p + n - 1, so with p = 9 goods 6
        // is position 14.
        while (a.getItemViewType(p) >= 0) {
            p++;
        }
        // The answer count is taken before the click because one test may call fromHome several
        // times; waiting for the count to pass this baseline ties the wait to this detail's own
        // request.
        int before = server.answered("shop/item/getgoodsNumberById");
        // row() binds a fresh holder for the position, so goods further down the list can be
        // clicked without scrolling.
        Shop.click(row(rv, p + goodId - 1).findViewById(R.id.like_image));
        GoodsDetailActivity detail = Shop.next(main);
        // Waits for a new answer on the stock route and for a non-empty name, so both replies have
        // reached the screen.
        Shop.waitFor(() -> server.answered("shop/item/getgoodsNumberById") > before
                && ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);
        // settle() gives other requests the screen sent on opening time to land before the caller
        // reads the views.
        Shop.settle();
        return detail;
    }

    @Test
    public void theDetailShowsTheGoodsAndTogglesTheFavourite() {
        // This phone logs in user 2, the userId the store queries below match.
        Shop.logIn("13800000002");
        GoodsDetailActivity detail = fromHome(server, 1);
        assertEquals("有机大米5kg", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("商品评价(1)", ((TextView) detail.findViewById(R.id.tv_comment_number)).getText().toString());
        assertEquals("配送至 北京市北京市东城区东直门3号", ((TextView) detail.findViewById(R.id.tv_diliver_or_take)).getText().toString());

        // The first tap adds the collect and the second removes it; each is confirmed by its own
        // toast before the store is checked.
        Shop.click(detail, R.id.iv_collection);
        Shop.waitForToast("收藏成功");
        assertNotNull(server.store.where("collects", c -> c.get("userId").getAsInt() == 2 && c.get("goodId").getAsInt() == 1).stream().findFirst().orElse(null));
        Shop.click(detail, R.id.iv_collection);
        Shop.waitForToast("已取消收藏");
        assertEquals(0, server.store.where("collects", c -> c.get("userId").getAsInt() == 2).size());
    }

    @Test
    public void loggedOutTheFavouriteAsksForTheLogin() {
        // With no login, the favourite tap stops in the app: the toast and the login start are
        // checked right after the click with no wait, and the add route has no answer.
        GoodsDetailActivity detail = fromHome(server, 1);
        Shop.click(detail, R.id.iv_collection);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.answered("collect/addCollect"));
    }

    /** A list row, bound (the row need not be on screen). */
    public static View row(RecyclerView rv, int position) {
        // createViewHolder and bindViewHolder are called directly, bypassing layout and recycling;
        // each call yields a new view outside the list's hierarchy, bound for that position.
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /**
     * Looks only among the target's siblings and returns the text of the first visible BadgeView,
     * or null when none is shown; the parent cast needs the target to sit in a ViewGroup.
     */
    private static String badge(View target) {
        ViewGroup box = (ViewGroup) target.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof BadgeView && box.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((TextView) box.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Gives the first cart row of that user and goods, or null, so callers can also assert that no
     * row exists.
     */
    private JsonObject cartRow(int userId, int goodId) {
        return server.store.where("carts", c -> c.get("userId").getAsInt() == userId && c.get("goodId").getAsInt() == goodId)
                .stream().findFirst().orElse(null);
    }

    @Test
    public void addingToTheCartAsksForTheSkuAndForSoldOutAndCountsTheBadge() {
        Shop.logIn("13800000002");
        GoodsDetailActivity detail = fromHome(server, 1);
        // The badge starts from user 2's seed cart; goods 1 then goes into the cart without any
        // picker.
        assertEquals("3", badge(detail.findViewById(R.id.iv_shopping_cart)));
        Shop.click(detail, R.id.bt_add_to_shopping_cart);
        Shop.waitForToast("加入购物车成功");
        assertEquals(2, cartRow(2, 1).get("goodNum").getAsInt());

        detail = fromHome(server, 2);
        Shop.click(detail, R.id.bt_add_to_shopping_cart);
        // Goods 2 has specifications, so the add opens a picker popup instead of reaching the
        // success toast.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View picker = popup.getContentView();
        // Confirming before a size is chosen is refused on the spot, which the toast shows without
        // any wait.
        Shop.click(picker.findViewById(R.id.bt_yes));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        View size = row(picker.findViewById(R.id.rv_attrName1), 0);
        assertEquals("1L", ((TextView) size.findViewById(R.id.sku_item_tv)).getText().toString());
        // Choosing the 1L size and tapping plus once gives the cart row goodSkuId 2 and goodNum 2,
        // as checked below.
        Shop.click(size);
        Shop.click(picker.findViewById(R.id.iv_pluse));
        Shop.click(picker.findViewById(R.id.bt_yes));
        Shop.waitForToast("加入购物车成功");
        assertFalse(popup.isShowing());
        assertEquals(2, cartRow(2, 2).get("goodSkuId").getAsInt());
        assertEquals(2, cartRow(2, 2).get("goodNum").getAsInt());
        // The lambda below cannot capture detail, which is reassigned, so it captures this copy,
        // which never is.
        GoodsDetailActivity skuDetail = detail;
        // The badge updates after a later reply, hence the wait; it reads 4, one more than at the
        // start, although the two adds put at least three more units in the cart.
        Shop.waitFor(() -> "4".equals(badge(skuDetail.findViewById(R.id.iv_shopping_cart))));

        detail = fromHome(server, 6);
        // Goods 6 shows its sold-out mark; adding it asks first, and no cart row exists until the
        // positive button is tapped.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_sold_finishone).getVisibility());
        Shop.click(detail, R.id.bt_add_to_shopping_cart);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("库存不足是否继续添加购物车", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        assertNull(cartRow(2, 6));
        Shop.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Shop.waitForToast("加入购物车成功");
        assertNotNull(cartRow(2, 6));
    }

    /** Buy now on goods 1 (user 2 is logged in): the order screen, loaded. */
    private SubmitOneOrderActivity buyNow(String readyRoute) {
        GoodsDetailActivity detail = fromHome(server, 1);
        Shop.click(detail, R.id.bt_buy_now);
        // The order screen is started only after a server reply, so peekNextStartedActivity, which
        // leaves the intent queued, is polled before next() takes it.
        Shop.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        SubmitOneOrderActivity submit = Shop.next(detail);
        // readyRoute marks the order screen as loaded: sign/findUserSign normally,
        // order/findDiscount while a sale runs; == 1 expects no earlier answer on that route in
        // the test.
        Shop.waitFor(() -> server.answered(readyRoute) == 1);
        Shop.settle();
        return submit;
    }

    /**
     * Same start-after-reply pattern as buyNow: submit, poll for the started payment screen, then
     * open it.
     */
    private static PayMultiOrderActivity submitted(SubmitOneOrderActivity submit) {
        Shop.click(submit, R.id.bt_submit_order);
        Shop.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        return Shop.next(submit);
    }

    private static String total(SubmitOneOrderActivity submit) {
        return ((TextView) submit.findViewById(R.id.tv_total_price)).getText().toString();
    }

    @Test
    public void buyingNowPlacesAnOrderWithinStockAndOpensThePayment() {
        Shop.logIn("13800000002");
        // Goods 1's stock is cut to one unit directly in the store, so one unit passes and two are
        // refused.
        server.store.find("goods", "id", 1).addProperty("goodsNumber", 1);
        SubmitOneOrderActivity submit = buyNow("sign/findUserSign");
        assertEquals("￥49.00", total(submit));
        int orders = server.store.all("orders").size();
        // The plus tap reprices without waiting on the server; the refusal then comes back as the
        // stock toast and leaves the order count unchanged.
        Shop.click(submit, R.id.iv_pluse);
        assertEquals("￥108.00", total(submit));
        Shop.click(submit, R.id.bt_submit_order);
        Shop.waitForToast("有机大米5kg库存不足");
        assertEquals(orders, server.store.all("orders").size());

        // Back at one unit, the order goes through: one new order with status 0 and payMoney 49,
        // stock down to 0, and the pay screen gets the order id as a string extra.
        Shop.click(submit, R.id.iv_decrease);
        PayMultiOrderActivity pay = submitted(submit);
        assertEquals(orders + 1, server.store.all("orders").size());
        JsonObject order = server.store.find("orders", "id", Integer.parseInt(pay.getIntent().getStringExtra("orderPkids")));
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(49.0, order.get("payMoney").getAsDouble(), 0.001);
        assertEquals(0, server.store.find("goods", "id", 1).get("goodsNumber").getAsInt());
        assertEquals("￥49.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void duringTheSaleAPickedCouponPricesTheOrderAndIsUsedUp() {
        Shop.logIn("13800000002");
        // Moves the sale's end time far ahead, so the order screen shows the sale section and
        // loads discounts, the ready route passed below.
        server.store.obj("activity").addProperty("endTime", 4102444800L);
        SubmitOneOrderActivity submit = buyNow("order/findDiscount");
        assertEquals(View.VISIBLE, submit.findViewById(R.id.tv_activity_linear).getVisibility());
        assertEquals("￥53.10", total(submit));
        // The coupon list is a popup; entry 2 of its three is picked through performItemClick, as
        // a tap on the row would be, and the total drops from 53.10 to 41.30.
        Shop.click(submit, R.id.tv_discounts_re);
        ListView coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.discunt_lv);
        assertEquals(3, coupons.getCount());
        View seven = coupons.getAdapter().getView(2, null, coupons);
        assertEquals("6.18活动：7折优惠", ((TextView) seven.findViewById(R.id.item_discount_title)).getText().toString());
        coupons.performItemClick(seven, 2, 2);
        assertEquals("￥41.30", total(submit));
        PayMultiOrderActivity pay = submitted(submit);
        JsonObject order = server.store.find("orders", "id", Integer.parseInt(pay.getIntent().getStringExtra("orderPkids")));
        assertEquals(41.3, order.get("payMoney").getAsDouble(), 0.001);
        // After the order, the 'first' field on user 2's discounts row reads 0.
        assertEquals(0, server.store.find("discounts", "userId", 2).get("first").getAsInt());
    }

    @Test
    public void anUnpaidOrderStopsBuyingNow() {
        // User 1 gets the unpaid-order dialog instead of the order screen, and its positive button
        // starts a screen carrying the my_center extra.
        Shop.logIn("13800000001");
        GoodsDetailActivity detail = fromHome(server, 1);
        Shop.click(detail, R.id.bt_buy_now);
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您有未付款的订单，请先完成付款", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        Shop.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("my_center", shadowOf(detail).getNextStartedActivity().getStringExtra("my_center"));
    }

    @Test
    public void withoutAnAddressTheOrderIsRefusedUntilOneIsAdded() {
        // User 7 has no address: the no-address view shows, and submitting is refused on the spot
        // with a toast.
        Shop.logIn("13800000007");
        SubmitOneOrderActivity submit = buyNow("sign/findUserSign");
        assertEquals(View.VISIBLE, submit.findViewById(R.id.iv_no_address).getVisibility());
        Shop.click(submit, R.id.bt_submit_order);
        assertEquals("你还未添加收货地址", ShadowToast.getTextOfLatestToast());

        Shop.click(submit, R.id.iv_no_address);
        Intent asked = shadowOf(submit).getNextStartedActivity();
        AddAddressActivity add = Shop.open(AddAddressActivity.class, asked);
        Shop.type(add, R.id.add_address_recusername_et, "王七");
        Shop.type(add, R.id.add_address_recphonenum_et, "13800000007");
        Shop.type(add, R.id.add_address_address, "人民路7号");
        // The region picker is a platform AlertDialog, unlike the support dialogs above; its
        // positive button accepts the preset choice.
        Shop.click(add, R.id.add_address_pcaaddress);
        Shop.click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Shop.click(add, R.id.add_address_btn);
        Shop.waitFor(add::isFinishing);
        // The two screens were built separately, so the add screen's result code is handed to the
        // order screen by hand, as the system would on return.
        shadowOf(submit).receiveResult(asked, shadowOf(add).getResultCode(), null);
        Shop.waitFor(() -> submit.findViewById(R.id.ll_address).getVisibility() == View.VISIBLE);
        Shop.click(submit, R.id.bt_submit_order);
        Shop.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        // User 7's new order carries an address ending in the street typed above.
        JsonObject order = server.store.where("orders", o -> o.get("userId").getAsInt() == 7).get(0);
        assertTrue(order.get("address").getAsString().endsWith("人民路7号"));
    }

    @Test
    public void aFavouriteWithoutCommentsShowsAsFavourite() {
        Shop.logIn("13800000001");
        GoodsDetailActivity detail = fromHome(server, 2);
        // Settling once more lets later replies set the favourite icon before it is read.
        Shop.settle();
        Drawable icon = ((ImageView) detail.findViewById(R.id.iv_collection)).getDrawable();
        // The icon is identified by the resource its bitmap was decoded from, read through
        // Robolectric's bitmap shadow.
        assertEquals(R.drawable.collect_1, shadowOf(((BitmapDrawable) icon).getBitmap()).getCreatedFromResId());
    }
}

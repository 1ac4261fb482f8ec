/*
 * Walks the merchant tab's flows under Robolectric against ShopServer: the all-merchants and
 * all-best-goods lists, a merchant's detail and map, a best-goods merchant page, merchant goods
 * detail with cart, favourite and buy, the comment list and merchant search. merchantPage() opens
 * the page behind the first best-goods tile and waits for its four goods; goods() builds on it to
 * open one goods detail and waits for its stock request. Local helpers read TextViews, search a
 * view tree for text and drive XRecyclerView's load-more. Logged-in tests call Shop.logIn before
 * opening screens, while the others run logged out.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.mine.ordermanagement.SubmitOneOrderFormMerchantActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.fragment.CommentInfoFragment;
import com.dorletro.sxw.fragment.UnionMerhcantFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ShopServer;
import server.Store;

import static com.dorletro.sxw.fragment.merhcant.MerchantTabTest.popup;
import static com.dorletro.sxw.fragment.merhcant.MerchantTabTest.row;
import static com.dorletro.sxw.fragment.merhcant.MerchantTabTest.rows;
import static com.dorletro.sxw.fragment.merhcant.MerchantTabTest.unionPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the merchant tab on: all merchants and best goods, a merchant, its goods, search and map. */
@RunWith(RobolectricTestRunner.class)
public class UnionMerchantTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        server = Shop.server();
        // Location permissions are granted before any screen opens, so map and location steps run
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Whether the screen shows this text anywhere (a snackbar's too). */
    private static boolean shows(View v, String text) {
        // shows checks the view itself, then each child in order, depth first, returning on the
        // first TextView whose text matches exactly; a message shown outside the activity's
        // content layout is still found when given the decor view.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls an XRecyclerView to its end (its load-more). */
    private static void more(RecyclerView rv) {
        // row(rv, 1) is called before the scroll state is reported idle, an idle state being when
        // the list checks for load-more; Shop.idle then runs the work that triggers.
        row(rv, 1);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Shop.idle();
    }

    /** The union page's first best goods (1001, 李记餐厅's) opens its merchant's page. */
    private static MerchantBestGoodsDetailActivity merchantPage(MainActivity main) {
        UnionMerhcantFragment union = unionPage(main);
        Shop.click(row(union, R.id.rv_union_shop_best_goods, 0));
        MerchantBestGoodsDetailActivity page = Shop.next(main);
        // The page counts as loaded once its goods list holds four rows.
        Shop.waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_merchantService)).getAdapter().getItemCount() == 4);
        return page;
    }

    /** 李记餐厅's goods in its page's order: 0 = 1001 双人套餐, 2 = 1003 招牌牛肉面 (with sizes). */
    private MerchantGoodsDetailActivity goods(int index) {
        MainActivity main = Shop.open(MainActivity.class);
        MerchantBestGoodsDetailActivity page = merchantPage(main);
        // The stock route's count taken before the tap lets the wait below tell that the detail
        // has made its own stock request, along with showing a name.
        int stock = server.answered("shop/item/getgoodsNumberById");
        Shop.click(row((RecyclerView) page.findViewById(R.id.rv_merchantService), index));
        MerchantGoodsDetailActivity detail = Shop.next(page);
        Shop.waitFor(() -> !text(detail, R.id.tv_goods_name).isEmpty() && server.answered("shop/item/getgoodsNumberById") > stock);
        Shop.settle();
        return detail;
    }

    /** The comment list of a merchant goods: nothing in the app hosts it, so it is shown over the detail it reads. */
    @Test
    public void theCommentListShowsAMerchantGoodsFirstThreeComments() {
        MerchantGoodsDetailActivity detail = goods(0);
        // The first fragment is added while goods 1001 has no comments, so it shows the
        // no-comments toast.
        detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommentInfoFragment()).commitNow();
        Shop.waitForToast("目前暂无评价");
        for (int i = 1; i <= 4; i++) {
            // Four comments are stored for goods 1001; a second fragment added afterwards shows
            // only three of them.
            server.store.add("comments", "id", Store.obj("goodId", 1001, "merchantId", 1, "userId", 1, "score", 5,
                    "content", "好吃" + i, "isHide", 0, "createTime", 1716800000 + i, "realName", "张三", "headImg", ""));
        }
        CommentInfoFragment comments = new CommentInfoFragment();
        detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        RecyclerView rv = (RecyclerView) comments.getView().findViewById(R.id.rv_comment);
        Shop.waitFor(() -> rv.getAdapter() != null);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void theMoreLinksListAllMerchantsPagedAndAllBestGoods() {
        MainActivity main = Shop.open(MainActivity.class);
        UnionMerhcantFragment union = unionPage(main);
        Shop.click(union.getView().findViewById(R.id.ll_union_merchant));
        AllMerchantActivity all = Shop.next(main);
        RecyclerView rv = (RecyclerView) all.findViewById(R.id.rv);
        // The first load gives ten merchants; rows here are indexed so that row 1 is the first
        // merchant and row 11 the eleventh.
        Shop.waitFor(() -> rows(rv) == 10);
        assertEquals("李记餐厅", text(row(rv, 1), R.id.goodsName));
        more(rv);
        Shop.waitFor(() -> rows(rv) == 11);
        assertEquals("天一广场影城", text(row(rv, 11), R.id.goodsName));
        // A further load-more past the eleventh gives the no-more-merchants toast and adds no row.
        more(rv);
        Shop.waitForToast("已无更多商家");
        assertEquals(11, rows(rv));

        Shop.click(union.getView().findViewById(R.id.ll_best_goods));
        AllBestActivity best = Shop.next(main);
        RecyclerView goods = (RecyclerView) best.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(goods) == 6);
        Shop.click(row(goods, 2));
        // The best-goods row at index 2 starts its detail with bestId 1003.
        assertEquals(1003, shadowOf(best).getNextStartedActivity().getIntExtra("bestId", 0));
    }

    @Test
    public void aMerchantTileShowsTheMerchantCallsAndMapsIt() {
        MainActivity main = Shop.open(MainActivity.class);
        UnionMerhcantFragment union = unionPage(main);
        Shop.click(row(union, R.id.rv_union_shop_union_merchant, 0));
        MerchantDetailActivity detail = Shop.next(main);
        Shop.waitFor(() -> "李记餐厅".equals(text(detail, R.id.tv_merchantname)));
        assertEquals("0571-88880001", text(detail, R.id.tv_phone_num));
        Shop.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // image loads are handed over in timed batches
            return ((ImageView) detail.findViewById(R.id.iv_image_show2)).getDrawable() != null;
        });
        // Only two images are shown, so the third ImageView stays empty.
        assertNull(((ImageView) detail.findViewById(R.id.iv_image_show3)).getDrawable());
        // ll_show toggles the text between its two labels.
        Shop.click(detail, R.id.ll_show);
        assertEquals("收起", text(detail, R.id.tv_show));
        Shop.click(detail, R.id.ll_show);
        assertEquals("展开", text(detail, R.id.tv_show));

        Shop.click(detail, R.id.iv_call);
        // The call icon only opens the dialer with the phone number, using ACTION_DIAL rather than
        // placing a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getData().toString());
        Shop.click(detail, R.id.iv_ditu);
        BaiDuActivity map = Shop.next(detail);
        // The map screen gets longitude and latitude as string extras jing and wei and shows the
        // merchant's address.
        assertEquals("120.1302", map.getIntent().getStringExtra("jing"));
        assertEquals("30.2592", map.getIntent().getStringExtra("wei"));
        assertEquals("杭州市西湖区文三路100号", text(map, R.id.tv_address));
    }

    @Test
    public void aMerchantWithoutAPlaceCannotBeMapped() {
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(unionPage(main).getView().findViewById(R.id.ll_union_merchant));
        AllMerchantActivity all = Shop.next(main);
        RecyclerView rv = (RecyclerView) all.findViewById(R.id.rv);
        Shop.waitFor(() -> rows(rv) == 10);
        // The merchant at row 9 has no stored place: the map tap shows a failure message somewhere
        // in the window and starts no activity.
        Shop.click(row(rv, 9));
        MerchantDetailActivity detail = Shop.next(all);
        Shop.waitFor(() -> "清河坊小吃".equals(text(detail, R.id.tv_merchantname)));
        Shop.click(detail, R.id.iv_ditu);
        assertTrue(shows(detail.getWindow().getDecorView(), "商家定位失败"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aMerchantWithoutAMapPlaceStillShowsItsPage() {
        // Removing merchant 1's latitude must not stop its page from loading and showing its name.
        server.store.find("merchants", "id", 1).remove("latitude");
        MerchantBestGoodsDetailActivity page = merchantPage(Shop.open(MainActivity.class));
        assertEquals("李记餐厅", text(page, R.id.tv_merchantname));
    }

    @Test
    public void aBestGoodsTileShowsItsMerchantsPageAndGoods() {
        MainActivity main = Shop.open(MainActivity.class);
        MerchantBestGoodsDetailActivity page = merchantPage(main);
        assertEquals("李记餐厅", text(page, R.id.tv_merchantname));
        assertEquals("消费人次:1320", text(page, R.id.tv_saleNumber));
        assertEquals("WiFi", text(page, R.id.tv_1));
        assertEquals("包间", text(page, R.id.tv_4));
        // The page shows tags up to tv_4 and hides tv_5.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_4).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_5).getVisibility());
        RecyclerView goods = (RecyclerView) page.findViewById(R.id.rv_merchantService);
        assertEquals("双人套餐", text(row(goods, 0), R.id.goodsName));
        assertEquals("手工月饼礼盒", text(row(goods, 3), R.id.goodsName));
        Shop.click(page, R.id.iv_ditu);
        assertEquals("30.2592", shadowOf(page).getNextStartedActivity().getStringExtra("wei"));
    }

    @Test
    public void loggedOutTheGoodsAsksForTheLogin() {
        MerchantGoodsDetailActivity detail = goods(0);
        assertEquals("双人套餐", text(detail, R.id.tv_goods_name));
        // Logged out, both the favourite icon and the add-to-cart button give the login toast and
        // start LoginActivity.
        for (int button : new int[]{R.id.iv_collections, R.id.bt_add_to_shopping_cart}) {
            Shop.click(detail, button);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        // No cart row is created under userId 0, the user id checked for a logged-out add.
        assertTrue(server.store.where("carts", c -> c.get("userId").getAsInt() == 0).isEmpty());
    }

    @Test
    public void aBuyerFavouritesAddsWithASizeAndBuysMerchantGoods() {
        Shop.logIn("13800000002");
        MerchantGoodsDetailActivity noodles = goods(2);
        // The noodles goods has sizes, so add-to-cart opens a popup; confirming without a size is
        // refused, and choosing the first size adds a cart row with goodSkuId 1 and goodType 2.
        Shop.click(noodles, R.id.bt_add_to_shopping_cart);
        View sizes = popup(noodles);
        Shop.click(sizes.findViewById(R.id.bt_yes));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        Shop.click(row((RecyclerView) sizes.findViewById(R.id.rv_attrName1), 0));
        Shop.click(sizes.findViewById(R.id.bt_yes));
        Shop.waitForToast("加入购物车成功");
        JsonObject cart = server.store.where("carts", c -> c.get("userId").getAsInt() == 2 && c.get("goodId").getAsInt() == 1003).get(0);
        assertEquals(1, cart.get("goodSkuId").getAsInt());
        assertEquals(2, cart.get("goodType").getAsInt());

        MerchantGoodsDetailActivity detail = goods(0);
        // Favouriting goods 1001 stores a collect row for user 2, and buy now starts the one-order
        // form with goodId 1001.
        Shop.click(detail, R.id.iv_collections);
        Shop.waitForToast("收藏成功");
        assertFalse(server.store.where("collects", c -> c.get("userId").getAsInt() == 2 && c.get("goodId").getAsInt() == 1001).isEmpty());
        Shop.click(detail, R.id.bt_buy_now);
        Shop.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOneOrderFormMerchantActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1001, buy.getIntExtra("goodId", 0));
    }

    @Test
    public void aBuyerWithAnUnpaidOrderIsSentToItFirst() {
        // Seeded user 1 has an unpaid order, so buy now shows an alert instead; its positive
        // button opens MainActivity with the my_center extra.
        Shop.logIn("13800000001");
        MerchantGoodsDetailActivity detail = goods(0);
        Shop.click(detail, R.id.bt_buy_now);
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您有未付款的订单，请先完成付款", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Shop.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent mine = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("my_center", mine.getStringExtra("my_center"));
    }

    @Test
    public void searchFindsMerchantsByName() {
        MainActivity main = Shop.open(MainActivity.class);
        Shop.click(unionPage(main).getView().findViewById(R.id.tv_search));
        SerchActivity search = Shop.next(main);
        // Searching with an empty box, then with an unknown name, each gives its toast; a matching
        // name gives one row that opens that merchant's detail.
        Shop.click(search, R.id.tv_search);
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());
        Shop.type(search, R.id.et_search, "没有这家");
        Shop.click(search, R.id.tv_search);
        Shop.waitForToast("没有找到相关商家");
        Shop.type(search, R.id.et_search, "李记");
        Shop.click(search, R.id.tv_search);
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.rv);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        Shop.click(row(rv, 0));
        MerchantDetailActivity detail = Shop.next(search);
        Shop.waitFor(() -> "李记餐厅".equals(text(detail, R.id.tv_merchantname)));
    }
}

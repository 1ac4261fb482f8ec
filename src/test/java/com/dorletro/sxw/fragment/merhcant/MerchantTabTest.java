/*
 * Robolectric tests that open MainActivity, switch to its merchant tab and check the union page,
 * the category tabs and the category-icon goods screen against the replies of the ShopServer taken
 * in setUp. The helpers build on each other: home clicks the tab and finds its fragment, page
 * finds a child page of it, and unionPage combines both and waits for merchants. row forces a
 * RecyclerView layout so any position has a view to read. rows, pick and popup drive the filter
 * pop-ups of the goods screen. A test that sets a position through LocationClient has it cleared
 * by tearDown.
 */
package com.dorletro.sxw.fragment.merhcant;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.unionmerchant.LocationActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsKindAcivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.fragment.UnionMerhcantFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import server.ShopServer;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The merchant tab: the union page and the category pages and icons. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTabTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;

    @Before
    public void setUp() {
        // Tests read this server's answer counts and change its store before opening the app.
        server = Shop.server();
        // Both location permissions are granted up front, so app code that checks them finds them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Clears any position a test set, so a later test such as
        // withoutAPositionTheShopIsHangzhouUntilACityIsChosen starts with none.
        LocationClient.setPosition(null, 0, 0);
    }

    /** Opens the merchant tab and waits for its union page to show merchants. */
    public static UnionMerhcantFragment unionPage(MainActivity main) {
        // home must run first: only after the tab click does the union page appear, and then as a
        // child of the merchant fragment, so the next line waits for it.
        Merchant_Home_Fragment home = home(main);
        Shop.waitFor(() -> page(home, UnionMerhcantFragment.class) != null);
        UnionMerhcantFragment union = page(home, UnionMerhcantFragment.class);
        // The && keeps count from running before the view exists, where getView() would be null.
        Shop.waitFor(() -> union.getView() != null && count(union, R.id.rv_union_shop_union_merchant) > 0);
        return union;
    }

    static Merchant_Home_Fragment home(MainActivity main) {
        // The click has to come before the search: the loop scans the activity's top-level
        // fragments and fails the test if no merchant fragment is among them.
        Shop.click(main, R.id.ll_merchant);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Merchant_Home_Fragment) {
                return (Merchant_Home_Fragment) f;
            }
        }
        throw new AssertionError("no merchant tab");
    }

    static <T extends Fragment> T page(Fragment home, Class<T> type) {
        // Returns the first child page of the given type, or null while none is added yet; callers
        // poll it through Shop.waitFor.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static int count(Fragment f, int id) {
        // Needs the fragment's view and the list's adapter to exist already.
        return ((RecyclerView) f.getView().findViewById(id)).getAdapter().getItemCount();
    }

    /** Lays the list out tall enough for every row and returns the row's view. */
    public static View row(RecyclerView rv, int position) {
        // Width is fixed at 1080 px and height may grow to 20000 px, so the list lays out every
        // row that fits; a position below that height has no holder and the next line fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(Fragment f, int id, int position) {
        return row((RecyclerView) f.getView().findViewById(id), position);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theUnionPageShowsTheShopAndDistancesFromThePosition() {
        // With this position set, the first merchant and the first best goods are expected to show
        // 2.9km.
        LocationClient.setPosition("杭州市", 30.2741, 120.1551);
        MainActivity main = Shop.open(MainActivity.class);
        Merchant_Home_Fragment home = home(main);
        TabLayout tabs = (TabLayout) home.getView().findViewById(R.id.tablayout);
        // The tabs fill in after the first server reply, so the test waits until all six are
        // there.
        Shop.waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("综合", tabs.getTabAt(0).getText());
        assertEquals("美食", tabs.getTabAt(1).getText());
        assertEquals("生活服务", tabs.getTabAt(5).getText());
        UnionMerhcantFragment union = unionPage(main);
        Shop.waitFor(() -> server.answered("shop/unionShop") == 3); // the tabs, the page, the page again for 杭州
        // The distance is only right after the page has been reloaded for the position, so it is
        // polled rather than read once.
        Shop.waitFor(() -> "2.9km".equals(text(row(union, R.id.rv_union_shop_union_merchant, 0), R.id.tv_distance)));
        assertEquals("杭州市", text(union.getView(), R.id.tv_country));
        assertEquals("李记餐厅", text(row(union, R.id.rv_union_shop_union_merchant, 0), R.id.goodsName));
        assertEquals(5, count(union, R.id.rv_goods_kinds));
        assertEquals(6, count(union, R.id.rv_union_shop_best_goods));
        assertEquals("双人套餐", text(row(union, R.id.rv_union_shop_best_goods, 0), R.id.goodsName));
        assertEquals("2.9km", text(row(union, R.id.rv_union_shop_best_goods, 0), R.id.tv_distance));
        // The banner's first child is its ViewPager; clicking the first of its two pages must open
        // a screen carrying bestId 1001.
        ViewPager banner = (ViewPager) ((ViewGroup) union.getView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        Shop.click(banner.getChildAt(0));
        assertEquals(1001, Shop.<Activity>next(main).getIntent().getIntExtra("bestId", 0));
    }

    @Test
    public void withoutAPositionTheShopIsHangzhouUntilACityIsChosen() {
        MainActivity main = Shop.open(MainActivity.class);
        UnionMerhcantFragment union = unionPage(main);
        // Lets pending work finish, so the checks see the final state without a position: the city
        // reads 杭州 rather than the located 杭州市, the distance is empty and six merchants show.
        Shop.settle();
        assertEquals("杭州", text(union.getView(), R.id.tv_country));
        assertEquals("", text(row(union, R.id.rv_union_shop_union_merchant, 0), R.id.tv_distance));
        assertEquals(6, count(union, R.id.rv_union_shop_union_merchant));

        Shop.click(union.getView().findViewById(R.id.ll_dv));
        // The city picker is started for a result; the test opens it itself with the recorded
        // intent.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        LocationActivity cities = Shop.open(LocationActivity.class, asked.intent);
        ListView list = (ListView) cities.findViewById(R.id.lv_city);
        int ningbo = 0;
        // Scans the adapter's items until it finds 宁波.
        while (!"宁波".equals(list.getAdapter().getItem(ningbo))) {
            ningbo++;
        }
        list.performItemClick(null, ningbo, ningbo);
        // Hands the picker's result intent back to the main activity, as the system would on
        // return.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // Two merchants and no best goods for 宁波 confirm the page reloaded for the chosen city.
        Shop.waitFor(() -> count(union, R.id.rv_union_shop_union_merchant) == 2);
        assertEquals("宁波", text(union.getView(), R.id.tv_country));
        assertEquals("甬江海鲜楼", text(row(union, R.id.rv_union_shop_union_merchant, 0), R.id.goodsName));
        assertEquals(0, count(union, R.id.rv_union_shop_best_goods));
    }

    /** A screen tall enough to show a whole page of goods: reaching its end loads the next page. */
    @Test
    @Config(qualifiers = "w360dp-h6000dp")
    public void theFoodTabPagesOnAndSortsByPriceAndSales() {
        // The tall screen from @Config lets the whole first page of goods lay out, so its rows can
        // be read by position.
        MainActivity main = Shop.open(MainActivity.class);
        Merchant_Home_Fragment home = home(main);
        Shop.waitFor(() -> page(home, Merchant_Add1_Fragment.class) != null);
        Merchant_Add1_Fragment food = page(home, Merchant_Add1_Fragment.class);
        Shop.waitFor(() -> food.getView() != null);
        RecyclerView rv = (RecyclerView) food.getView().findViewById(R.id.merchant_bu_rv);
        shows(rv, "双人套餐", "定胜糕");

        // Position 0 is the sort header; the same header view is clicked throughout.
        View header = rv.findViewHolderForAdapterPosition(0).itemView;
        // A second click on the same sort reverses the order, and the default button restores the
        // first order.
        Shop.click(header.findViewById(R.id.sp_price_tex));
        shows(rv, "积分兑换饮品", "海鲜大咖套餐");
        Shop.click(header.findViewById(R.id.sp_price_tex));
        shows(rv, "海鲜大咖套餐", "积分兑换饮品");
        Shop.click(header.findViewById(R.id.sp_default_layout));
        shows(rv, "双人套餐", "定胜糕");
        Shop.click(header.findViewById(R.id.sp_salesVolume_tex));
        shows(rv, "积分兑换饮品", "葱包桧");
        Shop.click(header.findViewById(R.id.sp_salesVolume_tex));
        shows(rv, "葱包桧", "积分兑换饮品");
        // Switching to another sort starts over in that sort's first-click order, as this step and
        // the last one check.
        Shop.click(header.findViewById(R.id.sp_price_tex));
        shows(rv, "积分兑换饮品", "海鲜大咖套餐");
        Shop.click(header.findViewById(R.id.sp_salesVolume_tex));
        shows(rv, "积分兑换饮品", "葱包桧");
    }

    @Test
    @Config(qualifiers = "w360dp-h6000dp")
    public void everyOtherCategoryTabListsItsGoods() {
        MainActivity main = Shop.open(MainActivity.class);
        Merchant_Home_Fragment home = home(main);
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.viewpager);
        Shop.waitFor(() -> pager.getAdapter() != null);
        Class<?>[] pages = {Merchant_Add2_Fragment.class, Merchant_Add3_Fragment.class, Merchant_Add4_Fragment.class, Merchant_LifeServer_Fragment.class};
        String[] first = {"KTV欢唱三小时", "面部深层护理", "湖景大床房", "家庭保洁2小时"};
        for (int i = 0; i < pages.length; i++) {
            // i + 2 skips positions 0 and 1, the union page and the food page (tabs 综合 and 美食), so
            // the four pages listed here sit at positions 2 to 5.
            pager.setCurrentItem(i + 2);
            Fragment tab = page(home, pages[i].asSubclass(Fragment.class));
            RecyclerView rv = (RecyclerView) tab.getView().findViewById(R.id.merchant_bu_rv);
            String name = first[i];
            // Position 1 is the first goods row under the header.
            Shop.waitFor(() -> name.equals(name(rv, 1)));
        }
    }

    /** Waits for the twelve goods under the header, the first and last of them named so. */
    private static void shows(RecyclerView rv, String first, String last) {
        // 13 is the header plus twelve goods, so 1 and 12 are the first and last goods.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 13 && name(rv, 1).equals(first) && name(rv, 12).equals(last));
        Shop.settle();
        // Checked again after settling, so a further page of goods loaded later fails the test.
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    private static String name(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // An unbound position gives "" rather than throwing, so polling conditions just stay false
        // until the row appears.
        return holder == null ? "" : text(holder.itemView, R.id.mbeaulty_goodsNames);
    }

    @Test
    public void aCategoryIconListsItsGoodsWithFilters() {
        for (int i = 6; i <= 13; i++) {
            // Eight more categories, 分类6 to 分类13; together with the five seeded ones, the strip
            // then holds 13.
            server.store.add("merchantCats", "id", Store.obj("catName", "分类" + i));
        }
        MainActivity main = Shop.open(MainActivity.class);
        UnionMerhcantFragment union = unionPage(main);
        RecyclerView strip = union.getView().findViewById(R.id.rv_goods_kinds);
        Shop.waitFor(() -> strip.getAdapter().getItemCount() == 13);
        // Scrolls to the last category, so row finds the thirteenth icon laid out.
        strip.scrollToPosition(12);
        assertEquals("more kinds than icons", "分类13", text(row(strip, 12), R.id.tv_goods_kinds));
        // The first icon is 美食, which the goods screen shows as its title.
        Shop.click(row(union, R.id.rv_goods_kinds, 0).findViewById(R.id.iv_goods_kinds));
        MerchantGoodsKindAcivity kinds = Shop.next(main);
        RecyclerView rv = (RecyclerView) kinds.findViewById(R.id.rv_goods_kinds);
        Shop.waitFor(() -> rows(rv) == 10);
        assertEquals("美食", text(kinds.getWindow().getDecorView(), R.id.tv_tile));
        assertEquals("葱包桧", text(row(rv, 1), R.id.tv_name));
        View soldOut = row(rv, 6);
        assertEquals("定胜糕", text(soldOut, R.id.tv_name));
        // Row 6 is 定胜糕 with its sold-out mark visible.
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.list_shopFinish_item).getVisibility());
        Shop.click(soldOut);
        MerchantGoodsDetailActivity detail = Shop.next(kinds);
        // Opening the sold-out goods shows the stock toast at once; resetting afterwards makes the
        // next check see only the toast from the buy click.
        Shop.waitForToast("库存数量不足");
        ShadowToast.reset();
        Shop.click(detail, R.id.bt_buy_now);
        assertEquals("库存数量不足", ShadowToast.getTextOfLatestToast());
        Shop.settle();
        // No answer to order/chackOrder means the buy click never reached the server.
        assertEquals(0, server.answered("order/chackOrder"));

        // Price choice 2 leaves only the goods priced in points, and the price filter's label
        // changes to 积分.
        pick(kinds, R.id.rl_price, 2);
        Shop.waitFor(() -> rows(rv) == 1);
        assertEquals("积分兑换饮品", text(row(rv, 1), R.id.tv_name));
        assertEquals("积分", text(kinds.getWindow().getDecorView(), R.id.tv_price));
        // Choice 0 brings all ten rows back.
        pick(kinds, R.id.rl_price, 0);
        Shop.waitFor(() -> rows(rv) == 10);
        pick(kinds, R.id.rl_sale_num, 1);
        // Sales choice 1 reorders the rows so the points drink comes first.
        Shop.waitFor(() -> rows(rv) == 10 && "积分兑换饮品".equals(text(row(rv, 1), R.id.tv_name)));
        // Category choice 1 switches the screen to 休闲娱乐, which has two goods.
        pick(kinds, R.id.rl_cat, 1);
        Shop.waitFor(() -> rows(rv) == 2);
        assertEquals("休闲娱乐", text(kinds.getWindow().getDecorView(), R.id.tv_tile));

        // Its first row opens a detail screen carrying bestId 1013.
        Shop.click(row(rv, 1));
        assertEquals(1013, Shop.<Activity>next(kinds).getIntent().getIntExtra("bestId", 0));
    }

    /** Rows of an XRecyclerView's own adapter (its refresh header and footer aside). */
    public static int rows(RecyclerView rv) {
        int n = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // View types of 100000 and above are counted as the list's own rows and skipped; for
            // example, 12 adapter items of which two have such types give 10.
            n += rv.getAdapter().getItemViewType(i) < 100000 ? 1 : 0;
        }
        return n;
    }

    /** Opens a filter pop-up and picks its row. */
    static void pick(Activity kinds, int filter, int choice) {
        Shop.click(kinds, filter);
        View pop = popup(kinds);
        // Picking a row must close the pop-up, which the next line checks by its detachment from
        // the window.
        Shop.click(row((RecyclerView) pop.findViewById(R.id.rv_filter), choice));
        assertFalse(pop.isAttachedToWindow());
    }

    /** The window a screen showed last (a pop-up). */
    public static View popup(Activity activity) {
        // Robolectric's shadow window manager lists the views added to windows in order, so the
        // last one is the pop-up just shown; with none added, get(-1) throws.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }
}

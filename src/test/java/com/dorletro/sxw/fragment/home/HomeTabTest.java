/*
 * Drives the mall tab of MainActivity: a Home_Fragment whose ViewPager holds the feed at index 0
 * and one category page for each later tab, served by the ShopServer taken in setUp. The public
 * static helpers let a test pick a page and wait for its list to reach an item count (tab), lay a
 * list out and get a bound row (row, layout), page to the end (scrollToEnd) and read a row's text.
 * tap clicks a view and pops the intent the activity started. The tests cover the tab titles and
 * page classes, the feed's rows and paging, sorting and paging in a category tab, and what each
 * kind of scanned code opens, including ticket confirmation and a denied camera.
 */
package com.dorletro.sxw.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.homepage.CaptureActivity;
import com.dorletro.sxw.activity.homepage.EveryDayActivity;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.homepage.Hot_Recommend_Activity;
import com.dorletro.sxw.activity.homepage.ZheJiangXianJuActivity;
import com.dorletro.sxw.activity.mine.suppliercenter.ConfirmTicketSuccedActivity;
import com.dorletro.sxw.activity.scan.PayScanActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantBestGoodsDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.adapter.home.Home_PagerAdapter;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.mylhyl.acp.AcpActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The mall tab's category bar, its "综合" feed, the category tabs and the scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    /**
     * Scanned shop codes are this prefix plus a short code such as g1, b1, mg1, m1 or p1; a code
     * the app does not match is opened as a plain link.
     */
    private static final String SCAN = "http://qr.shop.example/sxwInterface/mobile/scan/code?code=";
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Shop.server();
        main = Shop.open(MainActivity.class);
    }

    public static Fragment home(MainActivity main) {
        // findFirst().get() throws NoSuchElementException when no Home_Fragment is attached, so
        // callers must have opened MainActivity on the mall tab first.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Home_Fragment).findFirst().get();
    }

    private Fragment home() {
        return home(main);
    }

    private ViewPager pager() {
        ViewPager pager = home().getView().findViewById(R.id.viewpager);
        // Waits until the pager has an adapter, so every caller can read its pages straight away.
        Shop.waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    /** The list of the mall tab's tab at this index (0 = the feed), once its first page is in. */
    public static RecyclerView tab(MainActivity main, int index, int rows) {
        ViewPager pager = home(main).getView().findViewById(R.id.viewpager);
        Shop.waitFor(() -> pager.getAdapter() != null);
        // Selecting the page and idling lets the chosen page create its view before its list is
        // looked up.
        pager.setCurrentItem(index);
        Shop.idle();
        Fragment f = ((Home_PagerAdapter) pager.getAdapter()).getItem(index);
        // The feed's list has the id re_like, while every category page uses merchant_bu_rv.
        RecyclerView rv = f.getView().findViewById(index == 0 ? R.id.re_like : R.id.merchant_bu_rv);
        try {
            // rows counts every adapter item, header rows included: tab(0, 9 + 10) means nine
            // fixed feed rows plus ten likes, tab(1, 1 + 10) one header plus ten goods.
            Shop.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        } catch (AssertionError e) {
            // Rethrows with the count actually shown and the latest toast text, so a failing wait
            // tells whether a page came short or an error was shown.
            throw new AssertionError("tab " + index + " shows " + rv.getAdapter().getItemCount() + " " + ShadowToast.getTextOfLatestToast());
        }
        return rv;
    }

    private RecyclerView tab(int index, int rows) {
        return tab(main, index, rows);
    }

    /** Lays the view out on the whole screen, as a frame does. */
    public static void layout(View v) {
        DisplayMetrics dm = v.getResources().getDisplayMetrics();
        // Measuring with EXACTLY at the screen's pixel size gives the view a real size; a
        // RecyclerView of zero size binds no rows at all.
        v.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, dm.widthPixels, dm.heightPixels);
    }

    /** Scrolls the list to its end, as a user does to see the next page, and waits for the rows. */
    public static void scrollToEnd(RecyclerView rv, int rows) {
        layout(rv);
        // 100000 px is far past the end of any list here, so one scroll reaches the last row and
        // lets the list ask for its next page.
        rv.scrollBy(0, 100000);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == rows);
    }

    /** A row of the list, bound. */
    public static View row(RecyclerView rv, int position) {
        // The first layout gives the list a size, scrollToPosition then moves to the row, and the
        // second layout binds it; without that second pass findViewHolderForAdapterPosition
        // returns null and itemView throws.
        layout(rv);
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the intent the app started. */
    private Intent tap(View v) {
        Shop.click(v);
        // getNextStartedActivity removes the intent it returns, so each tap reads only the start
        // it caused, or null if nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void theBarHasTheFeedAndATabPerMallCategory() {
        TabLayout tabs = home().getView().findViewById(R.id.tablayout);
        // 14 tabs: the feed plus 13 mall categories.
        Shop.waitFor(() -> tabs.getTabCount() == 14);
        List<String> titles = new ArrayList<>();
        List<Class<?>> screens = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
            screens.add(((Home_PagerAdapter) pager().getAdapter()).getItem(i).getClass());
        }
        assertEquals(Arrays.asList("综合", "特产", "户外运动", "美食", "玩具饰品", "自由行", "数码产品", "酒水饮料", "家用电器",
                "跨境商品", "个护化妆", "酒店", "健康", "居家生活"), titles);
        assertEquals(Arrays.asList(Homepage_Fragment.class, HomeSpecialtyFragment.class, HomeOutdoorFragment.class,
                HomeFoodFragment.class, HomeBaubleFragment.class, HomeFreedomFragment.class, HomeDigitalFragment.class,
                HomeDrinksFragment.class, HomeApplianceFragment.class, HomeCrossFragment.class, HomeCosmeticFragment.class,
                HomeHotelFragment.class, HomeHealthFragment.class, HomeAddFragment.class), screens);
    }

    @Test
    public void theFeedShowsItsPartsAndPagesTheLikes() {
        // Feed layout traced by the checks below: row 0 the banner, 1 the flavour list, 2 and 3
        // the hot header and list, 4 the everyday header, everyday goods at 5 and 7, and likes
        // from row 9 on.
        RecyclerView rv = tab(0, 9 + 10);
        assertEquals("有机大米5kg", text(row(rv, 5), R.id.everyday_goodsName));
        assertEquals("红枣500g", text(row(rv, 7), R.id.everyday_goodsName));
        assertEquals("有机大米5kg", text(row(rv, 9), R.id.like_name));
        scrollToEnd(rv, 9 + 20);
        // The third page adds only 2 likes, 22 in all, so the last like sits at 9 + 21.
        scrollToEnd(rv, 9 + 22);
        assertEquals("居家生活 is off sale", "蜂蜜", text(row(rv, 9 + 21), R.id.like_name));
        // Scrolling again at the end must neither append nor repeat rows; settle lets any late
        // reply arrive before the count is checked.
        scrollToEnd(rv, 9 + 22);
        Shop.settle();
        assertEquals(9 + 22, rv.getAdapter().getItemCount());
    }

    @Test
    public void theFeedOpensWhatItShows() {
        RecyclerView rv = tab(0, 9 + 10);
        ViewPager banner = row(rv, 0).findViewById(R.id.banner_sp);
        // Each tap is followed by its own check, since tap consumes the started intent.
        Intent goods = tap(banner.getChildAt(0));
        assertEquals(GoodsDetailActivity.class.getName(), screen(goods));
        assertEquals(1, goods.getIntExtra("goodId", 0));
        Intent campaign = tap(banner.getChildAt(1));
        assertEquals(ZheJiangXianJuActivity.class.getName(), screen(campaign));
        assertEquals("618精品主义", campaign.getStringExtra("name"));
        assertEquals(1, campaign.getIntExtra("addrassId", 0));
        // Moving the banner to pages 1 and 2 makes it build further pages, which the child count
        // then shows.
        banner.setCurrentItem(1);
        banner.setCurrentItem(2);
        assertEquals("its two pictures fill three live pages", 3, banner.getChildCount());
        assertEquals(GoodsDetailActivity.class.getName(), screen(tap(banner.getChildAt(1))));

        RecyclerView flavors = row(rv, 1).findViewById(R.id.re_arr);
        // Position 1 of the flavour list is expected to open the campaign screen with name 云南之选
        // and addrassId 2.
        Intent flavor = tap(flavors.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(ZheJiangXianJuActivity.class.getName(), screen(flavor));
        assertEquals("云南之选", flavor.getStringExtra("name"));
        assertEquals(2, flavor.getIntExtra("addrassId", 0));

        assertEquals(Hot_Recommend_Activity.class.getName(), screen(tap(row(rv, 2).findViewById(R.id.hot_recommend_all))));
        RecyclerView hot = row(rv, 3).findViewById(R.id.re_hot);
        assertEquals(2, tap(hot.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recommend_image)).getIntExtra("goodId", 0));
        assertEquals(EveryDayActivity.class.getName(), screen(tap(row(rv, 4).findViewById(R.id.everyday_all))));
        assertEquals(3, tap(row(rv, 7).findViewById(R.id.everyday_goodsImage)).getIntExtra("goodId", 0));
        assertEquals(4, tap(row(rv, 12).findViewById(R.id.like_image)).getIntExtra("goodId", 0));
    }

    /** The name of the goods the tab shows first, once its goods are in. */
    private static String first(RecyclerView rv) {
        // Returns null while only the header row is left, so waits on this value keep going while
        // a sort reply is pending.
        return rv.getAdapter().getItemCount() > 1 ? text(row(rv, 1), R.id.mbeaulty_goodsNames) : null;
    }

    /** Taps a sort button of the tab's header and waits for this goods to come first. */
    private static void sortBy(RecyclerView rv, int id, String first) {
        // Settling first lets earlier replies land, so the first row read afterwards comes from
        // this tap's reply.
        Shop.settle();
        Shop.click(row(rv, 0).findViewById(id));
        Shop.waitFor(() -> first.equals(first(rv)));
    }

    @Test
    public void aCategoryTabSortsPagesAndOpensItsGoods() {
        RecyclerView rv = tab(1, 1 + 10);
        assertEquals("有机大米5kg", first(rv));
        scrollToEnd(rv, 1 + 11);

        sortBy(rv, R.id.sp_price_tex, "积分兑换米");
        assertEquals("红枣500g", text(row(rv, 2), R.id.mbeaulty_goodsNames));
        // A second tap on the price button must bring a different goods first, 金华火腿 instead of
        // 积分兑换米.
        sortBy(rv, R.id.sp_price_tex, "金华火腿");
        // After a sort the list holds one page again, and the next page must follow the same
        // order.
        scrollToEnd(rv, 1 + 11);
        assertEquals("the next page keeps the order", "积分兑换米", text(row(rv, 11), R.id.mbeaulty_goodsNames));

        sortBy(rv, R.id.sp_salesVolume_tex, "金华火腿");
        assertEquals("野生菌礼盒", text(row(rv, 2), R.id.mbeaulty_goodsNames));
        sortBy(rv, R.id.sp_salesVolume_tex, "红枣500g");
        sortBy(rv, R.id.sp_default_layout, "有机大米5kg");

        // Row 3 of the default order is expected to be goods 3.
        Intent detail = tap(row(rv, 3).findViewById(R.id.beaulty_images));
        assertEquals(GoodsDetailActivity.class.getName(), screen(detail));
        assertEquals(3, detail.getIntExtra("goodId", 0));

        // a sort tap empties the list on screen too: a scroll before its reply finds no row that is gone
        row(rv, 0).findViewById(R.id.sp_price_tex).performClick();
        rv.scrollBy(0, 100000);
        Shop.waitFor(() -> "积分兑换米".equals(first(rv)));
    }

    @Test
    public void everyCategoryTabListsItsOwnGoods() {
        // Entry 0 is null because tab 0 is the feed; the loop starts at 1 and covers tabs 1 to 12.
        String[] first = {null, "有机大米5kg", "登山杖", "牛肉干", "拼图玩具", "大理三日游", "蓝牙耳机", "米酒", "电饭煲",
                "进口奶粉", "面膜", "酒店住宿券", "蜂蜜"};
        for (int i = 1; i < first.length; i++) {
            // Tab 1 fills a whole page of ten goods plus its header; every other tab holds one
            // goods plus its header.
            RecyclerView rv = tab(i, i == 1 ? 11 : 2);
            assertEquals("tab " + i, first[i], text(row(rv, 1), R.id.mbeaulty_goodsNames));
        }
        // Tab 13 lists only its header row; settle then makes sure no late reply adds a goods.
        RecyclerView empty = tab(13, 1);
        Shop.settle();
        assertEquals("its only goods is off sale", 1, empty.getAdapter().getItemCount());
    }

    /** Scans this text from the title bar, the camera granted: the scanner hands it back to the mall tab. */
    private void scanned(String text) {
        // The camera permission is granted so the tap goes straight to the scanner rather than the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The text is handed to CaptureActivity.setNextResult before that screen is built below,
        // so it becomes the scanner's result.
        CaptureActivity.setNextResult(text);
        Shop.click(home().getView().findViewById(R.id.title_two_image));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), screen(request.intent));
        // Clears the queued starts so later reads see only the screen the scan result leads to.
        shadowOf(main).clearNextStartedActivities();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        // Feeds the scanner's result code and intent back to MainActivity as the reply to its
        // request.
        shadowOf(main).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** Scans this text and returns the screen the app opened for it. */
    private Intent scan(String text) {
        scanned(text);
        // The screen a scan opens may start only after a server reply, so this waits for a started
        // intent before popping it.
        Shop.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aScannedShopCodeOpensItsGoodsOrPayment() {
        // Calling pager() first makes sure the mall tab's title bar is on screen before the scan
        // icon is clicked.
        pager();
        Intent goods = scan(SCAN + "g1");
        assertEquals(GoodsDetailActivity.class.getName(), screen(goods));
        assertEquals(1, goods.getIntExtra("goodId", 0));
        Intent best = scan(SCAN + "b1");
        assertEquals(MerchantBestGoodsDetailActivity.class.getName(), screen(best));
        // b1 and mg1 both lead to bestId 1001 in the server's data, on two different detail
        // screens.
        assertEquals(1001, best.getIntExtra("bestId", 0));
        Intent mg = scan(SCAN + "mg1");
        assertEquals(MerchantGoodsDetailActivity.class.getName(), screen(mg));
        assertEquals(1001, mg.getIntExtra("bestId", 0));

        Intent merchant = scan(SCAN + "m1");
        assertEquals(PayScanActivity.class.getName(), screen(merchant));
        assertEquals("李记餐厅", merchant.getStringExtra("supplyName"));
        assertEquals(2, merchant.getIntExtra("userId", 0));
        // A merchant code passes the merchant's name, user ID and ids; the supplier code below is
        // checked for name and user ID.
        assertEquals(1, merchant.getIntExtra("ids", 0));
        Intent supplier = scan(SCAN + "p1");
        assertEquals(PayScanActivity.class.getName(), screen(supplier));
        assertEquals("绿源供应商", supplier.getStringExtra("supplyName"));
        assertEquals(3, supplier.getIntExtra("userId", 0));

        Intent unknown = scan(SCAN + "x9");
        // An unmatched code is opened as ACTION_VIEW with the whole scanned string as its data.
        assertEquals(Intent.ACTION_VIEW, unknown.getAction());
        assertEquals(SCAN + "x9", unknown.getDataString());
    }

    @Test
    public void aScannedTicketIsConfirmedOnceAndForASupplierOnly() {
        pager();
        scanned("dorletro.com.ticket:20000022");
        // Without a supplier ID the ticket is refused with a toast and no confirmation request
        // reaches the server.
        assertEquals("供应商身份获取失败，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.answered("supplier/pickOrderTicketCfm2"));

        MyApplication app = (MyApplication) main.getApplication();
        app.supplierId = "1";
        // supplierId is set on the application object, so finally puts it back to null even when
        // an assertion fails.
        try {
            assertEquals(ConfirmTicketSuccedActivity.class.getName(), screen(scan("dorletro.com.ticket:20000022")));
            // Confirmation is expected to move the stored order with id 22 to orderStatus 2.
            assertEquals(2, server.store.find("orders", "id", 22).get("orderStatus").getAsInt());
            // A second scan of the same ticket reaches the server again, counted as its second
            // request, but must start no screen.
            scanned("dorletro.com.ticket:20000022");
            Shop.waitFor(() -> server.answered("supplier/pickOrderTicketCfm2") == 2);
            Shop.settle();
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            app.supplierId = null;
        }
    }

    @Test
    public void withoutTheCameraTheScanAsksForItAndStopsWhenDenied() {
        pager();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Shop.click(home().getView().findViewById(R.id.title_two_image));
        // With the camera denied, the click starts the permission screen instead of the scanner.
        AcpActivity ask = Shop.next(main);
        // Delivers a denial for request code 1, as the system would after the user refuses.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[android.permission.CAMERA]权限拒绝", ShadowToast.getTextOfLatestToast());
        // Drains every queued start; String.valueOf keeps an intent with no component from
        // throwing while checking that none opened the scanner.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(CaptureActivity.class.getName(), String.valueOf(i.getComponent()));
        }
    }
}

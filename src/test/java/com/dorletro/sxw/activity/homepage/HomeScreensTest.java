/*
 * Opens the screens reached from MainActivity's home feed and checks their lists against the
 * server's seed goods. setUp opens the main screen and takes the feed list from HomeTabTest.tab,
 * and rows and texts are read through HomeTabTest.row and text. open() taps a view and opens the
 * screen that tap started, list() waits for an exact row count, and detailOf() reads the goods id
 * a tap sends to the detail screen.
 */
package com.dorletro.sxw.activity.homepage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.base.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

import static com.dorletro.sxw.fragment.home.HomeTabTest.home;
import static com.dorletro.sxw.fragment.home.HomeTabTest.row;
import static com.dorletro.sxw.fragment.home.HomeTabTest.scrollToEnd;
import static com.dorletro.sxw.fragment.home.HomeTabTest.tab;
import static com.dorletro.sxw.fragment.home.HomeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The feed's "more" screens, a goods' certification pictures and the keyword search. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;
    private MainActivity main;
    private RecyclerView feed;

    @Before
    public void setUp() {
        server = Shop.server();
        main = Shop.open(MainActivity.class);
        feed = tab(main, 0, 9 + 10);
    }

    private <T extends Activity> T open(View v) {
        // Returns whatever screen the tap started through Shop.next; the caller's variable type
        // fixes T, so a wrong type fails with a ClassCastException at the assignment.
        Shop.click(v);
        return Shop.next(main);
    }

    private static RecyclerView list(Activity a, int id, int rows) {
        // The wait needs the exact count, so too many rows time out just as too few do; the
        // adapter must already be set when the wait begins.
        RecyclerView rv = a.findViewById(id);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** Taps the view and returns the goods id of the detail screen it opened. */
    private static int detailOf(Activity from, View v) {
        // getNextStartedActivity takes the intent off the queue, so two calls in a row read two
        // taps; a missing goodId extra reads as 0.
        Shop.click(v);
        return org.robolectric.Shadows.shadowOf(from).getNextStartedActivity().getIntExtra("goodId", 0);
    }

    @Test
    public void everyDayShowsTheNewGoods() {
        EveryDayActivity day = open(row(feed, 4).findViewById(R.id.everyday_all));
        assertEquals("每日上新", ((TextView) day.findViewById(R.id.tv_tile)).getText().toString());
        // Of the 3 + 5 rows, row 1 holds a nested list of three new goods, and recommended goods
        // begin at row 3, which is goods 4.
        RecyclerView rv = list(day, R.id.everyday_recommend_re, 3 + 5);
        RecyclerView top = row(rv, 1).findViewById(R.id.everyday_new_rv);
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals("有机大米5kg", text(row(top, 0), R.id.everyday_new_name));
        assertEquals("云南小粒咖啡", text(row(rv, 3), R.id.recommend_new_name));
        assertEquals(4, detailOf(day, row(rv, 3).findViewById(R.id.recommend_new_image)));
        assertEquals(2, detailOf(day, row(top, 1).findViewById(R.id.everyday_new_image)));
    }

    /** The hot list is the home tab's https screen. Its first frame (the banner alone) already asks for page 2. */
    @Test
    public void hotRecommendationsPage() {
        Hot_Recommend_Activity hot = open(row(feed, 2).findViewById(R.id.hot_recommend_all));
        RecyclerView rv = hot.findViewById(R.id.hot_recommend_re);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        // The second scroll to the end must add nothing: after settling, the banner plus eleven
        // goods remain, with nothing appended past the eleventh.
        scrollToEnd(rv, 1 + 11);
        scrollToEnd(rv, 1 + 11);
        Shop.settle();
        assertEquals(1 + 11, rv.getAdapter().getItemCount());
        assertEquals("有机大米5kg", text(row(rv, 1), R.id.recommend_goodsName));
        assertEquals("积分兑换米", text(row(rv, 11), R.id.recommend_goodsName));
        assertEquals(11, detailOf(hot, row(rv, 11).findViewById(R.id.recommend_image)));
    }

    private static void sortBy(RecyclerView rv, int id, String first, String second) {
        // Settling first keeps a reply from the previous load from being taken for the new sort.
        Shop.settle();
        Shop.click(row(rv, 0).findViewById(id));
        // Waits for six rows, the header plus five goods, and the expected first name, then checks
        // the second name once it is there.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1 + 5 && first.equals(text(row(rv, 1), R.id.xianju_name_1)));
        assertEquals(second, text(row(rv, 2), R.id.xianju_name_1));
    }

    @Test
    public void aRegionalSelectionSortsItsGoods() {
        RecyclerView flavors = row(feed, 1).findViewById(R.id.re_arr);
        ZheJiangXianJuActivity zj = open(row(flavors, 0));
        assertEquals("浙江之选", ((TextView) zj.findViewById(R.id.tv_tile)).getText().toString());
        RecyclerView rv = list(zj, R.id.zj_rv, 1 + 5);
        assertEquals("有机大米5kg", text(row(rv, 1), R.id.xianju_name_1));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.xianju_image_jb).getVisibility());

        // Tapping the same header twice gives a different first row each time; price, then
        // default, brings back the starting order.
        sortBy(rv, R.id.sp_price_tex, "有机大米5kg", "山茶油1L");
        sortBy(rv, R.id.sp_price_tex, "金华火腿", "龙井茶250g");
        sortBy(rv, R.id.sp_salesVolume_tex, "金华火腿", "安吉白茶");
        sortBy(rv, R.id.sp_salesVolume_tex, "有机大米5kg", "山茶油1L");
        sortBy(rv, R.id.sp_price_tex, "有机大米5kg", "山茶油1L");
        sortBy(rv, R.id.sp_default_layout, "有机大米5kg", "山茶油1L");
        // In the default order, row 3 opens goods 7.
        assertEquals(7, detailOf(zj, row(rv, 3).findViewById(R.id.xianju_image_1)));

        ZheJiangXianJuActivity sale = open(row(flavors, 2));
        // Row 1 of the third selection shows xianju_image_jb, which row 1 of the first selection
        // hides.
        RecyclerView deals = list(sale, R.id.zj_rv, 1 + 2);
        assertEquals("鲜花饼", text(row(deals, 1), R.id.xianju_name_1));
        assertEquals(View.VISIBLE, row(deals, 1).findViewById(R.id.xianju_image_jb).getVisibility());
    }

    @Test
    public void aGoodsDetailShowsItsCertificationPictures() {
        GoodsDetailActivity detail = open(row(feed, 9).findViewById(R.id.like_image));
        // The certification image appears only after the detail loads, so it is awaited before the
        // tap; its screen then lists two pictures.
        Shop.waitFor(() -> detail.findViewById(R.id.log_iamge).getVisibility() == View.VISIBLE);
        GoodLogoActivity logo = open(detail.findViewById(R.id.log_iamge));
        assertEquals("有机认证", ((TextView) logo.findViewById(R.id.tv_tile)).getText().toString());
        list(logo, R.id.logo_rv, 2);
    }

    private SearchKindActivity search(String keyword) {
        // The search icon is in the home fragment's title, and the result screen is started by the
        // search button.
        SearchActivity search = open(home(main).getView().findViewById(R.id.title_seek_image));
        Shop.type(search, R.id.et_search, keyword);
        Shop.click(search, R.id.tv_search);
        return Shop.next(search);
    }

    @Test
    public void aKeywordSearchListsTheMatchingGoods() {
        SearchKindActivity found = search("茶");
        RecyclerView rv = list(found, R.id.recycler_view_search, 4);
        assertEquals("山茶油1L", text(row(rv, 0), R.id.tv_name));
        assertEquals("龙井茶250g", text(row(rv, 2), R.id.tv_name));
        assertEquals(5, detailOf(found, row(rv, 1)));
    }

    @Test
    public void anEmptyKeywordSendsNothingAndNoMatchShowsNothing() {
        // A blank keyword still starts the result screen but sends no request and lists nothing;
        // the later wait for exactly one answer confirms this, since only the second search is
        // counted.
        SearchKindActivity empty = search(" ");
        Shop.settle();
        assertEquals(0, server.answered("search/searchGoodLists"));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycler_view_search)).getAdapter().getItemCount());

        SearchKindActivity none = search("手机");
        Shop.waitFor(() -> server.answered("search/searchGoodLists") == 1);
        Shop.settle();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_view_search)).getAdapter().getItemCount());
        // A search with no matches shows an empty list and no toast.
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

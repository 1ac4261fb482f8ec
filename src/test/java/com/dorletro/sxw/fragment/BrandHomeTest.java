package com.dorletro.sxw.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorletro.sxw.R;
import com.dorletro.sxw.Shop;
import com.dorletro.sxw.activity.BrandResetActivity;
import com.dorletro.sxw.activity.homepage.BrandActivity;
import com.dorletro.sxw.activity.homepage.CreditCardActivity;
import com.dorletro.sxw.activity.homepage.CreditCardApplyActivity;
import com.dorletro.sxw.activity.homepage.FinanceActivity;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.homepage.GoodsKindAcivity;
import com.dorletro.sxw.activity.homepage.SearchActivity;
import com.dorletro.sxw.base.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.ShopServer;

import static com.dorletro.sxw.fragment.home.HomeTabTest.layout;
import static com.dorletro.sxw.fragment.home.HomeTabTest.row;
import static com.dorletro.sxw.fragment.home.HomeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older brand home page, which nothing in the app opens; here it is put in the main
 * screen by hand, and the screens only it opens are reached through it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandHomeTest {
    @Rule
    public final ExternalResource quiet = Shop.quietAfter();

    private ShopServer server;
    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() {
        server = Shop.server();
        main = Shop.open(MainActivity.class);
        // Nothing in the app adds this fragment, so it is committed into the main screen's
        // container by hand.
        HomePageFragment home = new HomePageFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fr_container, home).commitNow();
        rv = home.getView().findViewById(R.id.rv_brands_list);
        // the list's own top row, then banner, kinds, brand hall entry, a divider and the 2 brands, then "loading"
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1 + 4 + 2 + 1);
    }

    /**
     * The cast to T is unchecked. A wrong type fails where the caller assigns the result.
     */
    private <T extends Activity> T open(Activity from, View v) {
        Shop.click(v);
        return Shop.next(from);
    }

    /**
     * Only clicks that start their screen from main can be read this way.
     */
    private Intent tap(View v) {
        Shop.click(v);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String title(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theBrandHomeOpensItsKindsBrandsAndBanner() {
        // Row order per the setUp count: 0 top row, 1 banner, 2 kinds, 3 brand hall entry, 4
        // divider, 5 and 6 the brands.
        RecyclerView kinds = row(rv, 2).findViewById(R.id.rv_goods_kinds);
        assertEquals(10, kinds.getAdapter().getItemCount());
        Intent kind = tap(row(kinds, 0));
        assertEquals(GoodsKindAcivity.class.getName(), kind.getComponent().getClassName());
        assertEquals(1, kind.getIntExtra("goodCatId", 0));
        assertEquals("特产", kind.getStringExtra("catName"));
        // The kind screen receives all 14 kinds, though the grid shows 10.
        assertEquals(14, kind.getParcelableArrayListExtra("goodKinds").size());
        assertEquals("金融借贷", text(row(kinds, 9), R.id.tv_goods_kinds));
        // The tenth kind opens the finance screen instead of a kind list.
        assertEquals(FinanceActivity.class.getName(), tap(row(kinds, 9)).getComponent().getClassName());

        Intent brand = tap(row(rv, 5));
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(1, brand.getIntExtra("brandId", 0));
        assertEquals("绿源", brand.getStringExtra("brandName"));
        assertEquals(2, tap(row(rv, 6)).getIntExtra("brandId", 0));
        assertEquals(BrandResetActivity.class.getName(), tap(row(rv, 3).findViewById(R.id.iv_brando)).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), tap(main.findViewById(R.id.tv_search)).getComponent().getClassName());

        ViewGroup banner = row(rv, 1).findViewById(R.id.banner);
        ViewPager pages = null;
        // This takes the banner's first ViewPager child. The banner's other children are
        // indicators and such.
        for (int i = 0; pages == null; i++) {
            pages = banner.getChildAt(i) instanceof ViewPager ? (ViewPager) banner.getChildAt(i) : null;
        }
        // The pager creates its page views only when laid out, so child 0 exists only after this.
        layout(pages);
        Intent goods = tap(pages.getChildAt(0));
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(2, goods.getIntExtra("goodId", 0));
    }

    /**
     * The list holds a top row, the goods, and a footer only when a page is full. For example, 7
     * goods make 8 rows and 10 goods make 12.
     */
    private static void filter(GoodsKindAcivity kinds, int bar, int choice, int rows) {
        RecyclerView list = kinds.findViewById(R.id.rv_goods_kinds);
        Shop.click(kinds, bar);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = pop.getContentView().findViewById(R.id.rv_filter);
        Shop.click(row(choices, choice));
        // the screen empties its list before it asks, so wait for its own adapter to hold the answer
        RecyclerView.Adapter<?> goods = ReflectionHelpers.getField(kinds, "adapter");
        Shop.waitFor(() -> goods.getItemCount() == rows && list.getAdapter().getItemCount() == 1 + rows + (rows < 8 ? 0 : 1));
    }

    @Test
    public void aKindListsItsGoodsFiltersAndLoadsMore() {
        GoodsKindAcivity kinds = open(main, row(row(rv, 2).findViewById(R.id.rv_goods_kinds), 0));
        assertEquals("特产", title(kinds, R.id.tv_tile));
        RecyclerView list = kinds.findViewById(R.id.rv_goods_kinds);
        // The first page is 10 goods plus the top row and the footer.
        Shop.waitFor(() -> list.getAdapter().getItemCount() == 1 + 10 + 1);
        assertEquals("红枣500g", text(row(list, 1), R.id.tv_name));

        // Position 11 is the footer; reaching it and going idle loads the second page.
        list.scrollToPosition(11);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Shop.waitFor(() -> list.getAdapter().getItemCount() == 1 + 11 + 1);
        assertEquals("金华火腿", text(row(list, 11), R.id.tv_name));

        // Price choice 2 leaves one goods and switches the price header to points.
        filter(kinds, R.id.rl_price, 2, 1);
        assertEquals("积分兑换米", text(row(list, 1), R.id.tv_name));
        assertEquals("积分", title(kinds, R.id.tv_price));
        filter(kinds, R.id.rl_price, 1, 7);
        filter(kinds, R.id.rl_sale_num, 1, 7);
        assertEquals("金华火腿", text(row(list, 1), R.id.tv_name));
        // A category choice replaces the kind, so the title changes too.
        filter(kinds, R.id.rl_cat, 1, 1);
        assertEquals("登山杖", text(row(list, 1), R.id.tv_name));
        assertEquals("户外运动", title(kinds, R.id.tv_tile));

        Intent detail = open(kinds, row(list, 1)).getIntent();
        assertEquals(12, detail.getIntExtra("goodId", 0));
    }

    @Test
    public void aBrandShowsItsGoodsAndItsStory() {
        BrandActivity brand = open(main, row(rv, 5));
        assertEquals("绿源", title(brand, R.id.tv_tile));
        RecyclerView goods = brand.findViewById(R.id.rv_goods_kinds);
        // The bonus line depends on each goods: a fixed bonus, a maximum, or points exchange.
        Shop.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 8);
        assertEquals("一次性赠送10积分", text(row(goods, 0), R.id.vt_bonus));
        assertEquals("最高赠送44积分", text(row(goods, 1), R.id.vt_bonus));
        assertEquals("支持上下网积分兑换", text(row(goods, 5), R.id.vt_bonus));

        Shop.click(brand, R.id.rb_right);
        // The story view exists only after the tab switches, so the wait checks for it before
        // reading its text.
        Shop.waitFor(() -> brand.findViewById(R.id.tv_story) != null && title(brand, R.id.tv_story).length() > 0);
        assertEquals("绿源扎根云南高原，只做有机好物。", title(brand, R.id.tv_story));
    }

    @Test
    public void theBrandHallListsTheGoodsOfItsBrands() {
        BrandResetActivity hall = open(main, row(rv, 3).findViewById(R.id.iv_brando));
        RecyclerView goods = hall.findViewById(R.id.mrec_rv);
        Shop.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 8);
        assertEquals("有机大米5kg", text(row(goods, 0), R.id.goods_nameo));
    }

    @Test
    public void theFinanceEntryShowsTheCardApplicationPage() {
        RecyclerView kinds = row(rv, 2).findViewById(R.id.rv_goods_kinds);
        FinanceActivity finance = open(main, row(kinds, 9));
        assertEquals("金融借贷", title(finance, R.id.tv_title));
        CreditCardActivity cards = open(finance, finance.findViewById(R.id.ll_credit_card));
        assertEquals("兴业桃花金卡", title(cards, R.id.tv_hot_card_1_name));
        CreditCardApplyActivity apply = open(cards, cards.findViewById(R.id.ll_hot_card_2));
        WebView page = apply.findViewById(R.id.wv_apply);
        // The application page is loaded by URL, and the WebView shadow only records it.
        assertEquals("https://c.pingan.com/apply/mobile/apply/index.html?scc=230000603&ccp=3a1a2a4a8a9&showt=1&xl=01a02a03a04a05",
                shadowOf(page).getLastLoadedUrl());
    }
}

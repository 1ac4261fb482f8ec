/*
 * Shows the home screen as one vertically scrolling list. The list holds an ad banner, a grid of
 * up to ten goods categories, a promo image, a static section and then one row per brand, all
 * filled from a paged POST to the brands endpoint. downloadHompageInfo writes the shared fields
 * goodKinds, adbanner and brands, and the adapters read those fields on every bind, so each
 * network result is followed by notifyDataSetChanged. Scrolling drives dynamicChangeAphla, which
 * fades in the status bar, title bar and search box. A scan opens a QR scanner whose result either
 * confirms a pickup ticket or is resolved by scanPayQrcode into a goods, merchant or pay screen,
 * with the browser as fallback.
 */
package com.dorletro.sxw.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.BrandResetActivity;
import com.dorletro.sxw.activity.homepage.BrandActivity;
import com.dorletro.sxw.activity.homepage.CaptureActivity;
import com.dorletro.sxw.activity.homepage.FinanceActivity;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.homepage.GoodsKindAcivity;
import com.dorletro.sxw.activity.homepage.SearchActivity;
import com.dorletro.sxw.activity.mine.suppliercenter.ConfirmTicketSuccedActivity;
import com.dorletro.sxw.activity.scan.PayScanActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantBestGoodsDetailActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.ScanPayXBean;
import com.dorletro.sxw.bean.response.brand.BrandsResp;
import com.dorletro.sxw.bean.response.brand.BrandsRespData;
import com.dorletro.sxw.bean.response.brand.BrandsRespDataAdbanner;
import com.dorletro.sxw.bean.response.brand.BrandsRespDataBrandList;
import com.dorletro.sxw.bean.response.brand.BrandsRespDataGoodKinds;
import com.dorletro.sxw.bean.response.scan.ScanBean;
import com.dorletro.sxw.bean.response.scan.ScanPayBean;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicket;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicketData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ACache;
import com.dorletro.sxw.utils.SizeUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import it.sephiroth.android.library.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageFragment extends Fragment {

    /**
     * Request code for the scanner activity; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE = 250;
    /**
     * Row kinds for HomePageAdapter: types 1 to 4 map to list positions 0 to 3, and type 5 covers
     * every brand row from position 4 on.
     */
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_5 = 5;
    /**
     * Holds the whole home list: the four fixed sections followed by the brand rows.
     */
    @BindView(R.id.rv_brands_list)
    XRecyclerView rvBrandsList;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_title_bar)
    RelativeLayout title_layout;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.homepage_alpha)
    LinearLayout homepageAlphaBackground;
    @BindView(R.id.iv_icon_search)
    ImageView ivIconSearch;
    /**
     * Kept as a field because dynamicChangeAphla asks it for the first visible item and for that
     * item's view.
     */
    private LinearLayoutManager layout;
    /**
     * Disk cache that holds the last successful first-page response under the key
     * HomePageFragment; the error listener of downloadHompageInfo reads it back when offline.
     */
    private ACache aCache;
    private Gson gson;
    private HomePageAdapter homePageAdapter;
    /**
     * Ad entries from the latest good response; null until then, and the banner section skips
     * setup while it is null or empty.
     */
    private BrandsRespDataAdbanner[] adbanner = null;
    /**
     * Category entries from the latest good response, read directly by GoodsKindsAdapter on every
     * bind.
     */
    private BrandsRespDataGoodKinds[] goodKinds = null;
    /**
     * Brands accumulated across pages: each successful page appends and a refresh resets it, so
     * brand element k is shown at list position k + 4.
     */
    private List<BrandsRespDataBrandList> brands = new ArrayList<>();
    private BrandAdapter brandsAdapter;
    /**
     * Full banner image URLs, built once from adbanner; once non-null the banner is never rebuilt,
     * so later refreshes do not change its images.
     */
    private String[] imgs;
    /**
     * Category icons indexed by grid position, not by category id, so position 0 always gets the
     * first icon whatever category the server sends first. Its twelve entries cover the at most
     * ten positions GoodsKindsAdapter shows.
     */
    private int[]  goodsKindsImgs = {R.drawable.icon_jujiashenghuo_shouye, R.drawable.icon_yundonghuwai_shouye, R.drawable.icon_meishitechan_shouye, R.drawable.icon_wanju_shouye, R.drawable.icon_jiafang_shouye, R.drawable.icon_shumachanpin_shouye, R.drawable.icon_jiushuiyinliao_shouye, R.drawable.icon_jiayongdianqi_shouye, R.drawable.icon_diannaobangong_shouye, R.drawable.icon_gehuhuazhuang_shouye, R.drawable.icon_jujiashenghuo_shouye, R.drawable.icon_yundonghuwai_shouye};

    private GoodsKindsAdapter goodsKindsAdapter = null;
    /**
     * Page of the last request, starting at 1; load more raises it before requesting and a failed
     * load more lowers it again.
     */
    private int page = 1;
    private int rows = 10;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Creates the cache, Gson and adapter before the first request, because the response callbacks
     * use all three, then wires both refresh paths and the scroll listener and requests page 1.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aCache = ACache.get(getActivity());
        gson = new Gson();
        homePageAdapter = new HomePageAdapter();
        layout = new LinearLayoutManager(getActivity());
        rvBrandsList.setLayoutManager(layout);
        rvBrandsList.setAdapter(homePageAdapter);
        // Replaced by the 100 set further down, since the later call decides the pull distance.
        swipeRefreshLayout.setDistanceToTriggerSync(150);
        // Pull-to-refresh is left to the surrounding SwipeRefreshLayout; this view keeps only its
        // load-more behaviour.
        rvBrandsList.setPullRefreshEnabled(false);
        rvBrandsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                // Clearing before page 1 is fetched again keeps old brands from being appended
                // twice.
                brands.clear();
                page = 1;
                downloadHompageInfo(page, rows);
            }

            @Override public void onLoadMore() {
                // Raised before the request; on a network failure the error listener of
                // downloadHompageInfo sets it back by one.
                page++;
                downloadHompageInfo(page, rows);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A new list is assigned instead of clearing the old one; the adapters read the
                // field on each call, so they see the new list at once.
                brands = new ArrayList<>();
                page = 1;
                downloadHompageInfo(page, rows);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);
        rvBrandsList.addOnScrollListener(onScrollListener);
        downloadHompageInfo(page, rows);
    }

    /**
     * Passes each scroll delta to dynamicChangeAphla with startY fixed at 0, so only the sign of
     * dy matters there: positive and negative both recolor, and zero changes nothing inside the
     * fade range.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            dynamicChangeAphla(0, dy);
        }

    };

    /**
     * Fades the bars and the search box according to how far the item at layout position 1 has
     * moved, and does nothing unless that item is the first visible one. The fade range backHeight
     * is that item's height minus the title bar and status bar heights.
     */
    private void dynamicChangeAphla(int startY, int endY) {
        if (layout.findFirstVisibleItemPosition() == 1) {
            int statusBarHeight = statusBar.getHeight();
            int titleHeight = title_layout.getLayoutParams().height;
            // Example: a 600 px item with a 150 px title bar and a 60 px status bar gives
            // backHeight 390, so full opacity comes once the item's top is 390 px above the window
            // top.
            int backHeight = layout.findViewByPosition(1).getHeight() - (titleHeight + statusBarHeight);
            int[] loc=new int[2];
            // Window coordinates, so currentY is the item's top relative to the window and turns
            // negative as the item scrolls past the top.
            layout.findViewByPosition(1).getLocationInWindow(loc);
            int currentY = loc[1];
            // At or below the window top the bars are fully transparent, the search box is 30%
            // white and the search icon is white.
            if (currentY >= 0) {                              //透明背景  该图片的高
                statusBar.setBackgroundColor(Color.argb(0, 0xe3, 0x54, 0x1b));          //状态栏渐变颜色
                title_layout.setBackgroundColor(Color.argb(0, 0xe3, 0x7c, 0x1b));     //标题栏渐变颜色
                // The search box background must be a GradientDrawable, here and in the branches
                // below, or the cast throws ClassCastException.
                GradientDrawable gradientDrawable = (GradientDrawable) tvSearch.getBackground();
                gradientDrawable.setColor(Color.argb((int) (255 * 0.3), 0xff, 0xff, 0xff));
                ivIconSearch.setImageResource(R.drawable.icon_search_white);
            }
            // Inside the fade range the alpha grows in proportion to the distance from the window
            // top.
            if (currentY < backHeight && currentY >= -backHeight) {
                // Exactly at the window top the transparent state set above is kept.
                if (currentY == 0) {
                    return;
                }

                ivIconSearch.setImageResource(R.drawable.icon_search_gray);
                // Example with backHeight 390 and currentY -195: 195 / 390 * 255 = 127.5, which is
                // cast to alpha 127.
                double changeValue = (Math.abs(currentY) / (double) backHeight) * 255;             //变换因子   255为RGB中
                if (endY > startY) { // 上滑
                    statusBar.setBackgroundColor(Color.argb((int) changeValue, 0xe3, 0x54, 0x1b));
                    title_layout.setBackgroundColor(Color.argb((int) changeValue, 0xe3, 0x54, 0x1b));
                    GradientDrawable gradientDrawable = (GradientDrawable) tvSearch.getBackground();
                    // Search box alpha is 76.5 + 70 * changeValue / 100, rising from 76 at
                    // changeValue 0 to 255 at changeValue 255; at 127.5 it gives 165.
                    gradientDrawable.setColor(Color.argb((int) (255 * 0.3 + 70 * (changeValue / 100)), 0xff, 0xff, 0xff));
                    // Each text channel is 0x99 + (1 - changeValue / 255) * 102: 255 (white) at
                    // changeValue 0, 204 at 127.5, and 153 (0x99 gray) at 255.
                    tvSearch.setTextColor(Color.argb(255, (int) (0x99 + (1 - (changeValue / 255)) * 102), (int) (0x99 + (1 - (changeValue / 255)) * 102), (int) (0x99 + (1 - (changeValue / 255)) * 102)));
                } else if (endY < startY) { // 下滑
                    // Same colors as the branch above; the direction only decides whether an
                    // update happens at all.
                    statusBar.setBackgroundColor(Color.argb((int) changeValue, 0xe3, 0x54, 0x1b));
                    title_layout.setBackgroundColor(Color.argb((int) changeValue, 0xe3, 0x54, 0x1b));
                    GradientDrawable gradientDrawable = (GradientDrawable) tvSearch.getBackground();
                    gradientDrawable.setColor(Color.argb((int) (255 * 0.3 + 70 * (changeValue / 100)), 0xff, 0xff, 0xff));
                    tvSearch.setTextColor(Color.argb(255, (int) (0x99 + (1 - (changeValue / 255)) * 102), (int) (0x99 + (1 - (changeValue / 255)) * 102), (int) (0x99 + (1 - (changeValue / 255)) * 102)));
                }
            }
            // Past the fade range everything is pinned to full opacity, so a fast fling that skips
            // over the range still ends in the solid state.
            if (currentY < -backHeight) {   //极限值
                statusBar.setBackgroundColor(Color.argb(255, 0xe3, 0x54, 0x1b));
                title_layout.setBackgroundColor(Color.argb(255, 0xe3, 0x54, 0x1b));
                GradientDrawable gradientDrawable = (GradientDrawable) tvSearch.getBackground();
                gradientDrawable.setColor(Color.argb(255, 0xff, 0xff, 0xff));
                tvSearch.setTextColor(Color.argb(255, 0x99, 0x99, 0x99));
                ivIconSearch.setImageResource(R.drawable.icon_search_gray);
            }
        }
    }

    /**
     * Looks up the status bar height id in the platform's internal dimen class through reflection
     * and resolves it to pixels for this context; any failure is logged and 0 is returned.
     */
    private int getStatusBarHeight(Context context) {
        int x = 0, statusBarHeight = 0;
        try {
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Posts page and rows as form fields with the session token header. On success it merges the
     * page into the shared fields and redraws. The parameters shadow the fields of the same name,
     * so the field is reached as HomePageFragment.this.page.
     */
    private void downloadHompageInfo(final int page, final int rows) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.mall.example/appInterface/mobile/brand/getBrands", new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 is success, 403 triggers a token refresh, and any other status
                    // shows the server's tips text.
                    if (status == 1) {
                        // Only page 1 is cached, because the offline fallback rebuilds the first
                        // screen only.
                        if (page == 1) {
                            aCache.put("HomePageFragment", response);
                        }

                        BrandsResp brandsResp = gson.fromJson(response, BrandsResp.class);
                        BrandsRespData data = brandsResp.getData();
                        // Categories and banners are replaced by every page while brands are
                        // appended; the banner images stay as first built, because imgs is already
                        // set.
                        goodKinds = data.getGoodKinds();
                        brands.addAll(data.getBrandList());
                        adbanner = data.getAdbanner();

                        // Every branch except 403 stops both spinners; on 403 they keep running
                        // until the retried request ends.
                        homePageAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        rvBrandsList.loadMoreComplete();
                    } else if (status == 403) {
                        ((MyApplication) (getActivity().getApplication())).updateToken(new OnTokenUpdatedListener() {
                            // Retries the same page and rows once the application reports a new
                            // token.
                            @Override public void postUpdateToken() {
                                downloadHompageInfo(page, rows);
                            }
                        });
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        rvBrandsList.loadMoreComplete();
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(getContext(), tips);
                    }
                } catch (JSONException e) {
                    // Malformed JSON leaves the data unchanged but still ends both spinners.
                    e.printStackTrace();
                    swipeRefreshLayout.setRefreshing(false);
                    rvBrandsList.loadMoreComplete();
                }
            }
        }, new Response.ErrorListener() {
            // After a network failure, a failed load more lowers page so the next load more asks
            // for the same page again. For page 1, the cached first page is shown instead, if one
            // exists.
            @Override public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                rvBrandsList.loadMoreComplete();
                ToastUtil.showToast(getActivity(), "网络状况不佳，请稍后再试");
                String homepage = aCache.getAsString("HomePageFragment");
                if (page > 1) {
                    // Example: load more raised the field to 3 and the request failed, so the
                    // field goes back to 2.
                    HomePageFragment.this.page = page - 1;
                } else if (!TextUtils.isEmpty(homepage)) {
                    // Rebuilds the fields from the cached response the same way a live page 1
                    // would, without writing to the cache.
                    BrandsResp brandsResp = gson.fromJson(homepage, BrandsResp.class);
                    BrandsRespData data = brandsResp.getData();
                    goodKinds = data.getGoodKinds();
                    brands.addAll(data.getBrandList());
                    brands = data.getBrandList();
                    adbanner = data.getAdbanner();
                    homePageAdapter.notifyDataSetChanged();
                    homePageAdapter.notifyDataSetChanged();
                }
            }
        }) {
            // Sent as form fields, for example page=2 and rows=10.
            @Override protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("page", page + "");
                map.put("rows", rows + "");
                return map;
            }

            // The token is read from the application when Volley asks for headers, not when the
            // request object is built.
            @Override public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) (getActivity().getApplication())).token;
                map.put("token", token);
                return map;
            }
        };
        // The class-name tag lets onDestroy cancel every request this fragment queued.
        request.setTag(HomePageFragment.class.getSimpleName());
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Drives the home list from position alone: four fixed sections at positions 0 to 3, then one
     * row per brand. Holder class numbers do not follow type numbers.
     */
    class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Position 0 is the banner, 1 the category grid, 2 the promo image, 3 the static section,
         * and 4 onward the brand rows.
         */
        @Override public int getItemViewType(int position) {
            int viewType = 0;
            switch (position) {
                case 0:
                    viewType = VIEW_TYPE_1;
                    break;
                case 1:
                    viewType = VIEW_TYPE_2;
                    break;
                case 2:
                    viewType = VIEW_TYPE_3;
                    break;
                case 3:
                    viewType = VIEW_TYPE_4;
                    break;
                default:
                    viewType = VIEW_TYPE_5;
                    break;
            }
            return viewType;

        }

        /**
         * Type 3 builds HomePageHolder5 and type 4 builds HomePageHolder3, so a layout change has
         * to be matched to the type, not to the holder number.
         */
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case VIEW_TYPE_1:

                    View view = View.inflate(getContext(), R.layout.homepage_item_1, null);
                    DisplayMetrics dm = getResources().getDisplayMetrics();

                    // Fixed 1080:576 aspect from the screen width: a 1080 px screen gives 576 px
                    // and a 720 px screen gives 384 px.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels * 576 / 1080);
                    view.setLayoutParams(lp);

                    holder = new HomePageHolder1(view);

                    break;
                case VIEW_TYPE_2:
                    holder = new HomePageHolder2(View.inflate(getContext(), R.layout.homepage_item_2, null));
                    break;
                case VIEW_TYPE_3:
                    holder = new HomePageHolder5(View.inflate(getContext(), R.layout.homepage_item_5, null));
                    break;
                case VIEW_TYPE_4:
                    holder = new HomePageHolder3(View.inflate(getContext(), R.layout.homepage_item_3, null));
                    break;
                case VIEW_TYPE_5:
                    holder = new HomePageHolder4(View.inflate(getContext(), R.layout.homepage_item_4, null));
                    break;
                default:
                    break;
            }
            return holder;
        }

        /**
         * Binds each section from the shared fields. Type 4 has no case, so that section shows its
         * layout exactly as inflated.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case VIEW_TYPE_1:
                    HomePageHolder1 holder1 = (HomePageHolder1) holder;
                    // The banner is set up only once. The first bind after adbanner has entries
                    // builds imgs and starts the banner, and every later bind skips this block
                    // because imgs is no longer null.
                    if (adbanner != null && adbanner.length != 0 && imgs == null) {
                        int length = adbanner.length;
                        imgs = new String[length];
                        for (int i = 0; i < length; i++) {
                            // Each URL joins the image host prefix with the entry's relative path.
                            imgs[i] = "http://img.mall.example//" + adbanner[i].getImgUrl();
                        }
                        ViewGroup.LayoutParams brandlp = holder1.banner.getLayoutParams();
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        int screenWidth = dm.widthPixels;
                        brandlp.width = screenWidth;
                        brandlp.height = brandlp.width * 576 / 1080;
                        holder1.banner.setLayoutParams(brandlp);
                        holder1.banner.setIndicatorGravity(6);
                        // The banner advances every 3000 ms.
                        holder1.banner.setDelayTime(3000);
                        holder1.banner.setBannerStyle(1);
                        holder1.banner.setImages(Arrays.asList(imgs)).setImageLoader(new ImageLoader() {
                            @Override public void displayImage(Context context, Object path, ImageView imageView) {
                                Picasso.with(context).load((String) path).fit().into(imageView);
                            }
                        }).start();
                        holder1.banner.setOnBannerClickListener(new OnBannerClickListener() {
                            // The clicked position is treated as 1-based, so entry position - 1 is
                            // read, and position 3 is ignored. A trimmed link opens goods detail
                            // only when it is non-empty and all digits: " 1024 " opens good 1024,
                            // while "12a" and links starting with http or www do nothing.
                            @Override public void OnBannerClick(int position) {
                                switch (position) {
                                    case 3:
                                        break;
                                    default:
                                        String linkUrl = adbanner[position - 1].getLinkUrl().trim();
                                        char[] charss = linkUrl.toCharArray();
                                        if (!linkUrl.startsWith("http") && !linkUrl.startsWith("www")) {
                                            boolean isGoodId = true;
                                            for (char aChar : charss) {
                                                if (!Character.isDigit(aChar)) {
                                                    isGoodId = false;
                                                }
                                            }
                                            // an all-digit link is a goods id
                                            if (isGoodId && charss.length > 0) {
                                                Intent intent1 = new Intent(getContext(), GoodsDetailActivity.class);
                                                // A digit string beyond the int range makes parseInt
                                                // throw NumberFormatException.
                                                intent1.putExtra("goodId", Integer.parseInt(linkUrl));
                                                startActivity(intent1);
                                            }
                                        }
                                        break;
                                }
                            }
                        });
                    }
                    break;
                case VIEW_TYPE_2:
                    HomePageHolder2 holder2 = (HomePageHolder2) holder;
                    // A new category adapter is made on every bind and stored in
                    // goodsKindsAdapter; it reads the current goodKinds.
                    goodsKindsAdapter = new GoodsKindsAdapter();
                    holder2.rvGoodsKinds.setAdapter(goodsKindsAdapter);
                    // Five columns; with at most ten categories this gives at most two rows.
                    holder2.rvGoodsKinds.setLayoutManager(new GridLayoutManager(getContext(), 5));
                    break;
                case VIEW_TYPE_3:
                    HomePageHolder5 holder5 = (HomePageHolder5) holder;
                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                    int screenWidtho = metrics.widthPixels;
                    ViewGroup.LayoutParams brandParams = holder5.ivBrand.getLayoutParams();
                    // Width is the screen width minus 20 dp and height keeps a 750:320 aspect; a
                    // 1080 px screen at density 3 gives 1020 by 435 px.
                    brandParams.width = screenWidtho - SizeUtils.dip2Px(getContext(), 20);
                    brandParams.height = brandParams.width * 320 / 750;
                    holder5.ivBrand.setLayoutParams(brandParams);
                    // The size is set on every bind, but the image and click handler appear only
                    // after some brand data has arrived.
                    if (brands != null && brands.size() != 0) {
                        Bitmap bitmap = Net.readBitMap(getContext(), R.mipmap.xian_juchu_ping);
                        holder5.ivBrand.setImageBitmap(bitmap);
                        holder5.ivBrand.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                Intent intent = new Intent(getContext(), BrandResetActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                case VIEW_TYPE_5:
                    HomePageHolder4 holder4 = (HomePageHolder4) holder;
                    if (brands != null && brands.size() != 0) {
                        // Brand rows start at list position 4, so position 6 shows brand element
                        // 2; getItemCount adds 4 to keep this mapping in range.
                        BrandsRespDataBrandList data = brands.get(position - 4);
                        final int brandId = data.getId();
                        final String brandLogo = data.getBrandLogo();
                        final String brandName = data.getBrandName();
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;

                        ViewGroup.LayoutParams layoutParams = holder4.ivBrand.getLayoutParams();
                        layoutParams.width = screenWidth - SizeUtils.dip2Px(getContext(), 20);                              //宽
                        layoutParams.height = layoutParams.width * 320 / 750;
                        holder4.ivBrand.setLayoutParams(layoutParams);

                        // Loads the brand logo from the image host, fitted to the size set above,
                        // with a placeholder while it loads.
                        Picasso.with(getContext()).load("http://img.mall.example//" + brandLogo).fit().placeholder(R.drawable.beijing).into(holder4.ivBrand);
                        // Id, logo and name are captured as finals, so a click carries the values
                        // of this bind.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                Intent intent = new Intent(getContext(), BrandActivity.class);
                                intent.putExtra("brandId", brandId);
                                intent.putExtra("brandLogo", brandLogo);
                                intent.putExtra("brandName", brandName);
                                startActivity(intent);
                            }
                        });
                    }
                    break;
            }
        }

        /**
         * Four fixed sections plus the brands; with no brands the four sections still show.
         */
        @Override public int getItemCount() {
            return brands.size() + 4;
        }
    }

    /**
     * Banner section holder.
     */
    class HomePageHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.banner) Banner banner;

        public HomePageHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Category grid holder; its inner list gets a fresh adapter on every bind.
     */
    class HomePageHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_goods_kinds) RecyclerView rvGoodsKinds;

        public HomePageHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static section holder with no bound views.
     */
    class HomePageHolder3 extends RecyclerView.ViewHolder {

        public HomePageHolder3(View itemView) {
            super(itemView);
        }
    }

    /**
     * Brand row holder.
     */
    class HomePageHolder4 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand) ImageView ivBrand;

        public HomePageHolder4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Promo image holder, bound to a different image id than the brand rows.
     */
    class HomePageHolder5 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brando) ImageView ivBrand;

        public HomePageHolder5(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The scan button asks for the camera permission and opens the scanner only once it is
     * granted, and the search box opens search. tv_more is bound as well but has no case, so
     * clicking it does nothing.
     */
    @OnClick({R.id.tv_search, R.id.fl_scan, R.id.tv_more}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_scan:
                Acp.getInstance(getContext()).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override public void onGranted() {
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        // The scanner result comes back through onActivityResult under
                        // REQUEST_CODE.
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override public void onDenied(List<String> permissions) {
                        // Shows the list of denied permissions followed by the denial text.
                        ToastUtil.showToast(getContext(), permissions.toString() + "权限拒绝");
                    }
                });
                break;
            case R.id.tv_search:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Acts only on a successful scanner result that has extras. result_type 1 carries the decoded
     * text in result_string, and 2 means decoding failed.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            // A ticket code is the prefix, a colon and the ticket, and only the
                            // second part is used: prefix:ABC123 gives ABC123, and prefix:A:B
                            // gives A.
                            if (result.startsWith("dorletro.com.ticket") && result.split(":").length > 1) {
                                String[] split = result.split(":");
                                String ticket = split[1];
                                String supId = ((MyApplication) (getActivity().getApplication())).supplierId;
                                // Confirming a ticket needs the supplier id held by the
                                // application; without it a re-login message is shown.
                                if (TextUtils.isEmpty(supId)) {
                                    ToastUtil.showToast(getContext(), "供应商身份获取失败，请重新登录");
                                } else {
                                    // Use type 2 is sent as given to the confirm endpoint.
                                    String useType = "2";
                                    requestConfirmTicket(supId, useType, ticket);
                                }
                            } else if (result.startsWith("http")) {
                                // Any other text starting with http is resolved against the server
                                // it points to.
                                scanPayQrcode(result);
                            } else {
                                // Any other text is shown as a toast.
                                ToastUtil.showToast(getActivity(), result);
                            }
                        } else if (bundle.getInt("result_type") == 2) {
                            ToastUtil.showToast(getActivity(), "解析二维码失败");
                        }
                    }
                }
            }
        }
    }

    /**
     * POSTs to the scanned URL and routes on the returned status. Status 1 opens a goods or
     * merchant page, 4 and 3 open the pay screen for an offline or online supplier, and 403 only
     * refreshes the token. Any other status or a network error opens the URL in the browser, and
     * malformed JSON does nothing.
     */
    private void scanPayQrcode(final String url) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        //解析信息
                        ScanBean scanBean = gson.fromJson(response, ScanBean.class);
                        ScanBean.DataBean dataBean = scanBean.getData();
                        // lineOroffline values s and m pick the two product families; any other
                        // value leads to no action.
                        if (dataBean.getLineOroffline().equals("s")) {
                            // For s, pay opens the best goods page with cId and particulars opens
                            // goods detail with goodId; a missing or different payOrP falls back
                            // to the browser.
                            if (dataBean.getPayOrP() != null) {
                                if (dataBean.getPayOrP().equals("pay")) {
                                    Intent intent = new Intent(getContext(), MerchantBestGoodsDetailActivity.class);
                                    intent.putExtra("bestId", dataBean.getCId());
                                    startActivity(intent);
                                } else if (dataBean.getPayOrP().equals("particulars")) {
                                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                                    intent.putExtra("goodId", dataBean.getGoodId());
                                    startActivity(intent);
                                } else {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            } else {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        } else if (dataBean.getLineOroffline().equals("m")) {
                            // For m, pay opens merchant goods with goodId, passed under the key
                            // bestId.
                            if (dataBean.getPayOrP() != null) {
                                if (dataBean.getPayOrP().equals("pay")) {
                                    Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                                    intent.putExtra("bestId", dataBean.getGoodId());
                                    startActivity(intent);
                                } else if (dataBean.getPayOrP().equals("particulars")) {
                                    // For particulars the zero id decides: goodId 0 opens the best
                                    // goods page with cId (this also covers both ids being 0), cId
                                    // 0 opens merchant goods with goodId, and two non-zero ids
                                    // fall back to the browser.
                                    int cid = dataBean.getCId();
                                    if (dataBean.getGoodId() == 0) {
                                        Intent intent = new Intent(getContext(), MerchantBestGoodsDetailActivity.class);
                                        intent.putExtra("bestId", dataBean.getCId());
                                        startActivity(intent);
                                    } else if (cid == 0) {
                                        Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                                        intent.putExtra("bestId", dataBean.getGoodId());
                                        startActivity(intent);
                                    } else {
                                        Uri uri = Uri.parse(url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                } else {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            } else {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        }
                    } else if (status == 4) {
                        String tips = jsonObject.optString("tips");
                        //解析扫码付的数据,线下供应商
                        List<ScanPayBean.DataBean> dataBeans = gson.fromJson(response, ScanPayBean.class).getData();
                        String supplyName = null;
                        int userId = 0;
                        int idsss = 0;
                        String image = null;
                        if (dataBeans != null) {
                            for (ScanPayBean.DataBean dataBean : dataBeans) {
                                supplyName = dataBean.getMerchantName();
                                idsss = dataBean.getId();
                                image = dataBean.getShopImg();
                                userId = dataBean.getUserId();
                            }
                        }
                        // A non-null list opens the pay screen even when empty, and then passes a
                        // null name and image and zero ids.
                        if (dataBeans != null) {
                            Intent intent = new Intent(getContext(), PayScanActivity.class);
                            intent.putExtra("supplyName", supplyName);
                            intent.putExtra("userId", userId);
                            intent.putExtra("ids", idsss);
                            intent.putExtra("image", image);
                            startActivity(intent);
                        } else {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    } else if (status == 3) {
                        String tips = jsonObject.optString("tips");
                        //解析扫码付的数据,线上供应商
                        ScanPayXBean scanXpay = gson.fromJson(response, ScanPayXBean.class);
                        ScanPayXBean.DataBean data = scanXpay.getData();
                        if (data != null) {
                            Intent intent = new Intent(getContext(), PayScanActivity.class);
                            intent.putExtra("supplyName", data.getSupplyName());
                            intent.putExtra("userId", data.getUserId());
                            intent.putExtra("ids", data.getId());
                            intent.putExtra("image", data.getBusLicImg());
                            startActivity(intent);
                        } else {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    } else if (status == 403) {
                        ((MyApplication) (getActivity().getApplication())).updateToken(new OnTokenUpdatedListener() {
                            // The callback is empty, so after a token refresh the scan is not
                            // retried and the user has to scan again.
                            @Override public void postUpdateToken() {
                            }
                        });
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {
                // A network failure falls back to opening the scanned URL in the browser.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }) {
            // The session token is added only when the scanned URL points at the API host, so it
            // is not sent to other servers.
            @Override public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                if (isApiHost(url)) {
                    String token = ((MyApplication) (getActivity().getApplication())).token;
                    map.put("token", token);
                }
                return map;
            }
        };
        request.setTag(HomePageFragment.class.getSimpleName());
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * True only for an http or https URL whose host equals the API host, ignoring case. An
     * upper-case spelling of that host passes, while an ftp URL to it or a longer host that merely
     * begins with its name fails.
     */
    private boolean isApiHost(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                && "api2.mall.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Confirms a pickup ticket for the supplier. Status 1 opens the success screen with the
     * returned data, and 403 makes it retry itself after a token refresh. Other statuses show the
     * server tips, while a network error or malformed JSON shows nothing.
     */
    private void requestConfirmTicket(final String supId, final String useType, final String ticketNum) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api2.mall.example/appInterface/mobile/supplier/pickOrderTicketCfm2", new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(getContext(), getActivity(), tips);
                        ConfirmTicket confirmTicket = new Gson().fromJson(response, ConfirmTicket.class);
                        ConfirmTicketData pickOrder = confirmTicket.getData();
                        Intent intent = new Intent(getContext(), ConfirmTicketSuccedActivity.class);
                        // The parsed data object goes to the success screen under the key
                        // pickOrder.
                        intent.putExtra("pickOrder", pickOrder);
                        startActivity(intent);
                    } else if (status == 403) {
                        ((MyApplication) (getActivity().getApplication())).updateToken(new OnTokenUpdatedListener() {
                            @Override public void postUpdateToken() {
                                requestConfirmTicket(supId, useType, ticketNum);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(getContext(), getActivity(), tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> prams = new HashMap<String, String>();
                prams.put("supId", supId);
                prams.put("useType", useType);
                prams.put("ticketNum", ticketNum);
                return prams;
            }

            @Override public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) (getActivity().getApplication())).token;
                map.put("token", token);
                return map;
            }
        };
        request.setTag(HomePageFragment.class.getSimpleName());
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Removes the scroll listener and cancels every request tagged by this class, so Volley
     * delivers no further responses to callbacks that touch this fragment's views.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (rvBrandsList != null) {
            rvBrandsList.removeOnScrollListener(onScrollListener);
        }
        MyApplication.getHttpQueue().cancelAll(HomePageFragment.class.getSimpleName());
    }

    /**
     * Category grid of at most ten cells, each a fifth of the screen wide, reading goodKinds
     * directly.
     */
    class GoodsKindsAdapter extends RecyclerView.Adapter<GoodsKindsHolder> {

        @Override public GoodsKindsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(getContext(), R.layout.item_goods_kinds_homepage, null);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // Example: a 1080 px screen gives 216 px cells.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);
            GoodsKindsHolder holder = new GoodsKindsHolder(itemView);
            return holder;
        }

        @Override public void onBindViewHolder(GoodsKindsHolder holder, int position) {
            if (goodKinds != null && goodKinds.length != 0) {
                // The position indexes both the server categories and goodsKindsImgs, so icons
                // follow position, not category.
                final BrandsRespDataGoodKinds goodKind = goodKinds[position];
                final String catName = goodKind.getCatName();
                final int goodCatId = goodKind.getId();
                holder.ivGoodsKinds.setImageResource(goodsKindsImgs[position]);
                holder.tvGoodsKinds.setText(catName);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Only category id 120 with exactly that name opens the finance screen;
                        // every other category opens the category page.
                        if (goodCatId == 120 && catName.equals("金融借贷")) {
                            Intent intent = new Intent(getContext(), FinanceActivity.class);
                            startActivity(intent);
                        } else {
                            Intent inten = new Intent(getContext(), GoodsKindAcivity.class);
                            inten.putExtra("goodCatId", goodCatId);
                            inten.putExtra("catName", catName);
                            // The whole category array goes along as a Parcelable list, so the
                            // category page gets every category, not just the clicked one.
                            inten.putParcelableArrayListExtra("goodKinds", new ArrayList<Parcelable>(Arrays.asList(goodKinds)));
                            startActivity(inten);
                        }
                    }
                });
            }
        }

        @Override public int getItemCount() {
            // Capped at ten: twelve categories show ten cells, and a null or empty array shows
            // none.
            return goodKinds != null && goodKinds.length != 0 ? Math.min(goodKinds.length, 10) : 0;
        }
    }

    /**
     * Holds the icon and name views, found once when the holder is created.
     */
    class GoodsKindsHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsKinds;
        TextView tvGoodsKinds;

        public GoodsKindsHolder(View itemView) {
            super(itemView);
            ivGoodsKinds = (ImageView) itemView.findViewById(R.id.iv_goods_kinds);
            tvGoodsKinds = (TextView) itemView.findViewById(R.id.tv_goods_kinds);
        }
    }

    /**
     * Maps positions straight onto brands, with the same sizing, logo loading and click extras as
     * the brand rows in HomePageAdapter.
     */
    class BrandAdapter extends RecyclerView.Adapter<BrandHolder> {

        @Override public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(getContext(), R.layout.item_brand, null);
            BrandHolder brandHolder = new BrandHolder(itemView);
            return brandHolder;
        }

        @Override public void onBindViewHolder(BrandHolder holder, int position) {
            if (brands != null && brands.size() != 0) {
                BrandsRespDataBrandList data = brands.get(position);
                final int brandId = data.getId();
                final String brandLogo = data.getBrandLogo();
                final String brandName = data.getBrandName();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                layoutParams.width = width - SizeUtils.dip2Px(getContext(), 20);                              //宽
                layoutParams.height = layoutParams.width * 320 / 750;

                holder.imageView.setLayoutParams(layoutParams);

                Picasso.with(getContext()).load("http://img.mall.example//" + brandLogo).fit().placeholder(R.drawable.beijing).into(holder.imageView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Intent intent = new Intent(getContext(), BrandActivity.class);
                        intent.putExtra("brandId", brandId);
                        intent.putExtra("brandLogo", brandLogo);
                        intent.putExtra("brandName", brandName);
                        startActivity(intent);
                    }
                });
            }
        }

        @Override public int getItemCount() {
            // Returns the brand count, or 0 when brands is null or empty.
            return brands == null || brands.size() == 0 ? 0 : brands.size();
        }
    }

    class BrandHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BrandHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_brand);
        }
    }
}

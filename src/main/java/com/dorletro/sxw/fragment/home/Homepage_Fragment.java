/*
 * Builds the home screen as one two-column list: nine header views (image banner, card carousel,
 * hot grid, three daily picks, section titles) followed by "like" products fetched page by page.
 * onCreateView calls initViews before initListener and the first download, because both use the
 * adapters and header views that initViews creates. downloadHompageInfo posts page and rows and
 * parses the response into the shared bean lists. It then pushes those lists into the adapters and
 * caches first-page responses, so a failed first load can fall back on the cache. Pull-to-refresh
 * restarts from page 0, scrolling near the end requests the next page, and a Handler task turns
 * the banner every 4 seconds until onPause.
 */
package com.dorletro.sxw.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.EveryDayActivity;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.homepage.Hot_Recommend_Activity;
import com.dorletro.sxw.activity.homepage.ZheJiangXianJuActivity;
import com.dorletro.sxw.adapter.home.AdapterHomePager;
import com.dorletro.sxw.adapter.home.BannerPagerAdapter;
import com.dorletro.sxw.adapter.home.Homepage_Adapter;
import com.dorletro.sxw.adapter.home.Hot_Adapter;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.home.HomePageBean;
import com.dorletro.sxw.interfaces.AdapterBackListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ACache;
import com.dorletro.sxw.utils.GridSpacingItemDecoration;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.view.CardScaleHelper;
import com.dorletro.sxw.view.SpeedRecyclerView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Homepage_Fragment extends Fragment implements PullRefreshLayout.OnRefreshListener {

	/**
	 * Lives in the first header view and is assigned in setAddheader, not read from the fragment
	 * layout.
	 */
	private ViewPager banner;

	private RelativeLayout banner_linear;
	private LinearLayout banner_points;
	private BannerPagerAdapter bannerPagerAdapter;
	/**
	 * Holds one ImageView per ad banner; onPageSelected reduces the pager position modulo its
	 * size.
	 */
	private List<View> imageViewsList;
	/**
	 * Gets one indicator dot per banner, but only when there is more than one banner; otherwise it
	 * stays empty.
	 */
	private List<View> dotViewsList;

	private ACache aCache;
	private Homepage_Adapter adapter;// 折叠轮播图

	private Hot_Adapter hot_adapter;// 热门推荐
	/**
	 * Replaced by each successful response; hot item clicks index into it by position.
	 */
	private List<HomePageBean.DataBean.RecommendBean> recommendBeen;
	TextView hot_recommend_all;
	/**
	 * Assigned in setAddheader1, which must run before initViews sizes it.
	 */
	SpeedRecyclerView re_arr;
	RecyclerView re_like;
	private RecyclerView re_hot;
	private Gson gson;
	private Bundle bundleOne;
	private List<HomePageBean.DataBean.FlavorBean> flavorBeen;
	private List<HomePageBean.DataBean.AdbannerBean> adbannerBeen;
	/**
	 * Grows by one page per successful response. It is emptied on refresh, on the cached fallback
	 * and in onDestroyView, and like_adapter gets the same list each time.
	 */
	private List<HomePageBean.DataBean.LikeBean> likeBeen = new ArrayList<>();
	private CardScaleHelper mCardScaleHelper = null;

	/**
	 * Zero-based page sent to the server. The scroll listener raises it, and the error listener
	 * rolls it back after a failed later page.
	 */
	private int page = 0;
	private int rows = 10;
	/**
	 * While true, the scroll listener starts no new page request; each response or error path
	 * clears it.
	 */
	private boolean loading = false;// 标记当前是否正在请求数据的
	private int VISIBLE_THRESHOLD = 3;
	/**
	 * Read once in onCreateView; getParams sends it only when it is zero or more.
	 */
	private int userId;

	/**
	 * Runs the self-reposting banner task; startAutoPlay and stopAutoPlay add it and remove it
	 * here.
	 */
	private Handler handler = new Handler();

	private TextView everyday_goodsDesc;// 每日推荐
	private ImageView everyday_goodsImage;
	private TextView everyday_goodsName;// 每日推荐名
	private TextView everyday_money;// 每日推荐价格
	private TextView everyday_goodsDesc1;
	private ImageView everyday_goodsImage1;
	private TextView everyday_goodsName1;
	private TextView everyday_money1;
	private TextView everyday_goodsDesc2;
	private ImageView everyday_goodsImage2;
	private TextView everyday_goodsName2;
	private TextView everyday_money2;
	private List<HomePageBean.DataBean.NewProductBean> newProductBeen;
	private PullRefreshLayout swip_refresh;
	private TextView everyday_all;
	private AdapterHomePager like_adapter;
	private int mLastPos = -1;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragmenthomepag, container, false);
		aCache = ACache.get(getActivity());
		gson = new Gson();
		imageViewsList = new ArrayList<>();
		dotViewsList = new ArrayList<>();
		// Must be set before the first request, because getParams reads it when the request is
		// sent.
		userId = Net.getUserId(getContext());
		re_like = (RecyclerView) view.findViewById(R.id.re_like);

		swip_refresh = (PullRefreshLayout) view.findViewById(R.id.swip_refresh);
		swip_refresh.setOnRefreshListener(this);

		swip_refresh.setRefreshStyle(2);

		// Creates like_adapter, the header views and the other adapters that downloadHompageInfo
		// and initListener then use.
		initViews();// 重要 初始化控件
		page = 0;

		// Page 0, so a successful response is also written to the cache.
		downloadHompageInfo(0, rows);// 下载首页数据
		initListener();

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Restarts the banner after onPause stopped it; startAutoPlay first removes any pending
		// task, so no loop is doubled.
		startAutoPlay();
	}

	@Override
	public void onRefresh() {// 触发下拉刷新

		// Going back to page 0 and emptying the list lets the response replace the liked items
		// instead of adding to them.
		page = 0;
		likeBeen.clear();
		downloadHompageInfo(page, rows);

	}

	private void initListener() {
		// position indexes flavorBeen, which holds the flavor list from the latest response.
		adapter.setOnItemClickListen(new Homepage_Adapter.OnItemClickListens() {// 折叠轮播图 点击事件
					@Override
					public void setOnItemClick(int position) {
						Bundle bundle = new Bundle();
						// The "name" and "addrassId" keys are the same ones the banner's type "0"
						// branch sends to ZheJiangXianJuActivity.
						bundle.putString("name", flavorBeen.get(position).getRegionName());
						bundle.putInt("addrassId", (flavorBeen.get(position).getId()));
						Intent intent = new Intent(getContext(), ZheJiangXianJuActivity.class);
						intent.putExtras(bundle);
						startActivity(intent);

					}
				});

		hot_recommend_all.setOnClickListener(new View.OnClickListener() {// 热门推荐
																			// 更多

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getContext(), Hot_Recommend_Activity.class);
						startActivity(intent);

					}
				});

		everyday_all.setOnClickListener(new View.OnClickListener() {
			// 每日推荐 更多及事件

			@Override
			public void onClick(View view) {

				Intent intent = new Intent(getContext(), EveryDayActivity.class);
				startActivity(intent);

			}
		});

		like_adapter.setOnItemClickListen(new AdapterHomePager.OnItemClickListen() {// 喜欢
																					// 跳转详情
					@Override
					public void setOnItemClick(int poi) {

						// poi is used directly as an index into likeBeen, so the adapter must
						// count it from the first like item, not from the headers.
						Log.i("Home", "p"+poi);
						Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
						intent.putExtra("goodId", likeBeen.get(poi).getId());
						startActivity(intent);

					}
				});

		hot_adapter.setOnItemClickListen(new Hot_Adapter.OnItemClickListen() {
			@Override
			public void setOnItemClick(int position) {
				Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
				intent.putExtra("goodId", recommendBeen.get(position).getId());
				startActivity(intent);
			}
		});
		re_like.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// 减去列表前面的9个头部视图
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// Both counts drop the nine headers added in initViews. With 20 liked items,
				// itemCount 29 gives totalItemCount 20; last visible position 27 gives 18; 20 <
				// 18+3, so page 1 loads. Adding or removing a header means changing the 9.
				int totalItemCount = linearLayoutManager.getItemCount()-9;
				int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()-9;
				if (!loading && totalItemCount < (lastVisibleItem + VISIBLE_THRESHOLD)) {
					// 接近底部，加载下一页

					page++;
					downloadHompageInfo(page, rows);

					// Setting the flag after queueing still comes in time, because Volley delivers
					// responses on the main thread after this scroll callback returns.
					loading = true;
					Log.i("HomePage", "Page++ ==" + page);
					Log.i("HomePage", "totalItemCount++ ==" + totalItemCount);
					Log.i("HomePage", "lastVisibleItem++ ==" + lastVisibleItem);

				}
			}
		});

	}

	/**
	 * Header order here is display order. like_adapter must exist before the setAddheader calls,
	 * since each adds its view to it.
	 */
	private void initViews() {
		Log.i("Home", "initViews");
		like_adapter = new AdapterHomePager();
		re_like.setLayoutManager( new GridLayoutManager(MyApplication.getContext(), 2));
		re_like.addItemDecoration( new GridSpacingItemDecoration(getContext(),9));
		re_like.setAdapter(like_adapter);

		// Nine headers in all (banner, carousel, hot title, hot grid, daily title, three daily
		// picks, like title); the scroll listener's offset of 9 depends on this count.
		setAddheader(re_like);
		setAddheader1(re_like);
		setAddheaderHot_ti(re_like);
		setAddheaderHotrv(re_like);
		setAddheaderday_ti(re_like);
		setAddheaderEveryrv(re_like);
		setAddheaderEveryrv2(re_like);
		setAddheaderEveryrv3(re_like);
		setAddheaderlike_ti(re_like);




		// Sizes the carousel to the full screen width at a 1080:576 ratio; for example, 720 px
		// wide gives 720*576/1080 = 384 px tall.
		ViewGroup.LayoutParams parameters = re_arr.getLayoutParams();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		parameters.width = dm.widthPixels;
		parameters.height = parameters.width * 576 / 1080;
		re_arr.setLayoutParams(parameters);

		adapter = new Homepage_Adapter(getContext());//折叠轮播图

		mCardScaleHelper = new CardScaleHelper();//折叠
		re_arr.setLayoutManager(new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
		re_arr.setAdapter(adapter);
		mCardScaleHelper.setCurrentItemPos(1);
		mCardScaleHelper.attachToRecyclerView(re_arr);

		hot_adapter = new Hot_Adapter();// 热门推荐

		// Hot recommendations show in two columns inside their own header.
		re_hot.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 2));

		re_hot.setAdapter(hot_adapter);

	}

	/**
	 * Rebuilds the banner pages and dots after each successful response or cached fallback. With
	 * no banners it returns at once and keeps whatever is already shown.
	 */
	private void initBanner() {
		if (adbannerBeen == null || adbannerBeen.size() == 0) {
			return;
		}

		imageViewsList = new ArrayList<>();
		dotViewsList = new ArrayList<>();
		// Removing the old dots first stops repeated calls from piling up indicators.
		banner_points.removeAllViews();

		for (int i = 0; i < adbannerBeen.size(); i++) {
			HomePageBean.DataBean.AdbannerBean adbannerBean = adbannerBeen.get(i);

			String imgs = "http://img.shop.example//" + adbannerBean.getImgUrl();
			ImageView imageView = new ImageView(getActivity());
			Picasso.with(getActivity()).load(imgs).error(R.drawable.beijing).placeholder(R.drawable.beijing).fit()
					.into(imageView);
			imageViewsList.add(imageView);

			// A single banner gets no dots, so the loop in onPageSelected has nothing to update.
			if (adbannerBeen.size() > 1){
				ImageView dotView = new ImageView(getActivity());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ActionBar.LayoutParams(
						ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT));
				// LayoutParams values are raw pixels, so dot size and spacing do not scale with
				// screen density.
				params.leftMargin = 15;// 设置点点距离
				params.rightMargin = 15;

				params.height = 15;// 设置点点大小
				params.width = 15;

				// The first dot starts highlighted, matching setCurrentItem(0) below.
				if (i == 0) {
					dotView.setBackgroundResource(R.drawable.point_pressed);
				} else {

					dotView.setBackgroundResource(R.drawable.point_unpressed);
				}
				banner_points.addView(dotView, params);
				dotViewsList.add(dotView);
			}
		}

		bannerPagerAdapter = new BannerPagerAdapter(imageViewsList, getActivity(), new AdapterBackListener() {

			@Override
			public void backListener(View v, int postion) {

				// linkUrl is read as a numeric id. Type "0" opens the region page with it as
				// addrassId, or 0 when it is empty; any other type opens the goods detail for that
				// id.
				String num = adbannerBeen.get(postion).getLinkUrl();
				Intent intent;
				if (adbannerBeen.get(postion).getType().equals("0")) {

					Bundle bundle = new Bundle();
					bundle.putString("name", "618精品主义");

					if (num == null || num == "" || num.equals("")) {
						bundle.putInt("addrassId", 0);
					} else {
						bundle.putInt("addrassId", (Integer.parseInt(num)));
					}

					intent = new Intent(getContext(), ZheJiangXianJuActivity.class);
					intent.putExtras(bundle);
				} else {
					intent = new Intent(getContext(), GoodsDetailActivity.class);
					intent.putExtra("goodId", Integer.parseInt(num));

				}
				startActivity(intent);

			}
		});

		banner.setAdapter(bannerPagerAdapter);
		banner.setCurrentItem(0);

		banner.addOnPageChangeListener(new MyPageChangeListener());

		// Restarts the 4-second countdown so it begins from the new first page.
		startAutoPlay();
	}

	/**
	 * Moves the banner on one page, then posts itself again, so it keeps running until
	 * removeCallbacks.
	 */
	private final Runnable task = new Runnable() {

		@Override
		public void run() {
			banner.setCurrentItem(banner.getCurrentItem() + 1);
			handler.postDelayed(task, 4000);
		}
	};

	/**
	 * Removing the task first keeps calls from onStart and initBanner from queuing two loops that
	 * would turn pages twice as often.
	 */
	public void startAutoPlay() {
		// 先移除所有的轮播任务
		handler.removeCallbacks(task);
		// 再执行轮播
		handler.postDelayed(task, 4000);
	}

	public void stopAutoPlay() {
		handler.removeCallbacks(task);
	}

	/**
	 * page and rows are final copies, so callbacks fired later still know which page they belong
	 * to, even after the field has changed.
	 */
	private void downloadHompageInfo(final int page, final int rows) {
		String url = "https://api.shop.example/sxwInterface/mobile/brand/findNewPage";
		Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int status = jsonObject.getInt("status");
					if (status == 1) {
						// Only first-page responses are cached, so the fallback can only restore
						// page 0.
						if (page == 0) {
							aCache.put("HomePage_Fragment", response);
						}

						HomePageBean brandsResp = gson.fromJson(response, HomePageBean.class);
						HomePageBean.DataBean dataBean = brandsResp.getData();

						flavorBeen = dataBean.getFlavor();
						adbannerBeen = dataBean.getAdbanner();
						// Liked items are appended, while the other lists are replaced outright by
						// this response.
						likeBeen.addAll(dataBean.getLike());

						newProductBeen = dataBean.getNewProduct();
						recommendBeen = dataBean.getRecommend();

						adapter.addArrData(flavorBeen);
						hot_adapter.addDataRe(recommendBeen);
						// The three daily fillers read newProductBeen at indexes 0, 1 and 2.
						everyDayListener();
						everyDayListener2();
						everyDayListener3();
						like_adapter.addDataLike(likeBeen);
						initBanner();

						// Ends the pull-to-refresh spinner and lets scrolling request the next
						// page.
						swip_refresh.setRefreshing(false);
						loading = false;

					} else if (status == 403) {
						((MyApplication) getActivity().getApplication())
								.updateToken(new OnTokenUpdatedListener() {
									@Override
									public void postUpdateToken() {
										// Re-sends the same page once the token is updated.
										// loading stays true until that retry answers, and
										// getHeaders reads the new token when it runs.
										downloadHompageInfo(page, rows);
									}
								});
					} else {
						// Any other status shows the server's "tips" text and stops both the
						// spinner and the loading flag.
						String tips = jsonObject.optString("tips");
						ToastUtil.showToast(getActivity(), tips);
						swip_refresh.setRefreshing(false);
						loading = false;
					}

				} catch (JSONException e) {
					e.printStackTrace();
					// Clears loading so a later scroll can try again.
					loading = false;
				}

			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtil.showToast(getActivity(), "网络状况不佳，请稍后再试");

				String homePage_FragmentStr = aCache.getAsString("HomePage_Fragment");
				// A failed later page moves the field back by one; for example, if page 2 fails
				// the field becomes 1, and the next scroll asks for page 2 again.
				if (page > 0) {
					Homepage_Fragment.this.page = page - 1;
				} else if (!TextUtils.isEmpty(homePage_FragmentStr)) {
					HomePageBean brandsResp = gson.fromJson(homePage_FragmentStr, HomePageBean.class);
					HomePageBean.DataBean dataBean = brandsResp.getData();
					flavorBeen = dataBean.getFlavor();
					adbannerBeen = dataBean.getAdbanner();
					likeBeen.clear();
					likeBeen.addAll(dataBean.getLike());
					newProductBeen = dataBean.getNewProduct();
					recommendBeen = dataBean.getRecommend();
					adapter.addArrData(flavorBeen);
					hot_adapter.addDataRe(recommendBeen);
					like_adapter.addDataLike(likeBeen);
					initBanner();

				}
				swip_refresh.setRefreshing(false);
				loading = false;
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				// Without a non-negative userId the body is sent with no parameters at all.
				if (userId >= 0) {
					map.put("userId", userId + "");
					map.put("page", page + "");
					map.put("rows", rows + "");
				}

				return map;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				// The token is read each time the request is sent, not captured when the request
				// was built.
				String token = ((MyApplication) getActivity().getApplication()).token;
				map.put("token", token);
				return map;
			}
		};
		// The tag lets onDestroyView cancel every pending home request at once.
		request.setTag("HomePage_Fragment");
		MyApplication.getHttpQueue().add(request);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the banner while the fragment is not visible; onStart starts it again.
		stopAutoPlay();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (null != mCardScaleHelper) {
			mCardScaleHelper = null;
		}
		if (likeBeen != null) {
			likeBeen.clear();
		}
		// Cancelling by tag stops Volley from delivering responses into views that have been
		// destroyed.
		MyApplication.getHttpQueue().cancelAll("HomePage_Fragment");
	}

	class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			if (imageViewsList == null || imageViewsList.size() <= 0) {
				return;
			}
			// Reduces the pager position to a banner index; with 3 banners, position 7 lights dot
			// 1.
			int newPosition = position % imageViewsList.size();

			for (int i = 0; i < dotViewsList.size(); i++) {
				if (i == newPosition) {
					dotViewsList.get(newPosition).setBackgroundResource(R.drawable.point_pressed);
				} else {
					dotViewsList.get(i).setBackgroundResource(R.drawable.point_unpressed);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	private void setAddheader(RecyclerView view) {//轮播

		// The header is inflated against the list for its layout params but not attached, because
		// like_adapter places it as the first header.
		View header = LayoutInflater.from(getContext()).inflate(R.layout.home_page_header, view, false);
		banner_linear = (RelativeLayout) header.findViewById(R.id.banner_linear);
		banner = (ViewPager) header.findViewById(R.id.banner_sp);
		banner_points = (LinearLayout) header.findViewById(R.id.banner_points);
		// 按屏幕宽度固定宽高比
		ViewGroup.LayoutParams parameters = banner_linear.getLayoutParams();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		parameters.width = dm.widthPixels;
		// Banner height follows width at 1080:720; for example, 720 px wide gives 480 px tall.
		parameters.height = parameters.width * 720 / 1080;
		banner_linear.setLayoutParams(parameters);

		like_adapter.addHeaderView(header);
	}

	private void setAddheader1(RecyclerView view) {//折叠

		View header = LayoutInflater.from(getContext()).inflate(R.layout.home_page_header_rv, view, false);

		// Must be set here before initViews reads its layout params.
		re_arr = (SpeedRecyclerView) header.findViewById(R.id.re_arr);
		like_adapter.addHeaderView(header);
	}

	private void setAddheaderHot_ti(RecyclerView view) {

		View header = LayoutInflater.from(getContext()).inflate(R.layout.home_page_header_hot, view, false);

		hot_recommend_all = (TextView) header.findViewById(R.id.hot_recommend_all);
		like_adapter.addHeaderView(header);
	}

	private void setAddheaderHotrv(RecyclerView view) {
		View header = LayoutInflater.from(getContext()).inflate(R.layout.homepageheader_hot_rv, view, false);
		re_hot = (RecyclerView) header.findViewById(R.id.re_hot);
		like_adapter.addHeaderView(header);
	}

	private void setAddheaderday_ti(RecyclerView view) {
		View header = LayoutInflater.from(getContext()).inflate(R.layout.homepage_header_day, view, false);
		everyday_all = (TextView) header.findViewById(R.id.everyday_all);
		like_adapter.addHeaderView(header);
	}


	/*每日推荐*/
	private void setAddheaderEveryrv(RecyclerView view) {

		// All three daily headers inflate the same layout, so each lookup below finds the views
		// inside its own header.
		View header = LayoutInflater.from(getContext()).inflate(R.layout.everyday_item, view, false);

		everyday_goodsImage = (ImageView) header.findViewById(R.id.everyday_goodsImage);
		everyday_goodsName = (TextView) header.findViewById(R.id.everyday_goodsName);
		everyday_goodsDesc = (TextView) header.findViewById(R.id.everyday_goodsDesc);
		everyday_money = (TextView) header.findViewById(R.id.everyday_money);

		like_adapter.addHeaderView(header);

	}

	private void setAddheaderEveryrv2(RecyclerView view) {

		View header = LayoutInflater.from(getContext()).inflate(R.layout.everyday_item, view, false);

		everyday_goodsImage1 = (ImageView) header.findViewById(R.id.everyday_goodsImage);
		everyday_goodsName1 = (TextView) header.findViewById(R.id.everyday_goodsName);
		everyday_goodsDesc1 = (TextView) header.findViewById(R.id.everyday_goodsDesc);
		everyday_money1 = (TextView) header.findViewById(R.id.everyday_money);

		like_adapter.addHeaderView(header);

	}

	private void setAddheaderEveryrv3(RecyclerView view) {

		View header = LayoutInflater.from(getContext()).inflate(R.layout.everyday_item, view, false);

		everyday_goodsImage2 = (ImageView) header.findViewById(R.id.everyday_goodsImage);
		everyday_goodsName2 = (TextView) header.findViewById(R.id.everyday_goodsName);
		everyday_goodsDesc2 = (TextView) header.findViewById(R.id.everyday_goodsDesc);
		everyday_money2 = (TextView) header.findViewById(R.id.everyday_money);

		like_adapter.addHeaderView(header);

	}

	/**
	 * 每日推荐第一项
	 */
	private void everyDayListener() {
		// Fills the first daily slot from index 0. The click listener reads the list when tapped,
		// so it opens whatever item is at index 0 then.
		everyday_goodsName.setText(newProductBeen.get(0).getGoodsName());
		everyday_goodsDesc.setText(newProductBeen.get(0).getGoodsDesc());
		everyday_money.setText("￥ " + newProductBeen.get(0).getSalePriceRmb());

		// Image paths are joined to the image host prefix; RGB_565 uses 2 bytes per pixel instead
		// of 4 for ARGB_8888.
		Picasso.with(getContext()).load("http://img.shop.example//" + newProductBeen.get(0).getGoodsImg())
				.config(Bitmap.Config.RGB_565).placeholder(R.drawable.beijing).error(R.drawable.beijing)
				.into(everyday_goodsImage);
		everyday_goodsImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
				intent.putExtra("goodId", newProductBeen.get(0).getId());
				startActivity(intent);

			}
		});

	}

	// 每日推荐第二项
	private void everyDayListener2() {
		// Same as the first slot, but for index 1 and the second daily header.
		everyday_goodsName1.setText(newProductBeen.get(1).getGoodsName());
		everyday_goodsDesc1.setText(newProductBeen.get(1).getGoodsDesc());
		everyday_money1.setText("￥ " + newProductBeen.get(1).getSalePriceRmb());

		Picasso.with(getContext()).load("http://img.shop.example//" + newProductBeen.get(1).getGoodsImg())
				.config(Bitmap.Config.RGB_565).placeholder(R.drawable.beijing).error(R.drawable.beijing)
				.into(everyday_goodsImage1);
		everyday_goodsImage1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
				intent.putExtra("goodId", newProductBeen.get(1).getId());
				startActivity(intent);

			}
		});

	}

	
	// 每日推荐第三项
	private void everyDayListener3() {
		// Same again for index 2 and the third daily header.
		everyday_goodsName2.setText(newProductBeen.get(2).getGoodsName());
		everyday_goodsDesc2.setText(newProductBeen.get(2).getGoodsDesc());
		everyday_money2.setText("￥ " + newProductBeen.get(2).getSalePriceRmb());

		Picasso.with(getContext()).load("http://img.shop.example//" + newProductBeen.get(2).getGoodsImg())
				.config(Bitmap.Config.RGB_565).placeholder(R.drawable.beijing).error(R.drawable.beijing)
				.into(everyday_goodsImage2);
		everyday_goodsImage2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
				intent.putExtra("goodId", newProductBeen.get(2).getId());
				startActivity(intent);

			}
		});

	}

	// 喜欢
	private void setAddheaderlike_ti(RecyclerView view) {
		// Last of the nine headers; the like items come after it.
		View header = LayoutInflater.from(getContext()).inflate(R.layout.homepage_header_like, view, false);
		like_adapter.addHeaderView(header);
	}
}

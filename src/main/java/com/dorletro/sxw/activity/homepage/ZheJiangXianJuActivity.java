/*
 * Shows the items of a category, identified by an id from the intent extras, in a two-column grid.
 * A header holds a banner image and three sort controls. downloadZhiJian posts the id, page, row
 * count and any set sort flags. On status 1 it loads the banner, appends the items to
 * recommendBeanList and hands the list to the adapter. Scrolling near the end loads the next page,
 * and the loading flag blocks overlapping page requests. A pull refresh and each sort tap clear
 * the list and reload page 0. A 403 status refreshes the token and retries, and onDestroy cancels
 * pending requests by tag.
 */
package com.dorletro.sxw.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.home.XianJuAdapter;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.home.AddrassBean;
import com.dorletro.sxw.utils.GridSpacingItemDecoration;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浙江之选和线上秒杀
 */
public class ZheJiangXianJuActivity extends AppCompatActivity implements View.OnClickListener,
 PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_tile)
    TextView tv_tile;
    @BindView(R.id.zj_rv)
    RecyclerView zj_rv;
    private XianJuAdapter xianJuAdapter;
    /**
     * One list holds every loaded page. The adapter receives this list, and item clicks index into
     * it.
     */
    private List<AddrassBean.DataBean.AllFlavorBean> recommendBeanList = new ArrayList<>();
    private Gson gson;
    /**
     * Assigned from the inflated header in setHeader, not from the activity layout, so ButterKnife
     * does not bind it or the sort views below.
     */
    ImageView zhjian_iamge;
    //Header里面的控件
    LinearLayout sp_default_layout;
    TextView sp_default_tex;
    LinearLayout sp_price_layout;
    Button sp_price_tex;
    ImageView sp_price_img;
    LinearLayout sp_salesVolume_layout;
    Button sp_salesVolume_tex;
    ImageView sp_salesVolume_img;
    /**
     * When true, the next tap on the price button sends isSalesMoney 1 with the up icon. When
     * false, it sends 0 with the down icon.
     */
    private boolean isPrice = true;
    /**
     * Works the same way for the sales button and isSalesNumAsc.
     */
    private boolean isSalesVolume = true;
    //下拉刷新控件
    private PullRefreshLayout swip_refresh;
    //默认传值为0
    private int pag = 0;
    //默认请求数10条数据
    private int row = 10;
    //默认是没有请求数据
    private boolean loading = false;
    // 限制条件
    private int VISIBLE_THRESHOLD = 3;
    /**
     * Read from the addrassId extra. It is sent as id only when above 0, and the value 11 switches
     * on the adapter's visibleActivity.
     */
    private int goodId = 0;
    /**
     * Both sort fields use -1 to mean that the key is left out of the request. Otherwise they hold
     * 0 or 1.
     */
    private int isSalesNumAsc = -1;
    private int isSalesMoney = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhe_jiang_xian_ju);
        ButterKnife.bind(this);
        gson = new Gson();
        swip_refresh = (PullRefreshLayout) findViewById(R.id.swip_refresh);
        swip_refresh.setOnRefreshListener(this);
        //设置了头部刷新的样式
        swip_refresh.setRefreshStyle(2);
        Utils.setStatusTextColor(true,ZheJiangXianJuActivity.this);

        //传递过来的值
        Bundle bundle = getIntent().getExtras();
        //当前的名字
        String nameString = bundle.getString("name");
        //传递过来的id
        goodId = bundle.getInt("addrassId");
        //头部文件的名字
        tv_tile.setText(nameString);
        //请求数据
        loading = true;
        // loading is set first so the scroll listener cannot request another page while page 0 is
        // in flight. The adapter and header image are created after this call, but the response is
        // delivered on the main thread once onCreate returns.
        downloadZhiJian(0, row, isSalesMoney, isSalesNumAsc);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
      //一顿Adapter的操作就开始了
        initAdapte();

       //GridLayoutManager继承自LinearLayoutManager，所以此处可以强制转型为LinearLayoutManager
      zj_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 列表内容总条数
                int totalItemCount = layoutManager.getItemCount();
                // 最后显示的内容位置
                int lastVisibleItemCount = layoutManager.findLastVisibleItemPosition();
                // With 20 items and a threshold of 3, this fires once the last visible position is
                // 18 or 19 (20 < 21), but not at 17 (20 < 20 is false).
                if ( !loading &&  (totalItemCount < VISIBLE_THRESHOLD + lastVisibleItemCount)) {
                    pag = pag + 1;
                    // 请求数据
                    downloadZhiJian(pag, row, isSalesMoney, isSalesNumAsc);
                    // The request is asynchronous, so setting the flag after the call still closes
                    // the gate before any response clears it.
                    loading = true;
                }
            }
        });
    }
    //实现了OnRefreshListener方法的onRefresh方法
    @Override
    public void onRefresh() {
          //集合里面数据清除
          recommendBeanList.clear();
          //页数请求值为0
          pag = 0;
          // The current sort flags are kept, so a refresh reloads page 0 in the same order.
          loading = true;
          //重新请求后台数据
         downloadZhiJian(pag, row, isSalesMoney, isSalesNumAsc);
    }

    /**
     * 一顿Adapter压缩在这里
     */
    private void initAdapte() {
        xianJuAdapter = new XianJuAdapter();
        // The header is set after the adapter is attached, so the adapter already has a layout
        // manager and decoration.
        zj_rv.setLayoutManager(new GridLayoutManager(MyApplication.getContext(),2));
        zj_rv.addItemDecoration(new GridSpacingItemDecoration(this, 1));
        zj_rv.setAdapter(xianJuAdapter);
        //设置头,初始化了Header里面的控件
        setHeader(zj_rv);

        if (goodId == 11) {
            xianJuAdapter.visibleActivity(true);
        } else {
            xianJuAdapter.visibleActivity(false);
        }
        //设置子条目的点击事件
        xianJuAdapter.setOnItemClickListen(new XianJuAdapter.OnItemClickListen() {
            @Override
            public void setOnItemClick(int position) {
                // The adapter's position is used directly as an index into recommendBeanList.
                Intent intent=new Intent(ZheJiangXianJuActivity.this,GoodsDetailActivity.class);
                intent.putExtra("goodId",recommendBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Every tap restarts paging at page 0, including the default tap.
        pag = 0;
        switch (v.getId()) {
            //默认选项的点击事件
            case R.id.sp_default_layout:
                recommendBeanList.clear();
                sp_price_tex.setTextColor(getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getResources().getColor(R.color.text_color_80));
                sp_default_tex.setTextColor(getResources().getColor(R.color.black));
                sp_price_img.setBackground(getResources().getDrawable(R.mipmap.default_sort));
                sp_salesVolume_img.setBackground(getResources().getDrawable(R.mipmap.default_sort));
                // The assignments inside the argument list reset both stored flags to -1 and send
                // those values, so the default order has neither sort key.
                downloadZhiJian(0, row, isSalesMoney = -1, isSalesNumAsc = -1);
                isSalesVolume = true;
                isPrice = true;
                break;
            //价格升降序
            case R.id.sp_price_tex:
                sp_default_tex.setTextColor(getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getResources().getColor(R.color.black));
                sp_salesVolume_img.setBackground(getResources().getDrawable(R.mipmap.default_sort));
                recommendBeanList.clear();
                // Picking price resets the sales toggle and flag, so price and sales sorting are
                // never sent together from these taps.
                isSalesVolume = true;
                isSalesNumAsc = -1;
                // Trace: the first tap sends 1 with the up icon and flips isPrice to false. The
                // second tap sends 0 with the down icon and flips it back to true.
                if (isPrice) {
                    isPrice = false;
                    isSalesMoney = 1;
                    sp_price_img.setBackground(getResources().getDrawable(R.mipmap.up));
                downloadZhiJian(0, row, isSalesMoney, isSalesNumAsc);
                }
                else if (!isPrice) {
                    isPrice = true;
                    isSalesMoney = 0;
                    sp_price_img.setBackground(getResources().getDrawable(R.mipmap.down));
                    downloadZhiJian(0, row, isSalesMoney, isSalesNumAsc);
                }
                break;
            //销量升降序
            case R.id.sp_salesVolume_tex:
                sp_default_tex.setTextColor(getResources().getColor(R.color.text_color_80));
                sp_price_tex.setTextColor(getResources().getColor(R.color.text_color_80));
                sp_salesVolume_tex.setTextColor(getResources().getColor(R.color.black));
                sp_price_img.setBackground(getResources().getDrawable(R.mipmap.default_sort));
                // Mirrors the price case: it clears the price flag and toggle, then alternates the
                // sales flag between 1 and 0.
                isPrice = true;
                isSalesMoney = -1;
                recommendBeanList.clear();
                if (isSalesVolume) {
                    isSalesVolume = false;
                    isSalesNumAsc = 1;
                    sp_salesVolume_img.setBackground(getResources().getDrawable(R.mipmap.up));
                    downloadZhiJian(0, row, isSalesMoney, isSalesNumAsc);
                }
                else if (!isSalesVolume) {
                    isSalesVolume = true;
                    isSalesNumAsc = 0;
                    sp_salesVolume_img.setBackground(getResources().getDrawable(R.mipmap.down));
                    downloadZhiJian(0, row, isSalesMoney, isSalesNumAsc);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 这里其实是做了一次请求网络的方法，封装一下更简洁
     *
     * @param pag
     * @param row
     */

    private void downloadZhiJian(final int pag, final int row, final int isSalesMoney, final int isSalesNumAsc) {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.shopapp.example/sxwInterface/mobile/brand/findMore"

                ,new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
            JSONObject jsonObject = new JSONObject(s);
            int status = jsonObject.getInt("status");
            if (status == 1)
            {
               AddrassBean detailtsBean = gson.fromJson(s, AddrassBean.class);
                AddrassBean.DataBean dataBean = detailtsBean.getData();
                // The banner field from the response is appended to a fixed image host path.
                String imagePath = "http://img.shopapp.example//" + dataBean.getBanner();
                Picasso.with(MyApplication.getContext()).load(imagePath)
                        .placeholder(R.drawable.beijing).error(R.drawable.beijing).into(zhjian_iamge);
                // Appends this page to the accumulated list and gives the adapter the whole list.
                recommendBeanList.addAll(dataBean.getAllFlavor());
                xianJuAdapter.addData(recommendBeanList);
                   swip_refresh.setRefreshing(false);
                   // Reopens the scroll gate only after a successful page.
                   loading = false;
                }
            else if (status == 403)
            {
            ((MyApplication)getApplication()).updateToken(new OnTokenUpdatedListener() {
                @Override
                public void postUpdateToken() {
                        //token过期的情况再请求一下
                        downloadZhiJian(pag, row, isSalesMoney, isSalesNumAsc);
                    }
                }
            );
            } else
            {
            // Any other status stops the refresh spinner and shows the server's tips text.
            swip_refresh.setRefreshing(false);
               String tips = jsonObject.getString("tips");
             ToastUtil.showToast(ZheJiangXianJuActivity.this, tips);
            }
            } catch (JSONException e) {
    e.printStackTrace();
    }
            }
            }, new Response.ErrorListener() {

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    swip_refresh.setRefreshing(false);
    // Rolls paging back only if the field still holds the failed page. Example: page 2 fails, pag
    // becomes 1, and the next scroll requests 2 again. If a refresh or sort has already reset pag
    // to 0, it is left unchanged.
    if (ZheJiangXianJuActivity.this.pag == pag) {
        ZheJiangXianJuActivity.this.pag = pag - 1;
    }
    loading = false;
    ToastUtil.showToast(ZheJiangXianJuActivity.this, volleyError.getLocalizedMessage());
    }
            })
            {
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

    Map<String, String> params = new HashMap<>();
    // An id of 0 or below is sent as an empty string.
    if (goodId > 0)
    {
        params.put("id", goodId + "");
    } else
    {
        params.put("id", "");
    }
    params.put("type", "allFlavor");
    params.put("page", pag + "");  // 搜索到第几页，刷新的时候是0
    params.put("rows", row + "");  // 每页条数
    // Only a value other than -1 is sent, so the default -1 leaves isSalesNumAsc out of the form.
    if (isSalesNumAsc != -1)
    {
        params.put("isSalesNumAsc", isSalesNumAsc + "");
    }
    else if (isSalesNumAsc == 0 )
    {
        params.put("isSalesNumAsc", isSalesNumAsc + "");
    }
    else if (isSalesNumAsc == 1)
    {
        params.put("isSalesNumAsc", isSalesNumAsc + "");
    }

    // The same rule holds for isSalesMoney: -1 omits the key, while 0 or 1 is sent.
    if (isSalesMoney != -1) {
    params.put("isSalesMoney", isSalesMoney + "");
    }
    else if (isSalesMoney == 1) {
    params.put("isSalesMoney", isSalesMoney + "");
    }
    else if (isSalesMoney == 0){
    params.put("isSalesMoney", isSalesMoney + "");
    }

    return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError
    {
        // The token is read when the headers are built, so a retry after updateToken uses the new
        // token.
        String   token = ((MyApplication)getApplication()).token;

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return params;
    }
    };

    // The tag must match the string passed to cancelAll in onDestroy.
    request.setTag("ZheJiangXianJuActivity");
    MyApplication.getHttpQueue().add(request);

    }
     @Override
     protected void onDestroy() {
          super.onDestroy();
          MyApplication.getHttpQueue().cancelAll("ZheJiangXianJuActivity");
          if (recommendBeanList != null) {
              recommendBeanList.clear();
          }
          }

    private void setHeader(RecyclerView recyclerView) {
        // The header is inflated against the RecyclerView for its layout params but not attached,
        // because the adapter owns where it is placed.
        View header = LayoutInflater.from(this).inflate(R.layout.header_xianju_layout, recyclerView, false);
        zhjian_iamge = (ImageView) header.findViewById(R.id.zhjian_iamge);
        sp_default_layout = (LinearLayout) header.findViewById(R.id.sp_default_layout);
        sp_default_tex = (TextView) header.findViewById(R.id.sp_default_tex);
        sp_price_layout = (LinearLayout) header.findViewById(R.id.sp_price_layout);
        sp_price_tex = (Button) header.findViewById(R.id.sp_price_tex);
        sp_price_img = (ImageView) header.findViewById(R.id.sp_price_img);
        sp_salesVolume_layout = (LinearLayout) header.findViewById(R.id.sp_salesVolume_layout);
        sp_salesVolume_tex = (Button) header.findViewById(R.id.sp_salesVolume_tex);
        sp_salesVolume_img = (ImageView) header.findViewById(R.id.sp_salesVolume_img);
        sp_default_layout.setOnClickListener(this);
        // The price and sales listeners sit on the buttons rather than their layouts, matching the
        // ids that onClick switches on. For the default option the layout itself is the target.
        sp_price_tex.setOnClickListener(this);
        sp_salesVolume_tex.setOnClickListener(this);
        xianJuAdapter.setHeaderView(header);
    }
}

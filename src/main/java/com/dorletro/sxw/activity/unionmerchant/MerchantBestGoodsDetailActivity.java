/*
 * Shows one merchant's page: store details, up to ten photos, service tags and a list of its
 * goods, where the user can expand the description, open a map, dial the phone or open a goods
 * item. onCreate reads the merchant id, queues two POST requests to the same endpoint, and sets up
 * the goods list. One reply fills the header views, tags and photos; the other fills merGoods,
 * which the adapter reads. Both requests share one tag so onDestroy cancels them. On status 403
 * each request asks the application to refresh its token and then sends itself again.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.merchant.goods.MerchantGoodsResp;
import com.dorletro.sxw.bean.response.merchant.goods.MerchantGoodsRespDataMerBaseInfo;
import com.dorletro.sxw.bean.response.merchant.goods.MerchantGoodsRespDataMerImgs;
import com.dorletro.sxw.bean.response.merchant.goodsinfo.GoodsinfoResp;
import com.dorletro.sxw.bean.response.merchant.goodsinfo.GoodsinfoRespDataMerGoods;
import com.dorletro.sxw.utils.ScreenUtils;
import com.dorletro.sxw.utils.Utils;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects an int extra "bestId" holding the merchant id; its own goods rows pass a goods id to the
 * next screen under the same key.
 */
public class MerchantBestGoodsDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_ditu)
    ImageView ivDitu;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_merchantname)
    TextView tvMerchantname;
    @BindView(R.id.tv_saleNumber)
    TextView tvSaleNumber;
    @BindView(R.id.tv_avgScore)
    TextView tvAvgScore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_detailInfo)
    TextView tvDetailInfo;
    @BindView(R.id.tv_shoredesc)
    TextView tvShoredesc;

    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * True while the short description is collapsed, so the next tap on ll_show expands it; each
     * tap flips it.
     */
    private boolean flag = true;
    /**
     * Phone number and address from the last merchant record in the reply; the dial and map
     * buttons use them, and they are null until that reply has arrived.
     */
    private String phonenum;
    private String address;
    /**
     * Latitude and longitude text taken from the merchant's mapAddress. They stay null until the
     * merchant reply arrives, or when the merchant has no map place, so the map button sends nulls then.
     */
    private String wei;
    private String jing;
    private String merchantService;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.rv_merchantService)
    RecyclerView rvMerchantService;
    @BindView(R.id.iv_image_show0)
    ImageView ivImageShow0;
    @BindView(R.id.iv_image_show1)
    ImageView ivImageShow1;
    @BindView(R.id.iv_image_show2)
    ImageView ivImageShow2;
    @BindView(R.id.iv_image_show3)
    ImageView ivImageShow3;
    @BindView(R.id.iv_image_show4)
    ImageView ivImageShow4;
    @BindView(R.id.iv_image_show5)
    ImageView ivImageShow5;
    @BindView(R.id.iv_image_show6)
    ImageView ivImageShow6;
    @BindView(R.id.iv_image_show7)
    ImageView ivImageShow7;
    @BindView(R.id.iv_image_show8)
    ImageView ivImageShow8;
    @BindView(R.id.iv_image_show9)
    ImageView ivImageShow9;
    /**
     * Adapter for the goods list; it reads merGoods directly on each bind, so replacing merGoods
     * must be followed by notifyDataSetChanged.
     */
    private GoodsAdapter goodsAdapter;
    private Gson gson;
    /**
     * Merchant id from the launching intent, sent as merchantId in both requests; 0 when the extra
     * is missing.
     */
    private int bestId;
    /**
     * Arrays from the merchant reply; they are only read while that reply is handled.
     */
    private MerchantGoodsRespDataMerBaseInfo[] merBaseInfo;
    private MerchantGoodsRespDataMerImgs[] merImgs;
    private RecyclerView rv_merchantService;
    /**
     * Goods from the second reply; null until it arrives, which getItemCount treats as an empty
     * list.
     */
    private GoodsinfoRespDataMerGoods[] merGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks up the bound views in the
        // inflated layout.
        setContentView(R.layout.activity_seller_info);
        ButterKnife.bind(this);
        gson = new Gson();
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }
        Utils.setStatusTextColor(true,this);
        Intent intent = getIntent();
        // With no extra, bestId is 0 and the requests ask for merchantId "0".
        bestId = intent.getIntExtra("bestId",0);
        // Both requests are only queued here; their replies arrive later through the listeners and
        // write into views and fields set up in this method.
        downloadMerchantGoodsInfo();
        dowmloadGoodsInfo();

        rv_merchantService= (RecyclerView) findViewById(R.id.rv_merchantService);
        // The list starts empty because merGoods is still null; a one-column grid lays the rows
        // out as a single vertical list.
        goodsAdapter=new GoodsAdapter();
        rv_merchantService.setAdapter(goodsAdapter);
        rv_merchantService.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
        initViewSize();
    }

    /**
     * Changes ivImage's existing layout params in place, before the first layout pass, so the new
     * size is used when the image is first measured.
     */
    private void initViewSize() {
        // 图片宽高比例为 750:500
        int screenWidth = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams viewGroup = ivImage.getLayoutParams();
        viewGroup.width = screenWidth;
        // Multiplying before dividing keeps precision in integer math: a 1080-pixel screen gives
        // 1080 * 500 / 750 = 720, while dividing first would give 1080 * 0 = 0.
        viewGroup.height = screenWidth * 500 / 750;
    }

    /**
     * Asks for the merchant's goods with type "0" and fills merGoods for the list; a 403 reply
     * refreshes the token and runs this method again.
     */
    private void dowmloadGoodsInfo() {
        String url = "https://api.merchant-shop.example/shopInterface/mobile/merchant/getMerchantInfo";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply without an int status throws JSONException, which is only printed,
                    // so the screen stays as it was; statuses other than 1 and 403 are ignored
                    // too.
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                        // Gson maps the whole body to GoodsinfoResp, and only the merGoods array
                        // from its data is kept.
                        GoodsinfoResp goodsinfoResp = gson.fromJson(s, GoodsinfoResp.class);
                        merGoods = goodsinfoResp.getData().getMerGoods();
                         // Without this call the list would keep reporting the old count and would
                         // not show the new goods.
                         goodsAdapter.notifyDataSetChanged();
                    }else if (status == 403){
                        MyApplication app = (MyApplication) getApplication();
                        // The listener runs this method again, which builds and queues a fresh
                        // request rather than resending the old one.
                        app.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                dowmloadGoodsInfo();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("type","0");
                map.put("merchantId",bestId+"");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                MyApplication app = (MyApplication) getApplication();
                String token = app.token;
                map.put("token",token);
                return map;
            }
        };
        // The shared tag lets onDestroy cancel this request together with the merchant request.
        request.setTag("MerchantBestGoodsDetailActivity");
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * Asks for the merchant's details and images with the same endpoint and parameters, and fills
     * the header, service tags and photo slots from the reply.
     */
    private void downloadMerchantGoodsInfo() {
        String url = "https://api.merchant-shop.example/shopInterface/mobile/merchant/getMerchantInfo";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1){
                                MerchantGoodsResp merchantGoodsResp = gson.fromJson(s, MerchantGoodsResp.class);
                                //商铺信息
                                merBaseInfo = merchantGoodsResp.getData().getMerBaseInfo();
                                //轮播图片
                                merImgs = merchantGoodsResp.getData().getMerImgs();


                                // Each record overwrites the same views and fields, so with
                                // several records the last one stays on screen and is the one the
                                // buttons use.
                                for (MerchantGoodsRespDataMerBaseInfo baseInfo : merBaseInfo) {
                                    String merchantName = baseInfo.getMerchantName();
                                    phonenum = baseInfo.getPhoneNum();
                                    String shortDesc = baseInfo.getShortDesc();
                                    String shopImg = baseInfo.getShopImg();
                                    address = baseInfo.getAddress();
                                    double avgScore = baseInfo.getAvgScore();
                                    int saleNumber = baseInfo.getSaleNumber();
                                    String detailInfo = baseInfo.getDetailInfo();
                                    String mapAddress = baseInfo.getMapAddress();
                                    // mapAddress is split on a comma as "longitude,latitude", e.g.
                                    // "116.4,39.9" gives jing "116.4" and wei "39.9". A merchant
                                    // with no map place has an empty one.
                                    if (!TextUtils.isEmpty(mapAddress)) {
                                        String[] split = mapAddress.split(",");
                                        wei = split[1];
                                        jing = split[0];
                                    }
                                    merchantService = baseInfo.getMerchantService();
                                    // Service i goes into the i-th text view: three services fill
                                    // tv1 to tv3 and make them visible, and views past the count
                                    // keep the visibility they already had.
                                    ArrayList<String> services = Utils.getSpileData(merchantService);
                                    ArrayList<TextView> listTv = new ArrayList<>();
                                    listTv.add(tv1);
                                    listTv.add(tv2);
                                    listTv.add(tv3);
                                    listTv.add(tv4);
                                    listTv.add(tv5);
                                    listTv.add(tv6);
                                    listTv.add(tv7);
                                    listTv.add(tv8);
                                    listTv.add(tv9);
                                    listTv.add(tv10);
                                    listTv.add(tv11);
                                    listTv.add(tv12);
                                    listTv.add(tv13);
                                    listTv.add(tv14);
                                    if (services!=null && services.size()>0) {
                                        for (int i=0;i<services.size();i++) {
                                            listTv.get(i).setText(services.get(i));
                                            listTv.get(i).setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Concatenation prints the double as Java formats it, e.g. 4.5
                                    // as "4.5" and 4 as "4.0".
                                    tvAvgScore.setText(avgScore+"");
                                    tvDetailInfo.setText(detailInfo);
                                    tvSaleNumber.setText("消费人次:"+saleNumber);
                                    tvMerchantname.setText(merchantName);
                                    tvAddress.setText(address);
                                    tvPhoneNum.setText(phonenum);
                                    tvShoredesc.setText(shortDesc);
                                    // The shop image URL is a fixed host prefix plus shopImg;
                                    // Picasso loads it in the background and sets it on ivImage
                                    // when done.
                                    Picasso.with(getApplicationContext()).load("http://img.merchant-shop.example//" + shopImg).into(ivImage);
                                }

                                // There are only ten image slots, indexed by position in merImgs.
                                // Images beyond the tenth are not shown. Null entries or null URLs
                                // leave their slot untouched.
                                ImageView[] imageViews = {ivImageShow0,ivImageShow1, ivImageShow2, ivImageShow3, ivImageShow4, ivImageShow5, ivImageShow6, ivImageShow7, ivImageShow8, ivImageShow9};
                                if (merImgs != null && merImgs.length != 0){
                                    for (int i = 0; i < merImgs.length && i < imageViews.length; i++) {
                                        MerchantGoodsRespDataMerImgs merimgs = merImgs[i];
                                        if (merimgs != null && merimgs.getUrl() != null) {
                                            Picasso.with(MyApplication.getContext()).load("http://img.merchant-shop.example//" + merimgs.getUrl()).into(imageViews[i]);
                                        }
                                    }
                                }
                            }else if (status == 403){
                                MyApplication app=(MyApplication) getApplication();
                                // As with the goods request, a 403 triggers a token refresh and
                                // then a full new call of this method.
                                app.updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        downloadMerchantGoodsInfo();
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                map.put("merchantId",bestId+"");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                MyApplication app = (MyApplication) getApplication();
                String token = app.token;
                map.put("token", token);
                return map;
            }
        };
        stringRequest.setTag("MerchantBestGoodsDetailActivity");
        MyApplication.getHttpQueue().add(stringRequest);
    }


    @OnClick({R.id.iv_back, R.id.ll_show, R.id.iv_ditu, R.id.iv_call,R.id.tv_8,R.id.tv_phone_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_show:
                // When collapsed, switches the label and icon to the collapse state and lets
                // tvShoredesc wrap over several lines; otherwise it restores a single line.
                if (flag) {
                    tvShow.setText("收起");
                    ivShow.setImageResource(R.drawable.icon_shouqi_shangjiaxiangqing);
                    tvShoredesc.setSingleLine(false);
                } else {
                    tvShoredesc.setSingleLine(true);
                    ivShow.setImageResource(R.drawable.icon_zhankai_shangjiaxiangqing);
                    tvShow.setText("展开");
                }
                // Flipping after the branch keeps flag in step with what was just shown, so taps
                // alternate between expand and collapse.
                flag = !flag;
                break;
            case R.id.iv_ditu:
                // Coordinates and address are passed as String extras under "jing", "wei" and
                // "address", holding whatever the last merchant reply set.
                Intent intent = new Intent(getApplication(), BaiDuActivity.class);
                intent.putExtra("jing", jing);
                intent.putExtra("wei", wei);
                intent.putExtra("address", address);
                startActivity(intent);
                break;
            case R.id.iv_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user places
                // the call and no call permission is needed.
                Intent intent_call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonenum));
                intent_call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_call);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops both requests, so no reply is delivered to this activity's views
        // after it is gone.
        MyApplication.getHttpQueue().cancelAll("MerchantBestGoodsDetailActivity");
    }


    /**
     * Shows one row per entry of merGoods, reading the array afresh on each call.
     */
    class GoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {

        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.shop_goods_item, null);
            GoodsViewHolder holder=new GoodsViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder goodsViewHolder, int i) {
            // RecyclerView binds positions below getItemCount, so i indexes the current merGoods
            // array.
            GoodsinfoRespDataMerGoods merGoods1 = merGoods[i];
            String goodsName = merGoods1.getGoodsName();
            String goodsImg = merGoods1.getGoodsImg();
            String goodsSummary = merGoods1.getGoodsSummary();
            double salePriceRmb = merGoods1.getSalePriceRmb();
            double salePriceJf = merGoods1.getSalePriceJf();

            goodsViewHolder.goodsName.setText(goodsName);
            goodsViewHolder.goodsSummary.setText(goodsSummary);
            goodsViewHolder.salePriceJf.setText(Utils.getPrice(salePriceRmb, 0.0));

            // The goods image URL is built like the shop image URL: the fixed prefix plus
            // goodsImg.
            Picasso.with(MyApplication.getContext()).load("http://img.merchant-shop.example//" + goodsImg).into(goodsViewHolder.ivInfo);
            // The goods id is copied into a final local so the click listener can use it after
            // this bind returns; it is sent under "bestId" to the goods detail screen.
            final int id=merGoods1.getId();
            goodsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getApplication(),MerchantGoodsDetailActivity.class);
                    intent.putExtra("bestId", id);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the goods reply arrives or when it has no goods, so the list shows
            // nothing instead of reading a null array.
            if (merGoods == null || merGoods.length == 0) {
                return 0;
            }
            return merGoods.length;
        }
    }

    /**
     * Holds one goods row's views; the constructor binds them from itemView, so they are set
     * before onBindViewHolder uses them.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_info)
        ImageView ivInfo;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.salePriceJf)
        TextView salePriceJf;
        @BindView(R.id.goodsSummary)
        TextView goodsSummary;
        public  GoodsViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Fetches a user's goods list grouped by supplier from a server and shows it as an outer list of
 * suppliers, each holding a nested list of goods. Each time the fragment resumes it reads the user
 * id, opens the login screen if the id is zero, and otherwise POSTs the id with a token header.
 * The JSON reply is parsed with Gson into the shared suppliers field, and a new SupplierAdapter is
 * installed. That adapter builds one GoodsAdapter per supplier row and sizes the inner list to fit
 * it; GoodsAdapter renders image, name and line price, and opens a detail screen on tap. A 403
 * status refreshes the token through the application object and then repeats the same request.
 */
package com.dorletro.sxw.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.collecation.CollecationListResp;
import com.dorletro.sxw.bean.response.collecation.CollecationListRespData;
import com.dorletro.sxw.bean.response.collecation.CollecationListRespDataItems;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.BadgeView;
import com.dorletro.sxw.view.EmptyRecyclerView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollecationFragment extends Fragment {


    /**
     * Outer list with one row per supplier; goto_shop is attached as its empty view once a
     * response has been handled.
     */
    @BindView(R.id.rv_supplier)
    EmptyRecyclerView rvSupplier;

    @BindView(R.id.goto_shop)
    LinearLayout goto_shop;

    @BindView(R.id.go_back)
    TextView go_back;

    private BadgeView badge;
    private RequestQueue requestQueue;
    /**
     * Null until the first reply is parsed; each reply replaces the whole list, and both adapters
     * read this field directly rather than keeping their own copy.
     */
    private ArrayList<CollecationListRespData> suppliers=null;
    /**
     * Parallel to suppliers, with one list of flags per supplier and one false per goods item; it
     * is rebuilt only on a status 1 reply from the first request.
     */
    private List<List<Boolean>> checkLists;
    private SupplierAdapter supplierAdapter;
    /**
     * Holds only the inner adapter created by the most recent supplier-row bind; each bind
     * replaces it.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Set by downloadShoppingCartInfo and read by both request bodies;
     * downloadShoppingCartInfoAfterEdit does not re-read it, so it uses whatever value the last
     * full load stored.
     */
    private int userId;
    private Gson gson;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collecation, container, false);
        // Views must be bound before listener() runs, because it attaches a click handler to
        // go_back.
        ButterKnife.bind(this, view);
        listener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The queue and Gson are created here because onViewCreated runs before onResume, which
        // sends the first request through them.
        requestQueue = Volley.newRequestQueue(getContext());
        gson = new Gson();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the login screen or a detail screen
        // refetches the list.
        downloadShoppingCartInfo();
    }

    private void downloadShoppingCartInfo()
    {
        userId = Net.getUserId(getContext());
        // A zero id means no logged-in user, so the login screen opens and no request is sent; the
        // next onResume after login tries again.
        if (userId == 0)
        {
            Intent intent = new Intent(getContext(),LoginActivity.class);
            startActivity(intent);
           return;
        }
        // Volley builds the POST body from getParams and the headers from getHeaders, and it calls
        // this listener on the main thread, so views can be changed here directly.
        final Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/collect/selectCollect", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                Log.i("ShoppingCartFragment", s);
                try {

                    JSONObject object = new JSONObject(s);
                    // A reply without a status field makes getInt throw; the catch below only logs
                    // it, so the list shown before stays as it was.
                    int status = object.getInt("status");
                    if (status == 1) {
                        CollecationListResp collecationListResp = gson.fromJson(s, CollecationListResp.class);
                        suppliers = collecationListResp.getData();
                        //填充CheckBox选中状态集合
                        checkLists = new ArrayList<List<Boolean>>();
                        int totalGoodsNum = 0;
                        // Each supplier gets a flag list as long as its items, for example
                        // suppliers with 2 and 3 items give [[false,false],[false,false,false]]
                        // and totalGoodsNum 5.
                        for (int i=0;i<suppliers.size();i++){
                            checkLists.add(new ArrayList<Boolean>());
                            CollecationListRespData supplier = suppliers.get(i);
                            List<CollecationListRespDataItems> cartItems = supplier.getCartItems();
                            for (CollecationListRespDataItems cartItem : cartItems) {
                                checkLists.get(i).add(false);
                                totalGoodsNum++;
                            }
                        }
                        // A fresh adapter is installed on each full load instead of notifying an
                        // old one, so no earlier adapter state carries over.
                        supplierAdapter = new SupplierAdapter();
                        rvSupplier.setAdapter(supplierAdapter);
                        rvSupplier.setEmptyView(goto_shop);

                        rvSupplier.setLayoutManager(new LinearLayoutManager(getContext()));
                    } else if (status == 403) {
                        // When the fragment is detached there is no activity to reach the
                        // application object, so the refresh is skipped.
                        if (getActivity() == null) return;
                        MyApplication myApplication = (MyApplication) getActivity().getApplication();
                        myApplication.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Rerunning the whole method reads the user id again and builds a
                                // new request whose header carries the refreshed token.
                                downloadShoppingCartInfo();
                            }
                        });
                    }  else {
                        // Any other status is still parsed and shown, but checkLists is not
                        // rebuilt; if the data is null the adapter reports zero rows and the empty
                        // view applies.
                        CollecationListResp collecationListResp = gson.fromJson(s, CollecationListResp.class);
                        suppliers = collecationListResp.getData();
                        supplierAdapter = new SupplierAdapter();
                        rvSupplier.setAdapter(supplierAdapter);
                        rvSupplier.setEmptyView(goto_shop);

                        rvSupplier.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    },new Response.ErrorListener()
    {

        @Override
        public void onErrorResponse (VolleyError volleyError){

    }
    }){


        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            Map<String, String> params = new HashMap<>();
            // The id is sent as a decimal string, and goodId is always sent as "1".
            params.put("userId",""+userId);
            params.put("goodId","1");
            return params;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> params = new HashMap<>();
            // The token is read from the application object when Volley asks for the headers, not
            // when the request is created.
            MyApplication application = (MyApplication) getActivity().getApplication();
            String token = application.token;
            params.put("token",token);
            return params;
        }
    };
        requestQueue.

    add(request);
}
    /**
     * 重新下载列表数据，并刷新现有的适配器
     */
    private void downloadShoppingCartInfoAfterEdit() {
        // The guard uses the stored id and does not read it again.
        if (userId == 0) {
            Intent intent = new Intent(getContext(),LoginActivity.class);
            startActivity(intent);
            return;
        }
        // This call reaches a different endpoint and sends only userId; its status 1 path expects
        // supplierAdapter to exist already from a full load.
        final Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/shop/item/cartList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int status = object.getInt("status");
                    if (status == 1) {
                        CollecationListResp collecationListResp = gson.fromJson(s, CollecationListResp.class);
                        suppliers = collecationListResp.getData();
                        // The adapter reads the suppliers field on every call, so assigning the
                        // new list and notifying is enough to redraw.
                        supplierAdapter.notifyDataSetChanged();
                    } else if (status == 403) {
                        MyApplication application = (MyApplication) getActivity().getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadShoppingCartInfoAfterEdit();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }

        ){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userId",""+userId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                MyApplication application = (MyApplication) getActivity().getApplication();
                String token = application.token;
                params.put("token",token);
                return params;
            }
        };
        requestQueue.add(request);
    }
    private void listener(){
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(),MainActivity.class);
                startActivity(intent);
                // Finishing the host activity after starting MainActivity keeps back navigation
                // from returning to this screen.
                getActivity().finish();
            }
        });
    }
    /**
     * Outer adapter; the row count and each bind read the fragment's suppliers field at call time.
     */
    class SupplierAdapter extends RecyclerView.Adapter<SupplierHolder> {

        @Override
        public SupplierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(getContext(), R.layout.collecation_supplier_item, null);
            SupplierHolder supplierHolder = new SupplierHolder(v);
            return supplierHolder;
        }

        @Override
        public void onBindViewHolder(final SupplierHolder holder, final int position) {

            if (suppliers == null || suppliers.size() == 0) return;
            CollecationListRespData supplier = suppliers.get(position);
            holder.tvSupplier.setText(supplier.getSupplyName());

            //分类商铺适配器
            List<CollecationListRespDataItems> goodses = supplier.getCartItems();

            // Each bind creates a new inner adapter for that supplier's items, tagged with its
            // outer position.
            goodsAdapter = new GoodsAdapter(position,goodses);
            holder.rvGoods.setAdapter(goodsAdapter);
            holder.rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
            ViewGroup.LayoutParams layoutParams = holder.rvGoods.getLayoutParams();
            // The inner list gets a fixed height that fits every row, so it does not scroll on its
            // own; for example 3 goods with a 100px item height and a 1px divider give 303px.
            layoutParams.height = (int) (goodses.size()*(getResources().getDimension(R.dimen.order_item_goods_height)+getResources().getDimension(R.dimen.divide_line_height)));
            holder.rvGoods.setLayoutParams(layoutParams);
        }

        @Override
        public int getItemCount() {
            // Null and empty lists both give zero rows, which also keeps onBindViewHolder from
            // running on missing data.
            return suppliers == null || suppliers.size() == 0 ? 0 :suppliers.size();
        }
    }
    static class SupplierHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_supplier)
        TextView tvSupplier;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;


        public SupplierHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //内层recyclerview的适配器
    class  GoodsAdapter extends RecyclerView.Adapter<GoodsHolder>{
        List<CollecationListRespDataItems> goodses;
        int supplierPosition;//用于保存商品所在的商铺对应于外层适配器的位置

        public GoodsAdapter(int supplierPosition,List<CollecationListRespDataItems> goodses) {
            this.goodses = goodses;
            this.supplierPosition = supplierPosition;
            notifyDataSetChanged();
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = View.inflate(getContext(), R.layout.collecation_goods_item, null);
            final GoodsHolder goodsHolder = new GoodsHolder(v);
            return goodsHolder;
        }

        @Override
        public void onBindViewHolder(final GoodsHolder goodsHolder, int position) {
            if (goodses == null || goodses.size() == 0) return;
            // The last row hides its divider so no line shows below the final item.
            if (position == goodses.size()-1){
                goodsHolder.divider.setVisibility(View.INVISIBLE);
            }

            // The item is captured as final so the click listener below can read its id and type.
            final CollecationListRespDataItems goods = goodses.get(position);
            goodsHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int goodsId = goods.getGoodsId();
                    int goodType = (int) goods.getGoodType();
                    // Type 1 opens GoodsDetailActivity with the id under "goodId", type 2 opens
                    // MerchantGoodsDetailActivity under "bestId", and any other type does nothing.
                    if (goodType == 1){
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("goodId",goodsId);
                        startActivity(intent);
                    }else if (goodType == 2){
                        Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                        intent.putExtra("bestId",goodsId);
                        startActivity(intent);
                    }

                }
            });
            String goodsName = goods.getGoodsName();
            goodsHolder.tvGoodsName.setText(goodsName);
            String goodsImg = goods.getGoodsImg();
            // The image path from the reply is appended to a fixed host prefix.
            Picasso.with(getContext()).load("http://img.shop.example//"+goodsImg).into(goodsHolder.ivGoods);
            final int goodsNum = goods.getGoodsNum();
            int invNum = (int) goods.getInvNum();
            goods.getGoodsNum();
            //有规格时拼接已选规格，并换用规格图片
            if (invNum > goodsNum){
                int goodSkuId = goods.getGoodSkuId();
                if(goodSkuId!=0) {

                    String attrVal1 = goods.getAttrVal1();
                    String attrVal2 = goods.getAttrVal2();
                    String attrVal3 = goods.getAttrVal3();
                    StringBuilder goodsAttrBuilder = new StringBuilder("已选：");
                    if (!TextUtils.isEmpty(attrVal1)) {
                        goodsAttrBuilder.append("“");
                        goodsAttrBuilder.append(attrVal1);
                        goodsAttrBuilder.append("”");
                    }
                    if (!TextUtils.isEmpty(attrVal2)) {
                        goodsAttrBuilder.append(",");
                        goodsAttrBuilder.append("“");
                        goodsAttrBuilder.append(attrVal2);
                        goodsAttrBuilder.append("”");
                    }
                    if (!TextUtils.isEmpty(attrVal3)) {
                        goodsAttrBuilder.append(",");
                        goodsAttrBuilder.append("“");
                        goodsAttrBuilder.append(attrVal3);
                        goodsAttrBuilder.append("”");
                    }

                    String pic = goods.getPic();
                    if (!TextUtils.isEmpty(pic)) {
                        // When a spec picture is present, this later load into the same ImageView
                        // takes the place of the main image loaded above.
                        Picasso.with(getContext()).load("http://img.shop.example//" + pic).into(goodsHolder.ivGoods);
                    }
                }
            }
            double goodusPrice = goods.getGoodsMoney();
            goods.getGoodsUb();
            goods.getGoodsJf();
            // The shown price is unit money times quantity, for example 12.5 × 2 = 25.0, formatted
            // by Utils.getPrice with 0.0 as its second argument.
            String priceStr = Utils.getPrice(goodusPrice * goodsNum, 0.0);
            goodsHolder.tvGoodsPrice.setText(priceStr);


        }


        @Override
        public int getItemCount() {
            return goodses == null || goodses.size() == 0 ? 0 : goodses.size();
        }
    }

    /**
     * Row holder for one goods item; liner_item is the clickable area that opens the detail
     * screen.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.liner_item)
        LinearLayout item;

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.divider)
        View divider;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

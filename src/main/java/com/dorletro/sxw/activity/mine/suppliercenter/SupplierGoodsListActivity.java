/*
 * Shows a supplier's goods in a paged list that can be pulled to refresh, loaded further, searched
 * by name and filtered by on-sale state through a drop-down popup. Each of these paths resets or
 * advances the shared page counter and the data list, then calls downloadSupplierGoodsInfo, which
 * posts the supplier id, page, row count and optional filters with the token header. The response
 * appends its goods to data and notifies SupplierGoodsAdapter, which binds each entry to a row. A
 * 403 status updates the token through the application object and repeats the same request.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.OrangeTitleBarActivity;
import com.dorletro.sxw.bean.response.supplier.goodslist.SupplierGoodsResp;
import com.dorletro.sxw.bean.response.supplier.goodslist.SupplierGoodsRespData;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplierGoodsListActivity extends OrangeTitleBarActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_arrow_cat)
    ImageView ivArrowCat;
    @BindView(R.id.ll_cat)
    LinearLayout llCat;
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.search_button)
    EditText searchButton;
    private RequestQueue requestQueue;
    private Gson gson;
    private SupplierGoodsAdapter adapter;
    private PopupWindow catPop;
    private FilterAdapter filterAdapter;
    /**
     * Filter values that pair by index with the labels in checkStatus, so position 0 gives -1,
     * position 1 gives 1 and position 2 gives 0. A value of -1 leaves isOnSale out of the request
     * parameters, so the server gets no on-sale filter.
     */
    private int[] catIds={-1,1,0};
    private String[] checkStatus={"全部","已上架","未上架"};
    /**
     * 1-based page number sent to the server. Refresh, search and filter choices set it back to 1,
     * load-more raises it, and a failed request can lower it again.
     */
    private int page=1;
    private int row=10;
    /**
     * Goods collected from every page loaded so far. SupplierGoodsAdapter reads this list
     * directly, so anything that clears it must call notifyDataSetChanged right after.
     */
    private List<SupplierGoodsRespData> data=new ArrayList<>();
    /**
     * Filter value currently chosen, taken from catIds; -1 until the user picks one. FilterAdapter
     * highlights the row whose value matches it.
     */
    private int chosenOnSaleOrNot=-1;
    /**
     * Search term from the latest download call. onLoadMore reuses it so that further pages keep
     * the same name filter.
     */
    private String goodName;
    private PopupWindow showingPop;
    /**
     * Plain white background for the filter popup, drawn by filling the whole canvas. The alpha
     * and colour-filter setters do nothing.
     */
    private Drawable background = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
        }

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_goods_list);
        ButterKnife.bind(this);
        tvTile.setText("商品列表");
        requestQueue= Volley.newRequestQueue(this);
        gson=new Gson();
        // Loads page 1 with no name and no on-sale filter. Volley delivers responses on the main
        // thread, so rv and adapter are set before the response is handled.
        downloadSupplierGoodsInfo(page,row,null,-1);
        adapter=new SupplierGoodsAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh passes a null name, and downloadSupplierGoodsInfo stores that null, so
                // later load-more calls also run without the earlier search term. The on-sale
                // filter is kept.
                page=1;
                data.clear();
                adapter.notifyDataSetChanged();
                downloadSupplierGoodsInfo(page,row,null,chosenOnSaleOrNot);
            }

            @Override
            public void onLoadMore() {
                // The page counter moves forward before the request is sent. The error listener
                // moves it back when this page fails to load.
                page++;
                downloadSupplierGoodsInfo(page,row,goodName,chosenOnSaleOrNot);
            }
        });
        searchButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning true consumes every editor
                // action, the unhandled ones included.
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The text is trimmed. An empty result is still non-null, so it is sent as
                        // an empty goodName parameter.
                        String goodsName=v.getText().toString().trim();
                        page=1;
                        data.clear();
                        adapter.notifyDataSetChanged();
                        downloadSupplierGoodsInfo(page,row,goodsName,chosenOnSaleOrNot);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Animates to an absolute angle rather than by an offset. Opening the popup turns the arrow to
     * 180 and dismissing it turns it back to 0, whatever angle it started from.
     */
    private void rotateFilterArrow(View v,float degree){
        ObjectAnimator rotate=ObjectAnimator.ofFloat(v,"rotation",degree);
        rotate.setDuration(300);
        rotate.start();
    }

    @OnClick({R.id.tv_back, R.id.iv_back,R.id.ll_cat,2131820701})
    public void onClick(View view) {
        View popUpView = View.inflate(this, R.layout.pop_up_filter,null);
        RecyclerView rvFilter = (RecyclerView) popUpView.findViewById(R.id.rv_filter);
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_cat:
                // Closes a popup that is still open, so that no more than one filter popup shows
                // at a time.
                if (showingPop != null && showingPop.isShowing()){
                    showingPop.dismiss();
                }
                rotateFilterArrow(ivArrowCat,180);
                // A new popup and a new filter list are built on every tap. The list's highlight
                // therefore always reflects the current chosenOnSaleOrNot.
                catPop = new PopupWindow(popUpView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                showingPop = catPop;
                catPop.setFocusable(true);
                catPop.setBackgroundDrawable(background);
                // Dismissing the popup, whether by a choice or any other way, turns the arrow
                // back.
                catPop.setOnDismissListener(new OnPopupWindowDismissListener(ivArrowCat));
                catPop.showAsDropDown(view,0,1);

                // The adapter keeps this popup so that tapping an option can close it.
                filterAdapter=new FilterAdapter(catPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(this));
                break;
        }
    }

    /**
     * Sends one page request. page, row, goodName and isOnSale are captured by the listeners and
     * by getParams, and the 403 retry and the rollback in the error listener both use these
     * captured values.
     */
    private void downloadSupplierGoodsInfo(final int page,final int row,final String goodName, final int isOnSale){
        this.goodName=goodName;
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api2.shop.example/sxwInterface/mobile/supplier/getSuppGoods", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int status=jsonObject.optInt("status");
                    if (status==1){                         //成功返回
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        SupplierGoodsResp supplierGoodsResp=gson.fromJson(response,SupplierGoodsResp.class);
                        // Results are appended and never replace the list. Callers that start from
                        // page 1 clear data first, or the old rows would stay ahead of the new
                        // ones.
                        data.addAll(supplierGoodsResp.getData());
                        adapter.notifyDataSetChanged();
                        // Pull-to-refresh stays off while fewer than 3 goods are loaded. For
                        // example, a first page with 2 goods disables it, and a first page with 10
                        // enables it.
                        if (data.size()<3){
                            rv.setPullRefreshEnabled(false);
                        }else {
                            rv.setPullRefreshEnabled(true);
                        }
                    }else if (status==403){
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadSupplierGoodsInfo(page,row,goodName,isOnSale);
                            }
                        });
                    }else {                                 //显示后台返回的提示
                        // For any other status, the spinners are stopped and the server's tips
                        // text is shown. Nothing is added to data.
                        rv.loadMoreComplete();
                        rv.refreshComplete();
                        adapter.notifyDataSetChanged();
                        String tips=jsonObject.optString("tips");
                        Utils.showTips(SupplierGoodsListActivity.this,SupplierGoodsListActivity.this,tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                rv.loadMoreComplete();
                rv.refreshComplete();
                // Rolls the page back only when the failed request is still the newest one. For
                // example, if load-more to page 3 fails while page is still 3, page becomes 2 and
                // the next load-more asks for 3 again. If a refresh has already reset page to 1,
                // the value is left alone, and a failed page 1 is never lowered.
                if (page>1 && SupplierGoodsListActivity.this.page==page){
                    SupplierGoodsListActivity.this.page--;
                }
                adapter.notifyDataSetChanged();
                Utils.showTips(SupplierGoodsListActivity.this,SupplierGoodsListActivity.this,"网络连接失败");
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map=new HashMap<String,String>();
                String supplierId=((MyApplication) getApplication()).supplierId;
                map.put("suppId",supplierId);
                map.put("page",""+page);
                map.put("row",""+row);
                // A null name leaves the key out. An empty string is still sent.
                if (goodName!=null){
                    map.put("goodName",""+goodName);
                }
                if (isOnSale!=-1){
                    map.put("isOnSale",""+ isOnSale);
                }
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map=new HashMap<String,String>();
                // Every request carries the token held by the application object. The 403 branch
                // refreshes this same field before retrying.
                String token=((MyApplication) getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Turns the filter arrow back to 0 when the popup closes.
     */
    class OnPopupWindowDismissListener implements PopupWindow.OnDismissListener{
        private View ivArrow;
        OnPopupWindowDismissListener(View view){
            this.ivArrow=view;
        }
        @Override
        public void onDismiss() {
            rotateFilterArrow(ivArrow,0);

        }
    }

    /**
     * Fills the popup with one row per entry in catIds, labelled from checkStatus at the same
     * index.
     */
    class FilterAdapter extends RecyclerView.Adapter<FilterHolder>{
        private PopupWindow popupWindow;
        FilterAdapter(PopupWindow popupWindow){
            this.popupWindow=popupWindow;
        }
        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View iemView=View.inflate(SupplierGoodsListActivity.this,R.layout.pop_up_filter_item,null);
            FilterHolder holder=new FilterHolder(iemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(FilterHolder holder, int position) {
            final String catName = checkStatus[position];
            holder.tvCat.setText(catName);
            final int catId=catIds[position];
            // The row matching the current filter gets the main colour, a visible left icon and
            // white text, with its divider hidden. Every other row gets the opposite settings, so
            // recycled rows do not keep an old highlight.
            if (chosenOnSaleOrNot ==catId){
                holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                holder.ivLeft.setVisibility(View.VISIBLE);
                holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                holder.divider.setVisibility(View.INVISIBLE);
            }else {
                holder.llOut.setBackgroundColor(Color.TRANSPARENT);
                holder.ivLeft.setVisibility(View.INVISIBLE);
                holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing an option records the filter and shows its label in tvAll. It then
                    // clears the loaded goods and requests page 1 with no name, so any active
                    // search is dropped.
                    chosenOnSaleOrNot =catId;
                    tvAll.setText(catName);
                    popupWindow.dismiss();
                    page=1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    downloadSupplierGoodsInfo(page,row,null,chosenOnSaleOrNot);
                }
            });
        }

        @Override
        public int getItemCount() {
            return catIds.length;
        }
    }
    class FilterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_left)
        ImageView ivLeft;
        @BindView(R.id.tv_cat)
        TextView tvCat;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ll_out)
        LinearLayout llOut;

        public FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds each entry of data to a goods row.
     */
    class SupplierGoodsAdapter extends RecyclerView.Adapter<SupplierGoodsHolder>{
        public SupplierGoodsAdapter() {
            super();
        }
        @Override
        public SupplierGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView=View.inflate(SupplierGoodsListActivity.this,R.layout.supplier_goods_item,null);
            SupplierGoodsHolder holder=new SupplierGoodsHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(SupplierGoodsHolder holder, int position) {
            SupplierGoodsRespData supplierGoodsRespData=data.get(position);
            long createtime=supplierGoodsRespData.getCreatetime();
            // createtime is in seconds and DateFormat expects milliseconds, hence the
            // multiplication by 1000. For example, 86400 becomes 86400000 ms, one day after the
            // epoch, shown in device local time.
            CharSequence time=DateFormat.format("yyyy-MM-dd H:mm:ss",createtime*1000);
            String goodsImg=supplierGoodsRespData.getGoodsImg();
            String goodsName=supplierGoodsRespData.getGoodsName();
            int goodsNumber=supplierGoodsRespData.getGoodsNumber();
            int isOnSale=supplierGoodsRespData.getIsOnSale();
            int saleNumber=supplierGoodsRespData.getSaleNumber();
            supplierGoodsRespData.getSalePriceJF();
            supplierGoodsRespData.getSalePriceRMB();
            supplierGoodsRespData.getSalePriceUB();
            supplierGoodsRespData.getSalePriceJF();
            double supplyPrice=supplierGoodsRespData.getSupplyPrice();

            Picasso.with(SupplierGoodsListActivity.this)
                    .load("http://img.shop.example//"+goodsImg)
                    .into(holder.raivGoods);
            holder.tvGoodsName.setText(goodsName);
            holder.tvCreateTime.setText(time);
            holder.tvSaleNum.setText("商品销量："+String.valueOf(saleNumber));
            holder.tvStorage.setText("商品库存："+String.valueOf(goodsNumber));
            // The supply price is shown with two decimals, so 12.5 is displayed as "￥12.50".
            holder.tvCost.setText("￥"+String.format("%.2f",supplyPrice));
            // Only the values 0 and 1 set the status label and colour. Any other value leaves the
            // view as it was last bound.
            switch (isOnSale){
                case 0:
                    holder.tvIsOnSale.setText("已下架");
                    holder.tvIsOnSale.setTextColor(getResources().getColor(R.color.fontColor5));
                    break;
                case 1:
                    holder.tvIsOnSale.setText("已上架");
                    holder.tvIsOnSale.setTextColor(getResources().getColor(R.color.mainColor));
                    break;
            }

        }

        @Override
        public int getItemCount() {
            return data==null?0:data.size();
        }
    }
    /**
     * Static, so it keeps no reference to the activity. Its views are bound from the row layout by
     * ButterKnife in the constructor.
     */
    static class SupplierGoodsHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_is_on_sale)
        TextView tvIsOnSale;
        @BindView(R.id.raiv_goods)
        RoundAngleImageView raivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_sale_num)
        TextView tvSaleNum;
        @BindView(R.id.tv_storage)
        TextView tvStorage;

        SupplierGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

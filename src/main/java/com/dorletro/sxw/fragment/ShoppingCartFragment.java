/*
 * Shopping cart screen. On each resume it reads the user id, POSTs to the cart-list endpoint,
 * parses the JSON with Gson into suppliers that each hold cart items, and shows them as supplier
 * rows that each nest a goods list. Selection lives in checkLists, a list of Boolean lists kept
 * index-aligned with suppliers and their items. The supplier, goods and select-all checkboxes
 * write into it, and calculateTotalPrice then refreshes the total. Every request is a Volley POST
 * with a token header taken from the application object, and status 403 asks the application to
 * renew the token, with most callers retrying from the callback. The pay button first runs a
 * server order check, then either deletes the checked items or passes the checked ones to the
 * order submission screen.
 */
package com.dorletro.sxw.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.homepage.GoodsDetailActivity;
import com.dorletro.sxw.activity.mine.ordermanagement.SubmitMultiOrderActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.activity.unionmerchant.MerchantGoodsDetailActivity;
import com.dorletro.sxw.base.MainActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.shoppingcart.ShoppingCartListResp;
import com.dorletro.sxw.bean.response.shoppingcart.ShoppingCartListRespData;
import com.dorletro.sxw.bean.response.shoppingcart.ShoppingCartListRespDataCartItems;
import com.dorletro.sxw.interfaces.FragmentBackListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.BadgeView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容描述: shopping cart
 */
public class ShoppingCartFragment extends Fragment implements FragmentBackListener {
    /**
     * The view fields are injected by ButterKnife.bind(this, view) in onCreateView and are null
     * before that call.
     */
    @BindView(R.id.bt_goto_homepage)
    Button btGotoHomepage;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_supplier)
    RecyclerView rvSupplier;
    @BindView(R.id.ll_not_empty)
    LinearLayout llNotEmpty;
    @BindView(R.id.tv_back)
    TextView back;
    /**
     * Created in onViewCreated. Every request method queues on it, so none can run before the view
     * exists.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Suppliers from the last cart-list response. Index i matches checkLists.get(i), and item j of
     * that supplier's cart items matches checkLists.get(i).get(j).
     */
    private ArrayList<ShoppingCartListRespData> suppliers;
    private SupplierAdapter supplierAdapter;
    /**
     * Refreshed from Net.getUserId on every resume. The value 0 is treated as logged out
     * throughout the class.
     */
    private int userId;
    /**
     * Sum of goodsNum times goodsMoney over checked items with stock, recomputed from zero by
     * calculateTotalPrice. totalJF is the matching sum of goodsJf.
     */
    private double totalMoney;
    private double totalJF;
    /**
     * Toggled by the edit text. submitOder reads it to choose between deleting the checked items
     * and checking out.
     */
    private boolean edit;
    /**
     * Badge drawn over the main activity's cart icon. It is created in onCreateView and given its
     * target view on each setBadgeViewCount call.
     */
    private BadgeView badge;
    /**
     * Selection flags, one list per supplier and one flag per cart item. Each reload through
     * downloadShoppingCartInfo rebuilds them all false, and setAllCheck then sets them all true.
     */
    private List<List<Boolean>> checkLists;
    /**
     * Lets the automatic login redirect happen once per fragment instance; after the first
     * logged-out resume it stays false.
     */
    private boolean gotoLogin = true;
    /**
     * Fragment arguments. When they carry the shopping_cart marker, the back text is shown, and
     * opening a goods detail also finishes the host activity.
     */
    private Bundle bundleOne;
    /**
     * Holds only the goods adapter created by the most recent supplier row bind.
     */
    private GoodsAdapter goodsAdapter;

    public ShoppingCartFragment() {
    }

    /**
     * msg is ignored and no arguments are set, so a fragment made here gets a null bundleOne and
     * hides the back text in onCreateView.
     */
    public static ShoppingCartFragment getInstnts(String msg) {
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        return shoppingCartFragment;
    }

    /**
     * Called when a fragment is first attached to its activity.
     * onCreate(Bundle) will be called after this.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    private View rootView;

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * onCreate(Bundle) and onActivityCreated(Bundle).
     *
     * <p>If you return a View from here, you will later be called in
     * onDestroyView() when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        rootView = view;

        ButterKnife.bind(this, view);
        // The badge is created before any request is sent, so both the logged-out branch and
        // setBadgeViewCount can use it.
        badge = new BadgeView(getContext());

        bundleOne = getArguments();
        // With arguments but no matching shopping_cart value, back keeps the visibility set in the
        // layout; with no arguments it is hidden.
        if (bundleOne != null) {
            //获取携带的数据
            if ("shopping_cart".equals(bundleOne.get("shopping_cart"))) {
                back.setVisibility(View.VISIBLE);
            }
        } else {
            back.setVisibility(View.GONE);
        }
        // Back finishes whatever activity hosts the fragment, not just the fragment.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        return view;
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle)
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new request queue and Gson instance are made each time the view is created, and all
        // later requests use them.
        requestQueue = Volley.newRequestQueue(getContext());
        gson = new Gson();
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to Activity.onResume of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The user id and the cart are reloaded on every resume, so coming back from login, detail
        // or order screens shows current data.
        userId = Net.getUserId(getContext());
        downloadShoppingCartInfo();
    }

    //下载购物车数据
    private void downloadShoppingCartInfo() {
        // Logged out: the badge is zeroed, the empty layout is shown and the lists are replaced.
        // Login opens only on the first such pass, so later resumes do not keep reopening it.
        if (userId == 0) {
            badge.setBadgeCount(0);
            llNotEmpty.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            // Empty lists keep any attached adapter reading valid data; getItemCount returns 0 for
            // an empty suppliers list.
            suppliers = new ArrayList<>();
            checkLists = new ArrayList<>();
            if (supplierAdapter != null) {
                supplierAdapter.notifyDataSetChanged();
            }
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
            if (gotoLogin) {
                gotoLogin = false;
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        } else {
            // POST with userId as its only form parameter and the token as a header. Volley runs
            // the listeners on the main thread, so they can touch views directly.
            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/shop/item/cartList", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.i("ShoppingCartFragment", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // Status 1 means the cart has data, 403 triggers token renewal and a full
                        // reload, and any other value is treated as an empty cart.
                        if (status == 1) {
                            llNotEmpty.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            ShoppingCartListResp shoppingCartListResp = gson.fromJson(response, ShoppingCartListResp.class);

                            suppliers = shoppingCartListResp.getData();
                            // Every item starts unchecked, with one flag per cart item, and total
                            // counts items across suppliers. For example, suppliers with 2 and 3
                            // items give [false,false] and [false,false,false] and a total of 5.
                            checkLists = new ArrayList<>();
                            int total = 0;
                            for (int i = 0; i < suppliers.size(); i++) {
                                checkLists.add(new ArrayList<Boolean>());
                                ShoppingCartListRespData shoppingCartListRespData = suppliers.get(i);
                                List<ShoppingCartListRespDataCartItems> cartItems = shoppingCartListRespData.getCartItems();

                                for (ShoppingCartListRespDataCartItems cartItem : cartItems) {
                                    checkLists.get(i).add(false);
                                    total++;
                                }
                            }
                            //<editor-fold desc="购物车标记">
                            if (total > 0) {
                                try {
                                    // The badge changes only when total is above zero, so an empty
                                    // list leaves the previous count. A NullPointerException from
                                    // the host or its icon is logged and the list setup continues.
                                    setBadgeViewCount(((MainActivity) getActivity()).ivShoppingCart, total);
                                } catch (NullPointerException e) {
                                    Log.e("ivShoppingCart", e.getMessage());
                                }
                            }
                            //</editor-fold>

                            totalMoney = 0;
                            // The totals and the select-all box are reset so the label and the
                            // total text match the fresh all-false flags before the adapter is
                            // replaced.
                            totalJF = 0;
                            cbAll.setChecked(false);
                            setAllTitle();
                            tvPriceTotal.setText(Utils.getPrice(totalMoney, 0));
                            // A new SupplierAdapter and layout manager are installed on every
                            // successful load instead of reusing the old ones.
                            supplierAdapter = new SupplierAdapter();
                            rvSupplier.setAdapter(supplierAdapter);
                            rvSupplier.setLayoutManager(new LinearLayoutManager(getContext()));
                            // setAllCheck needs the adapter created just above. It leaves every
                            // item checked, the select-all box ticked and the total computed, so a
                            // freshly loaded cart starts fully selected.
                            setAllCheck();
                        } else if (status == 403) {
                            ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // After updateToken renews the token, the whole download runs
                                    // again from the start.
                                    downloadShoppingCartInfo();
                                }
                            });
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            llNotEmpty.setVisibility(View.GONE);
                            setBadgeViewCount(((MainActivity) getActivity()).ivShoppingCart, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // getParams runs when Volley builds the body, so it sends the userId field as
                    // it is at send time.
                    map.put("userId", userId + "");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // The token is read from MyApplication at send time, so a request sent after
                    // updateToken carries whatever token the application then holds.
                    String token = ((MyApplication) getActivity().getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

    /**
     * 给badgeView设置标记，参数 view 为需要标记的 View ;参数num为标记数;
     *
     * @param targetView
     * @param goodsNum
     */
    private void setBadgeViewCount(View targetView, int goodsNum) {
        // Retargeting before setting the count lets one badge instance follow whichever view is
        // passed in.
        badge.setTargetView(targetView);
        badge.setBadgeCount(goodsNum);
        badge.setPaddingOnCount(goodsNum);
    }

    /**
     * 前往首页
     * Called when a view has been clicked.
     */
    @OnClick(R.id.bt_goto_homepage)
    public void onClick() {
        //<editor-fold desc="切换主页">
        ((MainActivity) getActivity()).gotoHomePage();
        //</editor-fold>
    }

    //删除购物车数据
    private void swipeDelete(final int carId, final int goodSkuId) {
        // Removes one cart line through the batch-remove endpoint, sending its single id as
        // cartIds together with goodSkuId. A logged-out user is sent to login instead.
        if (userId == 0) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/shop/item/removeBatchCart", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            // A successful delete reloads the cart from scratch, which rebuilds
                            // checkLists and checks every remaining item again through
                            // setAllCheck.
                            downloadShoppingCartInfo();
                        } else if (status == 403) {
                            ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // The retry after token renewal reuses the captured cart id
                                    // and SKU id.
                                    swipeDelete(carId, goodSkuId);
                                }
                            });
                        } else {
                            // getString throws JSONException when tips is absent; that exception
                            // is caught below and only printed.
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(getContext(), tips);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId + "");
                    map.put("cartIds", carId + "");
                    map.put("goodSkuId", goodSkuId + "");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    String token = ((MyApplication) getActivity().getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

    //更新购物车数据
    private void editCart(final int userId, final int goodId, final int goodNum, final int goodSkuId) {
        // Sends the new absolute quantity goodNum for one goods and SKU pair, not a difference;
        // the row's plus and minus handlers compute it. No logged-out check happens here, and
        // userId is the value passed in.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/shop/item/editCart", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt and optString do not throw on missing keys, so a reply without status
                    // or tips still reaches the last branch.
                    int status = jsonObject.optInt("status");
                    if (status == 1) {//修改成功
                        // A success reloads the list and rebuilds checkLists from the current
                        // selections, so they survive the edit.
                        downloadShoppingCartInfoAfterEdit();
                    } else if (status == 403) {//token过期
                        ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The retry reuses the captured arguments, so the same target
                                // quantity is sent again.
                                editCart(userId, goodId, goodNum, goodSkuId);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        ToastUtil.showToast(getContext(), tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                map.put("goodId", goodId + "");
                map.put("goodNum", goodNum + "");
                map.put("goodSkuId", goodSkuId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    //下载购物车数据
    private void downloadShoppingCartInfoAfterEdit() {
        // Reloads the cart after a quantity change while keeping the user's selections, unlike
        // downloadShoppingCartInfo, which resets them and then checks everything.
        if (userId == 0) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/shop/item/cartList", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            ShoppingCartListResp shoppingCartListResp = gson.fromJson(response, ShoppingCartListResp.class);
                            // Old flags are keyed by cart item id, so they survive reordering or
                            // removal on the server. For example, if item 17 was checked and item
                            // 18 was not, the map holds 17 to true and 18 to false.
                            Map<Integer, Boolean> oldChecks = new HashMap<>();
                            for (int i = 0; i < suppliers.size(); i++) {
                                List<ShoppingCartListRespDataCartItems> oldItems = suppliers.get(i).getCartItems();
                                for (int j = 0; j < oldItems.size(); j++) {
                                    // Reading the old flags relies on checkLists still being
                                    // index-aligned with the old suppliers list at this point.
                                    oldChecks.put(oldItems.get(j).getId(), checkLists.get(i).get(j));
                                }
                            }
                            suppliers = shoppingCartListResp.getData();
                            checkLists = new ArrayList<>();
                            for (ShoppingCartListRespData supplier : suppliers) {
                                List<Boolean> newCheckList = new ArrayList<>();
                                for (ShoppingCartListRespDataCartItems cartItem : supplier.getCartItems()) {
                                    // Items missing from the map, such as newly added lines, start
                                    // unchecked, because old != null && old turns a missing entry
                                    // into false.
                                    Boolean old = oldChecks.get(cartItem.getId());
                                    newCheckList.add(old != null && old);
                                }
                                checkLists.add(newCheckList);
                            }

                            // The existing adapter is reused and the select-all box is left as it
                            // was; only the rows and the total are refreshed.
                            supplierAdapter.notifyDataSetChanged();
                            calculateTotalPrice();
                        } else if (status == 403) {
                            ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // After token renewal the same reload repeats. Any other
                                    // status leaves the current list and flags on screen
                                    // unchanged.
                                    downloadShoppingCartInfoAfterEdit();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId + "");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    String token = ((MyApplication) getActivity().getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

    private void calculateTotalPrice() {
        // Recomputes both totals from zero over every supplier and item, counting only checked
        // items whose stock is above zero. For example, a checked item with goodsNum 2.0 and
        // goodsMoney 15.5 adds 31.0; an unchecked item, or one with invNum 0, adds nothing.
        totalMoney = 0;
        totalJF = 0;
        for (int i = 0; i < suppliers.size(); i++) {

            ShoppingCartListRespData shoppingCartListRespData = suppliers.get(i);
            List<ShoppingCartListRespDataCartItems> cartItems = shoppingCartListRespData.getCartItems();

            for (int j = 0; j < cartItems.size(); j++) {
                ShoppingCartListRespDataCartItems shoppingCartListRespDataCartItems = cartItems.get(j);
                // invNum is cast to Integer and goodsNum to Double. The quantity is truncated by
                // intValue, so 2.9 counts as 2.
                int invNum = (Integer) shoppingCartListRespDataCartItems.getInvNum();
                if (invNum > 0) {
                    // Requires checkLists to hold a flag for every (i, j) visited; any size
                    // mismatch with suppliers throws IndexOutOfBoundsException.
                    Boolean checked = checkLists.get(i).get(j);
                    if (checked) {
                        int goodsNum = ((Double) shoppingCartListRespDataCartItems.getGoodsNum()).intValue();
                        double goodsMoney = shoppingCartListRespDataCartItems.getGoodsMoney();
                        shoppingCartListRespDataCartItems.getGoodsUb();
                        double goodsJf = shoppingCartListRespDataCartItems.getGoodsJf();
                        totalMoney += goodsNum * goodsMoney;
                        totalJF += goodsNum * goodsJf;
                    }
                }
            }
        }
        // Only the money total is written to the view; totalJF stays in its field.
        tvPriceTotal.setText(Utils.getPrice(totalMoney, 0));
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @OnClick({R.id.tv_edit, R.id.bt_pay, R.id.cb_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit://编辑、取消
                // Edit mode only flips the flag and the two labels. No request is sent until the
                // pay button is pressed.
                edit = !edit;
                tvEdit.setText(edit ? "取消" : "编辑");
                btPay.setText(edit ? "删除" : "结算");
                break;
            case R.id.bt_pay://结算、删除
                // The pay button never acts directly. QueryNoOder asks the server first and calls
                // submitOder only on status 1, so in edit mode deletion also waits for that check.
                QueryNoOder();
                break;
            case R.id.cb_all://全选

                // isChecked already reflects this click. Every flag is set to the new state,
                // including those of items with no stock, which calculateTotalPrice skips anyway.
                boolean checked = cbAll.isChecked();
                for (List<Boolean> checkList : checkLists) {
                    for (int j = 0; j < checkList.size(); j++) {
                        checkList.set(j, checked);
                    }
                }
                calculateTotalPrice();
                cbAll.setText(checked ? "取消全选" : "全选");
                // Rebinding every supplier row redraws the supplier and goods checkboxes from the
                // updated flags.
                supplierAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void setAllTitle() {

        // Keeps the select-all label in step with its checked state; callers run it after changing
        // cbAll in code.
        boolean checked = cbAll.isChecked();
        cbAll.setText(checked ? "取消全选" : "全选");

    }

    private void setAllCheck() {
        // Forces select-all on and copies true into every flag, including items with no stock,
        // then recomputes the total and rebinds. supplierAdapter must already exist, which is why
        // downloadShoppingCartInfo calls this only after creating it.
        cbAll.setChecked(true);
        boolean checked = cbAll.isChecked();
        for (List<Boolean> checkList : checkLists) {
            for (int j = 0; j < checkList.size(); j++) {
                checkList.set(j, checked);
            }
        }
        calculateTotalPrice();
        cbAll.setText(checked ? "取消全选" : "全选");

        supplierAdapter.notifyDataSetChanged();
    }

    private void submitOder() {
        // Reached only after a status-1 order check. In edit mode it hands off to delete;
        // otherwise it builds the checkout list.
        if (userId == 0) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            //<editor-fold desc="先判断是否有选中的">
            boolean flag = false;
            // The first pass only tests whether some item with stock is checked, and the labelled
            // break stops at the first one found.
            loop:
            for (int i = 0; i < suppliers.size(); i++) {//遍历供应商
                List<ShoppingCartListRespDataCartItems> cartItems = suppliers.get(i).getCartItems();
                for (int j = 0; j < cartItems.size(); j++) {
                    ShoppingCartListRespDataCartItems goods = cartItems.get(j);
                    int invNum = (Integer) goods.getInvNum();
                    if (invNum > 0) {
                        Boolean check = checkLists.get(i).get(j);
                        if (check) {
                            flag = true;
                            break loop;
                        }
                    }
                }
            }
            if (!flag) {
                ToastUtil.showToast(getContext(), "请勾选商品");
                return;
            }
            //</editor-fold>
            if (edit) {//删除
                // delete repeats its own selection check, and that check also counts checked items
                // with no stock.
                delete();
                return;
            }
            //去掉勾单的
            for (int i = 0; i < suppliers.size(); i++) {//遍历供应商
                // Pruning edits the fragment's own suppliers and checkLists in place, so the
                // screen data stays reduced until the next reload, which onResume triggers on
                // return. Unchecked items with stock are removed, while items with no stock stay
                // whatever their flag.
                List<ShoppingCartListRespDataCartItems> cartItems = suppliers.get(i).getCartItems();
                List<Boolean> checkList = checkLists.get(i);
                for (int j = 0; j < cartItems.size(); j++) {//遍历商品
                    ShoppingCartListRespDataCartItems goods = cartItems.get(j);
                    int invNum = (Integer) goods.getInvNum();
                    if (invNum > 0) {
                        Boolean check = checkList.get(j);

                        if (!check) {
                            cartItems.remove(j);
                            checkList.remove(j);
                            // Stepping j back after a removal revisits the item that shifted into
                            // index j. For example, removing index 1 of [a,b,c] moves c to index
                            // 1, and j-- makes the loop check index 1 again.
                            j--;
                        }
                    }
                }
                if (cartItems.size() == 0) {
                    suppliers.remove(i);
                    checkLists.remove(i);
                    // The same adjustment applies to suppliers: a supplier left with no items is
                    // dropped, and i-- rechecks the supplier that moved into index i.
                    i--;
                }
            }
            //传参
            Intent intent = new Intent(getContext(), SubmitMultiOrderActivity.class);
            Bundle bundle = new Bundle();
            // The ArrayList goes through putExtra's Serializable overload, so its elements must be
            // serializable for the intent to be delivered.
            intent.putExtra("suppliers", suppliers);
            startActivity(intent);
        }
    }

    private void delete() {
        // Deletes every checked item in one batch request; a logged-out user is sent to login
        // instead.
        if (userId == 0) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {

            //<editor-fold desc="先判断是否有选中的">
            boolean flag = false;
            // Unlike the check in submitOder, this one ignores stock, so checked items with no
            // stock count and are deleted too.
            loop:
            for (int i = 0; i < suppliers.size(); i++) {//遍历供应商
                List<ShoppingCartListRespDataCartItems> cartItems = suppliers.get(i).getCartItems();
                for (int j = 0; j < cartItems.size(); j++) {
                    Boolean check = checkLists.get(i).get(j);
                    if (check) {
                        flag = true;
                        break loop;
                    }
                }
            }
            if (!flag) {
                ToastUtil.showToast(getContext(), "请勾选商品");
                return;
            }
            //</editor-fold>
            //拼接选中的购物车id
            StringBuilder stringBuilder = new StringBuilder("[");
            // Builds a bracketed, comma-separated list of checked cart ids. For example, checked
            // ids 5 and 9 give [5,9, and after the trailing comma is removed and ] appended, the
            // result is [5,9].
            for (int i = 0; i < suppliers.size(); i++) {//遍历供应商
                List<ShoppingCartListRespDataCartItems> cartItems = suppliers.get(i).getCartItems();
                List<Boolean> checkList = checkLists.get(i);
                for (int j = 0; j < cartItems.size(); j++) {//遍历商品
                        Boolean check = checkList.get(j);
                        if (check) {
                            int id = cartItems.get(j).getId();
                            stringBuilder.append(id);
                            stringBuilder.append(",");
                        }
                }
            }
            // The selection check above guarantees at least one id was appended, so lastIndexOf
            // finds a comma here and never returns -1.
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
            stringBuilder.append("]");
            final String cartIds = stringBuilder.toString();

            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/shop/item/removeBatchCart", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            // Success reloads the full cart, so the deleted lines disappear and
                            // every remaining item comes back checked.
                            downloadShoppingCartInfo();
                        } else if (status == 403) {
                            ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // After token renewal delete runs again from the start and
                                    // rebuilds cartIds from the flags as they are at that moment.
                                    delete();
                                }
                            });
                        } else {
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(getContext(), tips);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId + "");
                    map.put("cartIds", cartIds + "");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    String token = ((MyApplication) getActivity().getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

    private void QueryNoOder() {
        // Asks the server whether the user may place an order. Status 1 proceeds to submitOder,
        // status 2 shows the tips in a dialog, 403 renews the token and its callback does nothing
        // further, and other statuses show the tips as a toast.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/order/chackOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                submitOder();
                            } else if (status == 2) {
                                String tips = jsonObject.getString("tips");
                                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                        .setTitle("标题")
                                        .setMessage(tips)
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(getContext(), MainActivity.class);
                                                intent.putExtra("my_center", "my_center");
                                                // Started through the fragment with request code 1,
                                                // so any result is delivered to this fragment's
                                                // onActivityResult.
                                                startActivityForResult(intent, 1);
                                            }
                                        })
                                        .create();
                                alertDialog.show();
                                // getButton returns the dialog buttons only after show, so the
                                // colours are set after that call.
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                            } else if (status == 403) {
                                ((MyApplication) getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                    }
                                });
                            } else {
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(getActivity(), tips);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 再购物车时按返回键返回时
     */
    @Override
    public void onbackForward() {
        // A back press routed here by MainActivity finishes the whole host activity rather than
        // popping the fragment.
        getActivity().finish();

    }

    /*
  按返回键推出fragment
   */
    @Override
    public void onAttach(Activity activity) {
        // The onAttach(Context) override calls super, whose default implementation calls this
        // overload, so the back listener is registered with a MainActivity host.
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setBackListener(this);
        }
    }

    @Override
    public void onDetach() {
        // Clearing the listener on detach keeps MainActivity from routing back presses to a
        // fragment that is no longer attached.
        super.onDetach();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBackListener(null);
        }
    }

    /**
     * Adapter over suppliers; the row position is the index into both suppliers and checkLists.
     */
    class SupplierAdapter extends RecyclerView.Adapter<SupplierHolder> {
        @Override
        public SupplierHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(getContext(), R.layout.shopping_cart_supplier_item, null);
            return new SupplierHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SupplierHolder supplierHolder, final int position) {
            if (suppliers == null || suppliers.size() == 0) {
                return;
            }
            final ShoppingCartListRespData supplier = suppliers.get(position);
            supplierHolder.tvSupplier.setText(supplier.getSupplyName());
            //供应商checkbox状态
            final List<ShoppingCartListRespDataCartItems> goodses = supplier.getCartItems();
            // The supplier box is set checked when any item has stock, then unchecked if any flag
            // in this supplier's list is false. For example, flags [true,false] leave it
            // unchecked.
            for (int i = 0; i < goodses.size(); i++) {
                ShoppingCartListRespDataCartItems goods = goodses.get(i);
                int invNum = (Integer) goods.getInvNum();
                if (invNum > 0) {
                    supplierHolder.cbSupplier.setChecked(true);
                }
            }

            // The click listener below captures this list object, so it writes into the flags list
            // that was current when the row was bound.
            final List<Boolean> checkList = checkLists.get(position);
            for (Boolean checked : checkList) {
                if (!checked) {
                    supplierHolder.cbSupplier.setChecked(false);
                    break;
                }
            }
            //供应商checkbox被点击时，修改商品状态
            supplierHolder.cbSupplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For each item with stock, the box's new state is copied into every flag of
                    // this supplier, select-all is synced and all rows are rebound. Each item
                    // without stock unchecks the box and shows a toast instead, so later items in
                    // the same loop read the unchecked state.
                    for (int goodsIndex = 0; goodsIndex < goodses.size(); goodsIndex++) {
                        ShoppingCartListRespDataCartItems goods = goodses.get(goodsIndex);
                        int invNum = (Integer) goods.getInvNum();
                        if (invNum > 0) {
                            boolean checked = supplierHolder.cbSupplier.isChecked();
                            for (int j = 0; j < checkList.size(); j++) {
                                checkList.set(j, checked);
                                if (checked) {
                                    // Select-all becomes checked only if no flag anywhere is
                                    // false; the labelled break stops at the first false flag.
                                    cbAll.setChecked(true);
                                    checkking:
                                    for (List<Boolean> checkList : checkLists) {
                                        for (Boolean aBoolean : checkList) {
                                            if (aBoolean == false) {
                                                cbAll.setChecked(false);
                                                break checkking;
                                            }
                                        }
                                    }
                                } else {
                                    cbAll.setChecked(false);
                                }
                                setAllTitle();
                                supplierAdapter.notifyDataSetChanged();
                            }
                            calculateTotalPrice();
                        } else {
                            supplierHolder.cbSupplier.setChecked(false);
                            ToastUtil.showToast(getContext(), "商品库存不足");
                        }
                    }
                }
            });

            //商品序列展示
            goodsAdapter = new GoodsAdapter(position, goodses);
            // A new GoodsAdapter is made on every bind and given this supplier's index, so its
            // rows write into checkLists.get(position).
            supplierHolder.rvGoods.setAdapter(goodsAdapter);
            supplierHolder.rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
            ViewGroup.LayoutParams layoutParams = supplierHolder.rvGoods.getLayoutParams();
            float goodsItemHegiht = getResources().getDimension(R.dimen.order_item_goods_height);
            float divideLineHeight = getResources().getDimension(R.dimen.divide_line_height);
            // The nested list gets a fixed height of item count times (item height plus divider
            // height). For example, 3 items of 100px with a 1px divider give 303px, so the
            // supplier row is tall enough for every goods row.
            layoutParams.height = (int) (goodses.size() * (goodsItemHegiht + divideLineHeight));
            supplierHolder.rvGoods.setLayoutParams(layoutParams);
        }


        @Override
        public int getItemCount() {
            // Returns zero when suppliers is null or empty.
            return (suppliers != null && suppliers.size() != 0) ? suppliers.size() : 0;
        }
    }

    class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {
        /**
         * Index of the owning supplier in suppliers and checkLists.
         */
        int supplierPosition;
        List<ShoppingCartListRespDataCartItems> goodses;
        /**
         * This supplier's flags list. It is assigned only in onBindViewHolder for rows whose stock
         * is above zero, and the checkbox and long-press listeners write through it.
         */
        private List<Boolean> checkList;

        public GoodsAdapter(int supplierPosition, List<ShoppingCartListRespDataCartItems> goodsList) {
            this.goodses = goodsList;
            this.supplierPosition = supplierPosition;
        }

        @Override
        public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsHolder(View.inflate(getContext(), R.layout.shopping_cart_goods_item, null));
        }

        @Override
        public void onBindViewHolder(final GoodsHolder goodsHolder, final int position) {
            if (goodses == null || goodses.size() == 0) {
                return;
            }
            // Only the last row hides its divider.
            if (position == goodses.size() - 1) {
                goodsHolder.divider.setVisibility(View.INVISIBLE);
            }
            //goodsChoice状态
            final ShoppingCartListRespDataCartItems goods = goodses.get(position);

            // Tapping the image opens a detail screen chosen by goodType: 1 opens
            // GoodsDetailActivity with goodId, and 2 opens MerchantGoodsDetailActivity with
            // bestId. With the shopping_cart argument the host activity is also finished; with no
            // arguments nothing opens.
            goodsHolder.ivGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int goodsId = goods.getGoodsId();
                    // goodType is cast to Integer, and values other than 1 and 2 do nothing.
                    int goodType = (Integer) goods.getGoodType();
                    if (goodType == 1) {
                        if (bundleOne != null) {
                            //获取携带的数据
                            if ("shopping_cart".equals(bundleOne.get("shopping_cart"))) {
                                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                                intent.putExtra("goodId", goodsId);
                                intent.putExtra("shoppingCar", "shoppingCar");
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                                intent.putExtra("goodId", goodsId);
                                intent.putExtra("shoppingCar", "shoppingCar");
                                startActivity(intent);
                            }

                        }
                    } else if (goodType == 2) {
                        if (bundleOne != null) {
                            //获取携带的数据
                            if ("shopping_cart".equals(bundleOne.get("shopping_cart"))) {
                                Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                                intent.putExtra("bestId", goodsId);
                                intent.putExtra("shoppingCar", "shoppingCar");
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                Intent intent = new Intent(getContext(), MerchantGoodsDetailActivity.class);
                                intent.putExtra("bestId", goodsId);
                                intent.putExtra("shoppingCar", "shoppingCar");
                                startActivity(intent);
                            }
                        }
                    }
                }
            });

            goodsHolder.item_delets.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean checked = true;
                    // A long press checks only this item and then asks to confirm. Confirming
                    // removes this row only.
                    checkList.set(position, checked);
                    calculateTotalPrice();
                    if (checked) {
                        cbAll.setChecked(true);
                        checkking:
                        for (List<Boolean> checkList : checkLists) {
                            for (Boolean aBoolean : checkList) {
                                if (aBoolean == false) {
                                    cbAll.setChecked(false);
                                    break checkking;
                                }
                            }
                        }
                    } else {
                        cbAll.setChecked(false);
                    }
                    setAllTitle();
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                            .setTitle("标题")
                            .setMessage("是否删除该商品")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming removes the row through swipeDelete with its cart
                                    // id and SKU id. Cancelling only dismisses the dialog, so the
                                    // item stays checked and counted in the total.
                                    swipeDelete(goods.getId(), goods.getGoodSkuId());
                                }
                            })
                            .create();
                    alertDialog.show();
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            //商品名
            String goodsName = goods.getGoodsName();
            goodsHolder.tvGoodsName.setText(goodsName);
            //商品图片
            String goodsImg = goods.getGoodsImg();
            // The item's stored image path is appended to a fixed image host prefix.
            String imgAddress = "http://img.shop.example//" + goodsImg;
            Picasso.with(getContext()).load(imgAddress).into(goodsHolder.ivGoods);
            //商品数量
            int intnum = ((Double) goods.getGoodsNum()).intValue();
            // goodsNum arrives as a Double and is truncated to an int, which is used both for the
            // count text and for the row price.
            goodsHolder.tvGoodsNum.setText(String.valueOf(intnum));

            int invNum = (Integer) goods.getInvNum();
            // Stock of 0 or less hides the checkbox and shows the expired label. When stock is
            // below the quantity, a low-stock note is shown instead, and the SKU text and the
            // visibility toggles are skipped.
            if (invNum <= 0) {//商品失效
                goodsHolder.cbGoodsItem.setVisibility(View.GONE);
                goodsHolder.list_shopFinish_car.setVisibility(View.VISIBLE);
            } else if (invNum < intnum) {
                goodsHolder.tvSku.setVisibility(View.VISIBLE);
                goodsHolder.tvSku.setText("库存不足");
            } else {//商品有效
                goodsHolder.cbGoodsItem.setVisibility(View.VISIBLE);
                goodsHolder.list_shopFinish_car.setVisibility(View.GONE);
                //商品规格
                int goodSkuId = goods.getGoodSkuId();
                // A non-zero goodSkuId marks a multi-spec item. Each non-empty attribute value is
                // wrapped in quotes and added with a comma before the second and third; for
                // example, attrVal1 Red and attrVal2 XL produce the prefix followed by “Red”,“XL”.
                if (goodSkuId != 0) {//多规格
                    String attrVal1 = goods.getAttrVal1();
                    String attrVal2 = goods.getAttrVal2();
                    String attrVal3 = goods.getAttrVal3();
                    StringBuilder sku = new StringBuilder("已选：");
                    if (!TextUtils.isEmpty(attrVal1)) {
                        sku.append("“");
                        sku.append(attrVal1);
                        sku.append("”");
                    }
                    if (!TextUtils.isEmpty(attrVal2)) {
                        sku.append(",");
                        sku.append("“");
                        sku.append(attrVal2);
                        sku.append("”");
                    }
                    if (!TextUtils.isEmpty(attrVal3)) {
                        sku.append(",");
                        sku.append("“");
                        sku.append(attrVal3);
                        sku.append("”");
                    }
                    goodsHolder.tvSku.setVisibility(View.VISIBLE);
                    goodsHolder.tvSku.setText(sku.toString());

                    //图片
                    String pic = goods.getPic();
                    // When the SKU has its own picture, Picasso loads it into the same ImageView
                    // and replaces the earlier request for the item image.
                    if (!TextUtils.isEmpty(pic)) {
                        String smallImgAddress = "http://img.shop.example//" + pic;
                        Picasso.with(getContext()).load(smallImgAddress).into(goodsHolder.ivGoods);
                    }

                } else {//单规格
                    // Single-spec items hide the SKU line.
                    goodsHolder.tvSku.setVisibility(View.GONE);
                }
            }

            //商品价格
            double goodsMoney = goods.getGoodsMoney();
            goods.getGoodsUb();
            goods.getGoodsJf();

            // The row price is the unit price times the truncated quantity; for example, 12.5
            // times 3 gives 37.5.
            goodsHolder.tvGoodsPrice.setText(Utils.getPrice(goodsMoney * intnum, 0));
            //数量为1禁用按钮
            if (intnum == 1) {
                // At quantity 1 the decrease button is disabled, and the click handler also sends
                // nothing when the count is not above 1.
                goodsHolder.ivDecrease.setEnabled(false);
            }
            //减少
            goodsHolder.ivDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are read from goodses at click time through the bound position. This
                    // userId is the item's own value and shadows the fragment field.
                    int userId = goodses.get(position).getUserId();
                    int goodSkuId = goodses.get(position).getGoodSkuId();
                    int goodsNum = ((Double) goodses.get(position).getGoodsNum()).intValue();
                    int goodsId = goodses.get(position).getGoodsId();
                    if (goodsNum > 1) {
                        // Sends the quantity minus one, so 3 becomes 2. The reload after success
                        // redraws the row with the new count and keeps the selections.
                        editCart(userId, goodsId, goodsNum - 1, goodSkuId);
                    }
                }
            });

            //增加
            goodsHolder.ivPluse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = goodses.get(position).getUserId();
                    int goodSkuId = goodses.get(position).getGoodSkuId();
                    int goodsNum = ((Double) goodses.get(position).getGoodsNum()).intValue();
                    int goodsId = goodses.get(position).getGoodsId();
                    // Sends the quantity plus one, so 3 becomes 4. A refusal comes back as a tips
                    // toast from editCart.
                    editCart(userId, goodsId, goodsNum + 1, goodSkuId);
                }
            });
            //商品checkbox状态
            if (invNum > 0) {
                // This is the only place checkList is assigned, so a row with no stock never sets
                // it from its own bind.
                checkList = checkLists.get(supplierPosition);
                // Flag j of the supplier's list drives this row's checkbox.
                goodsHolder.cbGoodsItem.setChecked(checkList.get(position));
            }
            goodsHolder.cbGoodsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag takes the box's state after the click. Then the total and
                    // select-all are recomputed and all supplier rows are rebound, so the supplier
                    // boxes reflect the change.
                    boolean checked = goodsHolder.cbGoodsItem.isChecked();
                    checkList.set(position, checked);
                    calculateTotalPrice();
                    if (checked) {
                        cbAll.setChecked(true);
                        checkking:
                        for (List<Boolean> checkList : checkLists) {
                            for (Boolean aBoolean : checkList) {
                                if (aBoolean == false) {
                                    cbAll.setChecked(false);
                                    break checkking;
                                }
                            }
                        }
                    } else {
                        cbAll.setChecked(false);
                    }
                    setAllTitle();
                    supplierAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero when goodses is null or empty.
            return (goodses != null && goodses.size() != 0) ? goodses.size() : 0;
        }
    }

    /**
     * View holder for one goods row. It is static so it holds no fragment reference, and
     * ButterKnife.bind fills its fields through GoodsHolder_ViewBinding.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_decrease)
        ImageView ivDecrease;
        @BindView(R.id.iv_pluse)
        ImageView ivPluse;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.cb_goods_item)
        CheckBox cbGoodsItem;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.list_shopFinish_car)
        TextView list_shopFinish_car;
        @BindView(R.id.item_delets)
        LinearLayout item_delets;


        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * View holder for one supplier row. ButterKnife.bind fills its checkbox, name text and nested
     * goods list through SupplierHolder_ViewBinding.
     */
    static class SupplierHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_supplier)
        TextView tvSupplier;
        @BindView(R.id.cb_supplier)
        CheckBox cbSupplier;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;

        public SupplierHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.usercenter.AddAddressActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyAddressActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.discount.DiscountBean;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressResp;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressRespData;
import com.dorletro.sxw.bean.response.orderinfors.Discount;
import com.dorletro.sxw.bean.response.orderinfors.OnlineOrder;
import com.dorletro.sxw.bean.response.orderinfors.OnlineOrderCartItems;
import com.dorletro.sxw.bean.response.orderinfors.OrderInfors;
import com.dorletro.sxw.bean.response.orderinfors.PickOrder;
import com.dorletro.sxw.bean.response.orderinfors.PickOrderCartItems;
import com.dorletro.sxw.bean.response.shoppingcart.ShoppingCartListRespData;
import com.dorletro.sxw.bean.response.shoppingcart.ShoppingCartListRespDataCartItems;
import com.dorletro.sxw.interfaces.PopupBackListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.DiscountPopupwindow;
import com.dorletro.sxw.view.LinearLayoutManager;
import com.dorletro.sxw.view.MyScrollView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PopupBackListener so the discount popup built in getData can report the picked
 * option's index back through backListener.
 */
public class SubmitMultiOrderActivity extends WhiteTitleBarActivity implements PopupBackListener {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rv_supplier)
    RecyclerView rv;
    @BindView(R.id.linearLayout_addrasss)
    LinearLayout linearLayout_addrasss;
    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    @BindView(R.id.iv_no_address)
    ImageView ivNoAddress;
    @BindView(R.id.tv_contain_ship_fee_or_not)
    TextView tvContainShipFeeOrNot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.order_myscroll)
    MyScrollView order_myscroll;
    /**
     * Outer list adapter with one row per supplier group; it reads suppliers, onlineSize, pickSize
     * and the discount fields every time it binds.
     */
    private OrderAdapter adapter;
    /**
     * Replaced on every outer bind, so it only ever refers to the goods adapter of the row bound
     * last.
     */
    private OrderItemAdapter goodsAdapter; //商品列表的适配器
    private RequestQueue requestQueue; //请求队列
    //用户地址信息
    private MyAllAddressRespData[] addressData;
    /**
     * The address used for express orders: either the first entry of the address response or the
     * one returned by the picker; initOrderInfo refuses express items while it is null.
     */
    private MyAllAddressRespData myAllAddressRespData;
    /**
     * Running sum of quantity times price over items with stock above zero, built once in
     * onCreate; it also caps the sign-in deduction.
     */
    private double subMoney;
    private int userId;
    //从购物车传过来的数据  存放商店的集合  每个商店下面有若干个goods
    private ArrayList<ShoppingCartListRespData> suppliers;
    /**
     * The total that is shown and sent as payMoney; onCreate, getDiscountsMoney, the checkbox
     * listener and setDiscountMoney each change it in turn.
     */
    private double totalMoney;
    /**
     * Sum of quantity times points over in-stock items, passed on as payJifen.
     */
    private double totalJF;  //记录总的积分
    private OrderInfors orderInfors;
    /**
     * Compared with each item's shipping way to tell express items from pickup items.
     */
    private String SHIPPING_WAY_ONLINE = "快递";
    private String SHIPPING_WAY_PICK = "自提";
    /**
     * Payment description for the pay screen; initOrderInfo rewrites it for each item, so it ends
     * up naming the last item it visits.
     */
    private String body;
    private Gson gson;
    /**
     * Stays null until initOrderInfo finishes serializing; submitorders only shows a wait toast
     * while it is null.
     */
    private String orderInforsString;
    private static final int REQUEST_CODE_ADD_ADDRESS = 251;
    /**
     * Request code for the address picker, also passed to both address screens as an extra; the
     * add-address screen is started with 110 instead.
     */
    private static final int REQUEST_CODE = 250;
    /**
     * Sign-in deduction actually applied, i.e. the server amount capped at subMoney; it is sent as
     * signMoney when isDiscounts is true.
     */
    private double discountsMoney;
    private double discounts;
    /**
     * Starts true, so the sign money goes with the order unless the checkbox listener sets it to
     * false.
     */
    private boolean isDiscounts = true;
    /**
     * Built only when the discount-rate request succeeds; until then a tap on the rate row does
     * nothing.
     */
    private DiscountPopupwindow discountPopupwindow;
    /**
     * Supplier groups whose first item ships by express; caseOrder fills this list and
     * setDiscountMoney applies the rate to it.
     */
    private ArrayList<ShoppingCartListRespData> online;
    private ArrayList<ShoppingCartListRespData> pick = new ArrayList<>();
    /**
     * Counts that decide where the adapter puts the express and pickup headers and the rate picker
     * row.
     */
    private int onlineSize;
    private int pickSize;
    /**
     * Price multiplier from the picked rate option, e.g. 0.9; at zero, setDiscountMoney does
     * nothing. It is sent as the discount parameter.
     */
    private double payDiscount;
    private List<DiscountBean> discountBeans;
    /**
     * Express subtotal after the rate; at 300 or more it turns on the extra deduction row and the
     * 20 subtraction in setDiscountMoney.
     */
    private double onLineMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_multi_order);
        // Binding must come before any view field is touched, as tvTile is on the next line.
        ButterKnife.bind(this);
        tvTile.setText("提交订单");
        // These lists must exist before caseOrder, which adds supplier groups into them.
        discountBeans = new ArrayList<>();
        online = new ArrayList<>();
        pick = new ArrayList<>();
        //获得请求队列的实例
        requestQueue = Volley.newRequestQueue(this);
        //实例化Gson工具类
        gson = new Gson();
        //1.初始化收货地址信息
        initAddressInfo();
        //2.初始化接收数据
        Bundle extras = getIntent().getExtras();
        //获得从购物车传过来的数据
        suppliers = (ArrayList<ShoppingCartListRespData>) getIntent().getSerializableExtra("suppliers");
        //按快递订单，自提订单排序
        caseOrder();
        //计算总金额和总积分
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (ShoppingCartListRespData supplier : suppliers) {
                    List<ShoppingCartListRespDataCartItems> cartItems = supplier.getCartItems();
                    for (int j = 0; j < cartItems.size(); j++) {
                        ShoppingCartListRespDataCartItems goods = cartItems.get(j);
                        //判断库存
                        int invNum = (Integer) goods.getInvNum();
                        // Items with stock of zero or less add nothing to the money or points
                        // sums.
                        if (invNum > 0) {
                            //购买数量
                            int goodsNum = ((Double) goods.getGoodsNum()).intValue();
                            //商品单价
                            double goodsMoney = goods.getGoodsMoney();
                            //商品积分
                            double goodsJf = goods.getGoodsJf();
                            //计算详细的订单商品总价
                            subMoney += goodsNum * goodsMoney;
                            totalMoney = subMoney;
                            //商品总积分
                            totalJF += goodsNum * goodsJf;
                        }
                    }
                }
                tvTotalPrice.setText(Utils.getPrice(totalMoney, 0.0));
            }
        }).run();

        //判断库存之后，移除购物车中非法订单商品
        for (int i = 0; i < suppliers.size(); i++) {
            List<ShoppingCartListRespDataCartItems> cartItems = suppliers.get(i).getCartItems();
            for (int j = 0; j < cartItems.size(); j++) {
                ShoppingCartListRespDataCartItems goods = cartItems.get(j);
                int invNum = (Integer) goods.getInvNum();
                //如果库存为0，表明没有指定库存的商品，不应该出现在订单中
                if (invNum == 0) {
                    // Removal shifts later items down by one, which is why j is decremented right
                    // after.
                    cartItems.remove(j);
                    j--;
                    // The group is removed from inside the item loop; that loop then ends because
                    // the emptied list has no more items.
                    if (cartItems.size() == 0) {
                        suppliers.remove(i);
                        i--;
                    }
                }
            }
        }
        adapter = new OrderAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        //动态设置RecyclerView的高度
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        layoutParams.height = getHeight();
        // Starts the chain that decides between rate discounts and the sign-in deduction; both
        // later rewrite totalMoney.
        getActivityTime();
        // Scrolls back to the top after the content has been filled.
        order_myscroll.smoothScrollTo(0, 0);
    }

    /**
     * 计算高度
     */
    private int getHeight() {
        // Adds up pixel heights. For each group it adds five (dp39 + divider) strips and one block
        // gap, then one goods height per item. Each float is narrowed to int as it is added with
        // +=. Example with 39, 1, 10 and 100 px and two items: 40 × 5 + 10 + 200 = 410.
        int height = 0;
        for (ShoppingCartListRespData supplier : suppliers) {
            //每个供应商条目的固定部分高度
            height += (getResources().getDimension(R.dimen.dp39)
                    + getResources().getDimension(R.dimen.divide_line_height)) * 5
                    + getResources().getDimension(R.dimen.divide_block_height);
            List<ShoppingCartListRespDataCartItems> cartItems = supplier.getCartItems();
            for (ShoppingCartListRespDataCartItems item : cartItems) {
                // Matches the per-row height that onBindViewHolder gives the inner goods list.
                height += getResources().getDimension(R.dimen.order_item_goods_height);
            }
        }
        return height;
    }

    /**
     * Builds one OnlineOrder and one PickOrder per supplier group and puts each item into one or
     * the other by its shipping way. It then drops the orders that ended up empty and serializes
     * the result to orderInforsString. It returns without serializing if an express item turns up
     * while no address is chosen.
     */
    private void initOrderInfo() {
        if (suppliers != null) {
            //创建orderInfos
            orderInfors = new OrderInfors();
            //创建快递订单List<onlineOrder> 的集合
            ArrayList<OnlineOrder> onlineOrder = new ArrayList<>();
            //创建自提订单List<pickorder> 的集合
            ArrayList<PickOrder> pickOrder = new ArrayList<>();
            for (ShoppingCartListRespData supplier : suppliers) {
                //设置好快递的订单的数据
                OnlineOrder onlineOrderItem = new OnlineOrder();
                //设置自提的订单数据
                PickOrder pickOrderItem = new PickOrder();
                //设置快递订单中onlineOrderCartItems的商品集合
                ArrayList<OnlineOrderCartItems> cartItemsOnline = new ArrayList<>();
                //设置自提订单中pickOrderCartItems的商品集合
                ArrayList<PickOrderCartItems> cartItemsesPick = new ArrayList<>();

                double payMoneyOnline = 0;
                double payJifenOnline = 0;
                //获取每个供应商中的商品的实体类列表
                List<ShoppingCartListRespDataCartItems> goodses = supplier.getCartItems();
                //遍历商品的实体类列表
                for (ShoppingCartListRespDataCartItems goods : goodses) {
                    //备注
                    if (suppliers.size() <= 1 && goodses.size() <= 1) {
                        body = "购买" + goods.getGoodsName();
                    } else {
                        body = "购买" + goods.getGoodsName() + "等";
                    }
                    //商品的ID
                    int goodsId = goods.getGoodsId();
                    //商品的积分
                    double goodsJf = goods.getGoodsJf();
                    //商品的金额
                    double goodsMoney = goods.getGoodsMoney();
                    //购买数量
                    int buyNum = ((Double) goods.getGoodsNum()).intValue();
                    //商品的名称
                    String goodsName = goods.getGoodsName();
                    //运送方式
                    String shippingWay = goods.getShippingWay();
                    //用户ID
                    int userId = goods.getUserId();
                    //商品的SKU ID
                    int goodSkuId = goods.getGoodSkuId();
                    int cartId = goods.getId();
                    //如果shipping way是快递
                    if (SHIPPING_WAY_ONLINE.equals(shippingWay.trim())) {
                        //快递订单需要收货地址，没有则提示并返回
                        if (myAllAddressRespData == null) {
                            ToastUtil.showToast(this, "你还未添加收货地址");
                            return;
                        }
                        //连接省市区和具体地址信息
                        String pcaAddress = myAllAddressRespData.getPcaAddress();
                        String address = myAllAddressRespData.getAddress();
                        //区ID
                        int area = myAllAddressRespData.getArea();
                        //城市ID
                        int city = myAllAddressRespData.getCity();
                        //国家
                        int country = 0;
                        //订单备注
                        String orderDesc = "";
                        //获取收货人手机号
                        String phoneNum = myAllAddressRespData.getPhoneNum();
                        //获取省份ID
                        int province = myAllAddressRespData.getProvince();
                        //获取收货姓名
                        String receiveName = myAllAddressRespData.getRecUserName();
                        //供应商描述
                        String supplierDesc = "";
                        //供应商ID
                        int suppliersId = goods.getSuppliersId();
                        //供应商名字
                        String supplyName = goods.getSupplyName();
                        //为onlineOrderItem添加数据
                        onlineOrderItem.setAddress(pcaAddress + address);
                        onlineOrderItem.setArea(area);
                        onlineOrderItem.setCity(city);
                        onlineOrderItem.setCountry(country);
                        onlineOrderItem.setOrderDesc(orderDesc);
                        //总支付金额
                        payMoneyOnline += buyNum * goodsMoney;
                        //总积分
                        payJifenOnline += buyNum * goodsJf;
                        onlineOrderItem.setPhoneNum(phoneNum);
                        onlineOrderItem.setProvince(province);
                        onlineOrderItem.setReceiveName(receiveName);
                        onlineOrderItem.setSupplierDesc(supplierDesc);
                        onlineOrderItem.setSuppliersId(suppliersId);
                        onlineOrderItem.setSupplyName(supplyName);
                        onlineOrderItem.setUserId(userId);
                        //内部商品
                        OnlineOrderCartItems cartItemOnline = new OnlineOrderCartItems();
                        //设置OnlineOrderCartItems中的快递数据
                        cartItemOnline.setBuyNum(buyNum);
                        cartItemOnline.setGoodSkuId(goodSkuId);
                        cartItemOnline.setGoodsId(goodsId);
                        cartItemOnline.setGoodsJf(goodsJf);
                        cartItemOnline.setGoodsMoney(goodsMoney);
                        cartItemOnline.setGoodsName(goodsName);
                        cartItemOnline.setGoodSkuId(goodSkuId);
                        cartItemOnline.setCartId(cartId);
                        cartItemsOnline.add(cartItemOnline);
                    }

                    // Compared without trimming, unlike the express check above.
                    if (SHIPPING_WAY_PICK.equals(shippingWay)) {
                        //供应商的ID
                        int suppliersId = goods.getSuppliersId();
                        //获取用户名作为收货人
                        String realName = Net.getUserName(this);
                        PickOrderCartItems cartItemPick = new PickOrderCartItems();
                        //自提订单的数据
                        pickOrderItem.setReceiveName(realName);
                        pickOrderItem.setSuppliersId(suppliersId);
                        pickOrderItem.setUserId(userId);
                        //自提商品的数据
                        cartItemPick.setBuyNum(buyNum);
                        cartItemPick.setGoodSkuId(goodSkuId);
                        cartItemPick.setGoodsId(goodsId);
                        cartItemPick.setGoodsJf(goodsJf);
                        cartItemPick.setGoodsMoney(goodsMoney);
                        cartItemPick.setGoodsName(goodsName);
                        cartItemPick.setGoodSkuId(goodSkuId);
                        cartItemPick.setCartId(cartId);
                        cartItemsesPick.add(cartItemPick);
                    }
                }
                // Both an express and a pickup order are added for every group, even when one of
                // them got no items; the loops below remove the empty ones.
                onlineOrderItem.setPayJifen(payJifenOnline);
                onlineOrderItem.setPayMoney(payMoneyOnline);
                onlineOrderItem.setCartItems(cartItemsOnline);
                onlineOrder.add(onlineOrderItem);

                pickOrderItem.setCartItems(cartItemsesPick);
                pickOrder.add(pickOrderItem);
            }
            orderInfors.setOnlineOrder(onlineOrder);
            orderInfors.setPickOrder(pickOrder);
            // Drops orders with no cart items; i-- re-checks the index that a removal shifted
            // into.
            for (int i = 0; i < onlineOrder.size(); i++) {
                if (onlineOrder.get(i).getCartItems().size() == 0) {
                    onlineOrder.remove(i);
                    i--;
                }
            }
            for (int i = 0; i < pickOrder.size(); i++) {
                if (pickOrder.get(i).getCartItems().size() == 0) {
                    pickOrder.remove(i);
                    i--;
                }
            }
            // Serialized only after the pruning, so the posted JSON never holds empty orders.
            orderInforsString = gson.toJson(orderInfors);
        }
    }

    /**
     * Splits the groups into express and pickup lists, looking only at each group's first item,
     * with an exact untrimmed match. It then rebuilds suppliers as express groups followed by
     * pickup groups. Groups that match neither label are left out. Example: [A pickup, B express,
     * C express] becomes [B, C, A] with onlineSize 2 and pickSize 1.
     */
    private void caseOrder() {

        if (suppliers == null || suppliers.size() == 0) {
            return;
        }
        //移除不是快递的
        online.addAll(suppliers);
        Iterator<ShoppingCartListRespData> iteratorOnline = online.iterator();
        while (iteratorOnline.hasNext()) {
            ShoppingCartListRespData data = iteratorOnline.next();
            // get(0) needs each group to hold at least one item.
            if (!data.getCartItems().get(0).getShippingWay().equals(SHIPPING_WAY_ONLINE)) {
                iteratorOnline.remove();
            }
        }
        //移除不是自提的
        pick.addAll(suppliers);
        Iterator<ShoppingCartListRespData> iteratorPick = pick.iterator();
        while (iteratorPick.hasNext()) {
            ShoppingCartListRespData data = iteratorPick.next();
            if (!data.getCartItems().get(0).getShippingWay().equals(SHIPPING_WAY_PICK)) {
                iteratorPick.remove();
            }
        }
        //移除所有
        suppliers.clear();
        //添加快递在上
        suppliers.addAll(online);
        //自提在其后
        suppliers.addAll(pick);
        //在上面显示订单种类
        if (online == null || online.size() == 0) {
            onlineSize = 0;
        } else {
            onlineSize = online.size();
        }
        if (pick == null || pick.size() == 0) {
            pickSize = 0;
        } else {
            pickSize = pick.size();
        }
    }

    /**
     * 得到我的所有地址信息
     */
    private void initAddressInfo() {
        //获取用户ID
        userId = Net.getUserId(this);
        if (userId == 0) {
            //直接跳到登录页面
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            //做网络请求，查看我的所有地址信息
            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/user/getMyAllAddress", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            MyAllAddressResp myAllAddressResp = gson.fromJson(response, MyAllAddressResp.class);
                            // A response that parses to null hides the address block.
                            if (myAllAddressResp == null) {
                                linearLayout_addrasss.setVisibility(View.INVISIBLE);
                            } else {
                                addressData = myAllAddressResp.getData();
                                if (addressData == null || addressData.length == 0) {
                                    //无收货地址
                                    linearLayout_addrasss.setVisibility(View.INVISIBLE);
                                } else {
                                    //显示收货地址的linearlayout
                                    ivNoAddress.setVisibility(View.GONE);
                                    ll_no_address.setVisibility(View.GONE);
                                    linearLayout_addrasss.setVisibility(View.VISIBLE);
                                    // The first address in the response becomes the default
                                    // shipping address for express orders.
                                    myAllAddressRespData = addressData[0];
                                    String recUserName = myAllAddressRespData.getRecUserName();
                                    String phoneNum = myAllAddressRespData.getPhoneNum();
                                    String pcaAddress = myAllAddressRespData.getPcaAddress();
                                    String address = myAllAddressRespData.getAddress();
                                    tvName.setText("收货人        " + recUserName);
                                    tvPhone.setText("联系方式    " + phoneNum);
                                    tvAddress.setText("收货地址    " + pcaAddress + address);
                                }
                            }
                        } else if (status == 403) {
                            //刷新Token
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    initAddressInfo();
                                }
                            });
                        } else {
                            String tips = jsonObject.getString("tips");
                            linearLayout_addrasss.setVisibility(View.INVISIBLE);
                            ivNoAddress.setVisibility(View.VISIBLE);
                            ll_no_address.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // Volley calls getParams when it sends the request, so the field value read
                    // here is the one it holds at that time.
                    map.put("userId", userId + "");
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> map = new HashMap<>();
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };

            requestQueue.add(request);
        }
    }

    /**
     * 获得签到优惠金额
     */
    private void getDiscountsMoney() {
        // Asks the server for the sign-in amount and caps it at subMoney. Example: a server amount
        // of 50 with subMoney 41.5 gives discountsMoney 41.5. The total then drops by that amount
        // and the adapter rebinds, so the last row can show the deduction.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/sign/findUserSign", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONObject js = jsonObject.getJSONObject("data");
                        discounts = js.getDouble("money");
                        if (discounts > subMoney) {
                            discountsMoney = subMoney;
                        } else {
                            discountsMoney = discounts;
                        }
                        // The rebind must come after discountsMoney is set, because the last row
                        // only shows the deduction row when the amount is non-zero.
                        adapter.notifyDataSetChanged();
                        // Subtracted from whatever totalMoney holds at that moment, not recomputed
                        // from the items.
                        totalMoney = totalMoney - discountsMoney;
                        tvTotalPrice.setText(Utils.getPrice(totalMoney, 0.00));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String s = error.toString();
            }
        }) {
            //传递参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                int userId = Net.getUserId(SubmitMultiOrderActivity.this);
                map.put("userId", "" + userId);
                return map;
            }

            //添加token到头部
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }

        };
        requestQueue.add(request);
    }

    /**
     * Binds one supplier group per row: a section header, the rate picker row, per-group totals,
     * the sign deduction row and an inner goods list.
     */
    class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {
        boolean isActivityTime;

        /**
         * Turned on when the activity-time check returns type 0; it rebinds everything so the rate
         * picker row can appear.
         */
        public void isActivityTime(boolean isActivityTime) {
            this.isActivityTime = isActivityTime;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return suppliers != null && suppliers.size() != 0 ? suppliers.size() : 0;
        }

        @Override
        public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout parameters declared at the root of the row
            // layout are not applied.
            View itemView = LayoutInflater.from(SubmitMultiOrderActivity.this).inflate(R.layout.confirm_order_item_supplier, null);
            return new OrderHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final OrderHolder orderHolder, final int position) {
            if (suppliers == null || suppliers.size() == 0) {
                return;
            }
            // Header rules, traced for onlineSize 2 and pickSize 1: row 0 gets the express header,
            // row 1 can get the rate picker, and row 2 gets the pickup header. With no express
            // groups, only row 0 gets the pickup header and the picker never shows.
            if (onlineSize != 0) {
                if (position == 0) {
                    orderHolder.tv_order_shipping_title.setVisibility(View.VISIBLE);
                    orderHolder.tv_order_shipping_title.setText("非自提订单");
                } else if (pickSize != 0 && position == onlineSize) {
                    orderHolder.tv_order_shipping_title.setVisibility(View.VISIBLE);
                    orderHolder.tv_order_shipping_title.setText("自提订单");
                } else {
                    orderHolder.tv_order_shipping_title.setVisibility(View.GONE);
                }
                // The rate picker row sits under the last express group and only while the
                // activity flag is on.
                if (position == onlineSize - 1 && isActivityTime) {
                    orderHolder.tv_discounts_linear.setVisibility(View.VISIBLE);
                } else {
                    orderHolder.tv_discounts_linear.setVisibility(View.GONE);
                }
            } else {
                if (onlineSize == 0 && pickSize != 0 && position == 0) {
                    orderHolder.tv_order_shipping_title.setVisibility(View.VISIBLE);
                    orderHolder.tv_order_shipping_title.setText("自提订单");
                    orderHolder.tv_discounts_linear.setVisibility(View.GONE);
                } else {
                    orderHolder.tv_order_shipping_title.setVisibility(View.GONE);
                    orderHolder.tv_discounts_linear.setVisibility(View.GONE);
                }
            }
            // The rate is scaled by ten before formatting, so 0.85 is passed as 8.5.
            orderHolder.tv_discounts_tx.setText(Utils.getDiscount(payDiscount * 10) + "折优惠");
            // Uses the same 300 limit on the discounted express subtotal as the 20 subtraction in
            // setDiscountMoney.
            if (onLineMoney >= 300) {
                orderHolder.tv_discounts_relative.setVisibility(View.VISIBLE);
            } else {
                orderHolder.tv_discounts_relative.setVisibility(View.GONE);
            }
            //供应商的实体类
            ShoppingCartListRespData supplier = suppliers.get(position);
            //供应商的名称
            String supplyName = supplier.getSupplyName();
            orderHolder.tvOrderSupplier.setText(supplyName);
            //供应商中的商品的集合
            List<ShoppingCartListRespDataCartItems> cartItems = supplier.getCartItems();
            //声明单个供应商的商品总价和总积分
            double orderMoney = 0;
            double orderJF = 0;
            //计算供应商下面的包含的商品的总价和总积分
            for (ShoppingCartListRespDataCartItems cartItem : cartItems) {
                //商品的单价
                double goodsMoney = cartItem.getGoodsMoney();
                //商品的积分
                double goodsJf = cartItem.getGoodsJf();
                //商品的购买数量
                int goodsNum = ((Double) cartItem.getGoodsNum()).intValue();
                //计算单个商品的价格及积分
                orderMoney += goodsMoney * goodsNum;
                orderJF += goodsJf * goodsNum;
            }
            //设置单个供应商下的商品的总金额
            orderHolder.tvOrderPrice.setText(Utils.getPrice(orderMoney, 0));
            //设置这次订单的优惠金额
            orderHolder.tv_order_title.setText("活动优惠    上下网签到购立减" + Utils.getMoney(discountsMoney));
            // The sign deduction row belongs to the last row only and is hidden while the
            // deduction is zero.
            if (position == suppliers.size() - 1) {
                if (discountsMoney == 0) {
                    orderHolder.order_discounts_relative.setVisibility(View.GONE);
                } else {
                    orderHolder.order_discounts_relative.setVisibility(View.VISIBLE);
                }
            } else {
                orderHolder.order_discounts_relative.setVisibility(View.GONE);
            }
            //点击后弹出折扣选择窗口
            orderHolder.tv_discounts_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (discountPopupwindow != null) {
                        discountPopupwindow.showPopup(orderHolder.tv_discounts_re);
                    }
                }
            });
            //设置签到优惠选中的监听事件
            orderHolder.order_discounts_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        isDiscounts = true;
                        totalMoney = totalMoney - discountsMoney;
                    } else {
                        isDiscounts = false;
                        totalMoney = totalMoney + discountsMoney;
                    }
                    tvTotalPrice.setText(Utils.getPrice(totalMoney, 0.0));
                }
            });
            //每一个supplier中包含若干个商品
            //获得每个供应商的商品的集合
            List<ShoppingCartListRespDataCartItems> goodses = supplier.getCartItems();
            //商品的适配器
            goodsAdapter = new OrderItemAdapter(position, goodses);
            orderHolder.rvGoods.setAdapter(goodsAdapter);
            orderHolder.rvGoods.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(SubmitMultiOrderActivity.this));
            //动态设置RecyclerView的高度
            ViewGroup.LayoutParams layoutParams = orderHolder.rvGoods.getLayoutParams();
            // Fixed height of item count times one goods row, so the inner list needs no scrolling
            // of its own.
            layoutParams.height = (int) (goodses.size() * getResources().getDimension(R.dimen.order_item_goods_height));
            orderHolder.rvGoods.setLayoutParams(layoutParams);
        }
    }

    /**
     * Views of one supplier row, bound by ButterKnife in the constructor.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_supplier)
        TextView tvOrderSupplier;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.tv_shippingfee)
        TextView tvShippingfee;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.order_discounts_relative)
        RelativeLayout order_discounts_relative;
        @BindView(R.id.tv_order_title)
        TextView tv_order_title;
        @BindView(R.id.order_discounts_check)
        CheckBox order_discounts_check;
        @BindView(R.id.tv_order_shipping_title)
        TextView tv_order_shipping_title;
        @BindView(R.id.tv_discounts_linear)
        LinearLayout tv_discounts_linear;
        @BindView(R.id.tv_discounts_re)
        RelativeLayout tv_discounts_re;
        @BindView(R.id.tv_discounts_tx)
        TextView tv_discounts_tx;
        @BindView(R.id.tv_discounts_relative)
        RelativeLayout tv_discounts_relative;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of one goods row in a group's inner list.
     */
    class OrderItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;

        public OrderItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both back controls finish the screen. The change control opens the picker when addresses are
     * loaded and the add screen otherwise. Submit builds the order JSON and then posts it.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.tv_change, R.id.bt_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                //更换地址需要跳转到的页面
                if (addressData != null && addressData.length != 0) {
                    Intent intent = new Intent(this, MyAddressActivity.class);
                    intent.putExtra("REQUEST_CODE", REQUEST_CODE);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    //进入添加地址页面
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("REQUEST_CODE", REQUEST_CODE);
                    // The add screen is started with code 110, which onActivityResult answers by
                    // reloading the address list.
                    startActivityForResult(intent, 110);
                }
                break;
            case R.id.bt_submit_order:
                //处理数据
                initOrderInfo();
                submitorders();
                break;
        }
    }

    /**
     * A picker result replaces the chosen address or, when none comes back, shows the no-address
     * views. A result from the add screen triggers a reload, which selects the first address
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Assumes an intent comes back whenever the result is RESULT_OK.
            myAllAddressRespData = data.getParcelableExtra("myAllAddressRespData");
            if (myAllAddressRespData != null) {
                tvName.setText("收货人        " + myAllAddressRespData.getRecUserName());
                tvPhone.setText("联系方式    " + myAllAddressRespData.getPhoneNum());
                tvAddress.setText("收货地址    " + myAllAddressRespData.getPcaAddress() + myAllAddressRespData.getAddress());
                ivNoAddress.setVisibility(View.GONE);
                ll_no_address.setVisibility(View.GONE);
                linearLayout_addrasss.setVisibility(View.VISIBLE);
            } else {
                ivNoAddress.setVisibility(View.VISIBLE);
                ll_no_address.setVisibility(View.VISIBLE);
                linearLayout_addrasss.setVisibility(View.GONE);
            }
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            initAddressInfo();
        }
    }

    //提交多张订单---支付页面
    private void submitorders() {
        // Null means no order JSON has been built yet, for example when initOrderInfo stopped
        // because no address was chosen.
        if (orderInforsString == null) {
            ToastUtil.showToast(this, "请稍后");
        } else {
            Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/order/placeBatchOrder", new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            //数据提交成功，跳转到新的页面
                            JSONObject js = jsonObject.getJSONObject("data");
                            String orderPkids = js.getString("orderPkids");
                            Intent intent = new Intent(SubmitMultiOrderActivity.this, PayMultiOrderActivity.class);
                            intent.putExtra("orderPkids", orderPkids);
                            //备注
                            intent.putExtra("body", body);
                            //总的金额
                            intent.putExtra("payMoney", totalMoney);
                            //总的积分
                            intent.putExtra("payJifen", totalJF);
                            startActivity(intent);
                            finish();
                        } else if (status == 403) {
                            //token过期的时候，刷新token
                            ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    //获取token成功后，重新请求网络
                                    submitorders();
                                }
                            });
                        } else {
                            // Shows the server's tips text for any other status.
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(SubmitMultiOrderActivity.this, tips);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String s = error.toString();
                }
            }) {
                //传递参数
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    int userId = Net.getUserId(SubmitMultiOrderActivity.this);
                    map.put("userId", "" + userId);
                    map.put("orderInfors", orderInforsString);
                    map.put("discount", String.valueOf(payDiscount));
                    if (isDiscounts) {
                        map.put("signMoney", String.valueOf(discountsMoney));
                    } else {
                        map.put("signMoney", "0");
                    }
                    return map;
                }

                //添加token到头部
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> map = new HashMap<>();
                    String token = ((MyApplication) getApplication()).token;
                    map.put("token", token);
                    return map;
                }

            };
            requestQueue.add(request);
        }
    }

    //查询是否在活动时间
    private void getActivityTime() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/order/activityMarker", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        JSONObject js = jsonObject.getJSONObject("data");
                        int type = js.getInt("type");
                        if (type == 0) {
                            adapter.isActivityTime(true);
                            getData();
                        } else {
                            getDiscountsMoney();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String s = error.toString();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hashMap = new HashMap<>();
                // Milliseconds divided by 1000 gives whole seconds.
                hashMap.put("time", (System.currentTimeMillis() / 1000) + "");
                return hashMap;
            }

            //添加token到头部
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // Goes through the application-wide queue, not this screen's own queue.
        MyApplication.getHttpQueue().add(request);
    }

    /**
     * On status 1 it rebuilds the options with 0.9 always first and applies 0.9 at once. It then
     * adds 0.85, 0.8 and 0.7 when the third, second and first counts are positive, in that order.
     * Finally it builds the popup, whose picks come back through backListener as indexes into
     * discountBeans.
     */
    private void getData() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/sxwInterface/mobile/order/findDiscount", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // Recreated so that a repeated response does not add the options twice.
                        discountBeans = new ArrayList<>();
                        Discount discount = new Gson().fromJson(response, Discount.class);
                        discountBeans.add(new DiscountBean("6.18活动：9折优惠", 0.9d));
                        payDiscount = 0.9;
                        // The default rate is applied before the other options are read, so the
                        // total shows 0.9 even if the later parsing fails.
                        setDiscountMoney();
                        if (discount != null && discount.getData() != null && discount.getData().getDiscount() != null) {
                            if (discount.getData().getDiscount().getThird() > 0) {
                                discountBeans.add(new DiscountBean("6.18活动：8.5折优惠", 0.85d));
                            }
                            if (discount.getData().getDiscount().getSecond() > 0) {
                                discountBeans.add(new DiscountBean("6.18活动：8折优惠", 0.8d));
                            }
                            if (discount.getData().getDiscount().getFirst() > 0) {
                                discountBeans.add(new DiscountBean("6.18活动：7折优惠", 0.7d));
                            }
                        }
                        // The popup gets the list and this activity as listener; before this point
                        // the rate row's tap does nothing.
                        discountPopupwindow = new DiscountPopupwindow(SubmitMultiOrderActivity.this, discountBeans, SubmitMultiOrderActivity.this);
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(SubmitMultiOrderActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String s = error.toString();
            }
        }) {
            //传递参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                int userId = Net.getUserId(SubmitMultiOrderActivity.this);
                map.put("userId", "" + userId);
                return map;
            }

            //添加token到头部
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Works out the total again from the item prices. Express items with stock are multiplied by
     * the rate, pickup items keep full price, and 20 comes off when the discounted express part is
     * at least 300. Example: express 350, pickup 40, rate 0.9 gives 315 + 40 = 355, minus 20 =
     * 335.
     */
    private void setDiscountMoney() {
        // A zero rate means no option has been applied, so nothing is changed.
        if (payDiscount != 0) {
            //设置快递的价格
            double subLineMoney = 0;
            //设置自提的价格
            double subPickMoney = 0;
            for (ShoppingCartListRespData supplier : online) {
                List<ShoppingCartListRespDataCartItems> cartItems = supplier.getCartItems();
                for (int j = 0; j < cartItems.size(); j++) {
                    ShoppingCartListRespDataCartItems goods = cartItems.get(j);
                    //判断库存
                    int invNum = (Integer) goods.getInvNum();
                    if (invNum > 0) {
                        //购买数量
                        int goodsNum = ((Double) goods.getGoodsNum()).intValue();
                        //商品单价
                        double goodsMoney = goods.getGoodsMoney();
                        //计算详细的订单商品总价
                        subLineMoney += goodsNum * goodsMoney;
                        // Set from a fresh sum on each call whenever an express item is counted,
                        // so a new rate replaces the old one instead of stacking on it.
                        onLineMoney = subLineMoney;
                    }
                }
            }
            onLineMoney = onLineMoney * payDiscount;
            for (ShoppingCartListRespData supplier : pick) {
                List<ShoppingCartListRespDataCartItems> cartItems = supplier.getCartItems();
                for (int j = 0; j < cartItems.size(); j++) {
                    ShoppingCartListRespDataCartItems goods = cartItems.get(j);
                    //判断库存
                    int invNum = (Integer) goods.getInvNum();
                    if (invNum > 0) {
                        //购买数量
                        int goodsNum = ((Double) goods.getGoodsNum()).intValue();
                        //商品单价
                        double goodsMoney = goods.getGoodsMoney();
                        //计算详细的订单商品总价
                        subPickMoney += goodsNum * goodsMoney;
                    }
                }
            }
            // Replaces totalMoney outright instead of adjusting it like the sign-deduction paths
            // do.
            totalMoney = onLineMoney + subPickMoney;
            if (onLineMoney >= 300) {
                totalMoney -= 20;
            }
            // Rebinds the rows so the 300 limit row and the rate text follow the new values.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            tvTotalPrice.setText(Utils.getPrice(totalMoney, 0));
        }
    }

    @Override
    public void backListener(Object object) {
        // The popup passes the picked position as an Integer, which indexes the same discountBeans
        // list it was built from.
        payDiscount = discountBeans.get((Integer) object).getDiscount();
        setDiscountMoney();
    }

    /**
     * Lists the goods of one supplier group: name, image, price, quantity and the selected
     * attribute values.
     */
    class OrderItemAdapter extends RecyclerView.Adapter<OrderItemHolder> {
        private int orderPosition;
        //每个供应商的商品的集合
        private final List<ShoppingCartListRespDataCartItems> goodses;

        public OrderItemAdapter(int position, List<ShoppingCartListRespDataCartItems> goodses) {
            orderPosition = position;
            this.goodses = goodses;
        }

        @Override
        public int getItemCount() {
            return goodses != null && goodses.size() != 0 ? goodses.size() : 0;
        }

        @Override
        public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(SubmitMultiOrderActivity.this, R.layout.confirm_order_item_goods, null);
            return new OrderItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(OrderItemHolder orderItemHolder, final int position) {
            ShoppingCartListRespDataCartItems goods = goodses.get(position);
            //商品的图片链接
            String goodsImg = goods.getGoodsImg();
            //商品的单价
            double goodsMoney = goods.getGoodsMoney();
            //商品的积分
            double goodsJf = goods.getGoodsJf();
            //商品的名字
            String goodsName = goods.getGoodsName();
            //商品的数量
            int goodsNum = ((Double) goods.getGoodsNum()).intValue();

            orderItemHolder.tvGoodsName.setText(goodsName);
            // The image address is a fixed host prefix joined to the item's relative image path.
            Picasso.with(SubmitMultiOrderActivity.this).load("http://img.shop.example//" + goodsImg).into(orderItemHolder.ivGoods);
            orderItemHolder.tvGoodsPrice.setText(Utils.getPrice(goodsMoney, 0));
            // The quantity shows as a multiplication sign followed by the truncated count.
            orderItemHolder.tvGoodsNum.setText("× " + goodsNum);

            //设置sku
            //首先判断，如果skuid为0
            int goodSkuId = goods.getGoodSkuId();
            // A non-zero SKU id lists the non-empty attribute values in quotes. Example: values
            // "红", empty and "L" give 已选：“红”,“L”. A second or third value is always preceded by a
            // comma, so an empty first value with a second one gives 已选：,“L”.
            if (goodSkuId != 0) {
                String attrVal1 = goods.getAttrVal1();
                String attrVal2 = goods.getAttrVal2();
                String attrVal3 = goods.getAttrVal3();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("已选：");
                if (!TextUtils.isEmpty(attrVal1)) {
                    stringBuilder.append("“");
                    stringBuilder.append(attrVal1);
                    stringBuilder.append("”");
                }
                if (!TextUtils.isEmpty(attrVal2)) {
                    stringBuilder.append(",");
                    stringBuilder.append("“");
                    stringBuilder.append(attrVal2);
                    stringBuilder.append("”");
                }
                if (!TextUtils.isEmpty(attrVal3)) {
                    stringBuilder.append(",");
                    stringBuilder.append("“");
                    stringBuilder.append(attrVal3);
                    stringBuilder.append("”");
                }
                orderItemHolder.tvSku.setText(stringBuilder.toString());
            } else {
                //如果skuid 为0，直接隐藏sku
                orderItemHolder.tvSku.setVisibility(View.GONE);
            }
        }
    }
}

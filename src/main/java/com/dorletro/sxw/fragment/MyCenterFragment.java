/*
 * Shows the signed-in user's personal center: profile header, order-count badges, wallet balance,
 * referral count and role rows, and sends taps on them to the matching screens. On every resume it
 * reads the user id. With id 0 it clears the screen and offers a login button; otherwise it sends
 * two independent Volley POSTs, one for the profile summary and one for the full account data,
 * whose listeners fill the views. Each request sends the token held by the application object and,
 * on status 403, asks the application to refresh the token and then sends itself again. Lifecycle
 * order matters: views and badges exist after onCreateView, the queue, Gson and preference helper
 * after onViewCreated, and onResume uses all of them.
 */
package com.dorletro.sxw.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.applyforentering.MysalesActivity;
import com.dorletro.sxw.activity.mine.areaagentcenter.AgentActivity;
import com.dorletro.sxw.activity.mine.cityagentcenter.CityActivity;
import com.dorletro.sxw.activity.mine.merchantcenter.MerchantCenterActivity;
import com.dorletro.sxw.activity.mine.ordermanagement.OrderQueryOfflineActivity;
import com.dorletro.sxw.activity.mine.ordermanagement.OrderQueryOnlineActivity;
import com.dorletro.sxw.activity.mine.salecenter.SalesActivity;
import com.dorletro.sxw.activity.mine.settings.SettingActivity;
import com.dorletro.sxw.activity.mine.suppliercenter.SupplierCenterActivity;
import com.dorletro.sxw.activity.mine.usercenter.CompleteUserInfoActivity;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyAddressActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyBankCardActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyFavoritiesActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyIntegralActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyQRCodeActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyRecommendActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyTransactionActivity;
import com.dorletro.sxw.activity.mine.usercenter.MyWalletActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfo;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoData;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoDataAddressData;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoDataRecomandData;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoDataTrasData;
import com.dorletro.sxw.bean.response.allmyinfo.AllMyInfoDataWalletData;
import com.dorletro.sxw.bean.response.allmyinfo.OnlineOrderCount;
import com.dorletro.sxw.bean.response.allmyinfo.PicOrderCount;
import com.dorletro.sxw.bean.response.login.LoginResp;
import com.dorletro.sxw.bean.response.login.LoginRespData;
import com.dorletro.sxw.bean.response.myinfo.MyInfoResp;
import com.dorletro.sxw.bean.response.myinfo.MyInfoRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.SharedHelper;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.BadgeView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last response data (wallet, referrals, roles) in fields so the click handler can pass
 * it to the next screen. Those fields stay null until the full-info request has succeeded once,
 * and screens opened before then get a null extra.
 */
public class MyCenterFragment extends Fragment
{
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_nick_ame)
    TextView tvNickName;
    @BindView(R.id.tv_nick_phone)
    TextView tv_nick_phone;
    @BindView(R.id.iv_member_type)
    ImageView ivMemberType;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;
    @BindView(R.id.ll_to_deliver)
    LinearLayout llToDeliver;
    @BindView(R.id.ll_to_take)
    LinearLayout llToTake;
    @BindView(R.id.ll_to_comm)
    LinearLayout llToComm;
    @BindView(R.id.ll_to_pay_pick)
    LinearLayout llToPayPick;
    @BindView(R.id.ll_to_use)
    LinearLayout llToUse;
    @BindView(R.id.ll_used)
    LinearLayout llUsed;
    @BindView(R.id.rl_check_all_ziti_orders)
    RelativeLayout rlCheckAllZitiOrders;
    @BindView(R.id.rl_check_all_feiziti_orders)
    RelativeLayout rlCheckAllFeizitiOrders;

    @BindView(R.id.rl_my_collections)
    RelativeLayout rlMyCollections;
    @BindView(R.id.rl_my_deliver_address)
    RelativeLayout rlMyDeliverAddress;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_my_bank_card)
    RelativeLayout rlMyBankCard;
    @BindView(R.id.rl_apply_enter)
    RelativeLayout rlApplyEnter;
    @BindView(R.id.rl_my_dongzhangs)
    RelativeLayout rlMyDongzhang;
    @BindView(R.id.rl_my_recommend)
    RelativeLayout rlMyRecommend;

    @BindView(R.id.rl_my_integral)
    RelativeLayout rl_my_integral;
    @BindView(R.id.rl_my_qr_codes)
    RelativeLayout rlMyQrCode;
    @BindView(R.id.tv_my_wallet_count)
    TextView tvMyWalletCount;
    @BindView(R.id.tv_my_recommend)
    TextView tvMyRecommend;
    @BindView(R.id.rl_area_agent)
    RelativeLayout rlAreaAgent;
    @BindView(R.id.rl_sales_man)
    RelativeLayout rlSalesMan;
    @BindView(R.id.rl_seller_center)
    RelativeLayout rlSellerCenter;
    @BindView(R.id.rl_area_city)
    RelativeLayout rlAreaCity;
    @BindView(R.id.rl_supplier_center)
    RelativeLayout rlSupplierCenter;
    @BindView(R.id.rl_settings)
    RelativeLayout rlSettings;
    /**
     * Each of these views is shown or hidden together with one role row: vQudai with rlAreaAgent,
     * vSale with rlSalesMan, vSeller with rlSellerCenter, vShidai with rlAreaCity and vSupplier
     * with rlSupplierCenter.
     */
    @BindView(R.id.v_qudai)
    View vQudai;
    @BindView(R.id.v_sale)
    View vSale;
    @BindView(R.id.v_seller)
    View vSeller;
    @BindView(R.id.v_shidai)
    View vShidai;
    @BindView(R.id.v_supplier)
    View vSupplier;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Although named like a layout, this is the ImageView with id rl_my_qr_codess; the click
     * handler sends it to the QR code screen, the same as rl_my_qr_codes.
     */
    @BindView(R.id.rl_my_qr_codess)
    ImageView erCode;
    @BindView(R.id.tv_my_bank_card)
    TextView tvMyBankCard;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.mine_share)
    ImageView mine_share;
    /**
     * Shown only while logged out; initUserInfo hides it again as soon as a user id is found.
     */
    @BindView(R.id.bt_goto_login)
    Button btGotoLogin;
    /**
     * One badge per order state, created in onCreateView. A badge is attached to its layout only
     * when a full-info response arrives, so the zero counts set by initial() go to badges that may
     * not be attached yet.
     */
    private BadgeView toPayBadge,toDeliverBadge,toTakeBadge,toCommentBadge,toUseBadge,usedBadge,toPayPickBadge;
    //订单查询类型
    public static final String QUERYTYPE_TO_PAY = "0";
    /**
     * These public values go to the online order screen; QUERYTYPE_TO_PAY and QUERYTYPE_ALL also
     * go to the offline one.
     */
    public static final String QUERYTYPE_TO_DELIVER = "1";
    public static final String QUERYTYPE_TO_TAKE = "2";
    public static final String QUERYTYPE_TO_COMMENT = "3";
    public static final String QUERYTYPE_ALL ="";
    private static final int REQUEST_CODE =0x00fa ;
    /**
     * The two private values are sent only to the offline order screen. The string "1" reaches the
     * online screen as QUERYTYPE_TO_DELIVER and the offline screen as QUERYTYPE_TO_USE, so the
     * target activity decides what it means.
     */
    private static final String QUERYTYPE_TO_USE ="1" ;
    private static final String QUERYTYPE_USED ="2" ;
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Zero means logged out. The field is refreshed from Net.getUserId on each resume and read
     * again by the request params and by the login check in onClick.
     */
    private int userId;
    private String[] role; //角色标志，可能包含多个角色
    private AllMyInfoDataAddressData[] addressData;
    private AllMyInfoDataTrasData trasData;
    /**
     * Passed as the "walletData" extra to the wallet screen and to the district, city, salesman
     * and merchant screens.
     */
    private AllMyInfoDataWalletData walletData;
    /**
     * Rebuilt as a new list on each successful response, so repeated resumes don't add to old
     * entries. It is handed to the referral screen as a parcelable list.
     */
    private ArrayList<AllMyInfoDataRecomandData> recomandData;
    private String[] collectData;
    private boolean flag;
    private SharedHelper helper;
    /**
     * Loaded once in onCreateView and read inside the auto-login request's getParams.
     */
    private Map<String, ?> salt;
    private String nickName;
    @BindView(R.id.phone_service)
    RelativeLayout phone_service;
    /**
     * Used as the title link, page link and site link of the share dialog, and appended to the end
     * of the share text.
     */
    private String shareUrl ="http://sj.qq.com/myapp/detail.htm?apkName=com.dorletro.sxw";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        ButterKnife.bind(this, view);
        salt = Utils.read(Net.USER_SALT_INFO, getContext());
        // Each badge is built against the activity but has no target yet; getAllUserInfo attaches
        // it to its layout when counts arrive.
        toPayBadge = new BadgeView(getActivity());
        toDeliverBadge = new BadgeView(getActivity());
        toTakeBadge = new BadgeView(getActivity());
        toCommentBadge = new BadgeView(getActivity());
        toUseBadge = new BadgeView(getActivity());
        usedBadge = new BadgeView(getActivity());
        toPayPickBadge = new BadgeView(getActivity());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        tvTile.setText("我的");
        ivBack.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        ivMessage.setVisibility(View.GONE);
        // The queue, Gson and helper are created here, after binding and before onResume, which
        // sends requests with all three. A new queue is made each time the view is recreated.
        requestQueue = Volley.newRequestQueue(getContext());
        gson = new Gson();
        helper = new SharedHelper(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login, settings or profile screens shows
        // the new login state and fresh counts.
        initUserInfo();

    }

    private void initUserInfo()
    {
        // Net.getUserId returns 0 when no user is stored, and that value selects the logged-out
        // branch below.
        userId = Net.getUserId(getContext());
        if (userId == 0){
            // Clears counts, balance, referral text and role rows, so nothing from a previous
            // account stays on screen after logout.
            initial();
            btGotoLogin.setVisibility(View.VISIBLE);
            // The listener is set again on every logged-out resume; each call replaces the one
            // before.
            btGotoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            });
            tvNickName.setVisibility(View.INVISIBLE);
            // A null drawable leaves the avatar blank, where the logged-in path would show either
            // the default icon or the loaded picture.
            ivHeadImg.setImageDrawable(null);
        }else{
            btGotoLogin.setVisibility(View.INVISIBLE);
            tvNickName.setVisibility(View.VISIBLE);
            // The two requests run independently, and either response may arrive first; they
            // update separate views, so their order doesn't matter.
            getMyCenterInfo();
            getAllUserInfo();
        }

    }

    /**
     * Resets every value that getAllUserInfo fills: all seven badge counts go to 0, the wallet and
     * referral texts become empty, and the five role rows and their five paired views are set to
     * GONE.
     */
    private void initial() {
        toPayBadge.setBadgeCount(0);
        toDeliverBadge.setBadgeCount(0);
        toTakeBadge.setBadgeCount(0);
        toCommentBadge.setBadgeCount(0);
        toUseBadge.setBadgeCount(0);
        usedBadge.setBadgeCount(0);
        toPayPickBadge.setBadgeCount(0);
        tvMyWalletCount.setText("");
        tvMyRecommend.setText("");
        // Iterating one array keeps each role row and its paired view hidden together; a view
        // added to one list but not here would survive a logout.
        for (View v : new View[]{rlAreaAgent, vQudai, rlSalesMan, vSale, rlSellerCenter, vSeller, rlAreaCity, vShidai, rlSupplierCenter, vSupplier}) {
            v.setVisibility(View.GONE);
        }
    }


    /**
     * 获取所有个人信息
     *
     */
    private void getAllUserInfo()
    {
        // Posts userId with the token header to the full-info endpoint. On status 1 the response
        // fills the order badges, the role rows and the stored role ids in the application, the
        // referral count and the wallet balance.
        Request<String> request1 = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/user/getMyAllInfor", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                try {
                    // The body is parsed twice: org.json reads only "status", and Gson maps the
                    // whole body only when status is 1. A body that isn't JSON, or has no status,
                    // throws JSONException, which is only printed, leaving the screen unchanged.
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1)
                    {
                        AllMyInfo myInfoResp = gson.fromJson(response, AllMyInfo.class);
                        AllMyInfoData data = myInfoResp.getData();
                        if (data != null) {
                            // Online order counts: awaiting payment, shipment, receipt and review,
                            // in that order, feed the four badges below.
                            OnlineOrderCount onlineOrderCount = data.getOnlineOrderCount(); //非自提订单
                            // 待支付订单
                            int totalWaitPay = onlineOrderCount.getTotalWaitPay();
                            // 待发货
                            int totalWaitShip = onlineOrderCount.getTotalWaitShip();
                            // 待收货
                            int totalWaitReceipt = onlineOrderCount.getTotalWaitReceipt();
                            // 待评论
                            int totalWaitEval = onlineOrderCount.getTotalWaitEval();
                            // Each badge is attached to its layout and given its count, with
                            // padding chosen from the same number. This repeats on every
                            // successful response, so the badges always show the latest server
                            // counts.
                            toPayBadge.setTargetView(llToPay);
                            toPayBadge.setBadgeCount(totalWaitPay);
                            toPayBadge.setPaddingOnCount(totalWaitPay);
                            toDeliverBadge.setTargetView(llToDeliver);
                            toDeliverBadge.setBadgeCount(totalWaitShip);
                            toDeliverBadge.setPaddingOnCount(totalWaitShip);
                            toTakeBadge.setTargetView(llToTake);
                            toTakeBadge.setBadgeCount(totalWaitReceipt);
                            toTakeBadge.setPaddingOnCount(totalWaitReceipt);
                            toCommentBadge.setTargetView(llToComm);
                            toCommentBadge.setBadgeCount(totalWaitEval);
                            toCommentBadge.setPaddingOnCount(totalWaitEval);

                            // Self-pickup counts feed three badges: awaiting payment, not yet
                            // used, and used.
                            PicOrderCount picOrderCount = data.getPicOrderCount();//自提订单
                            int totalHasUse = picOrderCount.getTotalHasUse();
                            int totalNoUse = picOrderCount.getTotalNoUse();
                            int totalWaitPayPick = picOrderCount.getTotalWaitPay();
                            // 待支付
                            toPayPickBadge.setTargetView(llToPayPick);
                            toPayPickBadge.setBadgeCount(totalWaitPayPick);
                            toPayPickBadge.setPaddingOnCount(totalWaitPayPick);
                            // 待使用
                            toUseBadge.setTargetView(llToUse);
                            toUseBadge.setBadgeCount(totalNoUse);
                            toUseBadge.setPaddingOnCount(totalNoUse);
                            // 已使用
                            usedBadge.setTargetView(llUsed);
                            usedBadge.setBadgeCount(totalHasUse);
                            usedBadge.setPaddingOnCount(totalHasUse);

                            // Each entry in the role array is a role label followed by a colon and
                            // an id; the loop below matches on the label and takes the id.
                            role = data.getRole(); //角色数组
                            if (role != null) {
                                // getActivity() returns null once the fragment is detached, which
                                // can happen before a slow response arrives. The catch logs the
                                // error and returns, so no role row, referral count or balance is
                                // updated for that response.
                                try
                                {
                                    ((MyApplication)getActivity().getApplication()).role =role;
                                }
                                catch (NullPointerException e)
                                {
                                    Log.e("MyCenterFragment",e.getMessage());
                                    return;
                                }
                            }
                            //根据角色标志role，选择性显示角色区域
                            rlAreaAgent.setVisibility(View.GONE);
                            vQudai.setVisibility(View.GONE);
                            rlSalesMan.setVisibility(View.GONE);
                            vSale.setVisibility(View.GONE);
                            rlSellerCenter.setVisibility(View.GONE);
                            vSeller.setVisibility(View.GONE);
                            rlAreaCity.setVisibility(View.GONE);
                            vShidai.setVisibility(View.GONE);
                            rlAreaCity.setVisibility(View.GONE);
                            vShidai.setVisibility(View.GONE);
                            rlSupplierCenter.setVisibility(View.GONE);
                            vSupplier.setVisibility(View.GONE);
                            // All role rows and paired views were just hidden, so this loop shows
                            // only those whose label appears. A role the server stops sending
                            // disappears on the next resume. An entry can match several labels,
                            // and each match shows its row.
                            for (String s : role) {
                                String toString = s.toString();
                                // Matching is by substring. For an entry "<label>:12", split(":")
                                // gives ["<label>", "12"], so the stored id is "12". With more
                                // colons, only the part between the first and second colon is
                                // kept.
                                if (toString.contains("区代中心")){
                                    String[] split = toString.split(":");
                                    String agentId=split[1];
                                    ((MyApplication)getActivity().getApplication()).agentId = agentId;
                                    rlAreaAgent.setVisibility(View.VISIBLE);
                                    vQudai.setVisibility(View.VISIBLE);
                                }
                                // The same split-and-store step puts the salesman id into the
                                // application's saleId field and shows the salesman row.
                                if (toString.contains("业务员中心")){
                                    String[] split = toString.split(":");
                                    String saleId=split[1];
                                    ((MyApplication)getActivity().getApplication()).saleId = saleId;
                                    rlSalesMan.setVisibility(View.VISIBLE);
                                    vSale.setVisibility(View.VISIBLE);
                                }
                                // The merchant id goes into merchantId, and the merchant-center
                                // row and its paired view are shown.
                                if (toString.contains("商家中心")){
                                    String[] split = toString.split(":");
                                    String merchantId=split[1];
                                    ((MyApplication)getActivity().getApplication()).merchantId = merchantId;
                                    rlSellerCenter.setVisibility(View.VISIBLE);
                                    vSeller.setVisibility(View.VISIBLE);
                                }
                                // The city id goes into cityId, and the city-agent row and vShidai
                                // are shown.
                                if (toString.contains("市代中心")){
                                    String[] split = toString.split(":");
                                    String cityId=split[1];
                                    ((MyApplication)getActivity().getApplication()).cityId = cityId;
                                    rlAreaCity.setVisibility(View.VISIBLE);
                                    vShidai.setVisibility(View.VISIBLE);
                                }
                                // The supplier id goes into supplierId; unlike the other role
                                // screens, the supplier screen later gets no wallet extra.
                                if (toString.contains("供应商中心")){
                                    String[] split = toString.split(":");
                                    String supplierId=split[1];
                                    ((MyApplication)getActivity().getApplication()).supplierId = supplierId;
                                    rlSupplierCenter.setVisibility(View.VISIBLE);
                                    vSupplier.setVisibility(View.VISIBLE);
                                }
                            }
                            // Address and favourites data are kept in fields; the address and
                            // favourites screens are opened without them.
                            addressData = data.getAddressData(); //我的收货地址
                            collectData = data.getCollectData(); //我的收藏
                            // 我的推荐
                            recomandData = new ArrayList<>();
                            // Arrays.asList wraps the response array, and addAll copies it into
                            // the fresh list, which must be an ArrayList to go into an Intent as a
                            // parcelable list.
                            recomandData.addAll(Arrays.asList(data.getRecomandData()));
                            int recomandDataCount = recomandData.size(); //我的推荐人数
                            // The count is the number of referral entries, with the unit suffix;
                            // three entries show "3人".
                            tvMyRecommend.setText(recomandDataCount + "人");

                            trasData = data.getTrasData(); //我的交易
                            // 我的钱包
                            walletData = data.getWalletData();
                            double userBalanceMoney = walletData.getUserBalanceMoney();
                            // Two decimals via String.format, which uses the default locale: a
                            // balance of 12.5 shows as "余额：￥ 12.50", and 3 shows as "余额：￥ 3.00".
                            tvMyWalletCount.setText("余额：￥ " + String.format("%.2f", userBalanceMoney));

                            String roleFlag = data.getRoleFlag();
                            if (roleFlag.equals("0")) {
                            }
                            if (roleFlag.equals("1")) {
                            }

                        }
                    }else if (status==403 && getActivity() != null){
                        ((MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken()
                            {
                                // Runs after the application has refreshed its token. It calls
                                // getAllUserInfo again, which builds a new request whose
                                // getHeaders reads the new token. The getActivity() check above
                                // avoids touching a detached fragment.
                                getAllUserInfo();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener(){

            // Network errors, timeouts and non-2xx replies are ignored, so the screen keeps
            // whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Read when Volley builds the request body, so it carries the field's value at
                // send time, written as a decimal string.
                map.put("userId",""+userId);
                return map;
            }
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError
            {
                Map<String, String> map = new HashMap<>();
                // The token is read from the application object when Volley asks for the headers,
                // so a refresh that finishes before sending is picked up.
                String token=((MyApplication)getActivity().getApplication()).token;
                map.put("token",token);
                return map;
            }
        };
        requestQueue.add(request1);
    }

    /**
     * 获取个人信息概要
     *
     */
    private void getMyCenterInfo()
    {
        // Posts userId with the token header to the summary endpoint. On status 1 it fills the
        // avatar and nickname and stores name and avatar through the preference helper. It runs
        // alongside getAllUserInfo, with no order between them.
        Request<String> request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/sxwInterface/mobile/user/getMyInfo", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                try
                {
                    // As in getAllUserInfo, only the status is read first, and Gson runs only on
                    // status 1; a JSONException is printed and nothing changes.
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status==1)
                    {
                        MyInfoResp myInfoResp = gson.fromJson(response, MyInfoResp.class);
                        MyInfoRespData data = myInfoResp.getData();
                        if (data!=null)
                        {
                            String phoneNum = data.getPhoneNum();
                            String realName = data.getRealName();
                            String headImg = data.getHeadImg();
                            // An empty or null avatar URL shows the bundled default icon;
                            // otherwise Utils.loadCircleImage loads the URL into the avatar view.
                            if (TextUtils.isEmpty(headImg)){
                                ivHeadImg.setImageResource(R.drawable.icon_touxiang_huidi);
                            }else{
                                Utils.loadCircleImage(getContext(), headImg, ivHeadImg);
                            }
                            Map<String,String> partm=new HashMap<>();
                            partm.put("realName",realName);
                            partm.put("headImg",headImg);
                            // Name and avatar URL are saved with the helper's savePayPassword call
                            // under the USER_NAME_HARDEIMAGE_TABNAME table, which is separate from
                            // the pay-password table used in loginAuto.
                            helper.savePayPassword(Net.USER_NAME_HARDEIMAGE_TABNAME,partm);
                            // The real name wins when it is non-empty; otherwise the phone number
                            // is shown in the nickname field.
                            if (TextUtils.isEmpty(realName)){
                                tvNickName.setText(phoneNum); //昵称
                            }else{
                                tvNickName.setText(realName); //昵称
                            }
                        }
                    }else if (status==403 && getActivity() != null){
                        ((MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Sends the summary request again after the token refresh, the
                                // same retry pattern as getAllUserInfo.
                                getMyCenterInfo();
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
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userId",userId+"");
                return map;
            }
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError
            {
                Map<String, String> map = new HashMap<>();
                String token=((MyApplication)getActivity().getApplication()).token;
                map.put("token",token);
                return map;
            }
    };
        requestQueue.add(request);
    }

    /**
     * Logs in with the phone number and password stored in the "config" preferences, then saves
     * the returned user id and pay password and reloads the screen through initUserInfo.
     */
    private void loginAuto() {
        SharedPreferences preferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        final String phoneNum = preferences.getString("phoneNum", "");
        final String password = preferences.getString("password", "");
        // The device serial is captured here, before the request is queued, and sent as deviceId.
        final String deviceId = Build.SERIAL;
        // If either stored value is missing or empty, no request is sent and the method does
        // nothing.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
            Request<String> request = new StringRequest(Request.Method.POST,
                    "https://api2.shop.example/sxwInterface/mobile/user/login", new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response) {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 1)
                        {
                            LoginResp loginRes = gson.fromJson(response, LoginResp.class);
                            LoginRespData data = loginRes.getData();
                            // This local userId shadows the field and does not change it;
                            // initUserInfo below reads the id again through Net.getUserId.
                            int userId = data.getUserId();
                            String payPasswd=data.getPayPasswd();
                            Map<String, Integer> ptram = new HashMap<>();
                            ptram.put("userId", userId);
                            // Saves the new user id in the USER_INFO_TABNAME table, then the pay
                            // password in its own table; both happen before initUserInfo runs.
                            helper.save(Net.USER_INFO_TABNAME, ptram);
                            Map<String, String> pay = new HashMap<>();
                            pay.put("payPasswd", payPasswd);
                            helper.savePayPassword(Net.USER_PAYPASSWORD_TABNAME, pay);
                            // Reloading here redraws the screen for the logged-in user and starts
                            // the two info requests.
                            initUserInfo();
                        }else if (status==403 && getActivity() != null){
                            ((MyApplication)getActivity().getApplication()).updateToken(new OnTokenUpdatedListener() {
                                @Override
                                public void postUpdateToken() {
                                    // After a token refresh, the whole login runs again, rereading
                                    // the stored phone number and password.
                                    loginAuto();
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
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The push registration id is looked up at send time and sent so the server
                    // can address this device.
                    String registrationID = JPushInterface.getRegistrationID(getContext());
                    Log.i("LoginActivity", registrationID);
                    String s = (String) salt.get("salt");
                    Map<String, String> map = new HashMap<>();
                    map.put("phoneNum", phoneNum);
                    // The stored password is hashed with Net.getMD5 before it goes into the form;
                    // the phone number is sent as stored.
                    map.put("password", Net.getMD5(password));
                    map.put("osType", "android");
                    map.put("deviceId", deviceId);
                    map.put("registrationID", registrationID);
                    return map;
                }
                @Override
                public Map<String,String> getHeaders() throws AuthFailureError
                {
                    Map<String, String> map = new HashMap<>();
                    String token=((MyApplication)getActivity().getApplication()).token;
                    map.put("token",token);
                    return map;
                }
            };
            requestQueue.add(request);
        }
    }

    /**
     * ButterKnife wires every id listed here to onClick; an id handled in the switch but left off
     * this list never reaches it.
     */
    @OnClick({R.id.rl_check_all_ziti_orders,R.id.rl_check_all_feiziti_orders, R.id.rl_my_collections, R.id.rl_my_deliver_address,
            R.id.iv_headImg,R.id.tv_nick_ame,R.id.ll_to_pay, R.id.ll_to_deliver, R.id.ll_to_take, R.id.ll_to_comm,R.id.ll_to_pay_pick, R.id.ll_to_use, R.id.ll_used,
            R.id.rl_my_wallet, R.id.rl_my_bank_card, R.id.rl_apply_enter,
            R.id.rl_my_dongzhangs, R.id.rl_my_recommend, R.id.rl_my_qr_codes,R.id.rl_my_qr_codess, R.id.rl_area_agent, R.id.rl_sales_man, R.id.rl_seller_center, R.id.rl_area_city, R.id.rl_supplier_center,
            R.id.rl_my_integral,R.id.phone_service,R.id.rl_settings,R.id.mine_share})
    public void onClick(View view) {
        // Every listed view, including the share and phone rows, only shows the login toast while
        // userId is 0; nothing is opened.
        if (userId==0){
            ToastUtil.showToast(getActivity(),"您处于未登录状态，请先登录");
        }else{
            switch (view.getId()) {
                // The avatar and the nickname open the same profile-completion screen, each
                // passing the user id.
                case R.id.iv_headImg:
                    Intent intent =new Intent(getContext(),CompleteUserInfoActivity.class);
                    intent.putExtra("userId",userId);
                    startActivity(intent);
                    break;
                case R.id.tv_nick_ame:
                    Intent intent1 =new Intent(getContext(),CompleteUserInfoActivity.class);
                    intent1.putExtra("userId",userId);
                    startActivity(intent1);
                    break;
                // The two QR ids, the image and the row, both open the QR code screen with no
                // extras.
                case R.id.rl_my_qr_codess:
                    Intent i =new Intent(getContext(),MyQRCodeActivity.class);
                    startActivity(i);
                    break;
                // The online order list with QUERYTYPE_ALL; the four cases below open the same
                // screen filtered by one status.
                case R.id.rl_check_all_feiziti_orders:
                    // 非自提订单
                    Intent intent0=new Intent(getContext(),OrderQueryOnlineActivity.class);
                    intent0.putExtra("queryType", QUERYTYPE_ALL);
                    startActivity(intent0);
                    break;
                case R.id.ll_to_pay: // 待支付
                    Intent intent01=new Intent(getContext(),OrderQueryOnlineActivity.class);
                    intent01.putExtra("queryType", QUERYTYPE_TO_PAY);
                    startActivity(intent01);
                    break;
                case R.id.ll_to_deliver: // 待发货
                    Intent intent02=new Intent(getContext(),OrderQueryOnlineActivity.class);
                    intent02.putExtra("queryType", QUERYTYPE_TO_DELIVER);
                    startActivity(intent02);
                    break;
                case R.id.ll_to_take: // 待收货
                    Intent intent03=new Intent(getContext(),OrderQueryOnlineActivity.class);
                    intent03.putExtra("queryType", QUERYTYPE_TO_TAKE);
                    startActivity(intent03);
                    break;
                case R.id.ll_to_comm: //待评论
                    Intent intent04=new Intent(getContext(),OrderQueryOnlineActivity.class);
                    intent04.putExtra("queryType", QUERYTYPE_TO_COMMENT);
                    startActivity(intent04);
                    break;
                // 自提订单
                case R.id.rl_check_all_ziti_orders:
                    // The self-pickup order list with QUERYTYPE_ALL; the three cases below filter
                    // by awaiting payment, unused and used.
                    Intent intent6=new Intent(getContext(),OrderQueryOfflineActivity.class);
                    intent6.putExtra("queryType", QUERYTYPE_ALL);
                    startActivity(intent6);
                    break;
                case R.id.ll_to_pay_pick: // 待支付
                    Intent intent7=new Intent(getContext(),OrderQueryOfflineActivity.class);
                    intent7.putExtra("queryType", QUERYTYPE_TO_PAY);
                    startActivity(intent7);
                    break;
                case R.id.ll_to_use: // 待使用
                    Intent intent8=new Intent(getContext(),OrderQueryOfflineActivity.class);
                    intent8.putExtra("queryType", QUERYTYPE_TO_USE);
                    startActivity(intent8);
                    break;
                case R.id.ll_used: // 已使用
                    Intent intent9=new Intent(getContext(),OrderQueryOfflineActivity.class);
                    intent9.putExtra("queryType", QUERYTYPE_USED);
                    startActivity(intent9);
                    break;
                // The points screen is the only one of these rows that receives the user id as an
                // extra.
                case R.id.rl_my_integral: // 我的积分
                    Intent intent10=new Intent(getContext(),MyIntegralActivity.class);
                    intent10.putExtra("userId",userId);
                    startActivity(intent10);
                    break;
                case R.id.rl_my_collections: // 我的收藏
                    Intent coolectionIntent = new Intent(getContext(), MyFavoritiesActivity.class);
                    startActivity(coolectionIntent);
                    break;
                case R.id.rl_my_deliver_address: //我的地址
                    Intent addressIntent = new Intent(getContext(), MyAddressActivity.class);
                    startActivity(addressIntent);
                    break;
                case R.id.rl_my_wallet: //我的钱包
                    Intent myWallettIntent = new Intent(getContext(), MyWalletActivity.class);
                    // walletData is null if no full-info response has succeeded yet, and then the
                    // wallet screen gets a null extra.
                    myWallettIntent.putExtra("walletData", walletData);
                    startActivity(myWallettIntent);
                    break;
                case R.id.rl_my_bank_card: //我的银行卡
                    Intent bankIntent = new Intent(getContext(), MyBankCardActivity.class);
                    startActivity(bankIntent);
                    break;
                case R.id.rl_apply_enter: //申请入驻
                    Intent salesIntent = new Intent(getContext(), MysalesActivity.class);
                    startActivity(salesIntent);
                    break;
                case R.id.rl_my_dongzhangs: //我的动账
                    Intent dongzhangIntent = new Intent(getContext(), MyTransactionActivity.class);
                    startActivity(dongzhangIntent);
                    break;
                case R.id.rl_my_recommend: //我的推荐
                    Intent myRecomendIntent = new Intent(getContext(), MyRecommendActivity.class);
                    // The referral list from the last successful full-info response; before that,
                    // this extra is null.
                    myRecomendIntent.putParcelableArrayListExtra("recomandData", recomandData);
                    startActivity(myRecomendIntent);
                    break;
                case R.id.rl_my_qr_codes: //我的二维码
                    Intent intent2 =new Intent(getContext(),MyQRCodeActivity.class);
                    startActivity(intent2);
                    break;
                // The district, city, salesman and merchant screens all receive the same wallet
                // data; their role ids were stored in the application by getAllUserInfo.
                case R.id.rl_area_agent: //区代中心
                    Intent agentIntent = new Intent(getContext(), AgentActivity.class);
                    agentIntent.putExtra("walletData", walletData);
                    startActivity(agentIntent);
                    break;
                case R.id.rl_area_city: //市代中心
                    Intent citvIntent = new Intent(getContext(), CityActivity.class);
                    citvIntent.putExtra("walletData", walletData);
                    startActivity(citvIntent);
                    break;
                case R.id.rl_sales_man: //业务员中心
                    Intent intent3 = new Intent(getContext(), SalesActivity.class);
                    intent3.putExtra("walletData", walletData);
                    startActivity(intent3);
                    break;
                case R.id.rl_seller_center: //商家中心
                    Intent merchantIntent = new Intent(getContext(), MerchantCenterActivity.class);
                    merchantIntent.putExtra("walletData", walletData);
                    startActivity(merchantIntent);
                    break;
                case R.id.rl_supplier_center: //供应商中心
                    // Opened without extras; the supplier id it may need was stored in the
                    // application when the role list was read.
                    Intent intent4 = new Intent(getContext(), SupplierCenterActivity.class);
                    startActivity(intent4);
                    break;
                case R.id.phone_service://客服电话
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed. NEW_TASK is set on the intent.
                    Intent intent5 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent5);
                    break;
                case R.id.rl_settings://设置
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                case R.id.mine_share://分享
                    //初始化一个 File 用来存放缩略图
                    File f = decodeLogoToFile();
                    // The share image is the launcher icon, written to a file first because
                    // OnekeyShare takes a local image path; SSO login is turned off, and the same
                    // link is used as title URL, URL and site URL.
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    // title标题，微信、QQ和QQ空间等平台使用
                    oks.setTitle("上下网 - 线上线下,落地生活圈");
                    // titleUrl QQ和QQ空间跳转链接
                    oks.setTitleUrl(shareUrl);
                    // text是分享文本，所有平台都需要这个字段
                    oks.setText("【上下网叁拾肆·味，全国34省精品好物源头直采】 \n" +
                            "【严格的供应商筛选标准，从选品到质检确保商品品质】 \n" +
                            "【精选本地美食、玩乐生活，探索城市潮流生活】 \n" +
                            "【首期上线云南、浙江等省份不同地域风味特色精品】 \n" +
                            " 上下网，原创精品全品类平台，提供以精品供应链为主线的全国地域特色精品好物，以共享生态圈为主线的城市生活精品吃喝玩乐商家精选。在这里，你不再需要选来选去就能找到精品美物，轻松发现本地值得一试的美食餐厅，潮流人士私藏的人气聚会地点，享受被精品包围的极致生活体验。"+shareUrl);
                    // imagePath是图片的本地路径
                    oks.setImagePath(f.getPath());
                    // url在微信平台中需要填写
                    oks.setUrl(shareUrl);
                    oks.setSiteUrl(shareUrl);
                    // 启动分享GUI
                    oks.show(getActivity());
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Converts dp to pixels, rounding half up; for 3dp at density 1.5, 3 × 1.5 + 0.5 = 5.0, so 5
     * px.
     */
    private int dip2Px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
    /**
     * Decodes the launcher icon, writes it as a PNG named logo.png at the root of external
     * storage, and returns that File.
     */
    private File decodeLogoToFile() {
        File f = null;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        try {
            f = new File(Environment.getExternalStorageDirectory(), "logo.png");//放在SD卡根目录
            // An old copy is deleted first, so the new stream writes a fresh file.
            if (f.exists())
                f.delete();
            FileOutputStream fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 100 is ignored by Bitmap.compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File object is created before any write, so a path is returned even when opening or
        // writing the stream failed; the share dialog then gets a path that may not hold the
        // image.
        return f;
    }
}

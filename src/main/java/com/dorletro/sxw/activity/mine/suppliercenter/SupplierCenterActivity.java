/*
 * Runs the supplier home screen: each time it comes to the front it posts the supplier id to the
 * base-info endpoint and fills in the balance, name and avatar. It keeps the parsed info and
 * balance in fields for later taps. Taps open sub-screens, take a pickup code by hand, or scan one
 * with the camera after the permission is granted. Codes from either source go to one confirm
 * request, while the withdraw tap first checks the bank account. All three requests treat status 1
 * as success, refresh the token on 403 and resend the same call, and show the server's tips for
 * any other status.
 */
package com.dorletro.sxw.activity.mine.suppliercenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dorletro.sxw.R;
import com.dorletro.sxw.activity.mine.settings.SettingClearingAccountActivity;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.supplier.baseinfo.SupplierBaseInfoResp;
import com.dorletro.sxw.bean.response.supplier.baseinfo.SupplierBaseInfoRespData;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicket;
import com.dorletro.sxw.bean.response.supplier.confirmticket.ConfirmTicketData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with a white title bar whose views are bound by ButterKnife in onCreate, so none of the
 * bound fields can be used before that call.
 */
public class SupplierCenterActivity extends WhiteTitleBarActivity {

    @BindView(R.id.tv_tile)
    TextView tvTile;

    @BindView(R.id.tv_supMoney)
    TextView tvSupMoney;
    @BindView(R.id.tv_supplyName)
    TextView tvSupplyName;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;

    /**
     * Request code used to launch the scanner; onActivityResult only handles results that come
     * back with this value.
     */
    private static final int REQUEST_CODE = 100;

    private Gson gson;
    private RequestQueue requestQueue;
    /**
     * Stays null until the first successful base-info response, and the base-info tap does nothing
     * until then.
     */
    private SupplierBaseInfoRespData supplierBaseInfo;
    /**
     * Balance in yuan from the last base-info response, and 0 before any arrives. The withdraw
     * flow sends it on, so a tap before the first load passes 0.
     */
    private double supMoney;
    /**
     * Kept in a field so the popup's button listeners and its dismiss handling can reach the
     * current instance.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_center);
        ButterKnife.bind(this);
        tvTile.setText("供应商中心");

        // A single queue is created here and reused by every request in this screen, so requests
        // must not be sent before onCreate has run.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the balance and name whenever the user
        // comes back from another screen, such as after a withdrawal.
        downloadSupplierInfo();
    }

    /**
     * 获取当前供应商信息
     */
    private void downloadSupplierInfo() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.supplier-platform.example/shopInterface/mobile/supplier/baseInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException if "status" is missing, and the catch below only
                    // prints it, so the screen keeps its old values.
                    int status = jsonObject.getInt("status");
                    if (status == 403) {
                        MyApplication application = (MyApplication) getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Resends the whole request once the application reports a new
                                // token; getHeaders reads the token again at send time, so the
                                // retry carries the updated one.
                                downloadSupplierInfo();
                            }
                        });
                    } else if (status == 1) {
                        SupplierBaseInfoResp supplierBaseInfoResp = gson.fromJson(response, SupplierBaseInfoResp.class);
                        supplierBaseInfo = supplierBaseInfoResp.getData();
                        supMoney = supplierBaseInfo.getSupMoney();
                        // Shows two decimals, so a balance of 12.5 appears as "账户余额：￥12.50",
                        // formatted with the default locale.
                        tvSupMoney.setText("账户余额：￥"+String.format("%.2f",supMoney));

                        String supplyName = supplierBaseInfo.getSupplyName();
                        tvSupplyName.setText(supplyName);

                        // 加载头像
                        String userImage = Net.getUserImage(SupplierCenterActivity.this);
                        // The avatar comes from locally stored user data, not from this response,
                        // and is loaded as a circle only when a path is present.
                        if (!TextUtils.isEmpty(userImage)) {
                            Utils.loadCircleImage(SupplierCenterActivity.this,userImage,ivHeadImg);
                        }
                    } else {
                        String tips = jsonObject.getString("tips");
                        Utils.showTips(SupplierCenterActivity.this, SupplierCenterActivity.this, tips);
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
                // Volley calls this when it builds the POST body, so the supplier id is read at
                // send time, not when the request is created.
                Map<String, String> map = new HashMap<>(1);
                String supplierId = ((MyApplication) getApplication()).supplierId;
                map.put("supplierId", supplierId);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>(1);
                // Read from the application each time headers are built, which is how a retried
                // request picks up a refreshed token.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }


    /**
     * ButterKnife binds this one handler to every listed view and the switch tells them apart by
     * view id. A new clickable view needs its id here as well as a case below.
     */
    @OnClick({R.id.tv_back,R.id.iv_back, R.id.tv_input_ticket, R.id.iv_scan, R.id.iv_baseinfo, R.id.iv_transaction, R.id.iv_goods_list, R.id.iv_order_list, R.id.iv_withdraw_log, R.id.iv_withdraw_apply})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:  // 返回
                finish();
                break;
            case R.id.iv_back:  // 返回
                finish();
                break;
            case R.id.tv_input_ticket:  // 输入提货
                showCustomDialog();
                break;
            case R.id.iv_scan:  // 扫一扫
                // The scanner is started only after the CAMERA permission is granted; a denial
                // shows the refused permission names in a toast.
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(SupplierCenterActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast(SupplierCenterActivity.this,permissions.toString() + "权限拒绝");
                    }
                });
                break;
            case R.id.iv_baseinfo:  // 基本信息
                // Guards against opening the info screen before base info has loaded; the cached
                // object is passed as an extra.
                if (supplierBaseInfo != null) {
                    intent = new Intent(this, SupplierBaseInfoActivity.class);
                    intent.putExtra("supplierBaseInfo", supplierBaseInfo);
                    startActivity(intent);
                }
                break;
            case R.id.iv_transaction:  // 交易情况
                intent = new Intent(this, SupplierTransactionActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_goods_list:  // 本店商品列表
                intent = new Intent(this, SupplierGoodsListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_order_list:  // 本店订单列表
                intent = new Intent(this, SupplierOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_withdraw_log:  // 提现记录
                intent = new Intent(this, SupplierWithDrawLogActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_withdraw_apply:  // 提现申请
                // Does not open the withdraw screen directly: the bank-account check decides
                // whether to go there or to the account settings.
                getWithdrawAccount();
                break;
        }
    }

    /**
     * 自定义对话框
     */
    private void showCustomDialog() {
        EditText editText = new EditText(this);
        editText.setHint("提取码");

        // The dialog's content comes from a layout holding the code field and the no/yes views;
        // those are wired by hand below rather than with builder buttons.
        final View view = View.inflate(this, R.layout.dialog_input_ticket, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(view);

        // show() returns the created dialog, and it is kept final so both button listeners can
        // dismiss it.
        final AlertDialog show = builder.show();

        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }

        });

        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etTicketNum = (EditText) view.findViewById(R.id.et_ticket_num);
                String ticketNum = etTicketNum.getText().toString().trim();
                // With an empty code the dialog stays open with a toast, because dismiss is only
                // called on the path that sends the request.
                if (TextUtils.isEmpty(ticketNum)) {
                    ToastUtil.showToast(SupplierCenterActivity.this, "请输入提取码");
                } else {
                    MyApplication application = (MyApplication) getApplication();
                    String supId = application.supplierId;
                    if (TextUtils.isEmpty(supId)) {
                        ToastUtil.showToast(SupplierCenterActivity.this, "供应商身份获取失败，请重新登录");
                    } else {
                        // Use type "1" marks a typed code, while scanned codes send "2" from
                        // onActivityResult.
                        String useType = "1";
                        requestConfirmTicket(supId, useType, ticketNum);
                        show.dismiss();
                    }
                }
            }
        });

    }

    /**
     * 自定义PopUpWindow
     */
    private void showPopUpWindow() {
        // Builds a popup with the same code-entry behaviour as the custom dialog, but shown over a
        // dimmed window.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_search_offline_orders, null);

        // Passing true makes the popup focusable from the start, so its text field can take
        // keyboard input.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        //设置可获取焦点
        popupWindow.setFocusable(true);
        //设置点击弹框外部,弹框消失
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_background));
        //设置弹框的点击事件可触发
        popupWindow.setTouchable(true);
        // Centred in the window that holds the input-ticket view, which only provides the window
        // token here.
        popupWindow.showAtLocation((View) findViewById(R.id.tv_input_ticket), Gravity.CENTER, 0, 0);
        // Dims the whole activity window to half opacity; the dismiss listener set below restores
        // 1, so a popup closed by any route brings the screen back.
        BackgroudAlpha(0.5f);

        //弹框消失时恢复背景透明度
        popupWindow.setOnDismissListener(new popupwindowdismisslistener());

        // 取消
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }

        });
        // 确定
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etTicketNum = (EditText) view.findViewById(R.id.et_ticket_num);
                String ticketNum = etTicketNum.getText().toString().trim();
                if (TextUtils.isEmpty(ticketNum)) {
                    ToastUtil.showToast(SupplierCenterActivity.this, "请输入提取码");
                } else {
                    MyApplication application = (MyApplication) getApplication();
                    String supId = application.supplierId;
                    if (TextUtils.isEmpty(supId)) {
                        ToastUtil.showToast(SupplierCenterActivity.this, "供应商身份获取失败，请重新登录");
                    } else {
                        String useType = "1";
                        requestConfirmTicket(supId, useType, ticketNum);
                        // Closing here also fires the dismiss listener, which restores the window
                        // alpha.
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param alpha
     */
    private void BackgroudAlpha(float alpha) {
        // Changes the alpha of the whole activity window's attributes, from 0 for fully
        // transparent to 1 for opaque, and reapplies them so the change takes effect.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * popupWindow消失监听
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Runs however the popup closes: an outside touch, back, or either button.
            BackgroudAlpha(1f);
        }
    }

    /**
     * 弹出确认提货的单据确认框
     */
    private void showInputDialog() {
        // 定义一个EditText视图，用于输入提取码
        final EditText editText = new EditText(this);
        // Same check and send as the other entry paths, but inside a standard AlertDialog with the
        // EditText as its only view.
        editText.setHint("提取码");
        new AlertDialog.Builder(this)
                .setMessage("请输入提取码")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // AlertDialog builder buttons close the dialog after this callback returns, so
                    // an empty code shows the toast and the dialog still closes.
                    public void onClick(DialogInterface dialog, int which) {
                        String ticketNum = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(ticketNum)) {
                            ToastUtil.showToast(SupplierCenterActivity.this, "请输入提取码");
                        } else {
                            MyApplication application = (MyApplication) getApplication();
                            String supId = application.supplierId;
                            if (TextUtils.isEmpty(supId)) {
                                ToastUtil.showToast(SupplierCenterActivity.this, "供应商身份获取失败，请重新登录");
                            } else {
                                String useType = "1";
                                requestConfirmTicket(supId, useType, ticketNum);
                                dialog.dismiss();
                            }
                        }
                    }
                }).show();
    }

    /**
     * 发送确认提货请求
     */
    private void requestConfirmTicket(final String supId, final String useType, final String ticketNum) {
        // Sends a pickup code to be confirmed; the three arguments are captured final so the
        // token-refresh path can resend exactly the same request.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.supplier-platform.example/shopInterface/mobile/supplier/pickOrderTicketCfm2", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt yields 0 for a missing or non-numeric status, which falls to the tips
                    // branch instead of throwing.
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        String tips = jsonObject.optString("tips");

                        ConfirmTicket confirmTicket = new Gson().fromJson(response, ConfirmTicket.class);
                        ConfirmTicketData pickOrder = confirmTicket.getData();

                        Intent intent = new Intent(SupplierCenterActivity.this, ConfirmTicketSuccedActivity.class);
                        // The parsed pick order goes to the success screen as a serializable
                        // extra; that screen shows the outcome, while this one stays underneath.
                        intent.putExtra("pickOrder", pickOrder);
                        startActivity(intent);

                    }else if (status == 403) {
                        MyApplication application = (MyApplication) getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // Retries with the same supplier id, use type and code after the
                                // token is refreshed.
                                requestConfirmTicket(supId,useType,ticketNum);
                            }
                        });
                    } else {
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierCenterActivity.this, SupplierCenterActivity.this, tips);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other two requests, a network failure here is shown to the user,
                // because a code confirm must not fail silently.
                Utils.showTips(SupplierCenterActivity.this, SupplierCenterActivity.this, "网络异常，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields the confirm endpoint reads: supplier id, how the code was entered,
                // and the code itself.
                Map<String, String> map = new HashMap<>();
                map.put("supId",supId);
                map.put("useType",useType);
                map.put("ticketNum",ticketNum);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }


    /**
     * 获取账户信息
     */
    private void getWithdrawAccount() {
        // Checks for a withdrawal bank account before allowing a withdraw; the user id here comes
        // from locally stored data, not from the application object.
        StringRequest requst = new StringRequest(Request.Method.POST, "https://api.supplier-platform.example/shopInterface/mobile/user/getUserBankInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    // Status 1 is taken to mean an account exists, so the apply screen opens with
                    // the cached balance.
                    if (status == 1) {
                        Intent intent = new Intent(SupplierCenterActivity.this, SupplierWithDrawApplyActivity.class);
                        intent.putExtra("supMoney",supMoney);    // 传递进去的供应商余额单位为元
                        startActivity(intent);

                    } else if (status == 403) {
                        MyApplication application = (MyApplication) getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                getWithdrawAccount();
                            }
                        });
                    } else {
                        // Any other status shows the server's reason, and a second later opens the
                        // clearing-account settings so the user can add an account.
                        String tips = jsonObject.optString("tips");
                        Utils.showTips(SupplierCenterActivity.this, SupplierCenterActivity.this, tips);
                        // The delay uses a view of this activity only to post to the UI thread
                        // after 1000 ms, which gives the tips time to show before the next screen
                        // covers them.
                        tvSupplyName.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(SupplierCenterActivity.this,SettingClearingAccountActivity.class));
                            }
                        }, 1000);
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
                // The int id is turned into form text by string concatenation, so an id of 42 is
                // sent as "42".
                int userId = Net.getUserId(SupplierCenterActivity.this);
                map.put("userId",""+userId);
                map.put("type","6");    // type：6：供应商提现账户
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(requst);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner launched in the click handler are processed here; other
        // request codes are left to the superclass.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The scanner reports result_type 1 for a decoded code and 2 for a failed
                    // decode.
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        // A ticket code is the ticket prefix, a colon, then the code. For
                        // "prefix:ABC123", split gives ["prefix", "ABC123"], so "ABC123" is sent.
                        // With more colons only the second part is used.
                        if (result.startsWith("dorletro.com.ticket") && result.split(":").length > 1) {
                            String[] split = result.split(":");
                            String ticketNum = split[1];
                            MyApplication application = (MyApplication) getApplication();
                            String supId = application.supplierId;
                            if (TextUtils.isEmpty(supId)) {
                                ToastUtil.showToast(SupplierCenterActivity.this, "供应商身份获取失败，请重新登录");
                            } else {
                                // Use type "2" tells the server the code came from a scan, not
                                // from typing.
                                String useType = "2";
                                requestConfirmTicket(supId, useType, ticketNum);
                            }
                        } else if (result.startsWith("http")) {
                            // Any other scanned text starting with "http" is handed to the system
                            // as a view intent, so the user picks an app that can open it.
                            Uri uri = Uri.parse(result);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            // Text that is neither a ticket nor a link is shown in a toast exactly
                            // as scanned.
                            ToastUtil.showToast(SupplierCenterActivity.this,result);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUtil.showToast(SupplierCenterActivity.this,"解析二维码失败");
                    }
                }
            }
        }
    }
}

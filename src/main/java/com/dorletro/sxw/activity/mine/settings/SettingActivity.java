/*
 * Shows the settings screen, sends each row tap to its sub-screen or action, and talks to the
 * server for two things: whether a bank account is bound, and logging out. onCreate binds the
 * views, builds one Volley queue and immediately asks for the bank info. The reply decides which
 * of two account rows is visible, and on success the raw reply is kept so the detail screen can
 * receive it. Both server calls send the user id as a form field and the application's token as a
 * header. On status 403 they ask the application to refresh the token and then run themselves
 * again. Cache clearing measures the cache folder, asks for confirmation in a dialog, then
 * deletes.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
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
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.DataCleanManager;
import com.dorletro.sxw.utils.FileUtils;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import jameson.io.library.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity {
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.rl_manage_clearing_account)
    RelativeLayout rlManageClearingAccount;
    @BindView(R.id.rl_check_clearing_account)
    RelativeLayout rlCheckClearingAccount;

    /**
     * Shared by the bank-info and logout requests. It is created in onCreate, so neither request
     * may be sent before that.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Raw JSON text of a status-1 bank-info reply, passed unchanged to the detail screen; null
     * until such a reply arrives.
     */
    private String userBankinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before any use of the annotated fields, such as tvTile on the next
        // line.
        ButterKnife.bind(this);
        tvTile.setText("设置");

        Utils.setStatusTextColor(true, this);
        //更新状态栏颜色的API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop (API 21), hence the guard; older devices
            // keep the theme's status bar color.
            getWindow().setStatusBarColor(Color.WHITE);//把状态栏设置为白色
        }

        // The queue must exist before initClearingAcount below, which adds its request to it.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();

        //设置结算账号视图的显示
        initClearingAcount();
    }

    /**
     * 设置结算账号视图的显示,是否已经绑定银行卡
     */
    private void initClearingAcount() {
        // Volley delivers the listener callbacks on the main thread, so they can change view
        // visibility directly. Status 1 shows the check row, 403 refreshes the token and retries,
        // and any other status shows the manage row; the divider line is hidden in both non-403
        // branches.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/appInterface/mobile/user/getUserBankInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                //已经绑定银行卡
                                rlManageClearingAccount.setVisibility(View.GONE);
                                findViewById(R.id.line_manage_clearing_account).setVisibility(View.GONE);
                                rlCheckClearingAccount.setVisibility(View.VISIBLE);
                                // The whole reply string is kept, not just the bank fields.
                                userBankinfo = response;
                            } else if (status == 403) {
                                //token过期,更新token后重新请求
                                MyApplication app = (MyApplication) getApplication();
                                // The callback reruns initClearingAcount, which builds a fresh
                                // request whose getHeaders reads app.token again, so the refreshed
                                // token is sent. A second 403 starts another refresh in the same
                                // way.
                                app.updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        initClearingAcount();
                                    }
                                });
                            } else {
                                //未绑定银行卡
                                rlManageClearingAccount.setVisibility(View.VISIBLE);
                                findViewById(R.id.line_manage_clearing_account).setVisibility(View.GONE);
                                rlCheckClearingAccount.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

            // Volley sends these as POST form fields. The int id is turned into text by string
            // concatenation, for example 42 becomes "42".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                int user_id = Net.getUserId(SettingActivity.this);
                map.put("userId", "" + user_id);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                //添加TOKEN
                MyApplication app = (MyApplication) getApplication();
                // Read when Volley prepares the request for sending, not when the request object
                // is built, so a token updated in between is still used.
                String token = app.token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

    @OnClick({R.id.tv_back,
            R.id.iv_back,
            R.id.rl_account_and_safe,
            R.id.rl_manage_pay_pass,
            R.id.rl_manage_clearing_account,
            R.id.rl_check_clearing_account,
            R.id.rl_clean_cach,
            R.id.rl_message_notice,
            R.id.rl_feedback,
            R.id.rl_help_center,
            R.id.rl_about_dorletro,
            R.id.bt_logout})

    public void onClick(View view) {
        // Both back controls close the screen. Cache clearing and logout run in this class, and
        // every other row opens one sub-screen.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_account_and_safe:
                //账户与安全
                Intent intent = new Intent(this, AccountAndSafeActivity.class);
                // Started for a result with request code 7, unlike the other rows, which use plain
                // startActivity.
                startActivityForResult(intent, 7);
                break;
            case R.id.rl_manage_pay_pass:
                //管理支付密码
                intent = new Intent(this, ManagePayPassActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_manage_clearing_account:
                //管理结算账号
                intent = new Intent(this, SettingClearingAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_check_clearing_account:
                //查看银行卡详情
                intent = new Intent(this, CheckClearingAccountActivity.class);
                // If no status-1 bank-info reply has arrived yet, this extra is null.
                intent.putExtra("userBankinfo", userBankinfo);
                startActivity(intent);
                break;
            case R.id.rl_clean_cach:
                //清除缓存
                caculateCach();
                break;
            case R.id.rl_message_notice:
                //消息通知
                intent = new Intent(this, MessageNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                //意见反馈
                intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_help_center:
                //帮助中心
                intent = new Intent(this, HelpCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about_dorletro:
                //关于我们
                intent = new Intent(this, AboutSXWActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_logout:
                //退出登录
                logout();
                break;
        }
    }

    /**
     * 计算缓存
     */
    private String getCacheSize() {
        // Starts at zero so that if measuring fails, the dialog still gets a formatted size of
        // zero bytes.
        long datacount = 0;
        // Only the internal cache directory given by getCacheDir is measured.
        try {

            // 缓存目录
            datacount = datacount + FileUtils.getFolderSize(this.getApplicationContext().getCacheDir().getPath());

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        return FileUtils.formatFileSizeToString(datacount);
    }

    /**
     * 显示缓存信息的对话框
     */
    private void caculateCach() {
        try {
            // The size is measured once, before the dialog appears, and shown in its message; it
            // is not refreshed while the dialog is open.
            final String cache_size = getCacheSize();
            final AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确定清除（" + cache_size + "）缓存？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cleanCach handles its own exceptions, so the toast below always
                            // follows it.
                            cleanCach();
                            //提示清除完成
                            ToastUtil.showToast(SettingActivity.this, "缓存清除成功");
                            dialog.dismiss();
                        }
                    })
                    .create();
            alertDialog.show();
            // AlertDialog builds its buttons only when shown, so these lookups must come after
            // show(); before it they would return null.
            Button button_negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button button_positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button_negative.setTextColor(Color.BLACK);
            button_positive.setTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理缓存
     */
    private void cleanCach() {
        // The three steps run in order inside one try, so an exception in one skips the steps
        // after it.
        try {
            //缓存目录
            DataCleanManager.cleanCustomCache(getCacheDir().getPath());
            //内部缓存
            DataCleanManager.cleanInternalCache(this);
            //外部缓存
            DataCleanManager.cleanExternalCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 执行退出登录
     */
    private void logout() {
        // Same request shape as initClearingAcount: user id as a form field, token as a header,
        // and a retry after a token refresh on 403.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/appInterface/mobile/user/logout",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The server's tips text is shown before the status is checked, so it
                            // appears for every status, 403 included. If the reply lacks tips, the
                            // JSONException skips the status handling.
                            String tips = jsonObject.getString("tips");
                            ToastUtil.showToast(SettingActivity.this, tips);
                            int status = jsonObject.getInt("status");
                            // Only a status-1 reply clears the local login state and closes the
                            // screen; any other status except 403 leaves everything as it was.
                            if (status == 1) {
                                //移除用户id信息
                                Net.removeUserID(SettingActivity.this);
                                //移除用户名和用户头像信息
                                Net.removeUserNameImage(SettingActivity.this);
                                //后台退出登录成功,移除本地用户名和密码
                                SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
                                // apply writes the removal asynchronously, so finish need not wait
                                // for the disk.
                                config.edit().remove("phoneNum").remove("password").apply();
                                finish();
                            } else if (status == 403) {
                                //token过期,更新token后重新请求
                                MyApplication app = (MyApplication) getApplication();
                                app.updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        logout();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                int user_id = Net.getUserId(SettingActivity.this);
                map.put("userId", "" + user_id);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                //添加TOKEN
                MyApplication app = (MyApplication) getApplication();
                String token = app.token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(stringRequest);
    }

}

/*
 * MainActivity hosts four tab fragments in one container and switches among them from a bottom
 * bar, while firing two background POST requests at start-up. onCreate reads the launch intent,
 * and initFragment builds the four fragments and clicks the chosen tab, which routes through
 * onClick into showFragment. downloadAppVersionInfo compares the server's version code with the
 * installed one and may show an update dialog. getregisterID checks the stored JPush registration
 * ID against the server's record and clears saved login data when they differ. The back key either
 * goes to a registered FragmentBackListener or to a press-twice-to-exit routine timed by mHandler.
 */
package com.dorletro.sxw.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.bean.response.ConsultBean;
import com.dorletro.sxw.bean.response.version.VersionResp;
import com.dorletro.sxw.bean.response.version.VersionRespData;
import com.dorletro.sxw.fragment.MyCenterFragment;
import com.dorletro.sxw.fragment.ShoppingCartFragment;
import com.dorletro.sxw.fragment.home.Home_Fragment;
import com.dorletro.sxw.fragment.merhcant.Merchant_Home_Fragment;
import com.dorletro.sxw.interfaces.FragmentBackListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both requests share one Volley queue and one Gson instance made in onCreate. The fragment list
 * and the tab layouts are read by onClick and gotoHomePage, so initFragment must have run before
 * any tab click.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.fr_container)
    FrameLayout frContainer;
    @BindView(R.id.ll_homepage)
    public LinearLayout llHomepage;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout llShoppingCart;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.line_mains)
    View line_mains;
    @BindView(R.id.iv_shopping_cart)
    public ImageView ivShoppingCart;
    /**
     * Support fragment manager taken in initFragment and used by every showFragment transaction.
     */
    private FragmentManager sfm;
    /**
     * Tab fragments in fixed order: 0 home, 1 merchant, 2 shopping cart, 3 my center. The indexes
     * in onClick and gotoHomePage depend on this order.
     */
    private List<Fragment> fragments;
    private ShoppingCartFragment shoppingCartFragment;
    private MyCenterFragment myCenterFragment;
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Tab layout last marked selected, cleared on the next tab change so only one tab shows as
     * selected.
     */
    private LinearLayout llPre;
    public String shopping_cart;//从其他界面进入购物车传过的值
    /**
     * Set from the "my_center" intent extra; the value "my_center" opens the my-center tab at
     * start.
     */
    private String my_center=null;
    /**
     * Fragment now visible in the container; showFragment hides it before showing another.
     */
    private Fragment currentFragment;
    /**
     * Delayed process-exit task from exit(), kept so onDestroy can try to remove it.
     */
    private Runnable runnable;
    private Home_Fragment home_fragment;
    private Merchant_Home_Fragment merchant_home_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        llPre=llHomepage;
        super.onCreate(null);//Fragment都由initFragment重新创建，不恢复旧的，免得叠在新的下面
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true,this);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        downloadAppVersionInfo();
        getregisterID ();

        // Only the exact text "shopping_cart" selects cart mode; any other value or a missing
        // extra falls through to the other branches.
        shopping_cart=getIntent().getStringExtra("shopping_cart");
        my_center=getIntent().getStringExtra("my_center");
        //从购物车界面进来
        if ("shopping_cart".equals(shopping_cart)){
            initFragment(R.id.ll_shopping_cart);
            // In cart mode the bottom bar and its divider are hidden, so the user cannot switch
            // tabs until gotoHomePage shows them again.
            bottom.setVisibility(View.GONE);
            line_mains.setVisibility(View.GONE);

        }else if ("my_center".equals(my_center)){//直接打开个人中心
            initFragment(R.id.ll_mine);
        } else {//初始状态
            initFragment(R.id.ll_homepage);
            bottom.setVisibility(View.VISIBLE);
            line_mains.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a new set of four fragments each time it is called and then simulates a click on the
     * tab view with the given id. For example, with R.id.ll_shopping_cart it first shows index 0,
     * then performClick runs onClick, which shows index 2.
     */
    public void initFragment(int id) {
        // A plain Fragment that is never one of the tabs, so the first showFragment call always
        // passes its inequality check.
        currentFragment = new Fragment();
        shoppingCartFragment=new ShoppingCartFragment();
        myCenterFragment=new MyCenterFragment();

        Bundle bundle=new Bundle();
        // The cart fragment gets the same launch flag in its arguments, which lets it tell whether
        // it was opened from another screen.
        bundle.putString("shopping_cart",shopping_cart);
        shoppingCartFragment.setArguments(bundle);

        sfm = getSupportFragmentManager();
        fragments = new ArrayList<>(4);
        home_fragment=new Home_Fragment();
        merchant_home_fragment=new Merchant_Home_Fragment();
        fragments.add(home_fragment);
        fragments.add(merchant_home_fragment);
        fragments.add(shoppingCartFragment);
        fragments.add(myCenterFragment);
        // The home fragment is added and shown first; the click below then switches to the
        // requested tab if it differs.
        showFragment(fragments.get(0));
        // performClick goes through the ButterKnife @OnClick binding, so selection state, llPre
        // and the status bar color are set the same way as for a real tap.
        findViewById(id).performClick();
    }


    /**
     * 展示Fragment
     */
    private void showFragment(Fragment fragment) {
        // Showing the fragment that is already current does nothing, so tapping the active tab
        // starts no transaction.
        if (currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = sfm.beginTransaction();
            // The previous fragment is only hidden, not removed, so its views and state survive
            // for the next time its tab is shown.
            fragmentTransaction.hide(currentFragment);
            currentFragment = fragment;
            // A fragment is added to the container only the first time it is shown; after that it
            // is only shown again.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.fr_container, fragment).show(fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }
        }
    }

    @OnClick({R.id.ll_homepage,R.id.ll_merchant, R.id.ll_shopping_cart, R.id.ll_mine})
    public void onClick(View v) {
        // The cart icon and the previous tab are cleared before the new tab is marked, so each
        // call leaves exactly one tab layout selected.
        ivShoppingCart.setSelected(false);
        if (llPre!=null){
            llPre.setSelected(false);
        }
        // Each case selects its tab, shows the fragment at the matching index in fragments, and
        // records the tab in llPre.
        switch (v.getId()) {
            case R.id.ll_homepage:
                Utils.setStatusTextColor(true,this);
                llHomepage.setSelected(true);
                showFragment(fragments.get(0));
                llPre = llHomepage;
                break;
            case R.id.ll_merchant:
                Utils.setStatusTextColor(true,this);
                llMerchant.setSelected(true);
                showFragment(fragments.get(1));
                llPre = llMerchant;
                break;
            case R.id.ll_shopping_cart:
                Utils.setStatusTextColor(true,this);
                llShoppingCart.setSelected(true);
                showFragment(fragments.get(2));
                llPre = llShoppingCart;
                Utils.setStatusTextColor(true,this);
                break;
            case R.id.ll_mine:
                Utils.setStatusTextColor(true,this);
                llMine.setSelected(true);
                showFragment(fragments.get(3));
                llPre = llMine;
                break;
        }


    }
    /**
     * Posts os_type "0" with the app token header; the response's status field decides between
     * possibly prompting for an update (1) and refreshing the token and retrying (403). Network
     * errors and unparsable JSON are ignored.
     */
    private void downloadAppVersionInfo() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.shop.example/mallInterface/mobile/app/appInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            // The response is parsed twice: once as a JSONObject to read status,
                            // then as VersionResp through Gson to get the typed data.
                            if (status == 1) {
                                VersionResp versionResp = gson.fromJson(response, VersionResp.class);
                                VersionRespData data = versionResp.getData();
                                final String download_link = data.getDownload_link();// 服务器上最新版的下载地址

                                // The server code is a double and is compared with the int local
                                // code. For example, 12.0 against an installed 11 gives 12.0 > 11,
                                // so the dialog is shown.
                                double serverVersionCode = data.getVersioncode();// 服务器上最新版的versionCode

                                // Falls back to 1 if the package lookup fails, so any server code
                                // above 1 then counts as newer.
                                int localVersionCode = getLocalVersionCode();
                                if (serverVersionCode > localVersionCode && !isFinishing() && !isDestroyed()) {// 如果服务器上最新版的versionCode比本地的高，要更新（页面已关闭则不再弹窗）
                                    // An update_flag of 1 gives a dialog that cannot be dismissed;
                                    // any other value gives one with a cancel button.
                                    if (data.getUpdate_flag() == 1) {
                                        // Not cancelable, and the key listener below consumes
                                        // every key including back, so the user can only press the
                                        // update button.
                                        final AlertDialog builder = new AlertDialog.Builder(MainActivity.this)
                                                .setTitle("提示")
                                                .setMessage("有新版本，是否更新？")
                                                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                                    @Override
                                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                                        // Returning true marks each key event as handled,
                                                        // which stops back from closing the dialog.
                                                        return true;
                                                    }
                                                })
                                                .setPositiveButton("更新", null)
                                                .setCancelable(false)
                                                .create();
                                        // The positive button is given a null listener above and a
                                        // View listener here after the dialog is shown. Clicking
                                        // it then opens the link without the automatic dismiss, so
                                        // the dialog stays up.
                                        builder.setOnShowListener(new DialogInterface.OnShowListener() {
                                            @Override
                                            public void onShow(DialogInterface dialog) {
                                                // AlertDialog buttons exist only once the dialog is
                                                // shown, which is why the lookup happens in onShow.
                                                Button positionButton = builder.getButton(DialogInterface.BUTTON_POSITIVE);
                                                positionButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Only links starting with "http" are opened with
                                                        // ACTION_VIEW; any other link makes the button do
                                                        // nothing.
                                                        if (download_link.startsWith("http")) {
                                                            Uri uri = Uri.parse(download_link);
                                                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                            startActivity(it);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                        builder.show();
                                        // Button color is set after show() because getButton
                                        // returns the view only after the dialog has been shown.
                                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                                    } else {
                                        // The optional-update dialog dismisses itself on either
                                        // button and can also be closed with back or an outside
                                        // touch.
                                        AlertDialog builder = new AlertDialog.Builder(MainActivity.this)
                                                .setTitle("提示")
                                                .setMessage("有新版本，是否更新？")
                                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if (download_link.startsWith("http")) {
                                                            Uri uri = Uri.parse(download_link);
                                                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                                            startActivity(it);
                                                        }
                                                    }
                                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setCancelable(true)
                                                .create();
                                        // show() must come before the two getButton calls below,
                                        // for the same reason as in the forced-update branch.
                                        builder.show();
                                        builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                                    }
                                }
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // On status 403 the application refreshes its token and
                                        // this callback sends the version request again, now with
                                        // the new token header.
                                        downloadAppVersionInfo();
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
                Map<String, String> params = new HashMap<>();
                // The platform code is sent as a form parameter of the POST body.
                params.put("os_type", "0");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Read when Volley builds the request, so a token refreshed before a retry is the
                // one sent.
                String token = ((MyApplication) getApplication()).token;
                Map<String, String> headrs = new HashMap<>();
                headrs.put("token", token);
                return headrs;

            }
        };
        requestQueue.add(request);
    }


    /**
     * Returns the installed versionCode, or 1 if the package manager cannot find this package.
     */
    private int getLocalVersionCode() {
        int versionCode = 1;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Called from outside, for example after leaving cart mode. It repeats the home-tab steps of
     * onClick without the status-bar call and also restores the bottom bar and divider that cart
     * mode hides.
     */
    public void gotoHomePage() {

        ivShoppingCart.setSelected(false);
        if (llPre!=null){
            llPre.setSelected(false);
        }
        llHomepage.setSelected(true);
        showFragment(fragments.get(0));
        llPre = llHomepage;
        bottom.setVisibility(View.VISIBLE);
        line_mains.setVisibility(View.VISIBLE);


    }
    /**
     * Handler for back presses while the activity was opened in cart mode; set from outside
     * through setBackListener.
     */
    private FragmentBackListener backListener;

    public FragmentBackListener getBackListener() {
        return backListener;
    }

    public void setBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }


    /**
     * Back is handled here instead of being passed up: in cart mode it goes to backListener,
     * otherwise to exit(). The super call is made only for other keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays false for the back key, so false is returned whichever back branch runs.
        boolean onKeyDown = false;
        //按下回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是从购物车界面进来的，回退交给监听处理
            if ("shopping_cart".equals(shopping_cart)){

                // With no listener registered, back in cart mode does nothing.
                if (backListener != null) {
                    backListener.onbackForward();
                }
            }else {
                // Outside cart mode every back press goes to the double-press exit logic.
                exit();
            }
        }else {
            onKeyDown=super.onKeyDown(keyCode, event);

        }
        return onKeyDown;
    }

    /**
     * True for 2 seconds after the first back press; a second press within that window finishes
     * the activity.
     */
    boolean isExit;
    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showToast(getApplicationContext(),"再按一次退出上下网");
            // Message what=0 arrives after 2000 ms and mHandler clears isExit, so presses more
            // than 2 seconds apart each only show the toast.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            // The activity finishes first and the process is killed 500 ms later from a separate
            // Handler on the same thread.
            runnable = new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            };
            new Handler().postDelayed(runnable, 500);

        }
    }
    /**
     * Its only job is to reset isExit when the delayed message from exit() arrives.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Sends the stored phone number and the token, and compares the registration ID the server
     * returns with this device's JPush ID. Error responses, unparsable JSON and statuses other
     * than 1 change nothing.
     */
    private void getregisterID () {
        // Read once before the request, so the listener compares against the ID this device had
        // when the request was sent.
        final String registrationID = JPushInterface.getRegistrationID(MainActivity.this);
        Request<String> loginRequest = new StringRequest(Request.Method.POST, "https://api2.shop.example/mallInterface/mobile/user/activationUser",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            // Only a status of 1 is examined; other statuses leave the stored data
                            // unchanged.
                            if (status == 1) {
                                ConsultBean loginRes = gson.fromJson(response, ConsultBean.class);
                                ConsultBean.DataBean bean =loginRes.getData();
                                String registrationIDs = bean.getRegistrationID();
                                // A null server ID leaves everything unchanged; only a non-null ID
                                // that differs from the local one clears data.
                                if (registrationIDs != null){
                                    // Matching IDs only log the value; nothing is stored or
                                    // cleared.
                                    if (registrationIDs.equals(registrationID)){
                                        Log.d("MyApplication","ID=="+bean.getRegistrationID());
                                    }else {
                                        //如果不相等，则移除以下信息
                                        Net.removeUserID(MainActivity.this);
                                        // On a mismatch the stored user ID, name and image, and
                                        // pay password are removed through Net, along with the
                                        // saved phone number and password below.
                                        Net.removeUserNameImage(MainActivity.this);
                                        Net.removePayPassWord(MainActivity.this);
                                        // Only the "phoneNum" and "password" keys of the "config"
                                        // preferences are removed; other keys in that file stay.
                                        SharedPreferences config = MainActivity.this.getSharedPreferences("config", Context.MODE_PRIVATE);
                                       config.edit().remove("phoneNum").remove("password").apply();



                                    }
                                }

                            }
                        }  catch (JSONException e) {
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
                // String concatenation turns a null phone into the text "null", so the parameter
                // is never null.
                String userid = Net.getPhone(MainActivity.this);
                Map<String, String> params = new HashMap<>();
                params.put("phoneNum", ""+userid);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token header is read from the application object when the request is built,
                // as in the version request.
                String token = ((MyApplication) getApplication()).token;
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                return params;
            }
        };

        requestQueue.add(loginRequest);
    }
    /**
     * Only calls super; the existing comment in onCreate explains why saved fragment state is then
     * ignored there.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * If exit() has created the exit task, only that task is passed to removeCallbacks; otherwise
     * all pending callbacks and messages on mHandler, including the isExit reset, are cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // runnable is set only after a second back press within 2 seconds, so on most destroys the
        // else branch runs.
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        } else if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}

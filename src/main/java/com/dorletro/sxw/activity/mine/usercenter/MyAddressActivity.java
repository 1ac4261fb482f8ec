/*
 * Lists the user's saved addresses and lets them set one as default, delete one after confirming,
 * edit or add one, or, when started with the matching request-code extra, pick a row to hand back
 * to the caller. Each server call is a Volley POST on one shared queue, sending the user id as a
 * form field and the application's token as a header; a 403 status refreshes the token and repeats
 * the action. init, run on create, on every resume and after a successful default or delete,
 * rebuilds the adapter and reloads the addressData array it reads. Back returns the first entry,
 * which row binding stores.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.base.WhiteTitleBarActivity;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressResp;
import com.dorletro.sxw.bean.response.myalladdress.MyAllAddressRespData;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.dorletro.sxw.view.EmptyRecyclerView;
import com.dorletro.sxw.view.ReboundScrollView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//该页面用于选择收货地址和修改个人地址

public class MyAddressActivity extends WhiteTitleBarActivity {

    /**
     * Registered in init as the list's empty view, for when the adapter reports no rows.
     */
    @BindView(R.id.relative_no_data)
    RelativeLayout relative_no_data;
    /**
     * Hidden whenever the adapter has no rows and shown otherwise; reboundVisible keeps it in step
     * with addressData.
     */
    @BindView(R.id.address_rebound)
    ReboundScrollView address_rebound;
    @BindView(R.id.rv)
    EmptyRecyclerView rv;
    /**
     * Created on the first init and then reused for every request, including reloads and
     * token-refresh retries.
     */
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * The latest server list; null until the first status 1 or 0 response, then replaced whole by
     * each later one. Rows index into it directly by adapter position.
     */
    private MyAllAddressRespData[] addressData;
    private LVAdapter adapter;
    /**
     * Taken from the launching intent's REQUEST_CODE extra, defaulting to 0 when absent; only when
     * it equals REQUEST_CODE do rows become tappable to return an address.
     */
    private int request_code;
    /**
     * Assigned addressData[0] whenever any row binds, so once the list has shown it holds the
     * first address; back sends it as the result, and it stays null if no row ever bound.
     */
    private MyAllAddressRespData datasmMyAllAddressRespData;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.add_address)
    RelativeLayout addAddress;
    /**
     * A caller must pass this same value as the REQUEST_CODE extra to turn on row selection.
     */
    private static final int REQUEST_CODE = 250;

    /**
     * init runs before the superclass call, so the list reloads every time the screen comes back,
     * for example after the add or edit screen closes. On first start this follows the init in
     * onCreate, so two list downloads are queued.
     */
    @Override
    protected void onResume() {
        this.init();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        Utils.setStatusTextColor(true, this);
        // Read before init runs so that rows bound afterwards see the right mode.
        Intent intent=getIntent();
        request_code=intent.getIntExtra("REQUEST_CODE", 0);
        this.init();
    }

    /**
     * Each call builds a new Gson and adapter, reusing one request queue, then starts a download
     * whose result arrives later; until then the adapter has no rows.
     */
    private void init() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        gson = new Gson();

        // This only queues the request; Volley delivers responses on the main thread after init
        // returns, so the callback's adapter field already points to the adapter created on the
        // next line.
        downloadAddressInfo();
        adapter = new LVAdapter();
        adapter.notifyDataSetChanged();
        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setEmptyView(relative_no_data);
        rv.setAdapter(adapter);

        // At this moment addressData may still hold the previous download, so on a reload the
        // scroll view keeps its old visibility until the new response calls this again; on first
        // start addressData is null and the view is hidden.
        reboundVisible();
    }

    /**
     * Example: three stored addresses give getItemCount 3 and the scroll view is shown; a null or
     * empty array gives 0 and it is hidden.
     */
    private void reboundVisible() {
        // rebound默认显示在界面上,数据为空的时候隐藏
        if (adapter != null && adapter.getItemCount() > 0) {
            address_rebound.setVisibility(View.VISIBLE);
        } else {
            address_rebound.setVisibility(View.GONE);
        }
    }
//从服务器下载信息的方法
    private void downloadAddressInfo() {
        // The user id is read once while the request is built; a token-refresh retry calls this
        // method again and so reads it afresh.
        final int userId = Net.getUserId(this);
        // The body is parsed twice: first as a plain JSON object to read status, then, for
        // statuses 1 and 0, by Gson into MyAllAddressResp, whose data array becomes the list.
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api2.shop.example/shopInterface/mobile/user/getMyAllAddress", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsobject=new JSONObject(response);
                    int status=jsobject.getInt("status");

                  // Statuses 1 and 0 are handled the same way: addressData is replaced, the
                  // adapter redraws and visibility is recomputed. Any other status except 403
                  // leaves the current list untouched.
                  if (status==1){
                      MyAllAddressResp myAllAddressResp = gson.fromJson(response, MyAllAddressResp.class);
                      addressData = myAllAddressResp.getData();
                      adapter.notifyDataSetChanged();
                      reboundVisible();
                  }
                  else if (status==403){
                      MyApplication app = (MyApplication) getApplication();
                      app.updateToken(new OnTokenUpdatedListener() {
                          @Override
                          public void postUpdateToken() {
                              downloadAddressInfo();
                          }
                      });
                  }
                  else if(status==0){
                      MyAllAddressResp myAllAddressResp = gson.fromJson(response, MyAllAddressResp.class);
                      addressData = myAllAddressResp.getData();
                      adapter.notifyDataSetChanged();
                      reboundVisible();
                  }

                } catch (JSONException e) {
                    // A body with no integer status only logs here; with the empty error listener
                    // below, a failed download leaves the previous list on screen with no message
                    // to the user.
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
                Map<String, String> map = new HashMap<String, String>();
                // Sent as a decimal string, so a user id of 42 becomes "42".
                map.put("userId", userId + "");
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
        requestQueue.add(request);
    }

    @OnClick({R.id.ll_back, R.id.add_address})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                Intent intents = new Intent();
                // Back returns datasmMyAllAddressRespData with RESULT_OK in every mode; the extra
                // is null if no row was ever bound.
                intents.putExtra("myAllAddressRespData", datasmMyAllAddressRespData);
                setResult(Activity.RESULT_OK, intents);
                finish();
                break;

            case R.id.add_address:
                    // Opened without waiting for a result; a newly added address appears because
                    // onResume reloads the list.
                    Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                    startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reads addressData directly: its row count is the array length, and each bind fills a row's
     * text and wires its default, delete, edit and, in selection mode, select actions.
     */
    class LVAdapter extends RecyclerView.Adapter<ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent means the inflater does not apply the row root's layout
            // parameters from a parent.
            View view = View.inflate(MyAddressActivity.this, R.layout.activity_my_address_item, null);
            final ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Only the first position sets the default icon to selected; other positions leave the
            // icon's selected state as it was.
            if (position == 0) {
                holder.myAddressDefault.setSelected(true);
            }
            // Runs for every bound row and always stores the first entry, not this row's.
            datasmMyAllAddressRespData=addressData[0];
            // The row's values are copied into finals so each listener set below sends and passes
            // this row's id and fields.
            final MyAllAddressRespData myAllAddressRespData = addressData[position];
            String address = myAllAddressRespData.getAddress();
            final int id = myAllAddressRespData.getId();
            final String pcaAddress = myAllAddressRespData.getPcaAddress();
            final String phoneNum = myAllAddressRespData.getPhoneNum();
            final String recUserName = myAllAddressRespData.getRecUserName();
            final int area =  myAllAddressRespData.getArea();
            final int city =  myAllAddressRespData.getCity();
            final int province = myAllAddressRespData.getProvince();

            holder.myAddressAddress.setText(address);//设置详细地址
            holder.myAddressName.setText(recUserName);
            holder.myAddressPcaaddress.setText(pcaAddress);;
            holder.myAddressPhone.setText(phoneNum);

            // Tapping the default icon posts this row's id to the set-default endpoint; status 1
            // reruns init to reload the list, 403 refreshes the token and repeats the call, and
            // other statuses or network failures change nothing on screen.
            holder.myAddressDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadaddressdefault();
                }

                // Declared on the listener so the token-refresh callback can call it again with
                // the same captured id.
                private void downloadaddressdefault() {
                    final int userId = Net.getUserId(MyAddressActivity.this);
                    StringRequest request = new StringRequest(Request.Method.POST,
                            "https://api2.shop.example/shopInterface/mobile/user/setMyDefaultAddress", new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsobject = new JSONObject(response);
                                int status = jsobject.getInt("status");
                                if (status == 1) {
                                    init();

                                }
                                else if (status == 403 ) {
                                    MyApplication app = (MyApplication) getApplication();
                                    app.updateToken(new OnTokenUpdatedListener() {
                                        @Override
                                        public void postUpdateToken() {
                                            downloadaddressdefault();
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
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("userId", userId + "");
                            // addressId is the id of the row captured at bind time, sent as a
                            // decimal string like userId.
                            map.put("addressId", id + "");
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
                    requestQueue.add(request);
                }
            });

            // Tapping delete first shows a confirmation dialog; only its positive button sends the
            // delete request, and the negative button just closes the dialog.
            holder.myAddressDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadaddressdelete();
                }

                private void downloadaddressdelete() {
                    final AlertDialog dialog = new AlertDialog.Builder(MyAddressActivity.this).setTitle("确认删除吗？")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Redraws from the unchanged addressData before the request is
                                    // sent; the row leaves the list only when a status 1 response
                                    // reruns init and the reloaded list arrives.
                                    adapter.notifyDataSetChanged();
                                    final int userId=Net.getUserId(MyAddressActivity.this);
                                    StringRequest request=new StringRequest(Request.Method.POST,
                                            "https://api2.shop.example/shopInterface/mobile/user/delMyAddress", new Response.Listener<String>() {

                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject jsobject=new JSONObject(response);
                                                int status=jsobject.getInt("status");
                                                if (status==1){
                                                    adapter.notifyDataSetChanged();
                                                    // init builds a fresh adapter and starts a new
                                                    // download, so the list shown afterwards is the
                                                    // server's list after the delete.
                                                    init();
                                                }
                                                else if (status == 403 ) {
                                                    MyApplication app = (MyApplication) getApplication();
                                                    app.updateToken(new OnTokenUpdatedListener() {
                                                        @Override
                                                        public void postUpdateToken() {
                                                            // On 403 the token is refreshed and the whole
                                                            // confirmation flow runs again, so the user is asked
                                                            // once more before the retried request.
                                                            downloadaddressdelete();
                                                        }
                                                    });
                                                }

                                            } catch (JSONException e){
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
                                            Map<String,String> map=new HashMap<String, String>();
                                            map.put("userId",userId +"");
                                            map.put("addressId",id +"");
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
                                    requestQueue.add(request);
                                    // The toast appears as soon as the request is queued, before
                                    // any server response is received.
                                    ToastUtil.showToast(MyAddressActivity.this,"删除成功");
                                }
                            }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();
                    //显示按钮文字颜色
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                    // AlertDialog returns its buttons only after show has created them, so the
                    // colours are set after show.
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                }
            });
            // Edit opens the alter screen with this row's text fields, id and the province, city
            // and area values; any change shows here through the onResume reload.
            holder.myAddressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyAddressActivity.this, AlterAddressActivity.class);
                    //携带所需数据
                    intent.putExtra("pcaAddress", pcaAddress);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("recUserName", recUserName);
                    intent.putExtra("address", address);
                    intent.putExtra("ID", id);
                    intent.putExtra("province",province);
                    intent.putExtra("area",area);
                    intent.putExtra("city",city);
                    startActivity(intent);
                }
            });

            // In selection mode a tap anywhere on the row returns that row's address with
            // RESULT_OK and closes the screen; in other modes no row listener is set here.
            if (request_code==REQUEST_CODE){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("myAllAddressRespData", myAllAddressRespData);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Example: null gives 0, an empty array gives 0, and an array of five addresses gives
            // 5.
            return addressData != null && addressData.length != 0 ? addressData.length : 0;
        }
    }
    /**
     * Butter Knife binds the row's views in the constructor, so every field is set before
     * onBindViewHolder first uses the holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.my_address_name)
        TextView myAddressName;
        @BindView(R.id.my_address_phone)
        TextView myAddressPhone;
        @BindView(R.id.my_address_pcaaddress)
        TextView myAddressPcaaddress;
        @BindView(R.id.my_address_address)
        TextView myAddressAddress;
        @BindView(R.id.my_address_default)
        ImageView myAddressDefault;
        @BindView(R.id.my_address_edit)
        ImageView myAddressEdit;
        @BindView(R.id.my_address_delete)
        ImageView myAddressDelete;

        public ViewHolder(View itemview){
            super(itemview);
            ButterKnife.bind(this,itemview);
        }
    }
}

/*
 * Lets a user rate and review each item of one online order and send all the reviews in a single
 * POST. onCreate reads the order and its goods from the intent, builds one CommentList per good in
 * the same order, and shows one row per good. Each row's listeners write the star score, hide flag
 * and trimmed text into the CommentList at that row's index. The button runs makeComment, which
 * stamps the user id, refuses to send while any score is zero, turns the list into JSON with Gson,
 * and posts it with a token header.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorletro.sxw.bean.response.comments.CommentList;
import com.dorletro.sxw.bean.response.order.query.online.OnlineOrderRespData;
import com.dorletro.sxw.bean.response.order.query.online.OnlineOrderRespDataGoodSet;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.zcw.togglebutton.ToggleButton;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentOnlineOrderActivity extends AppCompatActivity {

    /**
     * Object type value that initCommenList writes into every CommentList.
     */
    public static final int ORDERTYPE_ONLINE = 0;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Goods of the order, taken from the intent. Its indices match commentLists one to one and set
     * both the row count and each row's image.
     */
    private ArrayList<OnlineOrderRespDataGoodSet> onlineGoodSet;
    private CommentAdapter commentAdapter;
    /**
     * One entry per good, in the same order as onlineGoodSet. The adapter's listeners change these
     * entries and makeComment sends them all.
     */
    private ArrayList<CommentList> commentLists = new ArrayList<>();
    /**
     * Id of the order being reviewed, copied into every CommentList.
     */
    private int objId;
    /**
     * Volley queue created at the end of onCreate. makeComment adds its request to this queue.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_online_order);
        // Binds rv, tvTile and the submit button's click handler. The lines below use rv and
        // tvTile, so the binding must come first.
        ButterKnife.bind(this);

        tvTile.setText("发表评价");
        Utils.setStatusTextColor(true,this);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }

        Intent intent = getIntent();
        OnlineOrderRespData onlineOrder = intent.getParcelableExtra("onlineOrder");
        onlineGoodSet = intent.getParcelableArrayListExtra("onlineGoodSet");
        // objId must be set before initCommenList, which copies it into each entry.
        objId = onlineOrder.getId();
        // Built before the adapter is attached, so every row position already has a CommentList to
        // write to.
        initCommenList();
        commentAdapter = new CommentAdapter();
        rv.setAdapter(commentAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        requestQueue = Volley.newRequestQueue(this);

    }

    /**
     * Creates one CommentList per good, in list order, with the order id, type 0 and the good's
     * id. Score, user id, content and hide flag are filled in later. For an order with three
     * goods, commentLists ends with three entries at indices 0 to 2, matching the rows.
     */
    private void initCommenList() {
        for (OnlineOrderRespDataGoodSet goods : onlineGoodSet) {
            CommentList commentList = new CommentList();
            commentList.setObjId(objId);
            commentList.setObjType(ORDERTYPE_ONLINE);
            int goodId = goods.getGoodId();
            commentList.setGoodId(goodId);

            commentLists.add(commentList);
        }
    }

    @OnClick(R.id.bt_making_comment)
    public void onClick() {
        makeComment();
    }

    /**
     * Sends only when Net.getUserId returns a non-zero id. A zero id shows an error toast and
     * nothing is sent.
     */
    private void makeComment() {
        int userId = Net.getUserId(CommentOnlineOrderActivity.this);
        if (userId != 0) {

            //填入用户id，并检查每件商品是否都已打分
            for (CommentList commentList : commentLists) {
                // The user id is written while the entries are checked. Entries before an unscored
                // one are already stamped when the loop returns early, and a later call stamps
                // them again.
                commentList.setUserId(userId);
                int objId = commentList.getObjId();
                Log.d("CommentOnlineOrderActiv", "objId:" + objId);
                int score = commentList.getScore();
                // Zero is the unset score, because star taps set only 1 to 5. Any unrated good
                // stops the whole submission before a request is built.
                if (score == 0) {
                    ToastUtil.showToast(this, "还有商品未打分");
                    return;
                }
            }

            // Stored once in a final string because the anonymous request reads it later in
            // getParams, after this method has returned.
            final String commentListsString = new Gson().toJson(commentLists);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.shop.example/appInterface/mobile/order/commentOrders_v2",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getInt and getString throw JSONException when a key is missing.
                                // The catch then only prints the trace, and no toast is shown.
                                int status = jsonObject.getInt("status");
                                String tips = jsonObject.getString("tips");
                                // Status 1 shows the server's tips and closes the screen. Status
                                // 403 refreshes the token and then calls makeComment again, which
                                // checks the scores and builds a new request. Any other status
                                // shows the tips and keeps the screen open.
                                if (status == 1) {
                                    ToastUtil.showToast(CommentOnlineOrderActivity.this, tips);
                                    finish();
                                } else if (status == 403) {
                                    ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                        @Override
                                        public void postUpdateToken() {
                                            makeComment();
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast(CommentOnlineOrderActivity.this, tips);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley network and HTTP failures arrive here. The list is unchanged,
                            // so pressing the button again resends it.
                            ToastUtil.showToast(CommentOnlineOrderActivity.this, "网络错误，请稍后重试");
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("commentList", commentListsString);
                    return map;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    // Read from the application object when the request is sent, so a retry after
                    // a 403 refresh picks up the new token.
                    String token = ((MyApplication) CommentOnlineOrderActivity.this.getApplication()).token;
                    map.put("token", token);
                    return map;
                }
            };
            requestQueue.add(request);
        } else {
            ToastUtil.showToast(this, "登陆超时，请重新登录");
        }
    }

    /**
     * Rows are drawn from onlineGoodSet, while every edit goes to the commentLists entry at the
     * same position.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {

        @Override
        public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so layout params on the item layout's root are not
            // applied against the RecyclerView.
            CommentHolder commentHolder = new CommentHolder(View.inflate(CommentOnlineOrderActivity.this, R.layout.making_comment_item, null));
            return commentHolder;
        }

        @Override
        public void onBindViewHolder(final CommentHolder holder, final int position) {
            OnlineOrderRespDataGoodSet goods = onlineGoodSet.get(position);
            String goodsImg = goods.getGoodsImg();
            // The good's image path is appended to a fixed base address. fit() waits for the
            // ImageView's measured size and scales the image to it.
            Picasso.with(CommentOnlineOrderActivity.this).load("http://img.shop.example//" + goodsImg).fit().into(holder.ivGoods);
            holder.toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    CommentList commentList = commentLists.get(position);
                    // Toggle on stores 1 in isHide, and off stores 0.
                    commentList.setIsHide(on == true ? 1 : 0);
                }
            });
            // Tapping star n selects stars 1 to n, deselects the rest and stores n as the score.
            // For example, tapping star3 lights three stars and sets score 3.
            holder.star1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.star1.setSelected(true);
                    holder.star2.setSelected(false);
                    holder.star3.setSelected(false);
                    holder.star4.setSelected(false);
                    holder.star5.setSelected(false);
                    commentLists.get(position).setScore(1);
                }
            });
            holder.star2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.star1.setSelected(true);
                    holder.star2.setSelected(true);
                    holder.star3.setSelected(false);
                    holder.star4.setSelected(false);
                    holder.star5.setSelected(false);
                    commentLists.get(position).setScore(2);
                }
            });
            holder.star3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.star1.setSelected(true);
                    holder.star2.setSelected(true);
                    holder.star3.setSelected(true);
                    holder.star4.setSelected(false);
                    holder.star5.setSelected(false);
                    commentLists.get(position).setScore(3);
                }
            });
            holder.star4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.star1.setSelected(true);
                    holder.star2.setSelected(true);
                    holder.star3.setSelected(true);
                    holder.star4.setSelected(true);
                    holder.star5.setSelected(false);
                    commentLists.get(position).setScore(4);
                }
            });
            holder.star5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.star1.setSelected(true);
                    holder.star2.setSelected(true);
                    holder.star3.setSelected(true);
                    holder.star4.setSelected(true);
                    holder.star5.setSelected(true);
                    commentLists.get(position).setScore(5);
                }
            });
            // Holders are reused, so the watcher added at an earlier bind is kept in the
            // EditText's tag and removed here. Without this step, an old watcher would keep
            // writing this row's text into another position's CommentList.
            Object oldWatcher = holder.etContent.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                holder.etContent.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the trimmed text, so leading and trailing spaces never reach the
                    // server. An empty box stores an empty string.
                    String content = holder.etContent.getText().toString().trim();
                    commentLists.get(position).setContent(content);
                }
            };
            holder.etContent.addTextChangedListener(watcher);
            // Uses the et_content id as the tag key, so the next bind of this holder can find and
            // remove this watcher.
            holder.etContent.setTag(R.id.et_content, watcher);
        }

        @Override
        public int getItemCount() {
            // A null goods list gives zero rows instead of throwing.
            return onlineGoodSet != null && onlineGoodSet.size() != 0 ? onlineGoodSet.size() : 0;
        }
    }

    /**
     * Static, so it holds no reference to the activity. Its fields are filled by ButterKnife when
     * the holder is constructed.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.star1)
        ImageView star1;
        @BindView(R.id.star2)
        ImageView star2;
        @BindView(R.id.star3)
        ImageView star3;
        @BindView(R.id.star4)
        ImageView star4;
        @BindView(R.id.star5)
        ImageView star5;
        @BindView(R.id.toggleButton)
        ToggleButton toggleButton;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

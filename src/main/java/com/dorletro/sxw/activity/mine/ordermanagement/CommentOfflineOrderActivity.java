/*
 * Screen for rating each good of one offline order. onCreate reads the order and its goods from
 * the Intent and builds one CommentList per good, carrying the order id, type 1 and the good id.
 * CommentAdapter shows one row per good and writes the star score, hide toggle and text straight
 * into the matching CommentList as the user edits. The submit button runs makeComment, which
 * checks the user id and that every good has a score, then posts all entries as one JSON string
 * through Volley. A 403 reply refreshes the token and retries; status 1 closes the screen.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorletro.sxw.bean.response.order.query.offline.OfflineOrderRespData;
import com.dorletro.sxw.bean.response.order.query.offline.OfflineOrderRespDataGoodSet;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;
import com.zcw.togglebutton.ToggleButton;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自提订单评价，每件商品一条CommentList
 */
public class CommentOfflineOrderActivity extends AppCompatActivity {
    /**
     * objType value written into every CommentList built on this screen.
     */
    public static final int ORDERTYPE_OFFLINE = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    /**
     * Goods from the Intent. Adapter positions index both this list and commentLists, so the two
     * must keep the same length and order.
     */
    private ArrayList<OfflineOrderRespDataGoodSet> offlineGoodSet;
    /**
     * One entry per good, in the same order as offlineGoodSet. Rows edit these objects in place,
     * and makeComment serializes the whole list.
     */
    private ArrayList<CommentList> commentLists = new ArrayList<>();
    /**
     * Created once in onCreate and reused for every submit, including the retry after a token
     * refresh.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_online_order);
        ButterKnife.bind(this);
        tvTile.setText("发表评价");
        Utils.setStatusTextColor(true, this);
        // Setting the status bar color needs Lollipop (API 21) or later, so it is set to white
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        OfflineOrderRespData offlineOrder = getIntent().getParcelableExtra("offlineOrder");
        offlineGoodSet = getIntent().getParcelableArrayListExtra("offlineGoodSet");
        // The list is filled before the adapter is set, so every row position already has its
        // CommentList. For example, three goods give three entries with the same objId and their
        // goodIds in goods order.
        for (OfflineOrderRespDataGoodSet goods : offlineGoodSet) {
            CommentList commentList = new CommentList();
            commentList.setObjId(offlineOrder.getId());
            commentList.setObjType(ORDERTYPE_OFFLINE);
            commentList.setGoodId(goods.getGoodId());
            commentLists.add(commentList);
        }
        rv.setAdapter(new CommentAdapter());
        rv.setLayoutManager(new LinearLayoutManager(this));
        requestQueue = Volley.newRequestQueue(this);
    }

    @OnClick(R.id.bt_making_comment)
    public void onClick() {
        makeComment();
    }

    private void makeComment() {
        // A user id of 0 counts as logged out and stops the submit before any request is built.
        int userId = Net.getUserId(this);
        if (userId == 0) {
            ToastUtil.showToast(this, "登陆超时，请重新登录");
            return;
        }
        // userId is written into each entry as it is checked. The first entry whose score is 0
        // aborts with a toast and nothing is sent. Star taps only ever set 1 to 5, so 0 means no
        // star was chosen for that good.
        for (CommentList commentList : commentLists) {
            commentList.setUserId(userId);
            if (commentList.getScore() == 0) {
                ToastUtil.showToast(this, "还有商品未打分");
                return;
            }
        }
        // Serialized once, before the request, so getParams sends this snapshot even if rows
        // change while the request is pending.
        final String commentListsString = new Gson().toJson(commentLists);
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/appInterface/mobile/order/commentOrders_v2", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply must be JSON with status and tips. If either is missing or the
                    // body is not JSON, the JSONException is printed and nothing else happens.
                    int status = jsonObject.getInt("status");
                    String tips = jsonObject.getString("tips");
                    // Status 1 shows tips and closes the screen. Status 403 asks the application
                    // to refresh the token; once postUpdateToken fires it calls makeComment again,
                    // which re-reads the user id and re-serializes. Any other status only shows
                    // tips.
                    if (status == 1) {
                        ToastUtil.showToast(CommentOfflineOrderActivity.this, tips);
                        finish();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                makeComment();
                            }
                        });
                    } else {
                        ToastUtil.showToast(CommentOfflineOrderActivity.this, tips);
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
                map.put("commentList", commentListsString);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("token", ((MyApplication) getApplication()).token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Reuses the row holder type from CommentOnlineOrderActivity, so this adapter depends on that
     * holder's view fields.
     */
    class CommentAdapter extends RecyclerView.Adapter<CommentOnlineOrderActivity.CommentHolder> {
        @Override
        public CommentOnlineOrderActivity.CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentOnlineOrderActivity.CommentHolder(View.inflate(CommentOfflineOrderActivity.this, R.layout.making_comment_item, null));
        }

        @Override
        public void onBindViewHolder(final CommentOnlineOrderActivity.CommentHolder holder, int position) {
            final CommentList commentList = commentLists.get(position);
            // The good's image path at the same position is appended to a fixed image host prefix,
            // and fit() scales the picture to the ImageView's size.
            Picasso.with(CommentOfflineOrderActivity.this).load("http://img.shop.example//" + offlineGoodSet.get(position).getGoodsImg()).fit().into(holder.ivGoods);
            // Toggle on stores isHide 1 and off stores 0. The listener is replaced on every bind,
            // so a recycled row writes only to its current CommentList.
            holder.toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    commentList.setIsHide(on ? 1 : 0);
                }
            });
            // Stars are redrawn from the stored score on every bind, so recycled rows show the
            // right rating. For example, score 3 selects stars 1 to 3.
            final ImageView[] stars = {holder.star1, holder.star2, holder.star3, holder.star4, holder.star5};
            for (int i = 0; i < stars.length; i++) {
                final int score = i + 1;
                stars[i].setSelected(score <= commentList.getScore());
                // Tapping the star at index i sets score i+1 and selects every star with a lower
                // index. Tapping the third star (i = 2) gives score 3 and selects indices 0, 1 and
                // 2.
                stars[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < stars.length; j++) {
                            stars[j].setSelected(j < score);
                        }
                        commentList.setScore(score);
                    }
                });
            }
            // The watcher from the row's previous bind is kept in the tag and removed before
            // setText. Otherwise setText would fire it and write this row's text into the old
            // CommentList, and watchers would pile up on reused rows.
            if (holder.etContent.getTag() instanceof TextWatcher) {
                holder.etContent.removeTextChangedListener((TextWatcher) holder.etContent.getTag());
            }
            holder.etContent.setText(commentList.getContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text is trimmed before it is stored, so input of only spaces is saved as an
                    // empty string.
                    commentList.setContent(s.toString().trim());
                }
            };
            holder.etContent.addTextChangedListener(watcher);
            holder.etContent.setTag(watcher);
        }

        @Override
        public int getItemCount() {
            // Counts goods rather than commentLists; onCreate leaves both lists the same size.
            return offlineGoodSet == null ? 0 : offlineGoodSet.size();
        }
    }
}

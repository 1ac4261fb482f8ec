/*
 * Loads one product's details and lists its reviews. Once the view exists, a Volley POST sends the
 * goodId taken from the host activity's "bestId" extra together with a token header. On status 1
 * the review array goes to CommentAdapter, which renders each review's text, date, avatar, name
 * and stars; on 403 the application refreshes the token and the download repeats. The adapter's
 * row count comes from the fragment field comNum, which is set to the review count but never more
 * than three.
 */
package com.dorletro.sxw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoResp;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespData;
import com.dorletro.sxw.bean.response.merchant.goodsbaseinfos.GoodsBaseInfoRespDataGoodCommentLists;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentInfoFragment extends Fragment {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    private RequestQueue requestQueue;

    private Gson gson;
    /**
     * Built anew for each successful response that has reviews.
     */
    private CommentAdapter adapter;
    private GoodsBaseInfoRespData data;
    private GoodsBaseInfoRespDataGoodCommentLists[] goodCommentLists;
    /**
     * Number of rows the adapter reports; stays 0 until a response with reviews arrives.
     */
    private int comNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commentlist_goodsinfo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the download that uses them, once per view creation.
        requestQueue = Volley.newRequestQueue(getContext());
        gson = new Gson();
        // Runs once per created view, not on every resume.
        downloadgoodsinfo();
    }


    private void downloadgoodsinfo() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.mall.example/mallInterface/mobile/merchant/getGoodInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Non-JSON bodies or a missing status end in the catch, which only prints the
                    // stack trace.
                    int status = new JSONObject(response).getInt("status");
                    if (status == 1) {
                        GoodsBaseInfoResp goodsBaseInfoResp = gson.fromJson(response, GoodsBaseInfoResp.class);
                        data = goodsBaseInfoResp.getData();

                        //得到所有的评价的信息
                        goodCommentLists = data.getGoodCommentLists();

                        // A null or empty array only shows a toast; no adapter is attached.
                        if (null != goodCommentLists && goodCommentLists.length != 0) {//说明有评价信息
                            adapter = new CommentAdapter(goodCommentLists);
                            rvComment.setAdapter(adapter);
                            rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
                            //最多显示3条评论
                            int length = goodCommentLists.length;
                            // Example: 2 reviews give comNum 2; 7 reviews give comNum 3, so only
                            // the first three are bound.
                            if (length <= 3) {
                                comNum = length;
                                adapter.notifyDataSetChanged();
                            } else {
                                comNum = 3;
                            }
                        } else {//无评价信息
                            ToastUtil.showToast(getContext(), "目前暂无评价");
                        }
                    } else if (status == 403 && getActivity() != null) {
                        MyApplication application = (MyApplication) getActivity().getApplication();
                        application.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                downloadgoodsinfo();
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
            // Instance initializer of the anonymous request, run while it is constructed, so the
            // extra is read once per download; a missing extra gives 0, sent as goodId "0".
            Intent intent = getActivity().getIntent();
             int  bestId = intent.getIntExtra("bestId", 0);

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("goodId", bestId + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Looked up at send time through the host activity's application, so a refreshed
                // token is used on the retry.
                String token = ((MyApplication) getActivity().getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {

        /**
         * The array from the response; adapter positions index straight into it.
         */
        private GoodsBaseInfoRespDataGoodCommentLists[] goodComList;

        public CommentAdapter(GoodsBaseInfoRespDataGoodCommentLists[] goodComList) {
            this.goodComList = goodComList;
        }

        @Override
        public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout attributes are not applied from
            // the list.
            View itemView = View.inflate(getContext(), R.layout.goodsdetail_comment_item, null);
            return new CommentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(CommentHolder commentHolder, int position) {
            // position runs from 0 to comNum - 1, and comNum never exceeds the array length, so
            // the index stays in range.
            GoodsBaseInfoRespDataGoodCommentLists comment = goodComList[position];
            String content = comment.getContent();

            commentHolder.tvContent.setText(content);

            long createTime = comment.getCreateTime();
            SimpleDateFormat simpledatafa = new SimpleDateFormat("yyyy-MM-dd");
            // createTime is in seconds and Date takes milliseconds: 1500 becomes 1500000; the long
            // multiplication keeps large values from overflowing int.
            String format = simpledatafa.format(new Date(createTime *1000));

            commentHolder.tvTime.setText(format);

            String headImg = comment.getHeadImg();
            // Loads the avatar into the holder as a circular image, bound to the host activity.
            Utils.loadCircleImage(getActivity(), headImg, commentHolder.ivHead);


            String realName = comment.getRealName();
            // TextUtils.isEmpty is true for null as well as "", and either case shows the
            // anonymous label.
            if (TextUtils.isEmpty(realName)) {
                commentHolder.tvName.setText("匿名用户");
            } else {
                commentHolder.tvName.setText(realName);
            }

            int score = comment.getScore();

            // Every branch sets all five stars, so a recycled holder never keeps the previous
            // row's stars; e.g. score 3 shows stars 1–3 and hides 4–5. INVISIBLE keeps the hidden
            // stars' space, so the row width stays the same.
            if (score >= 5) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.VISIBLE);
                commentHolder.star4.setVisibility(View.VISIBLE);
                commentHolder.star5.setVisibility(View.VISIBLE);

            } else if (score >= 4) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.VISIBLE);
                commentHolder.star4.setVisibility(View.VISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);

            } else if (score >= 3) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.VISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);

            } else if (score >= 2) {

                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.VISIBLE);
                commentHolder.star3.setVisibility(View.INVISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);

            } else if (score >= 1) {
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.INVISIBLE);
                commentHolder.star3.setVisibility(View.INVISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            } else {
                // Scores below 1, including 0 and negative values, still show one star, the same
                // as a score of 1.
                commentHolder.star1.setVisibility(View.VISIBLE);
                commentHolder.star2.setVisibility(View.INVISIBLE);
                commentHolder.star3.setVisibility(View.INVISIBLE);
                commentHolder.star4.setVisibility(View.INVISIBLE);
                commentHolder.star5.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // Uses comNum instead of the array length, which limits the list to at most three
            // rows.
            return comNum;
        }
    }

    /**
     * 评论的ViewHolder
     */
    class CommentHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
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

        public CommentHolder(View itemView) {
            super(itemView);
            // Injects the avatar, name, time, content and five star views from the item layout.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows up to six categories of help questions, each in its own RecyclerView of rows that expand
 * to show their answers. onCreate starts the category download, and its success handler stores the
 * categories, fills up to six headings and starts the question download. The question handler
 * groups questions by category id into allQuestions, with a parallel opens list of expanded flags,
 * and points helps1 to helps6 at the first six groups. Each QuestionAdapterN reads helpsN and
 * opens entry N-1, so all three must share the same index. Either request calls itself again after
 * a token refresh when the server answers status 403.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dorletro.sxw.bean.response.helpcenter.HelpCatInfoResp;
import com.dorletro.sxw.bean.response.helpcenter.HelpCatInfoRespDataHelpcatInfoLists;
import com.dorletro.sxw.bean.response.helpcenter.HelpInfoResp;
import com.dorletro.sxw.bean.response.helpcenter.HelpInfoRespDataHelpInfoLists;
import com.dorletro.sxw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该页面用于显示常见问题
 */
public class HelpCenterActivity extends WhiteTitleBarActivity {
    /**
     * The six question lists: rvHelpCatN shows the group at index N-1 of helpcatInfoLists,
     * allQuestions and opens.
     */
    @BindView(R.id.rv_help_cat1)
    RecyclerView rvHelpCat1;
    @BindView(R.id.rv_help_cat2)
    RecyclerView rvHelpCat2;
    @BindView(R.id.rv_help_cat3)
    RecyclerView rvHelpCat3;
    @BindView(R.id.rv_help_cat4)
    RecyclerView rvHelpCat4;
    @BindView(R.id.rv_help_cat5)
    RecyclerView rvHelpCat5;
    @BindView(R.id.rv_help_cat6)
    RecyclerView rvHelpCat6;
    @BindView(R.id.iv_help_cat1)
    ImageView ivHelpCat1;
    @BindView(R.id.iv_help_cat2)
    ImageView ivHelpCat2;
    @BindView(R.id.iv_help_cat3)
    ImageView ivHelpCat3;
    @BindView(R.id.iv_help_cat4)
    ImageView ivHelpCat4;
    @BindView(R.id.iv_help_cat5)
    ImageView ivHelpCat5;
    @BindView(R.id.iv_help_cat6)
    ImageView ivHelpCat6;
    /**
     * Category headings, filled by index from the first six entries of helpcatInfoLists. A heading
     * with no matching category keeps the text it already has.
     */
    @BindView(R.id.tv_help_cat1)
    TextView tvHelpCat1;
    @BindView(R.id.tv_help_cat2)
    TextView tvHelpCat2;
    @BindView(R.id.tv_help_cat3)
    TextView tvHelpCat3;
    @BindView(R.id.tv_help_cat4)
    TextView tvHelpCat4;
    @BindView(R.id.tv_help_cat5)
    TextView tvHelpCat5;
    @BindView(R.id.tv_help_cat6)
    TextView tvHelpCat6;
    @BindView(R.id.tv_tile)
    TextView tvTile;

    /**
     * Shared by both response handlers to map the JSON text into response beans.
     */
    private Gson gson;
    /**
     * One Volley queue for this screen; both downloads, and their retries after a token refresh,
     * are added to it.
     */
    private RequestQueue requestQueue;
    //六大类问题
    private ArrayList<HelpInfoRespDataHelpInfoLists> helps1, helps2, helps3, helps4, helps5, helps6,
            helpInfoRespDataHelpInfoListses0, helps;
    //帮助类别
    private ArrayList<HelpCatInfoRespDataHelpcatInfoLists> helpcatInfoLists;
    //所有的问题及是否已经展开回答
    private ArrayList<ArrayList<HelpInfoRespDataHelpInfoLists>> allQuestions;
    /**
     * opens.get(i).get(j) is true while answer j of category i is expanded. Each inner list gets
     * one false per question in the same loop that fills allQuestions, so it matches the size of
     * the allQuestions list at the same index.
     */
    private ArrayList<ArrayList<Boolean>> opens;
    //区域适配器
    private QuestionAdapter1 questionAdapter1;
    private QuestionAdapter2 questionAdapter2;
    private QuestionAdapter3 questionAdapter3;
    private QuestionAdapter4 questionAdapter4;
    private QuestionAdapter5 questionAdapter5;
    private QuestionAdapter6 questionAdapter6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Must follow setContentView so that the annotated fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);

        tvTile.setText("帮助中心");

        // The queue must exist before downloadHelpCat, which adds its request to it, and gson must
        // exist before any response is parsed.
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        // Both lists start empty and are only appended to by the question download's success
        // handler.
        allQuestions = new ArrayList<>();
        opens = new ArrayList<>();

        //下载帮助类别
        downloadHelpCat();
        // The adapters are attached after the download has started. Volley delivers responses on
        // the main thread, so the handlers run after onCreate returns and find the adapters in
        // place. Until then each getItemCount returns 0 because helpsN is null.
        questionAdapter1 = new QuestionAdapter1();
        questionAdapter2 = new QuestionAdapter2();
        questionAdapter3 = new QuestionAdapter3();
        questionAdapter4 = new QuestionAdapter4();
        questionAdapter5 = new QuestionAdapter5();
        questionAdapter6 = new QuestionAdapter6();
        rvHelpCat1.setAdapter(questionAdapter1);
        rvHelpCat2.setAdapter(questionAdapter2);
        rvHelpCat3.setAdapter(this.questionAdapter3);
        rvHelpCat4.setAdapter(this.questionAdapter4);
        rvHelpCat5.setAdapter(this.questionAdapter5);
        rvHelpCat6.setAdapter(this.questionAdapter6);
        // Each list gets its own vertical LinearLayoutManager; a RecyclerView lays out no rows
        // without a layout manager.
        this.rvHelpCat1.setLayoutManager(new LinearLayoutManager(this));
        this.rvHelpCat2.setLayoutManager(new LinearLayoutManager(this));
        this.rvHelpCat3.setLayoutManager(new LinearLayoutManager(this));
        this.rvHelpCat4.setLayoutManager(new LinearLayoutManager(this));
        this.rvHelpCat5.setLayoutManager(new LinearLayoutManager(this));
        this.rvHelpCat6.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 下载所有的帮助类别
     */
    private void downloadHelpCat() {
        // POSTs page=1 and row=100 with the current token header. Only the categories in that one
        // response page are ever shown.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.vendor.example/appInterface/mobile/app/helpCatInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // optInt yields 0 when status is missing, so such a response matches
                            // neither branch and is ignored.
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                HelpCatInfoResp helpCatInfoResp = gson.fromJson(response, HelpCatInfoResp.class);
                                // Kept in a field because the question handler groups questions by
                                // these category ids and in this order.
                                helpcatInfoLists = helpCatInfoResp.getData().getHelpcatInfoLists();
                                // The question download starts before the empty check, so it runs
                                // even when there are no categories. Its own handler then returns
                                // before grouping anything.
                                downloadAllHelpQuestions();
                                if (helpcatInfoLists == null || helpcatInfoLists.size() == 0) {
                                    return;
                                }

                                // Headings are filled by index. With three categories, tvHelpCat1
                                // to tvHelpCat3 get names and tvHelpCat4 to tvHelpCat6 are left as
                                // they are; categories past the sixth get no heading.
                                tvHelpCat1.setText(helpcatInfoLists.get(0).getCatName());
                                if (helpcatInfoLists.size() > 1) tvHelpCat2.setText(helpcatInfoLists.get(1).getCatName());
                                if (helpcatInfoLists.size() > 2) tvHelpCat3.setText(helpcatInfoLists.get(2).getCatName());
                                if (helpcatInfoLists.size() > 3) tvHelpCat4.setText(helpcatInfoLists.get(3).getCatName());
                                if (helpcatInfoLists.size() > 4) tvHelpCat5.setText(helpcatInfoLists.get(4).getCatName());
                                if (helpcatInfoLists.size() > 5) tvHelpCat6.setText(helpcatInfoLists.get(5).getCatName());
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Runs once the application has refreshed its token, so
                                        // the repeated request sends the new token in getHeaders.
                                        downloadHelpCat();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, and the headings and lists stay as
                            // they were.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored, so the screen keeps its empty lists and there is no
            // retry.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("page", "1");
                params.put("row", "100");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is read from the application object whenever Volley asks for headers,
                // so a request built after a refresh carries the new value.
                HashMap<String, String> headers = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                headers.put("token", token);
                return headers;
            }
        };
        requestQueue.add(request);
    }

    /**
     * 下载所有的帮助问题
     */
    private void downloadAllHelpQuestions() {
        // POSTs page=1 and row=1000 to fetch the questions in one request, then splits them into
        // per-category groups.
        Request<String> request = new StringRequest(Request.Method.POST, "https://api2.vendor.example/appInterface/mobile/app/helpInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("HelpCenterActivity", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                HelpInfoResp helpInfoResp = gson.fromJson(response, HelpInfoResp.class);
                                ArrayList<HelpInfoRespDataHelpInfoLists> helpInfoLists = helpInfoResp.getData().getHelpInfoLists();
                                // Grouping depends on the category list stored by downloadHelpCat.
                                // With none, the method returns and every adapter stays at zero
                                // rows.
                                if (helpcatInfoLists == null || helpcatInfoLists.size() == 0) {
                                    return;
                                }

                                //分类帮助信息
                                for ( HelpCatInfoRespDataHelpcatInfoLists helpcatInfoList : helpcatInfoLists) {
                                    // For each category, the questions whose cat_id equals the
                                    // category id are collected in server order. Example: with
                                    // categories 7 and 9 and questions whose cat_id values are 9,
                                    // 7, 9, the groups are [[q2], [q1, q3]] and opens is [[false],
                                    // [false, false]]. A question whose cat_id matches no category
                                    // is dropped.
                                    int id = helpcatInfoList.getId();
                                    ArrayList<HelpInfoRespDataHelpInfoLists> questions = new ArrayList<>();
                                    ArrayList<Boolean> questionOpen = new ArrayList<>();

                                    // A null or empty question list still adds one empty group per
                                    // category, which keeps group indexes aligned with the
                                    // headings.
                                    if (helpInfoLists != null && helpInfoLists.size() != 0) {
                                        for (HelpInfoRespDataHelpInfoLists helpInfoList : helpInfoLists) {
                                            int catId = helpInfoList.getCat_id();
                                            if (id == catId) {
                                                questions.add(helpInfoList);
                                                questionOpen.add(false);
                                            }
                                        }
                                    }

                                    // Groups are appended in category order, so index i here
                                    // matches helpcatInfoLists index i and heading tvHelpCat(i+1).
                                    allQuestions.add(questions);
                                    opens.add(questionOpen);
                                }


                                //刷新
                                helps1 = allQuestions.get(0);
                                // This point is reached only with at least one category, so
                                // allQuestions has an index 0 for helps1.
                                questionAdapter1.notifyDataSetChanged();

                                // helps2 to helps6 are assigned only when that many groups exist.
                                // Each adapter is notified either way, and an unassigned helpsN
                                // keeps getItemCount at 0.
                                if (allQuestions.size() > 1) helps2 = allQuestions.get(1);
                                questionAdapter2.notifyDataSetChanged();

                                if (allQuestions.size() > 2) helps3 = allQuestions.get(2);
                                questionAdapter3.notifyDataSetChanged();

                                if (allQuestions.size() > 3) helps4 = allQuestions.get(3);
                                questionAdapter4.notifyDataSetChanged();

                                if (allQuestions.size() > 4) helps5 = allQuestions.get(4);
                                questionAdapter5.notifyDataSetChanged();

                                if (allQuestions.size() > 5) helps6 = allQuestions.get(5);
                                questionAdapter6.notifyDataSetChanged();
                            } else if (status == 403) {
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        // Repeats the question download after the token refresh,
                                        // using the category list already stored.
                                        downloadAllHelpQuestions();
                                    }
                                });
                            } else {
                                // Any other status shows the server's tips text. getString throws
                                // a JSONException when tips is absent, and the catch below only
                                // logs it.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(HelpCenterActivity.this, tips);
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
            // row=1000 caps how many questions are fetched, and only that first page is grouped.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("page", "1");
                params.put("row", "1000");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                headers.put("token", token);
                return headers;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Closes the screen when the clicked view is tv_back or iv_back. A click on any other id
     * matches no case and does nothing.
     */
    @OnClick({2131820734, 2131820713, 2131821407})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 箭头旋转的动画效果
     *
     * @param targetView  View
     * @param toDegrees 旋转的角度
     */
    private void rotateFilterArrow(final View targetView, float toDegrees) {
        // Animates the rotation property from its current angle to toDegrees in 100 ms, so each
        // tap sets an absolute 0 or 90 degrees and the angle does not add up over taps.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(targetView, "rotation", toDegrees);
        objectAnimator.setDuration(100);
        objectAnimator.start();
    }

    //----------------------------------帮助类别1--------------------------------
    class QuestionAdapter1 extends RecyclerView.Adapter<QuestionHolder1> {
        @Override
        public QuestionHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row is not attached here; RecyclerView attaches
            // it itself.
            View view = View.inflate(HelpCenterActivity.this, R.layout.help_info_item, null);
            return new QuestionHolder1(view);
        }

        @Override
        public void onBindViewHolder(final QuestionHolder1 holder, final int position) {
            // position indexes both helps1 and opens.get(0), because the two lists were filled
            // together for this category.
            HelpInfoRespDataHelpInfoLists helpInfo = HelpCenterActivity.this.helps1.get(position);
            String question = helpInfo.getQuestion();
            String answer = helpInfo.getAnswer();
            // Rows are numbered from 1: position 0 with the question text "  How to pay? " shows
            // "1.How to pay?".
            holder.tvQuestion.setText((position + 1) + "." + question.trim());
            holder.tvAnswer.setText(answer.trim());
            // Each click uses the stored flag. When it is false, the arrow turns to 90 degrees,
            // the answer becomes visible and the flag becomes true; the next click reverses all
            // three.
            holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the flag when the click happens, using the position captured when the
                    // row was bound.
                    Boolean open = HelpCenterActivity.this.opens.get(0).get(position);
                    rotateFilterArrow(holder.ivArrow, open ? 0f : 90f);
                    holder.tvAnswer.setVisibility(open ? View.GONE : View.VISIBLE);
                    HelpCenterActivity.this.opens.get(0).set(position, !open);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the question download assigns helps1.
            return HelpCenterActivity.this.helps1 == null ? 0 : HelpCenterActivity.this.helps1.size();
        }
    }

    /**
     * Holds one row's question text, clickable header, arrow and answer. The constructor fills
     * them from the row view through the QuestionHolder1 binding.
     */
    class QuestionHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rl_question)
        RelativeLayout rlQuestion;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public QuestionHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //----------------------------------帮助类别2--------------------------------
    class QuestionAdapter2 extends RecyclerView.Adapter<QuestionHolder2> {
        @Override
        public QuestionHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(HelpCenterActivity.this, R.layout.help_info_item, null);
            return new QuestionHolder2(view);
        }

        @Override
        public void onBindViewHolder(final QuestionHolder2 holder, final int position) {
            // Uses helps2 with opens.get(1), the second category's group and flags.
            HelpInfoRespDataHelpInfoLists helpInfo = helps2.get(position);
            String question = helpInfo.getQuestion();
            String answer = helpInfo.getAnswer();
            // Numbered from 1 within this category, with surrounding spaces trimmed from the
            // question and the answer.
            holder.tvQuestion.setText((position + 1) + "." + question.trim());
            holder.tvAnswer.setText(answer.trim());
            // Toggles the arrow, the answer's visibility and the stored flag together, as in the
            // first category.
            holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean open = HelpCenterActivity.this.opens.get(1).get(position);
                    rotateFilterArrow(holder.ivArrow, open ? 0f : 90f);
                    holder.tvAnswer.setVisibility(open ? View.GONE : View.VISIBLE);
                    HelpCenterActivity.this.opens.get(1).set(position, !open);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the question download finds at least two categories.
            return HelpCenterActivity.this.helps2 == null ? 0 : HelpCenterActivity.this.helps2.size();
        }
    }

    /**
     * Same row fields as QuestionHolder1, bound through the QuestionHolder2 binding.
     */
    class QuestionHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rl_question)
        RelativeLayout rlQuestion;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public QuestionHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //----------------------------------帮助类别3--------------------------------
    class QuestionAdapter3 extends RecyclerView.Adapter<QuestionHolder3> {
        @Override
        public QuestionHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(HelpCenterActivity.this, R.layout.help_info_item, null);
            return new QuestionHolder3(view);
        }

        @Override
        public void onBindViewHolder(final QuestionHolder3 holder, final int position) {
            // Uses helps3 with opens.get(2), the third category's group and flags.
            HelpInfoRespDataHelpInfoLists helpInfo = helps3.get(position);
            String question = helpInfo.getQuestion();
            String answer = helpInfo.getAnswer();
            holder.tvQuestion.setText((position + 1) + "." + question.trim());
            holder.tvAnswer.setText(answer.trim());
            // Toggles the arrow, the answer's visibility and the stored flag together, reading the
            // flag at click time.
            holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean open = HelpCenterActivity.this.opens.get(2).get(position);
                    rotateFilterArrow(holder.ivArrow, open ? 0f : 90f);
                    holder.tvAnswer.setVisibility(open ? View.GONE : View.VISIBLE);
                    HelpCenterActivity.this.opens.get(2).set(position, !open);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the question download finds at least three categories.
            return HelpCenterActivity.this.helps3 == null ? 0 : HelpCenterActivity.this.helps3.size();
        }
    }

    /**
     * Same row fields as QuestionHolder1, bound through the QuestionHolder3 binding.
     */
    class QuestionHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rl_question)
        RelativeLayout rlQuestion;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public QuestionHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //----------------------------------帮助类别4--------------------------------
    class QuestionAdapter4 extends RecyclerView.Adapter<QuestionHolder4> {
        @Override
        public QuestionHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(HelpCenterActivity.this, R.layout.help_info_item, null);
            return new QuestionHolder4(view);
        }

        @Override
        public void onBindViewHolder(final QuestionHolder4 holder, final int position) {
            // Uses helps4 with opens.get(3), the fourth category's group and flags.
            HelpInfoRespDataHelpInfoLists helpInfo = helps4.get(position);
            String question = helpInfo.getQuestion();
            String answer = helpInfo.getAnswer();
            holder.tvQuestion.setText((position + 1) + "." + question.trim());
            holder.tvAnswer.setText(answer.trim());
            // Toggles the arrow, the answer's visibility and the stored flag together, reading the
            // flag at click time.
            holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean open = HelpCenterActivity.this.opens.get(3).get(position);
                    rotateFilterArrow(holder.ivArrow, open ? 0f : 90f);
                    holder.tvAnswer.setVisibility(open ? View.GONE : View.VISIBLE);
                    HelpCenterActivity.this.opens.get(3).set(position, !open);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the question download finds at least four categories.
            return HelpCenterActivity.this.helps4 == null ? 0 : HelpCenterActivity.this.helps4.size();
        }
    }

    /**
     * Same row fields as QuestionHolder1, bound through the QuestionHolder4 binding.
     */
    class QuestionHolder4 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rl_question)
        RelativeLayout rlQuestion;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public QuestionHolder4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //----------------------------------帮助类别5--------------------------------
    class QuestionAdapter5 extends RecyclerView.Adapter<QuestionHolder5> {
        @Override
        public QuestionHolder5 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(HelpCenterActivity.this, R.layout.help_info_item, null);
            return new QuestionHolder5(view);
        }

        @Override
        public void onBindViewHolder(final QuestionHolder5 holder, final int position) {
            // Uses helps5 with opens.get(4), the fifth category's group and flags.
            HelpInfoRespDataHelpInfoLists helpInfo = helps5.get(position);
            String question = helpInfo.getQuestion();
            String answer = helpInfo.getAnswer();
            holder.tvQuestion.setText((position + 1) + "." + question.trim());
            holder.tvAnswer.setText(answer.trim());
            // Toggles the arrow, the answer's visibility and the stored flag together, reading the
            // flag at click time.
            holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean open = HelpCenterActivity.this.opens.get(4).get(position);
                    rotateFilterArrow(holder.ivArrow, open ? 0f : 90f);
                    holder.tvAnswer.setVisibility(open ? View.GONE : View.VISIBLE);
                    HelpCenterActivity.this.opens.get(4).set(position, !open);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the question download finds at least five categories.
            return HelpCenterActivity.this.helps5 == null ? 0 : HelpCenterActivity.this.helps5.size();
        }
    }

    /**
     * Same row fields as QuestionHolder1, bound through the QuestionHolder5 binding.
     */
    class QuestionHolder5 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rl_question)
        RelativeLayout rlQuestion;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public QuestionHolder5(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //----------------------------------帮助类别6--------------------------------
    class QuestionAdapter6 extends RecyclerView.Adapter<QuestionHolder6> {
        @Override
        public QuestionHolder6 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(HelpCenterActivity.this, R.layout.help_info_item, null);
            return new QuestionHolder6(view);
        }

        @Override
        public void onBindViewHolder(final QuestionHolder6 holder, final int position) {
            // Uses helps6 with opens.get(5), the sixth category's group and flags. Any later
            // groups in allQuestions are never shown.
            HelpInfoRespDataHelpInfoLists helpInfo = helps6.get(position);
            String question = helpInfo.getQuestion();
            String answer = helpInfo.getAnswer();
            holder.tvQuestion.setText((position + 1) + "." + question.trim());
            holder.tvAnswer.setText(answer.trim());
            // Toggles the arrow, the answer's visibility and the stored flag together, reading the
            // flag at click time.
            holder.rlQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean open = HelpCenterActivity.this.opens.get(5).get(position);
                    rotateFilterArrow(holder.ivArrow, open ? 0f : 90f);
                    holder.tvAnswer.setVisibility(open ? View.GONE : View.VISIBLE);
                    HelpCenterActivity.this.opens.get(5).set(position, !open);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the question download finds at least six categories.
            return HelpCenterActivity.this.helps6 == null ? 0 : HelpCenterActivity.this.helps6.size();
        }
    }

    /**
     * Same row fields as QuestionHolder1, bound through the QuestionHolder6 binding.
     */
    class QuestionHolder6 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.rl_question)
        RelativeLayout rlQuestion;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public QuestionHolder6(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

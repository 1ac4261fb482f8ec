/*
 * Collects feedback: four checkboxes act as a single-choice category picker, and a text box holds
 * the message. Clicks keep preCkecked, the id of the last tapped box, and fdType, its category
 * code, in step, unchecking the previous box when another is tapped. Submit requires that the
 * remembered box is still checked and the trimmed text is not empty, stores the text in content,
 * then calls submitFeedback. submitFeedback posts fdType, the user id and content with the token
 * header. Success shows the server tip and closes the screen, while a 403 refreshes the token and
 * submits again.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.net.Net;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends AppCompatActivity {

    @BindView(R.id.cb_function_suggestion)
    CheckBox cbFunctionSuggestion;
    @BindView(R.id.cb_shopping_problem)
    CheckBox cbShoppingProblem;
    @BindView(R.id.cb_performance_problem)
    CheckBox cbPerformanceProblem;
    @BindView(R.id.cb_others)
    CheckBox cbOthers;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.tv_tile)
    TextView tvTile;


    /**
     * View id of the last tapped category box; 0 means no box has been tapped yet.
     */
    private int preCkecked;
    /**
     * Category code sent to the server: 1 to 4 in the order of the four boxes, taken from the box
     * last tapped.
     */
    private int fdType;
    /**
     * Set on submit before the request is built; getParams reads this field, so a resubmit after a
     * token refresh sends the same text.
     */
    private String content;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        tvTile.setText("意见反馈");
        Utils.setStatusTextColor(true, this);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        requestQueue = Volley.newRequestQueue(this);
    }

    @OnClick({R.id.tv_back, R.id.iv_back, R.id.cb_function_suggestion, R.id.cb_shopping_problem, R.id.cb_performance_problem,
            R.id.cb_others, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://退出
                finish();
                break;
            case R.id.iv_back://退出
                finish();
                break;
            case R.id.cb_function_suggestion://功能建议
                // Tapping a different box unchecks the previous one, e.g. shopping then
                // performance leaves only performance checked, with fdType 3. Tapping the same box
                // again only toggles it, and preCkecked keeps its id even when it is now
                // unchecked.
                if (preCkecked != 0 && preCkecked != view.getId()) {
                    CheckBox cb = (CheckBox) findViewById(preCkecked);
                    cb.setChecked(false);
                }
                preCkecked = R.id.cb_function_suggestion;
                fdType = 1;
                break;
            case R.id.cb_shopping_problem://购物问题
                if (preCkecked != 0 && preCkecked != view.getId()) {
                    CheckBox cb = (CheckBox) findViewById(preCkecked);
                    cb.setChecked(false);
                }
                preCkecked = R.id.cb_shopping_problem;
                fdType = 2;
                break;
            case R.id.cb_performance_problem://性能问题
                if (preCkecked != 0 && preCkecked != view.getId()) {
                    CheckBox cb = (CheckBox) findViewById(preCkecked);
                    cb.setChecked(false);
                }
                preCkecked = R.id.cb_performance_problem;
                fdType = 3;
                break;
            case R.id.cb_others://其他
                if (preCkecked != 0 && preCkecked != view.getId()) {
                    CheckBox cb = (CheckBox) findViewById(preCkecked);
                    cb.setChecked(false);
                }
                preCkecked = R.id.cb_others;
                fdType = 4;
                break;
            case R.id.bt_submit://提交
                // A repeat tap can leave the remembered box unchecked, so isChecked guards that
                // case; the 0 test short-circuits before findViewById would look up id 0.
                if (preCkecked == 0 || !((CheckBox) findViewById(preCkecked)).isChecked()) {
                    ToastUtil.showToast(this, "请选择问题类型");
                } else {
                    // Trimmed, so feedback made only of spaces is rejected as empty.
                    content = etContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showToast(this, "请填写意见内容");
                    } else {
                        submitFeedback();
                    }
                }
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        Request<String> request = new StringRequest(Request.Method.POST, "https://api.shop.example/shopInterface/mobile/app/sendFeedBack", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw when a key is missing, so such a reply ends in
                    // the catch block with only a stack trace printed.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {//成功
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(FeedBackActivity.this, tips);
                        // Unlike the payment-password screen, this screen closes at once on
                        // success, with no result set.
                        finish();
                    } else if (status == 403) {
                        ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                submitFeedback();
                            }
                        });
                    } else {
                        String tips = jsonObject.getString("tips");
                        ToastUtil.showToast(FeedBackActivity.this, tips);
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
                Map<String, String> map = new HashMap<String, String>();
                // Numbers are sent as decimal strings, e.g. fdType 3 becomes "3".
                map.put("fdType", fdType + "");
                // The user id is looked up when the request is sent, not when the screen opens.
                int userId = Net.getUserId(FeedBackActivity.this);
                map.put("userId", userId + "");
                map.put("content", content);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The token is read from the application at send time, so a resubmit after a
                // refresh uses the new value.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        // Uses the queue created in onCreate; each submit or resubmit adds a new request.
        requestQueue.add(request);
    }
}

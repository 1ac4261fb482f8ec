/*
 * Sends a form POST through the shared Volley queue with the app's current token in a "token"
 * header and hands the parsed JSON reply to the caller. When the reply's status is 403, the
 * application object is asked to refresh the token, and once it reports completion the same call
 * is made again with the same arguments. The caller's Reply is therefore only invoked with replies
 * whose status is not 403.
 */
package com.dorletro.sxw.net;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 带 token 的 POST 请求；token 过期（403）时更新后重发，其余回复交给 reply
 */
public class TokenRequest {
    /**
     * Receives each parsed reply whose status is not 403. A JSONException it throws is caught and
     * printed by post.
     */
    public interface Reply {
        void onReply(JSONObject jo) throws JSONException;
    }

    public static void post(final Activity activity, final String url, final Map<String, String> params, final Reply reply) {
        // The token lives on the application object, so every TokenRequest reads and refreshes the
        // same value.
        final MyApplication app = (MyApplication) activity.getApplication();
        Request<String> request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jo = new JSONObject(response);
                    // getInt throws JSONException when "status" is missing or not a number. Such
                    // replies, and bodies that are not JSON, reach neither branch, so Reply is not
                    // called for them.
                    if (jo.getInt("status") == 403) {
                        app.updateToken(new OnTokenUpdatedListener() {
                            @Override
                            public void postUpdateToken() {
                                // The repeat builds a new request, and getHeaders reads app.token
                                // only when Volley sends it, so the refreshed token goes out with
                                // it.
                                post(activity, url, params, reply);
                            }
                        });
                    } else {
                        reply.onReply(jo);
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
                // The caller's map is sent as-is as the form body, and the retry sends that same
                // map again.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A fresh map on each call holds only the token header.
                Map<String, String> head = new HashMap<String, String>();
                head.put("token", app.token);
                return head;
            }
        };
        MyApplication.getHttpQueue().add(request);
    }
}

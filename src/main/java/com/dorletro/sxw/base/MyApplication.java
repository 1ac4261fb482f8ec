/*
 * Holds process-wide state: the application context and one Volley request queue, both created in
 * onCreate and read through static getters, plus the session token and role ids kept as public
 * fields. Screens that get a 403 call updateToken. It POSTs to the token endpoint, stores the new
 * token when the reply has status 1, and then runs the listener so the caller can repeat its
 * request.
 */
package com.dorletro.sxw.base;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so the static getters return null if called before the Application is
     * created.
     */
    private static Context context;
    private static RequestQueue httpQueue;
    /** 接口令牌，每个请求放在header的token里，过期(403)后由updateToken更新 */
    public String token;
    /** 我的角色，如"商家中心:12"，及各中心的id */
    public String[] role;
    public String agentId;
    public String saleId;
    public String merchantId;
    public String cityId;
    public String supplierId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        httpQueue = Volley.newRequestQueue(context);
    }

    public static Context getContext() {
        return context;
    }

    public static RequestQueue getHttpQueue() {
        return httpQueue;
    }

    /**
     * 取新的token，成功后回调listener
     */
    public void updateToken(final OnTokenUpdatedListener listener) {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/appInterface/mobile/token/getToken",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On any status other than 1 the token is left as it was and the
                            // listener is not called.
                            if (jsonObject.getInt("status") == 1) {
                                // The token is stored before the listener runs, so a request
                                // retried from the callback reads the new value in its headers.
                                token = jsonObject.getJSONObject("data").getString("token");
                                if (listener != null) {
                                    listener.postUpdateToken();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // A network failure is ignored here, so the listener is not called and the caller's
            // request is not repeated.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        httpQueue.add(request);
    }
}

/*
 * Listens for JPush broadcasts and branches on the intent action. Registration, custom-message and
 * notification-opened actions are only logged. A received notification has its title, alert text
 * and extras read from the bundle, and the extras JSON is parsed into a bean for logging before
 * the login screen is opened. A new Gson instance is built on each broadcast, and the context from
 * onReceive is both stored in a field and passed on directly.
 */
package com.dorletro.sxw.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorletro.sxw.activity.mine.usercenter.LoginActivity;
import com.dorletro.sxw.bean.response.jpushrecevice.JpushReceiverBean;

public class LoginReceiver extends BroadcastReceiver {
    private Gson gson;
    private static final String TAG = "LoginReceiver";

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        gson = new Gson();
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive ++++ " + intent.getAction() + ", extras: ++++++++");

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            // receivingNotification reads keys from this bundle directly, so it expects the
            // notification intent to carry extras.
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
        } else {
            Log.d(TAG, "Unhandled intent ------- " + intent.getAction() + "------------");
        }
    }

    /**
     * 接收通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "extras : " + extras);
        // If EXTRA_EXTRA is missing or not valid JSON, the bean is null and its fields are not logged.
        JpushReceiverBean jpushReceiverBean = null;
        try {
            jpushReceiverBean = gson.fromJson(extras, JpushReceiverBean.class);
        } catch (JsonParseException e) {
            Log.w(TAG, "extras parse failed", e);
        }
        if (jpushReceiverBean != null) {
            Log.d(TAG, "extras,getPhoneNum : " + jpushReceiverBean.getPhoneNum());
            Log.d(TAG, "extras,getUserId : " + jpushReceiverBean.getUserId());
        }
        Intent mIntent = new Intent(context, LoginActivity.class);
        // The extra holds a fixed string, not the parsed payload.
        mIntent.putExtra("extras", "extras");
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required to start an Activity from a receiver's context. Because setFlags
        // replaces the flags rather than adding to them, this call alone sets the final flags.
        // CLEAR_TOP brings an existing login screen to the top instead of stacking another one.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mIntent);
    }

}

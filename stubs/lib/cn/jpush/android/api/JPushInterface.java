// Stand-in for the JPush push service: a registration id held in memory and the broadcast names the app reads.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String registrationId = "";

    /** For tests: the id getRegistrationID answers ("" until set). */
    public static void setRegistrationID(String id) {
        registrationId = id;
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** What the push service does when a notification arrives: broadcasts it, with its extras JSON, to the app. */
    public static void deliverNotification(Context context, String title, String alert, String extras) {
        Intent intent = new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title).putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }
}

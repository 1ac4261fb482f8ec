// Stand-in for the Alipay PayTask (billing): answers unpaid (6001) unless a test sets the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String next;

    /** For tests: the resultStatus the next pay() answers, e.g. "9000"; used once. */
    public static void setNextResultStatus(String status) {
        next = status;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once without any payment screen, whereas Alipay's pay blocks until its own
     * payment screen is closed.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String status = next == null ? "6001" : next;
        next = null;
        return "resultStatus={" + status + "};memo={};result={}";
    }
}

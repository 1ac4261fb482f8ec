/*
 * Pairs a merchant name with an array of bill log entries; both are plain fields with no logic,
 * and the array getter returns the stored array itself.
 */
package com.dorletro.sxw.bean.response.billing;

public class BillingRespData {
    private String merChantName;
    private BillingRespDataBillLog[] billLog;

    public String getMerChantName() {
        return merChantName;
    }

    public void setMerChantName(String merChantName) {
        this.merChantName = merChantName;
    }

    public BillingRespDataBillLog[] getBillLog() {
        return billLog;
    }

    public void setBillLog(BillingRespDataBillLog[] billLog) {
        this.billLog = billLog;
    }
}

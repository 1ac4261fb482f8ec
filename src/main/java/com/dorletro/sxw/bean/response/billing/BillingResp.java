/*
 * Response wrapper exposing one BillingRespData through getData.
 */
package com.dorletro.sxw.bean.response.billing;

public class BillingResp {
    private BillingRespData data;

    public BillingRespData getData() {
        return data;
    }
}

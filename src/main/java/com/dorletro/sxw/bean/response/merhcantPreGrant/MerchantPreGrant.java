/*
 * Wraps one MerchantPreGrantData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.merhcantPreGrant;

public class MerchantPreGrant {
    private MerchantPreGrantData data;

    public MerchantPreGrantData getData() {
        return data;
    }
}

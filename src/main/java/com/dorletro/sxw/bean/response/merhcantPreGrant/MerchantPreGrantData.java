/*
 * Holds the grant log entries of a pre-grant response in an array, which the setter stores and the
 * getter returns unchanged.
 */
package com.dorletro.sxw.bean.response.merhcantPreGrant;

public class MerchantPreGrantData {
    private MerchantPreGrantDataGrantLogs[] grantLogs;

    public MerchantPreGrantDataGrantLogs[] getGrantLogs() {
        return grantLogs;
    }

    public void setGrantLogs(MerchantPreGrantDataGrantLogs[] grantLogs) {
        this.grantLogs = grantLogs;
    }
}

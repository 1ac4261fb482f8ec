/*
 * Wraps one SupplierWithdrawLogRespData; getData returns null if it was never filled.
 */
package com.dorletro.sxw.bean.response.supplier.withdrawlog;

public class SupplierWithdrawLogResp {
    private SupplierWithdrawLogRespData data;

    public SupplierWithdrawLogRespData getData() {
        return data;
    }
}

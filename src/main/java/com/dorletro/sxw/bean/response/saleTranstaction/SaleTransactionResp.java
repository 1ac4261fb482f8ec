/*
 * Wraps one SaleTransactionRespData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.saleTranstaction;

public class SaleTransactionResp {
    private SaleTransactionRespData data;

    public SaleTransactionRespData getData() {
        return data;
    }
}

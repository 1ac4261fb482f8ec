/*
 * Wraps one SupplierTransactionData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.supplier.transaction;

public class SupplierTransactionResp {
    private SupplierTransactionData data;

    public SupplierTransactionData getData() {
        return data;
    }
}

/*
 * Holds the bill log entries as a List; because they are Comparable, they can be sorted by
 * settleTime.
 */
package com.dorletro.sxw.bean.response.supplier.withdrawlog;

import java.util.List;

public class SupplierWithdrawLogRespData {
    private List<SupplierWithdrawLogRespDataBillLog> billLog;

    public List<SupplierWithdrawLogRespDataBillLog> getBillLog() {
        return billLog;
    }
}

/*
 * Holds SupplierOrderListRespData entries in a List; callers should expect null or an empty list.
 */
package com.dorletro.sxw.bean.response.supplier.orderlist;

import java.util.List;

public class SupplierOrderListResp {
    private List<SupplierOrderListRespData> data;

    public List<SupplierOrderListRespData> getData() {
        return data;
    }
}

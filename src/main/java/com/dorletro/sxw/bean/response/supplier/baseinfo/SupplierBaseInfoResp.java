/*
 * Wraps one SupplierBaseInfoRespData; getData returns null if nothing was assigned.
 */
package com.dorletro.sxw.bean.response.supplier.baseinfo;

public class SupplierBaseInfoResp {
    private SupplierBaseInfoRespData data;

    public SupplierBaseInfoRespData getData() {
        return data;
    }
}

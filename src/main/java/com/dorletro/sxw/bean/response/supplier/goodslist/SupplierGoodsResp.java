/*
 * Holds SupplierGoodsRespData entries in a List that may be null or empty.
 */
package com.dorletro.sxw.bean.response.supplier.goodslist;

import java.util.List;

public class SupplierGoodsResp {
    private List<SupplierGoodsRespData> data;

    public List<SupplierGoodsRespData> getData() {
        return data;
    }
}

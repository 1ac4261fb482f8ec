/*
 * Holds SallerGoodsKindsRespData entries in a List that may be null or empty.
 */
package com.dorletro.sxw.bean.response.sellergoodskinds;

import java.util.List;

public class SallerGoodsKindsResp {
    private List<SallerGoodsKindsRespData> data;

    public List<SallerGoodsKindsRespData> getData() {
        return data;
    }
}

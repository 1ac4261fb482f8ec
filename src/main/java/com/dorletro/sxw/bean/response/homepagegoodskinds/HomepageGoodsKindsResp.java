/*
 * Response wrapper whose data is a List of HomepageGoodsKindsRespData entries.
 */
package com.dorletro.sxw.bean.response.homepagegoodskinds;

import java.util.List;

/**
 * 分类商品列表
 */
public class HomepageGoodsKindsResp {
    private List<HomepageGoodsKindsRespData> data;

    public List<HomepageGoodsKindsRespData> getData() {
        return data;
    }
}

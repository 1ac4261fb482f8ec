/*
 * Wraps one SingleBrandRespData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.singlebrand;

/**
 * 单个品牌的详情
 */
public class SingleBrandResp {
    private SingleBrandRespData data;

    public SingleBrandRespData getData() {
        return data;
    }
}

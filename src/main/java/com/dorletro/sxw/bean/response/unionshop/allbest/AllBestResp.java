/*
 * Wraps one AllBestRespData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.unionshop.allbest;

public class AllBestResp {
    private AllBestRespData data;

    public AllBestRespData getData() {
        return data;
    }
}

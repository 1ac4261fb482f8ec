/*
 * Wraps one MerhcantBaseInfoRespData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.merchantBaseInfo;

public class MerhcantBaseInfoResp {
    private MerhcantBaseInfoRespData data;

    public MerhcantBaseInfoRespData getData() {
        return data;
    }
}

/*
 * Wraps one MyInfoRespData; getData returns null when unassigned.
 */
package com.dorletro.sxw.bean.response.myinfo;

public class MyInfoResp {
    private MyInfoRespData data;

    public MyInfoRespData getData() {
        return data;
    }
}

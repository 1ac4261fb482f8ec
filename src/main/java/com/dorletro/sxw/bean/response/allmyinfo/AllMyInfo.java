/*
 * Response wrapper exposing one AllMyInfoData through getData.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

public class AllMyInfo {
    private AllMyInfoData data;

    public AllMyInfoData getData() {
        return data;
    }
}

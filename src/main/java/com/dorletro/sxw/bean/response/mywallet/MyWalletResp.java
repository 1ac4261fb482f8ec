/*
 * Wraps one MyWalletRespData; getData returns null if it was never filled.
 */
package com.dorletro.sxw.bean.response.mywallet;

public class MyWalletResp {
    private MyWalletRespData data;

    public MyWalletRespData getData() {
        return data;
    }
}

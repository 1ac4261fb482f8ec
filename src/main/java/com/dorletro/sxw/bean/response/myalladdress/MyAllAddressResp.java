/*
 * Holds MyAllAddressRespData entries as an array, which may be null.
 */
package com.dorletro.sxw.bean.response.myalladdress;

public class MyAllAddressResp {
    private MyAllAddressRespData[] data;

    public MyAllAddressRespData[] getData() {
        return data;
    }
}

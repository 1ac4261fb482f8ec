/*
 * Here data is a bare String rather than a nested object, and it is null when unset.
 */
package com.dorletro.sxw.bean.response.scan;

public class ScanPaysBean {
    private String data;

    public String getData() {
        return data;
    }
}

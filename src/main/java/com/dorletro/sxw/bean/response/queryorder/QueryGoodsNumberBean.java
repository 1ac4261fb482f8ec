/*
 * Holds a list of Integer values; elements are boxed, so unboxing a null entry throws
 * NullPointerException.
 */
package com.dorletro.sxw.bean.response.queryorder;

import java.util.List;

public class QueryGoodsNumberBean {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}

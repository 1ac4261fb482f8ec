/*
 * Logo entry pairing an integer id with an image string.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

public class GoodLogo {
    private int id;
    private String logoImg;

    public int getId() {
        return id;
    }

    public String getLogoImg() {
        return logoImg;
    }
}

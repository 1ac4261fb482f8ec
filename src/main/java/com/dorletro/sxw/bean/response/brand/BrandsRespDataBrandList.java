/*
 * One brand entry with an id, a logo image string and a display name, all read through getters.
 */
package com.dorletro.sxw.bean.response.brand;

public class BrandsRespDataBrandList {
    private int id;
    private String brandLogo;
    private String brandName;

    public int getId() {
        return id;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }
}

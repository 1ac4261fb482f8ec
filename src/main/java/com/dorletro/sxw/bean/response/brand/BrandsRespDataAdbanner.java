/*
 * Banner entry pairing an image address string with a link address string.
 */
package com.dorletro.sxw.bean.response.brand;

public class BrandsRespDataAdbanner {
    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

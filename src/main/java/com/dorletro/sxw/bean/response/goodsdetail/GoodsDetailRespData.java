/*
 * Groups the parts of a goods-detail response: album, app-image, comment and SKU arrays, the base
 * info, a cart count, string collect and SKU-existence flags, and a logo object. It is a plain
 * holder with no logic. Getters return the stored arrays and list themselves, so a caller that
 * edits an element also changes this object.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

import java.util.List;

public class GoodsDetailRespData{

    /**
     * Array fields stay null until set, so iterating one without a null check throws
     * NullPointerException.
     */
    private GoodsDetailRespDataGoodAlbum[] goodAlbum;
    private GoodsDetailRespDataGoodBaseInfo goodBaseInfo;
    private GoodsDetailRespDataGoodComList[] goodComList;
    private int cartList;
    private String collect;
    private GoodsDetailRespDataGoodSku[] goodSku;
    /**
     * Kept as a String; nothing here turns it into a boolean.
     */
    private String isExistSku;
    private GoodLogo goodLogo;

    private GoodsDetailRespDataGoodAppImg[] goodAppImg;
    /**
     * Nothing in this class fills this list from goodAlbum or goodAppImg; it stays null until
     * setGoodsImgList is called.
     */
    private List<String> goodsImgList;//所有图片的集合

    public List<String> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(List<String> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public int getCartList() {
        return cartList;
    }

    public void setCartList(int cartList) {
        this.cartList = cartList;
    }

    public GoodLogo getGoodLogo() {
        return goodLogo;
    }

    public void setGoodLogo(GoodLogo goodLogo) {
        this.goodLogo = goodLogo;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public GoodsDetailRespDataGoodSku[] getGoodSku() {
        return goodSku;
    }

    public void setGoodSku(GoodsDetailRespDataGoodSku[] goodSku) {
        this.goodSku = goodSku;
    }

    public GoodsDetailRespDataGoodAppImg[] getGoodAppImg() {
        return goodAppImg;
    }

    public void setGoodAppImg(GoodsDetailRespDataGoodAppImg[] goodAppImg) {
        this.goodAppImg = goodAppImg;
    }

    public String getIsExistSku() {
        return isExistSku;
    }

    public void setIsExistSku(String isExistSku) {
        this.isExistSku = isExistSku;
    }

    public GoodsDetailRespDataGoodAlbum[] getGoodAlbum() {
        return goodAlbum;
    }

    public void setGoodAlbum(GoodsDetailRespDataGoodAlbum[] goodAlbum) {
        this.goodAlbum = goodAlbum;
    }

    public GoodsDetailRespDataGoodBaseInfo getGoodBaseInfo() {
        return goodBaseInfo;
    }

    public void setGoodBaseInfo(GoodsDetailRespDataGoodBaseInfo goodBaseInfo) {
        this.goodBaseInfo = goodBaseInfo;
    }

    public GoodsDetailRespDataGoodComList[] getGoodComList() {
        return goodComList;
    }

    public void setGoodComList(GoodsDetailRespDataGoodComList[] goodComList) {
        this.goodComList = goodComList;
    }
}

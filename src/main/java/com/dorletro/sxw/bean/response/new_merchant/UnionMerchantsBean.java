/*
 * Models a merchant listing response as nested beans. The outer object holds a status string, a
 * tips string and one DataBean, and DataBean holds four lists of MerchantListsBean, BestGoodsBean,
 * GoodKindsBean and AdbannerBean items. Every class in the tree implements Serializable, so the
 * whole graph can be written with Java object serialization, provided the List implementations
 * placed in it are serializable too. No class copies or validates anything: each setter stores the
 * reference or value it is given and each getter returns it, so a list obtained from a getter is
 * the same object the bean keeps.
 */
package com.dorletro.sxw.bean.response.new_merchant;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's shape. Adding, removing or retyping a field therefore changes it, and bytes serialized
 * before the change no longer deserialize.
 */
public class UnionMerchantsBean implements Serializable {
    /**
     * Starts as null and stays null until setData is called, so callers should check getData
     * before reaching into the lists.
     */
    private DataBean data;
    /**
     * Kept as a String, so it must be compared with equals rather than ==; nothing here parses it
     * into a number.
     */
    private String status;
    private String tips;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Static, so it needs no enclosing UnionMerchantsBean instance. It must itself be Serializable
     * because the outer bean holds it in a non-transient field; otherwise writeObject would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Each list is serialized only if its implementation is Serializable, as ArrayList is, and
         * only if its elements are, which is why every element type below implements the
         * interface. All four lists start as null.
         */
        private List<MerchantListsBean> merchantLists;
        private List<BestGoodsBean> bestGoods;
        private List<GoodKindsBean> goodKinds;
        private List<AdbannerBean> adbanner;

        public List<MerchantListsBean> getMerchantLists() {
            return merchantLists;
        }

        public void setMerchantLists(List<MerchantListsBean> merchantLists) {
            this.merchantLists = merchantLists;
        }

        public List<BestGoodsBean> getBestGoods() {
            return bestGoods;
        }

        public void setBestGoods(List<BestGoodsBean> bestGoods) {
            this.bestGoods = bestGoods;
        }

        public List<GoodKindsBean> getGoodKinds() {
            return goodKinds;
        }

        public void setGoodKinds(List<GoodKindsBean> goodKinds) {
            this.goodKinds = goodKinds;
        }

        public List<AdbannerBean> getAdbanner() {
            return adbanner;
        }

        public void setAdbanner(List<AdbannerBean> adbanner) {
            this.adbanner = adbanner;
        }

        /**
         * Pairs an image URL with a link URL as plain strings that are neither parsed nor checked.
         */
        public static class AdbannerBean implements Serializable {
            private String imgUrl;
            private String linkUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }

        /**
         * All fields except catName are ints that default to 0 when never set, so a 0 here cannot
         * be told apart from a value that was never supplied.
         */
        public static class GoodKindsBean implements Serializable {
            private int id;
            private String catName;
            private int type;
            private int parentId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCatName() {
                return catName;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }
        }

        /**
         * Besides the block at the top, five more fields (latitude, salePriceJf, longitude,
         * goodsSummary, goodsDesc) are declared between the accessors. Where a field sits does not
         * affect access, or default serialization, which orders fields by type and name rather
         * than by position.
         */
        public static class BestGoodsBean implements Serializable {
            private double avgScore;
            private int giveFrequency;
            private String goodsImg;
            private String goodsName;
            private double marketPrice;
            private String goodsSn;
            private int goodsNumber;
            /**
             * The prices and amounts are binary doubles, so decimal sums are inexact; for example,
             * 0.1 + 0.2 yields 0.30000000000000004, and totals need rounding before display or
             * comparison.
             */
            private double salePriceUb;
            private double salePriceRmb;
            private double onceGiveUb;
            private int id;
            private double onceGiveJifen;
            private int saleNumber;
            private double suggestPrice;
            private double returnBfb;
            private double maxGiveRatio;
            private String merchantName;

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public double getSalePriceRmb() {
                return salePriceRmb;
            }

            public void setSalePriceRmb(double salePriceRmb) {
                this.salePriceRmb = salePriceRmb;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            /**
             * Reading latitude here, above its declaration, is legal because Java's
             * forward-reference rule restricts only field initializers, not method bodies.
             */
            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            private double latitude;

            /**
             * Matches the constructor Java would supply anyway, since no other constructor exists.
             * Java deserialization does not run it; it runs the no-arg constructor of Object, the
             * first non-serializable superclass.
             */
            public BestGoodsBean() {
            }

            public double getSalePriceJf() {
                return salePriceJf;
            }

            public void setSalePriceJf(double salePriceJf) {
                this.salePriceJf = salePriceJf;
            }

            private double salePriceJf;

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            private double longitude;

            public String getGoodsSummary() {
                return goodsSummary;
            }

            public void setGoodsSummary(String goodsSummary) {
                this.goodsSummary = goodsSummary;
            }

            private String goodsSummary;



            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            private String goodsDesc;

            public int getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
            }

            public double getReturnBfb() {
                return returnBfb;
            }

            public void setReturnBfb(double returnBfb) {
                this.returnBfb = returnBfb;
            }

            public double getMaxGiveRatio() {
                return maxGiveRatio;
            }

            public void setMaxGiveRatio(double maxGiveRatio) {
                this.maxGiveRatio = maxGiveRatio;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public double getOnceGiveUb() {
                return onceGiveUb;
            }

            public void setOnceGiveUb(double onceGiveUb) {
                this.onceGiveUb = onceGiveUb;
            }

            public double getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(double avgScore) {
                this.avgScore = avgScore;
            }

            public int getGiveFrequency() {
                return giveFrequency;
            }

            public void setGiveFrequency(int giveFrequency) {
                this.giveFrequency = giveFrequency;
            }

            public int getGoodsNumber() {
                return goodsNumber;
            }

            public void setGoodsNumber(int goodsNumber) {
                this.goodsNumber = goodsNumber;
            }

            public double getSalePriceUb() {
                return salePriceUb;
            }

            public void setSalePriceUb(double salePriceUb) {
                this.salePriceUb = salePriceUb;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getOnceGiveJifen() {
                return onceGiveJifen;
            }

            public void setOnceGiveJifen(double onceGiveJifen) {
                this.onceGiveJifen = onceGiveJifen;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public double getSuggestPrice() {
                return suggestPrice;
            }

            public void setSuggestPrice(double suggestPrice) {
                this.suggestPrice = suggestPrice;
            }
        }

        /**
         * One merchant in the list. Like its enclosing types, it is Serializable, so
         * instances can be passed between components, for example in an Intent extra.
         */
        public static class MerchantListsBean implements Serializable {
            private String address;
            private String contactName;
            /**
             * Both coordinates default to 0.0 when unset, which is itself a valid position, so a
             * merchant without coordinates looks like one placed at latitude 0, longitude 0.
             */
            private double latitude;
            private String detailInfo;
            private String phoneNum;
            private String merchantService;
            private int saleNumber;
            private double maxGiveRatio;
            private String merchantName;
            private double avgScore;
            private String shopImg;
            private String shortDesc;
            /**
             * Defaults to 0 when the value was never set, the same as for saleNumber and
             * merchantType.
             */
            private int id;
            private int merchantType;
            private String mapAddress;
            private double longitude;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getDetailInfo() {
                return detailInfo;
            }

            public void setDetailInfo(String detailInfo) {
                this.detailInfo = detailInfo;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getMerchantService() {
                return merchantService;
            }

            public void setMerchantService(String merchantService) {
                this.merchantService = merchantService;
            }

            public int getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
            }

            public double getMaxGiveRatio() {
                return maxGiveRatio;
            }

            public void setMaxGiveRatio(double maxGiveRatio) {
                this.maxGiveRatio = maxGiveRatio;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public double getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(double avgScore) {
                this.avgScore = avgScore;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getShortDesc() {
                return shortDesc;
            }

            public void setShortDesc(String shortDesc) {
                this.shortDesc = shortDesc;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public String getMapAddress() {
                return mapAddress;
            }

            public void setMapAddress(String mapAddress) {
                this.mapAddress = mapAddress;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }
    }
}

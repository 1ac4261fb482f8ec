/*
 * Holds the home page's combined content under getData(): banners, regional picks, and three goods
 * lists. LikeBean and NewProductBean both extend RecommendBean, so like, recommend and newProduct
 * entries all share id, name, RMB price and image, and only newProduct entries add a description.
 * Every list stays null unless set.
 */
package com.dorletro.sxw.bean.response.home;

import java.util.List;

/**
 * 首页“综合”数据
 */
public class HomePageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each of these five lists can be null, so check each one before iterating.
         */
        private List<AdbannerBean> adbanner;
        private List<FlavorBean> flavor;
        private List<LikeBean> like;
        private List<RecommendBean> recommend;
        private List<NewProductBean> newProduct;

        public List<AdbannerBean> getAdbanner() {
            return adbanner;
        }

        public List<FlavorBean> getFlavor() {
            return flavor;
        }

        public List<LikeBean> getLike() {
            return like;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public List<NewProductBean> getNewProduct() {
            return newProduct;
        }

        /**
         * Adds a type string beside the image and the link, unlike BrandsRespDataAdbanner, which
         * has only those two fields.
         */
        public static class AdbannerBean {
            private String imgUrl;
            private String linkUrl;
            private String type;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * Region entry with an id, a region name and an image; it is separate from the goods
         * types.
         */
        public static class FlavorBean {
            private int id;
            private String regionName;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class RecommendBean {
            private int id;
            private String goodsName;
            private double salePriceRmb;
            private String goodsImg;

            public int getId() {
                return id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getSalePriceRmb() {
                return salePriceRmb;
            }

            public String getGoodsImg() {
                return goodsImg;
            }
        }

        /**
         * Adds nothing to RecommendBean and serves as a distinct element type for the like list.
         */
        public static class LikeBean extends RecommendBean {
        }

        /**
         * Extends RecommendBean with goodsDesc, the same shape as EveryDayBean's Product1Bean.
         */
        public static class NewProductBean extends RecommendBean {
            private String goodsDesc;

            public String getGoodsDesc() {
                return goodsDesc;
            }
        }
    }
}

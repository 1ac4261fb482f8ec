/*
 * Collects one goods record's parts: a single goodBaseInfo object, the arrays goodBannerImgs,
 * goodSku and goodCommentLists, and string fields such as collect and isExistSku. Accessors store
 * and return references as given.
 */
package com.dorletro.sxw.bean.response.merchant.goodsbaseinfos;

public class GoodsBaseInfoRespData {

		private GoodsBaseInfoRespDataGoodBannerImgs[] goodBannerImgs;
		/**
		 * goodSku may be null or an empty array, so check both before indexing element 0.
		 */
		private GoodsBaseInfoRespDataGoodSku[] goodSku;
		private GoodsBaseInfoRespDataGoodCommentLists[] goodCommentLists;
		private GoodsBaseInfoRespDataGoodBaseInfo goodBaseInfo;
		/**
		 * collect and isExistSku are strings rather than booleans, so callers compare text, and
		 * null means unset.
		 */
		private String collect;
		private String isExistSku;
		private String goodsSku;

		public String getCollect() {
			return collect;
		}

		public void setCollect(String collect) {
			this.collect = collect;
		}

		public GoodsBaseInfoRespDataGoodSku[] getGoodSku() {
			return goodSku;
		}

		public void setGoodSku(GoodsBaseInfoRespDataGoodSku[] goodSku) {
			this.goodSku = goodSku;
		}

		public GoodsBaseInfoRespDataGoodCommentLists[] getGoodCommentLists() {
			return goodCommentLists;
		}

		public void setGoodCommentLists(GoodsBaseInfoRespDataGoodCommentLists[] goodCommentLists) {
			this.goodCommentLists = goodCommentLists;
		}

		public String getIsExistSku() {
			return isExistSku;
		}

		public void setIsExistSku(String isExistSku) {
			this.isExistSku = isExistSku;
		}

		public GoodsBaseInfoRespDataGoodBaseInfo getGoodBaseInfo() {
			return goodBaseInfo;
		}

		public void setGoodBaseInfo(GoodsBaseInfoRespDataGoodBaseInfo goodBaseInfo) {
			this.goodBaseInfo = goodBaseInfo;
		}

		public GoodsBaseInfoRespDataGoodBannerImgs[] getGoodBannerImgs() {
			return goodBannerImgs;
		}

		/**
		 * The array is kept by reference, so later edits to it by the caller show here.
		 */
		public void setGoodBannerImgs(GoodsBaseInfoRespDataGoodBannerImgs[] goodBannerImgs) {
			this.goodBannerImgs = goodBannerImgs;
		}

}

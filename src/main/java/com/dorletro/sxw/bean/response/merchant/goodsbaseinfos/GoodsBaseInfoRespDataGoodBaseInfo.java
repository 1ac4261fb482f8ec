/*
 * Flat holder for one goods item's base data, mixing prices, the onceGive and ratio fields,
 * shipping details, counters, and text or image fields. Each field has a getter and setter that
 * pass values through unchanged. Nothing here computes one field from another, so any relation
 * between them must be kept by whoever fills the object.
 */
package com.dorletro.sxw.bean.response.merchant.goodsbaseinfos;

public class GoodsBaseInfoRespDataGoodBaseInfo {
		/**
		 * onceGiveJifen, onceGiveUb, returnBfb and maxGiveRatio are doubles stored as given; no
		 * range or unit is checked here.
		 */
		private double onceGiveJifen;
		private double onceGiveUb;
		private double returnBfb;
		/**
		 * giveFrequency is an int and reads 0 when unset.
		 */
		private int giveFrequency;
		private double maxGiveRatio;
		private String goodsImg;
		/**
		 * Accessor names here use upper-case suffixes (getSalePriceRMB, getSalePriceJF,
		 * getSalePriceUB), while HomepageGoodsKindsRespData uses getSalePriceRmb and the like.
		 * Copying between the two beans therefore needs explicit mapping.
		 */
		private double salePriceRMB;
		private String supplyName;
		private double marketPrice;
		/**
		 * clickCount, saleNumber and goodsNumber are ints, so values past 2147483647 cannot be
		 * held.
		 */
		private int clickCount;
		private double salePriceJF;
		private String goodsSummary;
		private String shippingWay;
		private int saleNumber;
		/**
		 * suppliersId is an int, and supplyName is separate text that is not derived from it.
		 */
		private int suppliersId;
		/**
		 * shippingFee is an int while the prices are doubles, so a fee with a fractional part
		 * cannot be stored.
		 */
		private int shippingFee;
		private int goodsNumber;
		private double salePriceUB;
		private int id;
		/**
		 * goodsImg and goodDetailImg are independent strings.
		 */
		private String goodDetailImg;
		private String goodsName;
		private String goodsDesc;

		public double getOnceGiveJifen() {
			return onceGiveJifen;
		}

		public void setOnceGiveJifen(double onceGiveJifen) {
			this.onceGiveJifen = onceGiveJifen;
		}

		public double getOnceGiveUb() {
			return onceGiveUb;
		}

		public void setOnceGiveUb(double onceGiveUb) {
			this.onceGiveUb = onceGiveUb;
		}

		public double getReturnBfb() {
			return returnBfb;
		}

		public void setReturnBfb(double returnBfb) {
			this.returnBfb = returnBfb;
		}

		public int getGiveFrequency() {
			return giveFrequency;
		}

		public void setGiveFrequency(int giveFrequency) {
			this.giveFrequency = giveFrequency;
		}

		public double getMaxGiveRatio() {
			return maxGiveRatio;
		}

		public void setMaxGiveRatio(double maxGiveRatio) {
			this.maxGiveRatio = maxGiveRatio;
		}

		public String getGoodsImg() {
			return goodsImg;
		}

		public void setGoodsImg(String goodsImg) {
			this.goodsImg = goodsImg;
		}

		public double getSalePriceRMB() {
			return salePriceRMB;
		}

		public void setSalePriceRMB(double salePriceRMB) {
			this.salePriceRMB = salePriceRMB;
		}

		public String getSupplyName() {
			return supplyName;
		}

		public void setSupplyName(String supplyName) {
			this.supplyName = supplyName;
		}

		public double getMarketPrice() {
			return marketPrice;
		}

		public void setMarketPrice(double marketPrice) {
			this.marketPrice = marketPrice;
		}

		public int getClickCount() {
			return clickCount;
		}

		public void setClickCount(int clickCount) {
			this.clickCount = clickCount;
		}

		public double getSalePriceJF() {
			return salePriceJF;
		}

		public void setSalePriceJF(double salePriceJF) {
			this.salePriceJF = salePriceJF;
		}

		public String getGoodsSummary() {
			return goodsSummary;
		}

		public void setGoodsSummary(String goodsSummary) {
			this.goodsSummary = goodsSummary;
		}

		public String getShippingWay() {
			return shippingWay;
		}

		public void setShippingWay(String shippingWay) {
			this.shippingWay = shippingWay;
		}

		public int getSaleNumber() {
			return saleNumber;
		}

		public void setSaleNumber(int saleNumber) {
			this.saleNumber = saleNumber;
		}

		public int getSuppliersId() {
			return suppliersId;
		}

		public void setSuppliersId(int suppliersId) {
			this.suppliersId = suppliersId;
		}

		public int getShippingFee() {
			return shippingFee;
		}

		public void setShippingFee(int shippingFee) {
			this.shippingFee = shippingFee;
		}

		public int getGoodsNumber() {
			return goodsNumber;
		}

		public void setGoodsNumber(int goodsNumber) {
			this.goodsNumber = goodsNumber;
		}

		public double getSalePriceUB() {
			return salePriceUB;
		}

		public void setSalePriceUB(double salePriceUB) {
			this.salePriceUB = salePriceUB;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getGoodDetailImg() {
			return goodDetailImg;
		}

		public void setGoodDetailImg(String goodDetailImg) {
			this.goodDetailImg = goodDetailImg;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getGoodsDesc() {
			return goodsDesc;
		}

		public void setGoodsDesc(String goodsDesc) {
			// Stores the description as given, null included.
			this.goodsDesc = goodsDesc;
		}
}

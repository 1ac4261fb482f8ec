/*
 * Models a search response: a status and tips string plus a list of DataBean goods records, each
 * with ids, text, image and supplier fields and many values typed as Object. The whole object is
 * filled through its setters, then callers read getData() and each DataBean's getters. There is no
 * validation or derived state; every accessor just stores or returns its field. Callers of the
 * Object-typed getters must check the runtime type before casting, since nothing here fixes it.
 */
package com.dorletro.sxw.bean.response.search;

import java.util.List;

public class SearchKindBean{

	/**
	 * status is text, so checks against a code need equals on Strings, not ==.
	 */
	private String status;
	private String tips;
	/**
	 * Nothing here creates an empty list, so getData() returns null until setData is called; check
	 * before iterating.
	 */
	private List<DataBean> data;

	public String getStatus(){
		return status;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getTips(){
		return tips;
	}

	public void setTips(String tips){
		this.tips = tips;
	}

	public List<DataBean> getData(){
		return data;
	}

	public void setData(List<DataBean> data){
		this.data = data;
	}

	/**
	 * Static nested, so it can be instantiated without an enclosing SearchKindBean instance.
	 */
	public static class DataBean {

		/**
		 * The only primitive field in DataBean; it reads 0 when unset, while the Object fields
		 * read null.
		 */
		private int id;
		private String goodsSn;
		private String goodsName;
		/**
		 * This and the other Object fields keep whatever type the setter received, so a cast such
		 * as (Double) getMarketPrice() throws ClassCastException if a String was stored.
		 */
		private Object marketPrice;
		private Object suggestPrice;
		private Object salePriceRmb;
		private Object salePriceJf;
		private Object salePriceUb;
		private Object goodsNumber;
		private String goodsSummary;
		private String goodsDesc;
		private String goodsImg;
		private Object saleNumber;
		private Object avgScore;
		private Object maxGiveRatio;
		private Object giveFrequency;
		private Object returnBfb;
		private String supplierName;
		private Object onceGiveJifen;
		private Object onceGiveUb;

		public int getId(){
			return id;
		}

		public void setId(int id){
			this.id = id;
		}

		public String getGoodsSn(){
			return goodsSn;
		}

		public void setGoodsSn(String goodsSn){
			this.goodsSn = goodsSn;
		}

		public String getGoodsName(){
			return goodsName;
		}

		public void setGoodsName(String goodsName){
			this.goodsName = goodsName;
		}

		/**
		 * Returns the stored Object unconverted; turning it into a number is left to the caller.
		 */
		public Object getMarketPrice(){
			return marketPrice;
		}

		public void setMarketPrice(Object marketPrice){
			this.marketPrice = marketPrice;
		}

		public Object getSuggestPrice(){
			return suggestPrice;
		}

		public void setSuggestPrice(Object suggestPrice){
			this.suggestPrice = suggestPrice;
		}

		public Object getSalePriceRmb(){
			return salePriceRmb;
		}

		public void setSalePriceRmb(Object salePriceRmb){
			this.salePriceRmb = salePriceRmb;
		}

		public Object getSalePriceJf(){
			return salePriceJf;
		}

		public void setSalePriceJf(Object salePriceJf){
			this.salePriceJf = salePriceJf;
		}

		public Object getSalePriceUb(){
			return salePriceUb;
		}

		public void setSalePriceUb(Object salePriceUb){
			this.salePriceUb = salePriceUb;
		}

		public Object getGoodsNumber(){
			return goodsNumber;
		}

		public void setGoodsNumber(Object goodsNumber){
			this.goodsNumber = goodsNumber;
		}

		public String getGoodsSummary(){
			return goodsSummary;
		}

		public void setGoodsSummary(String goodsSummary){
			this.goodsSummary = goodsSummary;
		}

		public String getGoodsDesc(){
			return goodsDesc;
		}

		public void setGoodsDesc(String goodsDesc){
			this.goodsDesc = goodsDesc;
		}

		public String getGoodsImg(){
			return goodsImg;
		}

		public void setGoodsImg(String goodsImg){
			this.goodsImg = goodsImg;
		}

		public Object getSaleNumber(){
			return saleNumber;
		}

		public void setSaleNumber(Object saleNumber){
			this.saleNumber = saleNumber;
		}

		public Object getAvgScore(){
			return avgScore;
		}

		public void setAvgScore(Object avgScore){
			this.avgScore = avgScore;
		}

		public Object getMaxGiveRatio(){
			return maxGiveRatio;
		}

		public void setMaxGiveRatio(Object maxGiveRatio){
			this.maxGiveRatio = maxGiveRatio;
		}

		public Object getGiveFrequency(){
			return giveFrequency;
		}

		public void setGiveFrequency(Object giveFrequency){
			this.giveFrequency = giveFrequency;
		}

		public Object getReturnBfb(){
			return returnBfb;
		}

		public void setReturnBfb(Object returnBfb){
			this.returnBfb = returnBfb;
		}

		public String getSupplierName(){
			return supplierName;
		}

		public void setSupplierName(String supplierName){
			this.supplierName = supplierName;
		}

		public Object getOnceGiveJifen(){
			return onceGiveJifen;
		}

		public void setOnceGiveJifen(Object onceGiveJifen){
			this.onceGiveJifen = onceGiveJifen;
		}

		public Object getOnceGiveUb(){
			return onceGiveUb;
		}

		public void setOnceGiveUb(Object onceGiveUb){
			this.onceGiveUb = onceGiveUb;
		}
	}
}

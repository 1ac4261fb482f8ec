/*
 * Holds one goods entry of the best-goods collection. It has the same kind of price, stock and
 * text fields as the other goods beans, plus a merchant name and a latitude and longitude pair.
 * Each field has one getter and one setter that read or store it directly, with no checks or
 * derived values.
 */
package com.dorletro.sxw.bean.response.shop;

public class ShopRespDataBestGoods {
	/**
	 * A percentage figure: 8.0 stands for 8 percent, so a price of 50.0 times 8.0 / 100 gives 4.0.
	 */
	private double maxGiveRatio;// 最大赠送比例（单位%）
	private int giveFrequency;// 每月派送次数
	private String goodsImg;//商品图片
	/**
	 * Prices are doubles; 0.1 + 0.2 yields 0.30000000000000004, so round them before showing or
	 * comparing.
	 */
	private double  salePriceRmb;//市场价售价
	private double  marketPrice;//现价
	private String goodsSn;//商品编号
	private double  salePriceJf;//售价
	private String goodsSummary;//商品简介
	private int saleNumber;//销量
	private double avgScore;//平均分
	/**
	 * An int count; when never set it defaults to 0, the same as zero stock.
	 */
	private int goodsNumber;//库存
	private double salePriceUb;//售价
	private int id;//商品ID
	private String goodsName;//商品名称
	private double suggestPrice;//非自有商品使用，建议零售价
	private String goodsDesc;//商品描述
	private String merchantName;//商家名称
	 /**
	  * Latitude and longitude are separate fields, so set both together. A pair left at 0.0 is a
	  * valid coordinate and cannot be told apart from an unset location.
	  */
	 private double latitude;//	double定位纬度
	 private double longitude;//double定位经度
	 public double getLatitude() {
		return latitude;
	}
	/**
	 * The setter keeps any double as given, including NaN or values outside -90 to 90.
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public int getGiveFrequency() {
		return giveFrequency;
	}
	public void setGiveFrequency(int giveFrequency) {
		this.giveFrequency = giveFrequency;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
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
	public double getSalePriceJf() {
		return salePriceJf;
	}
	public void setSalePriceJf(double salePriceJf) {
		this.salePriceJf = salePriceJf;
	}
	public String getGoodsSummary() {
		return goodsSummary;
	}
	public void setGoodsSummary(String goodsSummary) {
		this.goodsSummary = goodsSummary;
	}
	public int getSaleNumber() {
		return saleNumber;
	}
	public void setSaleNumber(int saleNumber) {
		this.saleNumber = saleNumber;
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
	public String getGoodsDesc() {
		return goodsDesc;
	}
	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	 
}

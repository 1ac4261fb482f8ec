/*
 * Flat data holder for one goods record, with private fields paired with getters and setters that
 * store and return values unchanged. There is no validation and no derived value. Unset numbers
 * read as 0 or 0.0 and unset strings as null, so a missing value looks the same as a zero.
 */
package com.dorletro.sxw.bean.response.homepagegoodskinds;

public class HomepageGoodsKindsRespData {
	/**
	 * The price fields are doubles, so sums pick up binary rounding: 0.1 + 0.2 gives
	 * 0.30000000000000004. Round before display or comparison.
	 */
	private double marketPrice;
	private double salePriceUb;
	private double salePriceJf;
	private int goodsNumber;
	private String goodsSummary;
	private double salePriceRmb;
	/**
	 * id is a primitive int, so a record with no id reads as 0, not null.
	 */
	private int id;
	private double suggestPrice;
	private String goodsImg;
	/**
	 * avgScore is stored as given; nothing here limits its range.
	 */
	private double avgScore;
	private String goodsSn;
	private int saleNumber;
	private String goodsDesc;
	private String goodsName;

	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public double getSalePriceUb() {
		return salePriceUb;
	}

	public void setSalePriceUb(double salePriceUb) {
		this.salePriceUb = salePriceUb;
	}

	public double getSalePriceJf() {
		return salePriceJf;
	}

	public void setSalePriceJf(double salePriceJf) {
		this.salePriceJf = salePriceJf;
	}

	public int getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public String getGoodsSummary() {
		return goodsSummary;
	}

	public void setGoodsSummary(String goodsSummary) {
		this.goodsSummary = goodsSummary;
	}

	public double getSalePriceRmb() {
		return salePriceRmb;
	}

	public void setSalePriceRmb(double salePriceRmb) {
		this.salePriceRmb = salePriceRmb;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getSuggestPrice() {
		return suggestPrice;
	}

	public void setSuggestPrice(double suggestPrice) {
		this.suggestPrice = suggestPrice;
	}

	public String getGoodsImg() {
		return goodsImg;
	}

	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}

	public double getAvgScore() {
		return avgScore;
	}

	public void setAvgScore(double avgScore) {
		this.avgScore = avgScore;
	}

	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public int getSaleNumber() {
		return saleNumber;
	}

	public void setSaleNumber(int saleNumber) {
		this.saleNumber = saleNumber;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * This setter accepts null or empty text unchanged, so any check on names is left to the
	 * caller.
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

}

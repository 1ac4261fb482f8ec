/*
 * Holds one goods entry of the special-goods collection. Its fields and getter and setter pairs
 * match the hot-goods bean one for one, so a value can be moved between the two field by field.
 * Each accessor reads or stores its field directly with no checks.
 */
package com.dorletro.sxw.bean.response.shop;

public class ShopRespDataSpecialGoods {
	private String goodsImg;
	/**
	 * Doubles hold decimal prices approximately, so 0.1 + 0.2 gives 0.30000000000000004; round
	 * before comparing.
	 */
	private double  salePriceRmb;
	private double  marketPrice;
	private String goodsSn;
	private double  salePriceJf;
	private String goodsSummary;
	/**
	 * Sales and stock counts are ints with a maximum of 2147483647, and they default to 0 when
	 * never set.
	 */
	private int saleNumber;
	private double avgScore;
	private int goodsNumber;
	private double salePriceUb;
	private int id;
	private String goodsName;
	/**
	 * Unset String fields return null and unset numbers return 0, so check text for null before
	 * use.
	 */
	private double suggestPrice;
	
	
	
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
	
	
	
}

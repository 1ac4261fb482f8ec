/*
 * Holds one goods record with its reward settings, prices, stock and text as plain fields, each
 * read and written through a matching getter and setter with no checks. The object carries exactly
 * what the last setter call stored. Fields never set keep Java defaults: 0 or 0.0 for numbers and
 * null for strings, so an unset price reads the same as a price of zero.
 */
package com.dorletro.sxw.bean.response.sellergoodskinds;

public class SallerGoodsKindsRespData {
	private double returnBfb;// 每笔赠送比例
	/**
	 * Stored as a percentage figure, so 12.5 means 12.5 percent, not 0.125; divide by 100 before
	 * using it as a multiplier.
	 */
	private double maxGiveRatio;// 最大赠送比例（单位%）
	private int giveFrequency;// 每月派送次数
	private double onceGiveJifen;// 一次送出的积分数额
	private double onceGiveUb;// 一次送出的幸福券数额
	private String goodsImg;//商品图片
	/**
	 * Prices are binary doubles, so a value such as 0.1 is not held exactly, and 0.1 + 0.2 gives
	 * 0.30000000000000004 instead of 0.3; round before display or comparison.
	 */
	private double  salePriceRmb;//市场价售价
	private double  marketPrice;//现价
	private String goodsSn;//商品编号
	private double  salePriceJf;//售价
	private String goodsSummary;//商品简介
	private int saleNumber;//销量
	private double avgScore;//平均分
	/**
	 * An int, so a stock count above 2147483647 overflows.
	 */
	private int goodsNumber;//库存
	private double salePriceUb;//售价
	private int id;//商品ID
	private String goodsName;//商品名称
	private double suggestPrice;//非自有商品使用，建议零售价
	private String goodsDesc;//商品描述
	
	
	public double getReturnBfb() {
		return returnBfb;
	}
	/**
	 * Each setter copies the argument into the field with no range check, so a negative ratio or
	 * price is kept as given.
	 */
	public void setReturnBfb(double returnBfb) {
		this.returnBfb = returnBfb;
	}
	public double getMaxGiveRatio() {
		return maxGiveRatio;
	}
	public void setMaxGiveRatio(double maxGiveRatio) {
		this.maxGiveRatio = maxGiveRatio;
	}
	public int getGiveFrequency() {
		return giveFrequency;
	}
	public void setGiveFrequency(int giveFrequency) {
		this.giveFrequency = giveFrequency;
	}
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
	public String getGoodsDesc() {
		return goodsDesc;
	}
	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}
	
}

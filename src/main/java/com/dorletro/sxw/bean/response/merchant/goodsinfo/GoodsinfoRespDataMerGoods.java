package com.dorletro.sxw.bean.response.merchant.goodsinfo;

/**
 * 商品详细信息
 */
public class GoodsinfoRespDataMerGoods {
	
	/**
	 * Fields are plain data filled from a response. Numeric fields default to 0 when absent, so 0
	 * cannot be told apart from a missing value.
	 */
	private int id;//商品ID
	private String goodsName;//商品名称
	private String goodsSn;//商品编号
	/**
	 * The three sale prices are kept as separate doubles, one per currency, and nothing here ties
	 * them together or rounds them.
	 */
	private double salePriceRmb;//售价(rmb)
	private double salePriceJf;//售价(积分)
	private double salePriceUb;//售价(UB)
	private double suggestPrice;//建议售价
	/**
	 * The field is named marketPrice though its comment calls it cost price; callers go by the
	 * getter name.
	 */
	private double marketPrice;//成本价格
	private String goodsSummary;//商品简介
	private int saleNumber;//售出量
	private double avgScore;//商品评分
	private String goodsDesc;//商品详细介绍
	private String goodsImg;//商品图片
	/**
	 * Stock and sold count are int, so values beyond the int range cannot be held.
	 */
	private int goodsNumber;//商品库存
	
	/**
	 * 获取商品图片
	 * @return
	 */
	public String getGoodsImg() {
		return goodsImg;
	}
	/**
	 * 设置商品图片
	 * @param goodsImg
	 */
	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}
	/**
	 * 获取 售价(rmb)
	 * @return
	 */
	public double getSalePriceRmb() {
		return salePriceRmb;
	}
	/**
	 * 设置 售价(rmb)
	 * @param salePriceRmb
	 */
	public void setSalePriceRmb(double salePriceRmb) {
		this.salePriceRmb = salePriceRmb;
	}
	/**
	 * 获取 成本价格
	 * @return
	 */
	public double getMarketPrice() {
		return marketPrice;
	}
	/**
	 * 设置 成本价格
	 * @param marketPrice
	 */
	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}
	/**
	 * 获取 商品编号
	 * @return
	 */
	public String getGoodsSn() {
		return goodsSn;
	}
	/**
	 * 设置 商品编号
	 * @param goodsSn
	 */
	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}
	/**
	 * 获取 售价(积分)
	 * @return
	 */
	public double getSalePriceJf() {
		return salePriceJf;
	}
	/**
	 * 设置 售价(积分)
	 * @param salePriceJf
	 */
	public void setSalePriceJf(double salePriceJf) {
		this.salePriceJf = salePriceJf;
	}
	/**
	 * 获取 商品简介
	 * @return
	 */
	public String getGoodsSummary() {
		return goodsSummary;
	}
	/**
	 * 设置 商品简介
	 * @param goodsSummary
	 */
	public void setGoodsSummary(String goodsSummary) {
		this.goodsSummary = goodsSummary;
	}
	/**
	 * 获取 售出量
	 * @return
	 */
	public int getSaleNumber() {
		return saleNumber;
	}
	/**
	 * 设置 售出量
	 * @param saleNumber
	 */
	public void setSaleNumber(int saleNumber) {
		this.saleNumber = saleNumber;
	}
	/**
	 * 获取 商品评分
	 * @return
	 */
	public double getAvgScore() {
		return avgScore;
	}
	/**
	 * 设置 商品评分
	 * @param avgScore
	 */
	public void setAvgScore(double avgScore) {
		this.avgScore = avgScore;
	}
	/**
	 * 获取 商品库存
	 * @return
	 */
	public int getGoodsNumber() {
		return goodsNumber;
	}
	/**
	 * 设置 商品库存
	 * @param goodsNumber
	 */
	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}
	/**
	 * 获取 售价(UB)
	 * @return
	 */
	public double getSalePriceUb() {
		return salePriceUb;
	}
	/**
	 * 设置 售价(UB)
	 * @param salePriceUb
	 */
	public void setSalePriceUb(double salePriceUb) {
		this.salePriceUb = salePriceUb;
	}
	/**
	 * 获取 商品ID
	 * @return
	 */
	public int getId() {
		return id;
	}
	/**
	 * 设置 商品ID
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * 获取 商品名称
	 * @return
	 */
	public String getGoodsName() {
		return goodsName;
	}
	/**
	 * 设置 商品名称
	 * @param goodsName
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	/**
	 * 获取 建议售价
	 * @return
	 */
	public double getSuggestPrice() {
		return suggestPrice;
	}
	/**
	 * 设置 建议售价
	 * @param suggestPrice
	 */
	public void setSuggestPrice(double suggestPrice) {
		this.suggestPrice = suggestPrice;
	}
	/**
	 * 获取 商品详细介绍
	 * @return
	 */
	public String getGoodsDesc() {
		return goodsDesc;
	}
	/**
	 * 设置 商品详细介绍
	 * @param goodsDesc
	 */
	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}
	
	

	
	

}

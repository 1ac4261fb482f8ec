/*
 * Carries the base information of one goods item. Names, description and image references are
 * strings; prices, ratios and fees are doubles; counts, ids and per-give amounts are ints. Every
 * member is a plain getter or setter with no validation or conversion, so zero, negative or null
 * values pass through as stored. Primitive fields read 0 when never set.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

public class GoodsDetailRespDataGoodBaseInfo
{
    /**
     * onceGiveJifen and onceGiveUb are ints, while salePriceJF and salePriceUB are doubles.
     * Putting a double price into one of these ints needs an explicit cast, which truncates, so
     * 9.9 becomes 9.
     */
    private int onceGiveJifen;
    private int onceGiveUb;
    /**
     * returnBfb and maxGiveRatio are stored exactly as received; nothing here scales them or
     * checks their range.
     */
    private double returnBfb;
    private double maxGiveRatio;
    private int giveFrequency;
    /**
     * salePriceUB, salePriceRMB and salePriceJF are three separate fields. This class never
     * derives one from another, so each must be set on its own.
     */
    private double salePriceUB;
    private double marketPrice;
    private int clickCount;
    private String shippingWay;
    private double salePriceRMB;
    /**
     * goodsNumber and saleNumber are separate counts; nothing here keeps one within the other.
     */
    private int goodsNumber;
    private int suppliersId;
    private String goodsSummary;
    /**
     * Binary doubles cannot hold most decimal fractions exactly, so sums of fees or prices can
     * show small rounding errors; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double shippingFee;
    private int id;
    private String goodDetailImg;
    private String goodsImg;
    private int saleNumber;
    private String goodsDesc;
    private String supplyName;
    private double salePriceJF;
    private String goodsName;

	public int getOnceGiveJifen() {
		return onceGiveJifen;
	}
	public void setOnceGiveJifen(int onceGiveJifen) {
		this.onceGiveJifen = onceGiveJifen;
	}
	public int getOnceGiveUb() {
		return onceGiveUb;
	}
	public void setOnceGiveUb(int onceGiveUb) {
		this.onceGiveUb = onceGiveUb;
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
	public int getGiveFrequency() {
		return giveFrequency;
	}
	public void setGiveFrequency(int giveFrequency) {
		this.giveFrequency = giveFrequency;
	}
	public double getSalePriceUB() {
		return salePriceUB;
	}
	public void setSalePriceUB(double salePriceUB) {
		this.salePriceUB = salePriceUB;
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
    public String getShippingWay() {
		return shippingWay;
	}
	public void setShippingWay(String shippingWay) {
		this.shippingWay = shippingWay;
	}
    public double getSalePriceRMB() {
		return salePriceRMB;
	}
	public void setSalePriceRMB(double salePriceRMB) {
		this.salePriceRMB = salePriceRMB;
	}
    public int getGoodsNumber() {
		return goodsNumber;
	}
	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}
    public int getSuppliersId() {
		return suppliersId;
	}
	public void setSuppliersId(int suppliersId) {
		this.suppliersId = suppliersId;
	}
    public String getGoodsSummary() {
		return goodsSummary;
	}
	public void setGoodsSummary(String goodsSummary) {
		this.goodsSummary = goodsSummary;
	}
    public double getShippingFee() {
		return shippingFee;
	}
	public void setShippingFee(double shippingFee) {
		this.shippingFee = shippingFee;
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
    public String getGoodsImg() {
		return goodsImg;
	}
	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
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
    public String getSupplyName() {
		return supplyName;
	}
	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}
    public double getSalePriceJF() {
		return salePriceJF;
	}
	public void setSalePriceJF(double salePriceJF) {
		this.salePriceJF = salePriceJF;
	}
    public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

}

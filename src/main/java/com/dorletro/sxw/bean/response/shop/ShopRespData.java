/*
 * Groups several collections of goods, merchants, kinds and banners that make up one shop
 * response, each exposed through a plain getter and setter pair. Nothing is built or derived here;
 * the object holds whatever collections were last set.
 */
package com.dorletro.sxw.bean.response.shop;

import java.util.List;

public class ShopRespData {
	/**
	 * Two collections are Lists and four are arrays. Each getter returns the stored reference
	 * itself, so a caller who changes an element changes this object. Each field is null until
	 * set, not empty.
	 */
	private List<ShopRespDataMerchantLists> merchantLists;
	private ShopRespDataHotGoods[] hotGoods;
	private ShopRespDataSpecialGoods[] specialGoods;
	private List<ShopRespDataBestGoods> bestGoods;
	private ShopRespDataGoodKinds[] goodKinds;
	private ShopRespDataAdbanner[] adbanner;

	public List<ShopRespDataMerchantLists> getMerchantLists() {
		return merchantLists;
	}

	public void setMerchantLists(List<ShopRespDataMerchantLists> merchantLists) {
		this.merchantLists = merchantLists;
	}

	public ShopRespDataHotGoods[] getHotGoods() {
		return hotGoods;
	}

	public void setHotGoods(ShopRespDataHotGoods[] hotGoods) {
		this.hotGoods = hotGoods;
	}

	public ShopRespDataSpecialGoods[] getSpecialGoods() {
		return specialGoods;
	}

	public void setSpecialGoods(ShopRespDataSpecialGoods[] specialGoods) {
		this.specialGoods = specialGoods;
	}

	public List<ShopRespDataBestGoods> getBestGoods() {
		return bestGoods;
	}

	public void setBestGoods(List<ShopRespDataBestGoods> bestGoods) {
		this.bestGoods = bestGoods;
	}

	public ShopRespDataGoodKinds[] getGoodKinds() {
		return goodKinds;
	}

	public void setGoodKinds(ShopRespDataGoodKinds[] goodKinds) {
		this.goodKinds = goodKinds;
	}

	public ShopRespDataAdbanner[] getAdbanner() {
		return adbanner;
	}

	public void setAdbanner(ShopRespDataAdbanner[] adbanner) {
		this.adbanner = adbanner;
	}

}

package com.dorletro.sxw.bean.response.merchant.goodsinfo;

/**
 * 商家商品详细信息
 */
public class GoodsinfoRespData {
	
	/**
	 * The three arrays are stored and returned as given, with no copy or null check, so a caller
	 * sees the same array the parser filled and may get null when a key is absent.
	 */
	private GoodsinfoRespDataMerImgs[] merImgs;
	private GoodsinfoRespDataMerBaseInfo[] merBaseInfo;
	private GoodsinfoRespDataMerGoods[] merGoods;
	/**
	 * 获取 图片集合
	 * @return
	 */
	public GoodsinfoRespDataMerImgs[] getMerImgs() {
		return merImgs;
	}
	/**
	 * 设置 图片集合
	 * @param merImgs
	 */
	public void setMerImgs(GoodsinfoRespDataMerImgs[] merImgs) {
		this.merImgs = merImgs;
	}
	/**
	 * 获取 商家基础信息
	 * @return
	 */
	public GoodsinfoRespDataMerBaseInfo[] getMerBaseInfo() {
		return merBaseInfo;
	}
	/**
	 * 设置 商家基础信息
	 * @param merBaseInfo
	 */
	public void setMerBaseInfo(GoodsinfoRespDataMerBaseInfo[] merBaseInfo) {
		this.merBaseInfo = merBaseInfo;
	}
	/**
	 * 获取 商品基本数据
	 * @return
	 */
	public GoodsinfoRespDataMerGoods[] getMerGoods() {
		return merGoods;
	}
	/**
	 * 设置 商品基本数据
	 * @param merGoods
	 */
	public void setMerGoods(GoodsinfoRespDataMerGoods[] merGoods) {
		this.merGoods = merGoods;
	}
	
	

}

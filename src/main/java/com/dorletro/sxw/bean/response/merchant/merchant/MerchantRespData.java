package com.dorletro.sxw.bean.response.merchant.merchant;

/**
 * 商家详情
 */
public class MerchantRespData {
	
	private MerchantRespDataMerImgs[] merImgs;
	private MerchantRespDataMerBaseInfo[] merBaseInfo;
	/**
	 * merGoods is typed as Object[], so its elements are whatever the parser produces and callers
	 * must cast them themselves.
	 */
	private Object[] merGoods;
	/**
	 * 获取 图片集合
	 * @return
	 */
	public MerchantRespDataMerImgs[] getMerImgs() {
		return merImgs;
	}
	/**
	 * 设置 图片集合
	 * @param merImgs
	 */
	public void setMerImgs(MerchantRespDataMerImgs[] merImgs) {
		this.merImgs = merImgs;
	}
	/**
	 * 获取 商家基础信息
	 * @return
	 */
	public MerchantRespDataMerBaseInfo[] getMerBaseInfo() {
		return merBaseInfo;
	}
	/**
	 * 设置 商家基础信息
	 * @param merBaseInfo
	 */
	public void setMerBaseInfo(MerchantRespDataMerBaseInfo[] merBaseInfo) {
		this.merBaseInfo = merBaseInfo;
	}
	/**
	 * 获取 商品基本数据
	 * @return
	 */
	public Object[] getMerGoods() {
		return merGoods;
	}
	/**
	 * 设置 商品基本数据
	 * @param merGoods
	 */
	public void setMerGoods(Object[] merGoods) {
		this.merGoods = merGoods;
	}
	

}

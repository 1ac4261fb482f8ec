package com.dorletro.sxw.bean.response.merchant.merchant;

/**
 * 商家信息
 */
public class MerchantRespDataMerBaseInfo {
	
	/**
	 * Fields are plain data copied from a response. Strings stay null when the key is absent, and
	 * the int fields stay 0.
	 */
	private String address;//详细地址
	private String contactName;//联系人姓名
	private String detailInfo;//详细介绍
	private String shopImg;//店铺图片
	private String phoneNum;//联系电话
	private String shortDesc;//简单介绍
	private int id;//商家ID
	private String merchantService;//商家服务
	/**
	 * merchantType is an int here, unlike the String merchantType in MerhcantBaseInfoRespData, so
	 * the two cannot be assigned to each other directly.
	 */
	private int merchantType;//商家服务类型
	/**
	 * mapAddress is kept apart from address; nothing here relates the two or checks that they
	 * agree.
	 */
	private String mapAddress;//地图地址
	private String merchantName;//商家名称
	/**
	 * 获取 详细地址
	 * @return
	 */
	public String getAddress() {
		return address;
	}
	/**
	 * 设置 详细地址
	 * @param address
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * 获取 联系人
	 * @return
	 */
	public String getContactName() {
		return contactName;
	}
	/**
	 * 设置 联系人
	 * @param contactName
	 */
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	/**
	 * 获取 详细信息
	 * @return
	 */
	public String getDetailInfo() {
		return detailInfo;
	}
	/**
	 * 设置 详细信息
	 * @param detailInfo
	 */
	public void setDetailInfo(String detailInfo) {
		this.detailInfo = detailInfo;
	}
	/**
	 * 获取 图片
	 * @return
	 */
	public String getShopImg() {
		return shopImg;
	}
	/**
	 * 设置 图片
	 * @param shopImg
	 */
	public void setShopImg(String shopImg) {
		this.shopImg = shopImg;
	}
	/**
	 * 获取 电话号码
	 * @return
	 */
	public String getPhoneNum() {
		return phoneNum;
	}
	/**
	 * 设置 电话号码
	 * @param phoneNum
	 */
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	/**
	 * 获取简单介绍
	 * @return
	 */
	public String getShortDesc() {
		return shortDesc;
	}
	/**
	 * 设置简单介绍
	 * @param shortDesc
	 */
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
	/**
	 * 获取商家ID
	 * @return
	 */
	public int getId() {
		return id;
	}
	/**
	 * 设置商家ID
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}
	/** 获取 商家服务 */
	public String getMerchantService() {
		return merchantService;
	}
	/** 设置 商家服务 */
	public void setMerchantService(String merchantService) {
		this.merchantService = merchantService;
	}
	/** 获取 商家服务类型 */
	public int getMerchantType() {
		return merchantType;
	}
	/** 设置 商家服务类型 */
	public void setMerchantType(int merchantType) {
		this.merchantType = merchantType;
	}
	/** 获取 地图地址 */
	public String getMapAddress() {
		return mapAddress;
	}
	/** 设置 地图地址 */
	public void setMapAddress(String mapAddress) {
		this.mapAddress = mapAddress;
	}
	/** 获取 商家名称 */
	public String getMerchantName() {
		return merchantName;
	}
	/** 设置 商家名称 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	
	
	

}

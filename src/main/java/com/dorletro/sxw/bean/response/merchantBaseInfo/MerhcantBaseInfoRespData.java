package com.dorletro.sxw.bean.response.merchantBaseInfo;

/**
 * 商户基础信息返回数据
 */
public class MerhcantBaseInfoRespData {
	
	/**
	 * Fields are plain data filled from a response; every text field stays null when its key is
	 * absent.
	 */
	private String merchantType;//商家类别
	private String address;//详细地址
	/**
	 * pName has no comment; its getter and setter use a capital P, which a bean-style mapper
	 * matches to the property name "PName".
	 */
	private String pName;
	private String posMid;//pos机MID
	private double balanceMoney;//余额
	private String contactName;//联系人
	private String cName;//城市
	private String aName;//街道
	private String phoneNum;//电话号码
	private String merchantName;//商户名称
	/**
	 * 获取 商户类别
	 * @return
	 */
	public String getMerchantType() {
		return merchantType;
	}
	/**
	 * 设置 商户类别
	 * @param merchantType
	 */
	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}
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
	public String getPName() {
		return pName;
	}
	public void setPName(String pName) {
		this.pName = pName;
	}
	/**
	 * 获取 pos机MID
	 * @return
	 */
	public String getPosMid() {
		return posMid;
	}
	/**
	 * 设置 pos机MID
	 * @param posMid
	 */
	public void setPosMid(String posMid) {
		this.posMid = posMid;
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
	 * 获取 城市
	 * @return
	 */
	public String getCName() {
		return cName;
	}
	/**
	 * 设置 城市
	 * @param cName
	 */
	public void setCName(String cName) {
		this.cName = cName;
	}
	/**
	 * 获取 街道
	 * @return
	 */
	public String getAName() {
		return aName;
	}
	/**
	 * 设置 街道
	 * @param aName
	 */
	public void setAName(String aName) {
		this.aName = aName;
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
	 * 获取商户名称
	 * @return
	 */
	public String getMerchantName() {
		return merchantName;
	}
	/**
	 * 设置 商户名称
	 * @param merchantName
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	/**
	 * 获取 余额
	 * @return
	 */
	public double getBalanceMoney() {
		return balanceMoney;
	}
	/**
	 * 设置 余额
	 * @param balanceMoney
	 */
	public void setBalanceMoney(double balanceMoney) {
		this.balanceMoney = balanceMoney;
	}


}

/*
 * Has no fields or methods and carries nothing.
 */
package com.dorletro.sxw.bean.response.shop;

public class ShopRespDataMerchantLists {
}

/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dorletro.sxw.bean.response.merchant.goodsinfo;

public class GoodsinfoRespDataMerBaseInfo {
}

/*
 * No members are declared, so instances carry no state.
 */
package com.dorletro.sxw.bean.response.goodsdetail;

public class GoodsDetailRespDataGoodAlbum {
}

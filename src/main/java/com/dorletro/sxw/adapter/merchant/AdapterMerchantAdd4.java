/*
 * Another AdapterMerchantAdd1 subclass with no added fields or methods.
 */
package com.dorletro.sxw.adapter.merchant;

public class AdapterMerchantAdd4 extends AdapterMerchantAdd1 {
}

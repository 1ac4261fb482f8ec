/*
 * Subclass of AdapterMerchantAdd1 that adds nothing; all behaviour is inherited unchanged.
 */
package com.dorletro.sxw.adapter.merchant;

public class AdapterMerchantAdd2 extends AdapterMerchantAdd1 {
}

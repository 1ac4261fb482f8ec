/*
 * Inherits every member from AdapterMerchantAdd1 and declares none of its own.
 */
package com.dorletro.sxw.adapter.merchant;

public class AdapterMerchantAdd3 extends AdapterMerchantAdd1 {
}

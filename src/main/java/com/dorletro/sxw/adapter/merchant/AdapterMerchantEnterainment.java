/*
 * Takes all behaviour from AdapterMerchantAdd1 without overriding or adding members.
 */
package com.dorletro.sxw.adapter.merchant;

public class AdapterMerchantEnterainment extends AdapterMerchantAdd1 {
}

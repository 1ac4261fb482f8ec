package com.dorletro.sxw.adapter.home;

/**
 * The goods grid of a home category tab; the same as AdapterAddHome.
 */
public class AdapterSpecialtyHome extends AdapterAddHome {
}

package com.dorletro.sxw.interfaces;

/**
 * Declares one callback, onbackForward, with no arguments and no result.
 */
public interface FragmentBackListener {
    void onbackForward();
}

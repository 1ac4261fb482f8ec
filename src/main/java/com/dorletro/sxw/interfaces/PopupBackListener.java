package com.dorletro.sxw.interfaces;

/**
 * Declares one callback, backListener, which receives any Object as its argument.
 */
public interface PopupBackListener {
    void backListener(Object object);
}

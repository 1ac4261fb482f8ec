package com.dorletro.sxw.base;

/**
 * token更新之后发出通知的接口
 */

public interface OnTokenUpdatedListener {
    /**
     * 当token更新之后，完成操作需要的回调
     */
    void postUpdateToken();
}

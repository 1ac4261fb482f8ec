/*
 * Holds one POS bank card entry (card number, bank name, creation time and payNum) and orders
 * entries by creation time alone.
 */
package com.dorletro.sxw.bean.response.userposbankinfo;

/**
 * POS刷卡用的银行卡，按绑定时间排序
 */
public class UserPosBankInfoRespData implements Comparable<UserPosBankInfoRespData> {
    private String bankCardNum;
    private String bankName;
    private long createTime;
    private int payNum;

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    /** 秒 */
    public long getCreateTime() {
        return createTime;
    }

    public int getPayNum() {
        return payNum;
    }

    @Override
    public int compareTo(UserPosBankInfoRespData another) {
        // Yields -1, 0 or 1 from the two createTime values only. For example, 100 against 250
        // gives -1, so a sort puts the earlier card first; equal times give 0.
        return createTime < another.createTime ? -1 : (createTime == another.createTime ? 0 : 1);
    }
}

/*
 * Holds the transaction records as a List that may be null or empty; because the entries are
 * Comparable, Collections.sort orders them oldest first.
 */
package com.dorletro.sxw.bean.response.merchant.merchantransation;

import java.util.List;

public class MerchantTransationResp {
    private List<MerchantTransactionRespData> data;

    public List<MerchantTransactionRespData> getData() {
        return data;
    }
}

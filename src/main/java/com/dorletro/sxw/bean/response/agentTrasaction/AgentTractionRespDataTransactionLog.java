/*
 * Transaction log entry whose natural order is ascending createTime, so sorting a list puts the
 * smallest createTime first.
 */
package com.dorletro.sxw.bean.response.agentTrasaction;

public class AgentTractionRespDataTransactionLog implements Comparable<AgentTractionRespDataTransactionLog> {
    private double money;
    private String changeDesc;
    private long createTime;
    private int tranactionType;

    public double getMoney() {
        return money;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getTranactionType() {
        return tranactionType;
    }

    @Override
    public int compareTo(AgentTractionRespDataTransactionLog another) {
        // Compares the longs directly instead of subtracting them, so large gaps cannot overflow.
        // For example, 5 versus 9 gives -1, and equal values give 0.
        return createTime < another.createTime ? -1 : (createTime == another.createTime ? 0 : 1);
    }
}

/*
 * Pairs a total balance with a list of transaction-log entries. The setter stores the given list
 * reference and the getter returns that same reference, so changes made to the list by any holder
 * show through this object.
 */
package com.dorletro.sxw.bean.response.agentTrasaction;

import java.util.List;

public class AgentTractionRespData {

    private double totalBalance;
    /**
     * null until setTransactionLog is called; an empty list and an unset list are different
     * states.
     */
    private List<AgentTractionRespDataTransactionLog> transactionLog;

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public List<AgentTractionRespDataTransactionLog> getTransactionLog() {
        return transactionLog;
    }

    public void setTransactionLog(List<AgentTractionRespDataTransactionLog> transactionLog) {
        this.transactionLog = transactionLog;
    }
}

/*
 * One detail row: order id, quantity, unit price, amount paid and item name.
 */
package com.dorletro.sxw.bean.response.agentPosDetail;

public class AgentPosDetailRespData {
    private int oid;
    private int buyNumber;
    private double onePrice;
    /**
     * Stored on its own; nothing here checks that it equals buyNumber times onePrice.
     */
    private double payMoney;
    private String posName;

    public int getOid() {
        return oid;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public double getOnePrice() {
        return onePrice;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getPosName() {
        return posName;
    }
}

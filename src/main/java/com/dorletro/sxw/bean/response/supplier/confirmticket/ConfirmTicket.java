/*
 * Wraps one ConfirmTicketData; getData returns null until it is filled.
 */
package com.dorletro.sxw.bean.response.supplier.confirmticket;

public class ConfirmTicket {
    private ConfirmTicketData data;

    public ConfirmTicketData getData() {
        return data;
    }
}

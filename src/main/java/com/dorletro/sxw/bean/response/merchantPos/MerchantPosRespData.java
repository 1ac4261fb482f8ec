/*
 * Groups two arrays of POS records: posLogs entries, which carry a name and phone and sort by
 * insertTime, and pt_posLogs entries, which carry neither.
 */
package com.dorletro.sxw.bean.response.merchantPos;

public class MerchantPosRespData {

    private MerchantPosRespDataPosLogs[] posLogs;
    private MerchantPosRespDataPtPosLogs[] pt_posLogs;

	public MerchantPosRespDataPtPosLogs[] getPt_posLogs() {
		return pt_posLogs;
	}

	public void setPt_posLogs(MerchantPosRespDataPtPosLogs[] pt_posLogs) {
		this.pt_posLogs = pt_posLogs;
	}

	public MerchantPosRespDataPosLogs[] getPosLogs() {
		return posLogs;
	}

	public void setPosLogs(MerchantPosRespDataPosLogs[] posLogs) {
		this.posLogs = posLogs;
	}

}

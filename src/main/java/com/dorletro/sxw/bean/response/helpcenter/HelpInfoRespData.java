/*
 * Carries one ArrayList field, which is null until set. The getter and setter share that same list
 * instance with callers.
 */
package com.dorletro.sxw.bean.response.helpcenter;

import java.util.ArrayList;

public class HelpInfoRespData {

	private ArrayList<HelpInfoRespDataHelpInfoLists> helpInfoLists;

	public ArrayList<HelpInfoRespDataHelpInfoLists> getHelpInfoLists() {
		return helpInfoLists;
	}

	public void setHelpInfoLists(ArrayList<HelpInfoRespDataHelpInfoLists> helpInfoLists) {
		this.helpInfoLists = helpInfoLists;
	}
}

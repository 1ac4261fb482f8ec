/*
 * Wraps one ArrayList in a getter and a setter. The getter returns the stored list itself, so a
 * caller's edits to it change this object.
 */
package com.dorletro.sxw.bean.response.helpcenter;

import java.util.ArrayList;

public class HelpCatInfoRespData {

		private ArrayList<HelpCatInfoRespDataHelpcatInfoLists> helpcatInfoLists;

		public ArrayList<HelpCatInfoRespDataHelpcatInfoLists> getHelpcatInfoLists() {
			return helpcatInfoLists;
		}

		public void setHelpcatInfoLists(ArrayList<HelpCatInfoRespDataHelpcatInfoLists> helpcatInfoLists) {
			this.helpcatInfoLists = helpcatInfoLists;
		}
}

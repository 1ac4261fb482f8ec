/*
 * An empty type with no fields; instances hold no state.
 */
package com.dorletro.sxw.bean.response.allmyinfo;

public class AllMyInfoDataUserBaseInfo {
}

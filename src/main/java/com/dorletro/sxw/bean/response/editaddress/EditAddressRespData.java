/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.dorletro.sxw.bean.response.editaddress;

public class EditAddressRespData {
}

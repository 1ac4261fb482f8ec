/*
 * Wraps Android SharedPreferences so that each named preference file, tabname, works as a table.
 * The save methods write a map of int or string values under their keys, and read returns every
 * entry stored in that file. All calls use private mode.
 */
package com.dorletro.sxw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

public class SharedHelper {
	private Context context;
	public SharedHelper(Context context) {
		this.context = context;
	}

	public void save(String tabname,Map<String, Integer> datas){
		SharedPreferences sp = context.getSharedPreferences(tabname, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		
		// When the map is null or empty nothing is written or committed. Keys that are not in the
		// map keep their stored values.
		if(datas!=null && datas.size()>0){
			Iterator<String> it = datas.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				editor.putInt(key, datas.get(key));
			}
			// commit writes synchronously and blocks until the file is saved.
			editor.commit();
		}
	}
	public Map<String, ?> read(String tabname){
		SharedPreferences sp = context.getSharedPreferences(tabname, Context.MODE_PRIVATE);
		// The map mixes whatever types were stored, so callers must cast each value, for example
		// to Integer for entries written by save.
		Map<String, ?> datas = sp.getAll();
		return datas;
	}
	/**
	 * 支付密码
	 * @param tabname
	 * @param datas
     */
	public void savePayPassword(String tabname,Map<String, String> datas){
		SharedPreferences sp = context.getSharedPreferences(tabname, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		if(datas!=null && datas.size()>0){
			Iterator<String> it = datas.keySet().iterator();
			while(it.hasNext()){
				String key = it.next();
				editor.putString(key, datas.get(key));
			}
			editor.commit();
		}
	}
}

package com.mimenix.yjtool.util.dhm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 管理类 
 */
public class SharedPrefsUtil { 

	// 保存参数的文件名 
	public static final String SETTING = "Setting"; 

	/** 
	 * 保存数据 
	 * @param context 当前对象 
	 * @param key 保存Item的KEY 
	 * @param value 当前Item的值 
	 */ 
	public static void putValue(Context context, String key, int value) { 
		SharedPreferences.Editor edit = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit(); 
		edit.putInt(key, value); 
		edit.commit(); 
	} 
	/** 
	 * 保存数据 
	 * @param context 当前对象 
	 * @param key 保存Item的KEY 
	 * @param value 当前Item的值 
	 */ 
	public static void putValue(Context context, String key, long value) { 
		SharedPreferences.Editor edit = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit(); 
		edit.putLong(key, value); 
		edit.commit(); 
	} 

	/** 
	 * 保存数据 
	 * @param context 当前对象 
	 * @param key 保存Item的KEY 
	 * @param value 当前Item的值 
	 */ 
	public static void putValue(Context context, String key, boolean value) { 
		SharedPreferences.Editor edit = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit(); 
		edit.putBoolean(key, value); 
		edit.commit(); 
	} 

	/** 
	 * 保存数据 
	 * @param context 当前对象 
	 * @param key 保存Item的KEY 
	 * @param value 当前Item的值 
	 */ 
	public static void putValue(Context context, String key, String value) { 
		SharedPreferences.Editor edit = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit(); 
		edit.putString(key, value); 
		edit.commit(); 
	} 

	/** 
	 * 获取保存的数据 
	 * @param context 当前对象 
	 * @param key 保存Item的KEY 
	 * @param value 默认值 
	 * @return 获取到value,否则是默认值 
	 */
	public static int getValue(Context context, String key, int value){ 
		SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE); 
		return sp.getInt(key, value); 
	} 
	/** 
	 * 获取保存的数据 
	 * @param context 当前对象 
	 * @param key 保存Item的KEY 
	 * @param value 默认值 
	 * @return 获取到value,否则是默认值 
	 */ 
	public static long getValue(Context context, String key, long value){ 
		SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE); 
		return sp.getLong(key, value); 
	} 

    /** 
     * 获取保存的数据 
     * @param context 当前对象 
     * @param key 保存Item的KEY 
     * @param value 默认值 
     * @return 获取到value,否则是默认值 
     */ 
	public static boolean getValue(Context context, String key, boolean value) { 
		SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE); 
		return sp.getBoolean(key, value); 
	} 

	/** 
	 * 获取保存的数据 
	 * @param context 当前对象 
	 * @param key 保存Item的KEY 
	 * @param value 默认值 
	 * @return 获取到value,否则是默认值 
	 */ 
	public static String getValue(Context context, String key, String value) { 
		SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE); 
		return sp.getString(key, value); 
	} 
}

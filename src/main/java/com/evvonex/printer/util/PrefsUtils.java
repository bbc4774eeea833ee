package com.evvonex.printer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Both methods use the "config_name" preferences file, which is separate from UserBean's
 * "config_user_info".
 */
public class PrefsUtils {
	/**
	 * @param key
	 *            key
	 * @param value
	 *            value
	 */
	public static void saveBoolean(Context context, String key, Boolean value) {
		SharedPreferences sp = context.getSharedPreferences("config_name",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		// value is unboxed here, so a null value throws NullPointerException.
		ed.putBoolean(key, value);
		// commit() writes synchronously before returning.
		ed.commit();
	}

	/**
	 * @param key
	 *            key
	 * @param defaultValue
	 *            default value
	 */
	public static boolean getBoolean(Context context, String key,
			boolean defaultValue) {
		SharedPreferences sp = context.getSharedPreferences("config_name",
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, defaultValue);
	}
}

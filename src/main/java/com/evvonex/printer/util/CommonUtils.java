/*
 * Static helpers used across the app: screen density, reflective reading of a static int field,
 * string-to-long parsing, a language code from the device country, a foreground check, date text
 * for millisecond and Unix-second times, a device id built from phone and settings identifiers,
 * and MD5 hex digests. formatUnixTime goes through parseLong, so its input rules carry over.
 * Failures in reflection and MD5 are printed and turned into -1 or an empty string.
 */
package com.evvonex.printer.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class CommonUtils
{	
	public static float getScreenDensity(Context context)
	{
		return context.getResources().getDisplayMetrics().density;
	}
	
	public static int getStaticIntField(String name, Class<?> clazz)
	{
		// Returned when the field is missing, not an int, or not accessible.
		int id = -1;
		
		try
		{
			Field field = clazz.getDeclaredField(name);
			// getInt ignores its argument for a static field, so passing the Field object works;
			// for an instance field the call throws and the method returns -1.
			id = field.getInt(field);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return id;
	}
	
	/**
	 * 将字符串转换为long，空串或"null"返回0
	 * @param value
	 * @return
	 */
	public static long parseLong(String value)
	{
		long result = 0;
		
		// A null value throws NullPointerException here, and text such as "abc" or "1.5" makes
		// Long.valueOf throw NumberFormatException.
		if(!value.equals("") && !value.equals("null"))
		{
			result = Long.valueOf(value);
		}
		
		return result;
	}
	
	public static String getLanguageCode()
	{
		String code = "en";
		String country = Locale.getDefault().getCountry();
		// Only the country is checked: CN gives zh, TW or HK give tw, and anything else, for
		// example US, gives en.
		if(country.equals("CN")){
			code = "zh";
		}else if(country.equals("TW") || country.equals("HK")){
			code = "tw";
		}
		
		return code;
	}
	
	// Returns true when the app's process is found and is in the foreground
	public static boolean isAppInForeground(Context context)
	{
		boolean res = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        
        for (RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses())
        {
            if (appProcess.processName.equals(context.getPackageName()))
            {
            	// Only the first process named after the package is checked, and the importance
            	// must equal IMPORTANCE_FOREGROUND exactly, so a process that is merely visible
            	// gives false.
            	res = (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                break;
            }
        }
        
        return res;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String formatTimestamp(long time)
	{
		// The formatter uses the default time zone, so the same instant prints differently on
		// devices set to different zones.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		String res = formatter.format(calendar.getTime());
		
		return res;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String formatUnixTime(String time)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
		Calendar calendar = Calendar.getInstance();
		long timestamp = parseLong(time);
		// Input is in seconds, for example "1500000000" becomes 1500000000000 ms; an empty or
		// "null" string becomes 0, the epoch.
		calendar.setTimeInMillis(timestamp * 1000);
		String res = formatter.format(calendar.getTime());
		
		return res;
	}
	
	public static String getDeviceUuid(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String device = tm.getDeviceId();
		String sim = tm.getSimSerialNumber();
		String aid = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID); 
		
		// Missing parts are replaced so the hashCode calls below do not fail.
		if (sim == null)
		{
			sim = "";
		}
		
		if (device == null)
		{
			device = "";
		}
		
		if (aid == null)
		{
			aid = "";
		}
		
		// The high 64 bits come from the Android ID's hash, and the low 64 bits combine the device
		// id hash, shifted into the upper half, with the SIM serial hash.
		UUID deviceUuid = new UUID(aid.hashCode(), ((long) device.hashCode() << 32) | sim.hashCode());
		return deviceUuid.toString();
	}
	
	public static String md5(String content)
	{
		String res = "";
		
		try
		{
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII text is hashed in that
			// encoding.
			md5.update(content.getBytes());
			StringBuffer md5sb = new StringBuffer();
			byte[] array = md5.digest();
			
			for (int i = 0; i < array.length; ++i)
			{
				int md5i = array[i];
				
				if (md5i < 0)
				{
					// Turns the signed byte into 0..255, for example -1 becomes 255.
					md5i += 256;
				}
				
				// 把数组每一字节换成16进制连成md5字符串
				if (md5i < 16)
				{
					// Pads one-digit values, for example 10 becomes 0a, so the 16-byte digest
					// always yields 32 characters.
					md5sb.append("0");
				}
				
				md5sb.append(Integer.toHexString(md5i));
			}
			
			res = md5sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		
		return res;
	}
}

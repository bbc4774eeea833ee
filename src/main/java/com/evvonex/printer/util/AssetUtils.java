/*
 * Reads a text asset into one string. A null context or an empty filename returns null. An
 * IOException is logged and also returns null.
 */
package com.evvonex.printer.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {
	public static String readAsset(Context context, String filename) {
		String result = null;
		if(context!=null&&!TextUtils.isEmpty(filename)){
			StringBuilder buffer = new StringBuilder("");
			try(InputStreamReader stream = new InputStreamReader(context.getResources().getAssets().open(filename));
				BufferedReader read = new BufferedReader(stream)){
				String line;
 
				// readLine strips line endings and they are not added back, so a two-line asset
				// "a" and "b" comes back as "ab".
				while((line=read.readLine())!=null){
					buffer.append(line);
				}

				result = buffer.toString();				
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		
		return result;
	}
}

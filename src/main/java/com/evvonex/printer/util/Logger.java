/*
 * log discards its arguments, so calls to it produce no output.
 */
package com.evvonex.printer.util;

public class Logger {
	
	public static void log(String TAG, String msg){
	}
	
}

/*
 * Shared code and msg fields; subclasses add their own data.
 */
package com.evvonex.printer.bean;

public class ResponseData {
	
	public int code;
	public String msg;
}

package com.evvonex.printer.data;

/**
 * Response wrapper holding a status code, a message and one order.
 */
public class OrderInfo$OrderInfoData{
	public int code;
	public String msg;
	public OrderInfo data;
}

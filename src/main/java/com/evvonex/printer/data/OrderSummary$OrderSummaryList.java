package com.evvonex.printer.data;

import java.util.ArrayList;

public class OrderSummary$OrderSummaryList{
	public int code;;
	public String msg;
	
	public OrderSummary$OrderSummaryData data;
	
	/**
	 * Throws NullPointerException if data was never set.
	 */
	public ArrayList<OrderSummary> getList(){
		return data.list;
	}
}

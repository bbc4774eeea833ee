package com.evvonex.printer.data;

import java.util.ArrayList;

/**
 * Package-private. list starts empty, so it is not null until replaced.
 */
class OrderSummary$OrderSummaryData{
	public int page;//当前页
	public int total_page;//总页数
	public int total;//记录总数
	public int page_size;//每页多少行
	public ArrayList<OrderSummary> list = new ArrayList<OrderSummary>();
	
	public OrderSummary$OrderSummaryData(){
	}
}

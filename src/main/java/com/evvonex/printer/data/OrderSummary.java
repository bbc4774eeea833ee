/*
 * Short form of an order for list screens, holding id, total, status, payment id and products,
 * together with the status codes and a mapper from a code to display text. Nested types hold one
 * page of summaries and the response that carries that page.
 */
package com.evvonex.printer.data;

import java.util.ArrayList;

public class OrderSummary
{
	public static final int STATUS_CLOSE = 0;//交易关闭
	public static final int STATUS_PAY_WAIT = 10;//未付款
	public static final int STATUS_PAID = 20;//已支付
	public static final int STATUS_WAIT_RECEIVE = 30;//已发货
	public static final int STATUS_RECEIVED = 40;//已收货
	public static final int STATUS_MODEL_WAIT = 50;//模型处理等待
	public static final int STATUS_MODEL_PROCESS = 51;//模型处理中
	public static final int STATUS_MODEL_COMPLETE = 52;//模型处理完毕
	public static final int STATUS_PRINT_WAIT = 60;//模型打印等待
	public static final int STATUS_PRINTING = 61;//模型打印中
	public static final int STATUS_PRINT_COMPLETE = 62;//模型打印完毕
	public static final int STATUS_END_WAIT = 70;//后期处理等待
	public static final int STATUS_END_PROCESS = 71;//后期处理中
	public static final int STATUS_END_COMPLETE = 72;//后期处理完毕
	public static final int STATUS_WAIT_SEND = 80;//待发货
	
	public long order_id;
	public float total_price;
	public int status;//0|交易关闭，10|未付款，20|已支付，30|已发货，40|已收货，70|商家后期处理，
	public long order_pay_id;//交易号,
	public ArrayList<OrderInfo.OrderProduct> product_list;
	
	/**
	 * Groups codes into display text: the three 5x codes share one label, as do the 6x and the 7x
	 * codes. A code not listed, for example 45, keeps the default 未付款, the same text as
	 * STATUS_PAY_WAIT.
	 */
	public static String getStatusText(int status){
		String text = "未付款";
		switch (status) {
		case STATUS_CLOSE:
			text = "交易关闭";
			break;
		case STATUS_END_COMPLETE:
		case STATUS_END_PROCESS:
		case STATUS_END_WAIT:
			text = "后期处理中";
			break;
		case STATUS_MODEL_COMPLETE:
		case STATUS_MODEL_PROCESS:
		case STATUS_MODEL_WAIT:
			text = "模型处理中";	
			break;
		case STATUS_PAY_WAIT:
			text = "未付款";
			break;
		case STATUS_PAID:
			text = "已付款";	
			break;
		case STATUS_PRINTING:
		case STATUS_PRINT_COMPLETE:
		case STATUS_PRINT_WAIT:
			text = "模型打印中";	
			break;
		case STATUS_RECEIVED:
			text = "已收货";	
			break;
		case STATUS_WAIT_RECEIVE:
			text = "已发货";	
			break;
		case STATUS_WAIT_SEND:
			text = "待发货";	
			break;
		}
		return text;
	}
	
	/**
	 * Package-private, yet it is the type of the public OrderSummaryList.data field.
	 */
	static class OrderSummaryData{
		public int page;//当前页
		public int total_page;//总页数
		public int total;//记录总数
		public int page_size;//每页多少行
		/**
		 * Starts empty, so a page without items still gives a list rather than null.
		 */
		public ArrayList<OrderSummary> list = new ArrayList<OrderSummary>();
	
		public OrderSummaryData(){
		}
	}

	public static class OrderSummaryList{
		public int code;
		public String msg;
	
		public OrderSummaryData data;
	
		public ArrayList<OrderSummary> getList(){
			// Throws NullPointerException when data was never set.
			return data.list;
		}
	}
}

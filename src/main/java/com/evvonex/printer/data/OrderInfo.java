/*
 * Full order record holding ids, price breakdown, invoice and shipping settings, status, times,
 * message, receiver and products, with nested types for the response, each product line and the
 * receiver.
 */
package com.evvonex.printer.data;

import java.util.ArrayList;

public class OrderInfo
{
	public static final int INVOICE_NO = 0;
	public static final int INVOICE_USE = 1;
	public static final int EXPRESS_SHUNFENG = 0;//快递 顺丰
	public static final int EXPRESS_RECEIVE_PAY = 1;//到付 顺丰
	
	public String order_id;//订单主键id,
	public float total_price;//订单总价,
	public float ship_price;//邮寄费用,
	public float goods_price;//商品总费用,
	public int invoice_mode;//0|无发票
	public String invoice_info;//默认内容
	public int invoice_tax;//发票税额度,
	public String order_pay_id;//交易号
	public int status;//0|交易关闭，10|未付款，20|已支付，30|已发货，40|已收货，70|商家后期处理，
	public int ship_mode;//送货方式 0、顺丰快递 1、顺丰到付
	public String ship_no;//快递编号
	public String order_time;//下单时间
	public String ship_time;//发货时间,
	public String order_message;//留言消息
	public ReceiverInfo receiver_info;
	/**
	 * Starts empty rather than null, so iterating it does not throw unless it is reassigned to
	 * null.
	 */
	public ArrayList<OrderProduct> product_list = new ArrayList<>();
	
	public String getCurrentInvoice(){
		// Any mode other than INVOICE_NO, not only INVOICE_USE, shows invoice_info.
		return invoice_mode == INVOICE_NO ? "不开发票" : invoice_info;
	}
	
	public static String getCurrentExpress(int expressType){
		// Static and keyed by the code passed in; any value but EXPRESS_RECEIVE_PAY, for example 0
		// or 5, gives 顺丰快递.
		return expressType == EXPRESS_RECEIVE_PAY ? "顺丰到付" : "顺丰快递";
	}

	public static class OrderInfoData{
		public int code;
		public String msg;
		public OrderInfo data;
	}

	public static class OrderProduct{
		public int type;//产品类型
		public int count;//产品数量
		public float price;//商品价格
		public String thumb;//缩略图
		public String name;//产品描述,		
	}

	public static class ReceiverInfo{
		public String address;//收件人详细地址
		public String mob_phone;
		public String email;
		public String true_name;
		public String qq_num;
		public int member_id;
		public int is_default;//是否默认
	}
}

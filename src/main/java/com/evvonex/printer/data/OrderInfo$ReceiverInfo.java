package com.evvonex.printer.data;

/**
 * is_default is an int flag, not a boolean.
 */
public class OrderInfo$ReceiverInfo{
	public String address;//收件人详细地址
	public String mob_phone;
	public String email;
	public String true_name;
	public String qq_num;
	public int member_id;
	public int is_default;//是否默认
}

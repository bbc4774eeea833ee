/*
 * Collects the receiver, invoice, delivery and remark choices for confirming an order, with
 * helpers that give display text.
 */
package com.evvonex.printer.data;

public class OrderComfirmInfo
{
	public ReceiverInfo address;
	public int invoiceType;//0|不开发票，1|开发票,
	public String invoiceName;//发票抬头,
	public int expressType;//0|顺丰快递，1|顺丰到付,
	public String remark;//备注
	
	public String getCurrentInvoice(){
		return invoiceType == OrderInfo.INVOICE_NO ? "不开发票" : invoiceName;
	}
	
	public String getCurrentRemark(){
		return remark == null ? "无" : remark;
	}
}

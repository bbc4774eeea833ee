package com.evvonex.printer.data;

/**
 * One product line of an order; count and price are kept separately.
 */
public class OrderInfo$OrderProduct{
	public int type;//产品类型
	public int count;//产品数量
	public float price;//商品价格
	public String thumb;//缩略图
	public String name;//产品描述,		
}

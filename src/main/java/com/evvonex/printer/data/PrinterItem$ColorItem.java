package com.evvonex.printer.data;

/**
 * Colour option with its material cost and a minimum price.
 */
public class PrinterItem$ColorItem
{
	public String desc;//#表示颜色描述,
	public String name;
	public String value;//#表示颜色,
	public String value_3d;//#表示颜色(3d图),
	public int color_id;//颜色ID
	public float price;//材料费用
	public float min_price;
}

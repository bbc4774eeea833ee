/*
 * Public-field record of a file sent for printing or pricing: names, path and type, model id,
 * surface area, dimensions, date, volume, image, quote text and count, plus nested colour and
 * material option types.
 */
package com.evvonex.printer.data;

public class PrinterItem
{
    public String newName;
    public String oldName;
    public String filePath;
    public String fileType;
    public int modelId;
    public float sufaceArea;
	public float length;
	public float width;
	public float height;
	public float radio;
	public String date;
	public String volume;
	public String imgUrl;
    public String baojiaDesc;
    public int number;
    public boolean bIsBaojia = false;//是否是获取报价

	public static class ColorItem
	{
		public String desc;//#表示颜色描述,
		public String name;
		public String value;//#表示颜色,
		public String value_3d;//#表示颜色(3d图),
		public int color_id;//颜色ID
		public float price;//材料费用
		public float min_price;
	}

	/**
	 * Declares no members.
	 */
	public static class MaterialItem
	{
	}
}

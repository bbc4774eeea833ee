package com.evvonex.printer.data;

/**
 * bIsBaojia defaults to false, so an item is not a quote request unless set.
 */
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
}

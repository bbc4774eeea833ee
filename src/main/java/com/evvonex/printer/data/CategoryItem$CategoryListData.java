package com.evvonex.printer.data;

import java.util.ArrayList;

/**
 * Response wrapper holding a status code, a message and the category list.
 */
public class CategoryItem$CategoryListData
{
	public int code;
	public String msg;
	public ArrayList<CategoryItem> data;
}

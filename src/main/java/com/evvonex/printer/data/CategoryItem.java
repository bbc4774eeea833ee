/*
 * Holds a category's id and name, plus a wrapper pairing a code and message with a list of
 * categories.
 */
package com.evvonex.printer.data;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;

	public static class CategoryListData
	{
		public int code;
		public String msg;
		public ArrayList<CategoryItem> data;
	}
}

package com.evvonex.printer.data;

import java.io.Serializable;

public class CategoryItem implements Serializable
{
	/**
	 * Keep this ID when changing fields, or stored instances no longer deserialize.
	 */
	private static final long serialVersionUID = 1L;
	public int id;
	public String name;
}

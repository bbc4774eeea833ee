/*
 * One entry of the basic or advanced lists read from the printer setting asset.
 */
package com.evvonex.printer.ui.connectbox.bean;

import java.util.List;

public class PrinterSettingInfo {

	public String key;
	public String name;
	public String value;
	public String unit;
	public int type;
	public int input_type;
	public List<String> values;
	public boolean space;
}

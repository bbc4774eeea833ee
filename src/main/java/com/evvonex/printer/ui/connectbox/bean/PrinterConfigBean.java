/*
 * Holds printer configuration for a box. Public fields carry its id, the vendor and printer type
 * lists and a printer name, while a single vendor name and printer type sit behind accessors.
 * PrinterConfigData wraps it as a response payload.
 */
package com.evvonex.printer.ui.connectbox.bean;

import com.evvonex.printer.bean.ResponseData;

import java.io.Serializable;
import java.util.List;

public class PrinterConfigBean implements Serializable {
	public String boxid;
	public List<String> vendor_list;
	public List<String> printer_type_list;
	public String printer_name;

	private String vendorName;
	private String printerType;
	
	public PrinterConfigBean() {
	}

	public String getPrinterType() {
		return printerType;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setPrinterType(String printerType) {
		this.printerType = printerType;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public class PrinterConfigData extends ResponseData {

		public PrinterConfigBean data;
	}
}

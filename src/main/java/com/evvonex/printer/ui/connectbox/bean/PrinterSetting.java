/*
 * Provides one shared, lazily loaded set of printer setting entries, read from a language-specific
 * JSON asset. The entries are split into basic and advanced groups that callers address as one
 * flat sequence.
 */
package com.evvonex.printer.ui.connectbox.bean;

import com.google.gson.Gson;
import com.evvonex.printer.App;
import com.evvonex.printer.util.AssetUtils;
import com.evvonex.printer.util.CommonUtils;

import java.util.List;

public class PrinterSetting {

	public static final int TYPE_INPUT = 1;
	public static final int TYPE_LIST = 2;
	public static final int TYPE_SWITCH = 3;

	private static final String PRINTER_SETTING_JSON = "printer_setting_%s.json";
	
	private static PrinterSetting instance;

	public List<PrinterSettingInfo> baisc;
	public List<PrinterSettingInfo> advanced;
	
	private String printer_type;
	
	public static PrinterSetting getInstance()
	{
		// The asset name comes from the language code, so code en reads printer_setting_en.json.
		// If the asset is missing, the fresh object is kept with both lists null.
		if (instance == null)
		{
			instance = new PrinterSetting();
			//load local json
			String fileName = String.format(PRINTER_SETTING_JSON, CommonUtils.getLanguageCode());
			String json = AssetUtils.readAsset(App.getAppContext(), fileName);
			if (json != null)
			{
				Gson gson =  new Gson();
				instance = gson.fromJson(json, PrinterSetting.class);
			}
		}
		return instance;
	}
	
	public PrinterSetting()
	{}
	
	public PrinterSettingInfo getPrinterInfo(int index)
	{
		// Indexes run through baisc then advanced: with 3 basic entries, index 4 returns
		// advanced.get(1).
		return index < baisc.size() ? baisc.get(index) : advanced.get(index - baisc.size());
	}
	
	public String getPrinterType() {
		return printer_type;
	}

	public int getSize()
	{
		return baisc.size() + advanced.size();
	}
	
	public void setPrinterType(String printer_type) {
		this.printer_type = printer_type;
	}
}

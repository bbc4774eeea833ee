/*
 * Groups the data shapes of the Wi-Fi responses: current state, visible networks as rows of
 * strings, and the is_access_cloud flag. Each is wrapped in a ResponseData subclass.
 */
package com.evvonex.printer.ui.connectbox.bean;

import com.evvonex.printer.bean.ResponseData;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class WifiBean {
	
	public WifiBean() {
	}

	//wifi当前状态
	public class WifiState {

		public String state;
		public String lock;
		public String signal;
		public String ssid;
	}

	/**
	 * 
	 * parse the state of wifi
	 *
	 */
	public static class WifiStateData extends ResponseData {

		public WifiState data;
	}

	public static class WifiListData extends ResponseData {

		public Data data;

		//wifi list
		public class Data {

			public ArrayList<ArrayList<String>> wifi_list;
		}
	}

	public static class WifiAccessCloudData extends ResponseData {

		public Data data;

		public class Data {

			public boolean is_access_cloud;
		}
	}

}

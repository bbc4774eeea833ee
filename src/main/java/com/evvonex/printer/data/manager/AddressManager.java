/*
 * Keeps one process-wide, in-memory list of receiver records, created on the first getInstance
 * call; saveAddress appends to it, and getList returns that same live list.
 */
package com.evvonex.printer.data.manager;

import com.evvonex.printer.data.ReceiverInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressManager {

	private static AddressManager instance;
	private List<ReceiverInfo> mList;
	
	public static AddressManager getInstance() {
		if (instance == null) {
			instance = new AddressManager();
			instance.mList = new ArrayList<ReceiverInfo>();
		}
		
		return instance;
	}
	
	public List<ReceiverInfo> getList() {
		return mList;
	}
	
	public void saveAddress(ReceiverInfo info) {
		mList.add(info);
	}
}

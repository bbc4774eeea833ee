/*
 * Holds the order being filled in as currentOrder. addOrderInfo inserts it at the front of the
 * list, so the newest order comes first, and then starts a fresh empty order.
 */
package com.evvonex.printer.data.manager;

import com.evvonex.printer.data.OrderComfirmInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderManager {

	private static OrderManager instance;
	private List<OrderComfirmInfo> mList;
	
	public OrderComfirmInfo currentOrder = new OrderComfirmInfo();
	
	public static OrderManager getInstance() {
		if (instance == null) {
			instance = new OrderManager();
			instance.mList = new ArrayList<OrderComfirmInfo>();
		}
		
		return instance;
	}
	
	public void addOrderInfo() {
		mList.add(0, currentOrder);
		currentOrder = new OrderComfirmInfo();
	}
	
	public List<OrderComfirmInfo> getList() {
		return mList;
	}
}

/*
 * Keeps one in-memory cart list. Adding an item whose five option fields match an existing entry
 * raises that entry's count instead of adding a row.
 */
package com.evvonex.printer.data.manager;

import com.evvonex.printer.data.ShopCartInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopCartManager {

	private static ShopCartManager instance;
	private List<ShopCartInfo> mList;
	
	private ShopCartInfo checkExistSameInfo(ShopCartInfo info) {
		for (ShopCartInfo sc : mList) {
			if (checkIsSameInfo(info, sc))
				return sc;
		}
		
		return null;
	}
	
	private boolean checkIsSameInfo(ShopCartInfo info1, ShopCartInfo info2) {
		if (info1.material_type == info2.material_type 
				&& info1.color_material == info2.color_material
				&& info1.color_cover == info2.color_cover
				&& info1.solid_type == info2.solid_type
				&& info1.size_scale == info2.size_scale)
			return true;
		else
			return false;
	}
	
	public static ShopCartManager getInstance() {
		if (instance == null) {
			instance = new ShopCartManager();
			instance.mList = new ArrayList<ShopCartInfo>();
		}
		
		return instance;
	}
	
	/**
	 * For example, adding 2 and then 3 with the same options leaves one row whose number is 5. A
	 * new row stores what info.copy() returns, not the caller's object.
	 */
	public void addShopCart(ShopCartInfo info) {
		ShopCartInfo existInfo = checkExistSameInfo(info);
		
		if (existInfo != null) {
			existInfo.number += info.number;
		} else {
			mList.add(info.copy());
		}
	}
	
	public List<ShopCartInfo> getList() {
		return mList;
	}
}

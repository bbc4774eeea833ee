/*
 * Lightweight view of a box for lists and selection: identity, address, state, size, online and
 * wifi flags, setup step and a UI selection flag. copy and copyBoxBean update an instance in place
 * from another summary or from a full BoxBean. The static finders choose the current box from a
 * list through a fallback chain. getBoxErrorMsg adds the offline case on top of BoxBean's state
 * checks. parseJson reads the list reply with Gson.
 */
package com.evvonex.printer.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.evvonex.printer.R;

import java.util.ArrayList;

public class BoxSummary {
	/**
	 * These values are the ones init_step takes once a step is done; 0, meaning not started, has
	 * no constant.
	 */
	public static final int STEP_BIND = 1;
	public static final int STEP_WIFI = 2;
	public static final int STEP_SETTING = 3;
	
	public String boxid;
	
	public String loc_ip;
	public String name;
	public int printer_state;

	public String printer_type;
	public String printer_shape; //打印机形状，方形： Square，圆形： Circular
	public String printer_depth; //打印机尺寸--深度(长度)
	public String printer_width; //打印机尺寸--宽度
	public String printer_height; //打印机尺寸--高度
	
	public boolean on_line;
	public boolean bWifi;

	public int init_step; //当前盒子出初始化的哪一步：0：尚未开始，1：已绑定，2：已配置wifi，3：已进行基础参数设置

	public boolean is_selected;//view：是否选中状态
	
	/**
	 * is_selected is left unchanged.
	 */
	public void copy(BoxSummary from){
		boxid = from.boxid;
		name = from.name;

		printer_state = from.printer_state;
		printer_type = from.printer_type;
		init_step = from.init_step;
		printer_shape = from.printer_shape;
		printer_depth = from.printer_depth;
		printer_width = from.printer_width;
		printer_height = from.printer_height;
		on_line = from.on_line;
		loc_ip = from.loc_ip;

		bWifi = from.bWifi;
	}
	
	/**
	 * Sets bWifi and on_line to true no matter what the BoxBean holds. It leaves printer_type,
	 * init_step and is_selected unchanged.
	 */
	public void copyBoxBean(BoxBean box){
		boxid = box.boxid;
		name = box.name;
		bWifi = true;
		on_line = true;
		printer_state = box.printer_state;
		printer_shape = box.printer_shape;
		printer_depth = box.printer_depth;
		printer_width = box.printer_width;
		printer_height = box.printer_height;
		loc_ip = box.loc_ip;
	}
	
	/**
	 * Tries getWorkingBoxSummary first, then the first box with bWifi set, then the first online
	 * box. Returns null when none match.
	 */
	public static BoxSummary getCurBoxSummary(ArrayList<BoxSummary> boxList){
		BoxSummary result = getWorkingBoxSummary(boxList);
		if(result == null){
			result = getWifiBoxSummary(boxList);
			if(result == null){
				result = getOnlineBoxSummary(boxList);
			}
		}
		
		return result;
	}
	
	public static BoxSummary getWorkingBoxSummary(ArrayList<BoxSummary> boxList){
		BoxSummary result = null;
		for (BoxSummary box_summary : boxList) {
			if(box_summary.printer_state >= BoxBean.PRINTER_STATE_PRINTING
					&& box_summary.printer_state <= BoxBean.PRINTER_STATE_READY){
				result = box_summary;
				break;
			}
		}
		
		return result;
	}

	public static BoxSummary getWifiBoxSummary(ArrayList<BoxSummary> boxList){
		BoxSummary result = null;
		//首个 bWifi 为 true 的盒子
		for (BoxSummary box_summary : boxList) {
			if (box_summary.bWifi) {
				result = box_summary;
				break;
			}
		}
		return result;
	}

	public static BoxSummary getOnlineBoxSummary(ArrayList<BoxSummary> boxList){
		BoxSummary result = null;
		//在线box，若有多个在线的，选取列表中的第一个
		for (BoxSummary box_summary : boxList) {
			if(box_summary.on_line){
				result = box_summary;
				break;
			}
		}
		
		return result;
	}
	
	/**
	 * When offline, the result is never null and names the box through err_offline. When online,
	 * it is null for the ready states listed in BoxBean.checkBoxIsReady.
	 */
	public String getBoxErrorMsg(Context context){
		String msg = null;
		if(on_line){
			msg = BoxBean.getBoxErrorMsg(context, printer_state);
		} else {
			msg = String.format(context.getString(R.string.err_offline), name);
		}
		return msg;
	}
	
	public static class BoxSummaryListData {
		public int ret_value;
		public ArrayList<BoxSummary> box_infos;

		/**
		 * Starting with an empty list means a reply without box_infos still gives a usable list
		 * after Gson parsing.
		 */
		public BoxSummaryListData() {
			box_infos = new ArrayList<BoxSummary>();
		}

		/**
		 * Clears and refills the existing list, so adapters bound to box_infos keep working. A
		 * null from leaves everything unchanged.
		 */
		public void replace(BoxSummaryListData from) {
			if (from != null) {
				ret_value = from.ret_value;
				box_infos.clear();
				box_infos.addAll(from.box_infos);
			}
		}
	}

	/**
	 * Gson returns null for a null string and throws on malformed JSON.
	 */
	public static BoxSummaryListData parseJson(String jsonStr) {
		Gson gson = new Gson();
		BoxSummaryListData result = gson.fromJson(jsonStr, BoxSummaryListData.class);
		return result;
	}
}

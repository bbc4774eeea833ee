/*
 * Tracks the printer boxes the user can pick from: a cloud list refreshed from the server, a local
 * list filled by scanning, a default box stored in SharedPreferences, and a current selection.
 * startGetCloudBox starts a self-repeating load, where each response or error schedules another
 * load 60 seconds later through the handler. The bLoadCloudBox flag decides both whether results
 * are applied and whether the queued reload runs. Cloud list changes from polling, unbinding and
 * stopping are announced with a "box_list" broadcast. Positions count the cloud boxes first and
 * the local boxes after them.
 */
package com.evvonex.printer.data.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evvonex.printer.App;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.BoxSummary.BoxSummaryListData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.RequestHelper;

import java.util.ArrayList;

public class BoxManager  {
	private static BoxManager instance;
	//盒子列表
	private ArrayList<BoxSummary> cloudBoxList;
	private ArrayList<BoxSummary> localBoxList;
	private BoxSummary curBox = null;
	private BoxSummary defaultBox;
	
	private static final String CONFIG_DEFAULT_SUMMARY = "config_default_summary";
	/**
	 * Gates polling: while false, a queued reload message skips the load and arriving responses
	 * are not applied.
	 */
	boolean bLoadCloudBox = false;
	private static final int MSG_REPEAT_LOAD_BOXLIST = 1;
	//60S 定时重新读取盒子列表
	private static final int LOAD_BOXLIST_REPEAT_TIME = 60000;
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REPEAT_LOAD_BOXLIST:
				if (bLoadCloudBox)
					BoxManager.getInstance().loadCloudBoxList();
				break;
			}
		}
	};
	
	/**
	 * Linear search by boxid that returns the list's own object, so the caller can update it in
	 * place, or null when absent.
	 */
	private BoxSummary checkIsExist(BoxSummary box, ArrayList<BoxSummary> list) {
		for (BoxSummary b: list) {
			if (b.boxid.equals(box.boxid))
				return b;
		}
		
		return null;
	}
	
	public static BoxManager getInstance() {
		if (instance == null) {
			instance = new BoxManager();
			instance.cloudBoxList = new ArrayList<BoxSummary>();
			instance.localBoxList = new ArrayList<BoxSummary>();
			instance.loadDefaultBox();
		}
		
		return instance;
	}
	
	private BoxSummary getLocalBox(BoxBean box) {
		BoxSummary summary = null;
		for (BoxSummary b : localBoxList) {
			if (b.boxid.equals(box.boxid)) {
				summary = b;
				break;
			}
		}
		
		return summary;
	}
	
	
	/**
	 * The token is formatted into the URL on each call, so every repeat uses the current token.
	 * The request is tagged with this manager so that startGetCloudBox can cancel it.
	 */
	private void loadCloudBoxList() {
		String url = String.format(ApiUrl.BOX_LIST_URL, UserBean.getInstance().token);
		System.out.println("get box list = " + url);
		GsonRequest<BoxSummaryListData> listReq = new GsonRequest<BoxSummaryListData> (
				Request.Method.GET, url, BoxSummaryListData.class, null, null, new Response.Listener<BoxSummaryListData>() {

					@Override
					public void onResponse(BoxSummaryListData response) {
						// A ret_value of 0 counts as success; any other value skips the update but
						// still schedules the next poll.
						if (bLoadCloudBox && response.ret_value == 0) {
							updateCloudBoxList(response.box_infos);
							//发送更新通知
							sendBoxListBroadcast ();
						}
						
						//继续请求读取box列表
						mHandler.sendEmptyMessageDelayed(MSG_REPEAT_LOAD_BOXLIST, LOAD_BOXLIST_REPEAT_TIME);
					}
					
				}, new Response.ErrorListener () {

					@Override
					public void onErrorResponse(VolleyError error) {
						//处理请求异常
						error.printStackTrace();
						
						//继续请求读取box列表
						mHandler.sendEmptyMessageDelayed(MSG_REPEAT_LOAD_BOXLIST, LOAD_BOXLIST_REPEAT_TIME);
					}
					
				});
		
		//请求队列
		RequestHelper.addRequest(listReq, this);
	}
	
	/**
	 * The preferences name gets the user id appended when logged in, so each user has a separate
	 * default. For example, id "42" gives "config_default_summary42". saveDefaultBox builds the
	 * same name.
	 */
	private void loadDefaultBox () {
		String nameSummary = CONFIG_DEFAULT_SUMMARY ;
		if (UserBean.getInstance().bLogin) {
			nameSummary = nameSummary + UserBean.getInstance().id;
		}
		
		SharedPreferences sp =  App.getAppContext().getSharedPreferences(nameSummary, Context.MODE_PRIVATE);
		String boxid = sp.getString("boxid", null);
		//读取到默认的盒子
		if (boxid != null) {
			BoxSummary b = new BoxSummary();
			b.boxid = boxid;
			b.name = sp.getString("name", null);
			b.printer_width = sp.getString("width", null);
			b.printer_height = sp.getString("height", null);
			b.printer_depth = sp.getString("depth", null);
			b.printer_shape = sp.getString("shape", null);
			// A restored default starts out offline; getCurBox prefers a list entry with the same
			// boxid once one exists.
			b.on_line = false;
			b.bWifi = true;
			
			defaultBox = b;
		}
	}
	
	/*
	 * 发送盒子列表更新
	 */
	final void sendBoxListBroadcast () {
		System.out.println("Send Broadcast");
		Intent intent = new Intent();
        intent.setAction("box_list");
        App.getAppContext().sendBroadcast(intent);
	}
	
	/**
	 * Merges by boxid: matching entries are updated in place with copy, and new ones are appended.
	 * Entries missing from the response are kept. When the list is empty, everything is added at
	 * once.
	 */
	final void updateCloudBoxList (ArrayList<BoxSummary> list) {
		if (cloudBoxList.size() > 0) {
			for (BoxSummary b : list) {
				BoxSummary existBox = checkIsExist (b, cloudBoxList);
				//已经存在就替换,否则就添加到表中
				if (existBox != null)
					existBox.copy(b);
				else
					cloudBoxList.add(b);
			}
			
		} else {
			cloudBoxList.addAll(list);
		}
	}
	
	/*
	 * 添加扫描设置本地盒子
	 */
	public void addLocalBox (BoxBean box) {
		BoxSummary b = new BoxSummary();
		b.copyBoxBean(box);
		localBoxList.add(b);
		if (defaultBox != null && b.boxid.equals(defaultBox.boxid))
				b.is_selected = true;
	}
	
	public void doUnbindBox (String boxid) {
		for (BoxSummary b :cloudBoxList) {
			if (b.boxid.equals(boxid)) {
				// The break right after remove stops the for-each before its iterator advances
				// past the change.
				cloudBoxList.remove(b);
				//发送盒子更新广播
				sendBoxListBroadcast();
				break;
			}
		}
	}
	
	/**
	 * Uses one combined index: with 3 cloud boxes and 2 local boxes, position 4 maps to local
	 * index 1. Positions at or beyond getTotalSize throw from ArrayList.get.
	 */
	public BoxSummary getBoxSummary (int position) {
		if (position < cloudBoxList.size())
			return cloudBoxList.get(position);
		else {
			return localBoxList.get(position - cloudBoxList.size());
		}
	}

	public ArrayList<BoxSummary> getCloudBoxList() {
		return cloudBoxList;
	}
	
	public BoxSummary getCurBox() {
		// Falls back to a copy of the default when nothing was set. It then returns the matching
		// entry from the combined lists, which carries current state, or the stored copy if there
		// is no match.
		if (curBox == null && defaultBox != null) {
			curBox = new BoxSummary ();
			curBox.copy(defaultBox);
		}
		//列表中有同一盒子时返回列表中的信息
		if (curBox != null) {
			for (int i = 0; i < getInstance().getTotalSize(); i++) {
				BoxSummary b = getInstance().getBoxSummary(i);
				if (b.boxid.equals(curBox.boxid)) {
					return b;
				}
			}
		}
		return curBox;
	}
	
	public BoxSummary getDefaultBox () {
		return defaultBox;
	}
	
	public ArrayList<BoxSummary> getLocalBoxList() {
		return localBoxList;
	}
	
	public int getTotalSize () {
		return cloudBoxList.size() + localBoxList.size();
	}
	
	/*
	 * 移除本地盒子
	 */
	public void removeLocalBox (BoxBean box) {
		BoxSummary s = getLocalBox(box);
		 if (s != null) {
			 localBoxList.remove(s);
		 }
	}
	
	public void saveDefaultBox(BoxSummary b) {
		String nameSummary = CONFIG_DEFAULT_SUMMARY;
		if (UserBean.getInstance().bLogin)
			nameSummary = nameSummary + UserBean.getInstance().id;
		
		SharedPreferences sp =  App.getAppContext().getSharedPreferences(nameSummary, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("boxid", b.boxid);
		editor.putString("name", b.name);
		editor.putString("width", b.printer_width);
		editor.putString("height", b.printer_height);
		editor.putString("depth", b.printer_depth);
		editor.putString("shape", b.printer_shape);
		// commit writes synchronously before defaultBox is replaced. The caller's object itself
		// becomes the default, not a copy.
		editor.commit();
		
		defaultBox = b;
	}
	
	/**
	 * Keeps a copy marked offline; getCurBox returns the list entry instead whenever one shares
	 * its boxid.
	 */
	public void setCurBox (BoxSummary b) {
		curBox = new BoxSummary ();
		curBox.copy(b);
		curBox.on_line = false;
	}
	
	/**
	 * A reload still queued or a load still under way belongs to the chain this one replaces, so
	 * both are dropped.
	 */
	public void startGetCloudBox() {
		bLoadCloudBox = true;
		mHandler.removeMessages(MSG_REPEAT_LOAD_BOXLIST);
		RequestHelper.requestQueue.cancelAll(this);
		loadCloudBoxList();
	}
	
	/**
	 * With the flag cleared, the next queued reload message does nothing, which ends the chain.
	 */
	public void stopGetCloudBox() {
		bLoadCloudBox = false;
		cloudBoxList.clear();
		//发送盒子更新广播
		sendBoxListBroadcast ();
	}
	
	public void updateLocalBox (BoxBean box) {
		BoxSummary s = getLocalBox(box);
		if (s != null) 
			s.copyBoxBean(box);
	}
}

/*
 * Drives a small panel that edits one integer target and sends it to the current box; mode picks
 * nozzle temperature, bed temperature or speed factor. bindViews wires one shared click listener
 * to the sub, add and ok buttons and sets the title and unit from mode, so setMode has to come
 * before it. Pressing ok hides the panel and calls submit. submit sends a direct local request
 * when the box reports Wi-Fi and a cloud request otherwise, and the listener classes handle the
 * replies.
 */
package com.evvonex.printer.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.RequestHelper;

import java.util.HashMap;
import java.util.Map;

public class DebugPanel {
	private int viewId;
	/**
	 * Starting value shown by bindViews. setValue only changes this field, so the text updates on
	 * the next bindViews or button press.
	 */
	int value = 200;
	/**
	 * 0 means nozzle temperature, 1 bed temperature, and any other value speed factor; it stays 0
	 * unless setMode is called.
	 */
	int mode;
	Context context;
	TextView valueView;
	private View rootView;
	
	public DebugPanel(Context context, View root){
		this.context = context;
		this.rootView = root;
	}
	
	/**
	 * One listener serves all three buttons and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new DebugClickListener(this);
	
	// sends the command directly to the box over the local network
	private void sendToBox(BoxSummary box){
		Map<String, String> map = new HashMap<String, String>();
		String url;
		map.put("boxid", box.boxid);
		map.put("value", value+"");
		// Only the nozzle request adds nozzlenum, and it is fixed at 0.
		if(mode == 0){
			// The box is reached at its loc_ip on port 5000; for example, mode 1 posts boxid and
			// value to the bedtemptest path on that host.
			url = String.format("http://%s:5000/nozzletemptest?", box.loc_ip);
			map.put("nozzlenum", "0");
		}else if(mode == 1){
			url = String.format("http://%s:5000/bedtemptest?", box.loc_ip);
		}else{
			url = String.format("http://%s:5000/speedfactortest?", box.loc_ip);
		}
		GsonRequest<CmdReplyData> boxRequest = new GsonRequest<CmdReplyData>(Request.Method.POST, url, CmdReplyData.class, map, null, 
				new LocalSendSuccessListener(this), new LocalErrorListener(this));
		RequestHelper.addRequest(boxRequest, this);
	}
	
	final void submit(){
		String type;
		String data;
		BoxSummary box = BoxManager.getInstance().getCurBox();
		// Wi-Fi boxes skip the cloud path, so no token is sent to them.
		if(box.bWifi){
			sendToBox(box);
			return;
		}
		if(mode == 0){
			type = "nozzletemp";
			// The JSON is built by string concatenation with quoted values; mode 0 at 200 gives
			// {"number":"0","value":"200"}.
			data = "{\"number\":\""+"0"+"\",\"value\":\""+value+"\"}";
		}else if(mode == 1){
			type = "bedtemp";
			data = "{\"value\":\""+value+"\"}";
		}else{
			type = "speedfactor";
			data = "{\"value\":\""+value+"\"}";
		}
		Map<String, String> map = new HashMap<String, String>();
		// The cloud call carries the user token plus the box id, a type name and the JSON data
		// string.
		map.put("token", UserBean.getInstance().token);
		map.put("boxid", box.boxid);
		map.put("type", type);
		map.put("data", data);
		GsonRequest<CmdReplyData> debugRequest = new GsonRequest<CmdReplyData>(Request.Method.POST, ApiUrl.TEST_URL, CmdReplyData.class, map, null, 
				new DebugSendSuccessListener(this), new DebugErrorListener(this));
		RequestHelper.addRequest(debugRequest, this);
	}
	
	public int getViewId(){
		return this.viewId;
	}
	
	public void setMode(int mode){
		this.mode = mode;
	}
	
	public DebugPanel bindViews(){
		// Records the root's id for getViewId, which returns 0 until this runs.
		viewId = rootView.getId();
		View subBtn = rootView.findViewById(R.id.btn_debug_sub);
		subBtn.setOnClickListener(clickListener);
		View addBtn = rootView.findViewById(R.id.btn_debug_add);
		addBtn.setOnClickListener(clickListener);
		View okBtn = rootView.findViewById(R.id.btn_debug_ok);
		okBtn.setOnClickListener(clickListener);
		
		TextView titleView = (TextView)rootView.findViewById(R.id.tv_debug_title);
		TextView unitView = (TextView)rootView.findViewById(R.id.tv_debug_unit);
		valueView = (TextView)rootView.findViewById(R.id.tv_debug_cur_value);
		// Mode 2 gets the speed title with a % unit; other modes get the temperature title with ℃.
		if(mode == 2){
			titleView.setText("目标速度");
			unitView.setText("%");
		}else{
			titleView.setText("目标温度");
			unitView.setText("℃");
		}
		valueView.setText(value+"");
		return this;
	}
	
	public void setValue(int value){
		this.value = value;
	}
	
	public boolean isVisible(){
		// Visibility is read from the rel_debug child, not from the root; show and hide also
		// toggle the root's selected state.
		return rootView.findViewById(R.id.rel_debug).getVisibility() == View.VISIBLE;
	}
	
	public void show(){
		rootView.setSelected(true);
		rootView.findViewById(R.id.rel_debug).setVisibility(View.VISIBLE);
	}
	
	public void hide(){
		rootView.setSelected(false);
		rootView.findViewById(R.id.rel_debug).setVisibility(View.GONE);
	}
}

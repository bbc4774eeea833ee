/*
 * Debug screen that jogs a printer box's axes and extruders and sets nozzle and bed temperatures.
 * Each control click goes through onControlClick, which reloads the current box from BoxManager,
 * stops with a toast if the box reports an error, and then maps the view id to moveAxis,
 * moveNozzle, heatNozzle or heatBed. Those methods choose the route from box.bWifi. When it is
 * false, the command is wrapped as a JSON string and posted through sendCommand to the server with
 * the user token. When it is true, form fields are posted straight to the box's local IP on port
 * 5000.
 */
package com.evvonex.printer.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.CloudFileBean.CloudFileListData;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.boxprint.BoxPrintFragment;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.widget.UnitChangeCallback;
import com.evvonex.printer.ui.widget.UnitPickerDialog;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DebugPrinterActivity extends BaseActivity {
	/**
	 * Set to this in onCreate and used as the Context for the error toast in onControlClick.
	 */
	Activity activity;
	/**
	 * Reassigned on every control click in onControlClick. The move and heat methods read boxid,
	 * bWifi and loc_ip from it, so a click must have set it before they run.
	 */
	private BoxSummary box;  //当前盒子
	
	/**
	 * View
	 */
	private ImageView xyLeftImage;
	private ImageView xyRightImage;
	private ImageView xyTopImage;
	private ImageView xyBottomImage;
	private TextView xyLeftText;
	private TextView xyRightText;
	private TextView xyTopText;
	private TextView xyBottomText;
	TextView xyValueText;
	TextView zValueText;
	TextView e1ValueText;
	private TextView zLeftText;
	private TextView zMidText;
	private TextView zRightText;
	EditText nozzle1Edit;
	EditText nozzle2Edit;
	EditText bedEdit;

	private UnitPickerDialog unitPicker;
	
	/**
	 * Data
	 */
	int xyStep = 2;  //默认1mm
	int zStep = 2;
	int eStep = 2;
	
	/**
	 * These are the temperatures the heat buttons send. Like the step fields they are
	 * package-private and not final, so other classes in this package can change them.
	 */
	int nozzle1Temp = 200; //默认喷头温度200
	int nozzle2Temp = 200;
	int bedTemp = 200;
	
	/**
	 * listener
	 */
	private DebugBoxInfoReceiver infoReceiver;

	/**
	 * This listener is attached only to the four XY arrow labels, so getArrowIcon always finds an
	 * icon for the views it gets. ACTION_DOWN and ACTION_UP copy the pressed state onto the arrow
	 * image next to the label. Returning false leaves the event unconsumed, so the click listener
	 * on the same view still fires.
	 */
	private OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setPressedState(v, true);
				break;
			case MotionEvent.ACTION_UP:
				setPressedState(v, false);
				break;
			default:
				break;
			}
			return false;
		}
	};
	
	private OnClickListener clickListener = new DebugControlClickListener(this);
	
	/**
	 * 温度输入框的监听
	 */
	private TextWatcher createTemperatureWatcher(final EditText et) {
		return new DebugInputWatcher(this, et);
	}

	/**
	 * Takes the clicked view's id. The box error check comes first so that no command goes out for
	 * a box with an error message. The sign of the value gives the direction: tvXYLeft with xyStep
	 * 2 gives moveAxis(0, -10). The zero buttons pass value 0 for axis 0 and axis 2.
	 */
	final void onControlClick(int viewId) {
		box = BoxManager.getInstance().getCurBox();
		String err = box.getBoxErrorMsg(activity);
		if(err != null) {
			ToastUtils.showMessage(activity, err);
			return;
		}
		
		// The axis codes used here are 0 for the left/right pair, 1 for top/bottom and 2 for the Z
		// row.
		switch(viewId) {
		case R.id.tvXYZero:
			moveAxis(0, 0);
			break;
		case R.id.tvXYLeft:
			moveAxis(0, -getAxisStep(xyStep));
			break;
		case R.id.tvXYRight:
			moveAxis(0, getAxisStep(xyStep));
			break;
		case R.id.tvXYTop:
			moveAxis(1, getAxisStep(xyStep));
			break;
		case R.id.tvXYBottom:
			moveAxis(1, -getAxisStep(xyStep));
			break;
			
		case R.id.tvZLeft:
			moveAxis(2, -getAxisStep(zStep));
			break;
		case R.id.tvZMid:
			moveAxis(2, 0);
			break;
		case R.id.tvZRight:
			moveAxis(2, getAxisStep(zStep));
			break;
			
		// Sub buttons pass direction 1 with a negated step, and Add buttons pass direction 0 with
		// a positive step. The second argument picks nozzle 0 or 1.
		case R.id.tvE1Sub:
			moveNozzle(1, 0, -getNozzleStep(eStep));
			break;
		case R.id.tvE1Add:
			moveNozzle(0, 0, getNozzleStep(eStep));
			break;
		case R.id.tvE2Sub:
			moveNozzle(1, 1, -getNozzleStep(eStep));
			break;
		case R.id.tvE2Add:
			moveNozzle(0, 1, getNozzleStep(eStep));
			break;
		
		// Heats to the value currently held in the temperature fields, which is 200 unless
		// something has changed it.
		case R.id.tvNozzleHeat1:
			heatNozzle(0, nozzle1Temp);
			break;
		case R.id.tvNozzleHeat2:
			heatNozzle(1, nozzle2Temp);
			break;
		case R.id.tvBedHeat:
			heatBed(bedTemp);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Gives the label for a step code; any code other than 1, 2 or 3 falls through to "100mm". The
	 * label numbers are one tenth of getAxisStep's values: code 2 shows "1mm" while the axis value
	 * sent is 10.
	 */
	final String getUnitLabel(int step)  {
		String s = "100mm";
		if(step == 1) {
			s = "0.1mm";
		} else if(step == 2) {
			s = "1mm";
		} else if(step == 3) {
			s = "10mm";
		}
		return s;
	}
	
	/**
	 * Expects one of the four XY arrow label ids, because getArrowIcon returns null for any other
	 * id.
	 */
	void setPressedState(View v, boolean pressed) {
		ImageView imgV = getArrowIcon(v.getId());
		if(pressed) {
			imgV.setPressed(true);
		} else {
			imgV.setPressed(false);
		}
	}
	
	/**
	 * Maps each XY arrow label to its separate image view; any other id gives null.
	 */
	private ImageView getArrowIcon(int viewId) {
		ImageView imgV = null;
		switch(viewId) {
		case R.id.tvXYLeft:
			imgV = xyLeftImage;
			break;
		case R.id.tvXYRight:
			imgV = xyRightImage;
			break;
		case R.id.tvXYTop:
			imgV = xyTopImage;
			break;
		case R.id.tvXYBottom:
			imgV = xyBottomImage;
			break;
		}
		return imgV;
	}
	
	private void initTitleBar() {
		TextView backView = (TextView)findViewById(R.id.title_left_back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(clickListener);

		TextView titleView = (TextView)findViewById(R.id.title_mid_layout);
		titleView.setText(R.string.title_debug);
	}
	
	/**
	 * Must run after setContentView, since every view is looked up in the inflated layout. All
	 * control labels share clickListener, and only the four XY arrows also get touchListener for
	 * the pressed image. Each temperature field gets its own watcher bound to that EditText.
	 */
	private void initViews() {
		initTitleBar();
		
		xyLeftImage = (ImageView)findViewById(R.id.ivXYLeft);
		xyRightImage = (ImageView)findViewById(R.id.ivXYRight);
		xyTopImage = (ImageView)findViewById(R.id.ivXYTop);
		xyBottomImage = (ImageView)findViewById(R.id.ivXYBottom);
		xyLeftText = (TextView)findViewById(R.id.tvXYLeft);
		xyRightText = (TextView)findViewById(R.id.tvXYRight);
		xyTopText = (TextView)findViewById(R.id.tvXYTop);
		xyBottomText = (TextView)findViewById(R.id.tvXYBottom);
		
		xyLeftText.setOnClickListener(clickListener);
		xyRightText.setOnClickListener(clickListener);
		xyTopText.setOnClickListener(clickListener);
		xyBottomText.setOnClickListener(clickListener);
		
		xyLeftText.setOnTouchListener(touchListener);
		xyRightText.setOnTouchListener(touchListener);
		xyTopText.setOnTouchListener(touchListener);
		xyBottomText.setOnTouchListener(touchListener);
		
		findViewById(R.id.tvXYZero).setOnClickListener(clickListener);
		findViewById(R.id.tvSetxyUnit).setOnClickListener(clickListener);
		findViewById(R.id.tvSetzUnit).setOnClickListener(clickListener);
		findViewById(R.id.tvSete1Unit).setOnClickListener(clickListener);
		
		xyValueText = (TextView)findViewById(R.id.tvXYValue);
		zValueText = (TextView)findViewById(R.id.tvZValue);
		e1ValueText = (TextView)findViewById(R.id.tvE1Value);
		
		zLeftText = (TextView)findViewById(R.id.tvZLeft);
		zMidText = (TextView)findViewById(R.id.tvZMid);
		zRightText = (TextView)findViewById(R.id.tvZRight);
		
		zMidText.setOnClickListener(clickListener);
		zLeftText.setOnClickListener(clickListener);
		zRightText.setOnClickListener(clickListener);
		
		findViewById(R.id.tvE1Sub).setOnClickListener(clickListener);
		findViewById(R.id.tvE1Add).setOnClickListener(clickListener);
		findViewById(R.id.tvE2Sub).setOnClickListener(clickListener);
		findViewById(R.id.tvE2Add).setOnClickListener(clickListener);
		findViewById(R.id.tvNozzleHeat1).setOnClickListener(clickListener);
		findViewById(R.id.tvNozzleHeat2).setOnClickListener(clickListener);
		findViewById(R.id.tvBedHeat).setOnClickListener(clickListener);
		
		findViewById(R.id.ivBedSub).setOnClickListener(clickListener);
		findViewById(R.id.ivBedAdd).setOnClickListener(clickListener);
		
		findViewById(R.id.ivNozzle1Sub).setOnClickListener(clickListener);
		findViewById(R.id.ivNozzle1Add).setOnClickListener(clickListener);
		findViewById(R.id.ivNozzle2Add).setOnClickListener(clickListener);
		findViewById(R.id.ivNozzle2Sub).setOnClickListener(clickListener);
		
		nozzle1Edit = (EditText)findViewById(R.id.etNozzle1);
		nozzle2Edit = (EditText)findViewById(R.id.etNozzle2);
		bedEdit = (EditText)findViewById(R.id.etBed);
		
		nozzle1Edit.addTextChangedListener(createTemperatureWatcher(nozzle1Edit));
		nozzle2Edit.addTextChangedListener(createTemperatureWatcher(nozzle2Edit));
		bedEdit.addTextChangedListener(createTemperatureWatcher(bedEdit));
		
		curTempNozzle1 = (TextView) findViewById(R.id.tv_cur_temp_nozzle1);
		curTempNozzle2 = (TextView) findViewById(R.id.tv_cur_temp_nozzle2);
		curTempBed = (TextView) findViewById(R.id.tv_cur_temp_hotbed);
	}

	private TextView curTempNozzle1;
	private TextView curTempNozzle2;
	private TextView curTempBed;

	/**
	 * Turns a step code into the integer sent as the axis value: 1 gives 1, 2 gives 10, 3 gives
	 * 100, and anything else gives 10.
	 */
	private int getAxisStep(int step) {
		int realStep = 10;
		switch(step) {
		case 1:
			realStep = 1;
			break;
		case 2:
			realStep = 10;
			break;
		case 3:
			realStep = 100;
			break;
		}
		
		return realStep;
	}
	
	/**
	 * Turns a step code into the extrusion amount: 1 gives 0.1, 2 gives 1, 3 gives 10, and
	 * anything else gives 1.
	 */
	private float getNozzleStep(int step) {
		float realStep = 1;
		switch(step) {
		case 1:
			realStep = 0.1f;
			break;
		case 2:
			realStep = 1f;
			break;
		case 3:
			realStep = 10f;
			break;
		}
		return realStep;
	}
	
	/**
	 * Creates the dialog once and then reuses it. setUnit runs on every call, so a reused dialog
	 * shows the new type and value, and show() is skipped when the dialog is already open.
	 */
	final void showUnitPicker(int type, int val) {
		if(unitPicker == null) {
			unitPicker = new UnitPickerDialog(this, type, val);
			unitPicker.setOnUnitChangeListener(unitChangeListener);
		}
		
		unitPicker.setUnit(type, val);
		
		if(!unitPicker.isShowing()) {
			unitPicker.show();
		}
	}
	
	private UnitChangeCallback unitChangeListener = new DebugUnitPickerListener(this);
	
	/**
	 * Each line reads as the localized prefix followed by the reading and "℃", for example prefix
	 * + 210 + "℃".
	 */
	void showTemperature(BoxBean box) {
		String prefix = getString(R.string.debug_cur_temperature);

		curTempNozzle1.setText(prefix + box.temperature1 + "℃");
		curTempNozzle2.setText(prefix + box.temperature2 + "℃");
		curTempBed.setText(prefix + box.bed_temperature + "℃");
	}
	
	/**
	 * send request
	 */
	private void sendCommand(String type, String data) {
	    // Server route: the command goes as form fields with the logged-in user's token and the
	    // current box id. data is already a JSON string, and the reply is parsed as CmdReplyData.
	    Map<String, String> args = new HashMap<String, String>();
	    args.put("token", UserBean.getInstance().token);
	    args.put("boxid", box.boxid);
	    args.put("type", type);
	    args.put("data", data);
	    
        System.out.println(data);
	    GsonRequest req = new GsonRequest(Request.Method.POST, ApiUrl.TEST_URL,
	    		CmdReplyData.class,
	    		args, null,
	    		new DebugCmdReplyListener(this), 
	    		new DebugNetErrorListener(this)
			);
	    sendRequest(req);
	}

	/**
	 * 移动轴
	 */
	public void moveAxis(int orientation, int value) {
		if (!box.bWifi) {
			// Built by concatenation with every number quoted: orientation 0 and value -10 give
			// {"orientation":"0","value":"-10"}.
			String data = "{\"orientation\":\"" + orientation + "\",\"value\":\"" + value + "\"}";
			sendCommand("position", data);
		} else {
			// Direct route: the same values are posted as separate form fields to the box's local
			// address on port 5000, and the reply is parsed as CloudFileListData.
			String url = String.format("http://%s:5000/postest?", box.loc_ip);
			System.out.println(url);

			Map<String, String> args = new HashMap<String, String>();
			args.put("value", String.valueOf(value));
			args.put("orientation", String.valueOf(orientation));
			args.put("boxid", box.boxid);

			GsonRequest req = new GsonRequest(Request.Method.POST, url,
					CloudFileListData.class,
					args, null,
					new DebugAxisReplyListener(this),
					new DebugAxisErrorHandler(this)
			);
			sendRequest(req);
		}
	}
	
	/**
	 * move nozzle
	 */
	public void moveNozzle(int type, int number, float value) {
		if (!box.bWifi) {
			// A float concatenates with its decimal point: number 0, type 1 and value -1.0f give
			// {"number":"0","direction":"1","value":"-1.0"}.
			String data = "{\"number\":\"" + number + "\",\"direction\":\"" + type + "\",\"value\":\"" + value + "\"}";
			sendCommand("nozzle", data);
		} else {
			String url = String.format("http://%s:5000/nozzletest?", box.loc_ip);
			System.out.println(url);

			Map<String, String> args = new HashMap<String, String>();
			System.out.println(String.valueOf(value));
			System.out.println(String.valueOf(number));
			System.out.println(String.valueOf(type));
			args.put("value", String.valueOf(value));
			// The direct route names these fields nozzlenum and type, where the server JSON uses
			// number and direction.
			args.put("nozzlenum", String.valueOf(number));
			args.put("type", String.valueOf(type));
			args.put("boxid", box.boxid);

			GsonRequest req = new GsonRequest(Request.Method.POST, url,
					CloudFileListData.class,
					args, null,
					new DebugNozzleMoveReplyListener(this),
					new DebugNozzleMoveErrorHandler(this)
			);
			sendRequest(req);
		}
	}

	/**
	 * heat nozzle
	 */
	public void heatNozzle(int number, int value) {
		if (!box.bWifi) {
			// Only the server path resets BoxPrintFragment.statusReplyCount; the direct path leaves it as
			// it is.
			BoxPrintFragment.statusReplyCount = 0;
			// For example, nozzle 1 at 200 gives {"number":"1","value":"200"}.
			String data = "{\"number\":\"" + number + "\",\"value\":\"" + value + "\"}";
			sendCommand("nozzletemp", data);
		} else {
			String url = String.format("http://%s:5000/nozzletemptest?", box.loc_ip);
			System.out.println(url);

			Map<String, String> args = new HashMap<String, String>();
			System.out.println(String.valueOf(number));
			System.out.println(String.valueOf(value));
			args.put("value", String.valueOf(value));
			args.put("nozzlenum", String.valueOf(number));
			args.put("boxid", box.boxid);

			GsonRequest req = new GsonRequest(Request.Method.POST, url,
					CloudFileListData.class,
					args, null,
					new DebugNozzleHeatReplyListener(this),
					new DebugNozzleHeatErrorHandler(this)
			);
			sendRequest(req);
		}
	}

	public void heatBed(int value) {
		if (!box.bWifi) {
			// The counter is reset before the bed command is sent, the same way as on heatNozzle's
			// server route.
			BoxPrintFragment.statusReplyCount = 0;
			String data = "{\"value\":\"" + value + "\"}";
			sendCommand("bedtemp", data);
		} else {
			String url = String.format("http://%s:5000/bedtemptest?", box.loc_ip);
			System.out.println(url);

			Map<String, String> args = new HashMap<String, String>();
			System.out.println(String.valueOf(value));
			args.put("value", String.valueOf(value));
			args.put("boxid", box.boxid);

			GsonRequest req = new GsonRequest(Request.Method.POST, url,
					CloudFileListData.class,
					args, null,
					new DebugBedHeatReplyListener(this),
					new DebugBedHeatErrorHandler(this)
			);
			sendRequest(req);
		}
	}


	/**
	 * Listens for the "box_info" action. The receiver is kept in a field so that onDestroy can
	 * unregister it.
	 */
	private void registerBoxReceiver() {
		infoReceiver = new DebugBoxInfoReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("box_info");
	    registerReceiver(infoReceiver, intentFilter);
	}
	
	/**
	 * infoReceiver stays null until registerBoxReceiver runs, so only a receiver this activity
	 * registered gets unregistered.
	 */
	private void unregisterBoxReceiver() {
		if(infoReceiver != null) {
			unregisterReceiver(infoReceiver);
		}
	}
	
	/**
	 * Order matters here: the layout is set before the views are looked up, and the receiver is
	 * registered last so that every view field is already assigned.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debug);
		
		activity = this;
		initViews();
		registerBoxReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterBoxReceiver();
	}
}

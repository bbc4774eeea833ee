/*
 * Shows a prompt overlay with an icon and text for messages, error codes or the connect case,
 * finding its views from an activity or from a view. Clicks reach one shared refresh callback.
 * setListener makes a click on the whole layout hide it and refresh, and setConnectListener makes
 * the connect text refresh. Both store into the same listener field, so the later call decides
 * which callback either click runs.
 */
package com.evvonex.printer.ui.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvonex.printer.R;

public class PromptView {
	RelativeLayout layout;
	private ImageView icon;
	private TextView text;
	/**
	 * Only the isConnect constructor finds this view, and it is null otherwise, so
	 * setConnectListener with a callback needs that constructor.
	 */
	private TextView connectText;
	ActivityRefreshCallback listener;
	
	public PromptView(Activity activity){
		layout = (RelativeLayout)activity.findViewById(R.id.rel_prompt);
		icon = (ImageView)activity.findViewById(R.id.img_prompt);
		text = (TextView)activity.findViewById(R.id.tv_prompt);
	}
	
	public PromptView(View view){
		bindViews(view);
	}
	
	public PromptView(View view, boolean isConnect){
		bindViews(view);
		connectText = (TextView)view.findViewById(R.id.tv_now_connect);
	}
	
	private void bindViews(View view){
		layout = (RelativeLayout)view.findViewById(R.id.rel_prompt);
		icon = (ImageView)view.findViewById(R.id.img_prompt);
		text = (TextView)view.findViewById(R.id.tv_prompt);
	}
	
	private void setLayoutClickListener(){
		layout.setOnClickListener(new PromptDismissClickListener(this));
	}
	
	private void setConnectClickListener(){
		connectText.setOnClickListener(new PromptActionClickListener(this));
	}
	
	public void show(){
		layout.setVisibility(View.VISIBLE);
	}
	
	public void showMessage(int stringId){
		layout.setVisibility(View.VISIBLE);
		icon.setImageResource(R.drawable.ic_prompt_mohou);
		text.setText(stringId);
	}
	
	/**
	 * A null listener adds no handler, and a layout handler set earlier stays attached but then
	 * does nothing.
	 */
	public void setListener(ActivityRefreshCallback listener){
		this.listener = listener;
		if(listener != null){
			setLayoutClickListener();
		}
	}
	
	public void showMessage(String message){
		layout.setVisibility(View.VISIBLE);
		icon.setImageResource(R.drawable.ic_prompt_mohou);
		text.setText(message);
	}
	
	public void hide(){
		layout.setVisibility(View.GONE);
	}
	
	public void setConnectListener(ActivityRefreshCallback connectCb){
		this.listener = connectCb;
		if(listener != null){
			setConnectClickListener();
		}
	}
	
	public void showErrorCode(int code){
		layout.setVisibility(View.VISIBLE);
		// Unknown codes fall through to the network-failure text; for example, code 5 shows the
		// net icon with prompt_net_fail.
		switch(code){
		case 1:
			icon.setImageResource(R.drawable.ic_prompt_net);
			text.setText(R.string.prompt_data_fail);
			break;
		case 2:
			icon.setImageResource(R.drawable.ic_prompt_order);
			text.setText(R.string.prompt_no_data);
			break;
		case 10:
			icon.setImageResource(R.drawable.ic_prompt_order);
			text.setText(R.string.prompt_order);
			break;
		case 11:
			icon.setImageResource(R.drawable.ic_prompt_cart);
			text.setText(R.string.prompt_shop_cart);
			break;
		case 20:
			icon.setImageResource(R.drawable.ic_prompt_nobox);
			text.setText(R.string.prompt_no_box);
			break;
		default:
			icon.setImageResource(R.drawable.ic_prompt_net);
			text.setText(R.string.prompt_net_fail);
			break;
		}
	}
}

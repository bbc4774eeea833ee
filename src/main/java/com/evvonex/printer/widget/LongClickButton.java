/*
 * An image button that, in every constructor, builds one RepeatTask tied to itself and installs a
 * long-press listener, with an interval that defaults to 100.
 */
package com.evvonex.printer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class LongClickButton extends ImageButton {
	RepeatTask repeatTask;
	long intervalTime = 100;

	public LongClickButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initButton();
	}

	public LongClickButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initButton();
	}

	public LongClickButton(Context context) {
		super(context);
		initButton();
	}
	
	private void initButton(){
		repeatTask = new RepeatTask(this);
		this.setOnLongClickListener(new LongPressListener(this));
	}
	
	/**
	 * Only replaces the stored interval; nothing here restarts the task.
	 */
	public void setIntervalTime(long intervalTime){
		this.intervalTime = intervalTime;
	}
}

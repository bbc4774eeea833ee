/*
 * Animates the wheel: each message redraws it and, while spinning, advances the angle and reposts
 * itself after frameDelay.
 */
package com.evvonex.printer.ui.widget;

import android.os.Handler;
import android.os.Message;

class SpinHandler extends Handler {
	final ProgressWheel wheel;
	
	SpinHandler(ProgressWheel wheel){
		super();
		this.wheel = wheel;
	}
	
	@Override
	public void handleMessage(Message msg) {
		wheel.invalidate();
		if (wheel.spinning) {
			wheel.angle += wheel.spinSpeed;
			// The remainder is dropped: 358 plus 4 gives 362, which is reset to 0.
			if (wheel.angle > 360) {
				wheel.angle = 0;
			}
			wheel.handler.sendEmptyMessageDelayed(0, wheel.frameDelay);
		}
	}
}

/*
 * A single shared one-second ticker on the main looper. start schedules the first tick one second
 * later, each tick calls the listener and then schedules the next one, and stop clears the flag
 * and removes the pending tick.
 */
package com.evvonex.printer.ui.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * The print timer: once started, it calls the time listener every second on the main thread
 * until stopped. Starting it while it runs changes nothing, so the status replies that start it
 * again and again keep one tick a second.
 */
public class MonitorManager implements Runnable {
	private static MonitorManager instance;

	private Handler handler = new Handler(Looper.getMainLooper());
	private PrintTimeCallback timeListener;
	private boolean running = false;

	public static MonitorManager getInstance() {
		if (instance == null) {
			instance = new MonitorManager();
		}
		return instance;
	}

	public void setTimeListener(PrintTimeCallback listener) {
		timeListener = listener;
	}

	public void start() {
		if (!running) {
			running = true;
			handler.postDelayed(this, 1000);
		}
	}

	public void stop() {
		running = false;
		// removeCallbacks drops the queued run, which is what ends the chain; clearing running
		// alone would not stop it.
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		timeListener.onTick();
		handler.postDelayed(this, 1000);
	}
}

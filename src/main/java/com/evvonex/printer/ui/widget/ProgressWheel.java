/*
 * Draws a circular progress ring centred in the view. setProgress stores the arc length in degrees
 * and leaves the redraw to SpinHandler. onDraw paints the full rim, then the arc starting from the
 * top and running clockwise.
 */
package com.evvonex.printer.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.evvonex.printer.R;

/**
 * A round progress view: a grey rim with an arc over it, angle degrees long (0 to 360). Redraws
 * go through SpinHandler, which also turns the arc by spinSpeed every frameDelay ms while
 * spinning is set.
 */
public class ProgressWheel extends View {
	int angle = 0;
	boolean spinning = false;
	int spinSpeed = 2;
	long frameDelay = 10;
	Handler handler = new SpinHandler(this);

	private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF bounds = new RectF();

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A stroke of 4 dp, for example 12 px on a density 3 screen.
		float width = 4 * getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(width);
		rimPaint.setColor(0x33FFFFFF);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(width);
		barPaint.setColor(getResources().getColor(R.color.theme));
	}

	/**
	 * Shows progress on the 0 to 360 scale and stops any spinning.
	 */
	public void setProgress(int progress) {
		spinning = false;
		angle = progress;
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The circle is inset by one stroke width on each side so the stroke, which straddles its
		// path, is not clipped. Example: a 200 x 150 view with 12 px strokes gives size 126, at
		// left 37 and top 12.
		float inset = barPaint.getStrokeWidth();
		float size = Math.min(getWidth(), getHeight()) - 2 * inset;
		float left = (getWidth() - size) / 2;
		float top = (getHeight() - size) / 2;
		bounds.set(left, top, left + size, top + size);
		canvas.drawArc(bounds, 360, 360, false, rimPaint);
		// -90 degrees is the 12 o'clock position, and a positive sweep runs clockwise, so an angle
		// of 180 covers the right half.
		canvas.drawArc(bounds, -90, angle, false, barPaint);
	}
}

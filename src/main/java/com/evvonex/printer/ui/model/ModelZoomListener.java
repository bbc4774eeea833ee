/*
 * Pinch-zoom listener that multiplies the surface view's zoom by each gesture's scale factor and
 * redraws.
 */
package com.evvonex.printer.ui.model;

import android.view.ScaleGestureDetector;

class ModelZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final MySurfaceView view;

    ModelZoomListener(MySurfaceView mySurfaceView) {
        this.view = mySurfaceView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        this.view.zoom *= detector.getScaleFactor();
        // The zoom is clamped to 0.01 through 25. For example, zoom 20 times factor 1.5 gives 30,
        // which is stored as 25.
        this.view.zoom = Math.min(Math.max(0.01f, this.view.zoom), 25.0f);
        this.view.requestRender();
        return true;
    }
}

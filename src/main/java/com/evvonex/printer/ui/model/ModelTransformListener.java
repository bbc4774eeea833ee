/*
 * Applies translation values. It stores x, y and z on the activity, moves the model in the surface
 * view, then asks for a redraw.
 */
package com.evvonex.printer.ui.model;

class ModelTransformListener implements TranslationListener {
    final ModelViewActivity activity;

    ModelTransformListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onValuesChanged(int x, int y, int z) {
        activity.moveX = x;
        activity.moveY = y;
        activity.moveZ = z;
        activity.surfaceView.setPosition(x, y, z);
        activity.surfaceView.requestRender();
    }
}

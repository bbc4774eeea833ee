package com.evvonex.printer.ui.model;

class ModelRotateListener implements RotationListener {
    final ModelViewActivity activity;

    ModelRotateListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    /**
     * Axis 1, 2 and 3 select the X, Y and Z axes. For example, 90 gives about 1.5708. Any other axis
     * only redraws.
     */
    @Override
    public void onRotationChanged(int value, int axis) {
        // degrees to radians
        switch (axis) {
            case 1:
                activity.surfaceView.setRotationX(value * Math.PI / 180.0d);
                break;
            case 2:
                activity.surfaceView.setRotationY(value * Math.PI / 180.0d);
                break;
            case 3:
                activity.surfaceView.setRotationZ(value * Math.PI / 180.0d);
                break;
        }
        activity.surfaceView.requestRender();
    }
}

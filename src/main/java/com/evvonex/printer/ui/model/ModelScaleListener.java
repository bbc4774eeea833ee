/*
 * Scale tab callback. It turns a progress value and an axis into ModelViewActivity's scale fields,
 * applies them to the surface view per axis or uniformly, then redraws and refreshes the size
 * text.
 */
package com.evvonex.printer.ui.model;

/**
 * Progress is in tenths, so progress 15 gives a scale of 1.5. Axis 1, 2 and 3 select X, Y and Z.
 */
class ModelScaleListener implements ScaleListener {
    final ModelViewActivity activity;

    ModelScaleListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onScaleChanged(int progress, int axis, boolean uniform) {
        // The division is done in float, so progress 7 gives 0.7 and not 0.
        switch (axis) {
            case 1:
                // Example: progress 25 on axis 1 sets scaleX to 2.5; with uniform on, scaleY and
                // scaleZ become 2.5 as well.
                activity.scaleX = progress / 10.0f;
                // In uniform mode the new value is copied to the other two axes and applied once
                // through setUniformScale.
                if (uniform) {
                    activity.scaleY = activity.scaleX;
                    activity.scaleZ = activity.scaleX;
                    activity.surfaceView.setUniformScale(activity.scaleX);
                    break;
                }
                // Without uniform only this axis changes, so the other two keep their last values
                // and the model can end up scaled unevenly.
                activity.surfaceView.setScaleX(activity.scaleX);
                break;
            case 2:
                // Same steps as axis 1, with Y as the source value.
                activity.scaleY = progress / 10.0f;
                if (uniform) {
                    activity.scaleX = activity.scaleY;
                    activity.scaleZ = activity.scaleY;
                    activity.surfaceView.setUniformScale(activity.scaleY);
                    break;
                }
                activity.surfaceView.setScaleY(activity.scaleY);
                break;
            case 3:
                // Same steps again, with Z as the source value.
                activity.scaleZ = progress / 10.0f;
                if (uniform) {
                    activity.scaleX = activity.scaleZ;
                    activity.scaleY = activity.scaleZ;
                    activity.surfaceView.setUniformScale(activity.scaleZ);
                    break;
                }
                activity.surfaceView.setScaleZ(activity.scaleZ);
                break;
        }
        // This runs for every axis, so an unknown one still redraws and refreshes the size text.
        activity.surfaceView.requestRender();
        activity.updateSizeText();
    }
}

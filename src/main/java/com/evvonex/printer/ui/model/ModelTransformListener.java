package com.evvonex.printer.ui.model;

class ModelTransformListener implements TranslationListener {
    final ModelViewActivity activity;

    ModelTransformListener(ModelViewActivity modelViewActivity) {
        this.activity = modelViewActivity;
    }

    @Override
    public void onValuesChanged(int x, int y, int z) {
        // The values are kept in the rotate fields but applied to the model as its position.
        activity.rotateX = x;
        activity.rotateY = y;
        activity.rotateZ = z;
        activity.surfaceView.setPosition(x, y, z);
        activity.surfaceView.requestRender();
    }
}

/*
 * Handler for the surface view. A message with what 1 shows a model-load failure toast, and any
 * other code does nothing.
 */
package com.evvonex.printer.ui.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.evvonex.printer.util.ToastUtils;

class ModelLoadHandler extends Handler {
    final MySurfaceView view;

    ModelLoadHandler(MySurfaceView mySurfaceView) {
        this.view = mySurfaceView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The cast requires the view's context to be an Activity.
                ToastUtils.showMessage((Activity) view.context, "模型加载失败");
                return;
            default:
                return;
        }
    }
}

/*
 * Handles ScaleFragment's six plus and minus buttons. Each tap moves the matching slider one step
 * and reports the new value with its axis (1 X, 2 Y, 3 Z) and the fragment's synced flag. It reads
 * and writes the fragment's package-visible seekX, seekY, seekZ and listener fields. With no
 * listener set, the buttons do nothing.
 */
package com.evvonex.printer.ui.model;

import android.view.View;

import com.evvonex.printer.R;

class ScaleClickListener implements View.OnClickListener {

    final ScaleFragment owner;

    ScaleClickListener(ScaleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            switch (v.getId()) {
                case R.id.tv_model_tab_s_x_add:
                    // A step is taken only inside the slider's range. At an end (1 or 30 as
                    // ScaleFragment sets them) the tap is ignored and nothing is reported; there
                    // is no wrap as there is for rotation.
                    if (owner.seekX.getProgress() < owner.seekX.getMax()) {
                        // One step up; for example, 10 becomes 11, and 11 is reported on axis 1.
                        owner.seekX.setProgress(owner.seekX.getProgress() + 1);
                        owner.listener.onScaleChanged(owner.seekX.getProgress(), 1,
                                owner.synced);
                    }
                    break;
                case R.id.tv_model_tab_s_x_sub:
                    if (owner.seekX.getProgress() > owner.seekX.getMin()) {
                        owner.seekX.setProgress(owner.seekX.getProgress() - 1);
                        owner.listener.onScaleChanged(owner.seekX.getProgress(), 1,
                                owner.synced);
                    }
                    break;
                // The Y and Z buttons repeat the same bounded step with axis 2 and axis 3.
                case R.id.tv_model_tab_s_y_add:
                    if (owner.seekY.getProgress() < owner.seekY.getMax()) {
                        owner.seekY.setProgress(owner.seekY.getProgress() + 1);
                        owner.listener.onScaleChanged(owner.seekY.getProgress(), 2,
                                owner.synced);
                    }
                    break;
                case R.id.tv_model_tab_s_y_sub:
                    if (owner.seekY.getProgress() > owner.seekY.getMin()) {
                        owner.seekY.setProgress(owner.seekY.getProgress() - 1);
                        owner.listener.onScaleChanged(owner.seekY.getProgress(), 2,
                                owner.synced);
                    }
                    break;
                case R.id.tv_model_tab_s_z_add:
                    if (owner.seekZ.getProgress() < owner.seekZ.getMax()) {
                        owner.seekZ.setProgress(owner.seekZ.getProgress() + 1);
                        owner.listener.onScaleChanged(owner.seekZ.getProgress(), 3,
                                owner.synced);
                    }
                    break;
                case R.id.tv_model_tab_s_z_sub:
                    if (owner.seekZ.getProgress() > owner.seekZ.getMin()) {
                        owner.seekZ.setProgress(owner.seekZ.getProgress() - 1);
                        owner.listener.onScaleChanged(owner.seekZ.getProgress(), 3,
                                owner.synced);
                    }
                    break;
            }
        }
    }
}

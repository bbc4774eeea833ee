package com.evvonex.printer.ui.model;

public interface ScaleListener {
    /**
     * Receives a scale slider value, its axis (1, 2 or 3) and the synced flag.
     */
    void onScaleChanged(int progress, int axis, boolean synced);
}

package com.evvonex.printer.ui.model;

/**
 * Receives a rotation angle and its axis: 1 for X, 2 for Y, 3 for Z.
 */
public interface RotationListener {
    void onRotationChanged(int progress, int axis);
}

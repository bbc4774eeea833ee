package com.evvonex.printer.ui.model;

/** Listener for translation change */
public interface TranslationListener {
    /**
     * Receives all three absolute slider positions, not the change since the last call.
     */
    void onValuesChanged(int x, int y, int z);
}

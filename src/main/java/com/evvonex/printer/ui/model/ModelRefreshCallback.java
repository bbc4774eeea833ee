/*
 * Refresh callback; its dispatcher implementation updates the activity's size text.
 */
package com.evvonex.printer.ui.model;

public interface ModelRefreshCallback {
    void onRefresh();
}

/*
 * Receives the chosen print parameters, or null when printing from the item list page.
 */
package com.evvonex.printer.ui.model;

import java.util.Map;

public interface PrintParamsCallback {

    void onParamsSelected(Map<String, String> params);
}

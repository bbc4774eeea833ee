/*
 * Activity that adds nothing beyond BaseActivity's onCreate and sets no layout of its own.
 */
package com.evvonex.printer.ui.print;

import android.os.Bundle;

import com.evvonex.printer.ui.BaseActivity;

public class BoxPrintActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

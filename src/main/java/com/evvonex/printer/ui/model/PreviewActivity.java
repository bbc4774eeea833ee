/*
 * Opens a model file named in another app's intent, shows it in MySurfaceView and offers a back
 * button. The path is set on the view in onCreate, before its surface is created. The view's GL
 * thread is paused and resumed along with the activity.
 */
package com.evvonex.printer.ui.model;

import android.os.Bundle;
import android.view.View;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.BaseFragmentActivity;

/**
 * 模型文件预览
 * Shows a model file opened from another app ("filepath": .ctm, .stl or .obj) in the printer
 * volume; it only views, it does not print.
 */
public class PreviewActivity extends BaseFragmentActivity implements View.OnClickListener {

    private MySurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        findViewById(R.id.title_left_back).setOnClickListener(this);
        surfaceView = (MySurfaceView) findViewById(R.id.mysurfaceview);
        // This must happen here, before the view's surface is created. A missing extra leaves the
        // path null.
        surfaceView.modelPath = getIntent().getStringExtra("filepath");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView needs these calls so its GL thread pauses and resumes with the activity.
        surfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        surfaceView.onPause();
    }
}

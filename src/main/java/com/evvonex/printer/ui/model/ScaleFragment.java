/*
 * Three sliders set the scale per axis from 1 to 30, each starting at 10, and ScaleClickListener
 * handles the plus and minus buttons. While synced is true, moving one slider copies its value
 * onto the other two. The ScaleListener is told only when a drag ends or a button is tapped, and
 * receives the value, axis 1, 2 or 3, and the synced flag. init() puts all three sliders back to
 * 10.
 */
package com.evvonex.printer.ui.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvonex.printer.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ScaleFragment extends BaseFragment implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {

    /**
     * Stays null until setListener is called, and ScaleClickListener reads it directly.
     */
    ScaleListener listener;

    DiscreteSeekBar seekX, seekY, seekZ;

    /**
     * Starts true; no method shown here changes it.
     */
    boolean synced = true;

    private void initViews(View root) {
        // Each button gets its own ScaleClickListener, and all of them act on this fragment's
        // shared fields.
        root.findViewById(R.id.tv_model_tab_s_x_add).setOnClickListener(createClickListener());
        root.findViewById(R.id.tv_model_tab_s_x_sub).setOnClickListener(createClickListener());
        root.findViewById(R.id.tv_model_tab_s_y_add).setOnClickListener(createClickListener());
        root.findViewById(R.id.tv_model_tab_s_y_sub).setOnClickListener(createClickListener());
        root.findViewById(R.id.tv_model_tab_s_z_add).setOnClickListener(createClickListener());
        root.findViewById(R.id.tv_model_tab_s_z_sub).setOnClickListener(createClickListener());

        seekX = (DiscreteSeekBar) root.findViewById(R.id.sb_model_tab_s_x);
        seekY = (DiscreteSeekBar) root.findViewById(R.id.sb_model_tab_s_y);
        seekZ = (DiscreteSeekBar) root.findViewById(R.id.sb_model_tab_s_z);
        // The minimum of 1 keeps every scale value above zero.
        seekX.setMin(1);
        seekY.setMin(1);
        seekZ.setMin(1);
        seekX.setMax(30);
        seekY.setMax(30);
        seekZ.setMax(30);
        seekX.setProgress(10);
        seekY.setProgress(10);
        seekZ.setProgress(10);
        seekX.setOnProgressChangeListener(this);
        seekY.setOnProgressChangeListener(this);
        seekZ.setOnProgressChangeListener(this);
    }

    public static ScaleFragment newInstance() {
        ScaleFragment fragment = new ScaleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupDefaults() {

    }

    private View.OnClickListener createClickListener() {
        return new ScaleClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_model_tab_scale, null);
        initViews(rootView);
        setupDefaults();
        return rootView;
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    public ScaleFragment setListener(ScaleListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void init() {
        // Resets all three sliders without calling the listener. It needs the view created first,
        // because the sliders are null before then.
        seekX.setProgress(10);
        seekY.setProgress(10);
        seekZ.setProgress(10);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    /**
     * Mirrors a slider's value onto the other two while synced. The listener is told only in
     * onStopTrackingTouch, not on each move.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_model_tab_s_x:
                if (synced) {
                    seekY.setProgress(seekBar.getProgress());
                    seekZ.setProgress(seekBar.getProgress());
                }
                break;
            case R.id.sb_model_tab_s_y:
                if (synced) {
                    seekX.setProgress(seekBar.getProgress());
                    seekZ.setProgress(seekBar.getProgress());
                }
                break;
            case R.id.sb_model_tab_s_z:
                if (synced) {
                    seekX.setProgress(seekBar.getProgress());
                    seekY.setProgress(seekBar.getProgress());
                }
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        // Only the dragged slider's axis is reported. When synced, the other two already hold the
        // same value because onProgressChanged copied it.
        if (listener != null) {
            switch (seekBar.getId()) {
                case R.id.sb_model_tab_s_x:
                    listener.onScaleChanged(seekBar.getProgress(), 1, synced);
                    break;
                case R.id.sb_model_tab_s_y:
                    listener.onScaleChanged(seekBar.getProgress(), 2, synced);
                    break;
                case R.id.sb_model_tab_s_z:
                    listener.onScaleChanged(seekBar.getProgress(), 3, synced);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}

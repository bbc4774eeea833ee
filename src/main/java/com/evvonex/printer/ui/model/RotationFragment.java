/*
 * Three discrete sliders set the rotation about X, Y and Z from -180 to 180, and each axis has add
 * and subtract buttons that step by 45. The RotationListener receives (angle, axis), with axis 1,
 * 2 or 3 for X, Y and Z. It is notified only when a drag ends or a button is tapped, never during
 * a drag. Angles reported after a drag are first snapped to a multiple of 45. init() puts every
 * slider back to 0 without calling the listener.
 */
package com.evvonex.printer.ui.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvonex.printer.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class RotationFragment extends BaseFragment implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener {

    /**
     * Stays null until setListener is called. While it is null, a released drag is neither snapped
     * nor reported, and the buttons do not move the sliders.
     */
    private RotationListener listener;
    public DiscreteSeekBar seekX;
    public DiscreteSeekBar seekY;
    public DiscreteSeekBar seekZ;

    private void initViews(View root) {
        seekX = (DiscreteSeekBar) root.findViewById(R.id.sb_model_tab_r_x);
        seekY = (DiscreteSeekBar) root.findViewById(R.id.sb_model_tab_r_y);
        seekZ = (DiscreteSeekBar) root.findViewById(R.id.sb_model_tab_r_z);

        // Each slider covers one full turn, from -180 to 180.
        seekX.setMin(-180);
        seekY.setMin(-180);
        seekZ.setMin(-180);
        seekX.setMax(180);
        seekY.setMax(180);
        seekZ.setMax(180);

        seekX.setProgress(0);
        seekY.setProgress(0);
        seekZ.setProgress(0);

        seekX.setOnProgressChangeListener(this);
        seekY.setOnProgressChangeListener(this);
        seekZ.setOnProgressChangeListener(this);

        root.findViewById(R.id.v_model_tab_r_x_add).setOnClickListener(this);
        root.findViewById(R.id.v_model_tab_r_x_sub).setOnClickListener(this);
        root.findViewById(R.id.v_model_tab_r_y_add).setOnClickListener(this);
        root.findViewById(R.id.v_model_tab_r_y_sub).setOnClickListener(this);
        root.findViewById(R.id.v_model_tab_r_z_add).setOnClickListener(this);
        root.findViewById(R.id.v_model_tab_r_z_sub).setOnClickListener(this);
    }

    public static RotationFragment newInstance() {
        RotationFragment fragment = new RotationFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_model_tab_rotation, null);
        initViews(rootView);
        return rootView;
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    public RotationFragment setListener(RotationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void init() {
        // Needs onCreateView to have run first, because the sliders are null before then.
        seekX.setProgress(0);
        seekY.setProgress(0);
        seekZ.setProgress(0);
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        if (listener != null) {
            // Snap the released value to the nearest multiple of 45 degrees
            int progress = seekBar.getProgress();
            // Java's % keeps the dividend's sign, so a negative angle gives a negative remainder,
            // and adding 45 brings it into 0..44. For example, -100 % 45 = -10, which becomes 35.
            int remainder = progress % 45;
            if (remainder < 0) {
                remainder += 45;
            }
            // The remainder is an int, so the values 23..44 round up and 0..22 round down. For
            // example, 35 adds 10 and turns -100 into -90, while 100 has remainder 10 and becomes
            // 90.
            if (remainder >= 22.5) {
                progress += 45 - remainder;
            } else {
                progress -= remainder;
            }
            switch (seekBar.getId()) {
                case R.id.sb_model_tab_r_x:
                    seekX.setProgress(progress);
                    // The value is read back from the slider after setProgress, so the listener
                    // gets the value the slider accepted.
                    listener.onRotationChanged(seekBar.getProgress(), 1);
                    break;
                case R.id.sb_model_tab_r_y:
                    seekY.setProgress(progress);
                    listener.onRotationChanged(seekBar.getProgress(), 2);
                    break;
                case R.id.sb_model_tab_r_z:
                    seekZ.setProgress(progress);
                    listener.onRotationChanged(seekBar.getProgress(), 3);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_model_tab_r_x_add:
                if (listener != null) {
                    // Below the maximum, the angle steps up by 45. At 180 it wraps to -135, the
                    // step after -180, which is the same orientation as 180.
                    if (seekX.getProgress() < seekX.getMax()) {
                        seekX.setProgress(seekX.getProgress() + 45);
                    } else {
                        seekX.setProgress(-135);
                    }
                    listener.onRotationChanged(seekX.getProgress(), 1);
                }
                break;
            case R.id.v_model_tab_r_x_sub:
                if (listener != null) {
                    // Above the minimum, the angle steps down by 45. At -180 it wraps to 135,
                    // mirroring the add button.
                    if (seekX.getProgress() > seekX.getMin()) {
                        seekX.setProgress(seekX.getProgress() - 45);
                    } else {
                        seekX.setProgress(135);
                    }
                    listener.onRotationChanged(seekX.getProgress(), 1);
                }
                break;
            // The Y and Z buttons below repeat the same step and wrap, reported as axis 2 and axis
            // 3.
            case R.id.v_model_tab_r_y_add:
                if (listener != null) {
                    if (seekY.getProgress() < seekY.getMax()) {
                        seekY.setProgress(seekY.getProgress() + 45);
                    } else {
                        seekY.setProgress(-135);
                    }
                    listener.onRotationChanged(seekY.getProgress(), 2);
                }
                break;
            case R.id.v_model_tab_r_y_sub:
                if (listener != null) {
                    if (seekY.getProgress() > seekY.getMin()) {
                        seekY.setProgress(seekY.getProgress() - 45);
                    } else {
                        seekY.setProgress(135);
                    }
                    listener.onRotationChanged(seekY.getProgress(), 2);
                }
                break;
            case R.id.v_model_tab_r_z_add:
                if (listener != null) {
                    if (seekZ.getProgress() < seekZ.getMax()) {
                        seekZ.setProgress(seekZ.getProgress() + 45);
                    } else {
                        seekZ.setProgress(-135);
                    }
                    listener.onRotationChanged(seekZ.getProgress(), 3);
                }
                break;
            case R.id.v_model_tab_r_z_sub:
                if (listener != null) {
                    if (seekZ.getProgress() > seekZ.getMin()) {
                        seekZ.setProgress(seekZ.getProgress() - 45);
                    } else {
                        seekZ.setProgress(135);
                    }
                    listener.onRotationChanged(seekZ.getProgress(), 3);
                }
                break;
        }
    }
}

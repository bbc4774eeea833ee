/*
 * Shows three seek bars for moving the model along X, Y and Z, plus minus and plus buttons that
 * step a bar by one, and reports every change to a TranslationListener as the three current bar
 * values. onCreateView inflates the layout, and bindViews sets each bar's range from ModelLoader's
 * limits, zeroes it and only then attaches the listeners. init() zeroes the bars again and needs
 * the views to exist, so it must come after onCreateView.
 */
package com.evvonex.printer.ui.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvonex.printer.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class TranslationFragment extends BaseFragment implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener  {

    public DiscreteSeekBar seekBarX;
    public DiscreteSeekBar seekBarY;
    public DiscreteSeekBar seekBarZ;

    private TranslationListener listener;

    private void bindViews(View view) {
        seekBarX = (DiscreteSeekBar) view.findViewById(R.id.sb_model_tab_t_x);
        seekBarY = (DiscreteSeekBar) view.findViewById(R.id.sb_model_tab_t_y);
        seekBarZ = (DiscreteSeekBar) view.findViewById(R.id.sb_model_tab_t_z);

        // Example: limitX 100 gives -100 to 100; Z uses half its limit, so limitZ 200 gives -100
        // to 100. The casts truncate, so limitX 99.7 gives -99 to 99.
        seekBarX.setMax((int)ModelLoader.limitX);
        seekBarY.setMax((int)ModelLoader.limitY);
        seekBarZ.setMax((int)ModelLoader.limitZ/2);

        seekBarX.setMin(-(int)ModelLoader.limitX);
        seekBarY.setMin(-(int)ModelLoader.limitY);
        seekBarZ.setMin(-(int)ModelLoader.limitZ/2);

        // These resets happen before this fragment registers as listener, so they send nothing to
        // it.
        seekBarX.setProgress(0);
        seekBarY.setProgress(0);
        seekBarZ.setProgress(0);

        seekBarX.setOnProgressChangeListener(this);
        seekBarY.setOnProgressChangeListener(this);
        seekBarZ.setOnProgressChangeListener(this);

        view.findViewById(R.id.tv_model_tab_t_x_sub).setOnClickListener(this);
        view.findViewById(R.id.tv_model_tab_t_y_sub).setOnClickListener(this);
        view.findViewById(R.id.tv_model_tab_t_z_sub).setOnClickListener(this);
        view.findViewById(R.id.tv_model_tab_t_x_add).setOnClickListener(this);
        view.findViewById(R.id.tv_model_tab_t_y_add).setOnClickListener(this);
        view.findViewById(R.id.tv_model_tab_t_z_add).setOnClickListener(this);
    }

    public static TranslationFragment newInstance() {
    	TranslationFragment fragment = new TranslationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can chain after newInstance(); while no listener is set, changes are not
     * reported.
     */
    public TranslationFragment setListener(TranslationListener listener) {
    	this.listener = listener;
        return this;
    }

    @Override
    public void init() {
    	seekBarX.setProgress(0);
        seekBarY.setProgress(0);
        seekBarZ.setProgress(0);
    }

	@Override
	public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // All three bars are sent, not just the one that moved, and fromUser is not checked, so
        // the listener gets full coordinates on any change the bar reports.
        if (listener != null) {
            listener.onValuesChanged(seekBarX.getProgress(), seekBarY.getProgress(), seekBarZ.getProgress());
        }
	}

	@Override
	public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_model_tab_t_x_sub:
				// Each step is guarded so it never goes past the bar's min or max.
				if (seekBarX.getProgress() > seekBarX.getMin()) { seekBarX.setProgress(seekBarX.getProgress() - 1); }
				break;
			case R.id.tv_model_tab_t_y_sub:
                if (seekBarY.getProgress() > seekBarY.getMin()) { seekBarY.setProgress(seekBarY.getProgress() - 1); }
				break;
			case R.id.tv_model_tab_t_z_sub:
                if (seekBarZ.getProgress() > seekBarZ.getMin()) { seekBarZ.setProgress(seekBarZ.getProgress()-1); }
				break;
			case R.id.tv_model_tab_t_x_add:
                if (seekBarX.getProgress() < seekBarX.getMax()) { seekBarX.setProgress(seekBarX.getProgress() + 1); }
				break;
			case R.id.tv_model_tab_t_y_add:
                if (seekBarY.getProgress() < seekBarY.getMax()) { seekBarY.setProgress(seekBarY.getProgress() + 1); }
				break;
			case R.id.tv_model_tab_t_z_add:
                if (seekBarZ.getProgress() < seekBarZ.getMax()) { seekBarZ.setProgress(seekBarZ.getProgress() + 1); }
				break;
			default:
				break;
		}

        // Reported even when a bound blocked the step, so the listener can receive unchanged
        // values.
        if (listener != null) { listener.onValuesChanged(seekBarX.getProgress(), seekBarY.getProgress(), seekBarZ.getProgress()); }
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews runs on each new view, so a recreated view starts back at zero with the
        // current limits.
        View view = inflater.inflate(R.layout.fragment_model_tab_translation, null);
        bindViews(view);
        return view;
    }
}

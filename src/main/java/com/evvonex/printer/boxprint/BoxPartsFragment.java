/*
 * Shows the box-parts screen, whose next button opens the QR scanner, and listens for a "box_bind"
 * broadcast while the fragment lives. The receiver sets boxBound while the scanner is on top. When
 * the user comes back, onResume sees the flag and replaces the content with the Wi-Fi setting
 * fragment. A broadcast that arrives after onResume has run is only acted on at the next resume.
 */
package com.evvonex.printer.boxprint;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvonex.printer.R;

public class BoxPartsFragment extends BaseFragment {

    boolean boxBound;
    private BoxBindReceiver boxReceiver;

    private void registerBoxReceiver() {
        this.boxReceiver = new BoxBindReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("box_bind");
        // From API 33 a runtime receiver needs an export flag, and RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering this broadcast to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(boxReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(boxReceiver, intentFilter);
        }
    }

    private void unregisterBoxReceiver() {
        if (boxReceiver != null) {
            getActivity().unregisterReceiver(boxReceiver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conn_box_parts, null);
        view.findViewById(R.id.tv_next_step).setOnClickListener(new QrScanClickListener(this));
        registerBoxReceiver();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBoxReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (boxBound) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, BoxSettingWifiFragment.newInstance(1))
                    .commit();
        }
    }
}

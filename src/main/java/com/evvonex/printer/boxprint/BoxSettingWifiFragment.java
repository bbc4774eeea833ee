/*
 * Shows the instructions for switching the phone's Wi-Fi and sends the user to the system Wi-Fi
 * settings. The mode argument picks the content: mode 1 names the box's own network and, unless a
 * change is in progress, offers a link back to wired setup; any other mode shows the generic
 * instructions. OpenWifiSettingsListener sets openedWifiSettings before the settings screen
 * starts. onResume uses that flag to tell a return from settings apart from the first display, and
 * then advances to the result screen.
 */
package com.evvonex.printer.boxprint;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;

public class BoxSettingWifiFragment extends BaseFragment {
    boolean openedWifiSettings;
    private int mode;

    public static BoxSettingWifiFragment newInstance(int mode) {
        BoxSettingWifiFragment fragment = new BoxSettingWifiFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conn_box_setting_wifi, null);
        mode = getArguments().getInt("mode");
        AddBoxActivity activity = (AddBoxActivity)this.getActivity();
        ImageView ivIcon = (ImageView)view.findViewById(R.id.iv_setting_wifi);
        TextView tvTips1 = (TextView)view.findViewById(R.id.tv_setting_wifi1);
        TextView tvTips2 = (TextView)view.findViewById(R.id.tv_setting_wifi2);
        if(mode == 1) {
            // Takes characters 20 to 23 of boxId, so boxId must be at least 24 characters long or
            // substring throws. The result is appended to the fixed prefix to form the network
            // name shown in the tip.
            String boxId = activity.boxId.substring(20, 24);
            tvTips1.setText(getString(R.string.conn_box_setting_wifi1) + "printbox_" + boxId);
            if(!activity.changing) {
                view.findViewById(R.id.tv_wired).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_wired).setOnClickListener(new BackToNetworkListener(this));
            }
        } else {
            ivIcon.setImageResource(R.drawable.conn_img_dis_box_wifi);
            tvTips1.setText(getString(R.string.conn_box_setting_dis_wifi1));
            tvTips2.setText(getString(R.string.conn_box_setting_dis_wifi2));
        }
        view.findViewById(R.id.tv_next_step).setOnClickListener(new OpenWifiSettingsListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first display, but the flag is true only after the next-step
        // button was pressed. So the result screen appears only on return from the settings
        // screen.
        if(this.openedWifiSettings) {
            int resultType = 2;
            FragmentManager manager = getActivity().getSupportFragmentManager();
            // Mode 2 maps to result type 2, and every other mode, including 1, maps to result type
            // 1.
            if (mode != 2) {
                resultType = 1;
            }
            manager.beginTransaction().replace(R.id.fl_content, ConnResultFragment.newInstance(resultType)).commit();
        }
    }
}

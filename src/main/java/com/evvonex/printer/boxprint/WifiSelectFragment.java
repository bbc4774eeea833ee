/*
 * Lets the user pick one of the networks passed in and type its password, then hands both to
 * ConnectBoxNetworkFragment. The name field opens a full-screen popup list, whose item listener
 * writes selectedWifi back into this fragment. The next button checks the choice and the password
 * before moving on. The listeners reach the package-private views and fields directly.
 */
package com.evvonex.printer.boxprint;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvonex.printer.R;
import com.evvonex.printer.util.ToastUtils;

import java.util.ArrayList;

public class WifiSelectFragment extends BaseFragment {

    private View rootView;
    private View.OnClickListener clickListener = new WifiSelectClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new WifiItemClickListener(this);

    TextView wifiNameView;
    EditText passwordInput;

    /**
     * Each entry needs at least two strings: index 0 is the network name that gets selected, and
     * index 0 followed by index 1 forms the popup row text.
     */
    ArrayList<ArrayList<String>> wifiList;
    String selectedWifi;
    PopupWindow wifiPopup;

    public static WifiSelectFragment newInstance(ArrayList<ArrayList<String>> wifiList) {
        WifiSelectFragment frag = new WifiSelectFragment();
        frag.wifiList = wifiList;
        return frag;
    }

    private void bindViews(View view) {
        this.wifiNameView = (TextView) view.findViewById(R.id.tv_wifi_name);
        wifiNameView.setOnClickListener(clickListener);
        this.passwordInput = (EditText) view.findViewById(R.id.et_password);
        view.findViewById(R.id.img_plain_code).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_next_step).setOnClickListener(clickListener);
    }

    final void goNextStep() {
        // Trimmed before any check, so leading and trailing spaces never reach the next step; for
        // example "  pass123 " becomes "pass123", which has 7 characters and is rejected.
        String password = passwordInput.getText().toString().trim();

        // Checks run in this order and only the first failing one shows a toast: no network
        // chosen, empty password, then fewer than 8 characters.
        if (selectedWifi == null) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u9700\u8981\u8fde\u63a5\u7684WIFI\u540d\u79f0");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("\u8bf7\u8f93\u5165\u5bf9\u5e94\u7684WIFI\u5bc6\u7801");
        } else if (password.length() < 8) {
            ToastUtils.showToast("\u8bf7\u81f3\u5c11\u8f93\u51658\u4f4d\u5bc6\u7801");
        } else {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ConnectBoxNetworkFragment.newWifiInstance(selectedWifi, password))
                    .commit();
        }
    }

    final void showWifiPopup() {
        View popupView = View.inflate(getActivity(), R.layout.layout_popup_wifi_list, null);
        // A new popup is built on every call and stored in wifiPopup, where the item listener
        // dismisses it.
        this.wifiPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        wifiPopup.setBackgroundDrawable(new ColorDrawable());
        wifiPopup.setFocusable(true);
        wifiPopup.setOutsideTouchable(true);
        wifiPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        ArrayList<String> listData = new ArrayList<>();
        // Rows are added in wifiList order, which keeps a list position valid as an index into
        // wifiList.
        for (ArrayList<String> wifi : wifiList) {
            String info = wifi.get(0) + wifi.get(1);
            listData.add(info);
        }

        ListView listView = (ListView) popupView.findViewById(R.id.listview);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, listData));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conn_box_wifi, null);
        this.rootView = view;
        bindViews(view);
        return view;
    }
}

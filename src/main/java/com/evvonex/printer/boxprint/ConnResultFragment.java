/*
 * Runs one step of the box connection flow and shows its outcome. onCreateView starts the request
 * chosen by resultType, sets a matching status line and starts a time-driven progress bar. The
 * Volley listeners later call showResult, showError or showCustomExists, which inflate the result
 * panel once. The host must be AddBoxActivity: its boxId is sent with every request except the box
 * Wi-Fi list, and its backBlocked flag stays true from view creation until a result is shown or
 * the fragment is destroyed. Retry and next-step navigation replace this fragment with a fresh
 * instance rather than reusing it.
 */
package com.evvonex.printer.boxprint;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;
import com.evvonex.printer.ui.connectbox.bean.MachineSetting;
import com.evvonex.printer.ui.connectbox.bean.PrinterConfigBean;
import com.evvonex.printer.ui.connectbox.bean.PrinterSetting;
import com.evvonex.printer.ui.connectbox.bean.PrinterSettingInfo;
import com.evvonex.printer.ui.connectbox.bean.WifiBean;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.RequestHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnResultFragment extends BaseFragment {

    // 1: box WLAN, 2: phone WLAN, 3: printer setting, 4: advanced check, 5: advanced submit
    int resultType;
    /**
     * Only set by newInstance(PrinterConfigBean); its name, vendor and type are posted in result
     * type 3 and reused when that step is retried.
     */
    PrinterConfigBean printerConfig;
    /**
     * Set when the user is sent to the system Wi-Fi settings; onResume then swaps in a fresh
     * instance of the same type.
     */
    boolean returnedFromSettings;
    int failureCount;
    /**
     * Set true only by a successful showResult in types 3 and 5; the result buttons read it to
     * choose between finishing the activity and retrying.
     */
    boolean success;

    private View rootView;
    private TextView statusText;
    /**
     * Holds the result panel layout; a ViewStub can be inflated only once, so at most one of
     * showResult or showCustomExists may run per view.
     */
    private ViewStub resultStub;

    public static Map<String, List<String>> printerCache;

    ProgressBar progressBar;
    /**
     * Advanced by ProgressTickRunnable on progressHandler every 300 ms, whether or not the request
     * has finished.
     */
    int progress = 0;
    Handler progressHandler = new Handler();
    Runnable progressRunnable = new ProgressTickRunnable(this);

    /**
     * Shared by both result buttons, which it tells apart by view id.
     */
    private View.OnClickListener resultClickListener = new ResultClickListener(this);

    Handler messageHandler = new ProgressMessageHandler(this);

    /**
     * Builds the printer-setup step (type 3), which posts printerConfig when its view is created.
     */
    public static ConnResultFragment newInstance(PrinterConfigBean printerConfig) {
        ConnResultFragment frag = new ConnResultFragment();
        frag.resultType = 3;
        frag.printerConfig = printerConfig;
        return frag;
    }

    private void bindViews(View view) {
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        statusText = (TextView) view.findViewById(R.id.tv_content);
        resultStub = (ViewStub) view.findViewById(R.id.view_stub);
    }

    /**
     * Fills the result panel for the current resultType. The success flag matters only in types 3
     * and 5; types 1, 2 and 4 always show their fixed texts. Both buttons get resultClickListener
     * at the end, even when the settings button is hidden.
     */
    void showResult(boolean success) {
        ((AddBoxActivity) getActivity()).backBlocked = false;
        resultStub.inflate();
        switch (resultType) {
            case 1:
                AddBoxActivity activity = (AddBoxActivity) getActivity();
                // Characters 20 to 23 of the box id fill the message, so boxId must be at least 24
                // characters long or substring throws.
                String ssid = activity.boxId.substring(20, 24);
                TextView resultTitle = (TextView) rootView.findViewById(R.id.tv_result_title);
                TextView resultMsg = (TextView) rootView.findViewById(R.id.tv_result_msg);
                resultMsg.setText(String.format(getString(R.string.conn_result_msg_box_wlan), ssid));
                break;
            case 2:
                ((TextView) rootView.findViewById(R.id.tv_result_title)).setText(R.string.conn_result_phone_wlan);
                ((TextView) rootView.findViewById(R.id.tv_result_msg)).setText(R.string.conn_result_msg_phone_wlan);
                break;
            case 3:
                ImageView resultIcon = (ImageView) rootView.findViewById(R.id.iv_result);
                resultTitle = (TextView) rootView.findViewById(R.id.tv_result_title);
                resultMsg = (TextView) rootView.findViewById(R.id.tv_result_msg);
                if (success) {
                    this.success = success;
                    resultIcon.setImageResource(R.drawable.conn_img_success);
                    resultTitle.setText(R.string.conn_result_printer_success);
                    resultMsg.setText(R.string.conn_result_msg_printer_success);
                    // On success the two buttons are relabelled as more settings and complete,
                    // which matches the success branches in ResultClickListener.
                    TextView moreSettings = (TextView) rootView.findViewById(R.id.tv_goto_setting);
                    TextView finish = (TextView) rootView.findViewById(R.id.tv_again_check);
                    moreSettings.setText(R.string.goto_more_setting);
                    finish.setText(R.string.complete);
                } else {
                    resultIcon.setImageResource(R.drawable.conn_img_error);
                    resultTitle.setText(R.string.conn_result_printer_fail);
                    resultMsg.setText(R.string.conn_result_msg_printer_fail);
                }
                break;
            case 4:
                rootView.findViewById(R.id.tv_goto_setting).setVisibility(View.GONE);
                resultTitle = (TextView) rootView.findViewById(R.id.tv_result_title);
                resultMsg = (TextView) rootView.findViewById(R.id.tv_result_msg);
                resultTitle.setText(R.string.conn_result_phone_wlan);
                resultMsg.setText(R.string.conn_result_msg_phone_wlan);
                break;
            case 5:
                rootView.findViewById(R.id.tv_goto_setting).setVisibility(View.GONE);
                resultIcon = (ImageView) rootView.findViewById(R.id.iv_result);
                resultTitle = (TextView) rootView.findViewById(R.id.tv_result_title);
                resultMsg = (TextView) rootView.findViewById(R.id.tv_result_msg);
                if (success) {
                    this.success = success;
                    resultIcon.setImageResource(R.drawable.conn_img_success);
                    resultTitle.setText(R.string.conn_result_printer_success);
                    // Type 5 success shows only the title; the message line is hidden.
                    resultMsg.setVisibility(View.GONE);
                    TextView resetSettings = (TextView) rootView.findViewById(R.id.tv_again_check);
                    resetSettings.setText(R.string.complete);
                } else {
                    resultIcon.setImageResource(R.drawable.conn_img_error);
                    resultTitle.setText(R.string.conn_result_printer_advanced_fail);
                    resultMsg.setText(R.string.conn_result_msg_printer_advanced_fail);
                }
                break;
        }
        rootView.findViewById(R.id.tv_goto_setting).setOnClickListener(resultClickListener);
        rootView.findViewById(R.id.tv_again_check).setOnClickListener(resultClickListener);
    }

    /**
     * Builds a step from its type alone, with no printerConfig and no arguments, so types 3 and 4
     * need their own factories.
     */
    public static ConnResultFragment newInstance(int resultType) {
        ConnResultFragment frag = new ConnResultFragment();
        frag.resultType = resultType;
        return frag;
    }

    /**
     * Type 4 keeps the printer type in the arguments bundle under "type", where
     * fetchMachineSetting and the retry button read it back.
     */
    public static ConnResultFragment newInstanceForType(String printerType) {
        Bundle args = new Bundle();
        args.putString("type", printerType);
        ConnResultFragment frag = new ConnResultFragment();
        frag.resultType = 4;
        frag.setArguments(args);
        return frag;
    }

    /**
     * GETs the Wi-Fi list for result type 1 from a fixed address, with no box id or token;
     * WifiListListener and WifiListRetryListener handle the outcome.
     */
    final void checkBoxWifi() {
        GsonRequest<WifiBean.WifiListData> request = new GsonRequest<>(Request.Method.GET, "http://box.example/wifi",
                WifiBean.WifiListData.class, null, null, new WifiListListener(this), new
                WifiListRetryListener(this));
        addRequest(request);
    }

    /**
     * Sent when ProgressMessageHandler gets message 2; GETs the printer configuration for the
     * current box and user token.
     */
    final void fetchPrinterConfig() {
        AddBoxActivity activity = (AddBoxActivity) getActivity();
        String url = ApiUrl.PRINTER_URL + "?boxid=" + activity.boxId + "&token=" + UserBean
                .getInstance().token;
        GsonRequest<PrinterConfigBean.PrinterConfigData> request = new GsonRequest<>(Request.Method.GET, url,
                PrinterConfigBean.PrinterConfigData.class, new HashMap<String, String>(), null, new
                PrinterConfigListener(this), new PrinterConfigRetryListener(this));
        addRequest(request);
    }

    /**
     * Phone WLAN check (type 2): a plain JSON GET added through RequestHelper with this fragment,
     * handled by ConfigMapListener and ConfigMapErrorListener.
     */
    private void checkPhoneWlan() {
        AddBoxActivity activity = (AddBoxActivity) getActivity();
        String url = ApiUrl.VENDOR_INFO_URL + "?boxid=" + activity.boxId + "&token=" + UserBean.getInstance().token;
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest
                (Request.Method.GET, url, (org.json.JSONObject) null, new ConfigMapListener(this), new
                        ConfigMapErrorListener(this));
        RequestHelper.addRequest(request, this);
    }

    /**
     * Posts the type 3 printer setup as form fields; AddBoxListener and AddBoxErrorListener handle
     * the reply.
     */
    private void submitPrinterConfig() {
        AddBoxActivity activity = (AddBoxActivity) getActivity();
        String url = ApiUrl.PRINTER_URL;
        Map<String, String> params = new HashMap<>();
        params.put("boxid", activity.boxId);
        params.put("token", UserBean.getInstance().token);
        params.put("printer_name", printerConfig.printer_name);
        params.put("vendor_name", printerConfig.getVendorName());
        params.put("printer_type", printerConfig.getPrinterType());
        GsonRequest<ResponseData> request = new GsonRequest<>(Request.Method.POST, url, ResponseData.class, params,
                null, new AddBoxListener(this, activity), new AddBoxErrorListener(this));
        addRequest(request);
    }

    /**
     * Sends progress value 3 for the box after defaults are saved during first setup. The reply is
     * handled by ProgressDoneResponseListener.
     */
    final void reportProgressDone() {
        AddBoxActivity activity = (AddBoxActivity) getActivity();
        String url = ApiUrl.INIT_SETTING_URL;
        Map<String, String> params = new HashMap<>();
        params.put("progress", "3");
        params.put("token", UserBean.getInstance().token);
        params.put("boxid", activity.boxId);
        GsonRequest<ResponseData> request = new GsonRequest<>(Request.Method.POST, url, ResponseData.class, params,
                null, new ProgressDoneResponseListener(this, activity), new ProgressDoneErrorListener(this));
        addRequest(request);
    }

    /**
     * Type 4 reads the printer type from the arguments bundle, so only a fragment built by
     * newInstanceForType can run it. The type is URL-encoded as UTF-8 before it goes into the
     * query.
     */
    private void fetchMachineSetting() throws UnsupportedEncodingException {
        AddBoxActivity activity = (AddBoxActivity) getActivity();
        Bundle args = getArguments();
        String type = args.getString("type");
        String url = ApiUrl.MACHINE_TYPE_URL + "?boxid=" + activity.boxId + "&token=" + UserBean.getInstance()
                .token + "&printer_type=" + URLEncoder.encode(type, "utf-8");
        GsonRequest<MachineSetting.MachineSettingData> request = new GsonRequest<>(Request.Method.GET, url,
                MachineSetting.MachineSettingData.class, null, null, new MachineSettingResponseListener(this), new
                MachineSettingErrorListener(this));
        addRequest(request);
    }

    /**
     * Type 5 with a known printer type: posts machine_type and every advanced key/value pair. All
     * pairs go into one HashMap, so a later pair with a repeated key, or one named boxid, token or
     * machine_type, replaces the earlier value.
     */
    private void submitAdvancedSettings() {
        AddBoxActivity activity = (AddBoxActivity) getActivity();
        String url = ApiUrl.MACHINE_TYPE_URL;
        Map<String, String> params = new HashMap<>();
        params.put("boxid", activity.boxId);
        params.put("token", UserBean.getInstance().token);
        params.put("machine_type", PrinterSetting.getInstance().getPrinterType());
        for (PrinterSettingInfo printerInfo : PrinterSetting.getInstance().advanced) {
            params.put(printerInfo.key, printerInfo.value);
        }
        GsonRequest<ResponseData> request = new GsonRequest<>(Request.Method.POST, url, ResponseData.class, params,
                null, new AdvancedSettingsResponseListener(this), new AdvancedSettingsErrorListener(this));
        addRequest(request);
    }

    /**
     * Type 5 with no printer type set: posts every PrinterSetting entry. filament_diameter is put
     * as "0" first, so an entry keyed filament_diameter overrides it. BoxSettingResponseListener
     * reads the reply.
     */
    private void submitDefaultSettings() {
        AddBoxActivity activity = (AddBoxActivity) getActivity();
        String url = ApiUrl.ADD_PRINTER_TYPE_URL;
        Map<String, String> params = new HashMap<>();
        params.put("boxid", activity.boxId);
        params.put("token", UserBean.getInstance().token);
        params.put("filament_diameter", "0");
        PrinterSetting printer = PrinterSetting.getInstance();
        for (int i = 0; i < printer.getSize(); i++) {
            PrinterSettingInfo printerInfo = printer.getPrinterInfo(i);
            params.put(printerInfo.key, printerInfo.value);
        }
        GsonRequest<ResponseData> request = new GsonRequest<>(Request.Method.POST, url, ResponseData.class, params,
                null, new BoxSettingResponseListener(this, activity), new BoxSettingErrorListener(this));
        addRequest(request);
    }

    /**
     * Failure path for the listeners; in types 1, 2 and 4 showResult ignores the flag, so the
     * panel looks the same as on success.
     */
    final void showError() {
        showResult(false);
    }

    /**
     * Result for a reply code 3: error icon, already-exists texts and only the retry button, which
     * ResultClickListener routes by resultType. It inflates the same stub, so it cannot follow
     * showResult.
     */
    final void showCustomExists() {
        ((AddBoxActivity) getActivity()).backBlocked = false;
        resultStub.inflate();
        TextView resultTitle = (TextView) rootView.findViewById(R.id.tv_result_title);
        TextView resultMsg = (TextView) rootView.findViewById(R.id.tv_result_msg);
        ImageView resultIcon = (ImageView) rootView.findViewById(R.id.iv_result);
        resultIcon.setImageResource(R.drawable.conn_img_error);
        resultTitle.setText(R.string.conn_result_custom_exist);
        resultMsg.setText(R.string.conn_result_msg_custom_exist);
        rootView.findViewById(R.id.tv_goto_setting).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_again_check).setOnClickListener(resultClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conn_result, null);
        this.rootView = view;
        ((AddBoxActivity) getActivity()).backBlocked = true;
        bindViews(view);
        // Each type sends its request before its status text is set; the reply is delivered later
        // on the main thread, after this view has been returned.
        switch (resultType) {
            case 1:
                checkBoxWifi();
                statusText.setText(R.string.conn_check_box_wlan);
                break;
            case 2:
                checkPhoneWlan();
                statusText.setText(R.string.conn_check_phone_wlan);
                break;
            case 3:
                submitPrinterConfig();
                statusText.setText(R.string.conn_check_printer_setting);
                break;
            case 4:
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run; if it did, no request would be sent.
                try {
                    fetchMachineSetting();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                statusText.setText(R.string.conn_check_printer_advanced);
                break;
            case 5:
                // The choice is read from PrinterSetting when the view is created, so a retry
                // makes it again.
                if (PrinterSetting.getInstance().getPrinterType() == null) {
                    submitDefaultSettings();
                } else {
                    submitAdvancedSettings();
                }
                statusText.setText(R.string.conn_post_printer_advanced);
                break;
        }
        // The first tick comes after 300 ms; 100 ticks fill the bar in about 30 seconds, whether
        // or not the request has answered.
        progressHandler.postDelayed(progressRunnable, 300);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick chain so it no longer touches progressBar after the fragment is gone.
        progressHandler.removeCallbacks(progressRunnable);
        ((AddBoxActivity) getActivity()).backBlocked = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resultType is carried over to the new instance, so the check starts again from
        // scratch.
        if (returnedFromSettings) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, ConnResultFragment.newInstance(resultType))
                    .commit();
        }
    }
}

/*
 * Runs the connection check for a newly added box and shows a progress animation until a result
 * view or another screen replaces it. In Wi-Fi mode (1) it posts the network name and password to
 * the box, polls the box's Wi-Fi state, then checks cloud access. In wired mode (2) it polls the
 * server until the box reports online, then records setup progress. Each step is a Volley request
 * whose listener class calls back into the package-private methods here, and delayed retries go
 * through the handler with message 1 or 2. A shared retry counter and the one-shot result stub end
 * every failing path in the failure view.
 */
package com.evvonex.printer.boxprint;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;
import com.evvonex.printer.ui.connectbox.bean.WifiBean.WifiAccessCloudData;
import com.evvonex.printer.ui.connectbox.bean.WifiBean.WifiStateData;
import com.evvonex.printer.util.GsonRequest;

import java.util.HashMap;
import java.util.Map;

public class ConnectBoxNetworkFragment extends BaseFragment {
    /**
     * 1 for Wi-Fi and 2 for wired, read from the arguments in onCreateView. Listeners and the
     * check-again button read it to choose the next screen.
     */
    int mode;
    /**
     * Counts scheduled retries across both wired and Wi-Fi polling. It starts at 0 for each new
     * instance, which is how the check-again button resets it.
     */
    private int retryCount;
    private ViewStub resultStub;
    private View rootView;
    private View.OnClickListener clickListener = new NetworkFragmentClickListener(this);
    /**
     * Created with the no-argument Handler constructor, so delayed messages run on the looper of
     * the thread that constructs the fragment.
     */
    Handler handler = new NetworkFragmentHandler(this);

    public static ConnectBoxNetworkFragment newWifiInstance(String name, String pwd) {
        Bundle args = new Bundle();
        args.putString("wifi_name", name);
        args.putString("wifi_pwd", pwd);
        args.putInt("mode", 1);
        ConnectBoxNetworkFragment fragment = new ConnectBoxNetworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConnectBoxNetworkFragment newWiredInstance() {
        Bundle args = new Bundle();
        args.putInt("mode", 2);
        ConnectBoxNetworkFragment fragment = new ConnectBoxNetworkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        AnimationDrawable ad =
                (AnimationDrawable)((ImageView)rootView.findViewById(R.id.iv_connecting)).getDrawable();
        ad.start();
        ((TextView)rootView.findViewById(R.id.tv_content)).setText(R.string.conn_check_box_network);
        // Holds the failure layout until showConnectFailed inflates it into the view.
        this.resultStub = (ViewStub)rootView.findViewById(R.id.view_stub);
    }

    /**
     * First step of Wi-Fi mode. It sends the ssid and pwd taken from the arguments as POST form
     * values. On success the flow continues to queryWifiState; on a network error it retries that
     * state query after 3 seconds.
     */
    private void submitWifiConfig() {
        Map<String, String> args = new HashMap<>();
        args.put("ssid", this.getArguments().getString("wifi_name"));
        args.put("pwd", this.getArguments().getString("wifi_pwd"));
        GsonRequest<ResponseData> request = new GsonRequest<>(Request.Method.POST, "http://box.example/wifi", ResponseData.class, args, null, new WifiConfigResponseListener(this), new WifiConfigErrorListener(this));
        addRequest(request);
    }

    final void queryWifiState() {
        // Uri.encode keeps spaces or symbols in the network name from breaking the query string.
        String url = "http://box.example/wifi?ssid=" + Uri.encode(this.getArguments().getString("wifi_name"));
        GsonRequest<WifiStateData> request = new GsonRequest<>(Request.Method.GET, url, WifiStateData.class, null, null, new WifiStateResponseListener(this), new WifiStateErrorListener(this));
        addRequest(request);
    }

    final void checkCloudAccess() {
        GsonRequest<WifiAccessCloudData> request = new GsonRequest<>(Request.Method.GET, "http://box.example/isaccesscloud", WifiAccessCloudData.class, null, null, new CloudAccessResponseListener(this), new CloudAccessErrorListener(this));
        addRequest(request);
    }

    /**
     * Builds the box-info URL from the ApiUrl format with the activity's boxId and the logged-in
     * user's token. It runs at start in wired mode, on handler message 2, and when the Wi-Fi state
     * query fails.
     */
    final void queryBoxOnline() {
        final AddBoxActivity activity = (AddBoxActivity)getActivity();
        String boxInfoUrl = String.format(ApiUrl.BOX_INFO_URL, activity.boxId, UserBean.getInstance().token);
        GsonRequest<BoxBean> request = new GsonRequest<>(Request.Method.GET, boxInfoUrl, BoxBean.class, null, null, new BoxOnlineResponseListener(this, activity), new BoxOnlineErrorListener(this));
        addRequest(request);
    }

    /**
     * Reports progress value 2 for this box with the user's token. A reply code of 0 clears the
     * activity's changing flag and calls goToNextStep; any other outcome shows the failure view.
     */
    final void submitProgress() {
        AddBoxActivity activity = (AddBoxActivity)getActivity();
        String url = ApiUrl.INIT_SETTING_URL;
        Map<String, String> args = new HashMap<>();
        args.put("progress", "2");
        args.put("token", UserBean.getInstance().token);
        args.put("boxid", activity.boxId);
        GsonRequest<ResponseData> request = new GsonRequest<>(Request.Method.POST, url, ResponseData.class, args, null, new ProgressResponseListener(this, activity), new ProgressErrorListener(this));
        addRequest(request);
    }

    final void goToNextStep() {
        // Wired mode ends on result screen type 2, while Wi-Fi mode moves on to the Wi-Fi
        // instruction screen in mode 2.
        if(mode == 2) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, ConnResultFragment.newInstance(2)).commit();
        } else {
            showBoxSettingWifi();
        }
    }

    // Re-sends the given message after a delay; after the third attempt the failure view is shown.
    final void scheduleRetry(int what) {
        // Example: the first two calls raise the count to 1 and 2 and post the message after 5000
        // ms. The third call makes it 3 and shows the failure view, so each instance makes at most
        // two delayed retries.
        retryCount++;
        if(retryCount < 3) {
            handler.sendEmptyMessageDelayed(what, 5000);
        } else {
            showConnectFailed();
        }
    }

    final void showConnectFailed() {
        ((AddBoxActivity)getActivity()).backBlocked = false;
        // A ViewStub can be inflated only once, so this method may run at most once per view; a
        // later call would throw.
        this.resultStub.inflate();
        TextView msgView = (TextView) rootView.findViewById(R.id.tv_result_msg);
        ((TextView)rootView.findViewById(R.id.tv_result_title)).setText(R.string.conn_result_box_wifi);
        // Wired mode hides the settings link, so only the check-again button is visible there.
        if(mode == 2) {
            rootView.findViewById(R.id.tv_goto_setting).setVisibility(View.GONE);
            msgView.setText(R.string.conn_result_msg_box_wired);
        } else {
            msgView.setText(R.string.conn_result_msg_box_wifi);
        }
        TextView backSettingView = (TextView) rootView.findViewById(R.id.tv_goto_setting);
        backSettingView.setText(R.string.back_setting);
        backSettingView.setOnClickListener(clickListener);
        rootView.findViewById(R.id.tv_again_check).setOnClickListener(clickListener);
    }

    private void showBoxSettingWifi() {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, BoxSettingWifiFragment.newInstance(2)).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conn_box_network, null);
        rootView = view;
        mode = getArguments().getInt("mode");
        ((AddBoxActivity)getActivity()).backBlocked = true;
        initViews(view);
        if(mode == 2) {
            queryBoxOnline();
        } else {
            submitWifiConfig();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((AddBoxActivity)getActivity()).backBlocked = false;
    }
}

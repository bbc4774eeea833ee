/*
 * Shows the state of the selected print box and lets the user control it. onCreateView binds the
 * views and runs checkBoxState, which shows the no-box prompt, offers a box picker, or calls
 * refreshBox; refreshBox sends a status request through requestBoxStatus and, for boxes without
 * bWifi, posts delayed refreshMessage and cloudRefreshMessage to messageHandler. Replies, clicks,
 * dialog buttons, handler messages and broadcasts go to separate classes constructed with this
 * fragment, which can reach its package-private fields such as boxBean and promptDialog. Monitor
 * pictures come from the box's local address or from a cloud endpoint.
 */
package com.evvonex.printer.boxprint;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.dialog.CustomAlertBuilder;
import com.evvonex.printer.ui.widget.BoxSelectPopup;
import com.evvonex.printer.ui.widget.DebugPanel;
import com.evvonex.printer.ui.widget.MonitorManager;
import com.evvonex.printer.ui.widget.NoBoxPopup;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.GsonRequest;

import java.util.HashMap;
import java.util.Map;

public class BoxPrintFragment extends BaseFragment {

    /**
     * The three debug rows are tappable, each wired to viewClickListener in bindViews.
     */
    private View debugPanel1, debugPanel2, debugPanel3;
    private TextView fileNameText, statusText;
    private TextView hotBedText, nozzleLeftText, speedText, debugText;
    private TextView startText, stopText;
    private TextView unreadyText;
    private TextView progressText;
    private ProgressBar boxProgress;

    private ImageView monitorImage;
    TextView escapeTimeText, remainTimeText;
    private LinearLayout loadingView;
    private PromptView noBoxPrompt;
    private DebugPanel debugPanel;
    private ProgressBar monitorProgress;

    /**
     * Message what codes for messageHandler: refreshBox posts both, and scheduleStatusRefresh
     * replaces any pending refreshMessage.
     */
    static final int refreshMessage = 1, cloudRefreshMessage = 2;
    /**
     * Milliseconds: refreshBox pairs longRefreshDelay with cloudRefreshMessage and
     * shortRefreshDelay with refreshMessage.
     */
    static final int longRefreshDelay = 60 * 1000, shortRefreshDelay = 30 * 1000;
    /**
     * Also milliseconds; statusRefreshDelay is the 10 s interval used by scheduleStatusRefresh.
     */
    static final int retryDelay = 5 * 1000, statusRefreshDelay = 10 * 1000;

    /**
     * Set to the host activity in onCreateView; initBoxPopups, showDebugPanel, broadcastBoxInfo
     * and requestMonitorPic use it.
     */
    Context context;
    private BoxEventReceiver statusReceiver;
    /**
     * True only when checkBoxState found no default box and no boxes at all.
     */
    boolean noBoxAdded = false;
    /**
     * Set back to true by every refreshBox call before it requests the status.
     */
    boolean firstLoad = true;
    /**
     * Kept so showConnectPrompt builds at most one connect dialog; while it is non-null, later
     * prompts are skipped.
     */
    CustomAlertBuilder promptDialog;
    BoxSelectPopup boxSelectPopup;
    /**
     * Set to true each time requestBoxStatus sends a request.
     */
    boolean statusRequesting = false;

    /**
     * Set by showFinishPrompt before its dialog is shown.
     */
    boolean printFinished = false;

    /**
     * Adds escapeTime seconds to an H:M:S string and reformats it. The input must split on ':'
     * into at least three integer parts, or the index or parse step throws. If all three parts are
     * zero, the result stays 00:00:00 whatever escapeTime is. Example: 01:59:50 plus 15 gives 7190
     * + 15 = 7205 s, which splits into 2 h, 0 min and 5 s, so the result is 02:00:05.
     */
    String formatTime(String timeStr, int escapeTime) {
        String timeResult = "00:00:00";
        String[] oldTime = timeStr.split(":");
        int oh = Integer.valueOf(oldTime[0]);
        int om = Integer.valueOf(oldTime[1]);
        int os = Integer.valueOf(oldTime[2]);

        if (oh > 0 || om > 0 || os > 0) {
            int oTotalS = oh * 3600 + om * 60 + os;
            int totalS = oTotalS + escapeTime;
            // Split the total back into parts: whole hours first, then minutes from the remainder
            // of the hour, then the leftover seconds.
            oh = totalS / 3600;
            om = (totalS % 3600) / 60;
            os = (totalS % 3600) % 60;
            timeResult = String
                    .format("%02d:%02d:%02d", oh, om, os);
        }
        return timeResult;
    }

    NoBoxPopup noBoxPopup;
    BoxBean boxBean;

    /**
     * Looks up each widget in the inflated layout and attaches the shared viewClickListener to the
     * tappable ones. Field initializers run at construction, so that listener already exists here.
     */
    private void bindViews(View view) {
        initTitle(view);
        fileNameText = (TextView) view.findViewById(R.id.tv_filename);
        statusText = (TextView) view.findViewById(R.id.tvStatus);
        nozzleLeftText = (TextView) view.findViewById(R.id.tv_nozzle_left);
        hotBedText = (TextView) view.findViewById(R.id.tv_hot_bed);
        speedText = (TextView) view.findViewById(R.id.tv_speed);

        debugPanel1 = view.findViewById(R.id.ll_print_debug1);
        debugPanel2 = view.findViewById(R.id.ll_print_debug2);
        debugPanel3 = view.findViewById(R.id.ll_print_debug3);
        debugPanel1.setOnClickListener(viewClickListener);
        debugPanel2.setOnClickListener(viewClickListener);
        debugPanel3.setOnClickListener(viewClickListener);

        // monitor
        monitorImage = (ImageView) view.findViewById(R.id.img_monitor);
        monitorImage.setOnClickListener(viewClickListener);
        monitorProgress = (ProgressBar) view.findViewById(R.id.pb_monitor);

        // start, stop, debug
        debugText = (TextView) view.findViewById(R.id.tv_debug);
        debugText.setOnClickListener(viewClickListener);
        startText = (TextView) view.findViewById(R.id.tv_start);
        startText.setOnClickListener(viewClickListener);
        stopText = (TextView) view.findViewById(R.id.tv_stop);
        stopText.setOnClickListener(viewClickListener);

        boxProgress = (ProgressBar) view.findViewById(R.id.progress_box);
        // Starts at zero until updateBoxView sets the real percentage.
        boxProgress.setProgress(0);
        progressText = (TextView) view.findViewById(R.id.tvProgress);

        unreadyText = (TextView) view.findViewById(R.id.tv_unready);
        unreadyText.setOnClickListener(viewClickListener);

        escapeTimeText = (TextView) view.findViewById(R.id.tvEscape);
        remainTimeText = (TextView) view.findViewById(R.id.tvRemain);
        loadingView = (LinearLayout) view.findViewById(R.id.loading_view);

    }

    /**
     * 显示随手浮框
     */
    final void showDebugPanel(View v, int mode, int initialValue) {
        // A second tap on the same view toggles the open panel and returns. A tap on another view
        // hides the old panel and falls through to build a new one, anchored to v, with the given
        // mode and starting value.
        if (debugPanel != null) {
            if (debugPanel.getViewId() == v.getId()) {
                if (debugPanel.isVisible()) {
                    debugPanel.hide();
                } else {
                    debugPanel.show();
                }
                return;
            } else {
                debugPanel.hide();
            }
        }

        debugPanel = new DebugPanel(context, v);
        debugPanel.setMode(mode);
        debugPanel.setValue(initialValue);
        debugPanel.bindViews().show();
    }

    /**
     * Sends the box bean as the boxinfo extra under action box_info. That action is not among
     * those registerStatusReceiver listens for, so this fragment's own receiver does not get it.
     */
    void broadcastBoxInfo(BoxBean box) {
        Intent intent = new Intent();
        intent.putExtra("boxinfo", box);
        intent.setAction("box_info");
        context.sendBroadcast(intent);
    }

    void showConnectPrompt(final BoxSummary box) {
        // Builds the dialog only while promptDialog is null, so repeated calls from refreshBox
        // show one dialog until the field is cleared. The message is the box name followed by the
        // connect string.
        if (promptDialog == null) {
            promptDialog = new CustomAlertBuilder(getActivity());
            promptDialog.setTitle(R.string.prompt);
            promptDialog.setMessage(box.name
                    + getString(R.string.prompt_connect));
            promptDialog.setConfirmButton(R.string.ok,
                    new ConnectionDialogListener(this));
            promptDialog.setCancelButton(R.string.cancel, new ClearConnectionListener(this));
            promptDialog.create().show();
        }
    }


    public static int statusReplyCount = 20;

    /**
     * 获取box状态
     */
    void requestBoxStatus(final BoxSummary box, final boolean withLoading) {
        statusRequesting = true;
        String id = box.boxid;
        String url = String.format(ApiUrl.BOX_INFO_URL, id,
                UserBean.getInstance().token);
        System.out.println("get box status = " + id);

        // The loading view is shown only when the caller asks for it; the same flag is passed to
        // both listeners.
        if (withLoading) {
            setLoadingVisible(true);
        }

        // GET request with no parameters or headers; BoxInfoResponseListener also receives the box
        // that was asked about.
        GsonRequest<BoxBean> request = new GsonRequest<BoxBean>(
                Request.Method.GET,
                url, BoxBean.class, null, null,
                new BoxInfoResponseListener(this, box, withLoading),
                new BoxInfoErrorListener(this, withLoading));
        addRequest(request);
    }

    /**
     * 检查是否存在box，并弹出box选择提示，获取box信息
     */
    void checkBoxState(boolean withLoading) {
        // There are three outcomes. With no boxes at all, the no-box prompt shows code 20. With
        // boxes but no default, the prompt is hidden and the picker popup is offered. With a
        // default box, the code goes straight to refreshBox.
        if (BoxManager.getInstance().getDefaultBox() == null) {
            if (BoxManager.getInstance().getTotalSize() == 0) {
                noBoxAdded = true;
                noBoxPrompt.showErrorCode(20);
            } else {
                noBoxAdded = false;
                noBoxPrompt.hide();
                showNoBoxPopup();
            }
        } else {
            noBoxAdded = false;
            refreshBox(withLoading);
        }
    }

    /**
     * 初始化提示弹出卡
     */
    private void initBoxPopups(View view) {
        // The prompt's connect action is an AddBoxClickListener bound to this fragment.
        noBoxPopup = new NoBoxPopup(context, view);
        noBoxPrompt = new PromptView(view, true);
        noBoxPrompt.setConnectListener(new AddBoxClickListener(this));
    }

    void updateBoxView(BoxBean box) {
        // A missing model name is shown as None.
        String modelName = box.model_name == null ? "None" : box.model_name;
        fileNameText.setText(modelName);

        statusText.setText(BoxBean.getPrinterStatus(getActivity(),
                box.printer_state));
        // The arrow form appears only when the actual and target values differ by more than 5. For
        // example, 180 with a target of 200 shows 180℃ ---> 200℃, while 198 with a target of 200
        // shows 198℃.
        if (Math.abs(box.target_temperature1 - box.temperature1) > 5) {
            nozzleLeftText.setText(box.temperature1 + "℃ ---> "
                    + box.target_temperature1 + "℃");
        } else {
            nozzleLeftText.setText(box.temperature1 + "℃");
        }
        if (Math.abs(box.target_bed_temperature - box.bed_temperature) > 5) {
            hotBedText.setText(box.bed_temperature + "℃ ---> "
                    + box.target_bed_temperature + "℃");
        } else {
            hotBedText.setText(box.bed_temperature + "℃");
        }
        speedText.setText(box.print_speed + "%");

        // print_progress is scaled by 100 and truncated, so 0.456 shows as 45 in both the bar and
        // the text.
        boxProgress.setProgress((int) (box.print_progress * 100));
        progressText.setText((int) (box.print_progress * 100) + "%");

        updateTimeAndMonitor(box);

        // Busy states hide the debug button and show start and stop. Start is unselected when
        // paused, selected while printing, and hidden in any other busy state.
        if (BoxBean.checkBoxIsBusy(box.printer_state)) {
            debugText.setVisibility(View.GONE);
            startText.setVisibility(View.VISIBLE);
            stopText.setVisibility(View.VISIBLE);

            if (box.printer_state == BoxBean.PRINTER_STATE_PAUSE) {
                startText.setSelected(false);
            } else if (box.printer_state == BoxBean.PRINTER_STATE_PRINTING) {
                startText.setSelected(true);
            } else {
                startText.setVisibility(View.GONE);
            }

            // A complete state also swaps the start, stop and progress views for the unready
            // button.
            if (box.printer_state == BoxBean.PRINTER_STATE_COMPLETE) {
                unreadyText.setVisibility(View.VISIBLE);
                startText.setVisibility(View.GONE);
                stopText.setVisibility(View.GONE);
                boxProgress.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            } else {
                unreadyText.setVisibility(View.GONE);
                boxProgress.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-busy states show only the debug button.
            debugText.setVisibility(View.VISIBLE);
            startText.setVisibility(View.GONE);
            stopText.setVisibility(View.GONE);
            unreadyText.setVisibility(View.GONE);
            boxProgress.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        }
    }

    /**
     * Posts command as the type, with the current box id, to OPERATE_URL. The connection command
     * also sends command=connect, and the user token is added only for boxes without bWifi.
     * Loading is shown first, and PrinterCmdResponseListener is told which command was sent.
     */
    void sendBoxCommand(String command) {
        String url = ApiUrl.OPERATE_URL;

        BoxSummary box = BoxManager.getInstance().getCurBox();

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", command);
        params.put("boxid", box.boxid);
        if (command.equals("connection")) {
            params.put("command", "connect");
        }
        if (!box.bWifi) {
            params.put("token", UserBean.getInstance().token);
        }

        showLoading();
        GsonRequest<CmdReplyData> request = new GsonRequest<CmdReplyData>(
                Request.Method.POST,
                url, CmdReplyData.class, params, null,
                new PrinterCmdResponseListener(this, command),
                new PrintErrorListener(this));
        addRequest(request);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
     */
    void setProgressVisible(boolean visible) {
        if (visible) {
            monitorProgress.setVisibility(View.VISIBLE);
        } else {
            monitorProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Registered on the activity; one from an earlier view is unregistered first, and onDestroy
     * unregisters the last.
     */
    private void registerStatusReceiver() {
        unregisterStatusReceiver();
        statusReceiver = new BoxEventReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // Only these three actions reach BoxEventReceiver.
        intentFilter.addAction("box_list");
        intentFilter.addAction("box_local");
        intentFilter.addAction("load_box_info");
        getActivity().registerReceiver(statusReceiver, intentFilter);
    }

    TextView titleText;

    /**
     * Titles the page with "Box:" plus the default box name and a dropdown arrow, or with the
     * waiting text when there is no default box. The title and the right item both use
     * viewClickListener.
     */
    private void initTitle(View view) {
        titleText = (TextView) view.findViewById(R.id.title_mid_layout);
        titleText.setOnClickListener(viewClickListener);
        view.findViewById(R.id.title_right_item).setOnClickListener(viewClickListener);
        if (BoxManager.getInstance().getDefaultBox() != null) {
            String boxName = BoxManager.getInstance().getDefaultBox().name;
            titleText.setText("Box:" + boxName);
            setTitleArrow();
        } else {
            titleText.setText(R.string.box_wait_device);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
     * arrow dimension first; without that, the arrow would have empty bounds.
     */
    final void setTitleArrow() {
        Drawable downDraw = getResources().getDrawable(
                R.drawable.img_arrow_selector);
        int arrowSize = getResources().getDimensionPixelSize(R.dimen.img_top_arrow);
        downDraw.setBounds(0, 0, arrowSize, arrowSize);
        titleText.setCompoundDrawables(null, null, downDraw, null);
    }

    /**
     * While printing, starts MonitorManager and gives it a BoxPrintTimeListener for this fragment.
     * Any other state stops the monitor and shows the stored escape and remaining time strings.
     */
    private void updateTimeAndMonitor(BoxBean box) {
        if (box.printer_state == BoxBean.PRINTER_STATE_PRINTING) {
            MonitorManager.getInstance().start();
            MonitorManager.getInstance().setTimeListener(new BoxPrintTimeListener(this));
        } else {
            MonitorManager.getInstance().stop();
            escapeTimeText.setText(boxBean.print_time_escape);
            remainTimeText.setText(boxBean.print_time_remain);
        }
    }

    /**
     * Toggles the loading overlay; requestBoxStatus turns it on when withLoading is set.
     */
    void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no receiver has been registered yet.
     */
    private void unregisterStatusReceiver() {
        if (statusReceiver != null) {
            getActivity().unregisterReceiver(statusReceiver);
        }
    }

    /**
     * 刷新box信息并显示
     *
     * @param withLoading 是否显示进度条
     */
    final void refreshBox(boolean withLoading) {
        // Creates the box picker on first use, or refreshes the existing one.
        showBoxPopup();

        firstLoad = true;
        requestStatus(withLoading);
        BoxSummary curBox = BoxManager.getInstance().getCurBox();

        // An online box whose printer reports a disconnected state triggers the connect prompt.
        if (curBox.on_line
                && BoxBean.checkBoxIsDisconnect(curBox.printer_state)) {
            promptConnectCurrent();
        }
        // For boxes without bWifi, messageHandler gets a status refresh after 30 s and a cloud
        // refresh after 60 s.
        if (!BoxManager.getInstance().getCurBox().bWifi) {
            messageHandler.sendEmptyMessageDelayed(refreshMessage,
                    shortRefreshDelay);
            messageHandler.sendEmptyMessageDelayed(cloudRefreshMessage,
                    longRefreshDelay);
        }
    }

    /**
     * Always asks about the box BoxManager currently selects.
     */
    final void requestStatus(boolean withLoading) {
        BoxSummary curBox = BoxManager.getInstance().getCurBox();
        requestBoxStatus(curBox, withLoading);
    }

    /**
     * Set on the picker popup only when showBoxPopup first creates it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new BoxItemClickListener(this);

    private PopupWindow.OnDismissListener dismissListener = new PopupDismissListener(this);

    private void showNoBoxPopup() {
        // A new BoxSelectListener is set each time the popup is shown.
        noBoxPopup.setOnSelectListener(new BoxSelectListener(this));
        noBoxPopup.show();
    }

    private void showBoxPopup() {
        if (boxSelectPopup != null) {
            boxSelectPopup.refresh();
        } else {
            boxSelectPopup = new BoxSelectPopup(getActivity());
            boxSelectPopup.setOnItemClickListener(itemClickListener);
            boxSelectPopup.setOnDismissListener(dismissListener);
        }
    }

    /**
     * Asks the box itself, at its local IP on port 5000, for a live picture, identifying this
     * phone by its device UUID.
     */
    final void requestMonitorPic() {
        BoxSummary curBox = BoxManager.getInstance().getCurBox();
        String url = String.format("http://%s:5000/getrtpic?boxid=%s&uuid=%s", curBox.loc_ip,
                curBox.boxid, CommonUtils.getDeviceUuid(context));
        System.out.println(url);
        GsonRequest<CmdReplyData> request = new GsonRequest<CmdReplyData>(
                Request.Method.GET, url,
                CmdReplyData.class, null, null,
                new LocalMonitorResponseListener(this),
                new MonitorErrorListener(this));
        addRequest(request);
    }

    /**
     * Cloud route for the monitor picture: POSTs the box id and user token to RTPIC_URL, with
     * errors going to HideLoadingErrorListener.
     */
    final void requestCloudMonitorPic() {
        BoxSummary curBox = BoxManager.getInstance().getCurBox();
        System.out.println("doGetCloudMonitorPic url = " + ApiUrl.RTPIC_URL);

        Map<String, String> params = new HashMap<String, String>();
        params.put("boxid", curBox.boxid);
        params.put("token", UserBean.getInstance().token);

        GsonRequest<CmdReplyData> request = new GsonRequest<CmdReplyData>(
                Request.Method.POST,
                ApiUrl.RTPIC_URL, CmdReplyData.class, params, null,
                new RemoteMonitorResponseListener(this), new HideLoadingErrorListener(this));
        addRequest(request);
    }

    /**
     * Redraws every view from the boxBean field.
     */
    final void updateBoxInfo() {
        updateBoxView(boxBean);
    }

    /**
     * The no-argument BitmapDrawable constructor is deprecated, hence the suppression; it gives an
     * empty drawable that blanks the monitor view.
     */
    @SuppressWarnings("deprecation")
    final void clearMonitorImage() {
        monitorImage.setImageDrawable(new BitmapDrawable());
    }

    /**
     * Does nothing without a monitor URL. Removing the URL from both caches first means a picture
     * at an unchanged URL is fetched again instead of served from cache.
     */
    final void loadMonitorImage() {
        if (boxBean.monitorUrl != null && !TextUtils.isEmpty(boxBean.monitorUrl)) {
            // 清除缓存后重新加载监控图片
            com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(boxBean.monitorUrl, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache());
            com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(boxBean.monitorUrl, com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(boxBean.monitorUrl, monitorImage, new MonitorImageLoadingListener(this));
        }
    }

    /**
     * Each call builds a new dialog: PauseDialogListener handles confirm and DismissDialogListener
     * handles cancel.
     */
    final void showPausePrompt() {
        CustomAlertBuilder dialog = new CustomAlertBuilder(getActivity());
        dialog.setTitle(R.string.prompt);
        dialog.setMessage(getString(R.string.print_pause_info));
        dialog.setConfirmButton(R.string.ok, new PauseDialogListener(this));
        dialog.setCancelButton(R.string.cancel, new DismissDialogListener(this));
        dialog.create().show();
    }

    /**
     * Each call builds a new dialog: CancelDialogListener handles confirm and CloseDialogListener
     * handles cancel.
     */
    final void showStopPrompt() {
        CustomAlertBuilder dialog = new CustomAlertBuilder(getActivity());
        dialog.setTitle(R.string.prompt);
        dialog.setMessage(getString(R.string.print_stop_info));
        dialog.setConfirmButton(R.string.ok, new CancelDialogListener(this));
        dialog.setCancelButton(R.string.cancel, new CloseDialogListener(this));
        dialog.create().show();
    }

    /**
     * Sets printFinished, then shows an OK-only dialog naming the box and its model.
     */
    final void showFinishPrompt() {
        printFinished = true;
        CustomAlertBuilder dialog = new CustomAlertBuilder(getActivity());
        dialog.setTitle(R.string.prompt);
        dialog.setMessage(boxBean.name + " : " + boxBean.model_name
                + getString(R.string.print_finish));
        dialog.setConfirmButton(R.string.ok, new ConfirmDialogListener(this));
        dialog.create().show();
    }

    final void promptConnectCurrent() {
        BoxSummary curBox = BoxManager.getInstance().getCurBox();
        showConnectPrompt(curBox);
    }

    /**
     * Each call builds a new dialog: OperationalDialogListener handles confirm and
     * UnreadyCancelListener handles cancel.
     */
    final void showUnreadyPrompt() {
        CustomAlertBuilder dialog = new CustomAlertBuilder(getActivity());
        dialog.setTitle(R.string.prompt);
        dialog.setMessage(R.string.print_msg_unready);
        dialog.setConfirmButton(R.string.ok, new OperationalDialogListener(this));
        dialog.setCancelButton(R.string.cancel, new UnreadyCancelListener(this));
        dialog.create().show();
    }

    /**
     * Requests the status now, without the loading view, and restarts the 10 s refresh timer.
     */
    final void refreshStatusNow() {
        requestStatus(false);
        scheduleStatusRefresh();
    }

    final void scheduleStatusRefresh() {
        // Removing first keeps at most one pending refreshMessage, including any posted by
        // refreshBox, so repeated calls push the next refresh back instead of stacking refreshes.
        messageHandler.removeMessages(refreshMessage);
        messageHandler.sendEmptyMessageDelayed(refreshMessage, statusRefreshDelay);
    }

    /**
     * Field initializers run at construction, so this listener exists before onCreateView calls
     * bindViews.
     */
    private View.OnClickListener viewClickListener = new PrintControlClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_box_print, null);
        // Assigned before initBoxPopups, which passes context to NoBoxPopup.
        this.context = getActivity();

        // The views and noBoxPrompt must exist before checkBoxState, which uses them. The
        // receiver is registered only after the first check.
        bindViews(view);
        initBoxPopups(view);

        // 检查box状态
        checkBoxState(true);

        // 注册接收者
        registerStatusReceiver();

        return view;
    }

    /**
     * Created with the fragment; refreshBox and scheduleStatusRefresh post refreshMessage and
     * cloudRefreshMessage to it.
     */
    Handler messageHandler = new BoxPollingHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreateView and stops MonitorManager, which
        // updateTimeAndMonitor starts while printing.
        unregisterStatusReceiver();
        MonitorManager.getInstance().stop();
    }

}

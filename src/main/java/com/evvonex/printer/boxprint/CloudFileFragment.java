/*
 * Shows the logged-in user's cloud files in a swipe-to-refresh list and drives printing them.
 * onCreateView builds the views and an empty fileList that the adapter wraps, then calls
 * refreshFileList, which either shows a login prompt or fetches the list after a short delay; the
 * response listeners refill fileList in place. A tap on a gcode-type file asks for confirmation
 * and posts a start command to the box. Other files are downloaded first and then, with the box
 * online, opened in the model viewer. selectedIndex carries the tapped position across these
 * asynchronous steps.
 */
package com.evvonex.printer.boxprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.CloudFileBean;
import com.evvonex.printer.bean.CloudFileBean.CloudFileListData;
import com.evvonex.printer.bean.FileBean;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.adapter.CloudFileAdapter;
import com.evvonex.printer.ui.dialog.CustomAlertBuilder;
import com.evvonex.printer.ui.dialog.ModelDownloader;
import com.evvonex.printer.ui.model.ModelViewActivity;
import com.evvonex.printer.ui.widget.PromptView;
import com.evvonex.printer.util.CacheUtils;
import com.evvonex.printer.util.CommonUtils;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.RequestHelper;
import com.evvonex.printer.util.ToastUtils;

import java.util.ArrayList;

public class CloudFileFragment extends BaseFragment {
    private SwipeMenuListView listView;
    CloudFileAdapter adapter;
    /**
     * Shared with the adapter and the listeners; it is cleared and refilled rather than replaced,
     * so the adapter built in initList keeps seeing the same list.
     */
    ArrayList<CloudFileBean> fileList;

    Activity activity;
    SwipeRefreshLayout refreshLayout;
    PromptView promptView;

    /**
     * Index into fileList of the file being downloaded or printed; it is set on tap and read later
     * by printFile and PrintStartRequest.getParams.
     */
    int selectedIndex;

    private AdapterView.OnItemClickListener itemClickListener = new CloudFileItemClickListener(this);

    private SwipeMenuListView.OnMenuItemClickListener menuItemListener = new CloudFileMenuItemListener(this);

    private SwipeMenuCreator menuCreator = new CloudFileMenuCreator(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_file, null);

        // Cached first because the footer, the adapter and the listeners all take this activity.
        activity = getActivity();
        initViews(view);
        // The list must exist before initList hands it to the adapter.
        initFileList();
        initList(view);
        refreshFileList();
        return view;
    }

    private void initViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        listView = (SwipeMenuListView) view.findViewById(R.id.listview);
        View footerView = View.inflate(activity, R.layout.layout_footer_cloud_model, null);
        // The footer is a list row too, so a tap on it arrives with position equal to
        // fileList.size(), which the item click listener ignores.
        listView.addFooterView(footerView);

        promptView = new PromptView(view);
        promptView.setListener(new CloudFileLoginListener(this));
    }

    private void initFileList() {
        fileList = new ArrayList<CloudFileBean>();
    }

    private void initList(View view) {
        adapter = new CloudFileAdapter(activity, R.layout.list_item_cloud, fileList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(new CloudFileRefreshListener(this));
    }

    public void refreshFileList() {
        // Logged in: empty the list now, then start the spinner and the request 100 ms later.
        // Logged out: drop any stale files and show the login prompt instead.
        if (UserBean.getInstance().bLogin) {
            promptView.hide();
            fileList.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.postDelayed(new CloudFileRefreshRunnable(this), 100);
        } else {
            if (fileList.size() > 0) {
                fileList.clear();
                adapter.notifyDataSetChanged();
            }
            promptView.showMessage(getString(R.string.prompt_logged_view_yun));
        }
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    final void loadCloudFiles() {
        // The user's token is formatted into the models URL; the reply is parsed as
        // CloudFileListData and goes to the list response or list error listener.
        String url = String.format(ApiUrl.MODELS_URL, UserBean.getInstance().token);
        GsonRequest<CloudFileListData> fileRequest = new GsonRequest<CloudFileListData>(
                Request.Method.GET, url, CloudFileListData.class, null, null,
                new CloudFileListResponseListener(this), new CloudFileListErrorListener(this));
        addRequest(fileRequest);
    }

    final void selectFile(int pos) {
        selectedIndex = pos;
        CloudFileBean fileBean = fileList.get(pos);

        String url;
        // A "ctm" file downloads its own url; any other type downloads its ctm field instead.
        if (fileBean.type.equals("ctm")) {
            url = fileBean.url;
        } else {
            url = fileBean.ctm;
        }
        // printFile runs from CloudFileDownloadCallback once the download succeeds.
        ModelDownloader.download(activity, url, new CloudFileDownloadCallback(this));
    }

    /**
     * Makes the same choice as selectFile, so printFile hashes the same string that was
     * downloaded.
     */
    private String resolveFileKey(CloudFileBean bean) {
        if (bean.type.equals("ctm")) {
            return bean.url;
        } else {
            return bean.ctm;
        }
    }

    final void printFile() {
        BoxSummary box = BoxManager.getInstance().getCurBox();
        // Opening the viewer needs the current box online and out of its init state; otherwise the
        // box name is formatted into the offline message.
        if (box.on_line && (box.printer_state != BoxBean.PRINTER_STATE_INIT)) {
            CloudFileBean bean = fileList.get(selectedIndex);
            String fileKey = resolveFileKey(bean);
            // The local name is the md5 of the downloaded URL plus ".stl.ctm", and the size is
            // read from that name under the external storage tmp folder.
            String filename = CommonUtils.md5(fileKey) + ".stl.ctm";
            String path = Environment.getExternalStorageDirectory() + "/mohou/model/.tmp/" + filename;
            FileBean fileBean = new FileBean();
            fileBean.filename = filename;
            fileBean.title = bean.name;
            fileBean.size = CacheUtils.getFileSize(path);
            fileBean.res_id = bean.res_id;

            Intent intent = new Intent(activity, ModelViewActivity.class);
            intent.putExtra(ModelViewActivity.EXTRA_FILE_BEAN, fileBean);
            startActivity(intent);
        } else {
            String errorFormat = getResources().getString(R.string.err_offline);
            String message = String.format(errorFormat, box.name);
            ToastUtils.showMessage(activity, message, R.id.ll_toast1);
        }
    }

    final void showPrintConfirm() {
        CustomAlertBuilder builder = new CustomAlertBuilder(activity);
        builder.setTitle(R.string.prompt);
        builder.setMessage(getString(R.string.print_confirm_gcode));
        builder.setConfirmButton(R.string.ok, new CloudFilePrintConfirmListener(this));
        builder.setCancelButton(R.string.cancel, new DialogDismissListener(this));
        builder.create().show();
    }

    final void sendStartPrintCommand() {
        String url = ApiUrl.OPERATE_URL;
        // PrintStartRequest reads the file at selectedIndex and the current box when its body is
        // built; both listeners hide the loading shown at confirmation.
        PrintStartRequest request = new PrintStartRequest(this, Request.Method.POST, url, null,
                new PrintResponseListener(this), new CloudFileErrorListener(this));
        RequestHelper.addRequest(request, this);
    }

}

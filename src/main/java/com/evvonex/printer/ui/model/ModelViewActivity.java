/*
 * Loads a model file into a 3D view whose limits come from the current box's print volume. It
 * keeps the user's move, rotate and scale state in fields that the three tab listeners update.
 * Printing has two steps: a cut request carries the command fields, the transform and either the
 * quick parameters or every PrintData setting, and startPrint then sends a start command for the
 * same res_id. Every command goes to the operate URL through sendRequest; only the profile fetch
 * uses a GET to its own URL.
 */
package com.evvonex.printer.ui.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.evvonex.printer.ApiUrl;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.CmdReplyData;
import com.evvonex.printer.bean.FileBean;
import com.evvonex.printer.bean.ResponseData;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.BaseFragmentActivity;
import com.evvonex.printer.ui.dialog.CustomAlertBuilder;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模型预览界面
 * Shows a model file in the printer volume, lets the user move, rotate and scale it, and sends
 * it to the current box: slice ("cut") with the chosen parameters, then print.
 */
public class ModelViewActivity extends BaseFragmentActivity {

    /**
     * Key of the FileBean extra.
     */
    public static final String EXTRA_FILE_BEAN = "file_bean";

    /**
     * Kept across a restart without the extra (the box chooser restarts this screen).
     */
    private static FileBean fileBean;

    /**
     * The same object as this, used where a context is passed, as in checkBoxError's toast.
     */
    Activity activity;

    MySurfaceView surfaceView;

    /**
     * Per-axis scale, where 1.0 is the size as loaded. ModelScaleListener writes these fields,
     * resetModelView restores them, and createCutParams sends them as scale_x, scale_y and
     * scale_z.
     */
    float scaleX = 1.0f;
    float scaleY = 1.0f;
    float scaleZ = 1.0f;

    /**
     * The model's translation, set by the translation tab.
     */
    int moveX;
    int moveY;
    int moveZ;

    /**
     * tabButtons and tabFragments share indexes (0 translation, 1 rotation, 2 scale), and
     * currentTab is the index now shown.
     */
    View[] tabButtons;
    BaseFragment[] tabFragments;
    int currentTab;
    View foldButton;

    private View tabLayout;
    private View[] viewLines;
    private TextView sizeXText;
    private TextView sizeYText;
    private TextView sizeZText;

    private View.OnClickListener clickListener = new ModelViewClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_model_view);
        // The extra replaces the kept file only when it is present; a start without it reuses the
        // file from an earlier start, which must exist because its filename is read below.
        FileBean extra = (FileBean) getIntent().getSerializableExtra(EXTRA_FILE_BEAN);
        if (extra != null) {
            fileBean = extra;
        }
        initPrinterSize();
        initViews();
        initTabs();
        // This must come after initViews, since surfaceView is found there; set earlier, modelPath
        // would be written to null.
        surfaceView.modelPath = fileBean.filename;
    }

    /**
     * The volume follows the current box: x and y are half its width and depth, z its height.
     */
    private void initPrinterSize() {
        // Example: a printer_width of 220 and a printer_height of 250 give limitX 110 and limitZ
        // 250.
        ModelLoader.outOfView = false;
        BoxSummary box = BoxManager.getInstance().getCurBox();
        try {
            ModelLoader.limitX = Float.parseFloat(box.printer_width) / 2;
            ModelLoader.limitY = Float.parseFloat(box.printer_depth) / 2;
            ModelLoader.limitZ = Float.parseFloat(box.printer_height);
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        findViewById(R.id.title_left_back).setOnClickListener(clickListener);
        findViewById(R.id.title_right_item).setOnClickListener(clickListener);
        surfaceView = (MySurfaceView) findViewById(R.id.mysurfaceview);
        surfaceView.updateListener = new ModelRefreshDispatcher(this);
        sizeXText = (TextView) findViewById(R.id.tv_model_sx);
        sizeYText = (TextView) findViewById(R.id.tv_model_sy);
        sizeZText = (TextView) findViewById(R.id.tv_model_sz);
        foldButton = findViewById(R.id.ivModelFlod);
        foldButton.setOnClickListener(clickListener);
        tabLayout = findViewById(R.id.ll_model_tab);
        findViewById(R.id.iv_model_front_view).setOnClickListener(clickListener);
        findViewById(R.id.iv_model_side_view).setOnClickListener(clickListener);
        findViewById(R.id.iv_model_top_view).setOnClickListener(clickListener);
        findViewById(R.id.iv_model_reset).setOnClickListener(clickListener);
        viewLines = new View[]{findViewById(R.id.v_model_front_line), findViewById(R.id.v_model_side_line),
                findViewById(R.id.v_model_top_line)};
        switchView(0);
        surfaceView.rotateToFront();
        // The size text is filled last, after the front view is marked and the camera is turned.
        updateSizeText();
    }

    /**
     * Translation, rotation and scale tabs; the first one is shown at once.
     */
    private void initTabs() {
        tabButtons = new View[]{findViewById(R.id.v_model_t), findViewById(R.id.v_model_r),
                findViewById(R.id.v_model_s)};
        TabClickListener tabClickListener = new TabClickListener(this);
        for (int i = 0; i < tabButtons.length; i++) {
            // Each button carries its position as its tag, and one listener serves all three.
            tabButtons[i].setTag(i);
            tabButtons[i].setOnClickListener(tabClickListener);
        }
        // All three fragments are created here, so createCutParams and resetModelView can reach
        // them, but only the first is added to the layout below.
        tabFragments = new BaseFragment[]{
                TranslationFragment.newInstance().setListener(new ModelTransformListener(this)),
                RotationFragment.newInstance().setListener(new ModelRotateListener(this)),
                ScaleFragment.newInstance().setListener(new ModelScaleListener(this))};
        currentTab = 0;
        tabButtons[currentTab].setSelected(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_model_tab, tabFragments[currentTab]).commit();
    }

    /**
     * 0 front, 1 side, 2 top: only the chosen view's line shows.
     */
    void switchView(int index) {
        // An index outside 0..2 hides all three lines; for example, switchView(3) leaves none
        // visible.
        for (int i = 0; i < viewLines.length; i++) {
            viewLines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Puts the model back as loaded and the camera to the front view.
     */
    void resetModelView() {
        scaleX = 1.0f;
        scaleY = 1.0f;
        scaleZ = 1.0f;
        moveX = 0;
        moveY = 0;
        moveZ = 0;
        for (BaseFragment fragment : tabFragments) {
            // A tab that was never shown has no view yet, so only fragments with a view are
            // re-initialised.
            if (fragment.getView() != null) {
                fragment.init();
            }
        }
        surfaceView.setRotationX(0.0d);
        surfaceView.setRotationY(0.0d);
        surfaceView.setRotationZ(0.0d);
        surfaceView.setPosition(0, 0, 0);
        surfaceView.setUniformScale(1.0f);
        surfaceView.zoom = 1.0f;
        surfaceView.rotateToFront();
        switchView(0);
        // All state is set first, and the frame is then redrawn once at the end.
        surfaceView.requestRender();
        updateSizeText();
    }

    void hideTabs() {
        tabLayout.setVisibility(View.GONE);
        foldButton.setVisibility(View.GONE);
    }

    void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        foldButton.setVisibility(View.VISIBLE);
    }

    /**
     * The size of the model as it is now turned and scaled.
     */
    void updateSizeText() {
        // The text comes from ModelLoader's static sizes, so callers change the model and request
        // a render before calling this.
        sizeXText.setText(getString(R.string.model_size_x, ModelLoader.sizeX));
        sizeYText.setText(getString(R.string.model_size_y, ModelLoader.sizeY));
        sizeZText.setText(getString(R.string.model_size_z, ModelLoader.sizeZ));
    }

    /**
     * True when the current box can take a job; otherwise its state is shown.
     */
    boolean checkBoxError() {
        String msg = BoxManager.getInstance().getCurBox().getBoxErrorMsg(this);
        // A null message means the box can take a job; any text blocks the job and is shown as a
        // toast.
        if (msg != null) {
            ToastUtils.showMessage(activity, msg);
            return false;
        }
        return true;
    }

    void fetchProfile() {
        showProgressRes(R.string.please_wait);
        BoxSummary box = BoxManager.getInstance().getCurBox();
        // A GET request with the box id and the user token in the query string; the reply is
        // parsed as ProfileSettingData.
        String url = ApiUrl.PROFILE_SETTING_URL + "?boxid=" + box.boxid + "&token=" + UserBean.getInstance().token;
        GsonRequest<ProfileSetting.ProfileSettingData> request = new GsonRequest<ProfileSetting.ProfileSettingData>(
                Request.Method.GET, url, ProfileSetting.ProfileSettingData.class, null, null,
                new ProfileLoadListener(this), new ProfileLoadErrorListener(this));
        sendRequest(request);
    }

    void showPopupMenu() {
        PrintDialog dialog = new PrintDialog(this);
        // The choice made in the dialog is delivered to ModelParamsListener.
        dialog.setListener(new ModelParamsListener(this));
        dialog.show(surfaceView);
    }

    /**
     * params are the quick parameters, or null for the settings held in PrintData.
     */
    void showPrintConfirmDialog(Map<String, String> params) {
        CustomAlertBuilder builder = new CustomAlertBuilder(this);
        builder.setTitle(R.string.prompt);
        builder.setMessage(getString(R.string.print_confirm_model));
        // params reaches the confirm listener unchanged, null included.
        builder.setConfirmButton(R.string.ok, new ConfirmDialogClickListener(this, params));
        builder.setCancelButton(R.string.cancel, new DismissDialogListener(this));
        builder.create().show();
    }

    /**
     * The command, the box and the file, as every cut and print command carries them.
     */
    private Map<String, String> createCommandParams(String type) {
        BoxSummary box = BoxManager.getInstance().getCurBox();
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("boxid", box.boxid);
        // The user token is added only when the box's bWifi is false.
        if (!box.bWifi) {
            params.put("token", UserBean.getInstance().token);
        }
        // res_id is in both cut and start commands, so both refer to the same model file.
        params.put("res_id", fileBean.res_id);
        return params;
    }

    /**
     * A cut command with the model's transform.
     */
    private Map<String, String> createCutParams() {
        Map<String, String> params = createCommandParams("cut");
        params.put("scale_x", String.valueOf(scaleX));
        params.put("scale_y", String.valueOf(scaleY));
        params.put("scale_z", String.valueOf(scaleZ));
        // Index 1 must hold the RotationFragment, or this cast throws.
        RotationFragment rotation = (RotationFragment) tabFragments[1];
        if (rotation.seekX != null) {
            // Seek bar progress values are sent as they are; for example, progress 90 gives
            // rotate_x "90". Without seek bars, each angle is sent as "0".
            params.put("rotate_x", String.valueOf(rotation.seekX.getProgress()));
            params.put("rotate_y", String.valueOf(rotation.seekY.getProgress()));
            params.put("rotate_z", String.valueOf(rotation.seekZ.getProgress()));
        } else {
            params.put("rotate_x", "0");
            params.put("rotate_y", "0");
            params.put("rotate_z", "0");
        }
        params.put("move_x", String.valueOf(moveX));
        params.put("move_y", String.valueOf(moveY));
        params.put("move_z", String.valueOf(moveZ));
        return params;
    }

    /**
     * Cut with the print dialog's quick parameters (quality_level, support, material_type).
     */
    void sendPrintRequest(Map<String, String> map) {
        Map<String, String> params = createCutParams();
        // The quick parameters are added last, so any key they share with the cut fields replaces
        // that field.
        params.putAll(map);
        GsonRequest<ResponseData> request = new GsonRequest<ResponseData>(
                Request.Method.POST, ApiUrl.OPERATE_URL, ResponseData.class, params, null,
                new CutResponseListener(this), new CutErrorListener(this));
        sendRequest(request);
    }

    /**
     * Cut with every setting of PrintData.
     */
    void sendPrintData() {
        Map<String, String> params = createCutParams();
        // Groups 0, 1 and 2 are merged in order, so a later value wins for a repeated key,
        // including over a cut field. Items whose type is outside 1..3 are left out.
        for (int group = 0; group < 3; group++) {
            List<PrintData.PrintInfo> list = PrintData.getInstance().getData(group);
            for (PrintData.PrintInfo info : list) {
                if (info.type >= 1 && info.type <= 3) {
                    params.put(info.key, info.value);
                }
            }
        }
        GsonRequest<ResponseData> request = new GsonRequest<ResponseData>(
                Request.Method.POST, ApiUrl.OPERATE_URL, ResponseData.class, params, null,
                new SettingsCutResponseListener(this), new SettingsCutErrorListener(this));
        sendRequest(request);
    }

    /**
     * After a cut: the box prints the sliced file.
     */
    void startPrint() {
        Map<String, String> params = createCommandParams("start");
        params.put("filetype", "gcode");
        params.put("model_name", fileBean.title);
        // size is sent as decimal text through string concatenation; for example, 2048 becomes
        // "2048".
        params.put("size", "" + fileBean.size);
        GsonRequest<CmdReplyData> request = new GsonRequest<CmdReplyData>(
                Request.Method.POST, ApiUrl.OPERATE_URL, CmdReplyData.class, params, null,
                new CmdPrintListener(this), new CmdPrintErrorListener(this));
        sendRequest(request);
    }

    /**
     * Print from the settings screen: confirm, then cut with the settings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 together with RESULT_OK leads to the confirm dialog; a cancel or any
        // other code does nothing here.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            showPrintConfirmDialog(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The surface view is resumed and paused after the activity's own calls, so it follows the
        // screen's lifecycle.
        surfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        surfaceView.onPause();
    }
}

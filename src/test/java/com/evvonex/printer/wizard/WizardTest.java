/*
 * Drives the box set-up wizard end to end under Robolectric: each test rebuilds the cloud fixture
 * and logs a user in, then opens AddBoxActivity either through the screens a user would tap or
 * directly with config_step and boxid extras. It then taps views and waits until the fragment in
 * R.id.fl_content or the screen text changes. Results are checked on both sides, in the wizard's
 * views and in the Cloud and Box objects that StandIns.reset() returns. Robolectric only records
 * started activities, so the private helpers at the end read the next started Intent, build the
 * target activity themselves, and pause and resume the wizard around it.
 */
package com.evvonex.printer.wizard;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.boxprint.BoxPartsFragment;
import com.evvonex.printer.boxprint.BoxSettingWifiFragment;
import com.evvonex.printer.boxprint.ConnAdvancedFragment;
import com.evvonex.printer.boxprint.PrinterSettingFragment;
import com.evvonex.printer.boxprint.WifiSelectFragment;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.stub.Box;
import com.evvonex.printer.stub.Cloud;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.CloudBoxActivity;
import com.evvonex.printer.ui.MineActivity;
import com.evvonex.printer.ui.connectbox.AddBoxActivity;
import com.evvonex.printer.util.RequestHelper;
import com.google.zxing.client.activity.QrScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The box set-up wizard (issue 6): W1 scan and bind, W2 Wi-Fi / wired, W3 printer, W4 from the cloud box list. */
@RunWith(AppRunner.class)
public class WizardTest {
    static final String NEW = "PB000000000000000000A7C3";   // the seed's new box, the one in hotspot mode
    /**
     * Set afresh in logIn before every test, so one test's changes never reach the next.
     */
    Cloud cloud;
    /**
     * NEW's entry in that cloud; tests set its state (on_line, init_step) directly and read back
     * what the wizard stored on it.
     */
    Box box;

    @Before
    public void logIn() {
        // Must run first: both box and the login token are taken from the cloud this returns.
        cloud = StandIns.reset();
        box = cloud.box(NEW);
        // Fills the UserBean singleton with the token that cloud.login issued, marks the user
        // logged in and persists it with saveUserInfo before any activity is built.
        UserBean user = UserBean.getInstance();
        user.token = cloud.login("alice");
        user.id = "1";
        user.name = "alice";
        user.bLogin = true;
        user.saveUserInfo();
    }

    @Test
    public void scanBindsTheBoxAndGoesOnToWifi() {
        // The QR entry in MineActivity only records an Intent, so the wizard is built from that
        // Intent and keeps whatever extras MineActivity put on it.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        mine.get().findViewById(R.id.tv_qr_code).performClick();
        ActivityController<AddBoxActivity> wizard = Robolectric.buildActivity(AddBoxActivity.class,
                shadowOf(mine.get()).getNextStartedActivity()).setup();
        scan(wizard, NEW);
        // Binding and the move to the Wi-Fi page finish asynchronously, hence waitFor rather than
        // an immediate check.
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof BoxSettingWifiFragment));
        // The bind must reach the cloud: the box id is now in the test user's box list.
        assertTrue(cloud.find("alice").boxes.contains(NEW));
        assertTrue(Harness.screenText(wizard.get()).toString().contains("printbox_A7C3"));
    }

    @Test
    public void refusedCodeShowsTheCloudsMessage() {
        ActivityController<AddBoxActivity> wizard = Robolectric.buildActivity(AddBoxActivity.class).setup();
        // The wizard starts at its first page; the toast must carry the cloud's own refusal text
        // for this code.
        scan(wizard, "HELLO");
        assertEquals("This is not a box's code", ShadowToast.getTextOfLatestToast());
        // settle(200) lets any late fragment change run before asserting that the wizard did not
        // move on.
        Harness.settle(200);
        assertTrue(shown(wizard) instanceof BoxPartsFragment);
    }

    @Test
    public void wifiJoinsTheChosenNetworkThenStepTwo() {
        ActivityController<AddBoxActivity> wizard = toWifiSelect();
        // Chooses row 0 of the network list and types the password, then submits.
        join(wizard, "12345678");
        // Waits for the conn_box_setting_dis_wifi1 text, the page shown after a successful join.
        assertTrue(Harness.waitFor(() -> text(wizard).contains(string(R.string.conn_box_setting_dis_wifi1))));
        // The box must have been told the network that join picked.
        assertEquals("Home & Co", box.wifi_joined);
        // Leaving to the system Wi-Fi settings and coming back moves the wizard on to the printer
        // step.
        openWifiSettingsAndReturn(wizard);
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof PrinterSettingFragment));
    }

    @Test
    public void wrongWifiPasswordShowsTheFailureView() {
        ActivityController<AddBoxActivity> wizard = toWifiSelect();
        join(wizard, "wrongpass");
        // A failed join must show the conn_result_box_wifi text together with the tv_again_check
        // button.
        assertTrue(Harness.waitFor(() -> text(wizard).contains(string(R.string.conn_result_box_wifi))));
        assertTrue(wizard.get().findViewById(R.id.tv_again_check).isShown());
        // tv_goto_setting on the failure view leads back to choosing a network.
        wizard.get().findViewById(R.id.tv_goto_setting).performClick();
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof WifiSelectFragment));
    }

    @Test
    public void wiredBoxWaitsUntilOnlineThenStepTwo() {
        // Bound and already online, so the wired path has nothing to wait for.
        cloud.find("alice").boxes.add(NEW);
        box.on_line = true;
        ActivityController<AddBoxActivity> wizard = open(1, NEW);
        wizard.get().findViewById(R.id.tv_wired).performClick();
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof PrinterSettingFragment));
        // Passing the wired step must record init_step 2 on the box.
        assertEquals(2, box.init_step);
    }

    @Test
    public void wiredWaitIsStillWiredWhenRecreated() {
        cloud.find("alice").boxes.add(NEW);   // offline: the wait goes on
        ActivityController<AddBoxActivity> wizard = open(1, NEW);
        wizard.get().findViewById(R.id.tv_wired).performClick();
        // settle(1000) lets the wired wait begin before the activity is recreated.
        Harness.settle(1000);
        java.util.List<String> sent = new java.util.ArrayList<>();
        // Records the URL of every request that finishes from here on, so only requests made after
        // recreate are seen.
        RequestHelper.requestQueue.addRequestFinishedListener(r -> sent.add(r.getUrl()));
        wizard.recreate();
        assertTrue(Harness.waitFor(() -> !sent.isEmpty()));   // the restored page asks again
        // Proves the restored page kept the wired mode: it asks for box info again and never sends
        // the box a Wi-Fi setting.
        assertFalse(sent.contains("http://box.example/wifi"));
        assertTrue(sent.get(0).contains("/api/box/boxinfo"));
    }

    @Test
    public void printerSettingIsShownAgainWhenRecreated() {
        cloud.find("alice").boxes.add(NEW);
        ActivityController<AddBoxActivity> wizard = open(2, NEW);
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof PrinterSettingFragment));
        wizard.recreate();
        // After recreate the same step must be back, with the model the cloud holds for the box.
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof PrinterSettingFragment));
        assertEquals("Model S", ((TextView) wizard.get().findViewById(R.id.tv_model)).getText().toString());
    }

    @Test
    public void printerTypeNameAndMoreSettingsAreSaved() {
        cloud.find("alice").boxes.add(NEW);
        ActivityController<AddBoxActivity> wizard = open(2, NEW);
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof PrinterSettingFragment));
        wizard.get().findViewById(R.id.tv_favtory).performClick();
        pick(1);   // vendor Maker, its only model Mini
        ((EditText) wizard.get().findViewById(R.id.tv_printer_name)).setText("Shelf printer");
        // Submits the vendor, model and name chosen above.
        wizard.get().findViewById(R.id.tv_next_step).performClick();
        assertTrue(Harness.waitFor(() -> text(wizard).contains(string(R.string.conn_result_printer_success))));
        // Saving the type writes printer_type to the box and advances init_step to 3.
        assertEquals("Mini", box.printer_type);
        assertEquals(3, box.init_step);

        wizard.get().findViewById(R.id.tv_goto_setting).performClick();   // more settings
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof ConnAdvancedFragment));
        // Advanced fields are found by tag, the setting's key; Mini starts with a width of 120.
        EditText width = (EditText) wizard.get().findViewById(R.id.ll_list).findViewWithTag("machine_width");
        assertEquals("120", width.getText().toString());
        width.setText("130");
        wizard.get().findViewById(R.id.tv_next_step).performClick();
        assertTrue(Harness.waitFor(() -> text(wizard).contains(string(R.string.conn_result_printer_success))));
        // The edited width is stored on the cloud's printer definition, vendor Maker, type Mini.
        assertEquals("130", cloud.printers.get("Maker").get("Mini").get("machine_width"));
        wizard.get().findViewById(R.id.tv_again_check).performClick();   // done
        // tv_again_check on this result page ends the wizard.
        assertTrue(wizard.get().isFinishing());
    }

    @Test
    public void customTypeThatExistsIsRefused() {
        cloud.find("alice").boxes.add(NEW);
        ActivityController<AddBoxActivity> wizard = open(2, NEW);
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof PrinterSettingFragment));
        wizard.get().findViewById(R.id.tv_model).performClick();
        pick(2);   // after Model S and Model R: the custom entry
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof ConnAdvancedFragment));
        View list = wizard.get().findViewById(R.id.ll_list);
        ((EditText) list.findViewWithTag("printer_type")).setText("Model R");
        ((EditText) list.findViewWithTag("printer_name")).setText("Spare");
        // Model R already exists, so the save must be refused with the conn_result_custom_exist
        // text.
        wizard.get().findViewById(R.id.tv_next_step).performClick();
        assertTrue(Harness.waitFor(() -> text(wizard).contains(string(R.string.conn_result_custom_exist))));
    }

    @Test
    public void unfinishedBoxResumesAtItsStep() {
        cloud.find("alice").boxes.add(NEW);
        // The list is first loaded with step 1, then the box moves on, so the refresh below must
        // pick up the change.
        box.init_step = 1;
        ActivityController<CloudBoxActivity> boxes = cloudBoxes();
        box.init_step = 3;   // steps 2 and 3 done elsewhere since the first list
        box.printer_type = "Mini";
        cloud.printers.get("Maker").get("Mini").remove("gcode_flavor");   // a type the cloud gives no G-code flavour
        BoxManager.getInstance().startGetCloudBox();
        // Row 2 is NEW here; waiting until it reports step 3 makes sure the tap below uses the
        // refreshed list.
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getCloudBoxList().get(2).init_step == 3));
        tapRow(boxes, 2);
        Intent next = shadowOf(boxes.get()).getNextStartedActivity();
        ActivityController<AddBoxActivity> wizard = Robolectric.buildActivity(AddBoxActivity.class, next).setup();
        // Step 3 reopens on the advanced settings of the saved type.
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof ConnAdvancedFragment));
        assertEquals("120", ((TextView) wizard.get().findViewById(R.id.ll_list).findViewWithTag("machine_width")).getText().toString());
        // The gcode_flavor field is still offered though the cloud no longer gives Mini a value
        // for it.
        assertNotNull(wizard.get().findViewById(R.id.ll_list).findViewWithTag("gcode_flavor"));
    }

    @Test
    public void setUpBoxOpensTheChosenStepAsAChange() {
        ActivityController<CloudBoxActivity> boxes = cloudBoxes();
        tapRow(boxes, 0);   // PB000000000000000000B001, ready
        pick(1);   // printer
        Intent next = shadowOf(boxes.get()).getNextStartedActivity();
        // Opening a step from a ready box marks the run as a change through the change extra.
        assertTrue(next.getBooleanExtra("change", false));
        ActivityController<AddBoxActivity> wizard = Robolectric.buildActivity(AddBoxActivity.class, next).setup();
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof PrinterSettingFragment));
        assertEquals("Model S", ((TextView) wizard.get().findViewById(R.id.tv_model)).getText().toString());
    }

    // ---- the steps a user takes ----

    private static void scan(ActivityController<AddBoxActivity> wizard, String code) {
        // tv_next_step on the first page starts the scanner; the code rides along on its Intent
        // through EXTRA_CODE.
        wizard.get().findViewById(R.id.tv_next_step).performClick();
        Intent scan = shadowOf(wizard.get()).getNextStartedActivity();
        // The wizard is paused while the scanner runs and resumed only once the scanner is
        // finishing, as when a real activity returns on top.
        wizard.pause();
        ActivityController<QrScannerActivity> scanner = Robolectric.buildActivity(QrScannerActivity.class,
                scan.putExtra(QrScannerActivity.EXTRA_CODE, code)).setup();
        assertTrue(Harness.waitFor(() -> scanner.get().isFinishing()));
        wizard.resume();
    }

    private ActivityController<AddBoxActivity> toWifiSelect() {
        // Requires the box already bound to the test user; step 1 opens on the hotspot page, and
        // coming back from settings counts as joined.
        cloud.find("alice").boxes.add(NEW);
        ActivityController<AddBoxActivity> wizard = open(1, NEW);
        openWifiSettingsAndReturn(wizard);   // joins the box's hotspot
        assertTrue(Harness.waitFor(() -> shown(wizard) instanceof WifiSelectFragment));
        return wizard;
    }

    private static void join(ActivityController<AddBoxActivity> wizard, String password) {
        wizard.get().findViewById(R.id.tv_wifi_name).performClick();
        // The network list sits in a PopupWindow, so it is reached through the application's
        // latest popup rather than the activity's views.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);   // "Home & Co"
        ((EditText) wizard.get().findViewById(R.id.et_password)).setText(password);
        wizard.get().findViewById(R.id.tv_next_step).performClick();
    }

    private static void openWifiSettingsAndReturn(ActivityController<AddBoxActivity> wizard) {
        wizard.get().findViewById(R.id.tv_next_step).performClick();
        // The wizard must send the user to the system Wi-Fi settings; pause then resume stands for
        // returning from them.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wizard.get()).getNextStartedActivity().getAction());
        wizard.pause().resume();
    }

    private static ActivityController<AddBoxActivity> open(int step, String boxid) {
        // config_step picks the page the wizard opens on (1 the network page, 2 the printer page
        // in these tests) for the box in boxid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBoxActivity.class)
                .putExtra("config_step", step).putExtra("boxid", boxid);
        return Robolectric.buildActivity(AddBoxActivity.class, intent).setup();
    }

    private static ActivityController<CloudBoxActivity> cloudBoxes() {
        // Stop then start so the list is fetched again from this test's cloud; the activity is
        // built only once the list has rows.
        BoxManager.getInstance().stopGetCloudBox();
        BoxManager.getInstance().startGetCloudBox();
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getCloudBoxList().size() > 0));
        return Robolectric.buildActivity(CloudBoxActivity.class).setup();
    }

    private static void tapRow(ActivityController<CloudBoxActivity> boxes, int position) {
        ListView list = (ListView) boxes.get().findViewById(R.id.listview);
        // Passing a null view: the item listener gets only the position.
        list.performItemClick(null, position, 0);
    }

    /** Picks a row of the SelectDialog on screen. */
    private static void pick(int position) {
        // Works on the dialog that opened last, whichever it is.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        list.performItemClick(null, position, 0);
        // settle(50) lets the click's effects run before the caller checks.
        Harness.settle(50);
    }

    private static Fragment shown(ActivityController<AddBoxActivity> wizard) {
        // Each wizard step is the fragment currently in fl_content.
        return wizard.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static String text(ActivityController<? extends Activity> a) {
        return Harness.screenText(a.get()).toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

/*
 * Drives the box tab of the main screen against the test cloud and checks that taps on the tab
 * change the box record and that the tab's labels follow. setUp seeds fresh singletons, logs the
 * seeded user in, makes the first listed box the default and keeps that box's cloud-side record,
 * so assertions can read its state and targets directly. Each test opens the tab through BoxSetup,
 * taps views, accepts confirm dialogs and polls with Harness.waitFor until both the record and the
 * screen agree.
 */
package com.evvonex.printer.box;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.stub.Box;
import com.evvonex.printer.ui.DebugPrinterActivity;
import com.evvonex.printer.ui.ManageBoxListActivity;
import com.evvonex.printer.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class BoxControlTest {
    /**
     * The cloud-side record of the default box; tests read its state and targets, and may set
     * fields on it before the app next reads it.
     */
    private Box box;

    @Before
    public void setUp() throws Exception {
        // Logging in waits until both of the user's boxes are listed, so position 0 below exists.
        BoxSetup.reset(true);
        // With a default set, the tab opens straight onto this box rather than popping up the box
        // picker.
        BoxSetup.defaultBox(0);
        box = Harness.cloud().box("PB000000000000000000B001");
    }

    /**
     * Compares the status label exactly, so "Printing" does not match a longer label that only
     * contains it.
     */
    private static boolean shows(View tab, String status) {
        return status.equals(((TextView) tab.findViewById(R.id.tvStatus)).getText().toString());
    }

    /** How many box status replies the box tab has taken (it broadcasts box_info for each). */
    private static long statusReplies() {
        // Robolectric keeps every broadcast sent during the test, so this count only grows;
        // callers take a snapshot and wait for the count to pass it.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "box_info".equals(i.getAction())).count();
    }

    /** B2: pause (confirmed), resume, stop (confirmed): the box and the screen follow. */
    @Test
    public void pauseResumeStop() {
        // The print starts on the box record before the tab opens, so the tab's first status
        // already shows printing.
        BoxSetup.startPrint("PB000000000000000000B001");
        View tab = BoxSetup.openBoxTab();
        // Waits for the app's current box to hold state 7 as well as for the label, so the first
        // tap on tv_start acts on a box the app knows is printing.
        assertTrue(Harness.waitFor(() -> shows(tab, "Printing") && BoxManager.getInstance().getCurBox().printer_state == 7));
        // The same tv_start view pauses here and resumes below; pause and stop ask for
        // confirmation, resume does not.
        tab.findViewById(R.id.tv_start).performClick();
        BoxSetup.confirm();
        assertTrue(Harness.waitFor(() -> box.printer_state == 8 && shows(tab, "Paused")));
        // The snapshot is taken before the resume tap, so any later increase comes from the
        // resume's own status request.
        long replies = statusReplies();
        tab.findViewById(R.id.tv_start).performClick();
        // the resume asks the box's status at once: wait for that reply, or it may land after the stop's
        assertTrue(Harness.waitFor(() -> box.printer_state == 7 && shows(tab, "Printing") && statusReplies() > replies));
        tab.findViewById(R.id.tv_stop).performClick();
        BoxSetup.confirm();
        // State 3 is the one these tests pair with the Ready label.
        assertTrue(Harness.waitFor(() -> box.printer_state == 3 && shows(tab, "Ready")));
    }

    /** B2: a disconnected printer: the connect prompt, OK connects it. */
    @Test
    public void connectPrinter() {
        // Set on the box record before the app has read it; the poll started below makes the app's
        // summary take up the change.
        box.printer_state = 1;
        BoxManager.getInstance().startGetCloudBox();
        // The tab opens only once the summary shows state 1, so it raises the connect prompt that
        // the next confirm accepts.
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getBoxSummary(0).printer_state == 1));
        BoxSetup.openBoxTab();
        BoxSetup.confirm();
        assertTrue(Harness.waitFor(() -> box.printer_state == 3));
    }

    /** B3: nozzle target + + OK during a print: the box takes it, a toast tells. */
    @Test
    public void nozzleTarget() {
        BoxSetup.startPrint("PB000000000000000000B001");
        View tab = BoxSetup.openBoxTab();
        assertTrue(Harness.waitFor(() -> shows(tab, "Printing")));
        View panel = tab.findViewById(R.id.ll_print_debug1);
        // Tapping the panel opens its editor; the panel starts at the box's 210 target, so two
        // taps on add reaching 212 means one degree a tap, and OK sends it.
        panel.performClick();
        panel.findViewById(R.id.btn_debug_add).performClick();
        panel.findViewById(R.id.btn_debug_add).performClick();
        panel.findViewById(R.id.btn_debug_ok).performClick();
        // Passes only once the box record holds 212 and the latest toast reads Done, so both the
        // command and its reply were handled.
        assertTrue(Harness.waitFor(() -> box.target_temperature1 == 212 && "Done".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** B4: a tap on the camera picture loads the box's picture through the cloud. */
    @Test
    public void cameraPicture() {
        View tab = BoxSetup.openBoxTab();
        assertTrue(Harness.waitFor(() -> shows(tab, "Ready")));
        ImageView monitor = tab.findViewById(R.id.img_monitor);
        // With the picture cleared first, any bitmap found later was loaded after the tap and not
        // left over from the tab's opening.
        monitor.setImageDrawable(null);
        monitor.performClick();
        // the box's own refreshes load pictures too: wait for a moment with none loading
        assertTrue(Harness.waitFor(() -> monitor.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) monitor.getDrawable()).getBitmap() != null
                && tab.findViewById(R.id.pb_monitor).getVisibility() == View.GONE));
    }

    /** B5: manual control from the idle box: the Z step picker sets the Z step, a jog reaches the box. */
    @Test
    public void manualControl() {
        View tab = BoxSetup.openBoxTab();
        assertTrue(Harness.waitFor(() -> shows(tab, "Ready")));
        // The debug entry starts an activity; Robolectric records its intent instead of launching
        // it, so the test builds the screen from that intent.
        tab.findViewById(R.id.tv_debug).performClick();
        Intent next = shadowOf((MainActivity) tab.getContext()).getNextStartedActivity();
        DebugPrinterActivity debug = Robolectric.buildActivity(DebugPrinterActivity.class, next).setup().get();
        debug.findViewById(R.id.tvSetzUnit).performClick();
        // The unit dialog's third option gives the 10mm step asserted below, and tvConfirm applies
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUnit3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals("10mm", ((TextView) debug.findViewById(R.id.tvZValue)).getText().toString());
        debug.findViewById(R.id.tvZRight).performClick();
        assertTrue(Harness.waitFor(() -> Harness.screenText(debug).contains(debug.getString(R.string.box_cmd_success))));
    }

    /** B7: the box tab's manage item opens the default-box list; a pick and OK saves it. */
    @Test
    public void pickDefaultBox() {
        View tab = BoxSetup.openBoxTab();
        tab.findViewById(R.id.title_right_item).performClick();
        Intent next = shadowOf((MainActivity) tab.getContext()).getNextStartedActivity();
        ManageBoxListActivity list = Robolectric.buildActivity(ManageBoxListActivity.class, next).setup().get();
        ListView rows = list.findViewById(R.id.listview);
        // Position 1 is the second box, so the default moves away from the first box that setUp
        // chose; the list's title item then saves the pick.
        rows.performItemClick(null, 1, 1);
        list.findViewById(R.id.title_right_item).performClick();
        assertEquals("PB000000000000000000B002", BoxManager.getInstance().getDefaultBox().boxid);
    }

    /** B1: the title drop-down's cloud header; switching to an offline box from it: err_offline. */
    @Test
    public void offlineBoxTellsOffline() {
        View tab = BoxSetup.openBoxTab();
        tab.findViewById(R.id.title_mid_layout).performClick();
        StickyListHeadersListView rows = BoxSetup.popup().getContentView().findViewById(R.id.listview);
        View header = rows.getAdapter().getHeaderView(1, null, rows);   // the second cloud box's header, pinned at the top
        assertEquals("云端盒子", ((TextView) header.findViewById(R.id.tv_list_header)).getText().toString());
        // Clicks go to the wrapped list, where position 1 is the second cloud box, the offline one
        // named in the expected toast.
        rows.getWrappedList().performItemClick(null, 1, 1);
        assertTrue(Harness.waitFor(() -> "Garage box is offline".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** B9: a print that finishes while the app is in front: the prompt, once; OK on the clear button readies the box. */
    @Test
    public void finishedPrintPrompt() {
        // One second of print time and the 1500 ms settle let the print end before the tab opens,
        // so the tab opens on a finished box.
        box.print_seconds = 1;
        BoxSetup.startPrint("PB000000000000000000B001");
        Harness.settle(1500);
        View tab = BoxSetup.openBoxTab();
        assertTrue(Harness.waitFor(() -> shows(tab, "Finished")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // tv_unready clears the finished print; after its confirm the box goes back to state 3 and
        // the tab to Ready.
        tab.findViewById(R.id.tv_unready).performClick();
        BoxSetup.confirm();
        assertTrue(Harness.waitFor(() -> box.printer_state == 3 && shows(tab, "Ready")));
    }
}

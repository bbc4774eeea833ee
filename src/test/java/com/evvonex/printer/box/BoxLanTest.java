/*
 * Checks boxes found on the local network instead of through the cloud. setUp resets without
 * logging in, so the app's only boxes are the ones the test cloud's box announces. One test
 * follows the local list as announcements start and stop. The other picks the heard box on the tab
 * and follows its status, its camera picture, the live nozzle temperature on the manual-control
 * screen and the nozzle panel's starting value during a print.
 */
package com.evvonex.printer.box;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.R;
import com.evvonex.printer.Harness;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.DebugPrinterActivity;
import com.evvonex.printer.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class BoxLanTest {
    @Before
    public void setUp() throws Exception {
        BoxSetup.reset(false);
    }

    /** B8: a box heard on the LAN joins the local list with its state; silent for 10 s, it leaves. */
    @Test
    public void heardBoxJoinsAndLeavesLocalList() {
        // Announcing makes the box heard on the LAN; no cloud poll runs, because no one is logged
        // in.
        Harness.cloud().box("PB000000000000000000B001").startAnnouncing(5000);
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getLocalBoxList().size() == 1));
        BoxSummary local = BoxManager.getInstance().getLocalBoxList().get(0);
        assertEquals("Desk box", local.name);
        assertTrue(local.bWifi);
        Harness.cloud().box("PB000000000000000000B001").stopAnnouncing();
        // The 25 s limit leaves room beyond the 10 s of silence for the app's own removal check to
        // run.
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getLocalBoxList().isEmpty(), 25000));
    }

    /**
     * B4, B5, B3: a box heard on the LAN, picked on the box tab: its status and its camera picture come from the box
     * itself, its live temperature reaches the manual-control screen, and during a print the nozzle panel starts at
     * the box's own target.
     */
    @Test
    public void lanBoxPictureTemperatures() {
        Harness.cloud().box("PB000000000000000000B001").startAnnouncing(5000);
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getLocalBoxList().size() == 1));
        View tab = BoxSetup.openBoxTab();
        // With no default box the tab pops up the box picker, and position 0 there is the one
        // heard box.
        assertTrue(Harness.waitFor(() -> BoxSetup.popup() != null && BoxSetup.popup().isShowing()));
        ((ListView) BoxSetup.popup().getContentView().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        TextView status = tab.findViewById(R.id.tvStatus);
        // Waits up to 10 s for the first status to come from the box itself.
        assertTrue(Harness.waitFor(() -> "Ready".equals(status.getText().toString()), 10000));
        ImageView monitor = tab.findViewById(R.id.img_monitor);
        // Cleared so that the bitmap checked below can only come from the load the tap starts.
        monitor.setImageDrawable(null);
        monitor.performClick();
        assertTrue(Harness.waitFor(() -> monitor.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) monitor.getDrawable()).getBitmap() != null));

        tab.findViewById(R.id.tv_debug).performClick();
        Intent next = shadowOf((MainActivity) tab.getContext()).getNextStartedActivity();
        DebugPrinterActivity debug = Robolectric.buildActivity(DebugPrinterActivity.class, next).setup().get();
        // Changed after the screen has opened, so the label can match only once a later live
        // reading reaches it.
        Harness.cloud().box("PB000000000000000000B001").temperature1 = 42;
        // The expected text is the screen's prefix string, then the value with one decimal and the
        // degree sign.
        String now = debug.getString(R.string.debug_cur_temperature) + "42.0℃";
        assertTrue(Harness.waitFor(() -> now.equals(((TextView) debug.findViewById(R.id.tv_cur_temp_nozzle1)).getText().toString()), 10000));

        BoxSetup.startPrint("PB000000000000000000B001");
        assertTrue(Harness.waitFor(() -> "Printing".equals(status.getText().toString()), 10000));
        View panel = tab.findViewById(R.id.ll_print_debug1);
        panel.performClick();
        // Read without waiting: the panel already holds the box's own 210 target when it opens.
        assertEquals("210", ((TextView) panel.findViewById(R.id.tv_debug_cur_value)).getText().toString());
    }
}

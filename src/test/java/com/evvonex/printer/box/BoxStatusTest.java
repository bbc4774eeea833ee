/*
 * Checks what the box tab shows when it first opens. If there are boxes but no default, it offers
 * a picker, and the pick fills the tab with the box's live status. If there is no box and no
 * login, it offers to add a box, which leads to the login screen.
 */
package com.evvonex.printer.box;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class BoxStatusTest {
    @Before
    public void setUp() throws Exception {
        BoxSetup.reset(false);
    }

    /** B1: boxes but no default: the picker pops up, the pick loads the box's live status, timed each second. */
    @Test
    public void pickBoxShowsLiveStatus() throws Exception {
        // Replaces setUp's logged-out reset, because this test needs the cloud boxes; the default
        // stays unset, so the picker appears.
        BoxSetup.reset(true);
        BoxSetup.startPrint("PB000000000000000000B001");
        View tab = BoxSetup.openBoxTab();
        assertTrue(Harness.waitFor(() -> BoxSetup.popup() != null && BoxSetup.popup().isShowing()));
        ListView list = BoxSetup.popup().getContentView().findViewById(R.id.listview);
        // Position 0 is the first box, the one that was just set printing.
        list.performItemClick(null, 0, 0);
        TextView status = tab.findViewById(R.id.tvStatus);
        assertTrue(Harness.waitFor(() -> "Printing".equals(status.getText().toString())));
        assertEquals("Box:Desk box", ((TextView) tab.findViewById(R.id.title_mid_layout)).getText().toString());
        // The left nozzle shows the printing box's 210 target with one decimal.
        assertEquals("210.0℃", ((TextView) tab.findViewById(R.id.tv_nozzle_left)).getText().toString());
        TextView escape = tab.findViewById(R.id.tvEscape);
        String first = escape.getText().toString();
        // The elapsed-time label must change within 3 s, which a once-a-second timer does.
        assertTrue(Harness.waitFor(() -> !first.equals(escape.getText().toString()), 3000));
    }

    /** B1: no box at all: the add prompt; logged out, adding starts with the login. */
    @Test
    public void noBoxShowsAddPrompt() {
        View tab = BoxSetup.openBoxTab();
        assertEquals(tab.getContext().getString(R.string.prompt_no_box), ((TextView) tab.findViewById(R.id.tv_prompt)).getText().toString());
        tab.findViewById(R.id.tv_now_connect).performClick();
        // Logged out, the add button starts the login screen rather than the add flow.
        assertEquals(LoginActivity.class.getName(),
                shadowOf((MainActivity) tab.getContext()).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.evvonex.printer.box;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class BoxStatusTest {
    @Before
    public void setUp() throws Exception {
        BoxSetup.reset(true);
    }

    /** B1: boxes but no default: the picker pops up, the pick loads the box's live status, timed each second. */
    @Test
    public void pickBoxShowsLiveStatus() {
        BoxSetup.startPrint("B001");
        View tab = BoxSetup.openBoxTab();
        assertTrue(Harness.waitFor(() -> BoxSetup.popup() != null && BoxSetup.popup().isShowing()));
        ListView list = BoxSetup.popup().getContentView().findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        TextView status = tab.findViewById(R.id.tvStatus);
        Harness.waitFor(() -> "Printing".equals(status.getText().toString()));
        assertEquals("Printing", status.getText().toString());
        assertEquals("Box:Desk box", ((TextView) tab.findViewById(R.id.title_mid_layout)).getText().toString());
        assertEquals("210.0℃", ((TextView) tab.findViewById(R.id.tv_nozzle_left)).getText().toString());
        TextView escape = tab.findViewById(R.id.tvEscape);
        String first = escape.getText().toString();
        assertTrue(Harness.waitFor(() -> !first.equals(escape.getText().toString()), 3000));
    }

    /** B1: no box at all: the add prompt. */
    @Test
    public void noBoxShowsAddPrompt() throws Exception {
        BoxSetup.reset(false);
        View tab = BoxSetup.openBoxTab();
        assertEquals(tab.getContext().getString(R.string.prompt_no_box), ((TextView) tab.findViewById(R.id.tv_prompt)).getText().toString());
    }
}

package com.evvonex.printer.box;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.data.manager.BoxManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class BoxLanTest {
    @Before
    public void setUp() throws Exception {
        BoxSetup.reset(false);
    }

    /** B8: a box heard on the LAN joins the local list with its state; silent for 10 s, it leaves. */
    @Test
    public void heardBoxJoinsAndLeavesLocalList() {
        Harness.cloud().box("B001").startAnnouncing(5000);
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getLocalBoxList().size() == 1));
        BoxSummary local = BoxManager.getInstance().getLocalBoxList().get(0);
        assertEquals("Desk box", local.name);
        assertTrue(local.bWifi);
        Harness.cloud().box("B001").stopAnnouncing();
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getLocalBoxList().isEmpty(), 25000));
    }
}

/*
 * Robolectric tests of the home tab's popular grid, which loads one page first and the next when
 * scrolled to its end. Tests open MainActivity and watch the RecyclerView adapter's item count: 13
 * after the first page, 15 after the second. Failures come from listing a cloud call in
 * Harness.cloud().failing and clearing it before the retry. The last test counts list requests on
 * RequestHelper.requestQueue across an activity recreation.
 */
package com.evvonex.printer.catalogue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.MainActivity;
import com.evvonex.printer.util.RequestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C1: the home tab's "popular" grid, paged by scrolling to its end. */
@RunWith(AppRunner.class)
public class HomeGridTest {
    MainActivity main;
    RecyclerView grid;

    @Before
    public void open() {
        // Runs before every test so cloud state and failing calls from one test do not reach the
        // next.
        StandIns.reset();
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = (RecyclerView) main.findViewById(R.id.recycler_view);
    }

    private boolean shows(String text) {
        return Harness.screenText(main).contains(text);
    }

    /** A finger drags the grid a little back, then all the way to its end. */
    private void scrollToEnd() {
        // Stepping back first means every call makes a fresh forward scroll, even when an earlier
        // call left the grid at its end. The large forward value is clamped by RecyclerView to the
        // end of the content.
        grid.scrollBy(0, -200);
        grid.scrollBy(0, 100000);
    }

    @Test
    public void pagesToTheEnd() {
        openHome();
        assertTrue(Harness.waitFor(() -> grid.getAdapter().getItemCount() == 13));   // 12 models and the footer
        assertTrue(shows("Robot"));   // the most favoured first
        scrollToEnd();
        // The second page adds two models: 13 becomes 15.
        assertTrue(Harness.waitFor(() -> grid.getAdapter().getItemCount() == 15));
        scrollToEnd();
        // A third request finds no more models, and the end-of-list text appears.
        assertTrue(Harness.waitFor(() -> shows(main.getString(R.string.stubs_refresh_end))));
    }

    @Test
    public void firstPageFailureRetriesOnTap() {
        // A failed first page shows the retry prompt. Once the failure is cleared, a tap reloads
        // the full first page.
        Harness.cloud().failing.add("m.printhub.example model/getlist");
        openHome();
        View prompt = main.findViewById(R.id.rel_prompt);
        assertTrue(Harness.waitFor(() -> prompt.isShown()));
        Harness.cloud().failing.clear();
        prompt.performClick();
        assertTrue(Harness.waitFor(() -> grid.getAdapter().getItemCount() == 13));
    }

    @Test
    public void failedLaterPageIsAskedAgain() {
        openHome();
        assertTrue(Harness.waitFor(() -> grid.getAdapter().getItemCount() == 13));
        // A failed later page shows only the net_failure toast and leaves 13 items, so the next
        // scroll to the end must ask for that page again.
        Harness.cloud().failing.add("m.printhub.example model/getlist");
        scrollToEnd();
        assertTrue(Harness.waitFor(() -> main.getString(R.string.net_failure).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        Harness.cloud().failing.clear();
        scrollToEnd();
        assertTrue(Harness.waitFor(() -> grid.getAdapter().getItemCount() == 15));
    }

    /** Each grid restored after a recreation asks for its own order: the popular one 2, the newest one 1. */
    @Test
    public void gridsKeepTheirOrderWhenRecreated() {
        java.util.List<String> sent = new java.util.ArrayList<>();
        // Records every finished request whose URL has op=getlist. The two grids send one each on
        // start, which the first wait counts.
        RequestHelper.requestQueue.addRequestFinishedListener(r -> { if (r.getUrl().contains("op=getlist")) sent.add(r.getUrl()); });
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Harness.waitFor(() -> sent.size() == 2));
        sent.clear();
        app.recreate();
        assertTrue(Harness.waitFor(() -> sent.size() >= 2));
        // After at least two new requests, the extra settle lets late requests land. The trailing
        // & in each pattern keeps order=2 from matching a longer value such as order=20.
        Harness.settle(1000);
        assertEquals(sent.stream().filter(u -> u.contains("order=2&")).count(), sent.stream().filter(u -> u.contains("order=1&")).count());
    }
}

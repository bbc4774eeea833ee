/*
 * Tests the cloud box list screen: each bound box with its state, unbinding through the swipe
 * menu, and the app's once-a-minute reload of the cloud list. setUp logs the seeded user in, opens
 * the screen and lets its first list arrive. unbind opens a row's swipe menu, finds the shown item
 * carrying the unbind label by walking the row's views, and accepts the confirm dialog. The tests
 * then read the toast, the adapter and the app's cloud box list.
 */
package com.evvonex.printer.box;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.ui.CloudBoxActivity;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class CloudBoxTest {
    private CloudBoxActivity activity;
    private SwipeMenuListView list;

    @Before
    public void setUp() throws Exception {
        BoxSetup.reset(true);
        activity = Robolectric.buildActivity(CloudBoxActivity.class).setup().get();
        list = activity.findViewById(R.id.listview);
        // Lets the screen's first list request finish before any test reads rows.
        Harness.settle(100);
    }

    /** Swipes the row open, taps its unbind item and confirms. */
    private void unbind(int row) {
        // The menu must be open for its items to be shown, and find skips views that are not
        // shown.
        list.smoothOpenMenu(row);
        find(list.getChildAt(row), activity.getString(R.string.unbind)).performClick();
        BoxSetup.confirm();
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals text, or null
     * when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** B6: the list shows each box with its state; unbinding one removes it (code 0). */
    @Test
    public void listAndUnbind() {
        assertTrue(Harness.screenText(activity).containsAll(java.util.List.of("Desk box", "Ready", "Garage box", "Offline")));
        // Row 0 is the first box, so afterwards one row remains and the app's list starts with the
        // second box.
        unbind(0);
        assertTrue(Harness.waitFor(() -> activity.getString(R.string.unbind_success).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("PB000000000000000000B002", BoxManager.getInstance().getCloudBoxList().get(0).boxid);
    }

    /** B6: polling stopped and started again (log out, log in) still reloads the list once a minute. */
    @Test
    public void restartedPollingReloadsOnce() {
        // A stop followed by a start must leave a single polling timer; a timer that survived the
        // stop would add a second reload within the minute below.
        BoxManager.getInstance().stopGetCloudBox();
        BoxManager.getInstance().startGetCloudBox();
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getTotalSize() == 2));
        // Lets the broadcasts from the restart's own load pass before the receiver is registered,
        // so the receiver counts only the timed reload.
        Harness.settle(200);
        int[] loads = {0};
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loads[0]++;
            }
        }, new IntentFilter("box_list"));
        // 61 s of main-looper time covers one minute-long interval but not two.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        Harness.settle(1000);
        assertEquals(1, loads[0]);
    }

    /** B6: a box already unbound elsewhere: code 101 tells so. */
    @Test
    public void unbindAlreadyUnbound() {
        // Removed on the cloud side only; the app still lists the box, so the unbind request finds
        // it already unbound.
        Harness.cloud().find("alice").boxes.remove("PB000000000000000000B001");
        unbind(0);
        assertTrue(Harness.waitFor(() -> activity.getString(R.string.box_unbound).equals(ShadowToast.getTextOfLatestToast())));
    }
}

/*
 * Shared start-up for the box tests. reset seeds the test cloud and drops three app singletons so
 * that each test builds them anew; when asked, it logs the seeded user in the way the login screen
 * would and waits for that user's two boxes. The other helpers open the main screen on its box
 * tab, start a print directly on a box record, and reach the latest popup window or confirm dialog
 * the app has shown.
 */
package com.evvonex.printer.box;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.boxprint.BoxPrintFragment;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.MainActivity;
import com.evvonex.printer.ui.widget.MonitorManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The box tests' start: the seed, the app's user, box and print-timer singletons fresh (Robolectric drops the
 * timer's pending tick between tests), alice logged in as the login does.
 */
final class BoxSetup {
    private BoxSetup() { }

    static void reset(boolean login) throws Exception {
        StandIns.reset();
        // Nulling each class's static instance field makes the next getInstance build a fresh
        // object, so no user, box list or timer state carries over from the previous test.
        for (Class<?> c : new Class<?>[] {UserBean.class, BoxManager.class, MonitorManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Without a login the app has no cloud boxes at all.
        if (!login) return;
        UserBean u = UserBean.getInstance();
        u.bLogin = true;
        u.id = Harness.cloud().find("alice").id;
        u.token = Harness.cloud().login("alice");
        u.saveUserInfo();
        BoxManager.getInstance().startGetCloudBox();
        // Two is the seeded user's box count, and later steps index positions 0 and 1.
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getTotalSize() == 2));
    }

    /** Makes the listed box at position the default, as the box pickers do. */
    static void defaultBox(int position) {
        BoxManager.getInstance().saveDefaultBox(BoxManager.getInstance().getBoxSummary(position));
    }

    /** Opens the app's main screen, taps the box tab and returns the tab's view. */
    static View openBoxTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_local).performClick();
        // Lets the fragment switch run before the fragment list is searched.
        Harness.settle(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BoxPrintFragment) return f.getView();
        // Reached only when no BoxPrintFragment is attached after the tap.
        throw new AssertionError("no box tab");
    }

    /** Starts a print on the box stand-in, as the files part's print does. */
    static void startPrint(String boxid) {
        // Asserts that the box accepted the start command; the map describes the file being
        // printed.
        assertTrue(Harness.cloud().box(boxid).command("start",
                java.util.Map.of("res_id", "1", "filetype", "gcode", "model_name", "cube.gcode", "size", "100")));
    }

    static PopupWindow popup() {
        // Null when no popup has been shown yet, which callers check before using it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps OK on the latest confirm dialog. */
    static void confirm() {
        // Assumes the latest dialog has a confirm_btn; callers use it right after the tap that
        // raises the dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.confirm_btn).performClick();
    }
}

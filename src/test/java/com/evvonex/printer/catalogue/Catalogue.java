/*
 * Shared start-up for the catalogue tests. reset seeds the test cloud and drops the user and box
 * singletons; for a named user it also logs that user in as the login screen would, and waits
 * until the app lists all of that user's cloud boxes. openFirstModel goes from the home grid to
 * the first model's detail screen, and text reads a TextView's text by id.
 */
package com.evvonex.printer.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.DetailActivity;
import com.evvonex.printer.ui.MainActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The catalogue tests' start: the seed, fresh user and box singletons, and a user logged in as the login does. */
final class Catalogue {
    private Catalogue() { }

    static void reset(String user) throws Exception {
        StandIns.reset();
        for (Class<?> c : new Class<?>[] {UserBean.class, BoxManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // A null user leaves the app logged out, with no box polling started.
        if (user == null) return;
        UserBean u = UserBean.getInstance();
        u.bLogin = true;
        u.id = Harness.cloud().find(user).id;
        u.token = Harness.cloud().login(user);
        u.saveUserInfo();
        BoxManager.getInstance().startGetCloudBox();
        // The expected count comes from the seeded data, so a user with no boxes waits for zero.
        int boxes = Harness.cloud().find(user).boxes.size();
        assertTrue(Harness.waitFor(() -> BoxManager.getInstance().getTotalSize() == boxes));
    }

    /** Opens the app, taps the first cell of the home grid (the most favoured model) and opens its detail screen. */
    static DetailActivity openFirstModel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_view);
        // More than one child means the grid has been filled from the reply, not only laid out.
        assertTrue(Harness.waitFor(() -> grid.getChildCount() > 1));
        grid.getChildAt(0).performClick();
        // Robolectric records the intent instead of launching the activity, so the detail screen
        // is built from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, next).setup().get();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

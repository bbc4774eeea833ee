/*
 * Robolectric tests of the favourites page, the first page under the models tab. Each test resets
 * the catalogue for one user with Catalogue.reset and may seed the FavouriteDao table or list a
 * cloud call in Harness.cloud().failing. It then opens MainActivity through openFavourites and
 * polls the screen with Harness.waitFor. The fields main, page and list are set only by
 * openFavourites, so every test must call it before it uses them.
 */
package com.evvonex.printer.catalogue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.boxprint.FavoriteFragment;
import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.ui.LoginActivity;
import com.evvonex.printer.ui.MainActivity;
import com.evvonex.printer.util.FavouriteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C6: the favourites page of the models tab. */
@RunWith(AppRunner.class)
public class FavouritesTest {
    /**
     * Null until openFavourites has run.
     */
    MainActivity main;
    View page;
    ListView list;
    /**
     * Built on the application context the app also uses. Rows added here are the ones the page
     * shows before the cloud answers, and isFavourite afterwards shows what the page wrote back.
     */
    final FavouriteDao table = new FavouriteDao(RuntimeEnvironment.getApplication());

    /** Opens the app and taps the models tab; its first page is the favourites. */
    private void openFavourites() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_model).performClick();
        // Gives the tab switch time to attach its nested fragments before they are searched.
        Harness.settle(50);
        // The favourites fragment is a child of an added top-level fragment, so each child manager
        // is scanned and the last match wins. If nothing matches, page stays null and the
        // findViewById below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.isAdded())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof FavoriteFragment) page = c.getView();
        list = (ListView) page.findViewById(R.id.listview);
    }

    private boolean shows(String text) {
        // screenText yields a list, so contains needs a whole text on screen to equal text, not
        // just to include it.
        return Harness.screenText(main).contains(text);
    }

    private static ModelSummary model(int id, String name) {
        ModelSummary m = new ModelSummary();
        m.id = id;
        m.name = name;
        return m;
    }

    @Test
    public void tableRowsFirstThenTheCloudListOnRetry() throws Exception {
        Catalogue.reset("alice");
        table.addFavourite(model(7, "Robot"), "1");
        Harness.cloud().failing.add("m.modelshop.example favorite/getlist");
        openFavourites();
        View prompt = page.findViewById(R.id.rel_prompt);
        assertTrue(Harness.waitFor(prompt::isShown));
        assertTrue(shows("Robot"));
        Harness.cloud().failing.clear();
        prompt.performClick();
        assertTrue(Harness.waitFor(() -> shows("Cube") && shows("Cup") && !shows("Robot")));
        assertTrue(table.isFavourite(3, "1"));
        assertFalse(table.isFavourite(7, "1"));
    }

    @Test
    public void emptyReplyClearsTheRows() throws Exception {
        Catalogue.reset("bob");
        table.addFavourite(model(7, "Robot"), "2");
        openFavourites();
        // The reply for bob is empty, so the seeded row must go and the empty-favourites prompt
        // must show.
        assertTrue(Harness.waitFor(() -> !shows("Robot") && shows(main.getString(R.string.prompt_fav_model))));
    }

    @Test
    public void swipeRemoves() throws Exception {
        Catalogue.reset("alice");
        openFavourites();
        // alice starts with two favourites, and the first row is Cube with id 1, as the later
        // checks show.
        assertTrue(Harness.waitFor(() -> list.getCount() == 2));
        View row = list.getChildAt(0);
        // A right-to-left drag 10 px below the first row's top, in list coordinates, reveals that
        // row's cancel control. The control is then found among the row's touchables by its text
        // and clicked.
        drag(list, 300, row.getTop() + 10, 20, row.getTop() + 10);
        Harness.settle(50);
        for (View v : row.getTouchables())
            if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(main.getString(R.string.fav_cancel))) v.performClick();
        // The removal is checked at the cloud, in the list, on screen and in the table.
        assertTrue(Harness.waitFor(() -> !Harness.cloud().find("alice").favourites.contains(1)));
        assertEquals(1, list.getCount());
        assertFalse(shows("Cube"));
        assertFalse(table.isFavourite(1, "1"));
    }

    @Test
    public void loggedOutPromptsThenLoginReloads() throws Exception {
        Catalogue.reset(null);
        openFavourites();
        // With no user, the page asks the reader to log in. Tapping the prompt must start
        // LoginActivity, read from the shadow's queue of started intents.
        assertTrue(shows(main.getString(R.string.prompt_logged_view_fav)));
        page.findViewById(R.id.rel_prompt).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Catalogue.reset("alice");   // as the log-in does, then its broadcast
        UserBean.getInstance().sendBroadcast(main);
        assertTrue(Harness.waitFor(() -> shows("Cube")));
    }

    /** A finger moved across the view, from one point to another. */
    private static void drag(View v, float fromX, float fromY, float toX, float toY) {
        // Every event shares down time t, and each move adds 10 ms and a tenth of the distance.
        // For a drag from x 300 to 20, the moves run 272, 244 … 20, and the up arrives at t + 120.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}

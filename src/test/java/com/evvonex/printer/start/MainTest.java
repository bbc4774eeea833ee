/*
 * Drives MainActivity under Robolectric to check the first-start guide overlay and the content
 * fragment that each bottom tab button brings up. Every test builds a fresh activity through
 * openMain. shown finds the single visible fragment, so a tab's screen is identified by its
 * fragment class. StandIns.reset runs before each test so every test starts from the same shared
 * state.
 */
package com.evvonex.printer.start;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.boxprint.BoxPrintFragment;
import com.evvonex.printer.boxprint.HomeFragment;
import com.evvonex.printer.boxprint.ModelPagerFragment;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Main: the first-run guide and the three bottom tabs. */
@RunWith(AppRunner.class)
public class MainTest {
    @Before
    public void reset() {
        StandIns.reset();
    }

    private static MainActivity openMain() {
        // setup() takes the activity through create, start and resume, so its views and first
        // fragment exist when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The one fragment shown in the content area. */
    private static Fragment shown(MainActivity main) {
        // Stays null when nothing is visible, which makes the caller's instanceof check fail.
        Fragment only = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.isVisible()) { assertNull(only); only = f; }
        return only;
    }

    @Test
    public void guideShowsOnFirstStartOnly() {
        MainActivity main = openMain();
        View guide = main.findViewById(R.id.view_guide);
        assertTrue(guide.isShown());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // A second MainActivity built after the dismissal has no guide view at all, so the
        // dismissal outlives the first activity and is not only hidden.
        assertNull(openMain().findViewById(R.id.view_guide));
    }

    @Test
    public void eachTabShowsItsOwnScreen() {
        MainActivity main = openMain();
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.btn_local).performClick();
        // Each tab switch is checked through waitFor, and the assertion tests its boolean result.
        assertTrue(Harness.waitFor(() -> shown(main) instanceof BoxPrintFragment));
        assertTrue(main.findViewById(R.id.btn_local).isSelected());
        main.findViewById(R.id.btn_model).performClick();
        assertTrue(Harness.waitFor(() -> shown(main) instanceof ModelPagerFragment));
        // Later lookups search the fragment's own view, not the whole activity.
        View models = shown(main).getView();
        // The models screen's pager must hold exactly three pages, with tv_fav selected when it
        // opens.
        assertEquals(3, ((ViewPager) models.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertTrue(models.findViewById(R.id.tv_fav).isSelected());
        main.findViewById(R.id.btn_home).performClick();
        assertTrue(Harness.waitFor(() -> shown(main) instanceof HomeFragment));
    }
}

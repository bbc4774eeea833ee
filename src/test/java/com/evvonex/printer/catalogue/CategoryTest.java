/*
 * Opens the category popup from the home tab, picks its third cell and follows the category
 * screen's paged list. One test checks the list's size against the seeded models. The other makes
 * the list request fail, then checks that a tap on the prompt loads the list again.
 */
package com.evvonex.printer.catalogue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.CategoryActivity;
import com.evvonex.printer.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C2: the category popup on the home tab opens a category's paged list. */
@RunWith(AppRunner.class)
public class CategoryTest {
    @Before
    public void reset() {
        StandIns.reset();
    }

    /** Opens home, taps Categories and the popup's "Tools" cell; the category screen that opens. */
    private CategoryActivity openTools() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle(500);   // the categories' reply
        main.findViewById(R.id.tv_cate).performClick();
        GridView cells = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.grid_view);
        // The result of this wait is not asserted; the next line checks the adapter's count
        // instead.
        Harness.waitFor(() -> cells.getChildCount() == 3);
        assertEquals(3, cells.getCount());
        // Position 2 is the third cell, the Tools category that the tests expect.
        cells.performItemClick(cells.getChildAt(2), 2, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
    }

    @Test
    public void opensACategory() {
        CategoryActivity tools = openTools();
        RecyclerView list = (RecyclerView) tools.findViewById(R.id.recycler_view);
        assertTrue(Harness.waitFor(() -> list.getAdapter().getItemCount() > 1));
        assertTrue(Harness.screenText(tools).contains("Tools"));
        // The list holds one item more than the seeded models of category 3, the category that the
        // Tools cell opens.
        assertEquals(Harness.cloud().models.stream().filter(m -> m.category == 3).count() + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void failureRetriesOnTap() {
        // Every matching list request fails until the set is cleared, so the screen shows its
        // retry prompt.
        Harness.cloud().failing.add("m.printshop.example model/getlist");
        CategoryActivity tools = openTools();
        View prompt = tools.findViewById(R.id.rel_prompt);
        assertTrue(Harness.waitFor(prompt::isShown));
        Harness.cloud().failing.clear();
        prompt.performClick();
        RecyclerView list = (RecyclerView) tools.findViewById(R.id.recycler_view);
        assertTrue(Harness.waitFor(() -> list.getAdapter().getItemCount() > 1));
    }
}

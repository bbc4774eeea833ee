/*
 * Follows a model's detail screen, opened from the home grid. openRobot opens the first model and
 * waits for its title. The tests then check the description and counts, a failed load and its
 * retry, the favourite toggle in both the cloud and the local table, previewing the model on a
 * box, and the image viewer. Catalogue.reset decides who is logged in: nobody, a user with boxes
 * or a user with none, and that changes what Preview does. previewOn taps Preview and picks a row
 * in the box popup; the outcome is either a started viewer activity or a prompt on screen.
 */
package com.evvonex.printer.catalogue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.bean.FileBean;
import com.evvonex.printer.ui.DetailActivity;
import com.evvonex.printer.ui.ImageActivity;
import com.evvonex.printer.ui.model.ModelViewActivity;
import com.evvonex.printer.util.FavouriteDao;
import com.evvonex.printer.util.db.FavouriteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.photoview.PhotoView;

import static com.evvonex.printer.catalogue.Catalogue.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C3, C4 and C5: a model's detail screen, its favourite toggle, its preview on a box and its image viewer. */
@RunWith(AppRunner.class)
public class DetailTest {

    private static DetailActivity openRobot() {
        DetailActivity detail = Catalogue.openFirstModel();
        // Waits for the title, because the detail arrives in a reply after the screen opens.
        assertTrue(Harness.waitFor(() -> text(detail, R.id.tv_detail_title).equals("Robot")));
        return detail;
    }

    @Test
    public void showsTheModel() throws Exception {
        Catalogue.reset(null);
        DetailActivity detail = openRobot();
        assertEquals("Robot, 70 mm", text(detail, R.id.tv_description));
        // 20 is the seeded favourite count before any toggle.
        assertEquals("20", text(detail, R.id.tv_favourite));
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.ll_thumbnail)).getChildCount());
    }

    @Test
    public void failureRetriesOnTap() throws Exception {
        Catalogue.reset(null);
        // The detail request fails until the set is cleared, so the retry prompt appears in place
        // of the model.
        Harness.cloud().failing.add("m.app-backend.example model/getdetail");
        DetailActivity detail = Catalogue.openFirstModel();
        View prompt = detail.findViewById(R.id.rel_prompt);
        assertTrue(Harness.waitFor(prompt::isShown));
        Harness.cloud().failing.clear();
        prompt.performClick();
        assertTrue(Harness.waitFor(() -> text(detail, R.id.tv_detail_title).equals("Robot")));
    }

    @Test
    public void favouriteToggleReachesCloudAndTable() throws Exception {
        Catalogue.reset("alice");
        DetailActivity detail = openRobot();
        View fav = detail.findViewById(R.id.tv_favourite);
        // Reads the same favourite table that the app writes, so the test can check the stored
        // row.
        FavouriteDao table = new FavouriteDao(RuntimeEnvironment.getApplication());
        fav.performClick();
        // 7 is the model's id in the user's cloud favourites; the toggle is checked there first,
        // then on screen and in the table.
        assertTrue(Harness.waitFor(() -> Harness.cloud().find("alice").favourites.contains(7)));
        assertTrue(fav.isSelected());
        // The count moves from 20 to 21 on the first tap and back to 20 on the second.
        assertEquals("21", text(detail, R.id.tv_favourite));
        assertTrue(table.isFavourite(7, "1"));
        fav.performClick();
        assertTrue(Harness.waitFor(() -> !Harness.cloud().find("alice").favourites.contains(7)));
        assertFalse(fav.isSelected());
        assertEquals("20", text(detail, R.id.tv_favourite));
        assertFalse(table.isFavourite(7, "1"));
    }

    @Test
    public void favouriteNotStoredLeavesTheToggle() throws Exception {
        Catalogue.reset("alice");
        DetailActivity detail = openRobot();
        new FavouriteDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("DROP TABLE Favourite");   // the table's writes fail
        View fav = detail.findViewById(R.id.tv_favourite);
        fav.performClick();
        // After the failed write the toggle stays off and the count stays at 20.
        assertFalse(fav.isSelected());
        assertEquals("20", text(detail, R.id.tv_favourite));
    }

    /** Taps Preview and picks the box in the popup's row. */
    private static void previewOn(DetailActivity detail, int row) {
        detail.findViewById(R.id.title_right_item).performClick();
        // The popup lists the user's boxes in order: row 0 is the online box and row 1 the offline
        // one.
        ListView boxes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        boxes.performItemClick(boxes.getChildAt(row), row, 0);
    }

    @Test
    public void previewDownloadsAndOpensTheViewer() throws Exception {
        Catalogue.reset("alice");
        DetailActivity detail = openRobot();
        previewOn(detail, 0);
        // The viewer starts only after the download, so the test waits until an intent has been
        // started.
        assertTrue(Harness.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ModelViewActivity.class.getName(), viewer.getComponent().getClassName());
        FileBean file = (FileBean) viewer.getSerializableExtra(ModelViewActivity.EXTRA_FILE_BEAN);
        assertEquals("Robot", file.title);
        // A positive size shows that the file was fetched.
        assertTrue(file.size > 0);
    }

    @Test
    public void previewOnOfflineBoxPrompts() throws Exception {
        Catalogue.reset("alice");
        DetailActivity detail = openRobot();
        previewOn(detail, 1);
        // The prompt names the offline box through the err_offline format string, and no activity
        // may start.
        assertTrue(Harness.waitFor(() -> Harness.screenText(detail).contains(detail.getString(R.string.err_offline, "Garage box"))));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void previewWithNoBoxPrompts() throws Exception {
        // This user has no boxes, so Preview shows the no-box prompt instead of a box popup.
        Catalogue.reset("bob");
        DetailActivity detail = openRobot();
        detail.findViewById(R.id.title_right_item).performClick();
        assertTrue(Harness.screenText(detail).contains(detail.getString(R.string.no_box_go_buy)));
    }

    @Test
    public void imageOpensTheViewerAndATapClosesIt() throws Exception {
        Catalogue.reset(null);
        DetailActivity detail = openRobot();
        detail.findViewById(R.id.img_thumbnail).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, ((java.util.List<?>) next.getSerializableExtra("images")).size());
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, next).setup().get();
        PhotoView photo = (PhotoView) ((ViewPager) viewer.findViewById(R.id.vp_image)).getChildAt(0).findViewById(R.id.photoView);
        // Waits until the picture has been loaded and laid out before tapping it.
        assertTrue(Harness.waitFor(() -> photo.getDisplayRect() != null));
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same centre point, 50 ms apart, make one short tap, and the
        // viewer finishes on it.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(Harness.waitFor(viewer::isFinishing));
    }
}

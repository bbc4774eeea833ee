/*
 * Static helpers for tests run with AppRunner. cloud returns the Cloud held by StandIns. waitFor
 * and settle drive the main Looper in short steps against the wall clock, so replies from network
 * threads can land. screenText and screenshot read back what an activity shows. All of them use
 * the main Looper or an activity's decor view, so they belong on the test thread.
 */
package com.evvonex.printer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvonex.printer.stub.Cloud;
import com.evvonex.printer.stub.StandIns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for tests run with AppRunner: the cloud stand-in, a bounded wait, the screen's texts and a picture. */
public final class Harness {
    /**
     * One wait step: each round moves the looper clock and sleeps by this much, so a condition is
     * noticed at most about 20 ms late.
     */
    private static final long STEP_MS = 20;

    private Harness() { }

    /** The running cloud stand-in (users, catalogue, boxes, version); StandIns.reset() goes back to the seed. */
    public static Cloud cloud() {
        return StandIns.start();
    }

    /** waitFor with a 5 s bound. */
    public static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, 5000);
    }

    /**
     * Runs the main looper (moving its clock on as real time passes, so delayed posts fire) until done is true or
     * maxMs of real time have gone; true if done.
     */
    public static boolean waitFor(BooleanSupplier done, long maxMs) {
        // The bound is wall-clock time, not looper time, because replies come from real threads;
        // maxMs 5000 allows at most about 250 rounds.
        long end = System.currentTimeMillis() + maxMs;
        while (true) {
            // idleFor runs due messages and moves the paused looper's clock 20 ms, so delayed
            // posts come due in step with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            // The condition is checked after each idle step, so one that is already true costs one
            // 20 ms looper step but no sleep.
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            SystemClock.sleep(0);
            // An interrupt restores the thread's flag and ends the wait as not done.
            try { Thread.sleep(STEP_MS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return false; }
        }
    }

    /** Lets the app run for ms (replies arrive, delayed posts fire). */
    public static void settle(long ms) {
        // A condition that is never true turns waitFor into a plain run of ms.
        waitFor(() -> false, ms);
    }

    /** The texts of the shown TextViews (buttons, edits...) of the activity's window, in view order. */
    public static List<String> screenText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view and everything under it are skipped, since isShown is false when the view
        // or any ancestor is not visible.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Texts are trimmed and blank ones dropped, so the list holds only readable labels.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        // Children are walked depth first in index order.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window into target/<name>.png (needs @GraphicsMode(NATIVE) on the test class). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects a zero size, which a window not yet
        // laid out would give.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the process's working directory; mkdirs creates target when it
        // is missing.
        File f = new File("target", name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // The quality 100 has no effect for PNG, which is lossless.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }
}

/*
 * Single JUnit test that finds the launcher activity in the manifest, builds it and then each
 * activity it starts in turn, and reports what the last screen shows. The path is: query the
 * package manager, open the activity through Robolectric, wait with Harness.waitFor for the next
 * started intent, repeat at most three times, let the last screen settle, then print its texts and
 * write a PNG. The only assertions are that a launcher activity exists and that an activity
 * opened; the printed output is for reading.
 */
package com.evvonex.printer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test of the default run): the app as Android's launcher starts it. The stand-ins start
 * (AppRunner), App starts (Robolectric, from the manifest), the manifest's MAIN/LAUNCHER activity opens, and when
 * it hands on (Splash: the version check, then Main) the next one opens; then the texts on the screen are printed
 * and a picture of it is written to target/start.png.
 *   mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so activities of other packages cannot match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // queryIntentActivities answers from the activities Robolectric registered from the
        // manifest.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertTrue("no launcher activity in the manifest", !found.isEmpty());
        // The first match is used, with its class name set as the component;
        // FLAG_ACTIVITY_NEW_TASK is added, as for a start made from outside an activity.
        launch.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Activity shown = open(launch);
        System.out.println("start: opened " + shown.getClass().getName());
        // Follow the hand-overs (Splash -> Main) while the shown activity starts another one.
        for (int i = 0; i < 3; i++) {
            // A final copy is needed for the lambda, since shown changes each round.
            final Activity current = shown;
            // peek leaves the intent in place for getNextStartedActivity below; the wait gives up
            // after 8 s and its result is not checked.
            Harness.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null, 8000);
            Intent next = shadowOf(current).getNextStartedActivity();
            // No started intent, or one without an explicit component, ends the chain; the three
            // rounds also stop an activity that keeps starting others.
            if (next == null || next.getComponent() == null) break;
            shown = open(next);
            System.out.println("start: opened " + shown.getClass().getName());
        }
        Harness.settle(3000);   // the first screen's replies

        System.out.println("start: texts on " + shown.getClass().getSimpleName() + ":");
        for (String t : Harness.screenText(shown)) System.out.println("  " + t);
        File png = Harness.screenshot(shown, "start");
        System.out.println("start: picture " + png.getAbsolutePath());
        assertNotNull(shown);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // buildActivity needs a class, so the component's class name is loaded and checked to be
        // an Activity subclass; asSubclass throws ClassCastException if it is not.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views are in
        // place before texts are read.
        return Robolectric.buildActivity(c, intent).setup().get();
    }
}

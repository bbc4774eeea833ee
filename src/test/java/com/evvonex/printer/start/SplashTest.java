/*
 * Runs SplashActivity with different launch intents and cloud version answers, then checks what it
 * hands to MainActivity and what Main does with it. splashToMain is the path every test shares: it
 * builds Splash, waits until Splash has started an activity, checks that this is Main and that
 * Splash is finishing, then builds Main from that same intent so any extras Splash forwarded reach
 * Main. The tests change the reported version, make the version request fail, or add a
 * notification payload or a viewed file to the launch intent. They then inspect Main's tab state,
 * the prompt found by newVersionPrompt, or the activity Main starts next.
 */
package com.evvonex.printer.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.evvonex.printer.AppRunner;
import com.evvonex.printer.Harness;
import com.evvonex.printer.R;
import com.evvonex.printer.stub.StandIns;
import com.evvonex.printer.ui.MainActivity;
import com.evvonex.printer.ui.SplashActivity;
import com.evvonex.printer.ui.model.PreviewActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Splash checks the version with the cloud, then hands on to Main. */
@RunWith(AppRunner.class)
public class SplashTest {
    @Before
    public void reset() {
        StandIns.reset();
    }

    /** Opens Splash with the intent, waits for it to start Main and opens Main with what it handed on. */
    private static MainActivity splashToMain(Intent launch) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // peekNextStartedActivity only looks without consuming, so the intent is still there for
        // getNextStartedActivity on the next line, which removes it.
        assertTrue(Harness.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Splash must finish itself once it has handed off to Main.
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The shown dialog with a confirm button (the new-version prompt), or null. */
    private static Dialog newVersionPrompt() {
        // getShownDialogs also returns dialogs that were shown earlier and later dismissed, so
        // isShowing filters those out; confirm_btn separates the prompt from any other dialog.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.confirm_btn) != null) return d;
        return null;
    }

    @Test
    public void sameVersionGoesToMainWithoutPrompt() {
        MainActivity main = splashToMain(new Intent());
        assertNull(newVersionPrompt());
        assertFalse(main.findViewById(R.id.btn_local).isSelected());   // a start from the launcher: the home tab
    }

    /** A11: a start from a notification of a box message opens Main on the box tab. */
    @Test
    public void boxMessageNotificationOpensTheBoxTab() {
        // The payload goes in the push receiver's custom-content extra as a JSON string;
        // message_type 1 is the value this case treats as a box message.
        MainActivity main = splashToMain(new Intent(Intent.ACTION_MAIN)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"message_type\":1}"));
        assertTrue(main.findViewById(R.id.btn_local).isSelected());
    }

    @Test
    public void higherVersionPromptsOnMainAndOkOpensTheStorePage() {
        // The cloud reports version 2.0, which this test treats as newer than the installed app.
        Harness.cloud().version = "2.0";
        MainActivity main = splashToMain(new Intent());
        Dialog prompt = newVersionPrompt();
        assertEquals(main.getString(R.string.prompt_new_version), ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        prompt.findViewById(R.id.confirm_btn).performClick();
        // The confirm click also dismisses the prompt.
        assertFalse(prompt.isShowing());
        // Main, not Splash, starts the store intent, because Splash has already finished; the
        // details URI names the app's own package.
        assertEquals(Uri.parse("market://details?id=com.evvonex.printer"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void failedVersionCheckStillGoesToMain() {
        // Putting the version request's host and path in the failing set is how this test makes
        // that request fail.
        Harness.cloud().failing.add("cloud.printer.example /api/cloud/phone-version");
        splashToMain(new Intent());
        assertNull(newVersionPrompt());
    }

    @Test
    public void modelFileFromAnotherAppOpensThePreview() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/cube.ctm"));
        // setPackage limits the query to this app, so the check proves the manifest sends a VIEW
        // of a .ctm file to Splash; get(0) throws if no activity matches.
        Intent found = new Intent(view).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(found, 0).get(0).activityInfo.name);
        MainActivity main = splashToMain(view);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/sdcard/cube.ctm", preview.getStringExtra("filepath"));
    }
}

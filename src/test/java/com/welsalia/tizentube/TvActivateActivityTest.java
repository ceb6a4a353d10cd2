/*
 * Tests the sign-in screen. A non-blank code is saved together with the device ID taken from
 * ANDROID_ID and starts the session watch. A blank code saves and starts nothing, and a code
 * already in the prefs starts the watch as soon as the activity is set up.
 */
package com.welsalia.tizentube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvActivateActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reaches the form by position: the code field is at index 0 and the button at index 1 of the
     * content view's first child, so a layout change breaks every test here.
     */
    private void signIn(String code) {
        TvActivateActivity activity = Robolectric.setupActivity(TvActivateActivity.class);
        ViewGroup form = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) form.getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText(code);
        layout.getChildAt(1).performClick();
    }

    @Test
    public void signInSavesCodeAndDeviceAndStartsTheWatch() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tv-0042");

        signIn("ABC123");

        SharedPreferences prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        assertEquals("ABC123", prefs.getString("saved_code", null));
        assertEquals("tv-0042", prefs.getString("device_id", null));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SessionWatchService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void emptyCodeStartsNothing() {
        // A code of spaces alone counts as empty, so nothing is saved or started.
        signIn("  ");

        assertNull(app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("saved_code", null));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void savedCodeStartsTheWatchAtOnce() {
        // There is no click here; the saved code alone makes setup start the watch.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("saved_code", "ABC123").commit();

        Robolectric.setupActivity(TvActivateActivity.class);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SessionWatchService.class.getName(), started.getComponent().getClassName());
    }
}

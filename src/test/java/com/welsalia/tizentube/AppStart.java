/*
 * Drives the sign-in flow end to end twice, once per device ID, against a local StatusServer, and
 * prints each outcome instead of asserting. Each run clears the shared prefs, sets the device ID
 * and signs in through the activity's form. It then builds the session watch from the service
 * intent that sign-in started and spins the main looper until the watch stops itself or the time
 * runs out.
 */
package com.welsalia.tizentube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import example.status.StatusServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

/**
 * The app's start under Robolectric, beside the status server stand-in: for a device that the
 * stand-in lists and for one that it doesn't, launch the sign-in screen, enter a code, let the
 * started session watch poll, and print what happened. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StatusServer server = new StatusServer(0, Arrays.asList("living-room-tv"));
        server.start();
        // The session watch's polls are aimed at this server through the property, so it is set
        // before either run starts a watch.
        System.setProperty("session.poll_url", server.url());
        try {
            run("living-room-tv");
            run("unknown-tv-99");
        } finally {
            server.stop();
        }
    }

    private void run(String deviceId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // Cleared so the second run does not inherit the first run's saved code; a saved code
        // makes the activity start the watch as soon as it is set up.
        prefs.edit().clear().commit();
        // Sign-in saves this ID as device_id, which is what the two runs vary.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        System.out.println("== device " + deviceId);

        TvActivateActivity screen = Robolectric.buildActivity(TvActivateActivity.class).setup().get();
        // The form is the content view's first child, with the code field at index 0 and the
        // button at index 1; moving either view breaks these lookups.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("ACT-2024");
        form.getChildAt(1).performClick();
        System.out.println("sign-in: code " + prefs.getString("saved_code", null)
                + " saved for device " + prefs.getString("device_id", null));

        // Robolectric records the service start without running the service, so the watch is built
        // below from that same intent.
        Intent started = shadowOf(app).getNextStartedService();
        System.out.println("started: " + started.getComponent().getShortClassName());
        ServiceController<SessionWatchService> watch =
                Robolectric.buildService(SessionWatchService.class, started).create().startCommand(0, 1);
        ShadowService shadow = shadowOf(watch.get());

        // Give the first poll two seconds to go out to the stand-in and come back.
        long end = System.currentTimeMillis() + 2000;
        while (!shadow.isStoppedBySelf() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Null when the watch opened no activity, which the kicked line prints as nothing.
        Intent login = shadowOf(app).getNextStartedActivity();
        if (shadow.isStoppedBySelf()) {
            System.out.println("kicked: saved_code is " + prefs.getString("saved_code", null)
                    + ", opened " + (login == null ? "nothing" : login.getComponent().getShortClassName())
                    + ", session watch stopped");
        } else {
            System.out.println("session kept: saved_code is " + prefs.getString("saved_code", null)
                    + ", next poll in 15 s");
        }
        // Destroyed so this run's watch does not keep polling into the next run.
        watch.destroy();
    }
}

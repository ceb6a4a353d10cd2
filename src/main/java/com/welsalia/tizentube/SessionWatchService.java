/*
 * Polls a status server for this device's session and, when the server rejects it, clears the
 * saved code, opens the activation screen and stops the service. A main-thread Handler runs each
 * check, which reads the stored device id and passes the HTTP request to a single worker thread.
 * The worker then posts either the next check or the logout back to the main thread, so the kicked
 * flag is only touched there. Once kicked, polling ends for the life of this instance.
 */
package com.welsalia.tizentube;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SessionWatchService extends Service {

    private static final String PREFS = "app_prefs";
    private static final String KEY_DEVICE = "device_id";
    private static final String KEY_CODE   = "saved_code";

    private static final String POLL_URL = "https://status.example/tv_status.php";
    // The setting that points the poll at another status server; POLL_URL is its default.
    private static final String POLL_URL_PROPERTY = "session.poll_url";
    /**
     * The delay is counted from when the previous check finishes, because the next tick is posted
     * only after a reply, failure or skip.
     */
    private static final long   INTERVAL_MS = 15000; // 15s

    private static final String LOGIN_ACTIVITY = "com.welsalia.tizentube.TvActivateActivity";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Set on the main thread when the server rejects the session. It stops further checks and
     * makes kickToLogin do its work once.
     */
    private boolean kicked = false;

    private final Runnable tick = new Runnable() {
        @Override public void run() {
            checkSession();
        }
    };

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // Drops a tick already waiting, so repeated start commands don't queue extra delayed
        // checks. The first check runs at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
        // START_STICKY asks the system to recreate the service after it is killed, and that
        // restarts polling through this method.
        return START_STICKY;
    }

    @Override public IBinder onBind(Intent intent) { return null; }

    @Override public void onDestroy() {
        handler.removeCallbacks(tick);
        // After shutdown, execute would reject new work, so checkSession tests isShutdown before
        // submitting.
        executor.shutdownNow();
        super.onDestroy();
    }

    private void checkSession() {
        if (kicked || executor.isShutdown()) return;

        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        final String deviceId = prefs.getString(KEY_DEVICE, "");

        // A missing id or one shorter than four characters makes no request; the check just
        // retries after INTERVAL_MS.
        if (deviceId == null || deviceId.length() < 4) {
            handler.postDelayed(tick, INTERVAL_MS);
            return;
        }

        executor.execute(new Runnable() {
            @Override public void run() {
                boolean ok = true;
                HttpURLConnection conn = null;
                BufferedReader br = null;
                try {
                    // Encoding the id keeps characters such as & or spaces from breaking the query
                    // string.
                    String urlStr = System.getProperty(POLL_URL_PROPERTY, POLL_URL) + "?device_id=" + URLEncoder.encode(deviceId, "UTF-8");
                    conn = (HttpURLConnection) new URL(urlStr).openConnection();
                    conn.setUseCaches(false);
                    conn.setConnectTimeout(8000);
                    conn.setReadTimeout(8000);
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setRequestProperty("User-Agent", "AndroidApp");

                    br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                    String line; StringBuilder sb = new StringBuilder();
                    while ((line = br.readLine()) != null) sb.append(line);
                    br.close();
                    conn.disconnect();

                    JSONObject JO = new JSONObject(sb.toString());
                    // A reply without an ok field, or with ok false, counts as a rejected session.
                    // A body that isn't JSON throws into the catch instead.
                    ok = JO.optBoolean("ok", false);
                } catch (Exception e) {
                    // Timeouts, error statuses that make getInputStream throw, and bad JSON all
                    // keep the session. So only an explicit server answer logs out.
                    ok = true; // si falla red no deslogees
                } finally {
                    // Covers exceptions thrown mid-read; closing again after the normal path is
                    // harmless.
                    try { if (br != null) br.close(); } catch (Exception ignored) { }
                    if (conn != null) conn.disconnect();
                }

                if (!ok) {
                    handler.post(new Runnable() {
                        @Override public void run() { kickToLogin(); }
                    });
                } else {
                    handler.postDelayed(tick, INTERVAL_MS);
                }
            }
        });
    }

    private void kickToLogin() {
        if (kicked) return;
        kicked = true;

        handler.removeCallbacks(tick);

        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Only the saved code is removed; the device id stays in preferences.
        prefs.edit().remove(KEY_CODE).apply();

        try {
            Intent i = new Intent();
            i.setClassName(getPackageName(), LOGIN_ACTIVITY);
            // NEW_TASK is required to start an activity from a service. CLEAR_TASK drops the
            // existing task, so back navigation cannot return into it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            startActivity(i);
        } catch (Exception e) {
            // si no abre la activity, al menos el servicio se detenga
        }

        // Runs even if the activity fails to open, and onDestroy then cancels ticks and the
        // executor.
        stopSelf();
    }
}

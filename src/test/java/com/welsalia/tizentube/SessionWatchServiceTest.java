/*
 * Tests the session watch service against a loopback HttpServer, whose address reaches the service
 * through the session.poll_url property. Each test seeds the prefs, starts the service and then
 * waits in real time while idling the main looper, because requests travel on other threads while
 * follow-up work is posted back to that looper. The answerHeld latch lets a test hold the server's
 * reply and act while a poll is under way. tearDown stops the service and server and clears the
 * property.
 */
package com.welsalia.tizentube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SessionWatchServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    /**
     * Appended on the server's handler thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ServiceController<SessionWatchService> controller;
    /**
     * A count of zero lets every reply go at once; only the destroy test swaps in a count of one
     * before calling serve.
     */
    private CountDownLatch answerHeld = new CountDownLatch(0);

    /** A status server that gives every request the same answer, once answerHeld opens, and records its query. */
    private void serve(String answer) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tv_status.php", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            try {
                answerHeld.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("session.poll_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/tv_status.php");
    }

    private void startWatch(String deviceId) {
        // Seeds the prefs as a successful sign-in would, so the service has a device and a code to
        // check.
        prefs.edit().putString("device_id", deviceId).putString("saved_code", "ABC123").commit();
        controller = Robolectric.buildService(SessionWatchService.class).create().startCommand(0, 1);
    }

    /**
     * Checks the condition every 10 ms and idles the main looper between checks so work posted
     * back by the poll can run; fails the test after 10 seconds of real time.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the poll that is under way has handed its next tick back to the main looper. */
    private static void awaitNextTick() throws InterruptedException {
        // A nonzero time means a delayed task is queued on the main looper, which is taken here as
        // the next poll's tick.
        await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        if (server != null) server.stop(0);
        System.clearProperty("session.poll_url");
    }

    @Test
    public void okAnswerKeepsPolling() throws Exception {
        serve("{\"ok\": true}");
        startWatch("tv-0042");

        await(() -> queries.size() == 1);
        assertEquals("device_id=tv-0042", queries.get(0));
        awaitNextTick();
        // Advancing the looper by 15 seconds runs the queued tick, which sends the second poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        await(() -> queries.size() == 2);

        assertEquals("ABC123", prefs.getString("saved_code", null));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void notOkAnswerClearsCodeOpensLoginAndStops() throws Exception {
        serve("{\"ok\": false}");
        startWatch("tv-0042");

        await(() -> shadowOf(controller.get()).isStoppedBySelf());

        assertNull(prefs.getString("saved_code", null));
        assertEquals("tv-0042", prefs.getString("device_id", null));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(TvActivateActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Another 60 seconds of looper time, four 15-second intervals, must bring no further
        // request once the watch has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(1, queries.size());
    }

    @Test
    public void shortDeviceIdSendsNoRequest() throws Exception {
        serve("{\"ok\": false}");
        // The service sends nothing for this ID: over 45 looper seconds, three intervals, no query
        // arrives and the session stays.
        startWatch("abc");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        // Gives any request that did start real time to reach the server before the list is
        // checked.
        Thread.sleep(200);

        assertTrue(queries.isEmpty());
        assertEquals("ABC123", prefs.getString("saved_code", null));
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void unreachableServerKeepsTheSession() throws Exception {
        serve("{\"ok\": false}");
        // Stopped before the watch starts, so the poll cannot connect; a failed request must not
        // end the session.
        server.stop(0);
        startWatch("tv-0042");

        awaitNextTick();

        assertEquals("ABC123", prefs.getString("saved_code", null));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void destroyDuringAPollSchedulesNoFurtherPoll() throws Exception {
        answerHeld = new CountDownLatch(1);
        serve("{\"ok\": true}");
        startWatch("tv-0042");
        await(() -> queries.size() == 1);

        controller.destroy();
        controller = null;
        // The reply is released only after destroy, so the poll finishes on a destroyed service;
        // waiting for its hand-back and then running 15 looper seconds shows that no second
        // request follows.
        answerHeld.countDown();
        awaitNextTick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Thread.sleep(200);

        assertEquals(1, queries.size());
    }
}

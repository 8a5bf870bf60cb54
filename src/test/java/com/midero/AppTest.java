/*
 * Base class for Robolectric tests. It starts one BackendServer for all test classes and offers
 * helpers to launch an activity, set and read text views, and wait for network answers.
 */
package com.midero;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once and points UrlConfig at it before any app class loads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final BackendServer server;

    static {
        try {
            server = new BackendServer(Paths.get("stubs/server"), 0);
        } catch (Exception e) {
            // Wrapping the failure makes class loading fail, so every test in a subclass reports
            // the server error.
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("midero.base_url", server.base);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist and its
        // listeners are attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the answer from the server has been handled, for at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Network answers are posted to the main looper, so idling it runs those callbacks.
            // The sleep gives the OkHttp thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true.
        assertTrue(done.getAsBoolean());
    }
}

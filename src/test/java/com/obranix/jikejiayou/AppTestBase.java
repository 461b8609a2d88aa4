/*
 * Base class for the Robolectric UI tests. Each test gets a new ApiServer, built in @Before and
 * stopped in @After, so tokens, nicknames and deleted accounts from one test are gone in the next.
 * The helpers run the main looper while waiting for answers that arrive on network threads, log in
 * through MainViewModel and save the token where the app reads it, and click or read views by id.
 * Started screens are checked through the shadow application's queue of started intents, and each
 * check uses up one intent.
 */
package com.obranix.jikejiayou;

import android.app.*;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.obranix.jikejiayou.net.*;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.view.MainViewModel;
import host.ApiServer;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a freshly seeded server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A new server is built before each test; a test may stop it early so that later requests
     * fail.
     */
    protected ApiServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; server answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // There are at most 300 rounds with a 30 ms park in each, so the wait lasts about 9 s
        // before the assertion below fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            LockSupport.parkNanos(30_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T> Resource<T> await(LiveData<Resource<T>> live) {
        // Adds an observer that is never removed, so the LiveData stays active while it is polled.
        live.observeForever(r -> { });
        // Expects the LiveData to already hold a value, then waits until that value is no longer
        // LOADING. The result can be a success or an error code.
        waitFor(() -> live.getValue().status != Resource.Status.LOADING);
        return live.getValue();
    }

    /** Logs the first seeded user in, as the login screen does. */
    protected void login() {
        // Reads data.token without checking the status, so the seeded phone and password must be
        // accepted.
        SharedPreferencesUtils.saveString(app, Constants.USER_TOKEN, await(new MainViewModel().login("13800000001", "123456")).data.token);
    }

    protected Intent nextStarted() {
        // Removes and returns the oldest queued intent, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    protected void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps a button of the dialog shown last. */
    protected static void answer(int button) {
        // The button is found by id in the dialog's decor view. For example, android.R.id.button1
        // is an AlertDialog's positive button.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }
}

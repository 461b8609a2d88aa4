package com.obranix.jikejiayou;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.view.View;

import com.obranix.jikejiayou.net.Constants;
import com.obranix.jikejiayou.net.Resource;
import com.obranix.jikejiayou.utils.SharedPreferencesUtils;
import com.obranix.jikejiayou.view.MainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a freshly seeded server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; server answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected <T> Resource<T> await(LiveData<Resource<T>> live) {
        live.observeForever(r -> { });
        waitFor(() -> live.getValue().status != Resource.Status.LOADING);
        return live.getValue();
    }

    protected void loginAs(String phone, String password) {
        SharedPreferencesUtils.saveString(app, Constants.USER_TOKEN, await(new MainViewModel().login(phone, password)).data.token);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}

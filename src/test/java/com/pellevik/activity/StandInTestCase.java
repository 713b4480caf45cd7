package com.pellevik.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pellevik.activity.stub.StandInServer;
import com.pellevik.activity.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh stand-in server, with the app's server setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {

    protected StandInServer server;

    protected Context app;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(ServerConfig.KEY_SERVER, server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (the app's background work and the
     * server's answers arrive on other threads), failing after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

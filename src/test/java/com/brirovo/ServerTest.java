package com.brirovo;

import android.os.Looper;

import com.brirovo.web_services.ServiceGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that reach the backend: each test gets a fresh server stand-in on a free
 * port, and the app's base URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        ServiceGenerator.API_BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The server stand-in answers this call with a success that has no body (204). */
    protected void answerWithoutBody(String path) {
        server.http().createContext(path, exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
    }

    /**
     * Runs the main looper's due tasks until the condition holds (answers arrive on OkHttp's
     * thread and are posted to the main looper); fails after 60 s.
     */
    protected void waitFor(BooleanSupplier condition) {
        waitFor(0, condition);
    }

    /**
     * Same, and each round also moves the simulated clock on by stepMillis, so delayed posts
     * (splash delay, countdowns) come due.
     */
    protected void waitFor(long stepMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            if (stepMillis > 0)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            else
                shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("condition not met within 60 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

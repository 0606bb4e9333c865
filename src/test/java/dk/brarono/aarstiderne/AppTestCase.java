package dk.brarono.aarstiderne;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend on this machine, chooses the config variable "EndPoint" = "local"
 * the way the config-vars tool saves a choice, and starts the app again so that it reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServerAndApp() {
        server = StubServer.start(8787);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ConfigVariablesPrefsName", Context.MODE_PRIVATE).edit()
                .putString("EndPointCurrentValue", "local")
                .commit();
        app.onCreate();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the app's background calls finish. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }
}

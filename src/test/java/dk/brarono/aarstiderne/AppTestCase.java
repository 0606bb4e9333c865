package dk.brarono.aarstiderne;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.events.EventBus;

import io.reactivex.plugins.RxJavaPlugins;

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
    /** What RxJava hands to its plugins: with no handler set, the app crashes on it. */
    private final List<Throwable> rxErrors = new CopyOnWriteArrayList<>();

    @Before
    public void startServerAndApp() throws ReflectiveOperationException {
        // Robolectric keeps static fields between tests: start each test with the state of a new
        // process.
        for (Class<?> singleton : new Class<?>[] {RepositoryProvider.class, EventBus.class}) {
            // Relies on each class keeping its singleton in a static field named "instance".
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The API client keeps the last login's credentials in a static field.
        ApiClient.setCredentials(null, null);
        // Set before the app starts, so errors raised during onCreate are caught too.
        RxJavaPlugins.setErrorHandler(rxErrors::add);
        server = StubServer.start(8787);
        app = RuntimeEnvironment.getApplication();
        // These are the file and key the config-vars tool saves a choice under. commit makes sure
        // the value is written before onCreate reads it.
        app.getSharedPreferences("ConfigVariablesPrefsName", Context.MODE_PRIVATE).edit()
                .putString("EndPointCurrentValue", "local")
                .commit();
        // Robolectric created the application before @Before ran, so onCreate is called again to
        // pick up the endpoint.
        app.onCreate();
    }

    @After
    public void stopServer() {
        server.stop();
        // Reset before any throw, so the next test does not inherit this handler.
        RxJavaPlugins.reset();
        if (!rxErrors.isEmpty()) {
            throw new AssertionError("RxJava error", rxErrors.get(0));
        }
    }

    /** Runs the main looper until the condition holds, while the app's background calls finish. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 20 s. The 20 ms sleeps let background threads make progress between
        // idles.
        long end = System.currentTimeMillis() + 20_000;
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

    protected static void click(View view) {
        view.performClick();
        // Lets the work the click posted to the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's session service, as the login dialog does. */
    protected static void logIn(String email, String password) {
        // Blocks until the login answers and throws if it fails.
        RepositoryProvider.getInstance().getAuthRepository().login(email, password).blockingFirst();
    }

    protected static <T extends View> T find(Activity activity, int id) {
        T view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceName(id));
        }
        return view;
    }

    /** The first view of the given type, depth first. */
    protected static <T extends View> T first(View view, Class<T> type) {
        // The root itself counts. The result is null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible views, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden views and their children are left out, and so are empty texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The activity that the given one started last, built as the system would build it. */
    protected static Activity startedBy(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the intent, so the activity sees the extras it was started with.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the shown text: the nearest view around it that takes clicks. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        // The text view itself counts if it is clickable; otherwise the nearest clickable ancestor
        // is tapped.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The shown view with the text, depth first. */
    protected static View withText(View view, String text) {
        // contentEquals compares characters, so styled text matches too.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

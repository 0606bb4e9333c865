/*
 * Builds the manifest's launcher activity from the package's launch intent and lets it settle,
 * first on the wall clock and then on the main looper's clock. It then prints every text on the
 * screen and draws the decor view into a PNG file. It runs as a JUnit test and also from main, so
 * it can be started like a program.
 */
package dk.brarono.aarstiderne.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import dk.brarono.aarstiderne.AppTestCase;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the app (MainApplication, then the manifest's launcher activity)
 * under Robolectric, against the stand-in backend on this machine. Prints what the screen shows
 * and saves target/screenshots/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestCase {

    public static void main(String[] args) {
        // The process exits with 0 when the test passes and 1 when it fails.
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws IOException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // These two seconds pass on the wall clock, unlike idleFor below, which advances the
        // looper's own clock.
        waitFor(() -> System.currentTimeMillis() > end);
        // Lets the screen's animations run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        // The size comes from the laid-out decor view, and createBitmap throws on a width or
        // height of zero. With native graphics the draw call produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the file lands under the directory the
        // command was started from.
        File file = new File("target/screenshots/launch.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent launcher) {
        try {
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A launcher class missing from the classpath becomes an unchecked error, so launch()
            // fails.
            throw new IllegalStateException(e);
        }
    }
}

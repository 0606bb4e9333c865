/*
 * Each test opens a recipe's details screen and counts the gallery's tiles, then acts as the
 * camera by answering the capture intent the app starts. It then checks the share-photo dialog,
 * and reopens the recipe to count the tiles again. Whether the upload succeeds depends on whether
 * logIn was called before the photo is sent or before a retry. The count is taken on a fresh
 * screen because the one a photo was taken on is never reloaded.
 */
package dk.brarono.aarstiderne;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import dk.brarono.aarstiderne.activities.RecipeDetailsActivity;
import dk.brarono.aarstiderne.dialog.SharePhotoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recipe's photo gallery, and a photo taken on the recipe screen, uploaded and shared.
 * The camera is a device: the test answers for it, writing a picture into the file it was given.
 */
public class RecipePhotoTest extends AppTestCase {

    /** FileProvider keeps its roots per process: a new test has a new cache directory. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Clearing the static map makes the next getUriForFile read the path roots again, so they
        // point at this test's directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private RecipeDetailsActivity recipe() {
        Intent intent = RecipeDetailsActivity.Companion.newIntent(app, server.baseUrl() + "v7/recipes/r1?persons=2&week=1");
        RecipeDetailsActivity activity = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();
        // Waiting for at least one tile means the take-picture tile is in, so the counts the tests
        // compare start from 1.
        waitFor(() -> gallery(activity) > 0);
        return activity;
    }

    /** The tiles of the gallery: the take-picture tile and the users' photos. */
    private static int gallery(Activity activity) {
        RecyclerView list = first(activity.getWindow().getDecorView(), RecyclerView.class);
        // Gives 0 while there is no RecyclerView or no adapter yet, so the wait in recipe() keeps
        // polling instead of failing on null.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the take-picture tile and answers as the camera: a photo in its file, or cancelled. */
    private void takePhoto(Activity activity, boolean taken) throws IOException {
        tap(activity.getWindow().getDecorView(), "Tag et billede");
        // The started intent is kept together with its request code, which receiveResult below
        // needs to route the answer back to the activity.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's target is a content URI from the app's own FileProvider, so writing through
        // the app's content resolver fills the file the app reads back.
        assertEquals(app.getPackageName() + ".fileprovider", output.getAuthority());
        if (taken) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                // A 4×4 black JPEG is enough to be a picture the app can upload.
                ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", out);
            }
        }
        // The result data is null because the camera hands over the picture through the
        // EXTRA_OUTPUT file, not in the result intent.
        shadowOf(activity).receiveResult(camera.intent, taken ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    private static View uploadDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the dialog's own decor view, so texts and taps search the dialog and not the
        // activity behind it.
        assertTrue(dialog instanceof SharePhotoDialog);
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void aPhotoTakenOnTheRecipeIsUploadedSharedAndShownInTheGallery() throws IOException {
        logIn("test@example.dk", "test1234");
        RecipeDetailsActivity activity = recipe();
        // 1 is the take-picture tile alone, so the test user has no photos on this recipe yet.
        assertEquals(1, gallery(activity));
        takePhoto(activity, true);
        View dialog = uploadDialog();
        waitFor(() -> texts(dialog).contains("Tak for dit billede"));

        tap(dialog, "Del billede");
        // The share goes through a chooser, which wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", photo.getAuthority());

        // A second screen loads the gallery again: 2 is the take-picture tile plus the uploaded
        // photo.
        assertEquals(2, gallery(recipe()));
    }

    @Test
    public void cancellingTheCameraOrAFailedUploadUploadsNothing() throws IOException {
        RecipeDetailsActivity activity = recipe();
        takePhoto(activity, false);
        // A cancelled capture opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // Without a session the stand-in refuses the upload.
        takePhoto(activity, true);
        View dialog = uploadDialog();
        waitFor(() -> texts(dialog).contains("Annuller"));
        tap(dialog, "Annuller");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The latest dialog is still returned once dismissed, so the check is that it no longer
        // shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        logIn("test@example.dk", "test1234");
        // After logging in, still only the take-picture tile, so neither attempt uploaded
        // anything.
        assertEquals(1, gallery(recipe()));
    }

    @Test
    public void anUploadErrorOffersRetry() throws IOException {
        RecipeDetailsActivity activity = recipe();
        takePhoto(activity, true);
        View dialog = uploadDialog();
        waitFor(() -> texts(dialog).contains("Prøv igen"));

        // Logging in between the failed upload and the retry makes the second attempt in the same
        // dialog succeed.
        logIn("test@example.dk", "test1234");
        tap(dialog, "Prøv igen");
        waitFor(() -> texts(dialog).contains("Tak for dit billede"));
        assertEquals(2, gallery(recipe()));
    }
}

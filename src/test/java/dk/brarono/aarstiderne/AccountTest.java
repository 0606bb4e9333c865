/*
 * Robolectric tests that drive the app's My Page and its login, password and logout dialogs
 * against the local server that AppTestCase starts before each test. Each test first builds
 * MainActivity with start(), or with startOnMyPage(), which logs in through the repository before
 * the activity is built so that it opens with a session. The tests act through the shown texts,
 * the latest dialog and the toolbar menu. They then check both the screen and the state the app
 * keeps: the session in the repository singleton, and the two values returned by storedEmail().
 */
package dk.brarono.aarstiderne;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.aarstiderne.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dk.brarono.aarstiderne.activities.CreateUserActivity;
import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.PreferencesStore;
import dk.brarono.aarstiderne.viewmodels.bottombar.CustomBottomBarView;
import dk.brarono.aarstiderne.views.VideoPlayerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My Page without a session, log in, forgot password, change password and log out (My Page's
 * menu).
 */
public class AccountTest extends AppTestCase {

    /** The app from its start: without a session it opens on My Page. */
    private MainActivity start() {
        // setup() runs create, start and resume, and idling the main looper runs the work they
        // posted, so the first screen is laid out before any lookup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logged in, the app opens on tab 0: the user taps My Page. */
    private MainActivity startOnMyPage(String email, String password) {
        // The login has to come before start(), because the app reads the session while the
        // activity is being built.
        logIn(email, password);
        MainActivity activity = start();
        // Child 4 of the bottom bar is the fifth tab, which these tests use as My Page; "Ordrer"
        // is shown only once the user's orders have loaded.
        click(first(activity.getWindow().getDecorView(), CustomBottomBarView.class).getChildAt(4));
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Ordrer"));
        return activity;
    }

    private static Dialog openLogin(MainActivity activity) {
        tap(activity.getWindow().getDecorView(), "Log ind");
        // This assumes that the tap opened a dialog. If it did not, the latest dialog would be an
        // older one, or null.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Each field is wrapped in a TextInputLayout, so the layout id is looked up and the text goes
     * into its EditText.
     */
    static void type(Dialog dialog, int layout, String text) {
        ((TextInputLayout) dialog.findViewById(layout)).getEditText().setText(text);
    }

    private static void chooseMenuItem(MainActivity activity, int item) {
        ((Toolbar) find(activity, R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The e-mail the app keeps after a login: in its preferences and in its secure value. */
    private List<String> storedEmail() {
        PreferencesStore preferences = RepositoryProvider.getInstance().getPreferencesStore();
        // The order is the e-mail first, then the session id. The login test expects both to hold
        // the e-mail, and the logout test expects both to be null.
        return Arrays.asList(preferences.getUserEmail(app), preferences.getSessionId(app));
    }

    private static EditText field(View root, int index) {
        List<EditText> fields = new ArrayList<>();
        // The index counts EditTexts depth first in layout order, hidden ones included, because
        // collectFields does not check visibility.
        collectFields(root, fields);
        return fields.get(index);
    }

    private static void collectFields(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    @Test
    public void myPageWithoutASessionPlaysTheIntroAndOffersLogInAndCreateUser() {
        MainActivity activity = start();
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("Log ind", "Opret bruger")));
        // The intro video must point at the raw resource intr, addressed by package name and
        // resource id.
        assertEquals("android.resource://com.aarstiderne.android/" + R.raw.intr,
                shadowOf(first(root, VideoPlayerView.class)).getVideoURIString());

        tap(root, "Opret bruger");
        // "Opret bruger" starts its activity for a result, so the request code is checked as well
        // as the class.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CreateUserActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1002, started.requestCode);
    }

    @Test
    public void logInTurnsMyPageToTheUsersOrders() {
        MainActivity activity = start();
        Dialog dialog = openLogin(activity);
        type(dialog, R.id.username_input_layout, "test@example.dk");
        type(dialog, R.id.password_input_layout, "test1234");
        tap(dialog.getWindow().getDecorView(), "Log ind");

        // The dialog closes only after the server has accepted the login, so this also waits for
        // the call.
        waitFor(() -> !dialog.isShowing());
        waitFor(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of("Ordrer", "Grøntkassen")));
        assertNotNull(RepositoryProvider.getInstance().getAuthRepository().getCurrentSession());
        assertEquals(List.of("test@example.dk", "test@example.dk"), storedEmail());
    }

    @Test
    public void logInChecksItsFieldsAndTheServersAnswer() {
        MainActivity activity = start();
        Dialog dialog = openLogin(activity);
        View root = dialog.getWindow().getDecorView();

        // Empty fields: both errors, and no call (a call would fail and say so).
        tap(root, "Log ind");
        assertTrue(texts(root).containsAll(List.of("Indtast en gyldig e-mail", "Indtast din adgangskode")));
        // The condition depends only on the clock, so the main looper runs for a fixed half
        // second. Any background call would have time to answer and raise a toast in that window.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());

        type(dialog, R.id.username_input_layout, "test@example.dk");
        type(dialog, R.id.password_input_layout, "forkert");
        tap(root, "Log ind");
        // The password is wrong, so the server rejects it. The toast appears, but the dialog stays
        // open and no session is made.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Du kunne ikke logges ind", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(RepositoryProvider.getInstance().getAuthRepository().getCurrentSession());
    }

    @Test
    public void forgotPasswordSendsANewOneAndShowsTheServersText() {
        Dialog dialog = openLogin(start());
        View root = dialog.getWindow().getDecorView();
        type(dialog, R.id.username_input_layout, "tom@example.dk");
        tap(root, "Glemt adgangskode?");
        // Forgot mode hides the password field and keeps only the e-mail.
        assertFalse(dialog.findViewById(R.id.password_input_layout).isShown());

        tap(root, "Send ny adgangskode");
        // The confirmation text comes from the server and names the e-mail that was typed.
        waitFor(() -> texts(root).contains("Vi har sendt en ny adgangskode til tom@example.dk."));
        // Back in login mode; the old password is gone.
        assertTrue(texts(root).contains("Log ind"));
        type(dialog, R.id.password_input_layout, "test1234");
        // Logging in as this user with test1234 is expected to fail after the reset.
        tap(root, "Log ind");
        waitFor(() -> "Du kunne ikke logges ind".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        MainActivity activity = startOnMyPage("test@example.dk", "test1234");
        chooseMenuItem(activity, R.id.menu_mypage_change_password);
        Dialog change = ShadowDialog.getLatestDialog();
        View root = change.getWindow().getDecorView();
        // The first field gets the current password, and the next two get the new one twice.
        field(root, 0).setText("test1234");
        field(root, 1).setText("nyt12345");
        field(root, 2).setText("nyt12345");
        tap(root, "Skift adgangskode");
        // The dialog closes only once the server has accepted the change.
        waitFor(() -> !change.isShowing());
        // The app's own calls now go with the new password.
        RepositoryProvider.getInstance().getAuthRepository().getOrdersAndRecipes().blockingFirst();

        chooseMenuItem(activity, R.id.menu_mypage_logout);
        Dialog dialog = openLogin(activity);
        type(dialog, R.id.username_input_layout, "test@example.dk");
        type(dialog, R.id.password_input_layout, "nyt12345");
        tap(dialog.getWindow().getDecorView(), "Log ind");
        // Only the new password is typed here, so a session proves that the change took effect on
        // the server.
        waitFor(() -> RepositoryProvider.getInstance().getAuthRepository().getCurrentSession() != null);
    }

    @Test
    public void logOutFromMyPagesMenuReturnsToTheLoggedOutPage() {
        MainActivity activity = startOnMyPage("test@example.dk", "test1234");
        Menu menu = ((Toolbar) find(activity, R.id.toolbar)).getMenu();
        // Both items are shown only while logged in; the logout test below relies on them.
        assertTrue(menu.findItem(R.id.menu_mypage_change_password).isVisible());
        assertTrue(menu.findItem(R.id.menu_mypage_logout).isVisible());

        chooseMenuItem(activity, R.id.menu_mypage_logout);
        waitFor(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of("Log ind", "Opret bruger")));
        assertNull(RepositoryProvider.getInstance().getAuthRepository().getCurrentSession());
        // Arrays.asList is used because List.of rejects null elements.
        assertEquals(Arrays.asList(null, null), storedEmail());

        // The menu keeps "Log ud": choosing it again without a session changes nothing.
        chooseMenuItem(activity, R.id.menu_mypage_logout);
        // No wait is needed, because chooseMenuItem has already idled the looper and there is no
        // call to wait for.
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(List.of("Log ind", "Opret bruger")));
    }
}

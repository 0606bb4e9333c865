/*
 * Walks the three-page sign-up screen under Robolectric. open() builds MainActivity, taps a card
 * on its My Page and builds CreateUserActivity from the intent that card started. Helpers then
 * fill the credentials page, the address page with its post-code and street look-ups, and the
 * delivery page, and submit() sends the form. The static fields main and activity carry the two
 * screens between helper calls, so open() must run before every other helper. Most steps wait on
 * the screen instead of asserting at once, because field checks and look-ups answer
 * asynchronously.
 */
package dk.brarono.aarstiderne;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aarstiderne.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dk.brarono.aarstiderne.activities.CreateUserActivity;
import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.shared.entities.User;
import dk.brarono.aarstiderne.views.CustomCardView;
import dk.brarono.aarstiderne.views.VideoPlayerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Credentials, address with post-code and street look-up, delivery info and submit. */
public class CreateUserTest extends AppTestCase {

    /**
     * These are static so the static helpers, including the package-visible backToMain and
     * newUser, can reach the screens left by the last open(). Each open() replaces both.
     */
    private static ActivityController<MainActivity> main;
    private static Activity activity;

    /** My Page without a session: its second card opens the create-user screen over it. */
    private static void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The video player's parent is the layout that holds My Page's cards, so the card search
        // starts there.
        View page = (View) first(main.get().getWindow().getDecorView(), VideoPlayerView.class).getParent();
        click(all(page, CustomCardView.class).get(1));
        // Pausing before the new screen is built and stopping after it follows the lifecycle of a
        // covered screen. That lets backToMain restart and resume it later.
        main.pause();
        activity = Robolectric.buildActivity(CreateUserActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.stop();
        // The first page is ready once its five credential fields are shown.
        waitFor(() -> fields().size() == 5);
    }

    /** The screen on top has closed: the main screen behind it starts again. */
    static MainActivity backToMain() {
        // Restart and then resume is the order Android uses for a stopped screen that comes back
        // to the front.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private static View root() {
        return activity.findViewById(android.R.id.content);
    }

    private static List<EditText> fields() {
        List<EditText> fields = new ArrayList<>();
        for (EditText field : all(root(), EditText.class)) {
            // Only shown fields count, so an index refers to what the current page displays. It
            // shifts when a page or a form section appears or goes away.
            if (field.isShown()) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** Types into the index-th field shown; the field it leaves loses focus. */
    private static void type(int index, String text) {
        EditText field = fields().get(index);
        // Requesting focus first takes focus from the previous field. Idling then runs whatever
        // the focus change and the new text posted.
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the answers to the checks already sent arrive; they show nothing when all is well. */
    private static void settle() {
        // This is a fixed 300 ms of wall-clock time, polled through waitFor. It covers replies
        // that change nothing on screen and so give no condition to wait on.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void focus(int index) {
        fields().get(index).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(String text) {
        return texts(root()).contains(text);
    }

    /** The row or button that shows the word. */
    private static View button(View root, String word) {
        // Only shown labels that equal the word exactly match. The click goes to the label's
        // parent, the row or button around it.
        for (TextView view : all(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(word)) {
                return (View) view.getParent();
            }
        }
        // The failure message lists every text on screen, to show what was there instead.
        throw new AssertionError("no " + word + " in " + texts(root));
    }

    private static View button(String word) {
        return button(root(), word);
    }

    private static void tap(Dialog dialog, String word) {
        click(button(dialog.getWindow().getDecorView(), word));
        // Steps the main looper 100 ms at a time until the dialog is gone, so a posted or animated
        // dismissal completes before the test goes on.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !dialog.isShowing();
        });
    }

    private static void type(Dialog dialog, String text) {
        // Unlike the screen version, no looper idle follows; the dialog tap that comes next idles
        // the looper.
        EditText field = first(dialog.getWindow().getDecorView(), EditText.class);
        field.requestFocus();
        field.setText(text);
    }

    /** Name, e-mail, repeated e-mail, password, repeated password; ends in the password. */
    private static void credentials(String... texts) {
        // Fills fields 0 to texts.length - 1 in order. Called with three texts, it retypes the
        // name and both e-mails, and the passwords keep their earlier values.
        for (int i = 0; i < texts.length; i++) {
            type(i, texts[i]);
        }
        // Focusing the password field takes focus off the last field typed, so that field's check
        // runs as well.
        focus(3);
    }

    private static void toAddressPage(String email) {
        open();
        credentials("Nina Nielsen", email, email, "hemmelig", "hemmelig");
        // Næste enables only once every credential check has passed. The address page counts as
        // ready when it shows six fields.
        waitFor(() -> button("Næste").isEnabled());
        click(button("Næste"));
        waitFor(() -> shows("Adresse") && fields().size() == 6);
    }

    /** Phone, name, post code, the street picked on the street page, house number. */
    private static void address(String phone, String postCode, String street, String houseNo) {
        type(0, phone);
        type(1, "Nina Nielsen");
        type(2, postCode);
        // The city field shows its placeholder By until the post code has been looked up.
        waitFor(() -> !shows("By"));
        // Vejnavn opens a street search with a single field. Two letters narrow the list, and
        // picking a street returns to the six-field address page.
        click(button("Vejnavn"));
        waitFor(() -> fields().size() == 1);
        type(0, street.substring(0, 2));
        waitFor(() -> shows(street));
        click(button(street));
        waitFor(() -> fields().size() == 6);
        // Focusing field 4 after the house number ends that edit, so its check runs.
        type(3, houseNo);
        focus(4);
    }

    private static void toDeliveryPage(String email) {
        toAddressPage(email);
        address("12345678", "8000", "Søndergade", "12");
        waitFor(() -> button("Næste").isEnabled());
        click(button("Næste"));
        // The delivery page has no text fields, so an empty field list marks its arrival.
        waitFor(() -> shows("Levering") && fields().isEmpty());
    }

    /** Submits, answers the server's message with "Log ind" and waits for the screen to close. */
    private static void submit() {
        click(button("Opret bruger"));
        // The welcome dialog comes from the server's reply. Its Log ind button closes the screen
        // with RESULT_OK.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Velkommen"));
        tap(ShadowDialog.getLatestDialog(), "Log ind");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aNewUserCreatedThroughTheThreePagesIsLoggedIn() {
        toDeliveryPage("nina@example.dk");
        // Submitting stays blocked until the delivery choices and the terms switch are set.
        assertFalse(button("Opret bruger").isEnabled());

        // Ja opens the locked-door options. The door code typed in its dialog shows on the page
        // after OK.
        click(button("Ja"));
        click(button("Dørkode"));
        Dialog doorCode = ShadowDialog.getLatestDialog();
        type(doorCode, "1234");
        tap(doorCode, "OK");
        assertTrue(shows("1234"));
        click(button("Hvor skal kassen stå?"));
        tap(ShadowDialog.getLatestDialog(), "Ved bagdøren");
        assertTrue(shows("Ved bagdøren"));
        click(find(activity, R.id.switch_newsletter));

        click(button("Betingelser"));
        // The terms load in a WebView on the same screen, from the test server's base URL plus
        // v7/terms. The back button removes it and the delivery page returns.
        WebView terms = first(root(), WebView.class);
        assertEquals(server.baseUrl() + "v7/terms", shadowOf(terms).getLastLoadedUrl());
        click(find(activity, R.id.back_button));
        waitFor(() -> shows("Levering") && first(root(), WebView.class) == null);
        click(find(activity, R.id.switch_terms));

        submit();
        // After submit, the repository's session holds the new user's name.
        assertEquals("Nina Nielsen", RepositoryProvider.getInstance().getAuthRepository().getCurrentSession().getName());
        logIn("nina@example.dk", "hemmelig");

        // Sign-up ends in the campaign; closing it shows My Page logged in, without orders yet.
        Activity campaign = startedBy(activity);
        // The campaign is the screen the create-user activity started. Nej tak closes it, and My
        // Page behind it shows Se ugens måltider, the text MyPageTest waits for when there are no
        // orders.
        waitFor(() -> texts(campaign.getWindow().getDecorView()).contains("Få 50 % rabat på din første kasse"));
        tap(campaign, "Nej tak");
        assertTrue(campaign.isFinishing());
        MainActivity main = backToMain();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Se ugens måltider"));
    }

    /** A new user through the three pages, without a locked door; returns the closed screen. */
    static Activity newUser(String email) {
        toDeliveryPage(email);
        // Nej skips the door options, so the terms switch is the only step left before submit.
        click(button("Nej"));
        click(find(activity, R.id.switch_terms));
        submit();
        return activity;
    }

    @Test
    public void anEmptyNameAnInvalidOrTakenEmailAndMismatchedRepeatsShowTheirErrorsAndBlockNext() {
        open();
        // The empty name and the malformed e-mail nina@ each show their error once focus moves on,
        // and Næste stays disabled.
        credentials("", "nina@", "nina@", "hemmelig", "hemmelig");
        waitFor(() -> shows("Skriv dit navn.") && shows("E-mailen er ugyldig eller allerede i brug"));
        assertFalse(button("Næste").isEnabled());
        // The answer for a good e-mail leaves the name's error in force.
        type(0, "");
        type(1, "nina@example.dk");
        waitFor(() -> shows("Skriv dit navn."));
        focus(3);
        // settle() lets the e-mail check answer before the assertion, so it sees the state after
        // that reply.
        settle();
        assertTrue(shows("Skriv dit navn.") && !shows("E-mailen er ugyldig eller allerede i brug"));
        assertFalse(button("Næste").isEnabled());

        credentials("Nina Nielsen", "tom@example.dk", "tom@example.dk");
        waitFor(() -> !shows("Skriv dit navn.") && shows("E-mailen er ugyldig eller allerede i brug"));
        assertFalse(button("Næste").isEnabled());

        credentials("Nina Nielsen", "nina@example.dk", "nina@example.dk");
        waitFor(() -> button("Næste").isEnabled() && !shows("E-mailen er ugyldig eller allerede i brug"));

        credentials("Nina Nielsen", "nina@example.dk", "nino@example.dk");
        // The mismatch error shows without waiting, so the repeat check needs no server reply.
        assertTrue(shows("E-mailadresserne er ikke ens"));
        assertFalse(button("Næste").isEnabled());

        // All five texts this time: the repeated password differs by one letter, and the e-mail
        // mismatch from the previous call clears.
        credentials("Nina Nielsen", "nina@example.dk", "nina@example.dk", "hemmelig", "hemmeligt");
        assertTrue(shows("Adgangskoderne er ikke ens"));
        assertFalse(shows("E-mailadresserne er ikke ens"));
        assertFalse(button("Næste").isEnabled());
    }

    @Test
    public void thePostCodeFillsTheCityAndTheStreetSearchListsItsStreets() {
        toAddressPage("nina@example.dk");
        // 9000 fills the city as Aalborg. 9999 finds none, so the field falls back to By, and 9000
        // again restores Aalborg.
        type(2, "9000");
        waitFor(() -> shows("Aalborg"));
        type(2, "9999");
        waitFor(() -> !shows("Aalborg") && shows("By"));
        type(2, "9000");
        waitFor(() -> shows("Aalborg"));

        click(button("Vejnavn"));
        waitFor(() -> fields().size() == 1);
        // The street list filters as letters are typed: B gives two streets and Bo narrows them to
        // one.
        type(0, "B");
        waitFor(() -> texts(first(root(), RecyclerView.class)).equals(Arrays.asList("Bispensgade", "Boulevarden")));
        type(0, "Bo");
        waitFor(() -> texts(first(root(), RecyclerView.class)).equals(Arrays.asList("Boulevarden")));
        click(button("Boulevarden"));
        waitFor(() -> shows("Adresse") && shows("Boulevarden") && shows("Aalborg"));

        // Etage opens a dialog of floors, and the chosen floor shows on the page.
        click(button("Etage"));
        tap(ShadowDialog.getLatestDialog(), "2.");
        assertTrue(shows("2."));
    }

    @Test
    public void anInvalidAddressBlocksTheDeliveryPage() {
        toAddressPage("nina@example.dk");
        // A seven-digit phone number and a house number in words: the phone error shows and Næste
        // stays disabled.
        address("1234567", "8000", "Søndergade", "tolv");
        waitFor(() -> shows("Telefonnummeret skal have 8 cifre."));
        assertFalse(button("Næste").isEnabled());

        // An eight-digit number clears the phone error, but Næste stays disabled while the house
        // number is still invalid, even though it shows no message.
        type(0, "12345678");
        focus(4);
        settle();
        assertFalse(shows("Telefonnummeret skal have 8 cifre."));
        assertFalse(button("Næste").isEnabled());
        // With a numeric house number, every field passes and Næste enables.
        type(3, "12");
        focus(4);
        waitFor(() -> button("Næste").isEnabled());
        settle();

        // Delivery to another address: its form shows and must be filled in as well.
        click(button("Levér til min adresse"));
        waitFor(() -> fields().size() == 12 && !button("Næste").isEnabled());
        click(button("Levér til en anden adresse"));
        waitFor(() -> fields().size() == 6 && button("Næste").isEnabled());
    }

    @Test
    public void deliveryByKeyShowsTheKeyNoticeAndTheNewUserMissesTheKey() {
        toDeliveryPage("kim@example.dk");
        // The key option's dialog explains that a key must be sent. After OK, only the terms
        // switch still blocks submitting.
        click(button("Ja"));
        click(button("Nøgle"));
        Dialog key = ShadowDialog.getLatestDialog();
        assertTrue(texts(key.getWindow().getDecorView()).contains("Send os en nøgle, så vi kan komme ind. Vi sender en kuvert."));
        tap(key, "OK");
        assertFalse(button("Opret bruger").isEnabled());
        click(find(activity, R.id.switch_terms));
        assertTrue(button("Opret bruger").isEnabled());

        submit();
        // The new user's first message reports that the key has not arrived.
        User user = RepositoryProvider.getInstance().getAuthRepository().getCurrentSession();
        assertEquals("Vi mangler din nøgle", user.getMessages().get(0).getHeader());
    }

    /**
     * The view itself comes before its children, so matches come in depth-first layout order;
     * index 1 in open() is the second card. Hidden views are included, and callers filter by
     * isShown where they need to.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}

/*
 * Robolectric tests of MainActivity's browsing tabs (new items, boxes, meals and extras) against
 * the local server. tab() picks a bottom bar child by index, list() climbs from a shown text to
 * its RecyclerView, and row() and rows() scroll each row into view and join its texts. started()
 * checks the activity the app launched against the intent the app itself builds. The
 * ActivityController is kept in a field so that a test can pause or destroy the main screen, then
 * build a new one or another activity.
 */
package dk.brarono.aarstiderne;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aarstiderne.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dk.brarono.aarstiderne.activities.ExtrasActivity;
import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.activities.MealboxDetailsActivity;
import dk.brarono.aarstiderne.activities.MenuDetailsActivity;
import dk.brarono.aarstiderne.activities.ProductDetailsActivity;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;
import dk.brarono.aarstiderne.viewmodels.bottombar.CustomBottomBarView;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new items, meal boxes, meals (with their filters) and extras tabs. */
public class BrowseTest extends AppTestCase {

    /**
     * This is set by start() and lets a test drive the main screen's lifecycle after it is built.
     */
    private ActivityController<MainActivity> main;

    private MainActivity start() {
        // The looper is not idled here, so callers must wait for content with waitForText or
        // waitFor.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    private static void tab(Activity activity, int index) {
        // The tests use index 1 for boxes, 2 for meals and 3 for extras; index 0 is the first
        // screen.
        click(first(activity.getWindow().getDecorView(), CustomBottomBarView.class).getChildAt(index));
    }

    private static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** The list that shows the text. */
    private static RecyclerView list(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        // The text must be shown inside a RecyclerView. If no view shows it, withText returns null
        // and the climb fails.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** Taps the view or the first view inside it that takes clicks. */
    private static boolean tap(View view) {
        // This walks down rather than up as AppTestCase.tap does, and it stops at the first view,
        // depth first, that has a click listener.
        if (view.hasOnClickListeners()) {
            click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A row of the list, scrolled into view as a user would. */
    private static View row(RecyclerView list, int position) {
        // Rows that are not laid out have no view holder, so the list scrolls and the looper idles
        // before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of each row of the list. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // For example, a row showing "Grøntkassen" and "179,00 kr." becomes "Grøntkassen,
            // 179,00 kr.". Each call scrolls, so the list ends on its last row.
            rows.add(String.join(", ", texts(row(list, i))));
        }
        return rows;
    }

    /** The state of the main screen's bottom sheet, where the meal pickers open. */
    private static int sheet(Activity activity) {
        // The value is one of BottomSheetBehavior's STATE_ constants.
        return BottomSheetBehavior.from(find(activity, R.id.drop_up_content)).getState();
    }

    /** The activity the app started, checked against the intent the app builds for it. */
    private static Intent started(Activity activity, Intent expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getComponent(), intent.getComponent());
        Bundle extras = expected.getExtras();
        // Only the expected intent's extras are compared, so extras found only in the started
        // intent are ignored. The expected intent must carry extras, and Objects.equals lets a
        // null on both sides match.
        for (String key : extras.keySet()) {
            assertTrue(key, Objects.equals(extras.get(key), intent.getExtras().get(key)));
        }
        return intent;
    }

    @Test
    public void newItemsShowWhatTheServerServesAndARowOpensTheProduct() {
        logIn("test@example.dk", "test1234");
        MainActivity activity = start();
        waitForText(activity, "Grøntkassen");
        RecyclerView list = list(activity, "Grøntkassen");
        // There are three rows, each made of its name and price.
        assertEquals(List.of("Grøntkassen, 179,00 kr.", "Økologisk letmælk, 14,95 kr.", "Havregryn, 22,00 kr."), rows(list));

        tap(row(list, 2));
        // Row 2 is Havregryn, and its intent carries the product URL built on the server's base
        // URL.
        started(activity, ProductDetailsActivity.newIntent(activity, server.baseUrl() + "v7/product/203/STK"));
    }

    @Test
    public void boxesShowCategoriesWithTheirCardsAndACardOpensTheProduct() {
        MainActivity activity = start();
        tab(activity, 1);
        waitForText(activity, "Frugtkassen");
        RecyclerView list = list(activity, "Frugtkassen");
        // Category headers come as rows of their own between the cards, so there are five rows and
        // row 1 is the first card.
        assertEquals(List.of("frugt og grønt", "Frugtkassen, Sæsonens frugt, 3 kg, 159,00 kr.",
                "Grøntkassen, Grøntsager til ugen, 4 kg, 179,00 kr.", "morgenmad",
                "Morgenmadskassen, Til hele ugens morgenmad, 129,00 kr."), rows(list));

        tap(row(list, 1));
        started(activity, ProductDetailsActivity.newIntent(activity, server.baseUrl() + "v7/product/101/STK"));
    }

    @Test
    public void anErrorShowsTheErrorViewAndRetryReloads() {
        logIn("test@example.dk", "test1234");
        // The session is made while the server is up, and stopping it before start() makes the
        // first load fail.
        server.stop();
        MainActivity activity = start();
        waitForText(activity, "Prøv igen");
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Grøntkassen"));

        // The server restarts on the same port, so the retry reaches it.
        server = StubServer.start(8787);
        tap(activity, "Prøv igen");
        waitForText(activity, "Grøntkassen");
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Prøv igen"));
    }

    @Test
    public void aSecondShowComesFromTheCacheWithoutACall() {
        logIn("test@example.dk", "test1234");
        MainActivity activity = start();
        waitForText(activity, "Grøntkassen");
        tab(activity, 1);
        waitForText(activity, "Frugtkassen");

        // Both tabs have loaded by now, so once the server is gone, any row shown after switching
        // tabs must come from the cache.
        server.stop();
        tab(activity, 0);
        tab(activity, 1);
        // The counts match the three new items and the five box rows loaded before the stop.
        assertEquals(3, rows(list(activity, "Økologisk letmælk")).size());
        assertEquals(5, rows(list(activity, "Frugtkassen")).size());
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Prøv igen"));
        // The server restarts so that the field holds a running server when stopServer runs.
        server = StubServer.start(8787);
    }

    @Test
    public void mealsNarrowByPersonsAndTypeAndKeepTheChoiceForTheNextStart() {
        logIn("test@example.dk", "test1234");
        MainActivity activity = start();
        tab(activity, 2);
        // Nothing chosen yet: the first person count's boxes, and the person sheet opens by itself.
        waitForText(activity, "Hurtig hverdag");
        // With no choice stored, only the first person count's box is listed, and the sheet offers
        // the counts 1, 2 and 4.
        assertEquals(List.of("Hurtig hverdag, fra 135 kr., 1 pers., 3 dage, 20 min., Se menuen"), rows(list(activity, "Hurtig hverdag")));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity));
        assertEquals(List.of("1", "2", "4"), texts(find(activity, R.id.drop_up_content)));

        // The first shown view with the text "2", depth first, is taken as the sheet's option.
        // Choosing it closes the sheet and the header shows "2 personer".
        tap(activity, "2");
        waitForText(activity, "2 personer");
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity));
        // Three boxes match two persons; only their names are compared.
        assertEquals(List.of("Familiekassen", "Vegetarkassen", "Hurtig hverdag"), names(list(activity, "2 pers.")));

        tap(activity, "Kassetype");
        assertEquals(List.of("Klassisk", "Børnevenlig", "Vegetar", "Hurtig"), texts(find(activity, R.id.drop_up_content)));
        tap(activity, "Vegetar");
        RecyclerView list = list(activity, "2 pers.");
        // The wait ends when the type filter has cut the adapter down to the single vegetarian
        // box.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(List.of("2 personer", "Vegetar")));
        assertEquals(List.of("Vegetarkassen, fra 288 kr., 2 pers., 3-5 dage, 35 min., Se menuen"), rows(list));

        tap(activity, "Vegetarkassen");
        // The expected intent is the one the app builds for this box's id and name.
        started(activity, MealboxDetailsActivity.Companion.newIntent(activity, "5125", "vegetarkassen"));
        tap(activity, "Se menuen");
        // Only the started class is checked for the menu.
        assertEquals(MenuDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new main screen has a new meals view model: the stored choice still filters.
        main.pause().stop().destroy();
        // The new screen and view model still show the filtered list, so the choice must have been
        // stored outside the old activity. The sheet does not open by itself this time.
        MainActivity again = start();
        tab(again, 2);
        waitForText(again, "Vegetarkassen");
        assertTrue(texts(again.getWindow().getDecorView()).containsAll(List.of("2 personer", "Vegetar")));
        assertEquals(List.of("Vegetarkassen"), names(list(again, "Vegetarkassen")));
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(again));
    }

    /** The first text of each row: the meal boxes' names. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (String row : rows(list)) {
            // For example, "Vegetarkassen, fra 288 kr., ..." gives "Vegetarkassen". A name that
            // itself held ", " would be cut short.
            names.add(row.split(", ")[0]);
        }
        return names;
    }

    @Test
    public void extrasListCategoriesAndACategoryListsItsProducts() {
        MainActivity activity = start();
        tab(activity, 3);
        waitForText(activity, "Mejeri");
        RecyclerView categories = list(activity, "Mejeri");
        // Each category row shows its name and its product count.
        assertEquals(List.of("Mejeri, 2", "Kolonial, 2"), rows(categories));

        tap(row(categories, 1));
        // The category extra is compared with Objects.equals against what the app put in the
        // intent.
        Intent intent = started(activity, ExtrasActivity.newIntent(activity, new ProductCategory("Kolonial", 0, null, null)));
        // The main screen is paused first, as it would be when the next activity comes to the
        // front.
        main.pause();
        // It is built from the intent the app started, so it receives the app's own extras.
        ExtrasActivity extras = Robolectric.buildActivity(ExtrasActivity.class, intent).setup().get();
        waitForText(extras, "Havregryn");
        assertTrue(texts(extras.getWindow().getDecorView()).contains("Kolonial"));
        RecyclerView list = list(extras, "Havregryn");
        assertEquals(List.of("Havregryn, 1 kg, 22,00 kr.", "Kaffe, 400 g, formalet, 59,00 kr."), rows(list));

        tap(row(list, 1));
        started(extras, ProductDetailsActivity.newIntent(extras, server.baseUrl() + "v7/product/204/STK"));

        click(find(extras, R.id.back_button));
        // The back button finishes the activity rather than starting another one.
        assertTrue(extras.isFinishing());
    }
}

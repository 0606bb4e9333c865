/*
 * The tests drive MainActivity through Robolectric and read its state from the views: the
 * ViewPager's current page and the first text in the toolbar. The start page depends on whether
 * logIn ran first. The rating popup is earned by repeated application starts plus a placed order.
 * Each answer path through the popup ends with its card hidden; only the yes path starts the store
 * intent.
 */
package dk.brarono.aarstiderne;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.aarstiderne.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.fonts.Basket;
import dk.brarono.aarstiderne.viewmodels.bottombar.CustomBottomBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its tabs, the rating popup. */
public class StartTest extends AppTestCase {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted while starting, so the page and title are set before
        // they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(MainActivity activity) {
        // The first text found inside the toolbar is taken as the screen's title.
        return texts(find(activity, R.id.toolbar)).get(0);
    }

    private static int page(MainActivity activity) {
        return first(activity.getWindow().getDecorView(), ViewPager.class).getCurrentItem();
    }

    /** The rating popup: the card that holds its buttons. */
    private static View ratingCard(MainActivity activity) {
        // The card is the yes button's grandparent, so this breaks if the layout nests the buttons
        // differently.
        return (View) find(activity, R.id.button_yes).getParent().getParent();
    }

    @Test
    public void startsOnMyPageWithoutASessionAndOnNewItemsWithOne() {
        MainActivity activity = start();
        // Without a session the pager opens on page 4, the last tab.
        assertEquals(4, page(activity));
        assertEquals("Min side", title(activity));

        logIn("test@example.dk", "test1234");
        activity = start();
        assertEquals(0, page(activity));
        assertEquals("Nyheder", title(activity));
    }

    @Test
    public void aTabTapChangesPageAndTitle() {
        MainActivity activity = start();
        // Child 1 of the bottom bar is the second tab.
        click(first(activity.getWindow().getDecorView(), CustomBottomBarView.class).getChildAt(1));
        assertEquals(1, page(activity));
        assertEquals("Måltidskasser", title(activity));
    }

    /** The app started enough times in new processes, and an order placed. */
    private void earnRatingPopup() {
        for (int i = 0; i < 6; i++) {
            // Each round runs the application's onCreate again, as a new process would, and takes
            // an activity through its whole lifecycle.
            app.onCreate();
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // The order is marked before the last onCreate, so that start reads both the launch count
        // and the order.
        Basket.INSTANCE.markOrdered();
        app.onCreate();
    }

    @Test
    public void ratingPopupShowsOnlyWhenEarnedAndEachAnswerEndsIt() {
        assertFalse(ratingCard(start()).isShown());

        earnRatingPopup();
        MainActivity activity = start();
        View card = ratingCard(activity);
        assertTrue(card.isShown());
        assertTrue(texts(card).contains("Kan du lide appen?"));

        // The first yes only moves the card to the positive question; the second starts the store.
        click(find(activity, R.id.button_yes));
        assertTrue(texts(card).contains("Dejligt! Vil du give os en bedømmelse i Google Play?"));
        click(find(activity, R.id.button_yes));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is checked only for the app's package name, not for a full URL.
        assertTrue(store.getDataString().contains("com.aarstiderne.android"));
        assertFalse(card.isShown());
        // Asked now: not again within the waiting period.
        assertFalse(ratingCard(start()).isShown());
    }

    @Test
    public void noThanksOnTheNegativeStepEndsThePopup() {
        earnRatingPopup();
        MainActivity activity = start();
        // The first no shows the feedback question, and the second closes the card without
        // starting any activity.
        click(find(activity, R.id.button_no));
        assertTrue(texts(ratingCard(activity)).contains("Øv! Vil du fortælle os, hvad vi kan gøre bedre?"));
        click(find(activity, R.id.button_no));
        assertFalse(ratingCard(activity).isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterEndsThePopup() {
        earnRatingPopup();
        MainActivity activity = start();
        tap(activity, "Senere");
        assertFalse(ratingCard(activity).isShown());
    }
}

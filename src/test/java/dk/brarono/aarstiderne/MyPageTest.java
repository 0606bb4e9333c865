/*
 * Tests My Page for a logged-in user under Robolectric. myPage() logs in, builds MainActivity,
 * taps the fifth bottom-bar item and steps the pager until that page is in place. rows(), row()
 * and longPress() all go through scan(), which scrolls each on-screen RecyclerView to its top and
 * then down in half-height steps, because a RecyclerView holds views only for rows on screen. The
 * tests read orders and recipes, follow rows to detail screens, and cancel a product, a
 * subscription or a delivery, then check the lists or the repository.
 */
package dk.brarono.aarstiderne;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.activities.ProductDetailsActivity;
import dk.brarono.aarstiderne.activities.RecipeDetailsActivity;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.SessionService;
import dk.brarono.aarstiderne.shared.entities.OrderLine;
import dk.brarono.aarstiderne.shared.entities.OrderLineGroup;
import dk.brarono.aarstiderne.viewmodels.bottombar.CustomBottomBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * My Page with a session: orders, recipes, subscriptions and the empty state; cancel a delivery
 * or a product; cancel a subscription.
 */
public class MyPageTest extends AppTestCase {

    /**
     * The texts of the delivery-fee row, which closes each day's group in the orders list.
     */
    private static final List<String> FEE = List.of("Levering", "29,00 kr.");

    /** Logged in, the app opens on tab 0: the user taps My Page and its first load ends. */
    private MainActivity myPage(String email) {
        // The session has to exist before the activity is built, so My Page loads this user's
        // data.
        logIn(email, "test1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(first(activity.getWindow().getDecorView(), CustomBottomBarView.class).getChildAt(4));
        // The pager scrolls over to the page, frame by frame (Robolectric draws no frames itself).
        ViewPager pager = first(activity.getWindow().getDecorView(), ViewPager.class);
        // Each computeScroll advances the pager's scroll by one step. The loop ends once the
        // offset equals four page widths, with the fifth page filling the view.
        waitFor(() -> {
            pager.computeScroll();
            return pager.getScrollX() == 4 * pager.getWidth();
        });
        // The first load has ended when some list has rows, or when the text shown for no orders
        // appears.
        waitFor(() -> !rows(activity).isEmpty() || texts(activity.getWindow().getDecorView()).contains("Se ugens måltider"));
        return activity;
    }

    /** The texts of each row of the shown lists, in order. */
    private static List<List<String>> rows(MainActivity activity) {
        // Scanning in half-height steps meets most rows more than once, so rows are keyed by list
        // and adapter position. putIfAbsent keeps the texts seen first, and LinkedHashMap keeps
        // first-seen order; a row at position 3 seen in two steps yields one entry.
        Map<String, List<String>> rows = new LinkedHashMap<>();
        scan(activity, row -> {
            RecyclerView list = (RecyclerView) row.getParent();
            rows.putIfAbsent(list.hashCode() + "/" + list.getChildAdapterPosition(row), texts(row));
            // Returning false makes scan visit every row instead of stopping at the first.
            return false;
        });
        return new ArrayList<>(rows.values());
    }

    /** The row that starts with the text. */
    private static View row(MainActivity activity, String text) {
        // indexOf(text) == 0 asks that the row's first text equals the text, not merely that it
        // appears somewhere in the row.
        View row = scan(activity, view -> texts(view).indexOf(text) == 0);
        if (row == null) {
            fail("no row " + text);
        }
        return row;
    }

    /** Scrolls each shown list down from its top; the first row the test accepts, or null. */
    private static View scan(MainActivity activity, Predicate<View> test) {
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // The empty loop scrolls up a full height at a time until the list stops moving, which
            // leaves it at its top.
            while (list.isShown() && scrolled(list, -list.getHeight())) {
                // to the top
            }
            // The do-while tests the rows at the top before the first step. Half-height steps make
            // consecutive windows overlap, so no row falls between two steps.
            do {
                for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                    if (test.test(list.getChildAt(i))) {
                        return list.getChildAt(i);
                    }
                }
            } while (list.isShown() && scrolled(list, list.getHeight() / 2));
        }
        return null;
    }

    /** Scrolls the list by the pixels; false when it did not move. */
    private static boolean scrolled(RecyclerView list, int pixels) {
        // Movement shows as a different first child or the same first child at a new top. An empty
        // list starts with no child and top 0, and reports false while it stays empty.
        View firstRow = list.getChildAt(0);
        int top = firstRow == null ? 0 : firstRow.getTop();
        list.scrollBy(0, pixels);
        return list.getChildAt(0) != firstRow || (firstRow != null && firstRow.getTop() != top);
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            // Only the lists on screen: the pager keeps its other pages beside it.
            if (view.getGlobalVisibleRect(new Rect())) {
                lists.add((RecyclerView) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
        return lists;
    }

    private static List<String> titles(List<List<String>> rows) {
        List<String> titles = new ArrayList<>();
        for (List<String> row : rows) {
            // An empty row gives an empty title, so titles stay at the same positions as their
            // rows.
            titles.add(row.isEmpty() ? "" : row.get(0));
        }
        return titles;
    }

    private static Dialog longPress(MainActivity activity, String text) {
        View view = withText(row(activity, text), text);
        // Climbs from the label to the first long-clickable ancestor. After idling, the latest
        // dialog is the one that long press opened.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ordersAreGroupedByDeliveryDayWithTheirFeeAndRecipesHaveTheirTab() {
        MainActivity activity = myPage("test@example.dk");
        List<List<String>> rows = rows(activity);
        // Each day: its header, its order lines, its delivery fee.
        Set<String> days = new HashSet<>();
        // Walks one day at a time: i lands on the header, ++i on the first line, which must not be
        // the fee, and the inner loop moves i to the fee row. The loop's i++ then reaches the next
        // header. For example, header, Grøntkassen, Familiekassen, fee covers indexes 0 to 3.
        for (int i = 0; i < rows.size(); i++) {
            assertTrue(rows.get(i).get(0).startsWith("levering "));
            // Set.add is false for a repeat, so no day header may appear twice.
            assertTrue(days.add(rows.get(i).get(0)));
            assertFalse(rows.get(++i).equals(FEE));
            while (!rows.get(i).equals(FEE)) {
                i++;
            }
        }
        // Positions 1 and 2 are the first two lines of the first day.
        assertEquals(List.of("Grøntkassen", "Familiekassen"), titles(rows).subList(1, 3));
        assertTrue(titles(rows).contains("Økologisk letmælk"));

        tap(row(activity, "Familiekassen"), "Familiekassen");
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The recipes tab starts with a week header and lists recipes without the order lines.
        tap(activity.getWindow().getDecorView(), "Opskrifter");
        rows = rows(activity);
        assertTrue(rows.get(0).get(0).startsWith("uge "));
        assertTrue(titles(rows).contains("Pasta med tomatsauce"));
        assertFalse(titles(rows).contains("Grøntkassen"));
        tap(row(activity, "Pasta med tomatsauce"), "Pasta med tomatsauce");
        assertEquals(RecipeDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutOrdersTheEmptyStateLeadsToTheMealsTab() {
        MainActivity activity = myPage("tom@example.dk");
        assertTrue(rows(activity).isEmpty());

        tap(activity.getWindow().getDecorView(), "Se ugens måltider");
        // The empty-state link switches the pager to item 2.
        assertEquals(2, first(activity.getWindow().getDecorView(), ViewPager.class).getCurrentItem());
    }

    @Test
    public void aLongPressCancelsAProductOrAWholeSubscription() {
        MainActivity activity = myPage("test@example.dk");

        // A product ordered once: DELETE sales/{lineId}.
        Dialog dialog = longPress(activity, "Økologisk letmælk");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Fjern vare"));
        tap(dialog.getWindow().getDecorView(), "Afbestil ordre");
        // The dialog's Afbestil ordre removes only this product's line. waitFor covers the
        // server's reply.
        waitFor(() -> !titles(rows(activity)).contains("Økologisk letmælk"));

        // A box on subscription: DELETE sales/unsubscribe/{id} takes all its deliveries.
        dialog = longPress(activity, "Grøntkassen");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Vil du afbestille leveringen af ordre Grøntkassen?"));
        tap(dialog.getWindow().getDecorView(), "Stop abonnement");
        // Stopping Grøntkassen's subscription removes its rows, while the other box stays.
        waitFor(() -> !titles(rows(activity)).contains("Grøntkassen"));
        assertTrue(titles(rows(activity)).contains("Familiekassen"));
    }

    @Test
    public void aDeliveryOpenedFromMyPageCanBeCancelledOnItsDetails() {
        MainActivity activity = myPage("test@example.dk");
        tap(row(activity, "Økologisk letmælk"), "Økologisk letmælk");
        Activity details = startedBy(activity);
        // The details screen has finished loading once its cancel button shows.
        waitFor(() -> withText(details.getWindow().getDecorView(), "Afbestil levering") != null);

        tap(details, "Afbestil levering");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Fjern vare"));
        tap(dialog.getWindow().getDecorView(), "Afbestil ordre");
        // This checks the repository instead of the screen: the first emission of orders has no
        // group whose lines mention the product.
        waitFor(() -> RepositoryProvider.getInstance().getAuthRepository().getOrdersAndRecipes().blockingFirst()
                .getOrders().stream().noneMatch(group -> group.getLines().toString().contains("Økologisk letmælk")));
    }

    @Test
    public void aSubscriptionWithoutComingDeliveriesCanBeStopped() {
        // Every coming delivery cancelled: My Page lists the subscriptions instead of orders.
        logIn("test@example.dk", "test1234");
        SessionService session = RepositoryProvider.getInstance().getAuthRepository();
        for (OrderLineGroup group : session.getOrdersAndRecipes().blockingFirst().getOrders()) {
            // Lines arrive as Object, so only OrderLine.Product lines are deleted.
            // blockingSubscribe makes each delete finish before My Page opens.
            for (Object line : group.getLines()) {
                if (line instanceof OrderLine.Product) {
                    session.deleteOrderLine(((OrderLine.Product) line).getLineId()).blockingSubscribe();
                }
            }
        }
        MainActivity activity = myPage("test@example.dk");
        // With every delivery cancelled, the rows after the header are the two subscriptions.
        assertEquals(List.of("Grøntkassen", "Familiekassen"), titles(rows(activity)).subList(1, 3));

        // The row's own Stop abonnement button opens a confirmation whose button has the same
        // label. Confirming closes it and removes only that subscription.
        tap(row(activity, "Grøntkassen"), "Stop abonnement");
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "Stop abonnement");
        waitFor(() -> !titles(rows(activity)).contains("Grøntkassen"));
        assertFalse(dialog.isShowing());
        assertTrue(titles(rows(activity)).contains("Familiekassen"));
    }
}

package dk.brarono.aarstiderne;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aarstiderne.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.activities.MealboxDetailsActivity;
import dk.brarono.aarstiderne.activities.OrderActivity;
import dk.brarono.aarstiderne.activities.ProductDetailsActivity;
import dk.brarono.aarstiderne.viewmodels.bottombar.CustomBottomBarView;
import dk.brarono.sliderview.SliderView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A meal box with extras, its delivery date and the slide to confirm, a product through the
 * basket, the frequency dialog.
 */
public class OrderingTest extends AppTestCase {

    /** A delivery option's date, e.g. "15. december" (sold-out options show another text). */
    private static final Pattern DATE = Pattern.compile("\\d{1,2}\\. \\p{L}+");

    // region Helpers

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first shown text view whose whole text matches, depth first. */
    static TextView text(View view, Pattern pattern) {
        // A hidden view is skipped with its whole subtree, so texts on pages off screen never
        // match.
        if (!view.isShown()) {
            return null;
        }
        // matches() needs the whole text to match, not just a part.
        if (view instanceof TextView && pattern.matcher(((TextView) view).getText()).matches()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), pattern);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view that takes the taps on a text: the text or its nearest clickable parent. */
    static View control(View root, String text) {
        // Quoted so a text like "d." is matched literally.
        View view = text(root, Pattern.compile(Pattern.quote(text)));
        assertNotNull("no " + text, view);
        // Climbs to the nearest ancestor that takes clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger's tap: down and up, which a disabled view ignores. */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at (1, 1) inside the view; up follows down 50 ms later.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the slider's thumb past the end of its track. */
    private static void slide(SliderView slider) {
        long now = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // Down on the thumb at the start of the track, vertically centred.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getPaddingLeft() + 1, y, 0));
        // Twice the width is beyond the track's end, so the slide completes.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, slider.getWidth() * 2, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, slider.getWidth() * 2, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first delivery day that can be chosen. */
    static void tapFirstDate(View root) {
        waitFor(() -> text(root, DATE) != null);
        // Looked up again, by then loaded, and tapped by its text.
        tap(root, text(root, DATE).getText().toString());
    }

    /** Starts the activity that the last one started for a result, as the system would. */
    static Activity next(Activity activity, Class<? extends Activity> type) {
        // Built from the intent the shadow recorded; setup runs it to resumed.
        return Robolectric.buildActivity(type, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Meal-box details of Familiekassen, then its order button: the persons/days page. */
    private Activity orderMealBox() {
        Activity details = Robolectric.buildActivity(MealboxDetailsActivity.class,
                MealboxDetailsActivity.Companion.newIntent(app, "5025", "familiekassen")).setup().get();
        waitFor(() -> texts(root(details)).contains("Familiekassen"));
        // The price view's parent takes the click.
        click((View) find(details, R.id.priceFrom).getParent());
        Activity order = next(details, OrderActivity.class);
        // The default choice (2 persons, 3 days) is made once the options are in: its price shows.
        waitFor(() -> texts(root(order)).contains("2 personer valgt") && texts(root(order)).contains("341,00 kr."));
        return order;
    }

    /** Product details of an item, its order button and the first free day: the add-on page. */
    private Activity orderProduct(String item) {
        Activity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                ProductDetailsActivity.newIntent(app, server.baseUrl() + "v7/product/" + item + "/STK")).setup().get();
        // The first child of the content frame is the activity's layout root; its last child is
        // the order button.
        ViewGroup content = (ViewGroup) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        // More than one text means the details have loaded.
        waitFor(() -> texts(content).size() > 1);
        click(content.getChildAt(content.getChildCount() - 1));
        return next(details, OrderActivity.class);
    }

    /** The product with its add-on in the basket. */
    private Activity basket(String item) {
        Activity order = orderProduct(item);
        tapFirstDate(root(order));
        waitFor(() -> texts(root(order)).contains("Tilføj"));
        tap(root(order), "Tilføj");
        waitFor(() -> texts(root(order)).contains("Kurv"));
        return order;
    }

    /** The texts of My Page, reached from the start screen. */
    private static List<String> myPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(first(root(main), CustomBottomBarView.class).getChildAt(4));
        // Wait until a day header shows that the orders are in.
        waitFor(() -> texts(root(main)).stream().anyMatch(t -> t.startsWith("levering ")));
        return texts(root(main));
    }

    /** What the stand-in answers the user tom on GET of a path. */
    private String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "v7/" + path).openConnection();
        // Basic auth is base64 of "user:password".
        String credentials = "tom@example.dk:test1234";
        connection.setRequestProperty("Authorization",
                "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        // Error statuses make getInputStream throw IOException.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // endregion

    @Test
    public void aMealBoxWithAnAddOnBecomesASubscriptionListedOnMyPage() throws IOException {
        logIn("tom@example.dk", "test1234");
        Activity order = orderMealBox();
        View root = root(order);

        tap(root, "5");
        waitFor(() -> texts(root).contains("Frugt"));
        tap(root, "Frugt");
        // 2 persons x 5 days x 52 kr., the fruit bag 49 kr. and the delivery 29 kr.
        waitFor(() -> texts(root).contains("598,00 kr."));
        tap(root, "Vælg leveringsdag");
        tapFirstDate(root);
        slide(first(root, SliderView.class));
        waitFor(order::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());

        String subscriptions = get("sales/hassubscriptions");
        // The substrings rely on the JSON keys' order and the absence of whitespace.
        assertTrue(subscriptions, subscriptions.contains("\"Title\":\"Familiekassen\",\"PersonsDaysText\":\"2 personer, 5 dage\"")
                && subscriptions.contains("\"Title\":\"Frugtpose\""));
        List<String> myPage = myPage();
        assertTrue(myPage.toString(), myPage.contains("Familiekassen"));
    }

    @Test
    public void thePriceFollowsThePersonsAndDays() {
        logIn("tom@example.dk", "test1234");
        View root = root(orderMealBox());
        // The shortest box for 2 persons (3 days x 52 kr.) and the delivery.
        assertTrue(texts(root).contains("341,00 kr."));
        tap(root, "4");
        // 4 × 3 × 52 = 624 kr. + 29 kr. = 653 kr.
        waitFor(() -> texts(root).contains("653,00 kr."));
        tap(root, "5");
        // 4 × 5 × 52 = 1040 kr. + 29 kr. = 1069 kr., with a thousands dot.
        waitFor(() -> texts(root).contains("1.069,00 kr."));
    }

    @Test
    public void aFailingOrderResetsTheSliderAndShowsTheMessage() {
        logIn("tom@example.dk", "test1234");
        Activity order = orderMealBox();
        View root = root(order);
        tap(root, "Vælg leveringsdag");
        tapFirstDate(root);
        SliderView slider = first(root, SliderView.class);
        // The chosen day's price is asked for at once: let that answer land before the server goes.
        long priced = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > priced);

        // With the server gone, the order request from the slide fails.
        server.stop();
        slide(slider);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Din bestilling kunne ikke gennemføres. Prøv igen."));
        // Gives the slider time to run back to the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, slider.getProgress());
        assertFalse(order.isFinishing());
    }

    @Test
    public void aProductGoesThroughTheBasketWithOneSalePerLine() throws IOException {
        logIn("tom@example.dk", "test1234");
        Activity order = basket("202");
        View root = root(order);
        assertTrue(texts(root).contains("Smør"));
        assertTrue(texts(root).contains("Morgenmadspakke"));

        tap(root, "Læg i kurv 93,95 kr.");
        waitFor(order::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        String sales = get("sales2");
        assertTrue(sales, sales.contains("\"Description\":\"Smør\"") && sales.contains("\"Description\":\"Morgenmadspakke\""));
        assertTrue(myPage().contains("Smør"));
    }

    @Test
    public void removingTheAddOnAndPickingAFrequencyOrdersTheProductAloneAsASubscription() throws IOException {
        logIn("tom@example.dk", "test1234");
        Activity order = basket("202");
        View root = root(order);

        View addon = text(root, Pattern.compile("Morgenmadspakke"));
        // Climbs to the row that takes long clicks.
        while (!addon.isLongClickable()) {
            addon = (View) addon.getParent();
        }
        addon.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fjern");
        waitFor(() -> !texts(root).contains("Morgenmadspakke"));

        tap(root, "Skift hyppighed");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hver uge");
        waitFor(() -> texts(root).contains("Hver uge"));
        // The product alone, without the add-on's price.
        tap(root, "Læg i kurv 24,95 kr.");
        waitFor(order::isFinishing);

        String subscriptions = get("sales/hassubscriptions");
        assertTrue(subscriptions, subscriptions.contains("\"Title\":\"Smør\"") && subscriptions.contains("\"FrequencyText\":\"Hver uge\""));
        assertFalse(get("sales2").contains("Morgenmadspakke"));
        assertTrue(myPage().contains("Smør"));
    }

    @Test
    public void aFailingPurchaseShowsTheErrorInsteadOfClosing() {
        logIn("tom@example.dk", "test1234");
        Activity order = basket("202");
        View root = root(order);

        server.stop();
        tap(root, "Læg i kurv 93,95 kr.");
        // The wait ends once the basket content is replaced; the activity stays open.
        waitFor(() -> !texts(root).contains("Smør"));
        assertFalse(order.isFinishing());
    }

    @Test
    public void aSoldOutDayCannotBeChosen() {
        // The seeded user has bought the last litre of milk for one delivery day.
        logIn("tom@example.dk", "test1234");
        Activity order = orderProduct("201");
        View root = root(order);
        // A sold-out day's text, e.g. "Udsolgt d. 15.".
        waitFor(() -> text(root, Pattern.compile("Udsolgt d\\. \\d+\\.")) != null);

        // A real touch, because a disabled view ignores it, which tap may not.
        touch(control(root, text(root, Pattern.compile("Udsolgt d\\. \\d+\\.")).getText().toString()));
        long end = System.currentTimeMillis() + 1000;
        // A full second passes so a late reaction to the touch would show.
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(texts(root).contains("Tilkøb"));
        // A free day still reacts, so the touch itself works.
        touch(control(root, text(root, DATE).getText().toString()));
        waitFor(() -> texts(root).contains("Tilkøb"));
    }
}

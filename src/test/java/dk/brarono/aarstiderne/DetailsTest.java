/*
 * Opens each details screen of the app directly with Robolectric, using the intent factories the
 * screens expose, and checks the texts, dialogs and started activities that the server's data
 * should produce. Small helpers build server URLs, collect a screen's texts, wait for a given text
 * before returning an activity, let the main looper run through animations, and pick the recipe
 * names out of the first RecyclerView. Meal-box items for the menu screen are taken from the cart
 * repository's product list, so those tests depend on the order of its categories. Some tests stop
 * the server or change the session to check what the order buttons do without data or without a
 * login.
 */
package dk.brarono.aarstiderne;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aarstiderne.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import dk.brarono.aarstiderne.activities.ChefDetailsActivity;
import dk.brarono.aarstiderne.activities.ComponentDetailsActivity;
import dk.brarono.aarstiderne.activities.IngredientDetailsActivity;
import dk.brarono.aarstiderne.activities.MainActivity;
import dk.brarono.aarstiderne.activities.MealboxDetailsActivity;
import dk.brarono.aarstiderne.activities.MenuDetailsActivity;
import dk.brarono.aarstiderne.activities.OrderActivity;
import dk.brarono.aarstiderne.activities.ProductDetailsActivity;
import dk.brarono.aarstiderne.activities.RecipeDetailsActivity;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.dialog.LoginDialog;
import dk.brarono.aarstiderne.dialog.MessageDialog;
import dk.brarono.aarstiderne.shared.entities.ListProduct;

import static dk.brarono.aarstiderne.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product, meal box, menu, recipe, chef, ingredient and component details, each opened with the
 * intent its row or card builds, on the stand-in's data.
 */
public class DetailsTest extends AppTestCase {

    /**
     * Prefixes a path with the server's base URL and the v7 segment; for example,
     * "product/102/STK" becomes the base URL followed by "v7/product/102/STK".
     */
    private String url(String path) {
        return server.baseUrl() + "v7/" + path;
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent, String shown) {
        // setup() takes the activity through create, start and resume, so the returned screen is
        // visible. The wait then lasts until the given text is drawn, which needs the screen's
        // data to have loaded.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> screen(activity).contains(shown));
        return activity;
    }

    /** Lets animations (the bottom sheet, the dialogs) run to their end. */
    private static void settle() {
        // Advancing the main looper by one second runs every task due within that span, including
        // animation frames, so the taps that follow hit the final layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The recipe names of the first list on the screen: the menu of the chosen week. */
    private static List<String> recipes(Activity activity) {
        // Texts ending in a period are filtered out, so only names without a final full stop
        // remain. The list keeps the screen's order, so two weeks can be compared with equals.
        return texts(first(activity.getWindow().getDecorView(), RecyclerView.class)).stream()
                .filter(text -> !text.endsWith(".")).collect(Collectors.toList());
    }

    /** A meal box as the Meals tab lists it: persons category, then box. */
    private static ListProduct mealItem(int category, int box) {
        // blockingFirst takes the first list the repository emits. For example, mealItem(1, 0) is
        // the first box in the second category of that list.
        return RepositoryProvider.getInstance().getCartRepository().getProducts().blockingFirst()
                .get(category).getProducts().get(box);
    }

    private ProductDetailsActivity productDetails() {
        return open(ProductDetailsActivity.class,
                ProductDetailsActivity.newIntent(app, url("product/102/STK")), "Grøntkassen");
    }

    @Test
    public void productDetailsShowTheProductAndItsIngredients() {
        List<String> shown = screen(productDetails());
        assertTrue(shown.contains("Rodfrugter, løg og sæsonens grønt."));
        assertTrue(shown.containsAll(List.of("2 kg", "Kartofler", "1 kg", "Gulerødder", "Bestil")));
    }

    @Test
    public void productOrderButtonLogsInWithoutASessionAndOrdersWithOne() {
        // The main screen behind, on My Page without a session.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        ProductDetailsActivity activity = productDetails();
        tap(activity, "Bestil");
        // Without a session, "Bestil" must show the login dialog and start no activity.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(login, R.id.username_input_layout, "test@example.dk");
        type(login, R.id.password_input_layout, "test1234");
        tap(login.getWindow().getDecorView(), "Log ind");
        // The login counts as done once the dialog closes; only then does the second "Bestil" run
        // with a session.
        waitFor(() -> !login.isShowing());
        tap(activity, "Bestil");
        // With a session, the order screen is started for a result, and the test expects request
        // code 1000.
        ShadowActivity.IntentForResult order = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, order.requestCode);
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());

        // Back on the main screen, My Page follows the login.
        main.restart().resume();
        waitFor(() -> screen(main.get()).containsAll(List.of("Ordrer", "Grøntkassen")));
    }

    @Test
    public void mealboxDetailsShowTheBoxAndTheWeekSelectorSwitchesTheMenu() {
        MealboxDetailsActivity activity = open(MealboxDetailsActivity.class,
                MealboxDetailsActivity.Companion.newIntent(app, "5023", "familiekassen"), "Familiekassen");
        List<String> shown = screen(activity);
        assertTrue(shown.containsAll(List.of("Hverdagsretter til familien", "2-4 pers.", "3 / 5 dage",
                "Kokkene bag Familiekassen", "Anne Holm", "2 personer / 3 dage", "fra 312,00 kr.", "Bestil")));
        // Each count stands beside its own icon.
        View personsIcon = find(activity, R.id.personsIcon);
        ViewGroup icons = (ViewGroup) personsIcon.getParent();
        assertEquals("2-4 pers.", ((TextView) icons.getChildAt(icons.indexOfChild(personsIcon) + 1)).getText().toString());
        List<String> firstWeek = recipes(activity);
        assertEquals(3, firstWeek.size());

        // A week title can appear more than once on the screen, so distinct leaves one entry per
        // week, and index 1 is the second week's title.
        String secondWeek = shown.stream().filter(text -> text.startsWith("Uge ")).distinct()
                .collect(Collectors.toList()).get(1);
        tap(activity, secondWeek);
        // The new week counts as loaded once the recipe names differ from the first week's; the
        // size check then expects three recipes again.
        waitFor(() -> !recipes(activity).equals(firstWeek));
        assertEquals(3, recipes(activity).size());
    }

    @Test
    public void mealboxOptionSheetReloadsMenusAndIngredientsWhenClosed() {
        MealboxDetailsActivity activity = open(MealboxDetailsActivity.class,
                MealboxDetailsActivity.Companion.newIntent(app, "5023", "familiekassen"), "Familiekassen");
        List<String> before = screen(activity);
        // Opens the option sheet. settle() lets the sheet slide in before "4" and "5" are tapped,
        // and the second call lets it close after "Vælg".
        tap(activity, "2 personer / 3 dage");
        settle();
        tap(activity, "4");
        tap(activity, "5");
        tap(activity, "Vælg");
        settle();
        // The option text confirms the new choice before the content is compared with the earlier
        // screen.
        waitFor(() -> screen(activity).contains("4 personer / 5 dage"));
        // Twice the persons: every ingredient amount of the week changes.
        waitFor(() -> !screen(activity).equals(before) && recipes(activity).size() == 5);
    }

    @Test
    public void menuDetailsShowRecipesPriceAndDayCounts() {
        MenuDetailsActivity activity = open(MenuDetailsActivity.class,
                MenuDetailsActivity.Companion.createIntent(app, mealItem(1, 0)), "fra 312,00 kr.");
        List<String> shown = screen(activity);
        assertTrue(shown.containsAll(List.of("Familiekassen", "3 dage", "5 dage", "Hverdagsretter til familien", "Bestil")));
        // The menu starts with five recipes, and choosing "3 dage" must cut it to three.
        assertEquals(5, recipes(activity).size());

        tap(activity, "3 dage");
        waitFor(() -> recipes(activity).size() == 3);
    }

    @Test
    public void menuOrderButtonDoesNothingBeforeTheMenuHasLoaded() {
        // The login and the box lookup both happen while the server still runs, so after the stop
        // only the menu screen's own requests fail.
        logIn("test@example.dk", "test1234");
        ListProduct box = mealItem(1, 0);
        server.stop();
        MenuDetailsActivity activity = Robolectric.buildActivity(MenuDetailsActivity.class,
                MenuDetailsActivity.Companion.createIntent(app, box)).setup().get();
        // The parent of the price-from view is clicked as the order area. With no menu loaded, it
        // must start no activity.
        click((View) find(activity, R.id.priceFrom).getParent());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recipeFromTheMenuShowsItsTabsAndPlaysTheVideo() {
        MenuDetailsActivity menu = open(MenuDetailsActivity.class,
                MenuDetailsActivity.Companion.createIntent(app, mealItem(1, 0)), "Linsesuppe");
        tap(menu, "Linsesuppe");
        Activity recipe = startedBy(menu);
        assertTrue(recipe instanceof RecipeDetailsActivity);
        waitFor(() -> screen(recipe).contains("Video"));
        // The video card carries the chef's own words; the recipe's description is under Info.
        String chefsWords = "Kokken viser, hvordan suppen bliver cremet uden fløde.";
        assertTrue(screen(recipe).containsAll(List.of("Linsesuppe", "Info", chefsWords)));
        // The ingredient line is absent until the Info tab is chosen, which shows that the tabs
        // really switch content.
        assertFalse(screen(recipe).contains("120 g Røde linser"));
        tap(recipe, "Info");
        assertTrue(screen(recipe).containsAll(List.of("120 g Røde linser", "Svits løg og gulerødder, og kog linserne møre.")));

        Uri video = Uri.parse(url("videos/r3.mp4"));
        // The package manager gets an activity for a view intent with this exact URI and the
        // video/mp4 type, so the player intent can resolve. The package and class names only need
        // to form a valid entry.
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "player";
        player.activityInfo.name = "Player";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/mp4"), player);
        tap(recipe, "Video");
        // Tapping the chef's words on the video card must start ACTION_VIEW with the recipe's mp4
        // URL.
        tap(recipe, chefsWords);
        Intent play = shadowOf(recipe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(video, play.getData());
    }

    @Test
    public void aRecipeThatIsNotReadyShowsTheMessageInsteadOfOpening() {
        MenuDetailsActivity menu = open(MenuDetailsActivity.class,
                MenuDetailsActivity.Companion.createIntent(app, mealItem(1, 0)), "Kartoffelsuppe med porrer");
        tap(menu, "Kartoffelsuppe med porrer");
        // This recipe must not open: a MessageDialog saying "Opskriften er ikke klar" appears, and
        // no activity is started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Opskriften er ikke klar"));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void chefCardOpensTheChef() {
        MealboxDetailsActivity box = open(MealboxDetailsActivity.class,
                MealboxDetailsActivity.Companion.newIntent(app, "5213", "hurtigkassen"), "Jonas Lund");
        // Tapping the chef's card must start ChefDetailsActivity. Once its data has loaded, it
        // shows the about heading, the title, the text and a question.
        tap(box, "Jonas Lund");
        Activity chef = startedBy(box);
        assertTrue(chef instanceof ChefDetailsActivity);
        waitFor(() -> screen(chef).contains("Om Jonas"));
        assertTrue(screen(chef).containsAll(List.of("Vegetarkok", "Jonas står for de grønne retter.", "Hvorfor grønt?")));
    }

    @Test
    public void ingredientAndComponentCardsOpenTheirDetails() {
        MealboxDetailsActivity box = open(MealboxDetailsActivity.class,
                MealboxDetailsActivity.Companion.newIntent(app, "5213", "hurtigkassen"), "Pasta");
        // The box's ingredient card opens the ingredient's details. The "Durumhvede" entry there
        // opens the component, which must list "Gluten".
        tap(box, "Pasta");
        Activity ingredient = startedBy(box);
        assertTrue(ingredient instanceof IngredientDetailsActivity);
        assertTrue(screen(ingredient).containsAll(List.of("Pasta", "Møllen", "Italien", "Durumhvede")));

        tap(ingredient, "Durumhvede");
        Activity component = startedBy(ingredient);
        assertTrue(component instanceof ComponentDetailsActivity);
        assertTrue(screen(component).containsAll(List.of("Durumhvede", "Gluten")));
    }
}

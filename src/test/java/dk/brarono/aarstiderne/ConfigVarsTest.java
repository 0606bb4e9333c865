/*
 * Drives the configuration-variable screens under Robolectric. A tap on a row in VariablesActivity
 * starts VariableValuesActivity, which the tests build from the intent the list recorded. A value
 * picked there comes back to the list as a pending change. The tests then check the row's two
 * flags, the save button, the restart prompt and the unsaved-changes prompt, and read what reached
 * the shared preferences file. The last test gives ConfigVarManager its own variable list and
 * reruns the application's onCreate, to see the saved endpoint become the API base path.
 */
package dk.brarono.aarstiderne;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.datalayer.ApiClient;
import dk.brarono.aarstiderne.shared.AppConfig;
import dk.brarono.configvars.ConfigVarManager;
import dk.brarono.configvars.ConfigVars;
import dk.brarono.configvars.VariableValuesActivity;
import dk.brarono.configvars.VariablesActivity;
import dk.brarono.configvars.model.ConfigValue;
import dk.brarono.configvars.model.ConfigVar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The config variables and one variable's values: choose, save, restart, discard. */
public class ConfigVarsTest extends AppTestCase {

    /**
     * The file the tests read saved choices from. Each variable's chosen value name is stored
     * under the variable's name followed by CurrentValue, as EndPointCurrentValue and
     * LoggingCurrentValue show below.
     */
    private SharedPreferences saved() {
        return app.getSharedPreferences("ConfigVariablesPrefsName", Context.MODE_PRIVATE);
    }

    /** The row that shows the text. */
    private static View row(VariablesActivity activity, String text) {
        // Climbs from the label through its parents to the first view with a click listener, which
        // is the tappable row. The loop relies on such an ancestor existing.
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether a variable's row shows its restart flag and its unsaved flag. */
    private static List<Boolean> flags(View row) {
        // The list holds one entry per ImageView, in layout order. The tests read the first as the
        // restart flag and the second as the unsaved flag: a change that needs a restart turns
        // both on, and one that does not turns on only the second.
        List<Boolean> flags = new ArrayList<>();
        collectFlags(row, flags);
        return flags;
    }

    private static void collectFlags(View view, List<Boolean> flags) {
        if (view instanceof ImageView) {
            // isShown is true only when the view and every ancestor are visible, so a flag hidden
            // by its parent also counts as off.
            flags.add(view.isShown());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFlags(((ViewGroup) view).getChildAt(i), flags);
            }
        }
    }

    private static boolean saveShown(VariablesActivity activity) {
        // The first FloatingActionButton in the window is the save button. In these tests it is
        // visible only while there are unsaved changes.
        return first(activity.getWindow().getDecorView(), FloatingActionButton.class).isShown();
    }

    /** Opens the values of the variable in the row, as the list starts them, and taps one. */
    private static void choose(VariablesActivity activity, String variable, String value) {
        // Robolectric records the started activity instead of launching it, so the values screen
        // is built by hand from the recorded intent. This keeps the extras the list put into it.
        click(row(activity, variable));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VariableValuesActivity.class.getName(), intent.getComponent().getClassName());
        VariableValuesActivity values = Robolectric.buildActivity(VariableValuesActivity.class, intent).setup().get();
        tap(values, value);
        // After this back press, the list shows the picked value as pending, as the first test
        // checks.
        values.onBackPressed();
        assertTrue(values.isFinishing());
    }

    private static void press(AlertDialog dialog, int button) {
        // Idling the main looper after the click lets work the click posted, such as saving or
        // finishing, run before the caller asserts.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aValueIsChosenFromTheVariableAndSavingAsksToRestart() {
        VariablesActivity activity = Robolectric.buildActivity(VariablesActivity.class).setup().get();
        List<String> texts = texts(activity.getWindow().getDecorView());
        // Before any change, the list shows EndPoint on local and ApiVersion on v7.
        assertTrue(texts.containsAll(List.of("EndPoint", "local", "ApiVersion", "v7")));
        assertEquals(List.of(false, false), flags(row(activity, "EndPoint")));
        assertFalse(saveShown(activity));

        click(row(activity, "EndPoint"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VariableValuesActivity values = Robolectric.buildActivity(VariableValuesActivity.class, intent).setup().get();
        // The values screen shows the variable's name first, then each value's name followed by
        // the value it stands for, in list order.
        assertEquals(List.of("EndPoint", "production", "https://mobileapi.shop.example/", "local", "http://127.0.0.1:8787/"),
                texts(values.getWindow().getDecorView()));
        // Each value's radio button sits in its label's grandparent, so the lookup climbs two
        // levels and searches from there.
        RadioButton production = first((View) withText(values.getWindow().getDecorView(), "production").getParent().getParent(), RadioButton.class);
        RadioButton local = first((View) withText(values.getWindow().getDecorView(), "local").getParent().getParent(), RadioButton.class);
        assertTrue(local.isChecked());

        // Tapping another value moves the check, so only one value is checked at a time.
        tap(values, "production");
        assertTrue(production.isChecked());
        assertFalse(local.isChecked());
        values.onBackPressed();
        assertTrue(values.isFinishing());

        // Back on the list, the row shows the pending value name and both flags, because this
        // change needs a restart.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("production"));
        assertEquals(List.of(true, true), flags(row(activity, "EndPoint")));
        assertTrue(saveShown(activity));
        // Saving a change that needs a restart opens a prompt instead of writing at once. The
        // negative button declines, so the stored value is still local.
        click(first(activity.getWindow().getDecorView(), FloatingActionButton.class));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Restart needed", shadowOf(prompt).getTitle());
        press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("local", saved().getString("EndPointCurrentValue", null));
    }

    @Test
    public void closingAsksAndKeepsOrDiscardsTheChange() {
        VariablesActivity activity = Robolectric.buildActivity(VariablesActivity.class).setup().get();
        choose(activity, "EndPoint", "production");

        // The first back press brings the unsaved-changes prompt. Its negative button keeps the
        // screen open.
        activity.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // ConfigVars already returns the pending production value before anything is saved.
        assertEquals("https://mobileapi.shop.example/", ConfigVars.getEndPoint());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsaved changes", shadowOf(dialog).getTitle());
        // The positive button discards the change: the screen finishes and the endpoint goes back
        // to the local value.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals("http://127.0.0.1:8787/", ConfigVars.getEndPoint());
        assertEquals("local", saved().getString("EndPointCurrentValue", null));
    }

    @Test
    public void withoutRestartTheChoiceIsSavedAtOnceAndTheNextStartCallsThatEndpoint() throws ReflectiveOperationException {
        // Nothing saved: the app would start on production. The host's own list, none of it
        // needing a restart.
        saved().edit().clear().commit();
        // Each value pairs the name shown in the list with what the variable returns. Here one
        // variable holds strings and one holds Booleans.
        List<ConfigVar> variables = new ArrayList<>();
        List<ConfigValue<String>> endPoints = List.of(
                new ConfigValue.ConfigValueBuilder<>("production", "https://mobileapi.shop.example/").build(),
                new ConfigValue.ConfigValueBuilder<>("local", "http://127.0.0.1:8787/").build());
        variables.add(new ConfigVar.ConfigVarBuilder<String>("EndPoint").setValues(endPoints).build());
        List<ConfigValue<Boolean>> logging = List.of(
                new ConfigValue.ConfigValueBuilder<>("off", false).build(),
                new ConfigValue.ConfigValueBuilder<>("on", true).build());
        variables.add(new ConfigVar.ConfigVarBuilder<Boolean>("Logging").setValues(logging).build());
        // From here on the screen builds its rows from these two variables.
        ConfigVarManager.getInstance().setup(app, null, variables, null);

        VariablesActivity activity = Robolectric.buildActivity(VariablesActivity.class).setup().get();
        // A Boolean variable's row carries a Switch, and tapping the row flips it.
        Switch toggle = first(row(activity, "Logging"), Switch.class);
        assertFalse(toggle.isChecked());
        click(row(activity, "Logging"));
        assertTrue(toggle.isChecked());
        // Only the unsaved flag shows, since this variable needs no restart.
        assertEquals(List.of(false, true), flags(row(activity, "Logging")));
        choose(activity, "EndPoint", "local");
        assertEquals(List.of(false, true), flags(row(activity, "EndPoint")));

        // With no restart needed, saving shows no dialog, writes both choices at once and clears
        // the flags and the save button.
        click(first(activity.getWindow().getDecorView(), FloatingActionButton.class));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("local", saved().getString("EndPointCurrentValue", null));
        assertEquals("on", saved().getString("LoggingCurrentValue", null));
        assertEquals(List.of(false, false), flags(row(activity, "EndPoint")));
        assertFalse(saveShown(activity));

        // The next start, in a new process: the app reads the saved endpoint and calls it.
        for (Field field : new Field[] {ApiClient.class.getDeclaredField("service"), RepositoryProvider.class.getDeclaredField("instance")}) {
            // Both fields are static, so set(null, null) clears them and onCreate has to rebuild
            // the client and repository from the saved endpoint.
            field.setAccessible(true);
            field.set(null, null);
        }
        app.onCreate();
        // AppConfig.apiBasePath now holds the local endpoint's address, and the login that follows
        // goes through the rebuilt client.
        assertEquals("http://127.0.0.1:8787/", AppConfig.apiBasePath);
        logIn("test@example.dk", "test1234");
    }
}

/*
 * Keeps the app's config variables in one process-wide singleton. setup loads each variable's
 * saved choice from the private preferences file "ConfigVariablesPrefsName". get looks up a
 * variable's selected value by name. commitChanges writes the edited choices back and, when an
 * edited variable needs it, restarts the app. setup must run first: get, needsRestart,
 * hasPendingChanges and resetAll throw a RuntimeException before it, commitChanges throws through
 * needsRestart, and getVariables returns null. Each variable is stored under its name plus
 * "CurrentValue".
 */
package dk.brarono.configvars;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;
import java.util.NoSuchElementException;

import dk.brarono.configvars.model.ConfigVar;
import dk.brarono.configvars.util.BuildConfigReader;

public class ConfigVarManager {

	/**
	 * Created on the first getInstance call; a later setup call on it replaces the application,
	 * variables and restart target.
	 */
	private static ConfigVarManager instance;
	private Application application;
	private Intent restartIntent;
	private Class<Activity> restartActivity;
	private List<ConfigVar> variables;
	private boolean release;

	protected ConfigVarManager() {
	}

	public static ConfigVarManager getInstance() {
		if (instance == null) {
			instance = new ConfigVarManager();
		}
		return instance;
	}

	private static boolean isReleaseBuild(Application application) {
		Object buildType = BuildConfigReader.getBuildConfigValue(application, "BUILD_TYPE");
		// A null BUILD_TYPE counts as not release; only the exact string "release" gives true.
		return buildType != null && buildType.equals("release");
	}

	public void setup(Application application, Boolean release, List<ConfigVar> variables, Class<Activity> restartActivity) {
		this.application = application;
		this.variables = variables;
		// A non-null argument always wins, so passing false in a release build still gives false;
		// only null falls back to BUILD_TYPE.
		this.release = release != null ? release : isReleaseBuild(application);

		SharedPreferences preferences = application.getSharedPreferences("ConfigVariablesPrefsName", Context.MODE_PRIVATE);

		for (ConfigVar variable : variables) {
			// For example the key is "EndPointCurrentValue"; it holds the name of the value chosen
			// at the last commit, or null if nothing was saved.
			String currentValue = preferences.getString(variable.getName() + "CurrentValue", null);
			variable.selectValue(currentValue, this.release);
		}

		// Default relaunch target, used by restartApp and launchMainActivity whenever
		// restartActivity is null.
		restartIntent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		this.restartActivity = restartActivity;
	}

	/**
	 * Returns the selected value's payload for the first variable whose name matches exactly. The
	 * cast is unchecked, so a wrong T fails with ClassCastException where the caller uses the
	 * result. An unknown name throws NoSuchElementException.
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(String variableName) {
		if (variables == null) {
			throw new RuntimeException("No variables have been setup for ConfigVars. Have you called ConfigVars.setup()?");
		}

		for (ConfigVar var : variables) {
			if (var.getName().equals(variableName)) {
				return (T) var.getSelectedValue().getValue();
			}
		}

		throw new NoSuchElementException();
	}

	public List<ConfigVar> getVariables() {
		return variables;
	}

	/**
	 * True only when some variable both has unsaved changes and is marked restart-required; an
	 * edited variable without that mark does not count.
	 */
	public boolean needsRestart() {
		if (variables == null) {
			throw new RuntimeException("No variables have been setup for ConfigVars. Have you called ConfigVars.setup()?");
		}

		for (ConfigVar var : variables) {
			if (var.hasUnsavedChanges() && var.getRestartRequired()) {
				return true;
			}
		}

		return false;
	}

	public void commitChanges(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("ConfigVariablesPrefsName", Context.MODE_PRIVATE).edit();
		// Read before the loop calls setDefaultValue, so the decision rests on the state as it was
		// when the commit began; this call also throws if setup has not run.
		boolean needsRestart = needsRestart();

		for (ConfigVar variable : variables) {
			if (variable.hasUnsavedChanges()) {
				// The selected value becomes the variable's default before its name is written to
				// the editor.
				variable.setDefaultValue(variable.getSelectedValue());
				saveVariable(variable, editor);
			}
		}

		// commit writes synchronously, so the choices reach storage before restartApp ends the
		// process.
		editor.commit();

		if (needsRestart) {
			// The context must be an Activity here; only commits that include a restart-required
			// edit reach this cast.
			restartApp((Activity) context);
		}
	}

	public boolean hasPendingChanges() {
		if (variables == null) {
			throw new RuntimeException("No variables have been setup for ConfigVars. Have you called ConfigVars.setup()?");
		}

		for (ConfigVar var : variables) {
			if (var.hasUnsavedChanges()) {
				return true;
			}
		}
		return false;
	}

	public void resetAll() {
		if (variables == null) {
			throw new RuntimeException("No variables have been setup for ConfigVars. Have you called ConfigVars.setup()?");
		}

		for (ConfigVar variable : variables) {
			// Only in-memory selections change; nothing is written to preferences until the next
			// commitChanges.
			variable.revertToDefault();
		}
	}

	// Schedules a relaunch shortly after this process exits
	private void restartApp(Activity caller) {
		final int PENDING_INTENT_REQUEST_CODE = 123456;

		// Closes the activities of this task before the process is killed.
		caller.finishAffinity();

		Intent intent = restartIntent;
		if (restartActivity != null) {
			intent = new Intent(caller, restartActivity);
		}

		// FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code, so
		// the alarm fires this intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(caller, PENDING_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		AlarmManager mgr = (AlarmManager) caller.getSystemService(Context.ALARM_SERVICE);
		// The alarm is set about 100 ms ahead on the wall clock, and exit(0) follows at once, so
		// the app comes back through the alarm and not through this process.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);

		Runtime.getRuntime().exit(0);
	}

	public void launchMainActivity(Activity caller) {
		Intent i = restartIntent;
		if (restartActivity != null) {
			i = new Intent(caller, restartActivity);
		}

		// setFlags replaces all flags; when restartActivity is null this changes the stored launch
		// intent object itself, which restartApp also uses.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		caller.startActivity(i);
	}

	private void saveVariable(ConfigVar variable, SharedPreferences.Editor editor) {
		// Stores the value's name, not its payload; setup later passes that name to selectValue.
		editor.putString(variable.getName() + "CurrentValue", variable.getSelectedValue().getName());
	}

	public boolean isRelease() {
		return release;
	}

	public static class ProductionValueException extends RuntimeException {

	}
}

/*
 * Drives the screen listing every variable held by the ConfigVarManager singleton. It builds one
 * ConfigVarItemViewModel per variable in a bindable list and keeps hasUnsavedChanges current by
 * asking the manager again after every selection or default change. Save commits the manager's
 * changes, confirming first when a restart is needed. Both close actions confirm before discarding
 * pending changes; the plain close finishes the activity, while the save variant goes through the
 * manager's main-activity launch.
 */
package dk.brarono.configvars.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import dk.brarono.configvars.BR;
import dk.brarono.configvars.ConfigVarManager;
import dk.brarono.configvars.R;
import dk.brarono.configvars.model.ConfigValue;
import dk.brarono.configvars.model.ConfigVar;

@SuppressWarnings("PointlessBooleanExpression")
public class ConfigVarListViewModel extends BaseObservable {
	public final ObservableList<ConfigVarItemViewModel> items;
	public final ItemBinding itemBinding;

	public final ObservableBoolean hasUnsavedChanges;

	public ConfigVarListViewModel(ConfigVarItemViewModel.ItemClickListener clickListener) {
		items = new ObservableArrayList<>();
		// Each row is bound to the item_variable layout through the VIEW_MODEL binding variable.
		itemBinding = ItemBinding.of(
				BR.VIEW_MODEL,
				R.layout.item_variable
		);

		//noinspection ConstantConditions
		hasUnsavedChanges = new ObservableBoolean(ConfigVarManager.getInstance().hasPendingChanges());

		for (ConfigVar variable : ConfigVarManager.getInstance().getVariables()) {
			final ConfigVarItemViewModel item = new ConfigVarItemViewModel(variable, clickListener);
			items.add(item);

			// These listeners are added after the item's own, so they run after the row has
			// refreshed; the flag is recomputed from the manager rather than from this variable
			// alone.
			variable.addSelectionListener(new ConfigVar.ChangeListener() {
				@Override
				public void onChanged(ConfigValue newValue) {
					hasUnsavedChanges.set(ConfigVarManager.getInstance().hasPendingChanges());
				}
			});

			variable.addDefaultListener(new ConfigVar.ChangeListener() {
				@Override
				public void onChanged(ConfigValue newValue) {
					hasUnsavedChanges.set(ConfigVarManager.getInstance().hasPendingChanges());
				}
			});
		}
	}

	@SuppressWarnings("unused")
	public void onSaveClicked(final View view) {
		// With a restart needed, committing happens only from the dialog's positive button;
		// cancelling or dismissing it leaves the changes pending.
		if (ConfigVarManager.getInstance().needsRestart()) {
			new AlertDialog.Builder(view.getContext())
					.setTitle("Restart needed")
					.setMessage("Saving now will restart the app.")

					.setPositiveButton("Save & Restart", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// commitChanges receives the view's context, the same one the dialog
							// was built with.
							ConfigVarManager.getInstance().commitChanges(view.getContext());
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setCancelable(true)
					.show();
		} else {
			ConfigVarManager.getInstance().commitChanges(view.getContext());
		}
	}

	@SuppressWarnings("unused")
	public void closeActivity(final Activity activity) {
		if (ConfigVarManager.getInstance().hasPendingChanges()) {
			new AlertDialog.Builder(activity)
					.setTitle("Unsaved changes")
					.setMessage("Your changes haven't been saved yet. Are you sure, you want to discard your changes?")

					.setPositiveButton("Discard changes", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ConfigVarManager.getInstance().resetAll();
							activity.finish();
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setCancelable(true)
					.show();
		} else {
			// Only this path applies the slide transition; the discard path in the dialog finishes
			// without it.
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
		}
	}

	@SuppressWarnings("unused")
	public void closeActivityAndSave(final Activity activity) {
		if (ConfigVarManager.getInstance().hasPendingChanges()) {
			new AlertDialog.Builder(activity)
							.setTitle("Unsaved changes")
							.setMessage("Your changes haven't been saved yet. Are you sure, you want to discard your changes?")

							.setPositiveButton("Discard changes", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Discarding resets through the manager, then leaves the same
									// way as when nothing was pending.
									ConfigVarManager.getInstance().resetAll();
									applyConfig(activity);
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.setCancelable(true)
							.show();
		} else {
			applyConfig(activity);
		}
	}

	/**
	 * Shared by both exits of closeActivityAndSave; the transition override follows the launch
	 * call so that it applies to that activity change.
	 */
	private void applyConfig(Activity activity) {
		ConfigVarManager.getInstance().launchMainActivity(activity);
		activity.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
	}
}

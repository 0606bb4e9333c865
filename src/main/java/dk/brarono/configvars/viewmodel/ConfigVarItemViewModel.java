/*
 * Backs one row of the variable list. It mirrors a ConfigVar's name, selected value name, unsaved
 * state and restart hint into observable fields, and shows boolean variables through booleanValue
 * instead of a value name. The constructor fills the fields, then registers listeners on the
 * variable so that both selection and default changes refresh them. A click either flips a boolean
 * variable directly or hands the variable to the ItemClickListener.
 */
package dk.brarono.configvars.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import java.util.List;

import dk.brarono.configvars.model.ConfigValue;
import dk.brarono.configvars.model.ConfigVar;

public class ConfigVarItemViewModel extends BaseObservable {
	public interface ItemClickListener {
		void onItemClick(ConfigVar var, View view);
	}

	public final ObservableField<String> name;
	public final ObservableField<String> value;
  public final ObservableBoolean unsaved;
	public final ObservableBoolean showRestart;

	public final ObservableBoolean booleanValue = new ObservableBoolean();

	public final ObservableBoolean isBooleanValue;
	public final ObservableBoolean isNonBooleanValue;

	private final ConfigVar configVar;
	private final ItemClickListener clickListener;

	public ConfigVarItemViewModel(final ConfigVar variable, ItemClickListener clickListener) {
		name = new ObservableField<>(variable.getName());
		value = new ObservableField<>(variable.getSelectedValue().getName());
    unsaved = new ObservableBoolean(variable.hasUnsavedChanges());
		// The restart hint shows only when the selection differs from the default and the variable
		// also requires a restart.
		showRestart = new ObservableBoolean(variable.hasUnsavedChanges() && variable.getRestartRequired());

		// Whether the row is boolean or not is decided once, from the value selected at
		// construction, and is not updated later.
		if (variable.getSelectedValue().getValue() instanceof Boolean) {
			final Boolean selectedValue = (Boolean) variable.getSelectedValue().getValue();

			isBooleanValue = new ObservableBoolean(true);
			booleanValue.set(selectedValue);

			isNonBooleanValue = new ObservableBoolean(false);

		} else {
			isBooleanValue = new ObservableBoolean(false);
			isNonBooleanValue = new ObservableBoolean(true);
		}

		this.clickListener = clickListener;
		this.configVar = variable;

		variable.addSelectionListener(new ConfigVar.ChangeListener() {
			@Override
			public void onChanged(ConfigValue newValue) {
				ConfigVarItemViewModel.this.value.set(newValue.getName());
        ConfigVarItemViewModel.this.unsaved.set(variable.hasUnsavedChanges());
				ConfigVarItemViewModel.this.showRestart.set(variable.hasUnsavedChanges() && variable.getRestartRequired());

				if (variable.getSelectedValue().getValue() instanceof Boolean) {
					Boolean selectedValue = (Boolean) variable.getSelectedValue().getValue();
					ConfigVarItemViewModel.this.booleanValue.set(selectedValue);
				}
			}
		});

		variable.addDefaultListener(new ConfigVar.ChangeListener() {
			@Override
			public void onChanged(ConfigValue newValue) {
				// Default changes deliver the variable's current selection, so the row keeps
				// showing the selected value's name.
				ConfigVarItemViewModel.this.value.set(newValue.getName());
				ConfigVarItemViewModel.this.unsaved.set(variable.hasUnsavedChanges());
				ConfigVarItemViewModel.this.showRestart.set(variable.hasUnsavedChanges() && variable.getRestartRequired());

				if (variable.getSelectedValue().getValue() instanceof Boolean) {
					Boolean selectedValue = (Boolean) variable.getSelectedValue().getValue();
					ConfigVarItemViewModel.this.booleanValue.set(selectedValue);
				}
			}
		});
	}

	public void onClick(View v) {
		// Boolean variables toggle to the other value instead of opening the value list
		if (isBooleanValue.get()) {
			ConfigVar variable = configVar;
			ConfigValue newSelectedValue = variable.getSelectedValue();
			// Picks the first value whose value object differs by reference from the selected one,
			// e.g. values [true, false] with true selected gives false. If none differs, the
			// selection is reassigned to itself and listeners still fire.
			for (ConfigValue v2 : (List<ConfigValue>) variable.getValues()) {
				if (v2.getValue() != variable.getSelectedValue().getValue()) {
					newSelectedValue = v2;
					break;
				}
			}

			configVar.setSelectedValue(newSelectedValue);

		} else {
			this.clickListener.onItemClick(this.configVar, v);
		}
	}
}

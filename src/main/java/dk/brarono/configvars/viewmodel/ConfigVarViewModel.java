/*
 * Backs the value picker for one variable, making its value rows behave like radio buttons. Each
 * row starts selected when its name matches the name of the variable's selected value. A callback
 * on each row's selected flag pushes that value into the variable and clears every other row.
 */
package dk.brarono.configvars.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import dk.brarono.configvars.BR;
import dk.brarono.configvars.R;
import dk.brarono.configvars.model.ConfigValue;
import dk.brarono.configvars.model.ConfigVar;

public class ConfigVarViewModel extends BaseObservable {
	public final ObservableArrayList<ConfigValueViewModel> items;
	public final ItemBinding itemBinding;

	public ConfigVarViewModel(final ConfigVar<?> variable) {
		items = new ObservableArrayList<>();

		for (final ConfigValue value : variable.getValues()) {
			final ConfigValueViewModel item = new ConfigValueViewModel(value);
			items.add(item);

			// The initial flag is set before the callback is attached, so preselecting a row does
			// not call setSelectedValue.
			item.selected.set(value.getName().equals(variable.getSelectedValue().getName()));
			item.selected.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
				@Override
				public void onPropertyChanged(Observable observable, int i) {
					if (item.selected.get()) {
						variable.setSelectedValue(value);

						for (final ConfigValueViewModel other : items) {
							if (!other.equals(item)) {
								other.selected.set(false);
							}
						}
					}
				}
			});
		}

		itemBinding = ItemBinding.of(
				BR.VIEW_MODEL,
				R.layout.item_variable_value
		);
	}
}

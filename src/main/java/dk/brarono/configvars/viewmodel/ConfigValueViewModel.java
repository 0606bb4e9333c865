/*
 * Exposes one config value to data-bound rows as an observable name, display text and selected
 * flag. The display text is computed once in the constructor, so later changes inside the value
 * object are not reflected. A click only ever sets selected to true; clearing it is left to
 * whoever observes the flag, as ConfigVarViewModel does for the other rows.
 */
package dk.brarono.configvars.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.google.gson.GsonBuilder;

import dk.brarono.configvars.NamedValue;
import dk.brarono.configvars.model.ConfigValue;

public class ConfigValueViewModel extends BaseObservable {
	public final ObservableField<String> name;
	public final ObservableField<String> value;

	public final ObservableBoolean selected;

	public ConfigValueViewModel(ConfigValue<?> variable) {
		name = new ObservableField<>(variable.getName());
		value = new ObservableField<>(toDisplayString(variable.getValue()));

		selected = new ObservableBoolean(false);
	}

	/**
	 * Numbers, booleans, characters and text use toString; NamedValue shows its name; anything
	 * else goes through GsonBuilder, falling back to toString on a null result.
	 */
	private static String toDisplayString(Object value) {
		String ret = null;
		if (
				value instanceof Integer ||
						value instanceof Double ||
						value instanceof Float ||
						value instanceof Boolean ||
						value instanceof Long ||
						value instanceof Short ||
						value instanceof Byte ||
						value instanceof Character ||
						value instanceof CharSequence
				) {
			ret = value.toString();
		} else if (value instanceof NamedValue) {
			ret = ((NamedValue) value).getName();
		} else {
			// A new pretty-printing Gson is built on every call; a null value also reaches this
			// branch, because instanceof is false for null.
			ret = new GsonBuilder()
					.setPrettyPrinting()
					.create()
					.toJson(value);

			if (ret == null) {
				ret = value.toString();
			}
		}

		return ret;
	}

	public void onClick(View v) {
		if (!selected.get()) {
			selected.set(true);
		}
	}
}

/*
 * Keeps a named variable's list of values, which value is the default and which is currently
 * selected, and notifies listeners when either changes. The constructor starts both default and
 * selected at the first list entry. selectValue moves both together, while setSelectedValue moves
 * only the selection, so hasUnsavedChanges reports a difference until the two match again.
 * Selection listeners and default listeners sit in separate lists, each called in the order added.
 */
package dk.brarono.configvars.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named property with a selectable list of values. If the property has a default value,
 * it can be reverted using {@link #revertToDefault()}, otherwise it will be assigned the first
 * value available in its {@link #getValues()} list.
 *
 * @param <T> the data type which the property holds
 */
public class ConfigVar<T> {
	public interface ChangeListener {
		void onChanged(ConfigValue newValue);
	}

	private String name;
	private List<ConfigValue<T>> values;
	private boolean restartRequired;
	private ConfigValue<T> defaultValue;
	private  ConfigValue<T> selectedValue;
	private List<ChangeListener> selectionListeners = new ArrayList<>();
	private List<ChangeListener> defaultListeners = new ArrayList<>();

	public ConfigVar() {
	}

	public ConfigVar(String name, List<ConfigValue<T>> values, boolean restartRequired) {
		this.name = name;
		this.values = values;
		this.restartRequired = restartRequired;
		// The values list must be non-empty, since get(0) throws on an empty list; the builder's
		// default empty list therefore cannot be built without setValues.
		this.defaultValue = values.get(0);
		this.selectedValue = values.get(0);
	}

	public String getName() {
		return name;
	}

	public List<ConfigValue<T>> getValues() {
		return values;
	}

	public boolean getRestartRequired() {
		return restartRequired;
	}

	public boolean hasUnsavedChanges() {
		// ConfigValue does not override equals, so this compares references: it is true whenever
		// the selected object is not the same instance as the default, even if names and values
		// match.
		return !selectedValue.equals(defaultValue);
	}

	public void setSelectedValue(ConfigValue<T> selectedValue) {
		this.selectedValue = selectedValue;
		for (ChangeListener listener : this.selectionListeners) {
			if (listener != null) listener.onChanged(this.selectedValue);
		}
	}

	public void revertToDefault() {
		// Unlike the two setters, this assignment notifies no listener.
		selectedValue = defaultValue;
	}

	public void setDefaultValue(ConfigValue<T> value) {
		this.defaultValue = value;
		for (ChangeListener listener : this.defaultListeners) {
			if (listener != null) listener.onChanged(this.selectedValue);
		}
	}

	public ConfigValue<T> getSelectedValue() {
		return selectedValue;
	}

	/**
	 * With selectFirstValue true the name is ignored and the first enabled value becomes both
	 * default and selected, e.g. [A disabled, B enabled] picks B. Otherwise the first value whose
	 * name equals name is used. If nothing matches, or name is null without selectFirstValue, both
	 * stay unchanged. No listener is notified here.
	 */
	public void selectValue(String name, boolean selectFirstValue) {
		for (ConfigValue<T> value : values) {
			if (selectFirstValue) {
				if (!value.getEnabled()) {
					continue;
				}
				defaultValue = value;
				selectedValue = value;
				break;
			}
			if (name != null && value.getName().equals(name)) {
				defaultValue = value;
				selectedValue = value;
				break;
			}
		}
	}

	public void addDefaultListener(ChangeListener listener) {
		this.defaultListeners.add(listener);
	}

	public void addSelectionListener(ChangeListener listener) {
		this.selectionListeners.add(listener);
	}

	/**
	 * Starts with an empty value list and restartRequired false; setValues replaces that list with
	 * the caller's own list.
	 */
	public static class ConfigVarBuilder<T> {
		private List<ConfigValue<T>> values = new ArrayList<>();
		private boolean restartRequired = false;
		private String name;

		public ConfigVarBuilder(String name) {
			this.name = name;
		}

		public ConfigVarBuilder<T> setValues(List<ConfigValue<T>> values) {
			this.values = values;
			return this;
		}

		public ConfigVarBuilder<T> setRestartRequired(boolean restartRequired) {
			this.restartRequired = restartRequired;
			return this;
		}

		public ConfigVar<T> build() {
			return new ConfigVar<>(name, values, restartRequired);
		}
	}
}

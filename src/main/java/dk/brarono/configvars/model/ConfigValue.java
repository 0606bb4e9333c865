/*
 * Holds one selectable option of a config variable: a display name, a typed value and an enabled
 * flag. It is made either directly or through a builder whose enabled flag starts false.
 */
package dk.brarono.configvars.model;

/**
 * An individual {@link ConfigVar}'s value.
 *
 * @param <T> the config variable's data type
 */
public class ConfigValue<T> {
	private String name;
	private T value;
	private boolean enabled;

	public ConfigValue() {}

	public ConfigValue(String name, T value, boolean enabled) {
		this.name = name;
		this.value = value;
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public T getValue() {
		return value;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public static class ConfigValueBuilder<T> {
		/**
		 * Values built here stay disabled unless setEnabled(true) is called, and
		 * ConfigVar.selectValue skips disabled values when picking the first one.
		 */
		private boolean enabled = false;
		private String name;
		private T value;

		public ConfigValueBuilder(String name, T value) {
			this.name = name;
			this.value = value;
		}

		public ConfigValueBuilder<T> setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public ConfigValue<T> build() {
			return new ConfigValue<>(name, value, enabled);
		}
	}
}

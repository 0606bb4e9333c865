/*
 * Reads a public static field of the app's BuildConfig class by reflection, given the field name.
 * The class is looked up as the BuildConfig class inside a package named by a build_config_package
 * string resource, if that resource exists, or else inside the context's package. A missing class
 * or field, or a field that cannot be read, yields null after its stack trace is printed.
 */
package dk.brarono.configvars.util;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

public class BuildConfigReader {
	public static Object getBuildConfigValue(Context context, String fieldName) {
		Class<?> buildConfigClass = getBuildConfigClass(context);
		if (buildConfigClass == null) {
			return null;
		}
		return getStaticField(buildConfigClass, fieldName);
	}

	public static Class<?> getBuildConfigClass(Context context) {
		// A "build_config_package" string resource overrides the package holding BuildConfig
		Resources resources = context.getResources();
		int configId = resources.getIdentifier(
				"build_config_package",
				"string",
				context.getPackageName()
		);

		// getIdentifier returns 0 when no such resource exists, which selects the package-name
		// fallback.
		if (configId != 0) {
			return loadClass(context.getString(configId) + ".BuildConfig");
		} else {
			return loadClass(context.getPackageName() + ".BuildConfig");
		}
	}

	/**
	 * Returns null on failure, after printing the stack trace; callers must check for null
	 * before calling getStaticField.
	 */
	private static Class<?> loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}

	private static Object getStaticField(Class<?> clazz, String name) {
		try {
			Field field = clazz.getField(name);
			return field.get(null);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return null;

	}
}

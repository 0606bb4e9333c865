/*
 * Static entry point: Builder passes DefaultConfigVars to the ConfigVarManager singleton, and the
 * getters read the selected EndPoint and ApiVersion strings from it, so setup must run before
 * either getter.
 */
package dk.brarono.configvars;

import android.app.Activity;
import android.app.Application;

public class ConfigVars {

	public static Builder newBuilder(Application application) {
		return new Builder(application);
	}

	public static String getEndPoint() {
		return ConfigVarManager.getInstance().get("EndPoint");
	}

	public static String getApiVersion() {
		return ConfigVarManager.getInstance().get("ApiVersion");
	}

	public static class Builder {
		private Application application;
		private Boolean releaseOverride;
		private Class<Activity> activityClass;

		public Builder(Application application) {
			this.application = application;
		}

		/**
		 * releaseOverride and activityClass stay null, so the manager takes the release flag from
		 * BUILD_TYPE and restarts through the package's launch intent.
		 */
		public void setup() {
			ConfigVarManager.getInstance().setup(
					application,
					releaseOverride,
					DefaultConfigVars.getDefaults(),
					activityClass);
		}
	}

}

/*
 * Builds a new default variable list on every call. EndPoint gets two candidate base addresses and
 * ApiVersion gets two path segments, and both are marked restart-required, so committing a change
 * to either restarts the app. Each value's first builder argument is its name, which is the string
 * saved to preferences and passed back to selectValue.
 */
package dk.brarono.configvars;

import java.util.ArrayList;
import java.util.List;

import dk.brarono.configvars.model.ConfigValue;
import dk.brarono.configvars.model.ConfigVar;

public class DefaultConfigVars {
	public static List<ConfigVar> getDefaults() {
		List<ConfigVar> variables = new ArrayList<>();
		
		List<ConfigValue> endpointValues = new ArrayList<>();
		endpointValues.add(new ConfigValue.ConfigValueBuilder("production", "https://mobileapi.shop.example/")
				.setEnabled(false)
				.build());
		// This machine's stand-in backend (stubs/server), for local runs and tests.
		endpointValues.add(new ConfigValue.ConfigValueBuilder("local", "http://127.0.0.1:8787/")
				.setEnabled(false)
				.build());
		// The name must equal the key that ConfigVars.getEndPoint passes to the manager's get.
		variables.add(new ConfigVar.ConfigVarBuilder("EndPoint")
				.setValues(endpointValues)
				.setRestartRequired(true)
				.build());
		
		List<ConfigValue> apiVersionValues = new ArrayList<>();
		apiVersionValues.add(new ConfigValue.ConfigValueBuilder("v7", "v7/")
				.setEnabled(false)
				.build());
		apiVersionValues.add(new ConfigValue.ConfigValueBuilder("v6shape", "v6-shape/")
						.setEnabled(false)
						.build());
		// The name must equal the key that ConfigVars.getApiVersion passes to the manager's get.
		variables.add(new ConfigVar.ConfigVarBuilder("ApiVersion")
				.setValues(apiVersionValues)
				.setRestartRequired(true)
				.build());

		return variables;
	}
}

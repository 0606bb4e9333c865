/*
 * Shows the values of one config variable, looked up by name in ConfigVarManager's list. newIntent
 * passes only the variable's name. onCreate finds the variable again, binds it through a
 * ConfigVarViewModel and uses its name as the toolbar title.
 */
package dk.brarono.configvars;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import java.util.NoSuchElementException;

import dk.brarono.configvars.databinding.ActivityVariableValuesBindingBase;
import dk.brarono.configvars.model.ConfigVar;
import dk.brarono.configvars.viewmodel.ConfigVarViewModel;

/**
 * Lists the values of one variable, found by the name in the intent; a tap selects a value.
 */
public class VariableValuesActivity extends AppCompatActivity {
	private static final String EXTRA_VARIABLE_NAME = "variable_name";

	public static Intent newIntent(Context context, ConfigVar variable) {
		Intent intent = new Intent(context, VariableValuesActivity.class);
		intent.putExtra(EXTRA_VARIABLE_NAME, variable.getName());
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConfigVar<?> variable = findVariable(getIntent().getStringExtra(EXTRA_VARIABLE_NAME));
		ActivityVariableValuesBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_variable_values);
		binding.setVariableValue(new ConfigVarViewModel(variable));

		// The binding's toolbar becomes the action bar here, so getSupportActionBar returns it for
		// the next two lines.
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setTitle(variable.getName());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * A linear search by exact name, where the first match wins. A name not in the list throws
	 * NoSuchElementException, and so does a null name from a missing extra. onCreate then fails
	 * before any layout is set.
	 */
	private static ConfigVar<?> findVariable(String name) {
		for (ConfigVar<?> variable : ConfigVarManager.getInstance().getVariables()) {
			if (variable.getName().equals(name)) {
				return variable;
			}
		}
		throw new NoSuchElementException();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}

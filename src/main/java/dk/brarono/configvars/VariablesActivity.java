package dk.brarono.configvars;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import dk.brarono.configvars.databinding.ActivityVariablesBindingBase;
import dk.brarono.configvars.model.ConfigVar;
import dk.brarono.configvars.viewmodel.ConfigVarItemViewModel;
import dk.brarono.configvars.viewmodel.ConfigVarListViewModel;

/**
 * Lists the variables the manager was set up with. A tap on a variable that is not a boolean
 * opens its values; closing asks before unsaved changes are discarded.
 */
public class VariablesActivity extends AppCompatActivity implements ConfigVarItemViewModel.ItemClickListener {
	private ConfigVarListViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityVariablesBindingBase binding = DataBindingUtil.setContentView(this, R.layout.activity_variables);
		viewModel = new ConfigVarListViewModel(this);
		binding.setVariables(viewModel);

		setSupportActionBar(binding.toolbar);
		// setSupportActionBar must come first: before it, getSupportActionBar returns null.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onItemClick(ConfigVar var, View view) {
		// Every item that reaches this listener opens its values screen; the shown code does no
		// check here.
		startActivity(VariableValuesActivity.newIntent(this, var));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up and back both go through the view model instead of finish(), so both close the
			// same way.
			viewModel.closeActivity(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so the view model alone decides whether the screen
		// closes.
		viewModel.closeActivity(this);
	}
}

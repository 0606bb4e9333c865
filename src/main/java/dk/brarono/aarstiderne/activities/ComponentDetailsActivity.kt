/*
 * Shows one Component through a ComponentViewModel. newIntent stores the component as a parcelable
 * extra, and the delegated property reads it back. onCreate requires the component before it
 * inflates the view model's layout.
 */
package dk.brarono.aarstiderne.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.brarono.aarstiderne.extensions.ParcelableExtra
import dk.brarono.aarstiderne.shared.entities.Component
import dk.brarono.aarstiderne.viewmodels.ComponentViewModel

/**
 * This activity is responsible for displaying the [ComponentViewModel] of one component.
 */
class ComponentDetailsActivity : BaseActivity() {

    private val component by ParcelableExtra<Component>(EXTRA_COMPONENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no component there is nothing to show, so creation fails with
        // IllegalArgumentException and no empty screen is inflated.
        val component = component ?: throw IllegalArgumentException("Component details activity must be provided with a component")
        setContentView(ComponentViewModel(component).inflate(layoutInflater))
    }

    companion object {
        private const val EXTRA_COMPONENT = "extra_component"

        @JvmStatic
        fun newIntent(context: Context, component: Component): Intent {
            val intent = Intent(context, ComponentDetailsActivity::class.java)
            intent.putExtra(EXTRA_COMPONENT, component)
            return intent
        }
    }

}

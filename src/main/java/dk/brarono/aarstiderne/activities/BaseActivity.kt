package dk.brarono.aarstiderne.activities

import android.support.v7.app.AppCompatActivity

/**
 * Base of the app's activities.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onStart() {
        super.onStart()
        // No session is restored at start-up, so the session is known as soon as the activity
        // starts.
        onSessionChecked()
    }

    /**
     * Called on every start, once the session is known.
     */
    open fun onSessionChecked() {
    }

    /**
     * Lets a subclass react when its content must be reloaded.
     */
    open fun onReload() {
    }

    // region Navigation events

    // endregion
}

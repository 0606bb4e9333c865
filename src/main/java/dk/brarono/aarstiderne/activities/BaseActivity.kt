package dk.brarono.aarstiderne.activities

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.app.AppCompatActivity

import dk.brarono.aarstiderne.dialog.AnimationResources
import dk.brarono.aarstiderne.dialog.ConfirmDialog
import dk.brarono.aarstiderne.dialog.ItemPickerDialog
import dk.brarono.aarstiderne.dialog.LoginDialog
import dk.brarono.aarstiderne.dialog.SharePhotoDialog
import dk.brarono.aarstiderne.events.EventBus
import dk.brarono.aarstiderne.events.types.EntityEvent
import dk.brarono.aarstiderne.events.types.Event
import dk.brarono.aarstiderne.events.types.IndexedIntentEvent
import dk.brarono.aarstiderne.events.types.IntentEvent
import dk.brarono.aarstiderne.shared.entities.User

import io.reactivex.disposables.Disposable

import java.io.File

/**
 * Base of the app's activities. While resumed, it carries out the navigation events that the
 * view models post on the EventBus.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set only between onResume and onPause, so an activity covered by another one does not act on
     * events.
     */
    private var events: Disposable? = null

    /**
     * The recipe that a photo taken here is shared for; the recipe screen, whose gallery has the
     * take-picture tile, names it.
     */
    protected open val photoRecipeId: String? = null
    /**
     * The file the camera was last told to write. It is read back when the photo result arrives.
     */
    private var photoPath: String? = null

    override fun onStart() {
        super.onStart()
        // No session is restored at start-up, so the session is known as soon as the activity
        // starts.
        onSessionChecked()
    }

    override fun onResume() {
        super.onResume()
        // A new subscription on each resume. The one from the previous resume was disposed in
        // onPause.
        events = EventBus.getInstance().subject.subscribe { handleEvent(it) }
    }

    override fun onPause() {
        events?.dispose()
        super.onPause()
    }

    /**
     * Called on every start, once the session is known.
     */
    open fun onSessionChecked() {
    }

    /**
     * Lets a subclass react when its content must be reloaded: after a login, or when a screen it
     * started for a result reports success.
     */
    open fun onReload() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads, whatever the request code, and that includes the photo result.
        if (resultCode == Activity.RESULT_OK) {
            onReload()
        }
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
            // photoRecipeId is null unless a subclass overrides it.
            SharePhotoDialog(this, photoRecipeId, photoPath).show()
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is mapped from the enter code that start() put in the extra. It is 0
        // when the activity was opened without it.
        overridePendingTransition(0, AnimationResources.getAnimationResource(
                AnimationResources.mapToExitDirection(intent.getIntExtra(EXTRA_ANIMATION, 0))))
    }

    // region Navigation events

    /**
     * 1 back, 3 log in, 4 cancel a delivery, 6 the page changed (the menu follows it), 7 an order
     * was placed, 8 start an activity, 9 start one for a result, 10 change the password, 11 close
     * the flow, 12 take a photo. Other types are for the view models that listen themselves.
     */
    protected open fun handleEvent(event: Event) {
        when (event.type) {
            1 -> onBackPressed()
            3 -> showLogin()
            // The type must match the class: 4 must be an EntityEvent, 8 an IntentEvent and 9 an
            // IndexedIntentEvent, or the cast throws.
            4 -> ConfirmDialog(this, (event as EntityEvent).deliveryWindow).show()
            6 -> invalidateOptionsMenu()
            7 -> {
                // Set before finish, so an opener that is a BaseActivity gets OK and reloads.
                setResult(Activity.RESULT_OK)
                finish()
            }
            8 -> (event as IntentEvent).let { start(it.intent, null, it.animation) }
            9 -> (event as IndexedIntentEvent).let { start(it.intent, it.requestCode, it.animation) }
            10 -> ItemPickerDialog(this).show()
            11 -> finish()
            12 -> takePhoto()
        }
    }

    /**
     * The camera writes the photo into a file of this app's cache, shared through the app's
     * FileProvider.
     */
    private fun takePhoto() {
        // createTempFile picks a unique name in cache/photos, and mkdirs makes the folder on first
        // use. It throws IOException if the file can't be made.
        val file = File.createTempFile("photo", ".jpg", File(cacheDir, "photos").apply { mkdirs() })
        photoPath = file.path
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority must match the app's FileProvider declaration: packageName plus
        // ".fileprovider".
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
        startActivityForResult(intent, REQUEST_PHOTO)
    }

    private fun showLogin() {
        val dialog = LoginDialog(this)
        dialog.setOnLoginListener(object : LoginDialog.OnLoginListener {
            // Cancelling leaves the screen as it is.
            override fun onLoginCancelled() {
            }

            override fun onLoggedIn(user: User) {
                onReload()
            }
        })
        dialog.show()
    }

    /**
     * The code is the enter animation; the started activity keeps it to leave the same way.
     */
    private fun start(intent: Intent, requestCode: Int?, animation: Int) {
        intent.putExtra(EXTRA_ANIMATION, animation)
        if (requestCode == null) startActivity(intent) else startActivityForResult(intent, requestCode)
        // The new activity enters with the animation, and this one stays put (0).
        overridePendingTransition(AnimationResources.getAnimationResource(animation), 0)
    }

    // endregion

    companion object {
        private const val EXTRA_ANIMATION = "extra_animation"
        /**
         * onActivityResult tells the camera result apart by this code.
         */
        private const val REQUEST_PHOTO = 12
    }
}

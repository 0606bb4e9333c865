package dk.brarono.aarstiderne.extensions

import android.app.Activity
import android.os.Parcelable

/**
 * Reads a Parcelable extra from the activity's intent when invoked.
 */
class ParcelableExtra(private val activity: Activity, private val key: String) : () -> Parcelable? {

    fun loadParcelable(): Parcelable? {
        return activity.intent?.extras?.getParcelable(key)
    }

    override fun invoke(): Parcelable? = loadParcelable()

}

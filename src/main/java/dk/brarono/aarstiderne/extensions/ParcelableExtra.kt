package dk.brarono.aarstiderne.extensions

import android.app.Activity
import android.os.Parcelable
import kotlin.reflect.KProperty

/**
 * Reads a Parcelable extra from the activity's intent when the delegated property is read.
 */
class ParcelableExtra<T : Parcelable>(private val key: String) {

    fun loadParcelable(activity: Activity): T? {
        return activity.intent?.extras?.getParcelable(key)
    }

    operator fun getValue(activity: Activity, property: KProperty<*>): T? = loadParcelable(activity)

}

/*
 * Shared helpers: dp/pixel conversion from the system display density, string lookup via the
 * application context, lazily read intent extras, one-way mapping between data-binding
 * observables, week numbering, locale choice and centring an item in a horizontal scroller.
 */
@file:JvmName("AndroidExtensionsKt")

package dk.brarono.aarstiderne.extensions

import android.app.Activity
import android.content.res.Resources
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.annotation.StringRes
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import dk.brarono.aarstiderne.MainApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Truncates toward zero. With density 2.625, 10 dp gives 26.25 and returns 26.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.dpToPxFloat(): Float = (this * Resources.getSystem().displayMetrics.density).toFloat()

fun Int.formatDp(): String = (this / Resources.getSystem().displayMetrics.density).toInt().toString() + "dp"

fun getStringRes(@StringRes stringRes: Int): String =
        MainApplication.getAppContext().getString(stringRes)


/**
 * The extra is read once, on first access of the lazy delegate. It is null when the intent, its
 * extras or the key is absent.
 */
fun Activity.activityStringExtra(key: String) = lazy {
    this.intent?.extras?.getString(key)
}

fun Activity.activityBooleanExtra(key: String, defaultValue: Boolean = false) = lazy {
    this.intent?.extras?.getBoolean(key, defaultValue) ?: defaultValue
}

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * Mutates and returns the receiver. The receiver gets a new value only when obs reports a change,
 * since nothing is copied at registration.
 */
inline fun <R, reified S> ObservableField<R>.mapObservableField(obs: ObservableField<S>, crossinline f: (S) -> R?): ObservableField<R> {
    val target = this@mapObservableField
    obs.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            target.set(f.invoke(obs.get()))
        }
    })

    return target
}

fun Date.weekOfYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.WEEK_OF_YEAR)
}

/**
 * Keeps the device locale only when its language is Swedish. Any other language falls back to
 * Danish (Denmark).
 */
fun getLocaleOrDanish(): Locale =
    Locale.getDefault().takeIf { it.language == "sv" } ?: Locale("da", "DK")


fun HorizontalScrollView.scrollToChild(index : Int) {
    val item = (getChildAt(0) as? ViewGroup)?.getChildAt(index)
    if (item != null) {
        scrollToCenter(item)
    }
}

fun HorizontalScrollView.scrollToCenter(childView : View) {
    // childView.x is relative to its parent, here the scroller's content. An item at x 300 with
    // width 100 in a 400-wide scroller gives 300 + 50 - 200 = 150.
    val scrollX = childView.x.toInt() + childView.measuredWidth/2 - measuredWidth/2
    smoothScrollTo(scrollX, 0)
}

inline fun <T> ObservableBoolean.mapObservableBoolean(obs: ObservableField<T>, crossinline f: (T) -> Boolean): ObservableBoolean {
    val target = this
    obs.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            target.set(f.invoke(obs.get()))
        }
    })

    return target
}

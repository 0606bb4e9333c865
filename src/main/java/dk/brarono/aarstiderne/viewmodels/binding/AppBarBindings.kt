/*
 * Data binding adapters for an AppBarLayout. One animates the bar's height from its current
 * measured size to either its natural height or zero over 100 ms. The other shows a title view
 * only while the bar is fully collapsed.
 */
@file:JvmName("AppBarBindings")

package dk.brarono.aarstiderne.viewmodels.binding

import android.animation.ValueAnimator
import android.databinding.BindingAdapter
import android.support.design.widget.AppBarLayout
import android.support.v4.view.animation.FastOutLinearInInterpolator
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.view.View
import kotlin.math.abs

@BindingAdapter("showToolbar")
fun bindShowToolbar(appBar: AppBarLayout, show: Boolean) {
    // The start is the last measured height, so hiding a 56 px bar animates 56 down to 0.
    val startHeight = appBar.measuredHeight
    val endHeight =
        if (show) {
            // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight becomes the content's
            // natural height.
            appBar.measure(0, 0)
            appBar.measuredHeight
        } else {
            0
        }

    val animator = ValueAnimator.ofInt(startHeight, endHeight)
    animator.addUpdateListener { valueAnimator ->
        val layoutParams = appBar.layoutParams

        // Each frame writes the animated value into the height and reassigns the params so the bar
        // is laid out again.
        layoutParams.height = valueAnimator.animatedValue as Int
        appBar.layoutParams = layoutParams
    }

    animator.duration = 100
    animator.interpolator =
        if (show) FastOutSlowInInterpolator() else FastOutLinearInInterpolator()
    animator.start()
}

@BindingAdapter("showTitleWhenCollapsed")
fun bindShowTitleWhenCollapsed(appBar: AppBarLayout, title: View) {
    appBar.addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { _, offset ->
            title.visibility = when {
                // The offset is 0 when expanded and falls to -totalScrollRange when collapsed.
                // With a range of 200, -200 shows the title and -150 hides it.
                abs(offset) >= appBar.totalScrollRange -> View.VISIBLE
                else -> View.GONE
            }
        })
}

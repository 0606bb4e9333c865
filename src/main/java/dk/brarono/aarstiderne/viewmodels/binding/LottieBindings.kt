/*
 * Plays a Lottie animation in two halves. true plays progress 0 to 0.6. false plays 0.6 to 1 only
 * when progress has moved off 0, so an untouched view stays still. Each half that plays also
 * triggers a keyboard-tap haptic.
 */
@file:JvmName("LottieBindings")

package dk.brarono.aarstiderne.viewmodels.binding

import android.databinding.BindingAdapter
import android.view.HapticFeedbackConstants
import com.airbnb.lottie.LottieAnimationView

@BindingAdapter("app:animate")
fun bindAnimate(view: LottieAnimationView, animate: Boolean) {
    when {
        animate -> {
            view.setMinAndMaxProgress(0f, 0.6f)
            view.playAnimation()
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
        view.progress != 0f -> {
            view.setMinAndMaxProgress(0.6f, 1f)
            view.playAnimation()
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }
}

package dk.brarono.aarstiderne.views

import android.support.design.widget.BottomSheetBehavior
import android.view.View

/**
 * An implementation of `BottomSheetBehavior.BottomSheetCallback` that dispatches the functions to
 * the hosted `BottomSheet`'s listeners.
 *
 * @constructor Creates a `BottomSheetCallBackDispatcher` instance.
 * @param layout `BottomSheetLayout` hosting the `BottomSheet`.
 */
class BottomSheetCallbackDispatcher(private val layout: BottomSheetLayout)
    : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Fans each state change out to every registered state listener, in set order.
     */
    override fun onStateChanged(view: View, newState: Int) {
        BottomSheetLayout.getStateListeners(layout).forEach {
            it.invoke(newState)
        }
    }

    /**
     * slideOffset is forwarded unchanged; listeners decide how to clamp it.
     */
    override fun onSlide(view: View, slideOffset: Float) {
        BottomSheetLayout.getSlideListeners(layout).forEach {
            it.invoke(slideOffset)
        }
    }
}

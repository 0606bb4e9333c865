package dk.brarono.aarstiderne.viewmodels

import android.view.LayoutInflater
import android.view.View

/**
 * Simple interface for abstracting view creation.
 */
interface ViewFactory {
    /**
     * Create a view described by the view model.
     */
    fun createView(inflater: LayoutInflater): View
}

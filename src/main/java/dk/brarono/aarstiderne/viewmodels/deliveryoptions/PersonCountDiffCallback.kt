/*
 * Lets DiffObservableList match person-count rows by key while treating every matched row as
 * changed.
 */
package dk.brarono.aarstiderne.viewmodels.deliveryoptions

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class PersonCountDiffCallback : DiffObservableList.Callback<SingleOptionItemViewModel<Int>> {
    override fun areItemsTheSame(oldItem: SingleOptionItemViewModel<Int>?, newItem: SingleOptionItemViewModel<Int>?): Boolean
            = oldItem?.key == newItem?.key

    /**
     * Returning false makes every matched row rebind on each update.
     */
    override fun areContentsTheSame(oldItem: SingleOptionItemViewModel<Int>?, newItem: SingleOptionItemViewModel<Int>?): Boolean
            = false
}

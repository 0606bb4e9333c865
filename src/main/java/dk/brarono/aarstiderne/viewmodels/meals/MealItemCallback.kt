/*
 * Tells the diff list how to compare meal rows. Rows match by product name, which treats two nulls
 * as equal. A matched row counts as unchanged only while both its product and its selected flag
 * are equal.
 */
package dk.brarono.aarstiderne.viewmodels.meals

import dk.brarono.aarstiderne.viewmodels.MealItemViewModel

class MealItemCallback : me.tatarka.bindingcollectionadapter2.collections.DiffObservableList.Callback<MealItemViewModel> {

    override fun areItemsTheSame(oldItem: MealItemViewModel?, newItem: MealItemViewModel?): Boolean {
        return oldItem?.product?.name == newItem?.product?.name
    }

    override fun areContentsTheSame(oldItem: MealItemViewModel?, newItem: MealItemViewModel?): Boolean {
        return oldItem?.product == newItem?.product && oldItem?.selected == newItem?.selected
    }
}

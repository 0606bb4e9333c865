/*
 * Data binding adapters for plain ViewGroups. One enables a LayoutTransition type when a
 * transition is set. The other fills the group with one inflated child binding per item. bindItems
 * keeps the last item list in the group's tag. An equal list rebinds the existing children in
 * place, while a different one drops all children, inflates them afresh and stores a copy as the
 * new tag.
 */
@file:JvmName("ViewGroupBindings")

package dk.brarono.aarstiderne.viewmodels.binding

import android.databinding.BindingAdapter
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewGroupUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

@BindingAdapter("enableTransitionType")
fun bindEnableTransitionType(viewGroup: ViewGroup, transitionType: Int) {
    // Does nothing when the group has no layoutTransition.
    viewGroup.layoutTransition?.enableTransitionType(transitionType)
}

@BindingAdapter("items", "itemBinding")
fun bindItems(group: ViewGroup, items: List<Any>, itemBinding: ItemBinding<*>) {
    // The tag holds the items the children were last inflated for
    val currentItems = (group.tag ?: emptyList<Any>()) as List<Any>
    // List equality is element-wise, so a new list holding equal items counts as the same payload.
    val samePayload = items == currentItems

    if (samePayload) {
        for (i in 0 until items.size) {
            items[i].let {
                // Child i is rebound to item i; a child with no binding is skipped.
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(ViewGroupUtils.getChildSafely(group, i))
                binding?.setVariable(itemBinding.variableId(), it)
            }
        }
    } else {
        // TODO: Implement DiffUtil instead?
        group.removeAllViews()
        for (i in 0 until items.size) {
            items[i].let {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(group.context),
                    itemBinding.layoutRes(),
                    group,
                    true
                ).setVariable(itemBinding.variableId(), it)
            }
        }

        // Storing a copy means later changes to the caller's list do not alter the list compared
        // against next time.
        group.tag = ArrayList(items)
    }
}

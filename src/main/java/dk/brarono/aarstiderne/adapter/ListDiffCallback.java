/*
 * Gives DiffUtil item identity and content comparisons for two lists of plain Objects. Identity
 * comes from DiffItem.isSameAs, and content comes from equals.
 */
package dk.brarono.aarstiderne.adapter;

import android.support.v7.util.DiffUtil;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {

  public interface DiffItem<T> {
    boolean isSameAs(final T t);
  }

  private final List<Object> oldItems;
  private final List<Object> newItems;

  public ListDiffCallback(final List<Object> oldItems, final List<Object> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override
  public int getOldListSize() {
    return oldItems.size();
  }

  @Override
  public int getNewListSize() {
    return newItems.size();
  }

  @Override
  public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
    final Object oldItem = oldItems.get(oldItemPosition);
    final Object newItem = newItems.get(newItemPosition);
    // If either item is not a DiffItem, the pair never counts as the same item, even when the two
    // are equal. DiffUtil then reports a removal and an insertion.
    return (oldItem instanceof DiffItem && newItem instanceof DiffItem)
        && ((DiffItem) oldItem).isSameAs(newItem);
  }

  @Override
  public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
    final Object oldItem = oldItems.get(oldItemPosition);
    final Object newItem = newItems.get(newItemPosition);
    // oldItem & newItem uses equals()
    return oldItem.equals(newItem);
  }
}

/*
 * Wraps a PostalArea as one selectable list row: label holds its name for binding, and a click
 * hands the wrapped PostalArea to the ItemClickListener.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.view.View;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.shared.entities.PostalArea;

public final class ListItemViewModel implements ListDiffCallback.DiffItem<ListItemViewModel> {
  private final PostalArea item;
  public final String label;
  private ItemClickListener clickListener;

  public interface ItemClickListener {
    void onItemClick(PostalArea item);
  }

  public ListItemViewModel(PostalArea item, ItemClickListener clickListener) {
    this.item = item;
    this.clickListener = clickListener;
    this.label = item.getName();
  }

  private PostalArea getItem() {
    return this.item;
  }

  /**
   * Two rows count as the same item when their names match exactly, whatever the other PostalArea
   * fields hold.
   */
  @Override public boolean isSameAs(ListItemViewModel other) {
    return getItem().getName().contentEquals(other.getItem().getName());
  }

  public void onClick(View view) {
    clickListener.onItemClick(item);
  }
}

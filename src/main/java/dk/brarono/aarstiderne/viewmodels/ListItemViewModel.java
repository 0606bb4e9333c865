/*
 * Identifies a category row by its normalised name, and diffing treats two rows as the same item
 * when those keys match.
 */
package dk.brarono.aarstiderne.viewmodels;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.shared.entities.ProductCategory;
import dk.brarono.aarstiderne.shared.util.StringUtils;

public final class ListItemViewModel implements ListDiffCallback.DiffItem<ListItemViewModel> {

    public final String key;

    public ListItemViewModel(ProductCategory category) {
        // Normalised once here, so isSameAs only compares the stored keys.
        key = StringUtils.normalize(category.getName());
    }

    @Override
    public boolean isSameAs(ListItemViewModel other) {
        return key.contentEquals(other.key);
    }
}

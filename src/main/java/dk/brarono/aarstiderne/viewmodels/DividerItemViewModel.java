package dk.brarono.aarstiderne.viewmodels;

/**
 * A divider row in a list. SeparatorDecoration draws no separator next to rows of this type.
 */
public final class DividerItemViewModel {
}

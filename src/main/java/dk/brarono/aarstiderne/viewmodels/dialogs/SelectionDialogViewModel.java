/*
 * Builds the rows for a single-choice list dialog. The constructor turns a list of strings into
 * ListItemViewModel rows, puts a blank row first, and marks the row equal to the selected value.
 * The rows are shown through a binding-collection item binding with a separator decoration, and
 * every row tap goes through one shared item listener to the dialog listener.
 */
package dk.brarono.aarstiderne.viewmodels.dialogs;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.LayoutInflater;
import android.view.View;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.databinding.ListPickerDialogBinding;
import dk.brarono.aarstiderne.image.SeparatorDecoration;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.DividerItemViewModel;

import java.util.List;

import java8.util.stream.StreamSupport;

public final class SelectionDialogViewModel {

    public String title;
    public final ObservableList<ListItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each row binds to item_dialog_list_item through the layout's viewModel variable.
     */
    public final me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.viewModel, R.layout.item_dialog_list_item);
    public final SeparatorDecoration decoration = new SeparatorDecoration(DividerItemViewModel.class,
                                                                          R.dimen.divider_padding_none,
                                                                          R.drawable.recyclerview_divider);
    /**
     * Shared by all rows and reading the listener field at tap time, so setListener must be called
     * before the user can tap a row.
     */
    private ListItemViewModel.ListItemListener itemListener = new ListItemViewModel.ListItemListener() {
        @Override
        public void onItemSelected(final String value) {
            listener.onItemSelected(value);
        }
    };
    private SelectionDialogListener listener;

    /**
     * Example: the list ["S", "M", "L"] with selected "M" yields four rows (blank, S, M, L) with
     * only M marked. With selected null or empty, only the blank row is marked. Matching is exact
     * and case-sensitive, and every duplicate of the selected value in the list is marked.
     */
    public SelectionDialogViewModel(String title, final List<String> list, final String selected) {
        this.title = title;

        // Blank entry first, marked selected when nothing is selected
        items.add(new ListItemViewModel("", StringUtils.isNullOrEmpty(selected), itemListener));

        // Add the rest of the items
        items.addAll(StreamSupport.stream(list)
                             .map((java8.util.function.Function<String, ListItemViewModel>) value -> new ListItemViewModel(value,
                                                               (selected != null && value.contentEquals(selected)),
                                                               itemListener))
                             .collect(java8.util.stream.Collectors.toList()));
    }

    public void setListener(final SelectionDialogListener listener) {
        this.listener = listener;
    }

    public interface SelectionDialogListener {
        void onItemSelected(String item);

        void onCancelRequested();
    }

    public void onCancelClick(final View view) {
        if (this.listener != null) {
            this.listener.onCancelRequested();
        }
    }

    public ListPickerDialogBinding inflate(final LayoutInflater inflater) {
        ListPickerDialogBinding binding = ListPickerDialogBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding;
    }
}

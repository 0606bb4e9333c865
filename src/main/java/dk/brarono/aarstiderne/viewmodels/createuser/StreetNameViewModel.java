/*
 * Page model for searching and picking a street name within the post code already stored on an
 * Address. Every change to query sends the post code and the query text to the repository's
 * autocomplete. Each returned PostalArea becomes a ListItemViewModel row; the adapter is updated
 * through a DiffUtil result, and items is replaced with the new rows. Clicking a row passes its
 * name and post code to the AddressSelectionListener. As an ErrorInfo page it inflates its own
 * binding and supplies its toolbar title.
 */
package dk.brarono.aarstiderne.viewmodels.createuser;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.adapter.ListDiffCallback;
import dk.brarono.aarstiderne.data.RepositoryProvider;
import dk.brarono.aarstiderne.data.api.AccountService;
import dk.brarono.aarstiderne.databinding.StreetNameItemBinding;
import dk.brarono.aarstiderne.image.SeparatorDecoration;
import dk.brarono.aarstiderne.shared.entities.Address;
import dk.brarono.aarstiderne.shared.entities.BoxOptions;
import dk.brarono.aarstiderne.shared.entities.LabelInfo;
import dk.brarono.aarstiderne.shared.entities.PostalArea;
import dk.brarono.aarstiderne.shared.scheduling.SchedulerTransformers;
import dk.brarono.aarstiderne.shared.subscribe.DelegatingSubscriber;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.DividerItemViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;

import java.util.List;

import java8.util.stream.StreamSupport;
import java8.util.stream.Collectors;

public final class StreetNameViewModel extends ErrorInfo {
    public final String placeholder;
    /**
     * Rows from the last completed search, kept as the old list for the next diff.
     */
    public final ObservableList<Object> items = new ObservableArrayList<>();
    public final BindingRecyclerViewAdapter<Object> adapter;
    /**
     * Binds each row to the viewModel variable of the address guess item layout.
     */
    public final me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.viewModel, R.layout.item_create_user_address_guess);
    public final StringObservable query = new StringObservable();
    private AccountService repository;
    private BoxOptions form;
    public final SeparatorDecoration divider;
    private AddressSelectionListener addressListener;
    /**
     * Its post code is read on each search, so later changes to it affect the next query.
     */
    private Address address;

    StreetNameViewModel(BoxOptions form, Address address, String query) {
        this.divider = new SeparatorDecoration(DividerItemViewModel.class, R.dimen.divider_padding_none, R.drawable.recyclerview_divider);
        this.repository = RepositoryProvider.getInstance().getSettingsRepository();
        this.form = form;
        this.address = address;
        this.adapter = new BindingRecyclerViewAdapter<>();
        this.placeholder = ((LabelInfo) form.getLabels().get("StreetNameSearchPlaceholder")).getHeader();
        // queryCallback is a field initializer, so it already exists here; registering it before
        // the initial text is set lets that text go through the same search path.
        this.query.addOnPropertyChangedCallback(queryCallback);
        // An empty initial query is never set, so no search starts and the list stays empty.
        if (!StringUtils.isEmpty(query)) {
            this.query.setText(query);
        }
    }

    public void setAddressListener(AddressSelectionListener addressListener) {
        this.addressListener = addressListener;
    }

    @Override public View createView(LayoutInflater inflater) {
        StreetNameItemBinding binding = StreetNameItemBinding.inflate(inflater);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override int getTitleResource() {
        return R.string.toolbar_create_user_streetname;
    }

    private Observable.OnPropertyChangedCallback queryCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Each change to query sends its own request with the Address's current post code.
            repository.autoCompleteStreetName(address.getPostCode(), query.getText())
                    .compose(SchedulerTransformers.ioToMainThread())
                    .subscribeWith(new DelegatingSubscriber() {
                        @Override
                        public void onNext(Object streetNames) {
                            onResult((List) streetNames);
                        }

                        public void onResult(List<PostalArea> streetNames) {
                            List itemModels = StreamSupport.stream(streetNames)
                                    .map((java8.util.function.Function<PostalArea, ListItemViewModel>) item -> new ListItemViewModel(item, selectedItem -> {
                                        addressListener.onAddressSelected(selectedItem.getName(), selectedItem.getPostCode());
                                    }))
                                    .collect(Collectors.toList());

                            // The diff compares the previous rows with the new ones before either
                            // list is changed.
                            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback(items, itemModels));
                            adapter.setItems(itemModels);
                            // Updates are dispatched after setItems, so the adapter already holds
                            // the new list when the change notifications arrive.
                            result.dispatchUpdatesTo(adapter);
                            items.clear();
                            items.addAll(itemModels);
                        }
                    });
        }
    };

    public interface AddressSelectionListener {
        void onAddressSelected(String address, String postCode);
    }
}

/*
 * Binds a StreetNameViewModel to a street-name field with a suggestion list below it. The input's
 * hint is the view model's placeholder in the BOOK font weight, the edit text follows the query
 * observable, and the RecyclerView gets the view model's item binding, adapter and divider. Bits
 * in mDirtyFlags record a new view model, a full refresh or a query change. executeBindings takes
 * and clears them under the lock before touching only the views those bits affect.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import dk.brarono.aarstiderne.fonts.FontSpan;
import dk.brarono.aarstiderne.fonts.Typefaces;
import dk.brarono.aarstiderne.image.SeparatorDecoration;
import dk.brarono.aarstiderne.viewmodels.binding.EditTextBindings;
import dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.StringObservable;
import dk.brarono.aarstiderne.viewmodels.createuser.StreetNameViewModel;

/**
 * Four views by index: 0 is the root, 1 is the TextInputLayout passed up, 2 is the edit text and 3
 * is the suggestion list.
 */
public class StreetNameListBinding extends StreetNameItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * 0x1 marks a query change in slot 0, 0x2 a new view model and 0x4 a full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextInputEditText streetNameEdit;
    private final RecyclerView suggestionList;

    public StreetNameListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StreetNameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, the one that holds viewModel.query.
        super(bindingComponent, root, 1
                , (TextInputLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.streetNameEdit = (android.support.design.widget.TextInputEditText) bindings[2];
        this.streetNameEdit.setTag(null);
        this.suggestionList = (RecyclerView) bindings[3];
        this.suggestionList.setTag(null);
        this.streetNameInput.setTag(null);
        setRootTag(root);
        // Comes after all fields are set, so the first pass finds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the other bits. Every mask below contains 0x4, and only 0x4 installs the
            // layout manager.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((StreetNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StreetNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the query, is ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQuery((dk.brarono.aarstiderne.viewmodels.binding.StringObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuery(dk.brarono.aarstiderne.viewmodels.binding.StringObservable ViewModelQuery, int fieldId) {
        // fieldId 0 means the whole StringObservable changed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Changes arriving during the pass set fresh bits for another pass, instead of being lost
        // when the field is cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.brarono.aarstiderne.viewmodels.createuser.StreetNameViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelFontSpanCreateSpannableViewModelContextViewModelPlaceholderToO = null;
        dk.brarono.aarstiderne.viewmodels.binding.StringObservable viewModelQuery = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelSuggestionBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter viewModelSuggestionAdapter = null;
        SeparatorDecoration viewModelSuggestionDecoration = null;
        java.lang.String viewModelPlaceholderToOString = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on a new view model or a full refresh, but not on a query change alone.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.placeholder
                    viewModelPlaceholderToOString = viewModel.placeholder;
                    // read viewModel.itemBinding
                    viewModelSuggestionBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelSuggestionAdapter = viewModel.adapter;
                    // read viewModel.divider
                    viewModelSuggestionDecoration = viewModel.divider;
                }

                // read FontSpan.createSpannable(viewModel.placeholder)
                viewModelFontSpanCreateSpannableViewModelContextViewModelPlaceholderToO = FontSpan.createSpannable(getRoot().getContext(), Typefaces.FontWeight.BOOK, viewModelPlaceholderToOString);
            }
            // Read on any dirty bit, so a query change alone re-registers the same observable.
            // With a null view model, slot 0 is registered on null and the old query stops
            // triggering rebinds.
            if (viewModel != null) {
                // read viewModel.query
                viewModelQuery = viewModel.query;
            }
            updateRegistration(0, viewModelQuery);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives the observable itself rather than its current string.
            EditTextBindings.bindText(this.streetNameEdit, viewModelQuery);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBindings.setItemDecoration(this.suggestionList, viewModelSuggestionDecoration);
            // Passes null for the item list, item ids and view-holder factory, so only the item
            // binding and adapter come from the view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.suggestionList, viewModelSuggestionBinding, (List) null, viewModelSuggestionAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            this.streetNameInput.setHint(viewModelFontSpanCreateSpannableViewModelContextViewModelPlaceholderToO);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only under 0x4: once at construction or on an explicit invalidateAll, and
            // never on setViewModel alone.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.suggestionList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
}

/*
 * Binds a ProductDetailsViewModel to the options sheet. Two LinearLayouts are filled from the view
 * model's day options and person options lists, each with its own item binding. A summary TextView
 * gets a click listener that calls the view model's onCollapseClick. A change to either observable
 * list, or a new view model, only sets bits in mDirtyFlags and requests a rebind, and
 * executeBindings then refills only the affected container. The root layout gets a fixed click
 * listener, created in the constructor, that reports back to this binding's onItemClick.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.MealboxOption;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings2;
import dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.SingleOptionItemViewModel;

/**
 * Options sheet, with two lists and a summary row that collapses the sheet. It implements
 * ItemClickListener.Callback for the root click.
 */
public class OptionsListBinding extends OptionsBaseBinding implements dk.brarono.aarstiderne.listeners.ItemClickListener.Callback  {

    /**
     * There are no included layouts, so mapBindings collects only the four tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The unqualified ItemClickListener here is the nested class at the end of this file, not the
     * listeners.ItemClickListener used for the root click.
     */
    private ItemClickListener clickHandler;
    private final LinearLayout rootLayout;
    private final LinearLayout optionsContainer;
    private final LinearLayout extrasContainer;
    private final TextView summaryText;
    /**
     * Created once in the constructor and attached to rootLayout on the first full bind.
     */
    private final View.OnClickListener rootClickListener;

    public OptionsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OptionsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the day options list and local field 1 is the person options list,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsContainer = (LinearLayout) bindings[1];
        this.optionsContainer.setTag(null);
        this.extrasContainer = (LinearLayout) bindings[2];
        this.extrasContainer.setTag(null);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first bind, which attaches it to rootLayout;
        // this binding is passed as the callback together with the id 1.
        this.rootClickListener = new dk.brarono.aarstiderne.listeners.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is in every mask (0xc, 0xd, 0xe), and it alone
                // selects the one-time setup block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 matches the id that setViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (16 == variableId) {
            setViewModel((ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read both lists and the collapse listener, but it does
            // not repeat the one-time setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptions((ObservableArrayList<SingleOptionItemViewModel<MealboxOption>>) object, fieldId);
            case 1 :
                return onChangeViewModelExtras((ObservableArrayList<SingleOptionItemViewModel<MealboxOption>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptions(ObservableArrayList<SingleOptionItemViewModel<MealboxOption>> ViewModelOptions, int fieldId) {
        // A list change registered through updateRegistration arrives with fieldId 0; returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 limits the next pass to the day options part (mask 0xd).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExtras(ObservableArrayList<SingleOptionItemViewModel<MealboxOption>> ViewModelExtras, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 limits the next pass to the person options part (mask 0xe).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes made during binding set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailsViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<SingleOptionItemViewModel<MealboxOption>> viewModelExtrasBinding;
        me.tatarka.bindingcollectionadapter2.ItemBinding<SingleOptionItemViewModel<MealboxOption>> viewModelOptionsBinding;
        ObservableArrayList<SingleOptionItemViewModel<MealboxOption>> viewModelOptions;
        ObservableArrayList<SingleOptionItemViewModel<MealboxOption>> viewModelExtras;
        ItemClickListener viewModelOnCollapseClickListener;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: setViewModel gives 0x4, and 0x4 & 0xc is nonzero. With a view model the
            // collapse listener is refreshed; with a null view model it becomes null and the
            // summary loses its listener.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                if (clickHandler == null) {
                    clickHandler = new ItemClickListener();
                }
                viewModelOnCollapseClickListener = clickHandler.setValue(viewModel);
            } else {
                viewModelOnCollapseClickListener = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Each list is read together with its item binding, so both change in the same
                // pass.
                if (viewModel != null) {
                    viewModelOptions = viewModel.getDayOptions();
                    viewModelOptionsBinding = viewModel.getDayOptionBinding();
                } else {
                    viewModelOptions = null;
                    viewModelOptionsBinding = null;
                }
                // Registers the day options list under local id 0 and replaces any earlier list;
                // null unregisters it.
                updateRegistration(0, viewModelOptions);
            } else {
                viewModelOptions = null;
                viewModelOptionsBinding = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelExtras = viewModel.getPersonOptions();
                    viewModelExtrasBinding = viewModel.getOptionItemBinding();
                } else {
                    viewModelExtras = null;
                    viewModelExtrasBinding = null;
                }
                // Registers the person options list under local id 1 in the same way.
                updateRegistration(1, viewModelExtras);
            } else {
                viewModelExtrasBinding = null;
                viewModelExtras = null;
            }
        } else {
            viewModelExtrasBinding = null;
            viewModelOptionsBinding = null;
            viewModelOptions = null;
            viewModelExtras = null;
            viewModelOnCollapseClickListener = null;
        }
        // Runs only on a full rebind: attaches the root listener and sets the spacing of both
        // containers from the dp10 dimension resource.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            LinearLayoutBindings2.bindItemSpacing(this.optionsContainer, this.optionsContainer.getResources().getDimension(R.dimen.dp10));
            LinearLayoutBindings2.bindItemSpacing(this.extrasContainer, this.extrasContainer.getResources().getDimension(R.dimen.dp10));
        }
        // Runs for a person-list change, a new view model or a full rebind; a null view model
        // hands a null list and a null binding to bindItems.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewGroupBindings.bindItems(this.optionsContainer, viewModelExtras, viewModelExtrasBinding);
        }
        // Runs for a day-list change, a new view model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewGroupBindings.bindItems(this.extrasContainer, viewModelOptions, viewModelOptionsBinding);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener removes any previous one.
            this.summaryText.setOnClickListener(viewModelOnCollapseClickListener);
        }
    }
    /**
     * Forwards summary clicks to onCollapseClick. setValue returns null for a null model, so the
     * summary then gets no listener.
     */
    public static class ItemClickListener implements View.OnClickListener{
        private ProductDetailsViewModel value;
        public ItemClickListener setValue(ProductDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCollapseClick(arg0); 
        }
    }
    // Clicks on the root layout are intentionally ignored.
    @Override
    public final void onItemClick(int arg0, View arg1) {
    }
    /**
     * Bits: 0x1 day options, 0x2 person options, 0x4 new view model, 0x8 full rebind. Starts with
     * all bits set until the constructor's invalidateAll and is accessed only under
     * synchronized(this).
     */
    private  long mDirtyFlags = -1L;
}

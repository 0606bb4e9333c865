/*
 * Binds a ProductDetailsViewModel's info header and info text into a titled, collapsible text
 * section, and hides the whole container when the info text is empty. Each source of change sets
 * one bit in a long dirty mask and requests a rebind: setting the view model, a change in either
 * observed ObservableField, or a full invalidation. executeBindings then reads and clears that
 * mask under the instance lock. It re-reads only the values whose bits are set, re-registers the
 * observed fields and writes the results into the three views.
 */
package dk.brarono.aarstiderne.databinding;

import android.animation.LayoutTransition;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.widgets.ExpandableTextView;

public class ExpandableTextBinding extends ViewModelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ExpandableTextView description;
    @NonNull
    private final TextView title;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-refresh bit alone. Bit 0x1 marks a description field change, 0x2 a title field change,
     * 0x4 a replaced view model and 0x8 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ExpandableTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the layout: index 0 is the container, 1 the title and 2 the
        // description, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ExpandableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are tracked; ids 0 (info text) and 1 (info header) are the
        // ones used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.description = (ExpandableTextView) bindings[2];
        this.description.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first binding pass also runs the one-time container and read-more
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id leaves the binding untouched and returns
        // false so the caller knows it was not handled.
        if (16 == variableId) {
            setViewModel((ProductDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel
                                     viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        // Only field id 0 marks the description dirty; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ObservableField<String> productInfoDescription = null;
        ObservableField<String> productInfoTitle = null;
        int containerVisibility = 0;
        boolean productInfoIsNullOrEmpty = false;
        ProductDetailsViewModel viewModel = this.viewModel;
        java.lang.String productInfoGet = null;
        java.lang.String productInfoHeaderGet = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers a description change, a new view model or a full refresh. For
            // example, setViewModel sets 0x4, which hits both this mask and 0xe, so text and
            // header are refreshed while the 0x8-only setup further down is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInfo()
                    productInfoDescription = viewModel.getInfo();
                }
                // Registration runs even when the field is null, so the listener on a previous
                // view model's field is replaced and its later changes stop marking this binding
                // dirty.
                updateRegistration(0, productInfoDescription);


                if ((dirtyFlags & 0xdL) != 0) {
                    if (productInfoDescription != null) {
                        // read viewModel.getInfo().get()
                        productInfoGet = productInfoDescription.get();
                    }


                    // read StringUtils.isNullOrEmpty(viewModel.getInfo().get())
                    productInfoIsNullOrEmpty = StringUtils.isNullOrEmpty(productInfoGet);
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (productInfoIsNullOrEmpty) {
                            dirtyFlags |= 32L;
                        } else {
                            dirtyFlags |= 16L;
                        }
                    }


                    // hide the whole section when there is no product info
                    containerVisibility = productInfoIsNullOrEmpty ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInfoHeader()
                    productInfoTitle = viewModel.getInfoHeader();
                }
                updateRegistration(1, productInfoTitle);


                if ((dirtyFlags & 0xeL) != 0) {
                    if (productInfoTitle != null) {
                        // read viewModel.getInfoHeader().get()
                        productInfoHeaderGet = productInfoTitle.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Visibility and description text are written together; both come from the same info
            // string read above.
            this.container.setVisibility(containerVisibility);

            TextViewBindingAdapter.setText(this.description, productInfoGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh (bit 0x8), because the transition type, read-more colour
            // and read-more label do not depend on the view model.
            LinearLayoutBindings.setEnabledTransitionType(this.container, LayoutTransition.CHANGING);
            this.description.setReadMoreColor(getColorFromResource(description, R.color.colorPrimary));
            this.description.setReadMoreText(this.description.getResources().getString(R.string.expandable_textview_readmore));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only a header change, a new view model or a full refresh (mask 0xe) rewrites the
            // title; an info-text change alone leaves it as it is.
            TextViewBindingAdapter.setText(this.title, productInfoHeaderGet);
        }
    }
}

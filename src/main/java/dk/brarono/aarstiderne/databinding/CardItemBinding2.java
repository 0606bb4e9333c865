/*
 * Binds a DeliveryOptionItem onto a card layout, covering subtitle, price and action labels,
 * enabled state, click handling and label colours. setViewModel and changes to the item's selected
 * ObservableBoolean set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the affected values into the views. Whenever
 * any of the low three bits is set, the selected observable is registered again so that a new
 * item's field replaces the old one. One ItemClickListener instance is reused across rebinds and
 * pointed at the current item.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.binding.CardViewBindings;
import dk.brarono.aarstiderne.viewmodels.deliveryoptions.DeliveryOptionItem;
import dk.brarono.aarstiderne.views.CustomCardView;

/**
 * Flag bits: 1 means viewModel.selected changed, 2 means viewModel changed, 4 means invalidate all.
 * Bits 8 and up only record which branch an expression took.
 */
public class CardItemBinding2 extends LabeledItemBinding {
    /**
     * No included layouts and no id-only views are mapped, so mapBindings locates the six bound
     * views without an id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final CustomCardView mboundView1;
    private final LinearLayout actionLayout;
    private final TextView subtitleView;
    private ItemClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 4.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of bound views; indices 0 to 5 are consumed by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, viewModel.selected, is watched through registration slot 0.
        super(bindingComponent, root, 1, (TextView)bindings[5], (TextView)bindings[3]);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Each captured view's tag is cleared once the view has been mapped.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (CustomCardView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.actionLayout = (LinearLayout)bindings[2];
        this.actionLayout.setTag((Object)null);
        this.subtitleView = (TextView)bindings[4];
        this.subtitleView.setTag((Object)null);
        this.firstLabel.setTag((Object)null);
        this.secondLabel.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first full bind so every view is filled before any variable is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: any pending bits are replaced by bit 4, which both the 6 and 7
            // masks in executeBindings include, so the next pass rewrites every view.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if(16 == variableId) {
            this.setViewModel((DeliveryOptionItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DeliveryOptionItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 drives the text, listener and enabled updates as well as the colours.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the selected observable registered in executeBindings.
                return this.onStateChanged((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onStateChanged(ObservableBoolean State, int fieldId) {
        // Only fieldId 0 sets bit 1; any other id returns false and leaves the flags untouched.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DeliveryOptionItem viewModel = this.mViewModel;
        int firstLabelTextColor = 0;
        boolean viewModelStateGet;
        String viewModelActionLabel;
        int androidViewVisibilityGoneViewModelEnabled;
        String viewModelSubtitle;
        CardItemBinding2.ItemClickListener viewModelOnClickAndroidViewViewOnClickListener;
        int viewModelIsAvailable;
        String viewModelPriceRangeLabel;
        if((dirtyFlags & 7L) != 0L) {
            // A selected-only change (bit 1 alone) skips reading the item's text fields and
            // listener.
            if((dirtyFlags & 6L) != 0L) {
                if(viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                    viewModelActionLabel = viewModel.name;
                    CardItemBinding2.ItemClickListener listener;
                    // The listener is created lazily on the first pass with an item and reused
                    // after that.
                    if(this.mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        listener = new CardItemBinding2.ItemClickListener();
                        this.mViewModelOnClickAndroidViewViewOnClickListener = listener;
                    } else {
                        listener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                    }

                    // viewModel is non-null here, so setValue returns the shared listener itself.
                    viewModelOnClickAndroidViewViewOnClickListener = listener.setValue(viewModel);
                    viewModelIsAvailable = viewModel.available?1:0;
                    viewModelPriceRangeLabel = viewModel.price;
                } else {
                    viewModelPriceRangeLabel = null;
                    viewModelSubtitle = null;
                    viewModelOnClickAndroidViewViewOnClickListener = null;
                    viewModelIsAvailable = 0;
                    viewModelActionLabel = null;
                }

                // 1 when the item has no price, else 0.
                androidViewVisibilityGoneViewModelEnabled = viewModelPriceRangeLabel == null?1:0;
                if((dirtyFlags & 6L) != 0L) {
                    if(androidViewVisibilityGoneViewModelEnabled != 0) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                // Becomes a visibility value: a missing price gives 1, which maps to 8 (View.GONE)
                // and hides firstLabel; a present price gives 0 (View.VISIBLE).
                androidViewVisibilityGoneViewModelEnabled = androidViewVisibilityGoneViewModelEnabled != 0?8:0;
            } else {
                // These defaults are never applied, because the 6-mask view updates below are
                // skipped on this path.
                viewModelActionLabel = null;
                androidViewVisibilityGoneViewModelEnabled = 0;
                viewModelSubtitle = null;
                viewModelOnClickAndroidViewViewOnClickListener = null;
                viewModelIsAvailable = 0;
                viewModelPriceRangeLabel = null;
            }

            ObservableBoolean viewModelState = null;
            if(viewModel != null) {
                viewModelState = viewModel.selected;
            }

            // Registers the current selected observable in slot 0 so later changes reach
            // onFieldChange.
            this.updateRegistration(0, viewModelState);
            viewModelStateGet = false;
            if(viewModelState != null) {
                viewModelStateGet = viewModelState.get();
            }

            if((dirtyFlags & 7L) != 0L) {
                if(viewModelStateGet) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        } else {
            viewModelStateGet = false;
            viewModelActionLabel = null;
            androidViewVisibilityGoneViewModelEnabled = 0;
            viewModelSubtitle = null;
            viewModelOnClickAndroidViewViewOnClickListener = null;
            viewModelIsAvailable = 0;
            viewModelPriceRangeLabel = null;
        }

        // On a selected pass (bit 64), availability is read again from the item; this covers a
        // selected-only pass, where the block above left it at 0.
        if((dirtyFlags & 64L) != 0L && viewModel != null) {
            viewModelIsAvailable = viewModel.available?1:0;
        }

        int secondLabelTextColor;
        if((dirtyFlags & 7L) != 0L) {
            // The labels are only highlighted while the state is set and the option is available
            int labelsEnabled = 0;
            // Example: selected and available gives 1, which yields colorPrimary and
            // red_text_color; selected but unavailable, or not selected, gives 0, which makes both
            // labels grey.
            if(viewModelStateGet) {
                labelsEnabled = viewModelIsAvailable;
            }

            if((dirtyFlags & 7L) != 0L) {
                if(labelsEnabled != 0) {
                    dirtyFlags |= 256L | 1024L;
                } else {
                    dirtyFlags |= 128L | 512L;
                }
            }

            int secondLabelColorRes = labelsEnabled != 0?R.color.red_text_color:R.color.light_grey_text_color;
            int firstLabelColorRes = labelsEnabled != 0?R.color.colorPrimary:R.color.light_grey_text_color;
            // Colours are resolved against the root view's context on every pass with any low bit
            // set.
            secondLabelTextColor = ContextCompat.getColor(this.getRoot().getContext(), secondLabelColorRes);
            firstLabelTextColor = ContextCompat.getColor(this.getRoot().getContext(), firstLabelColorRes);
        } else {
            // This default and the one for firstLabelTextColor are never applied, because the
            // colour writes use the same 7 mask.
            secondLabelTextColor = 0;
        }

        // Text, listener and enabled state change only when the item changes or all bindings are
        // invalidated; toggling selected leaves them as they are.
        if((dirtyFlags & 6L) != 0L) {
            // The enabled state is applied to both the card, through CardViewBindings, and the
            // action row.
            CardViewBindings.setEnabled(this.mboundView1, viewModelIsAvailable != 0);
            this.actionLayout.setEnabled(viewModelIsAvailable != 0);
            // A null listener here, when there is no item, removes click handling from the action
            // row.
            this.actionLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.firstLabel, viewModelPriceRangeLabel);
            this.firstLabel.setVisibility(androidViewVisibilityGoneViewModelEnabled);
            TextViewBindingAdapter.setText(this.secondLabel, viewModelActionLabel);
        }

        // Label colours are refreshed on any pass, including selected-only ones.
        if((dirtyFlags & 7L) != 0L) {
            this.firstLabel.setTextColor(firstLabelTextColor);
            this.secondLabel.setTextColor(secondLabelTextColor);
        }

    }

    /**
     * Forwards clicks on the action row to the DeliveryOptionItem last stored by setValue.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private DeliveryOptionItem value;

        public CardItemBinding2.ItemClickListener setValue(DeliveryOptionItem value) {
            this.value = value;
            // Returning null for a null item lets the binding pass null straight to
            // setOnClickListener.
            return value == null?null:this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}

/*
 * Binds one extra-option row view to an ExtraOptionItemViewModel. It fills the title and subtitle
 * text, shows or hides the subtitle and the button container, sets two click handlers, and plays a
 * Lottie animation driven by the item's selected flag. setItem and changes to the watched selected
 * observable only set bits in dirtyFlags and request a rebind. executeBindings later takes those
 * bits and writes only the affected values into the views. The two nested listeners are created on
 * first need, kept across rebinds and pointed at the current item each time.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import dk.brarono.aarstiderne.viewmodels.deliveryoptions.ExtraOptionItemViewModel;

public class ItemDetailBinding extends ItemDetailBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndexes = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private ActionClickListener actionListener;

    @Nullable
    private ItemClickListener itemListener;

    /**
     * Pending-change bits: 0x1 means the selected observable fired, 0x2 means a new item was set,
     * and 0x4 means a full invalidate. The field starts at -1L, but the constructor's
     * invalidateAll replaces that with 0x4.
     */
    private long dirtyFlags = -1L;

    public ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root view, and the private constructor
        // casts slots 0 to 4. With no included layouts and no id map, no views are looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
    }

    private ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observables this binding can watch. Only local field 0, the
        // item's selected flag, is used.
        super(bindingComponent,
                root,
                1,
                (LottieAnimationView) bindings[1],
                (TextView) bindings[3],
                (FrameLayout) bindings[4],
                (TextView) bindings[2]
        );
        // mapBindings finds views by their tags, so each tag is cleared once the view is held in a
        // field.
        this.animationView.setTag(null);
        this.titleText.setTag(null);
        this.buttonContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone falls inside both masks that executeBindings
            // tests, 0x7 and 0x6, so every view is rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is handled. Any other id returns false, telling the caller that this
        // binding does not own the variable.
        if (16 == variableId) {
            setItem((ExtraOptionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ExtraOptionItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the title, subtitle, both visibility flags and
            // the listeners, as well as the selected flag.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the selected observable registered in executeBindings. A true
                // result tells the base class that a rebind is needed.
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSelectedChanged(ObservableBoolean fieldObservable, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1. Other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExtraOptionItemViewModel item = this.mItem;
        long allFlags = dirtyFlags & 0x7L;
        boolean itemSelectedGet = false;
        String itemTitle;
        boolean itemHasSubtitle;
        ActionClickListener itemActionClickListener;
        ItemClickListener itemClickClickListener;
        String itemSubtitle;
        boolean itemSubtitleVisible;

        if (allFlags != 0) {
            // Example: setItem alone leaves 0x2, and 0x2 & 0x6 is nonzero, so the text and
            // listeners are rebound. A selected toggle alone leaves 0x1, and 0x1 & 0x6 is 0, so
            // this block is skipped and only the animation is rebound. A null item takes the else
            // branch, which clears the text and the click handlers.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                itemHasSubtitle = item.getHasSubtitle();
                itemSubtitleVisible = item.getSubtitleVisible();
                itemSubtitle = item.getSubtitle();
                itemTitle = item.getTitle();
                ActionClickListener action;
                // One listener per binding is created here and is afterwards only retargeted
                // through setValue.
                if (actionListener == null) {
                    action = new ActionClickListener();
                    actionListener = action;
                } else {
                    action = actionListener;
                }
                itemActionClickListener = action.setValue(item);
                ItemClickListener click;
                if (itemListener == null) {
                    click = new ItemClickListener();
                    itemListener = click;
                } else {
                    click = itemListener;
                }
                itemClickClickListener = click.setValue(item);
            } else {
                itemHasSubtitle = false;
                itemActionClickListener = null;
                itemClickClickListener = null;
                itemSubtitle = null;
                itemSubtitleVisible = false;
                itemTitle = null;
            }
            ObservableBoolean itemSelected;
            if (item != null) {
                itemSelected = item.getSelected();
            } else {
                itemSelected = null;
            }
            // Moves the watch for local field 0 to the current item's selected observable, so
            // later toggles reach onSelectedChanged. With a null item, nothing stays watched.
            updateRegistration(0, itemSelected);
            if (itemSelected != null) {
                itemSelectedGet = itemSelected.get();
            }
        } else {
            itemTitle = null;
            itemHasSubtitle = false;
            itemActionClickListener = null;
            itemClickClickListener = null;
            itemSubtitle = null;
            itemSubtitleVisible = false;
        }
        if (allFlags != 0) {
            // Runs on any dirty bit. With a null item or a null selected observable, the animation
            // receives false.
            dk.brarono.aarstiderne.viewmodels.binding.LottieBindings.bindAnimate(this.animationView, itemSelectedGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // The subtitle's visibility follows getSubtitleVisible, while the button container's
            // follows getHasSubtitle.
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.subtitleText, Boolean.valueOf(itemSubtitleVisible));
            // With no item this is null, which removes the click handler.
            this.buttonContainer.setOnClickListener(itemActionClickListener);
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.buttonContainer, Boolean.valueOf(itemHasSubtitle));
            this.rootLayout.setOnClickListener(itemClickClickListener);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
    }

    /**
     * Routes button-container clicks to showDetails. It is reused across rebinds and returns
     * null from setValue for a null item, so it is never attached with a null target.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener {

        /**
         * The item that clicks are sent to. It is replaced on each rebind that carries bit 0x2 or
         * 0x4.
         */
        private ExtraOptionItemViewModel value;

        public ItemDetailBinding.ActionClickListener setValue(
                ExtraOptionItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.showDetails(view);
        }
    }

    /**
     * Routes clicks on the whole row to onClick. Its null handling is the same as
     * ActionClickListener's.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener {

        private ExtraOptionItemViewModel value;

        public ItemDetailBinding.ItemClickListener setValue(ExtraOptionItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}

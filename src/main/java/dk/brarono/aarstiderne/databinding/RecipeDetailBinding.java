/*
 * Binds a ChefViewModel and a ProductInfo2 entity to a detail screen with a toolbar, an image,
 * text views, a tags container and a progress overlay. Two observables of the view model, its view
 * state and its title, occupy slots 0 and 1, so changes to them rebind without resetting the
 * model. executeBindings uses five dirty bits: 0x1 state, 0x2 title, 0x4 view model, 0x8 entity
 * and 0x10 full invalidation. It applies each group of views only when that group's bits are set.
 * The view state decides whether the scroll content, a progress overlay with a loading animation,
 * or neither is shown.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.InfoSection;
import dk.brarono.aarstiderne.shared.entities.ProductInfo2;
import dk.brarono.aarstiderne.shared.util.StringUtils;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.ChefViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ImageViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.LinearLayoutBindings;
import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

import java.util.List;

public class RecipeDetailBinding extends ChefDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final PaddedToolbar toolbar;
    private final LinearLayout bodyContainer;
    private final LinearLayout tagsContainer;
    private final FrameLayout progressContainer;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView bodyView;
    private final TextView priceView;

    public RecipeDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven views are mapped. Indexes 10 and 2, the animation image and the scroll view, go
        // to the superclass fields, and the rest are assigned here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Two local field slots are reserved, for the state and title observables that executeBindings
     * registers.
     */
    private RecipeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FrameAnimationImageView) bindings[10], (dk.brarono.aarstiderne.widgets.CustomParallaxScrollView) bindings[2]
            );
        this.animationImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (PaddedToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.bodyView = (TextView) bindings[4];
        this.bodyView.setTag(null);
        this.bodyContainer = (LinearLayout) bindings[5];
        this.bodyContainer.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[7];
        this.priceView.setTag(null);
        this.tagsContainer = (LinearLayout) bindings[8];
        this.tagsContainer.setTag(null);
        this.progressContainer = (FrameLayout) bindings[9];
        this.progressContainer.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-invalidation bit, and it is the only bit that applies the
                // fixed toolbar styling.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 16 takes the view model and id 4 the entity; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((ChefViewModel) variable);
        }
        else if (4 == variableId) {
            setEntity((ProductInfo2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the state, the title and the back listener be read again from the new model.
     */
    @Override
    public void setViewModel(ChefViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x8 limits the rebind to the entity-driven views and leaves the view-model values
     * untouched.
     */
    @Override
    public void setEntity(ProductInfo2 Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Slot 0 is the state field and slot 1 the title field, matching the updateRegistration calls
     * in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ObservableField<BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals a new state value; it sets bit 0x1, and returning true asks for a rebind.
     */
    private boolean onStateChanged(ObservableField<BaseViewModel.ViewState> State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like onStateChanged for the title observable, setting bit 0x2.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive mid-pass set bits
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChefViewModel viewModel = this.viewModel;
        ProductInfo2 entity = this.entity;
        String entityTitle = null;
        String viewModelTitle = null;
        PaddedToolbar.BackListener viewModelBackListener = null;
        boolean stateViewModelViewStateDOWNLOADING = false;
        int scrollViewVisibility = 0;
        int progressContainerVisibility = 0;

        // Mask 0x17 is every bit except the entity bit, which is the set that can change any value
        // taken from the view model.
        if ((dirtyFlags & 0x17L) != 0) {
            // The back listener depends only on which model is set, so a state or title change
            // (0x1, 0x2) alone skips it.
            if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
                viewModelBackListener = viewModel.onBackClick;
            }

            // Mask 0x15 combines a state change, a new model and a full invalidation.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<BaseViewModel.ViewState> viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                // Moves slot 0's listener to the current model's state field; without a model, the
                // slot is cleared.
                updateRegistration(0, viewModelState);
                BaseViewModel.ViewState stateViewModelState = null;
                if (viewModelState != null) {
                    stateViewModelState = viewModelState.get();
                }
                // Worked example: STATE_NORMAL shows the scroll view and hides the progress
                // container. STATE_DOWNLOADING hides the scroll view and shows the progress
                // container with the animation loading. Any other state, or null, hides both.
                boolean stateViewModelViewStateNORMAL = (stateViewModelState) == (BaseViewModel.ViewState.STATE_NORMAL);
                stateViewModelViewStateDOWNLOADING = (stateViewModelState) == (BaseViewModel.ViewState.STATE_DOWNLOADING);
                if(stateViewModelViewStateNORMAL) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                scrollViewVisibility = stateViewModelViewStateNORMAL ? View.VISIBLE : View.GONE;
                progressContainerVisibility = stateViewModelViewStateDOWNLOADING ? View.VISIBLE : View.GONE;
                if(stateViewModelViewStateDOWNLOADING) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Mask 0x16 combines a title change, a new model and a full invalidation; slot 1
            // follows the current model's title field.
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.title;
                }
                updateRegistration(1, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
        }

        String entityImageUrl = null;
        String entityName = null;
        String entityDescription = null;
        List<InfoSection> entityQaItems = null;
        int bodyContainerVisibility = 0;
        // Mask 0x18 means a new entity or a full invalidation; with a null entity, every value
        // stays null and is applied as null.
        if((dirtyFlags & 0x18L) != 0) {
            if (entity != null) {
                entityQaItems = entity.getQa();
                entityImageUrl = entity.getImage();
                entityDescription = entity.getAbout();
                entityName = entity.getName();
                entityTitle = entity.getTitle();
            }

            // When StringUtils.isEmpty reports the about text as empty, the body container is set
            // to GONE; otherwise it is VISIBLE.
            boolean entityDescriptionEmpty = StringUtils.isEmpty(entityDescription);
            if(entityDescriptionEmpty) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            bodyContainerVisibility = entityDescriptionEmpty ? View.GONE : View.VISIBLE;
        }

        // Applies the state-driven visibility, and passes the downloading flag to the animation
        // image through FrameAnimationBindings.
        if ((dirtyFlags & 0x15L) != 0) {
            FrameAnimationBindings.setIsLoading(this.animationImage, stateViewModelViewStateDOWNLOADING);
            this.progressContainer.setVisibility(progressContainerVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setBackListener(viewModelBackListener);
        }
        // The constant toolbar setup runs only on a full invalidation, which the constructor
        // triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setMenuItemColor(R.color.white);
            this.toolbar.setBackButtonVisible(true);
            this.toolbar.setTextColor(R.color.white);
        }
        // The toolbar shows the entity title, bodyView its name and priceView its about text. The
        // image URL goes to ImageViewBindings with both boolean options false.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setText(entityTitle);
            ImageViewBindings.bindImageUrl(this.imageView, entityImageUrl, false, false);
            TextViewBindingAdapter.setText(this.bodyView, entityName);
            this.bodyContainer.setVisibility(bodyContainerVisibility);
            TextViewBindingAdapter.setText(this.priceView, entityDescription);
            LinearLayoutBindings.setQaItems(this.tagsContainer, entityQaItems);
        }
        // nameView shows the view model's title, not an entity value, so a title change alone
        // updates it.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a CampaignProductListViewModel to the campaign screen: a toolbar, a headline text, a
 * ViewPager of product pages and a loading overlay with a frame animation. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits in one synchronized step and pushes only the affected values into the views.
 * Bits 0x1 to 0x8 track the four watched observables (state, products, highlightedText, title),
 * 0x10 a new view model and 0x20 a full invalidation.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.views.PaddedToolbar;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class ActivityCampaignBinding2 extends ActivityCampaignBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Stays null because every view used here is found through its binding tag, none by id alone.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final PaddedToolbar mboundView1;
    private final TextView mboundView2;
    private final FrameLayout mboundView4;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x20; all
     * reads and writes go through synchronized(this).
     */
    private long dirtyFlags = -1;

    public ActivityCampaignBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views, indices 0 to 5, which the private constructor casts by
        // position, so the casts must change whenever the layout's tagged views change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCampaignBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases in onFieldChange;
        // bindings[5] becomes animation and bindings[3] becomes pager in the superclass.
        super(bindingComponent, root, 4
                , (FrameAnimationImageView) bindings[5]
                , (ViewPager) bindings[3]
                );
        // Clears the binding tags that mapBindings used to locate each view.
        this.animation.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PaddedToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with flag 0x20, which also applies the fixed toolbar
        // styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 overlaps every mask in executeBindings, so the
            // next pass refreshes all views whatever other bits were pending.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts as work not yet pushed to the views, including the lone 0x20
            // left by construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the only variable id this binding accepts; any other id returns false, and a value
        // of the wrong type fails the cast with ClassCastException.
        if (16 == variableId) {
            setViewModel((dk.brarono.aarstiderne.viewmodels.CampaignProductListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(dk.brarono.aarstiderne.viewmodels.CampaignProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is part of every data mask (0x31, 0x32, 0x34, 0x38, 0x30), so a new view model
            // rereads all its fields and moves each observable registration onto the new objects.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 state, 1
        // products, 2 highlightedText, 3 title.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState>) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableList<dk.brarono.aarstiderne.viewmodels.CampaignProductItemViewModel>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<SpannableString>) object, fieldId);
            case 3 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> State, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true to request a rebind; any other id
        // is ignored, and the three handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList<dk.brarono.aarstiderne.viewmodels.CampaignProductItemViewModel> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<SpannableString> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under one lock, so a change that arrives during the pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSubtitleGet = null;
        PaddedToolbar.BackListener viewModelBackListener = null;
        SpannableString viewModelTitleGet = null;
        // These defaults reach the views when the view model or one of its fields is null: overlay
        // hidden, animation not loading, texts null and the pager given null items.
        int loadingVisibility = 0;
        dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState viewModelStateGet = null;
        ObservableField<dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState> viewModelState = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ObservableList<dk.brarono.aarstiderne.viewmodels.CampaignProductItemViewModel> viewModelItems = null;
        ObservableField<SpannableString> viewModelTitle = null;
        ObservableField<String> viewModelSubtitle = null;
        boolean isDownloading = false;
        dk.brarono.aarstiderne.viewmodels.CampaignProductListViewModel viewModel = this.mViewModel;
        boolean loadingIsLoading = false;

        // Example: a headline change sets only 0x4. 0x4 & 0x34 is nonzero, but 0x4 masked with
        // 0x31, 0x32, 0x38 and 0x30 is zero, so only highlightedText is reread and only
        // mboundView2 is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                // Points slot 0 at the current state field so that its changes come back through
                // onFieldChange; this runs even when the field is null.
                updateRegistration(0, viewModelState);

                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                }

                if (viewModelStateGet != null) {
                    isDownloading = (viewModelStateGet) == (dk.brarono.aarstiderne.viewmodels.BaseViewModel.ViewState.STATE_DOWNLOADING);
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(isDownloading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // The overlay is VISIBLE only while the state equals STATE_DOWNLOADING; any other
                // state, or a null one, gives GONE.
                loadingVisibility = ((isDownloading) ? (View.VISIBLE) : (View.GONE));
                loadingIsLoading = isDownloading;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelItems = viewModel.products;
                }
                updateRegistration(1, viewModelItems);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // highlightedText feeds mboundView2, while viewModel.title feeds the toolbar
                    // text below.
                    viewModelTitle = viewModel.highlightedText;
                }
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.title;
                }
                updateRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // backListener is read without any registration, so replacing it on the view model
            // shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelBackListener = viewModel.backListener;
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The animation and the overlay receive the same isDownloading value in the same pass.
            dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings.setIsLoading(this.animation, loadingIsLoading);
            this.mboundView4.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView1.setBackListener(viewModelBackListener);
        }
        // Fixed toolbar styling is applied only on a full invalidation (0x20), never on data
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setMenuItemColor(R.color.white);
            this.mboundView1.setBackButtonVisible(false);
            this.mboundView1.setTextColor(R.color.dark_text_color);
            this.mboundView1.setTextSize(R.dimen.bottom_bar_textsize);
            this.mboundView1.setTitleClickable(true);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView1.setText(viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes no custom adapter and no page titles; this reruns when products, a new view
            // model or an invalidation is pending.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.pager, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles)null);
        }
    }
}

/*
 * Binds a WeekViewModel onto a card. The value view shows the model's title, the title view shows
 * a long or short label, and elevation, text colour and alpha follow the model's selected
 * ObservableBoolean. setViewModel sets bit 2, a change to the observable sets bit 1, and
 * invalidateAll sets bit 4. executeBindings snapshots and clears these bits under the lock,
 * registers the observable again in slot 0 and updates the views. The click listener and value
 * text change only on bits 2 or 4, and one SummaryClickListener is reused and pointed at the
 * current model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.WeekViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;

public class SummaryCardBinding extends SummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final CustomCardView mboundView0;
    private SummaryCardBinding.SummaryClickListener mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 4.
     */
    private long mDirtyFlags = -1;

    public void setViewModel(WeekViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new model, which updates the listener and value text as well as the
            // state-driven properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public SummaryCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of bound views: the card at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SummaryCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; bindings[2] becomes titleView and bindings[1] becomes valueView.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (CustomCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces pending bits with bit 4, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setViewModel((WeekViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the selected observable registered in executeBindings.
                return onStateChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(ObservableBoolean State, int fieldId) {
        // Only fieldId 0 sets bit 1; any other id returns false without marking anything.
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
        synchronized (this) {
            // The bits are taken and cleared under the lock so that changes during the pass
            // trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeekViewModel viewModel = this.viewModel;
        boolean viewModelStateGet = false;
        int androidViewBooleanTrueViewModelStatePrimaryAndroidViewViewColorDarkText;
        java.lang.String viewModelTitle;
        float androidViewBooleanTrueViewModelStateF2FDiv;
        SummaryCardBinding.SummaryClickListener viewModelOnClickAndroidViewViewOnClickListener;
        float viewModelStateF2SummaryCardBinding0mSummaryCardBinding20FViewModelStateF;

        if ((dirtyFlags & 0x7L) != 0) {
            // On a selected-only pass, the title and listener fall to null, but they are not
            // applied because the write at the 0x6 check is skipped.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();

                SummaryCardBinding.SummaryClickListener listener;
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    listener = new SummaryCardBinding.SummaryClickListener();
                    mViewModelOnClickAndroidViewViewOnClickListener = listener;
                } else {
                    listener = mViewModelOnClickAndroidViewViewOnClickListener;
                }
                // The model is non-null here, so the shared listener itself is returned.
                viewModelOnClickAndroidViewViewOnClickListener = listener.setViewModel(viewModel);
            } else {
                viewModelTitle = null;
                viewModelOnClickAndroidViewViewOnClickListener = null;
            }
            ObservableBoolean viewModelState = null;
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getSelected();
            }
            // Registers the current observable in slot 0 so later toggles reach onFieldChange.
            updateRegistration(0, viewModelState);
            if (viewModelState != null) {
                // read viewModel.state.get()
                viewModelStateGet = viewModelState.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateGet) {
                    // The branch bits select which label is read below. For example, selected sets
                    // 0x400, so getLongLabel is called and the short label stays null.
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
            }

            // read viewModel.state.get() ? 1f : 0.4f
            viewModelStateF2SummaryCardBinding0mSummaryCardBinding20FViewModelStateF = (viewModelStateGet ? 1f : 0.4f);
            // read viewModel.state.get() ? @color/colorPrimary : @color/dark_text_color
            androidViewBooleanTrueViewModelStatePrimaryAndroidViewViewColorDarkText = getColorFromResource(this.valueView, viewModelStateGet ? R.color.colorPrimary : R.color.dark_text_color);
            // read viewModel.state.get() ? @dimen/dp2 : @dimen/dp0
            androidViewBooleanTrueViewModelStateF2FDiv = this.mboundView0.getResources().getDimension(viewModelStateGet ? R.dimen.dp2 : R.dimen.dp0);
        } else {
            viewModelTitle = null;
            androidViewBooleanTrueViewModelStatePrimaryAndroidViewViewColorDarkText = 0;
            androidViewBooleanTrueViewModelStateF2FDiv = 0.0f;
            viewModelOnClickAndroidViewViewOnClickListener = null;
            viewModelStateF2SummaryCardBinding0mSummaryCardBinding20FViewModelStateF = 0.0f;
        }
        // Exactly one of 0x200 or 0x400 is set on a state pass, so only the label that will be
        // shown is read.
        java.lang.String viewModelShortLabel = ((dirtyFlags & 0x200L) != 0) && (viewModel != null) ? viewModel.getShortLabel() : null;
        java.lang.String viewModelLabel = ((dirtyFlags & 0x400L) != 0) && (viewModel != null) ? viewModel.getLongLabel() : null;
        java.lang.String viewModelStateLabelWeekViewModelIsCurrentViewModelStateLabelViewModelShortLabel = null;
        // With no low bit set, the label stays null, but the title write below is skipped too.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.state.get() ? viewModel.label : viewModel.shortLabel
            if (viewModelStateGet) {
                viewModelStateLabelWeekViewModelIsCurrentViewModelStateLabelViewModelShortLabel = viewModelLabel;
            }
            else {
                viewModelStateLabelWeekViewModelIsCurrentViewModelStateLabelViewModelShortLabel = viewModelShortLabel;
            }
        }
        // The listener and value text are rewritten only on a new model or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.valueView, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setCardElevation(androidViewBooleanTrueViewModelStateF2FDiv);
            TextViewBindingAdapter.setText(this.titleView, viewModelStateLabelWeekViewModelIsCurrentViewModelStateLabelViewModelShortLabel);
            this.valueView.setTextColor(androidViewBooleanTrueViewModelStatePrimaryAndroidViewViewColorDarkText);
            // View.setAlpha exists from API 11, so older platforms keep the default title alpha.
            if(getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(viewModelStateF2SummaryCardBinding0mSummaryCardBinding20FViewModelStateF);
            }
        }
    }

    /**
     * Forwards card clicks to the WeekViewModel last stored by setViewModel.
     */
    public static class SummaryClickListener implements android.view.View.OnClickListener{
        private WeekViewModel viewModel;

        public SummaryClickListener setViewModel(WeekViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the binding clear the card's click listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }

}

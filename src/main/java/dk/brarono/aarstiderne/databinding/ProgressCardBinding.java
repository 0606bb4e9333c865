/*
 * Binds a SubscriptionViewModel onto a card with three texts, a clickable inner card and a
 * progress bar. Dirty bits are 0x1 when the Subscribed observable changes, 0x2 when a view model
 * is set, and 0x4 from invalidateAll. Texts and the click listener are refreshed only for 0x2 or
 * 0x4. The Subscribed flag is reread and re-registered on every pass; while it is true, the inner
 * card is disabled and the progress bar is told to show. Setters and the observable callback only
 * set bits and request a rebind, which executeBindings applies later.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.SubscriptionViewModel;
import dk.brarono.aarstiderne.views.CustomCardView;

public class ProgressCardBinding extends AbstractTextCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CustomCardView cardView;
    private final CardView actionCard;
    private final ProgressBar progressBar;
    /**
     * Created lazily on the first pass with a view model and reused afterwards, repointed each
     * time.
     */
    private CardClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 become firstText, secondText and thirdText, which executeBindings fills
        // from Details, Subtitle and Title. The local field count of 1 reserves slot 0 for the
        // Subscribed observable.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.firstText.setTag(null);
        this.cardView = (CustomCardView) bindings[0];
        this.cardView.setTag(null);
        this.actionCard = (CardView) bindings[4];
        this.actionCard.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 and 0x7 checks, so it refreshes every view; unlike the
            // product card, nothing here is tied to 0x4 alone.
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
        // Must match the id setViewModel passes to notifyPropertyChanged; other ids return false.
        if (16 == variableId) {
            setViewModel((SubscriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SubscriptionViewModel viewModel) {
        // Stores into the bindable field of AbstractTextCardBinding; bit 0x2 makes the next pass
        // refresh texts, listener and the Subscribed state.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the observable returned by getSubscribed, registered in
                // executeBindings.
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 alone fails the 0x6 checks, so only the inner card's enabled state and the
                // progress bar are updated.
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
            // Snapshot and clear under the setters' lock, so bits raised during binding survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int firstTextVisibility = 0;
        int secondTextVisibility = 0;
        boolean viewModelEnabledGet = false;
        boolean viewModelEnabledGetNet = false;
        SubscriptionViewModel viewModel = this.viewModel;
        CardClickListener viewModelClickListener = null;
        String viewModelDetails = null;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        ObservableBoolean Enabled = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves all three strings and the listener null, which hides
                // first and second text and clears the click handler.
                if (viewModel != null) {
                    // read viewModel.Title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.Details
                    viewModelDetails = viewModel.getDetails();
                    if (mClickListener == null) {
                        mClickListener = new CardClickListener();
                    }
                    viewModelClickListener = mClickListener.setViewModel(viewModel);
                    // read viewModel.Subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // read TextUtils.isEmpty(viewModel.Details)
                boolean viewModelDetailsEmpty = TextUtils.isEmpty(viewModelDetails);
                // read TextUtils.isEmpty(viewModel.Subtitle)
                boolean viewModelSubtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
                // Example: Details null or "" gives firstText GONE, and Subtitle "Weekly" gives
                // secondText VISIBLE; thirdText has no visibility rule and stays shown even with
                // an empty Title.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDetailsEmpty) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelSubtitleEmpty) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }



                    // read TextUtils.isEmpty(viewModel.Details) ? View.GONE : View.VISIBLE
                    firstTextVisibility = ((viewModelDetailsEmpty) ? (View.GONE) : (View.VISIBLE));


                        // read TextUtils.isEmpty(viewModel.Subtitle) ? View.GONE : View.VISIBLE
                        secondTextVisibility = ((viewModelSubtitleEmpty) ? (View.GONE) : (View.VISIBLE));
            }

                // Outside the 0x6 block, so every pass, including a Subscribed change alone,
                // re-registers slot 0 with the current view model's flag, or clears it for a null
                // view model.
                if (viewModel != null) {
                    // read viewModel.Subscribed
                    Enabled = viewModel.getSubscribed();
                }
            updateRegistration(0, Enabled);


                // A null flag reads as false, so the inner card stays enabled.
                if (Enabled != null) {
                    // read viewModel.Subscribed.get()
                    viewModelEnabledGet = Enabled.get();
                }


                    // read !viewModel.Subscribed.get()
                    viewModelEnabledGetNet = !viewModelEnabledGet;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelDetails);
            this.firstText.setVisibility(firstTextVisibility);
            this.actionCard.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.secondText, viewModelSubtitle);
            this.secondText.setVisibility(secondTextVisibility);
            TextViewBindingAdapter.setText(this.thirdText, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: Subscribed true disables the inner card and passes true to
            // ViewBindings.setVisible for the progress bar; false enables the card and passes
            // false.
            this.actionCard.setEnabled(viewModelEnabledGetNet);
            dk.brarono.aarstiderne.viewmodels.binding.ViewBindings.setVisible(this.progressBar, viewModelEnabledGet);
        }
    }

    /**
     * Returns null for a null model, so no listener is set and onClick never runs without a view
     * model.
     */
    public static class CardClickListener implements android.view.View.OnClickListener {
        private SubscriptionViewModel value;

        public CardClickListener setViewModel(SubscriptionViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}

/*
 * Binds a card to a ProductDetailsViewModel; the card holds a status text, progress, error and
 * retry containers, a frame animation, a RecyclerView and a container frame. Calling setViewModel,
 * or calling set() on one of the four observed fields (title, week selector, menu list, menu
 * state), raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock. It reads only the model values whose bits are set,
 * re-registers the observables it read and writes the results into the views. The two click
 * listeners are created once and reused, forwarding to the current view model.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.image.RecyclerDividerDecoration;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.viewmodels.RecipeViewModel;
import dk.brarono.aarstiderne.viewmodels.WeekPickerViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.FrameAnimationBindings;
import dk.brarono.aarstiderne.viewmodels.binding.FrameLayoutBindings;
import dk.brarono.aarstiderne.viewmodels.binding.RecyclerViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.ViewGroupBindings;
import dk.brarono.allanaction.demo.FrameAnimationImageView;

public class DownloadCardBinding extends ProductListBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Lets mapBindings place the view with id R.id.textView2 at index 9 of the bindings array; the
	 * constructor passes it on as a TextView.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.textView2, 9);
	}

	/**
	 * Bits: 0x1 title, 0x2 downloadItem, 0x4 items, 0x8 state, 0x10 new view model, 0x20 full
	 * refresh. It starts with all bits set, and the constructor's invalidateAll narrows it to
	 * 0x20. All access is under synchronized(this).
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final LinearLayout rootLayout;

	public DownloadCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// mapBindings walks the root and fills an array of 10 views; the private constructor reads
		// them back by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private DownloadCardBinding(DataBindingComponent databindingPrecompS, View root, Object[] bindings)
	{
		// Passes 4 observable slots, matching cases 0 to 3 in onFieldChange. The casts rely on the
		// layout putting these view types at these indexes; any other type throws
		// ClassCastException.
		super(databindingPrecompS, root, 4, (FrameAnimationImageView) bindings[7], (CardView) bindings[4],
				(RecyclerView) bindings[5], (TextView) bindings[9], (FrameLayout) bindings[3]);
		// Each bound view's tag is cleared once mapBindings has matched the view to its index.
		this.animation.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.statusText = (TextView) bindings[1];
		this.statusText.setTag(null);
		this.progressContainer = (FrameLayout) bindings[2];
		this.progressContainer.setTag(null);
		this.errorContainer = (FrameLayout) bindings[6];
		this.errorContainer.setTag(null);
		this.retryContainer = (LinearLayout) bindings[8];
		this.retryContainer.setTag(null);
		this.cardView.setTag(null);
		this.recyclerView.setTag(null);
		this.container.setTag(null);
		// The root is tied to this binding first. invalidateAll must come after every view field
		// is assigned, because executeBindings writes to all of them.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// This assigns rather than ORs. 0x20 falls inside every mask in executeBindings (0x31,
			// 0x32, 0x34, 0x38, 0x30, 0x20), so a full refresh rereads every value and rewrites
			// every view.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any set bit means executeBindings still has work; there are no included bindings to
			// consult.
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		// Only variable id 16 is accepted and routed to setViewModel. Any other id returns false
		// so the caller knows this layout has no such variable; a wrong object type throws
		// ClassCastException.
		if (16 == variableId)
		{
			setViewModel((ProductDetailsViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable ProductDetailsViewModel ViewModel)
	{
		this.mViewModel = ViewModel;
		synchronized (this)
		{
			// 0x10 is part of every per-field mask, so a new model rereads all four fields and
			// moves their registrations to the new model's observables.
			mDirtyFlags |= 0x10L;
		}
		// Observers of this binding are notified with the same id setVariable accepts, then
		// executeBindings is scheduled rather than run here.
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId is the slot given to updateRegistration in executeBindings: 0 title, 1
		// downloadItem, 2 items, 3 state. Returning true asks for a rebind; an unknown slot
		// returns false.
		switch (localFieldId)
		{
			case 0:
			{
				return onChangeTitle((ObservableField<String>) object, fieldId);
			}
			case 1:
			{
				return onChangeDownloadItem((ObservableField<WeekPickerViewModel>) object, fieldId);
			}
			case 2:
			{
				return onChangeItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RecipeViewModel>) object, fieldId);
			}
			case 3:
			{
				return onChangeState((ObservableField<BaseViewModel.ViewState>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeTitle(ObservableField<String> Title, int fieldId)
	{
		// Only fieldId BR._all marks bit 0x1; any other field id returns false and requests no
		// rebind. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeDownloadItem(ObservableField<WeekPickerViewModel> DownloadItem, int fieldId)
	{
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RecipeViewModel> Items, int fieldId)
	{
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeState(ObservableField<BaseViewModel.ViewState> State, int fieldId)
	{
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			// The flags are taken and cleared together under the lock. A change that arrives while
			// the views are being written then sets fresh bits and triggers another pass instead
			// of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String viewModelTitleGet = null;
		int viewModelDownloading = 0;
		RecyclerDividerDecoration viewModelItemDecoration = null;
		DownloadClickListener viewModelOnExpandClickJavaLangObjectAndroidViewView = null;
		int viewModelContentVisible = 0;
		RetryClickListener viewModelOnPrevOptionClickJavaLangObjectAndroidViewView = null;
		ProductDetailsViewModel viewModel = this.mViewModel;
		ObservableField<WeekPickerViewModel> downloadItem = null;
		WeekPickerViewModel downloadItemGet = null;
		me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<RecipeViewModel> items = null;
		ObservableField<BaseViewModel.ViewState> state = null;
		ObservableField<String> title = null;
		me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
		int viewModelShowDownloadError = 0;
		int viewModelStateShowDownloadError = 0;
		int aarstiderneViewmodelsProductDetailsViewModelStateGetValueShowContent = 0;
		BaseViewModel.ViewState aarstiderneViewmodelsProductDetailsViewModelStateGet = null;
		boolean viewModelShowDownloadingAnimation = false;

		// Each inner mask is one field's bit plus 0x10 and 0x20. For example 0x31 = 0x1 | 0x10 |
		// 0x20, so a set() on the title alone (0x1) rereads only the title, and only the title
		// write runs further down.
		if ((dirtyFlags & 0x3fL) != 0)
		{

			if ((dirtyFlags & 0x31L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.title
					title = viewModel.getTitle();
				}
				// Re-points slot 0 at the current title field, or drops the listener when the
				// field is null, so a later set() on it reaches onFieldChange case 0.
				updateRegistration(0, title);


				// With no view model or no title field, the text stays null and statusText gets
				// null text.
				if (title != null)
				{
					// read viewModel.title.get()
					viewModelTitleGet = title.get();
				}
			}
			if ((dirtyFlags & 0x32L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.downloadItem
					downloadItem = viewModel.getMenuWeekSelector();
				}
				// The value comes from getMenuWeekSelector; its current content later goes to the
				// container frame.
				updateRegistration(1, downloadItem);


				if (downloadItem != null)
				{
					// read viewModel.downloadItem.get()
					downloadItemGet = downloadItem.get();
				}
			}
			if ((dirtyFlags & 0x34L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.items
					items = viewModel.getMenuAdapter();
					// read viewModel.itemBinding
					itemBinding = viewModel.getMenuItemBinding();
				}
				updateRegistration(2, items);
			}
			if ((dirtyFlags & 0x38L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.state
					state = viewModel.getMenuState();
				}
				updateRegistration(3, state);


				// A null model, field or value matches none of the three comparisons below, so all
				// three views end up GONE and the animation is not loading.
				if (state != null)
				{
					// read viewModel.state.get()
					aarstiderneViewmodelsProductDetailsViewModelStateGet = state.get();
				}


				// read viewModel.state.get() == STATE_NORMAL
				aarstiderneViewmodelsProductDetailsViewModelStateGetValueShowContent = aarstiderneViewmodelsProductDetailsViewModelStateGet == BaseViewModel.ViewState.STATE_NORMAL
						? 1 : 0;
				// read viewModel.state.get() == STATE_DOWNLOADING
				viewModelShowDownloadingAnimation = aarstiderneViewmodelsProductDetailsViewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOADING;
				// read viewModel.state.get() == STATE_DOWNLOAD_ERROR
				viewModelStateShowDownloadError = aarstiderneViewmodelsProductDetailsViewModelStateGet == BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR
						? 1 : 0;
				if ((dirtyFlags & 0x38L) != 0)
				{
					if (aarstiderneViewmodelsProductDetailsViewModelStateGetValueShowContent != 0)
					{
						dirtyFlags |= 0x800L;
					}
					else
					{
						dirtyFlags |= 0x400L;
					}
				}
				if ((dirtyFlags & 0x38L) != 0)
				{
					if (viewModelShowDownloadingAnimation)
					{
						dirtyFlags |= 0x80L;
					}
					else
					{
						dirtyFlags |= 0x40L;
					}
				}


				// Example: STATE_DOWNLOADING gives content 0 → GONE, downloading true → VISIBLE
				// and error 0 → GONE. STATE_NORMAL shows only the content pair, and
				// STATE_DOWNLOAD_ERROR shows only the retry container.
				viewModelContentVisible = ((aarstiderneViewmodelsProductDetailsViewModelStateGetValueShowContent == 0) ? (View.GONE) : (View.VISIBLE));
				viewModelDownloading = ((!viewModelShowDownloadingAnimation) ? (View.GONE) : (View.VISIBLE));
				viewModelShowDownloadError = ((viewModelStateShowDownloadError != 0) ? (View.VISIBLE) : (View.GONE));


				if ((dirtyFlags & 0x38L) != 0)
				{
					if (viewModelStateShowDownloadError != 0)
					{
						dirtyFlags |= 0x200L;
					}
					else
					{
						dirtyFlags |= 0x100L;
					}
				}
			}
			if ((dirtyFlags & 0x30L) != 0)
			{

				// Each listener is created on first use and re-pointed at the current model. With
				// a null model this block is skipped and both listeners stay null, so the click
				// handlers are removed below.
				if (viewModel != null)
				{
					// read viewModel.getItemDecoration()
					viewModelItemDecoration = viewModel.getItemDecoration();
					// read viewModel::onPrevOptionClick
					viewModelOnPrevOptionClickJavaLangObjectAndroidViewView = (((retryListener != null) ? retryListener
							: (retryListener = new RetryClickListener())).setViewModel(
							viewModel));
					// read viewModel::onExpandClick
					viewModelOnExpandClickJavaLangObjectAndroidViewView = (((accessViewModel != null) ? accessViewModel
							: (accessViewModel = new DownloadClickListener())).setViewModel(
							viewModel));
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x38L) != 0)
		{
			// statusText and progressContainer follow STATE_NORMAL, errorContainer follows
			// STATE_DOWNLOADING, retryContainer follows STATE_DOWNLOAD_ERROR, and the animation
			// runs only while downloading.
			FrameAnimationBindings.setIsLoading(this.animation,
					viewModelShowDownloadingAnimation);
			this.statusText.setVisibility(viewModelContentVisible);
			this.progressContainer.setVisibility(viewModelContentVisible);
			this.errorContainer.setVisibility(viewModelDownloading);
			this.retryContainer.setVisibility(viewModelShowDownloadError);
		}
		if ((dirtyFlags & 0x31L) != 0)
		{
			TextViewBindingAdapter.setText(this.statusText, viewModelTitleGet);
		}
		if ((dirtyFlags & 0x30L) != 0)
		{
			// Either listener may be null here, which clears click handling on that view.
			this.statusText.setOnClickListener(viewModelOnExpandClickJavaLangObjectAndroidViewView);
			this.retryContainer.setOnClickListener(viewModelOnPrevOptionClickJavaLangObjectAndroidViewView);
			RecyclerViewBindings.setItemDecoration(this.recyclerView,
					viewModelItemDecoration);
		}
		// This runs only on a full refresh, including the first bind. These settings do not depend
		// on the model, so the card's transition type and the linear layout manager are applied
		// once per invalidation.
		if ((dirtyFlags & 0x20L) != 0)
		{
			ViewGroupBindings
					.bindEnableTransitionType(this.cardView, 4);
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
		}
		if ((dirtyFlags & 0x34L) != 0)
		{
			// The adapter, item ids and view holder factory are passed as null, leaving those
			// choices to BindingRecyclerViewAdapters. itemBinding and items may both be null when
			// there is no model.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
					.setAdapter(this.recyclerView, itemBinding, items, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null,
					(me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
					(me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
		}
		if ((dirtyFlags & 0x32L) != 0)
		{
			// The container gets the selector's current value, which is null when the model or the
			// field is missing.
			FrameLayoutBindings.setViewModel(this.container,
					downloadItemGet);
		}
	}

	@NonNull
	private final TextView statusText;
	@NonNull
	private final FrameLayout progressContainer;
	@NonNull
	private final FrameLayout errorContainer;
	@NonNull
	private final LinearLayout retryContainer;
	/**
	 * Created on first use in executeBindings and reused afterwards; it handles clicks on
	 * retryContainer.
	 */
	@Nullable
	private RetryClickListener retryListener;

	/**
	 * Forwards clicks on statusText to the view model's onExpandClick.
	 */
	public static class DownloadClickListener implements View.OnClickListener
	{
		private ProductDetailsViewModel viewModel;

		public DownloadClickListener setViewModel(ProductDetailsViewModel viewModel)
		{
			this.viewModel = viewModel;
			// For a null model it returns null, so the caller installs no listener. Through this
			// binding, onClick therefore never runs with a null viewModel.
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick(View arg0)
		{
			this.viewModel.onExpandClick(arg0);
		}
	}

	/**
	 * Forwards clicks on retryContainer to onPrevOptionClick, with the same null-model rule as
	 * DownloadClickListener.
	 */
	public static class RetryClickListener implements View.OnClickListener
	{
		private ProductDetailsViewModel viewModel;

		public RetryClickListener setViewModel(ProductDetailsViewModel viewModel)
		{
			this.viewModel = viewModel;
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick(View arg0)
		{
			this.viewModel.onPrevOptionClick(arg0);
		}
	}

	/**
	 * Created on first use in executeBindings and reused for statusText clicks.
	 */
	@Nullable
	private DownloadClickListener accessViewModel;
}

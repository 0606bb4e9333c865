/*
 * Binds a product card row to a ProductDetailsViewModel. The price string goes into nameText and
 * the price unit into priceFromText, and both cards send clicks to onOrderClick. The root layout
 * animates only when the product has ingredients and the ingredient state is not
 * STATE_DOWNLOAD_ERROR. Calling setViewModel, or calling set() on one of four observed fields,
 * raises a bit in mDirtyFlags and requests a rebind; executeBindings rereads, re-registers and
 * writes only what those bits cover. The ingredient state is read and registered only after
 * hasIngredients proves true.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.BaseViewModel;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.viewmodels.binding.CustomTextViewBindings;
import dk.brarono.aarstiderne.viewmodels.binding.PaddedLayoutBindings;
import dk.brarono.aarstiderne.views.CustomTextView;
import dk.brarono.aarstiderne.views.PaddedLinearLayout;

public class ProductItemBinding extends AbstractProductItemBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		// Lets mapBindings put the view with id R.id.priceFrom at index 5, which becomes
		// priceText.
		sViewsWithIds.put(R.id.priceFrom, 5);
	}

	/**
	 * Bits: 0x1 ingredient state, 0x2 price, 0x4 priceUnit, 0x8 hasIngredients, 0x20 new view
	 * model, 0x40 full refresh. 0x100 and 0x80 are set only inside executeBindings, recording
	 * whether hasIngredients was true or false.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final CardView cardLeft;
	@NonNull
	private final TextView priceFromText;
	@NonNull
	private final CardView cardRight;

	public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ProductItemBinding(DataBindingComponent databindingPrecompS, View root, Object[] bindings)
	{
		// Passes 4 observable slots, matching cases 0 to 3 in onFieldChange.
		super(databindingPrecompS, root, 4, (PaddedLinearLayout) bindings[0], (CustomTextView) bindings[2],
				(TextView) bindings[5]);
		this.root.setTag(null);
		this.cardLeft = (CardView) bindings[1];
		this.cardLeft.setTag(null);
		this.priceFromText = (TextView) bindings[3];
		this.priceFromText.setTag(null);
		this.cardRight = (CardView) bindings[4];
		this.cardRight.setTag(null);
		this.nameText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x40 is inside every mask in executeBindings, so a full refresh rereads and rewrites
			// everything.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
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
		// Id 12 goes to setProduct and id 16 to setViewModel; any other id returns false.
		if (12 == variableId)
		{
			setProduct((Product) variable);
		}
		else if (16 == variableId)
		{
			setViewModel((ProductDetailsViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setProduct(@Nullable Product Product)
	{
		// It stores the product only, marking no bit and requesting no rebind; executeBindings
		// never reads it.
		this.product = Product;
	}

	@Override
	public void setViewModel(@Nullable ProductDetailsViewModel ViewModel)
	{
		this.viewModel = ViewModel;
		synchronized (this)
		{
			// 0x20 is in every mask, so a new model rereads all fields and rebuilds the click
			// listener.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Slots match updateRegistration: 0 ingredient state, 1 price, 2 priceUnit, 3
		// hasIngredients.
		switch (localFieldId)
		{
			case 0:
			{
				return onChangeViewModelState((ObservableField<BaseViewModel.ViewState>) object, fieldId);
			}
			case 1:
			{
				return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
			}
			case 2:
			{
				return onChangeViewModelPriceUnit((ObservableField<String>) object, fieldId);
			}
			case 3:
			{
				return onChangeViewModelHasIngredients((ObservableBoolean) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelState(ObservableField<BaseViewModel.ViewState> ViewModelState, int fieldId)
	{
		// Only fieldId BR._all marks the bit; the other three handlers do the same with 0x2, 0x4
		// and 0x8.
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

	private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId)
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

	private boolean onChangeViewModelPriceUnit(ObservableField<String> ViewModelPriceUnit, int fieldId)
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

	private boolean onChangeViewModelHasIngredients(ObservableBoolean ViewModelHasIngredients, int fieldId)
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
			// Taking and clearing under the lock keeps a change made during this pass for the next
			// one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String widgetAarstiderneNativeGeneratedCallbackCastTextViewPriceUnitGet = null;
		String widgetAarstiderneNativeGeneratedCallbackCastTextViewPriceGet = null;
		ProductClickListener viewModelOnOrderClickJavaLangObjectAndroidViewView = null;
		ProductDetailsViewModel viewModel = this.viewModel;
		ObservableField<String> viewModelPriceUnit = null;
		boolean cardHasIngredients = false;
		boolean rootAnimate = false;
		ObservableField<BaseViewModel.ViewState> viewModelState = null;
		ObservableField<String> viewModelPrice = null;
		BaseViewModel.ViewState widgetAarstiderneNativeGeneratedCallbackCastViewAarstiderneViewsPaddedLinearLayoutAnimateViewModelStateGet = null;
		boolean aarstiderneNativeGeneratedGetterFactoryPaddedLinearLayoutAnimateAarstiderneViewsPaddedLinearLayoutViewModelState = false;
		ObservableBoolean viewModelHasIngredients = null;

		// 0x6f covers every field, model and refresh bit.
		if ((dirtyFlags & 0x6fL) != 0)
		{
			if ((dirtyFlags & 0x62L) != 0)
			{
				if (viewModel != null)
				{
					// read viewModel.price
					viewModelPrice = viewModel.getPrice();
				}
				// Re-points slot 1 at the current price field, or drops the listener when it is
				// null.
				updateRegistration(1, viewModelPrice);
				if (viewModelPrice != null)
				{
					// read viewModel.price.get()
					widgetAarstiderneNativeGeneratedCallbackCastTextViewPriceGet = viewModelPrice.get();
				}
			}
			if ((dirtyFlags & 0x64L) != 0)
			{
				if (viewModel != null)
				{
					// read viewModel.priceUnit
					viewModelPriceUnit = viewModel.getPriceUnit();
				}
				updateRegistration(2, viewModelPriceUnit);
				if (viewModelPriceUnit != null)
				{
					// read viewModel.priceUnit.get()
					widgetAarstiderneNativeGeneratedCallbackCastTextViewPriceUnitGet = viewModelPriceUnit.get();
				}
			}
			if ((dirtyFlags & 0x60L) != 0)
			{
				// The listener is created once and re-pointed at each model. With a null model it
				// stays null, which clears both card clicks.
				if (viewModel != null)
				{
					// read viewModel::onOrderClick
					viewModelOnOrderClickJavaLangObjectAndroidViewView = (((accessViewModel != null)
							? accessViewModel
							: (accessViewModel =
									new ProductClickListener())).setViewModel(
							viewModel));
				}
			}
			// 0x69 = 0x1 | 0x8 | 0x20 | 0x40, so a change to either hasIngredients or the
			// ingredient state rereads hasIngredients first.
			if ((dirtyFlags & 0x69L) != 0)
			{
				if (viewModel != null)
				{
					// read viewModel.hasIngredients
					viewModelHasIngredients = viewModel.getHasIngredients();
				}
				updateRegistration(3, viewModelHasIngredients);
				if (viewModelHasIngredients != null)
				{
					// read viewModel.hasIngredients.get()
					cardHasIngredients = viewModelHasIngredients.get();
				}
				// Only 0x100 (true) is tested below to decide whether the ingredient state is
				// read.
				if ((dirtyFlags & 0x69L) != 0)
				{
					if (cardHasIngredients)
					{
						dirtyFlags |= 0x100L;
					}
					else
					{
						dirtyFlags |= 0x80L;
					}
				}
			}
		}
		// the state is only read when the product has ingredients
		if ((dirtyFlags & 0x100L) != 0)
		{
			// Slot 0 is re-registered only on this path, after hasIngredients came back true.
			if (viewModel != null)
			{
				// read viewModel.ingredientState
				viewModelState = viewModel.getIngredientState();
			}
			updateRegistration(0, viewModelState);
			// A null field or value does not equal STATE_DOWNLOAD_ERROR, so it yields true.
			if (viewModelState != null)
			{
				widgetAarstiderneNativeGeneratedCallbackCastViewAarstiderneViewsPaddedLinearLayoutAnimateViewModelStateGet = viewModelState.get();
			}
			// read viewModel.viewState.get() != STATE_DOWNLOAD_ERROR
			aarstiderneNativeGeneratedGetterFactoryPaddedLinearLayoutAnimateAarstiderneViewsPaddedLinearLayoutViewModelState = widgetAarstiderneNativeGeneratedCallbackCastViewAarstiderneViewsPaddedLinearLayoutAnimateViewModelStateGet != BaseViewModel.ViewState.STATE_DOWNLOAD_ERROR;
		}
		// Example: hasIngredients true with STATE_NORMAL gives true, and with STATE_DOWNLOAD_ERROR
		// gives false. hasIngredients false leaves rootAnimate false without reading the state.
		if ((dirtyFlags & 0x69L) != 0 && cardHasIngredients)
		{
			rootAnimate = aarstiderneNativeGeneratedGetterFactoryPaddedLinearLayoutAnimateAarstiderneViewsPaddedLinearLayoutViewModelState;
		}
		// batch finished
		if ((dirtyFlags & 0x69L) != 0)
		{
			// Written whenever any 0x69 bit is set, so a null model sends false.
			PaddedLayoutBindings.setAnimate(this.root, rootAnimate);
		}
		if ((dirtyFlags & 0x60L) != 0)
		{
			// Both cards share one listener instance, or both get null.
			this.cardLeft.setOnClickListener(
					(viewModelOnOrderClickJavaLangObjectAndroidViewView));
			this.cardRight.setOnClickListener(
					(viewModelOnOrderClickJavaLangObjectAndroidViewView));
		}
		if ((dirtyFlags & 0x64L) != 0)
		{
			TextViewBindingAdapter.setText(this.priceFromText,
					widgetAarstiderneNativeGeneratedCallbackCastTextViewPriceUnitGet);
		}
		if ((dirtyFlags & 0x62L) != 0)
		{
			// The same price value goes to nameText twice; setTextWithBigTags runs after the plain
			// setText.
			TextViewBindingAdapter.setText(this.nameText,
					widgetAarstiderneNativeGeneratedCallbackCastTextViewPriceGet);
			CustomTextViewBindings
					.setTextWithBigTags(this.nameText,
							widgetAarstiderneNativeGeneratedCallbackCastTextViewPriceGet);
		}
	}

	/**
	 * Forwards card clicks to the view model's onOrderClick.
	 */
	public static class ProductClickListener implements View.OnClickListener
	{
		private ProductDetailsViewModel viewModel;

		public ProductClickListener setViewModel(ProductDetailsViewModel viewModel)
		{
			this.viewModel = viewModel;
			// For a null model it returns null, so no listener is installed and onClick never sees
			// a null viewModel through this binding.
			return viewModel == null ? null : this;
		}

		@Override
		public void onClick(View arg0)
		{
			this.viewModel.onOrderClick(arg0);
		}
	}

	/**
	 * Created on first use in executeBindings and reused for both cards.
	 */
	@Nullable
	private ProductClickListener accessViewModel;
}

/*
 * Binds the persons, days and time text views of an icon row to three ObservableField<String>
 * values of a ProductDetailsViewModel. Calling setViewModel, or calling set() on one of those
 * fields, raises a bit in mDirtyFlags and requests a rebind. executeBindings takes the bits,
 * rereads and re-registers only the fields they cover, and writes the matching texts. The icon
 * views are not touched by any binding step.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aarstiderne.android.BR;
import com.aarstiderne.android.R;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;

public class IconsBinding extends AbstractIconsBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * The three icons are found only by id, at indexes 4, 5 and 6 of the bindings array.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static
	{
		sViewsWithIds.put(R.id.personsIcon, 4);
		sViewsWithIds.put(R.id.daysIcon, 5);
		sViewsWithIds.put(R.id.timeIcon, 6);
	}

	/**
	 * Bits: 0x1 detail, 0x2 personsText, 0x4 daysText, 0x8 new view model, 0x10 full refresh;
	 * guarded by synchronized(this).
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout rootLayout;

	public IconsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private IconsBinding(DataBindingComponent databindingPrecompS, View root, Object[] bindings)
	{
		// Passes 3 observable slots, matching cases 0 to 2 in onFieldChange; views are taken from
		// the bindings array by index.
		super(databindingPrecompS, root, 3, (ImageView) bindings[5], (TextView) bindings[2],
				(ImageView) bindings[4], (TextView) bindings[1], (ImageView) bindings[6], (TextView) bindings[3]);
		this.personsText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.daysText.setTag(null);
		this.timeText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x10 is inside every mask in executeBindings (0x19, 0x1a, 0x1c), so a full refresh
			// rewrites all three texts.
			mDirtyFlags = 0x10L;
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
		// Id 16 is the only variable accepted; any other id returns false.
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
		this.viewModel = ViewModel;
		synchronized (this)
		{
			// 0x8 is in every mask, so a new model rereads and re-registers all three fields.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Slots match the updateRegistration calls: 0 detail, 1 personsText, 2 daysText; unknown
		// slots return false.
		switch (localFieldId)
		{
			case 0:
			{
				return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
			}
			case 1:
			{
				return onChangeViewModelPersonsText((ObservableField<String>) object, fieldId);
			}
			case 2:
			{
				return onChangeViewModelDaysText((ObservableField<String>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelDetail(ObservableField<String> ViewModelDetail, int fieldId)
	{
		// Only fieldId BR._all marks the bit; the other two handlers follow the same rule with 0x2
		// and 0x4.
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

	private boolean onChangeViewModelPersonsText(ObservableField<String> ViewModelPersonsText, int fieldId)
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

	private boolean onChangeViewModelDaysText(ObservableField<String> ViewModelDaysText, int fieldId)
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

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			// Taking and clearing under the lock means a change made during the view writes sets
			// new bits and gets its own pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String widgetAarstiderneNativeGeneratedCallbackCastTextViewDetailGet = null;
		String widgetAarstiderneNativeGeneratedCallbackCastTextViewDaysTextGet = null;
		String widgetAarstiderneNativeGeneratedCallbackCastTextViewPersonsTextGet = null;
		ProductDetailsViewModel viewModel = this.viewModel;
		ObservableField<String> viewModelDetail = null;
		ObservableField<String> viewModelDaysText = null;
		ObservableField<String> viewModelPersonsText = null;

		if ((dirtyFlags & 0x1fL) != 0)
		{
			// 0x19 = 0x1 | 0x8 | 0x10. For example, a set() on personsText gives 0x2, which passes
			// only 0x1a, so only personsText is reread and written.
			if ((dirtyFlags & 0x19L) != 0)
			{
				if (viewModel != null)
				{
					// read viewModel.detail
					viewModelDetail = viewModel.getDetail();
				}
				// Re-points slot 0 at the current detail field, or drops the listener when it is
				// null.
				updateRegistration(0, viewModelDetail);
				if (viewModelDetail != null)
				{
					// read viewModel.detail.get()
					widgetAarstiderneNativeGeneratedCallbackCastTextViewDetailGet = viewModelDetail.get();
				}
			}
			if ((dirtyFlags & 0x1aL) != 0)
			{
				if (viewModel != null)
				{
					// read viewModel.personsText
					viewModelPersonsText = viewModel.getPersonsText();
				}
				updateRegistration(1, viewModelPersonsText);
				if (viewModelPersonsText != null)
				{
					// read viewModel.personsText.get()
					widgetAarstiderneNativeGeneratedCallbackCastTextViewPersonsTextGet = viewModelPersonsText.get();
				}
			}
			if ((dirtyFlags & 0x1cL) != 0)
			{
				if (viewModel != null)
				{
					// read viewModel.daysText
					viewModelDaysText = viewModel.getDaysText();
				}
				updateRegistration(2, viewModelDaysText);
				if (viewModelDaysText != null)
				{
					// read viewModel.daysText.get()
					widgetAarstiderneNativeGeneratedCallbackCastTextViewDaysTextGet = viewModelDaysText.get();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x1cL) != 0)
		{
			// All reads finish before any write. A missing model or field leaves the text null,
			// and the view gets null text.
			TextViewBindingAdapter.setText(this.daysText,
					widgetAarstiderneNativeGeneratedCallbackCastTextViewDaysTextGet);
		}
		if ((dirtyFlags & 0x1aL) != 0)
		{
			TextViewBindingAdapter.setText(this.personsText,
					widgetAarstiderneNativeGeneratedCallbackCastTextViewPersonsTextGet);
		}
		if ((dirtyFlags & 0x19L) != 0)
		{
			// The detail value is what timeText shows.
			TextViewBindingAdapter.setText(this.timeText,
					widgetAarstiderneNativeGeneratedCallbackCastTextViewDetailGet);
		}
	}
}

/*
 * Holds the views of one product item: its padded root layout, the name text and the price text.
 * It also holds the ProductDetailsViewModel and Product they bind to. A subclass finds the views
 * and supplies setViewModel.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import dk.brarono.aarstiderne.shared.entities.Product;
import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;
import dk.brarono.aarstiderne.views.CustomTextView;
import dk.brarono.aarstiderne.views.PaddedLinearLayout;

public abstract class AbstractProductItemBinding extends ViewDataBinding
{

	/**
	 * The views are stored as given; the fields are final, so they keep these instances for the
	 * life of the binding.
	 */
	protected AbstractProductItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PaddedLinearLayout root_, CustomTextView nameText_, TextView priceText_)
	{
		super(bindingComponent, root, localFieldCount);
		this.root = root_;
		this.nameText = nameText_;
		this.priceText = priceText_;
	}

	public abstract void setViewModel(@Nullable ProductDetailsViewModel ViewModel);

	@Bindable
	protected ProductDetailsViewModel viewModel;
	/**
	 * The subclass's setProduct fills this field; there is no abstract setter for it here.
	 */
	@Bindable
	protected Product product;


	@NonNull
	public final PaddedLinearLayout root;
	@NonNull
	public final CustomTextView nameText;
	@NonNull
	public final TextView priceText;

}

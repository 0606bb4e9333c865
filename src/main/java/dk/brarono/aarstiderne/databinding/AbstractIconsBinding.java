/*
 * Holds the persons, days and time icon and text views of one row, together with the
 * ProductDetailsViewModel they show. A subclass picks the views out of the inflated layout and
 * passes them to the constructor. The subclass also implements setViewModel, which fills the
 * viewModel field.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.brarono.aarstiderne.viewmodels.ProductDetailsViewModel;

public abstract class AbstractIconsBinding extends ViewDataBinding
{

	/**
	 * Each view is stored as passed and never reassigned. localFieldCount is the number of
	 * observable slots the subclass registers.
	 */
	protected AbstractIconsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView personsIcon_, TextView personsText_, ImageView daysIcon_, TextView daysText_, ImageView timeIcon_, TextView timeText_)
	{
		super(bindingComponent, root, localFieldCount);
		this.personsIcon = personsIcon_;
		this.personsText = personsText_;
		this.daysIcon = daysIcon_;
		this.daysText = daysText_;
		this.timeIcon = timeIcon_;
		this.timeText = timeText_;
	}

	/**
	 * Implementations store the model, mark it dirty and request a rebind, so the views refresh on
	 * the next bind pass.
	 */
	public abstract void setViewModel(@Nullable ProductDetailsViewModel ViewModel);

	@Bindable
	protected ProductDetailsViewModel viewModel;


	@NonNull
	public final ImageView personsIcon;
	@NonNull
	public final TextView personsText;
	@NonNull
	public final ImageView daysIcon;
	@NonNull
	public final TextView daysText;
	@NonNull
	public final ImageView timeIcon;
	@NonNull
	public final TextView timeText;

}

package dk.brarono.configvars.binding;

import android.databinding.BindingAdapter;
import android.widget.FrameLayout;

/**
 * Binds the selected state of a FrameLayout
 */
public class FrameLayoutBindings {
	/**
	 * Lets layouts bind android:selected on a FrameLayout to a boolean.
	 */
	@BindingAdapter("android:selected")
	public static void setSelected(FrameLayout frameLayout, boolean isSelected) {
		frameLayout.setSelected(isSelected);
	}
}

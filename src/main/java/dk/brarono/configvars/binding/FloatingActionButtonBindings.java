/*
 * Lets layouts show or hide a floating action button through a boolean "show" attribute.
 */
package dk.brarono.configvars.binding;

import android.databinding.BindingAdapter;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

/**
 * FloatingActionButton bindings
 */
public class FloatingActionButtonBindings {
	/**
	 * False maps to GONE, not INVISIBLE, so a hidden button takes no layout space.
	 */
	@BindingAdapter("show")
	public static void setShow(FloatingActionButton floatingActionButton, boolean show) {
		floatingActionButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}

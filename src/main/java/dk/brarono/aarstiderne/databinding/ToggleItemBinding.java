/*
 * Abstract base holding a bindable click handler and a nullable Boolean selected flag. A subclass
 * implements the two abstract setters to store each value and request a rebind.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ToggleItemBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickHandler;
  @Bindable
  protected Boolean mSelected;
  protected ToggleItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setClickHandler(View.OnClickListener clickHandler);
  public abstract void setSelected(Boolean selected);
}

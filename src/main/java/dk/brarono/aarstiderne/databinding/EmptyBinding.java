/*
 * Base for bindings that declare no variables; it only passes the binding component, the root view
 * and the local field count up to ViewDataBinding.
 */
package dk.brarono.aarstiderne.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EmptyBinding extends ViewDataBinding {
  protected EmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

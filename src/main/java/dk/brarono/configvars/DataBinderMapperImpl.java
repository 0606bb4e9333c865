/*
 * Turns layout resource ids and view tags into binding objects for the four config-variable
 * layouts. getDataBinder first maps a resource id to a local number from 1 to 4. It then checks
 * the view's tag and builds the matching binding class. getLayoutId does the reverse lookup from
 * tag to resource id. convertBrIdToString names the property ids held in BR.
 */
package dk.brarono.configvars;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import dk.brarono.configvars.databinding.ActivityVariableValuesBindingImpl;
import dk.brarono.configvars.databinding.ActivityVariablesBindingImpl;
import dk.brarono.configvars.databinding.RadioRowBinding;
import dk.brarono.configvars.databinding.SwitchRowBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local numbers 1 to 4; SparseIntArray.get returns 0 for a
   * missing key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(dk.brarono.configvars.R.layout.item_variable, 1);
    layoutIds.put(dk.brarono.configvars.R.layout.item_variable_value, 2);
    layoutIds.put(dk.brarono.configvars.R.layout.activity_variables, 3);
    layoutIds.put(dk.brarono.configvars.R.layout.activity_variable_values, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A zero result means the layout is not one of the four, so the method returns null instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must be "layout/<layout name>_0" for the resolved layout. For example,
      // item_variable gives 1 and needs "layout/item_variable_0", which yields SwitchRowBinding;
      // any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/item_variable_0".equals(tag)) {
            return new SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_variable is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_variable_value_0".equals(tag)) {
            return new RadioRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_variable_value is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_variables_0".equals(tag)) {
            return new ActivityVariablesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_variables is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_variable_values_0".equals(tag)) {
            return new ActivityVariableValuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_variable_values is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on hashCode narrows the search to one candidate. The equals check is still needed
    // because different strings can share a hash, and a mismatch falls through to 0.
    final int code = tag.hashCode();
    switch(code) {
      case 1674867878: {
        if(tag.equals("layout/item_variable_value_0")) {
          return dk.brarono.configvars.R.layout.item_variable_value;
        }
        break;
      }
      case 947294964: {
        if(tag.equals("layout/item_variable_0")) {
          return dk.brarono.configvars.R.layout.item_variable;
        }
        break;
      }
      case -1834823683: {
        if(tag.equals("layout/activity_variables_0")) {
          return dk.brarono.configvars.R.layout.activity_variables;
        }
        break;
      }
      case -1586260085: {
        if(tag.equals("layout/activity_variable_values_0")) {
          return dk.brarono.configvars.R.layout.activity_variable_values;
        }
        break;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry; for example 16 gives "viewModel" and 0 gives
    // "_all".
    return BrIdNames.names.get(localId);
  }

  /**
   * Held in a nested class so the name table is filled only when convertBrIdToString first touches
   * it.
   */
  private static class BrIdNames {
    static final SparseArray<String> names = new SparseArray<String>(2);

    static {
      names.put(BR.ALL, "_all");
      names.put(BR.VIEW_MODEL, "viewModel");
    }
  }
}

/*
 * Binding adapters that attach an item decoration and a span size lookup to a RecyclerView.
 */
package dk.brarono.aarstiderne.viewmodels.binding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView bindings
 */
public final class RecyclerViewBindings {

  @BindingAdapter("itemDecoration")
  public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
    // Removing before adding means rebinding the same decoration object leaves one instance, not
    // two.
    recyclerView.removeItemDecoration(decoration);
    recyclerView.addItemDecoration(decoration);
  }

  @BindingAdapter("spanSizeLookup")
  public static void setSpanSizeLookup2(RecyclerView recyclerView, GridLayoutManager.SpanSizeLookup  decoration) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // The lookup applies only if a GridLayoutManager is already set on the view; otherwise the
    // binding has no effect.
    if(layoutManager instanceof GridLayoutManager) {
      ((GridLayoutManager)layoutManager).setSpanSizeLookup(decoration);
    }
  }
}

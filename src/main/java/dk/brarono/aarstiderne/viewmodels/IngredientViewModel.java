/*
 * Binds one Ingredient to the ingredient details layout and posts a back event on the shared
 * EventBus when the toolbar back button is pressed. The binding is built on the first inflate call
 * and reused afterwards.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.databinding.IngredientDetailsBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.shared.entities.Ingredient;
import dk.brarono.aarstiderne.views.PaddedToolbar;

public final class IngredientViewModel {

  /**
   * Posts Event(1), the same back event the product and recipe details screens post.
   */
  public PaddedToolbar.BackListener toolbarListener = view -> EventBus.getInstance().post(new Event(1));

  private final Ingredient ingredient;
  private IngredientDetailsBinding binding;


  public IngredientViewModel(Ingredient recipe) {
    this.ingredient = recipe;
  }

  public View inflate(LayoutInflater inflater) {
    // Building only once means later inflate calls return the same root view, with the ViewModel
    // and ingredient already set.
    if (binding == null) {
      binding = IngredientDetailsBinding.inflate(inflater);
      binding.setViewModel(this);
      binding.setIngredient(ingredient);
    }
    return binding.getRoot();
  }
}

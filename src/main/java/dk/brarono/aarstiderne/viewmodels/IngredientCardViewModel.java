package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.activities.IngredientDetailsActivity;
import dk.brarono.aarstiderne.databinding.IngredientBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IntentEvent;
import dk.brarono.aarstiderne.shared.entities.Ingredient;

import kotlin.text.StringsKt;

/**
 * Card model with two constructors: one takes only a slug and visibility, the other wraps a full
 * ingredient.
 */
public final class IngredientCardViewModel {

  public final ObservableBoolean visible = new ObservableBoolean(true);
  public final ObservableBoolean loading = new ObservableBoolean();

  private Ingredient ingredient;
  private IngredientBinding binding;

  public final String name;
  public final String slug;

  /**
   * In this constructor, ingredient stays null and name is empty. The slug is stored as given.
   */
  public IngredientCardViewModel(String slug, boolean visible) {
    this.name = "";
    this.loading.set(false);
    this.slug = slug;
    this.visible.set(visible);
  }

  /**
   * Loading starts true here, and visible keeps its default of true.
   */
  public IngredientCardViewModel(Ingredient ingredient) {
    this.ingredient = ingredient;
    this.loading.set(true);

    this.name = ingredient.getAmount();
    this.slug = StringsKt.capitalize(ingredient.getName());
  }

  public void openDetails(View view) {
    Intent intent = IngredientDetailsActivity.newIntent(view.getContext(), ingredient);
    EventBus.getInstance().post(new IntentEvent(intent, 2));
  }

  /**
   * Lazily inflated once. Repeated calls return the same binding instance.
   */
  public IngredientBinding inflate(LayoutInflater inflater) {
    if (binding == null) {
      binding = IngredientBinding.inflate(inflater);
      binding.setViewModel(this);
    }
    return binding;
  }
}

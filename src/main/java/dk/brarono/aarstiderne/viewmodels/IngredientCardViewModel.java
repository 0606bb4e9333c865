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
 * Card model with two constructors: one takes only a subtitle and visibility, the other wraps a full
 * ingredient.
 */
public final class IngredientCardViewModel {

  public final ObservableBoolean visible = new ObservableBoolean(true);
  public final ObservableBoolean loading = new ObservableBoolean();

  private Ingredient ingredient;
  private IngredientBinding binding;

  public final String title;
  public final String subtitle;

  /**
   * In this constructor, ingredient stays null and title is empty. The subtitle is stored as given.
   */
  public IngredientCardViewModel(String subtitle, boolean visible) {
    this.title = "";
    this.loading.set(false);
    this.subtitle = subtitle;
    this.visible.set(visible);
  }

  /**
   * Loading starts true here, and visible keeps its default of true.
   */
  public IngredientCardViewModel(Ingredient ingredient) {
    this.ingredient = ingredient;
    this.loading.set(true);

    this.title = ingredient.getAmount();
    this.subtitle = StringsKt.capitalize(ingredient.getName());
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

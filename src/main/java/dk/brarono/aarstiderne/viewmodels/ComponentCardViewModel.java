/*
 * Wraps an ingredient component for a card. Each inflate() call creates a new binding holding both
 * this view model and the component. A details tap posts an intent event with code 2 that opens
 * the component details screen for that component.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.activities.ComponentDetailsActivity;
import dk.brarono.aarstiderne.databinding.IngredientComponentBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IntentEvent;
import dk.brarono.aarstiderne.shared.entities.Component;

public final class ComponentCardViewModel {
    private final Component component;

    public ComponentCardViewModel(Component component) {
        this.component = component;
    }

    /**
     * Unlike ChefCardViewModel, this does not cache the binding, so each call yields a separate
     * view.
     */
    public IngredientComponentBinding inflate(LayoutInflater inflater) {
        IngredientComponentBinding binding = IngredientComponentBinding.inflate(inflater);
        binding.setViewModel(this);
        binding.setIngredient(component);

        return binding;
    }

    public void onDetailsClick(View view) {
        Intent intent = ComponentDetailsActivity.newIntent(view.getContext(), component);
        EventBus.getInstance().post(new IntentEvent(intent, 2));
    }
}

/*
 * Wraps a chef for a card, copying the name, image URL and title at construction. inflate()
 * creates the card binding once and then reuses it. A details tap posts an intent event with code
 * 2 that opens the chef details screen for the chef's details URL.
 */
package dk.brarono.aarstiderne.viewmodels;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.activities.ChefDetailsActivity;
import dk.brarono.aarstiderne.databinding.ChefItemBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.IntentEvent;
import dk.brarono.aarstiderne.shared.entities.Chef;

public final class ChefCardViewModel {

    private final Chef chef;

    public final String name;
    public final String image;
    public final String description;

    private ChefItemBinding binding;

    public ChefCardViewModel(Chef chef) {
        this.chef = chef;
        this.name = chef.getName();
        this.image = chef.getImageUrl();
        this.description = chef.getTitle();
    }

    public void onDetailsClick(View view) {
        Intent intent = ChefDetailsActivity.newIntent(view.getContext(), chef.getDetailsUrl());
        EventBus.getInstance().post(new IntentEvent(intent, 2));
    }

    /**
     * Returns the same binding on every call after the first, so the inflater passed to later
     * calls is ignored.
     */
    public ChefItemBinding inflate(LayoutInflater inflater) {
        if (binding == null) {
            binding = ChefItemBinding.inflate(inflater);
            binding.setViewModel(this);
        }
        return binding;
    }
}

/*
 * Backs the component details screen: inflate() creates a new binding holding this view model and
 * the component, and the toolbar back listener posts Event(1).
 */
package dk.brarono.aarstiderne.viewmodels;

import android.view.LayoutInflater;
import android.view.View;

import dk.brarono.aarstiderne.databinding.ActivityComponentDetailsBinding;
import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;
import dk.brarono.aarstiderne.shared.entities.Component;
import dk.brarono.aarstiderne.views.PaddedToolbar;

public final class ComponentViewModel {

    private final Component component;

    /**
     * Used as a PaddedToolbar back listener, and posts Event(1), the same event the other screens'
     * back listeners post.
     */
    public PaddedToolbar.BackListener onItemClick = view -> EventBus.getInstance().post(new Event(1));

    public ComponentViewModel(Component component) {
        this.component = component;
    }

    public View inflate(LayoutInflater inflater) {
        ActivityComponentDetailsBinding binding = ActivityComponentDetailsBinding.inflate(inflater);
        binding.setViewModel(this);
        binding.setComponent(component);
        return binding.getRoot();
    }
}

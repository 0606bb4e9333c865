package dk.brarono.aarstiderne.events.types;

import dk.brarono.aarstiderne.shared.entities.DeliveryWindow;

/**
 * Event of type 4 carrying one DeliveryWindow.
 */
public final class EntityEvent extends Event {
    private final DeliveryWindow entity;

    public EntityEvent(final DeliveryWindow entity) {
        super(4);
        this.entity = entity;
    }

    public DeliveryWindow getEntity() {
        return entity;
    }
}

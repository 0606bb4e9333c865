/*
 * Event of type 4 that carries the DeliveryWindow given at construction and returns it unchanged
 * from getDeliveryWindow.
 */
package dk.brarono.aarstiderne.events.types;

import dk.brarono.aarstiderne.shared.entities.DeliveryWindow;

public final class EntityEvent extends Event {
    private final DeliveryWindow deliveryWindow;

    public EntityEvent(final DeliveryWindow deliveryWindow) {
        super(4);
        this.deliveryWindow = deliveryWindow;
    }

    public DeliveryWindow getDeliveryWindow() {
        return deliveryWindow;
    }
}

package dk.brarono.aarstiderne.events;

import dk.brarono.aarstiderne.events.types.Event;

/**
 * Process-wide bus that forwards every posted event to one shared subject; subscribers read from
 * getSubject().
 */
public final class EventBus {
    private static EventBus instance = null;
    private io.reactivex.j.a_2<Event> subject = io.reactivex.j.a_2.a();

    public io.reactivex.j.a_2<Event> getSubject() {
        return subject;
    }

    public void post(final Event event) {
        subject.onNext(event);
    }

    public static EventBus getInstance() {
        // Lazy creation is not synchronized, so two threads racing here could each build their own
        // bus.
        if(instance == null) instance = new EventBus();
        return instance;
    }
}

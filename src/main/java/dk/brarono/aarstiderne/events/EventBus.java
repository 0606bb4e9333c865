/*
 * Keeps one PublishSubject of Event objects for the process; post pushes each event to it, and
 * getSubject subscribers see only events posted after they subscribe.
 */
package dk.brarono.aarstiderne.events;

import dk.brarono.aarstiderne.events.types.Event;

public final class EventBus {
    private static EventBus instance = null;
    private io.reactivex.subjects.PublishSubject<Event> subject = io.reactivex.subjects.PublishSubject.create();

    public io.reactivex.subjects.PublishSubject<Event> getSubject() {
        return subject;
    }

    public void post(final Event event) {
        subject.onNext(event);
    }

    public static EventBus getInstance() {
        if(instance == null) instance = new EventBus();
        return instance;
    }
}

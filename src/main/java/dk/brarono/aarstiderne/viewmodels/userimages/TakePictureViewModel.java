/*
 * Row model for the take-picture tile at the head of the user image gallery; a click posts an
 * event of type 12 on the app bus.
 */
package dk.brarono.aarstiderne.viewmodels.userimages;

import android.view.View;

import dk.brarono.aarstiderne.events.EventBus;
import dk.brarono.aarstiderne.events.types.Event;

public final class TakePictureViewModel {
    public int viewType = 1;

    public void onClick(View v) {
        EventBus.getInstance().post(new Event(12));
    }
}

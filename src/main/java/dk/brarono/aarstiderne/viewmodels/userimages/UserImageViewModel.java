/*
 * Row model for one image in the user image gallery: it reads the image URL from a Thumbnail when
 * built and only logs a debug line when clicked.
 */
package dk.brarono.aarstiderne.viewmodels.userimages;

import android.view.View;

import dk.brarono.aarstiderne.shared.entities.Thumbnail;
import dk.brarono.aarstiderne.shared.util.LogUtil;

public final class UserImageViewModel {

    private final Thumbnail user;
    public final String imageUrl;
    public int viewType = 1;

    UserImageViewModel(Thumbnail user) {
        this.user = user;
        // The URL is read once at construction, so the Thumbnail must not be null and later
        // changes to it are not seen.
        imageUrl = user.getThumbnail();
    }

    public void onClick(View v) {
        LogUtil.logDebug(this, "UserImage clicked");
    }
}

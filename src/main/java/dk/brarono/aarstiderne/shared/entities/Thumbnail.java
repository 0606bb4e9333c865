/*
 * Gson-mapped single thumbnail reference from the key Thumbnail.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

public final class Thumbnail {

    @SerializedName("Thumbnail")
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }
}

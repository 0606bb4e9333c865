/*
 * Gson-read product description: name, title, image, about text, short name and a list of
 * InfoSection entries read from "QA". Every field is private with a getter and no setter, so
 * values come only from deserialization. Keys absent from the JSON leave their fields null.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductInfo2 {

    @SerializedName("Name")
    private String name;
    @SerializedName("Title")
    private String title;
    @SerializedName("Image")
    private String image;
    @SerializedName("About")
    private String about;
    @SerializedName("ShortName")
    private String shortName;
    /**
     * Null rather than empty when the JSON has no "QA" key.
     */
    @SerializedName("QA")
    private List<InfoSection> qa;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAbout() {
        return about;
    }

    public String getShortName() {
        return shortName;
    }

    public List<InfoSection> getQa() {
        return qa;
    }
}

/*
 * Gson-read set of box choices: lists of floor, side and placement options, a terms text, and a
 * map from key to LabelInfo. Gson fills the private fields from the capitalised JSON keys in each
 * annotation. There are only getters, so values stay as parsed. A key missing from the JSON leaves
 * its field null.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class BoxOptions {
    @SerializedName("FloorOptions")
    private List<String> floorOptions;
    @SerializedName("SideOptions")
    private List<String> sideOptions;
    @SerializedName("BoxPlacementOptions")
    private List<String> boxPlacementOptions;
    @SerializedName("Terms")
    private String terms;
    @SerializedName("Labels")
    private Map<String, LabelInfo> labels;

    public List<String> getFloorOptions() {
        return floorOptions;
    }

    public List<String> getSideOptions() {
        return sideOptions;
    }

    public List<String> getBoxPlacementOptions() {
        return boxPlacementOptions;
    }

    public String getTerms() {
        return terms;
    }

    public Map<String, LabelInfo> getLabels() {
        return labels;
    }
}

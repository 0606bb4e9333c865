/*
 * Gson-read validation outcome: a list of ValidationMessage entries plus a severity kept as a raw
 * string, so any value the JSON sends is accepted unchanged.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ValidationResult {
    @SerializedName("Messages")
    private List<ValidationMessage> messages;
    @SerializedName("Severity")
    private String severity;

    public List<ValidationMessage> getMessages() {
        return messages;
    }

    public String getSeverity() {
        return severity;
    }
}

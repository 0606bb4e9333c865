/*
 * Gson-mapped wrapper around the per-person price configurations, read from the JSON key persons.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Configuration {

    @SerializedName("persons")
    private List<PersonConfiguration> persons;

    public List<PersonConfiguration> getPersons() {
        return persons;
    }
}

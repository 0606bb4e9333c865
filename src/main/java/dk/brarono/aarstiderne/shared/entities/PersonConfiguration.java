/*
 * Gson-mapped list of day-count prices for one number of people.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PersonConfiguration {

    @SerializedName("numberOfPeople")
    private int numberOfPeople;

    @SerializedName("days")
    private List<DayPrice> days;

    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    public List<DayPrice> getDays() {
        return days;
    }
}

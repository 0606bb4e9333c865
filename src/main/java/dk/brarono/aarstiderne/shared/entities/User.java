/*
 * Holds the signed-in user's data as read from JSON by Gson: name, id, status, a recipes field and
 * a list of notices. CrashReporter reads the name and id from it.
 */
package dk.brarono.aarstiderne.shared.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class User {

    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    private String id;

    @SerializedName("MyRecipes")
    private String myRecipes;

    @SerializedName("Status")
    private String status;

    /**
     * Null if the JSON has no Messages key.
     */
    @SerializedName("Messages")
    private List<Notice> messages;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getMyRecipes() {
        return myRecipes;
    }

    public String getStatus() {
        return status;
    }

    public List<Notice> getMessages() {
        return messages;
    }
}

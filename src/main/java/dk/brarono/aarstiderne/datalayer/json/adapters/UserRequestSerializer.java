/*
 * Serializes a RegistrationForm inside an outer object, so the output has the form {"userRequest":
 * {...form fields...}}.
 */
package dk.brarono.aarstiderne.datalayer.json.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import dk.brarono.aarstiderne.datalayer.json.GsonProvider;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;

import java.lang.reflect.Type;

public class UserRequestSerializer implements JsonSerializer<RegistrationForm> {
    @Override
    public JsonElement serialize(RegistrationForm registrationForm, Type type, JsonSerializationContext context) {
        JsonObject wrapper = new JsonObject();

        // Each call builds a new Gson from GsonProvider to serialize the form itself, using the
        // type that Gson passed in.
        Gson gson = GsonProvider.createGson(false);
        wrapper.add("userRequest", gson.toJsonTree(registrationForm, type));
        return wrapper;
    }
}

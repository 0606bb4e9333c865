package dk.brarono.aarstiderne.datalayer.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.brarono.aarstiderne.datalayer.json.adapters.OrderLineDeserializer;
import dk.brarono.aarstiderne.datalayer.json.adapters.UserRequestSerializer;
import dk.brarono.aarstiderne.datalayer.json.unwrap.UnwrappingTypeAdapterFactory;
import dk.brarono.aarstiderne.shared.entities.OrderLine;
import dk.brarono.aarstiderne.shared.entities.RegistrationForm;

/**
 * Provides an easy way of creating Gson instance.
 */

public final class GsonProvider {
    private static Gson gson;

    /**
     * Builds a new instance on every call and never touches the cached one; the flag only limits
     * the output to fields marked with @Expose.
     */
    public static Gson createGson(boolean minimized) {
        GsonBuilder builder = new GsonBuilder();

        if (minimized) {
            builder.excludeFieldsWithoutExposeAnnotation();
        }

        return builder.create();
    }


    /**
     * Built lazily on first call and then reused for all later calls.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = buildGson();
        }

        return gson;
    }

    private static Gson buildGson() {
        // Responses wrapped under the key "d" are unwrapped. The date format has no zone part, so
        // dates such as 2020-01-02T03:04:05 are read without an offset.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new UnwrappingTypeAdapterFactory("d"))
                                .registerTypeAdapter(OrderLine.class, new OrderLineDeserializer())
                                .registerTypeAdapter(RegistrationForm.class, new UserRequestSerializer())
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                .create();
    }
}

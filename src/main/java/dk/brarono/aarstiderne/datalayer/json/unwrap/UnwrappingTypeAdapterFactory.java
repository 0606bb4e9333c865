/*
 * Gson factory that reads a value wrapped one level deep as the inner value and leaves writing
 * unchanged. create wraps the next adapter for the requested type and applies no type check. The
 * returned reader parses the full JSON tree first, then gives the delegate either the value under
 * unwrapKey or the tree itself.
 */
package dk.brarono.aarstiderne.datalayer.json.unwrap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets values from wrapped json objects one level down.
 */
public final class UnwrappingTypeAdapterFactory implements TypeAdapterFactory {

    private final String unwrapKey;

    public UnwrappingTypeAdapterFactory(final String unwrapKey) {
        this.unwrapKey = unwrapKey;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the delegate does not unwrap a second time at
        // the same level.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter jsonElementAdapter = gson.getAdapter(JsonElement.class);
        // nullSafe makes a JSON null read as null, and a null value write as null, without
        // reaching the delegate.
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                final JsonElement tree = (JsonElement) jsonElementAdapter.read(in);

                if (tree.isJsonObject()) {
                    JsonObject jsonObject = tree.getAsJsonObject();
                    // Example with unwrapKey "data": {"data":{"id":1}} is read as {"id":1} and
                    // {"data":[1,2]} as the array, while {"data":5}, or an object with no "data"
                    // key, is read whole.
                    if (jsonObject.has(unwrapKey) && jsonObject.get(unwrapKey).isJsonObject())
                        return delegate.fromJsonTree(jsonObject.get(unwrapKey));
                    else if (jsonObject.has(unwrapKey) && jsonObject.get(unwrapKey).isJsonArray())
                        return delegate.fromJsonTree(jsonObject.getAsJsonArray(unwrapKey));
                }

                return delegate.fromJsonTree(tree);
            }
        }.nullSafe();
    }
}

/*
 * Picks the concrete OrderLine subtype for each JSON order line: an object with a "Fee" key
 * becomes OrderLine.Fee, any other object becomes OrderLine.Product. The parsing itself is handed
 * back to Gson's context.
 */
package dk.brarono.aarstiderne.datalayer.json.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import dk.brarono.aarstiderne.shared.entities.OrderLine;

import java.lang.reflect.Type;

public class OrderLineDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeOrderLine(json, typeOfT, context);
    }

    public OrderLine deserializeOrderLine(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, so
        // arrays or primitives fail here.
        if (json.getAsJsonObject().has("Fee")) {
            return context.deserialize(json, OrderLine.Fee.class);
        }
        return context.deserialize(json, OrderLine.Product.class);
    }
}

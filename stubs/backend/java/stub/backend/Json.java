// Backend stand-in: small helpers to build the JSON replies.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Json {
    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** An object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value != null) {
                o.add((String) namesAndValues[i], GSON.toJsonTree(value));
            }
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** The envelope APIRestManager reads: {"status":"success","response":...}. */
    static JsonObject success(JsonElement response) {
        return obj("status", "success", "response", response);
    }

    /** A success envelope around {"state": state}: the generic reply (GenralModel). */
    static JsonObject state(String state) {
        return success(obj("state", state));
    }

    static JsonObject error(String message) {
        return obj("status", "Error", "message", message);
    }
}

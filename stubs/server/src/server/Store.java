// Part of the stand-in shop API server: the shop's state, kept in memory as the data file's JSON.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    public final JsonObject root;

    Store(JsonObject root) {
        this.root = root;
    }

    /** All records of a kind (an array at the top of the data file). */
    public JsonArray all(String kind) {
        if (!root.has(kind)) {
            root.add(kind, new JsonArray());
        }
        return root.getAsJsonArray(kind);
    }

    /** A single object at the top of the data file. */
    public JsonObject obj(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    public List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(kind)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first record whose field equals the value (compared as text), or null. */
    public JsonObject find(String kind, String field, Object value) {
        List<JsonObject> found = where(kind, o -> is(o, field, value));
        return found.isEmpty() ? null : found.get(0);
    }

    public static boolean is(JsonObject o, String field, Object value) {
        JsonElement v = o.get(field);
        if (v == null || v.isJsonNull()) {
            return value == null;
        }
        if (value instanceof Number && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
            return v.getAsDouble() == ((Number) value).doubleValue();
        }
        return value != null && v.getAsString().equals(String.valueOf(value));
    }

    /** Adds a record, giving it the next number under idField when it has none. */
    public JsonObject add(String kind, String idField, JsonObject o) {
        if (!o.has(idField)) {
            o.addProperty(idField, nextId(kind, idField));
        }
        all(kind).add(o);
        return o;
    }

    public int nextId(String kind, String idField) {
        int max = 0;
        for (JsonElement e : all(kind)) {
            JsonElement v = e.getAsJsonObject().get(idField);
            if (v != null && v.isJsonPrimitive()) {
                max = Math.max(max, v.getAsInt());
            }
        }
        return max + 1;
    }

    public boolean remove(String kind, JsonObject o) {
        return all(kind).remove(o);
    }

    /** One page of a list: page counts from firstPage. */
    public static JsonArray page(List<JsonObject> list, int page, int rows, int firstPage) {
        JsonArray out = new JsonArray();
        int from = (page - firstPage) * rows;
        for (int i = Math.max(from, 0); i < list.size() && i < from + rows; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** A new object with the given fields copied from src (those it has). */
    public static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (src.has(f)) {
                o.add(f, src.get(f));
            }
        }
        return o;
    }

    /** An object from key, value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? null : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}

/*
 * Shared JSON helpers for the web-service stand-ins (stubs.rcx, the stand-in for the RCX web
 * service; stubs.enviso, the stand-in for the Enviso API): building replies and reading request
 * fields. Field names are looked up without regard to case, as the services' own model binding
 * does, because the app's callers spell the same field differently ("context" and "Context",
 * "criteria" and "Criteria").
 */
package stubs.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

public final class Json {

    /** Writes no null members, so a reply leaves out what it has no value for. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object built from name/value pairs; null values are left out. */
    public static JsonObject obj(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            put(o, (String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return o;
    }

    public static void put(JsonObject o, String name, Object value) {
        JsonElement e = of(value);
        if (!e.isJsonNull()) o.add(name, e);
    }

    public static JsonArray array(Collection<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(of(v));
        return a;
    }

    public static JsonElement of(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Collection) return array((Collection<?>) value);
        throw new IllegalArgumentException("No JSON form for " + value.getClass());
    }

    /** The member of an object whose name matches without regard to case, or null. */
    public static JsonElement get(JsonElement from, String name) {
        if (from == null || !from.isJsonObject()) return null;
        JsonObject o = from.getAsJsonObject();
        JsonElement exact = o.get(name);
        if (exact != null) return exact.isJsonNull() ? null : exact;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue().isJsonNull() ? null : e.getValue();
        }
        return null;
    }

    /** The first of the given names that the object holds, or null. */
    public static JsonElement any(JsonElement from, String... names) {
        for (String name : names) {
            JsonElement e = get(from, name);
            if (e != null) return e;
        }
        return null;
    }

    public static String str(JsonElement from, String... names) {
        JsonElement e = any(from, names);
        if (e == null || !e.isJsonPrimitive()) return null;
        return e.getAsString();
    }

    /** A string field that is absent, null or blank reads as null. */
    public static String text(JsonElement from, String... names) {
        String s = str(from, names);
        return s == null || s.isBlank() ? null : s.trim();
    }

    public static boolean bool(JsonElement from, String name, boolean fallback) {
        JsonElement e = get(from, name);
        if (e == null || !e.isJsonPrimitive()) return fallback;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        return Boolean.parseBoolean(p.getAsString());
    }

    public static Boolean boolOrNull(JsonElement from, String name) {
        JsonElement e = get(from, name);
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : Boolean.parseBoolean(p.getAsString());
    }

    public static int integer(JsonElement from, String name, int fallback) {
        JsonElement e = get(from, name);
        if (e == null || !e.isJsonPrimitive()) return fallback;
        try {
            return e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : Integer.parseInt(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }
}

package com.zennovex.zennovex.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Static helpers for JSON handling
 */
public class Json {
    /**
     * One shared Gson for all calls. Every method below locks on the Json class, so concurrent
     * calls run one at a time.
     */
    private static final Gson gson = new GsonBuilder()
            .setExclusionStrategies(new LazyDelegateExclusionStrategy())
            .create();

    /**
     * Parses an input to a JSON string and method is thread safe.
     *
     * @param v Object to parse.
     * @return String JSON string
     */
    public synchronized static String stringify(Object v) {
        return gson.toJson(v);
    }

    /**
     * Parses an input to a JSON interpretation and method is thread safe.
     *
     * @param v Object to parse.
     * @return JsonElement JSON interpretation
     */
    public synchronized static JsonElement toJson(Object v) {
        return gson.toJsonTree(v);
    }

    /**
     * Parses an input to a JSON object and method is thread safe.
     *
     * @param v Object to parse.
     * @return JsonObject JSON object
     */
    public synchronized static JsonObject toJsonObject(Object v) {
        // Throws IllegalStateException when v does not serialize to a JSON object, e.g. for a
        // string, an array or null.
        return gson.toJsonTree(v).getAsJsonObject();
    }

    /**
     * Converts a raw string to an object and method is thread safe.
     *
     * @param rawString String input of an object
     * @param cls       {@link java.lang.Class} of the expected parsed object
     * @return Object in such type
     */
    public synchronized static <T> T parse(String rawString, Class<T> cls) {
        // Null input returns null without reaching Gson.
        if (rawString == null) return null;
        return gson.fromJson(rawString, cls);
    }

    /**
     * Converts a JSON element to an object and method is thread safe
     *
     * @param elem JSON element to parse
     * @param cls  {@link java.lang.Class} of the expected parsed object
     * @return Object in such type
     */
    public synchronized static <T> T parse(JsonElement elem, Class<T> cls) {
        // Null input returns null, mirroring the string overload.
        if (elem == null) return null;
        return gson.fromJson(elem, cls);
    }


    /**
     * Keeps kotlin.Lazy holders out of serialization and parsing.
     */
    private static class LazyDelegateExclusionStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            // No field is excluded by its attributes; exclusion is by class only.
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            // An exact class match, so only fields declared as kotlin.Lazy itself are skipped, not
            // fields typed as a concrete Lazy implementation.
            return aClass == kotlin.Lazy.class;
        }
    }
}

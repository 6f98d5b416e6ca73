/*
 * Gson adapter for Boolean fields that accepts JSON true/false, numbers, or their text forms on
 * read, and always writes 1 or 0. A value written by serialize therefore reads back through the
 * number branch of deserialize.
 */
package com.privoza.networklibs.core.network.serialize;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads a boolean given as true/false, as a number (0 is false) or as such a string; writes 1 or 0.
 */
public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public JsonElement serialize(Boolean value, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(value ? 1 : 0);
    }

    @Override
    public Boolean deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // A JSON object or array is not a primitive, so it throws here instead of being read as
        // false.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Any non-zero number counts as true: 2.7 truncates to 2 and gives true, while 0.5
            // truncates to 0 and gives false.
            return primitive.getAsInt() != 0;
        }
        // The text is trimmed and compared: " TRUE " and "1" give true, while "yes", "0" or an
        // empty string give false.
        String text = primitive.getAsString().trim();
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }
}

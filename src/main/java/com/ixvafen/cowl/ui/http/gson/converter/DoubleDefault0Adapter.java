/*
 * Lets Gson fill Double fields from loose JSON. A "" or "null" string becomes 0.0, any other
 * primitive is read as a double, and non-numeric text fails as a parse error.
 * MyGsonConverterFactory registers it for both Double and double.
 */
package com.ixvafen.cowl.ui.http.gson.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 类说明：Double/double类型的默认值适配器，""或"null"解析为0
 */
public class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsString throws for objects and arrays; the catch ignores that, so the parse attempt
        // below decides the outcome.
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0.0;
            }
        } catch (Exception ignore) {
        }
        try {
            // getAsDouble also parses string primitives, so both "12.5" and 12.5 give 12.5.
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            // JsonSyntaxException is a JsonParseException, so ExceptionEngine reports it as
            // PARSE_ERROR.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the value back as a JSON number.
        return new JsonPrimitive(src);
    }
}

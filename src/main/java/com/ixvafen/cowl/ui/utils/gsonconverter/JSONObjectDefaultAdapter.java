/*
 * Gson adapter that writes any value as its string form and reads JSON objects back as JsonObject.
 * Empty or "null" string inputs are turned into a bare Object instead.
 */
package com.ixvafen.cowl.ui.utils.gsonconverter;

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
 * 类说明：JSONObject类型的默认值适配器
 */
public class JSONObjectDefaultAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        // String.valueOf turns a null src into the text "null", so the output is always a JSON
        // string primitive.
        return new JsonPrimitive(String.valueOf(src));
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        try {
            // getAsString throws for a JSON object, and the empty catch lets objects fall through
            // to the next block. A primitive "" or "null" yields new Object().
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return new Object();
            }
        } catch (Exception e) {
        }
        try {
            // The element is returned as a JsonObject. Only NumberFormatException is rethrown here
            // as JsonSyntaxException.
            return json.getAsJsonObject();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}

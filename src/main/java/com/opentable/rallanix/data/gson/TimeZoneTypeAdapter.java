/*
 * Builds a java.util.TimeZone from a JSON object by reading its "ID" member as a string and
 * looking it up; only deserialization is provided.
 */
package com.opentable.rallanix.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.TimeZone;

public class TimeZoneTypeAdapter implements JsonDeserializer<TimeZone> {
    @Override
    public TimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        String id = jsonObject.get("ID").getAsString();
        // An unknown ID yields the GMT zone instead of an error.
        return TimeZone.getTimeZone(id);
    }
}

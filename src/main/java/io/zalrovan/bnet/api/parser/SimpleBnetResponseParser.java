/*
 * Parses JSON response text into the requested class with Gson, sending Date fields through
 * DateDeserializer.
 */
package io.zalrovan.bnet.api.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class SimpleBnetResponseParser implements BnetResponseParser {

    @Override
    public <T> T parse(String rawResponse, Class<T> type) {
        // A new Gson is built on every call.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create();
        return gson.fromJson(rawResponse, type);
    }

}

/*
 * Gson adapter for flags that the server may send in several forms.
 */
package com.dalvaza.android2016.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonUtils {

    private GsonUtils() {
    }

    /**
     * Reads a flag sent as a number (any non-zero value is true), as true/false, or as a string of
     * either; writes it back as 1 or 0. A JSON null stays null.
     */
    public static TypeAdapter<Boolean> getBooleanAsIntAdapter() {
        return new TypeAdapter<Boolean>() {
            @Override
            public void write(JsonWriter out, Boolean value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // Always written as a number, so the server gets 1 or 0 and not true/false.
                    out.value(value ? 1 : 0);
                }
            }

            @Override
            public Boolean read(JsonReader in) throws IOException {
                switch (in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    case BOOLEAN:
                        return in.nextBoolean();
                    case NUMBER:
                        // Read as a double, so 0 and 0.0 give false, while 1 and 0.5 give true.
                        return in.nextDouble() != 0;
                    default:
                        // Covers string tokens; an array or object here makes nextString throw.
                        String value = in.nextString().trim();
                        if ("true".equalsIgnoreCase(value)) {
                            return true;
                        }
                        if ("false".equalsIgnoreCase(value) || value.isEmpty()) {
                            return false;
                        }
                        // "1" or "2.0" gives true and "0" gives false; a string that is neither a
                        // word above nor a number, such as "yes", makes parseDouble throw
                        // NumberFormatException.
                        return Double.parseDouble(value) != 0;
                }
            }
        };
    }
}
